package com.jxfs.general;

/**
 * Stand-in for the J/XFS API (com.jxfs, not available): a version with a description, as a device
 * service reports it.
 */
public class JxfsVersion extends JxfsType {
	private String version;

	/**
	 * Creates a version major.minor.build with its description.
	 */
	public JxfsVersion(int major, int minor, int build, String description) {
		version = major + "." + minor + "." + build + " " + description;
	}

	/** Returns the version and its description. */
	public String toString() {
		return version;
	}
}
