/*
 * Turns tag definitions into objects. Each constructor opens a tag stream from a stream, a path or
 * a URL and labels it with a type string picked by which subclass is being built. It then links
 * the stream back to this instance and builds the tag-class table. convertTagToObject maps a tag's
 * name through that table to a class, instantiates it and lets it initialize itself from the tag,
 * while the readObject variants first fetch the tag by index or id. A static run-time flag, shared
 * by every instance, decides how unknown tags and local files are handled.
 */
package com.ibm.dse.base;

import com.ibm.dse.clientserver.servlet.CSClient;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

public abstract class Externalizer {

	/**
	 * Public, so it can be replaced without going through the synchronized setter.
	 */
	public TagInputStream tagInputStream;

	/**
	 * Maps tag names to fully qualified class names for convertTagToObject; each makeTagClassTable
	 * call replaces it.
	 */
	public Hashtable tagClassTable;
	/**
	 * True by default; when false, unresolved tags map to tool classes and a local path opens a
	 * TagOutputStream.
	 */
	private static boolean isRunTime = true;

	public static final String TYPE_DATA = "data";
	public static final String TYPE_FORMAT = "format";
	public static final String TYPE_SERVICE = "service";
	public static final String TYPE_CONTEXT = "context";
	public static final String TYPE_OPERATION = "operation";
	public static final String TYPE_UNKNOWN = "unknown";

	/**
	 * Constructor for Externalizer.
	 */
	public Externalizer() {
		super();
	}

	/**
	 * Constructor for Externalizer. The option must be memory or file;
	 * a stream has no file to read from, so it is read in memory with either option.
	 */
	public Externalizer(String option, BufferedInputStream bis)
		throws IOException		 {
		super();
		if (!option.equals("memory") && !option.equals("file"))
			throw new IOException("Option: " + option + " is invalid. Use memory or file.");
		// Called again once the stream is attached, so the table in place afterwards comes from
		// that second call.
		makeTagClassTable();
		String type = null;

		// The first matching instanceof wins, so TYPE_UNKNOWN is used only when none of the five
		// subclasses match.
		if (this instanceof DataExternalizer)
			type = TYPE_DATA;
		else
			if (this instanceof FormatExternalizer)
				type = TYPE_FORMAT;
			else
				if (this instanceof ContextExternalizer)
					type = TYPE_CONTEXT;
				else
					if (this instanceof ServiceExternalizer)
						type = TYPE_SERVICE;
					else
						if (this instanceof OperationExternalizer)
							type = TYPE_OPERATION;
						else
							type = TYPE_UNKNOWN;

		try {
			// Any failure opening the stream is rewrapped as an IOException carrying its text;
			// both options read the stream the same way.
			this.setTagInputStream(new TagInputStream(bis, type));
		} catch (Exception e) {
			throw new IOException("Externalizer can not read the stream. " + e.toString());
		}
		getTagInputStream().setExternalizer(this);
		makeTagClassTable();
	}

	/**
	 * Constructor for Externalizer. The option must be memory or file;
	 * the file may be given as a URL or as a local path.
	 */
	public Externalizer(String option, String file)
		throws IOException		 {
		super();
		if (!option.equals("memory") && !option.equals("file"))

			throw new IOException(
				"Externalizer can not process the file: "
					+ file
					+ ".Option: "
					+ option
					+ " is invalid. Use memory or file");
		URL url = null;
		boolean urlUsed = true;
		String type = null;

		if (this instanceof DataExternalizer)
			type = TYPE_DATA;
		else
			if (this instanceof FormatExternalizer)
				type = TYPE_FORMAT;
			else
				if (this instanceof ContextExternalizer)
					type = TYPE_CONTEXT;
				else
					if (this instanceof ServiceExternalizer)
						type = TYPE_SERVICE;
					else
						if (this instanceof OperationExternalizer)
							type = TYPE_OPERATION;
						else
							type = TYPE_UNKNOWN;

		// Any string the URL constructor rejects lands in the catch and is opened as a local path,
		// using the original string with its backslashes.
		try {
			// backslashes are turned into slashes for the URL
			url = new URL(file.replace('\\', '/'));
		} catch (Exception e) {
			// not a URL, read it as a local file
			urlUsed = false;
			File f = new File(file);
			if (!f.isFile())
				throw new FileNotFoundException(file);
			// At run time memory selects TagInputStream and file selects FileTagInputStream;
			// otherwise a TagOutputStream is set whatever the option, which getTagOutputStream
			// later casts back.
			if (isRunTime()) {
				if (option.equals("memory"))
					this.setTagInputStream(new TagInputStream(file, type));
				if (option.equals("file"))
					this.setTagInputStream(new FileTagInputStream(file, type));
			} else
				this.setTagInputStream(new TagOutputStream(file, type));
		}
		try {
			// urlUsed stays true only when URL parsing succeeded, so the output-stream branch
			// never applies to URLs.
			if (urlUsed) {
				if (option.equals("memory"))
					this.setTagInputStream(new TagInputStream(url, type));
				if (option.equals("file"))
					this.setTagInputStream(new FileTagInputStream(url, type));
			}
		} catch (java.io.IOException ie) {
			throw ie;
		}
		getTagInputStream().setExternalizer(this);
		makeTagClassTable();
	}

