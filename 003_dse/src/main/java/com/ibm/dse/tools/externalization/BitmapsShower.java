package com.ibm.dse.tools.externalization;

/**
 * Starts the showBitmaps functionality in the Externalization Tool.
 */
public class BitmapsShower extends Thread {

	/**
	 * Set only by the ExternalizationTool constructor. run() needs it non-null, so start this
	 * thread only when it was built that way.
	 */
	ExternalizationTool tool = null;
 
	public BitmapsShower() {
		super();
	}           
  /**
   * BitmapsShower constructor 
   * @param aTool the ExternalizationTool
   */
	public BitmapsShower(ExternalizationTool aTool) {
		super();
        tool = aTool;
	}
	                                                        
	/**
	 * @param target java.lang.Runnable
	 */
	public BitmapsShower(java.lang.Runnable target) {
		super(target);
	}
	/**
	 * @param target java.lang.Runnable
	 * @param name java.lang.String
	 */
	public BitmapsShower(java.lang.Runnable target, java.lang.String name) {
		super(target, name);
	}
	/**
	 * @param name java.lang.String
	 */
	public BitmapsShower(java.lang.String name) {
		super(name);
	}
	/**
	 * @param group java.lang.ThreadGroup
	 * @param target java.lang.Runnable
	 */
	public BitmapsShower(java.lang.ThreadGroup group, java.lang.Runnable target) {
		super(group, target);
	}
	/**
	 * @param group java.lang.ThreadGroup
	 * @param target java.lang.Runnable
	 * @param name java.lang.String
	 */
	public BitmapsShower(java.lang.ThreadGroup group, java.lang.Runnable target, java.lang.String name) {
		super(group, target, name);
	}
	/**
	 * @param group java.lang.ThreadGroup
	 * @param name java.lang.String
	 */
	public BitmapsShower(java.lang.ThreadGroup group, java.lang.String name) {
		super(group, name);
	}  
        
	/**
	 * Shows the bitmaps of the tool in this thread.
	 */
	public void run() {
		// This overrides Thread.run, so a Runnable given to a constructor is never called. Once
		// started, the bitmaps are shown off the caller's thread.
		tool.showBitmapsImpl();
	}
}
