package com.ibm.dse.base;

import java.util.Calendar;

/**
 * This class represents a line in the trace list.
 * 
 * To show needed trace related information, the following fields 
 * are created and assigned accordingly:
 * 
 * <ul>
 *	<li><b>Thread ID</b> - Number that identifies the running thread (class, instance of 
 *			class, session, etc. that produces the trace line).</li> 
 *	<li><b>Level</b> - Trace level of the info if occurs at specific levels.</li> 
 *	<li><b>Stack</b> - Means how many frames deep is the stack when the trace is produced. 
 *			If the stack is deeper then the file and line that is calling DSETrace is displayed.</li> 
 *	<li><b>Data</b> - String object containing user data to trace.</li> 
 *	<li><b>Moment</b> - Time at which the trace line was created.</li> 
 * </ul>
 * 
 */
class TraceLine  {
/**
 * Trace level of the line. Compatible values range
 * from NO_LEVEL to LEVELDEBUG.
 */
   protected int level;
/**
 * String object representing the line of data to be traced
 * together with level, stack representation and thread ID.
 */
   protected String line;
/**
 * String object representing the a label or name assigned to the thread in execution.
 */   
   protected String thrdName;
/**
 * String object that contains a marker representing number of frames deep is the stack
 * when the trace is produced. If the stack is deeper then the file and line that is
 * calling DSETrace is displayed.
 */   
   protected String stack;
/**
 * Identifier of running thread when the traced line is generated.
 */
   protected String tId;
/**
 * <p>Calendar object which contains information about the time at which this
 * trace element was created.</p>
 */
   protected Calendar moment;

/**
 * Creates a trace line from values supplied by the receiver. 
 * 
 * <p>This constructor doe not check for correct values, so be carefull.</p>
 * <p>The constructor sets the values passed to the fields.</p>
 * 
 * @param level Trace level of the line. Compatible values range from NO_LEVEL to LEVELDEBUG.
 * @param line String object representing the line of data to be traced together with level, stack representation and thread identifier.
 * @param thrdName Name assigned to the thread.
 * @param stack String - Identifier that means how many frames deep is the stack when the trace is produced. If the stack is deeper then the file and line that is calling DSETrace is displayed.
 * @param tId Identifier of running thread when the traced line is generated.
 * @param now Time at which this trace element was created.
 */
   public TraceLine(int level, String line, String thrdName, String stack, String tId, Calendar now) {
      // The values are stored as given with no checks, and null is accepted for every reference.
      super();
      this.level = level;
      this.line = line;
      this.thrdName = thrdName;
      this.tId = tId;
      this.stack = stack;
	  // The Calendar is kept by reference, not copied, so later changes to it by the caller show
	  // through getMoment. There is no setter for it, so the time stays the one passed here.
	  this.moment = now;
   }
   
/**
 * Gets the level of the trace.
 * 
 * <p>This property is described by values specified in the Trace utility and used by all applications
 * to identify the severity of an error.</p>
 * 
 * @return int Level identifier for a trace line. 
 * Compatible values range from NO_LEVEL to LEVELDEBUG.
 */
   public int getLevel() {
      return level;
   }

/**
 * Gets the contents of the line to be traced.
 *
 * @return String String that contains the line to be traced.
 */
   public String getLine() {
      return line;
   }

/**
 * Get the calendar that contains information about the time when this element was initialized.
 * @return Calendar object.
 * @see com.ibm.dse.base.Trace
 */
	public Calendar getMoment() {
		// Returns the same Calendar instance this line holds, so changing it changes the recorded
		// time.
		return moment;
	}

/**
 * Gets the number of frames deep is the stack for the line of data to be traced.
 * 
 * <p>This identifier means how many frames deep is the stack when the trace is produced. If the stack is deeper then the file and line that is calling DSETrace is displayed.</p> 
 *
 * @return String String that identifies the number of frames deep the stack is.
 */
   public String getStack() {
      return stack;
   }

/**
 * Gets the name assigned to the thread.
 *
 * @return String String that contains the name of assigned to the thread.
 */
   public String getThrdName() {
      return thrdName;
   }

/**
 * Gets the identifier of the thread which produces the trace line.
 * 
 * <p>This identifier relates the trace line and the thread that produces it.</p>
 *
 * @return String String that contains the identifier of the thread which produces the trace line.
 */
   public String getTID() {
      return tId;
   }

/**
 * Sets the trace level of the line of data to be traced.
 *
 * @param level int Trace level of the line.
 *
 */   
   public void setLevel(int level) {
      // No range check is made, so any int is stored, including values outside NO_LEVEL to
      // LEVELDEBUG.
      this.level = level;
   }

/**
 * Stores the object which contains the data to be traced.
 *
 * @param line String that represents the line of data to be traced.
 *
 */
   public void setLine(String line) {
      this.line = line;
   }
   
/**
 * Sets a modifier that indicates how many frames deep is the stack for the line of data to be traced.
 * <P>If the stack is deeper then the file and line that is calling DSETrace is displayed.</P> 
 *
 * @param stack String which identifies the number of frames deep the stack is.
 *
 */
   public void setStack(String stack) {
      this.stack = stack;
   }
   
/**
 * Assigns the name assigned to the thread.
 *
 * @param thrdName String that contains the name of assigned to the thread.
 */
   public void setThrdName(String thrdName) {
      this.thrdName = thrdName;
   }
   
/**
 * Assign the identifier for the thread in execution of the line 
 * of data to be traced and to identify the line in the logfile.
 * 
 * <p>This identifier relates the trace line and the thread that produces it.</p>
 *
 * @param tId String that contains the identifier of the thread which produces the trace line.
 */
   public void setTID(String tId) {
      this.tId = tId;
   }

}