	/**
	 * Constructor for Externalizer using a URL.
	 */
	public Externalizer(URL urlRep) throws IOException {

		String type = null;

		if (this instanceof DataExternalizer)
			type = TYPE_DATA;
		else
			if (this instanceof FormatExternalizer)
				type = TYPE_FORMAT;
			else
				if (this instanceof ContextExternalizer)
					type = TYPE_CONTEXT;
				else
					if (this instanceof ServiceExternalizer)
						type = TYPE_SERVICE;
					else
						if (this instanceof OperationExternalizer)
							type = TYPE_OPERATION;
						else
							type = TYPE_UNKNOWN;

		// No option or run-time check here: a URL is always read through an in-memory
		// TagInputStream.
		setTagInputStream(new TagInputStream(urlRep, type));
		getTagInputStream().setExternalizer(this);
		makeTagClassTable();

	}

	/**
	 * Three outcomes: a refData tag is resolved by id, two class names listed inline give an
	 * uninitialized CSClient, and anything else is instantiated from the table.
	 */
	public Object convertTagToObject(Tag tagToConvert) throws IOException  {

		// The first attribute's value must be a String id; it is looked up through tagWithId and
		// converted recursively.
		if (tagToConvert.getName().equals("refData"))
			return readObject((String) ((TagAttribute) tagToConvert.getAttrList().firstElement()).getValue());
		else 
			if ("com.grupobbva.ii.sf.venticuatroxsiete.ServicioCliente24x7".equals((String)getTagClassTable().get(tagToConvert.name)) ||
			 "com.grupobbva.ii.sf.venticuatroxsiete.ServicioGestion24x7".equals((String)getTagClassTable().get(tagToConvert.name)))		
			return new CSClient(); // return dummy.    
		else {
			Class classToExternalize = null;

			try {
				// A tag with no table entry passes null to forName, which also lands in the catch
				// below.
				classToExternalize = Class.forName((String) getTagClassTable().get(tagToConvert.name));
			} catch (Exception ex) {
				// Outside run time, names starting with a slash yield null, names starting with an
				// exclamation mark map to Comment and the rest to UnknownTag; at run time any
				// unresolved tag is an IOException.
				if (!isRunTime()) {
					try {
						if (tagToConvert.getName().charAt(0) == '/')
							return null;
						if (tagToConvert.getName().charAt(0) == '!')
							classToExternalize = Class.forName("com.ibm.dse.tools.externalization.Comment");
						else
							classToExternalize = Class.forName("com.ibm.dse.tools.externalization.UnknownTag");
					} catch (ClassNotFoundException e1) {
						throw new IOException("Tag: " + tagToConvert.getName()
							 + " does not correspond to any known class."
							 + "Correct tag or modify the tag-class table in the configuration file.");
					}
				} else {
					throw new IOException("Tag: " + tagToConvert.getName()
						 + " does not correspond to any known class."
						 + "Correct tag or modify the tag-class table in the configuration file.");
				}
			}

			Externalizable obj = null;

			try {
				// The class needs a public no-argument constructor and must implement
				// Externalizable; a failed cast is reported as IOException too.
				obj = (Externalizable) classToExternalize.newInstance();
			} catch (Exception e2) {
				throw new IOException("Not able to instantiate class: " + classToExternalize.getName() + " " + e2.getMessage());
			}

			try {
				// The object returned by initializeFrom is what the caller gets, not necessarily
				// obj itself.
				return obj.initializeFrom(tagToConvert);
			} catch (Exception e3) {
				throw new IOException("Not able to initialize from tag: " + tagToConvert.toString() + " " + e3.toString());
			}

		}
	}

	public abstract void end() throws IOException;

	/**
	 * Enumerates the table's values, that is the class names, not the tag names.
	 */
	public synchronized Enumeration getClasses() {
		return getTagClassTable().elements();
	}

	public Hashtable getTagClassTable() {
		return tagClassTable;
	}

	public TagInputStream getTagInputStream() {
		return tagInputStream;
	}

	public synchronized TagOutputStream getTagOutputStream() {
		// The cast succeeds only when the current stream is a TagOutputStream, as the path
		// constructor sets when isRunTime is false.
		return (TagOutputStream) getTagInputStream();
	}

	public static boolean isRunTime() {
		return isRunTime;
	}

	public void makeTagClassTable() {
		setTagClassTable(new Hashtable());
	}

	public Object readObject(int i) throws IOException {
		Tag tempTag = getTagInputStream().readTag(i);
		// A missing tag comes back as null without any conversion.
		if (tempTag == null)
			return tempTag;
		else
			return convertTagToObject(tempTag);

	}

	public Object readObject(String dataElementName) throws IOException {
		Tag tempTag = getTagInputStream().tagWithId(dataElementName);
		if (tempTag == null)
			return tempTag;
		else
			return convertTagToObject(tempTag);
	}

	public Object readObject(String dataElementName, String AppName) throws IOException {

		// Tags come from the shared operation externalizer's stream for AppName with an empty
		// directory, but conversion uses this instance's table.
		OperationExternalizer operationExternalizer = null;
		try {
			operationExternalizer = (OperationExternalizer) DSEOperation.getExternalizer();
			operationExternalizer.setSelfDefinedOpTagInputStream(AppName, "");
		} catch (Exception e) {
			// Any failure getting or pointing that externalizer is reported as this IOException.
			throw new IOException("Not temporal file set in .INI file. " + e.toString());
		}

		Tag tempTag = operationExternalizer.getSelfDefinedOpTagInputStream(AppName).tagWithId(dataElementName);
		if (tempTag == null)
			return tempTag;
		else
			return convertTagToObject(tempTag);
	}

	public Tag readTag(int i) throws IOException {
		return getTagInputStream().readTag(i);
	}

	public static synchronized void setRunTime(boolean debug) {
		// The argument is stored as is, so passing true selects run-time behaviour.
		isRunTime = debug;
	}

	public void setTagClassTable(Hashtable hash) {
		tagClassTable = hash;
	}

	public synchronized void setTagInputStream(TagInputStream tagInput) {
		tagInputStream = tagInput;
	}

	public Vector tagList() {
		return getTagInputStream().getTags();
	}

	public Tag tagWithId(String id) throws IOException {
		return getTagInputStream().tagWithId(id);
	}

	/**
	 * Same as the two-argument form, but passes DirName instead of an empty directory.
	 */
	public Object readObject(String dataElementName, String AppName, String DirName) throws IOException {

		OperationExternalizer operationExternalizer = null;
		try {
			operationExternalizer = (OperationExternalizer) DSEOperation.getExternalizer();
			operationExternalizer.setSelfDefinedOpTagInputStream(AppName, DirName);
		} catch (Exception e) {
			throw new IOException("Not temporal file set in .INI file. " + e.toString());
		}

		Tag tempTag = operationExternalizer.getSelfDefinedOpTagInputStream(AppName).tagWithId(dataElementName);
		if (tempTag == null)
			return tempTag;
		else
			return convertTagToObject(tempTag);
	}

}
