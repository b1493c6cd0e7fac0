package com.ibm.dse.base;

import java.awt.Frame;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Class that represents a log file where trace messages can be recorded.
 * 
 * <p>Trace messages are written/read to/from a file following the sequence 
 * defined by numbers of lines.</p>
 * <p>The file size is constant once it has the specified maximum number of 
 * lines; i.e. the rightmost message may be overwritten by a new one if 
 * the next line number is the same.</p>
 * 
 */

class TraceFile {
/**
* Reference to the file for accessing it randomly, that is, either for reading or 
* writing a record at any point in the file.
*
* @see java.io.RandomAccessFile
*/
   private RandomAccessFile file = null;

/**
* Name of the trace file. 
*/
   private String fileName = null;

/**
*  Maximum number of lines allowed to be recorded in the trace file.
*/   
   private int maximumNumberOfLines;

/**
*   Position of the next line to be written to the trace file.
*   <p>The destination of the next record is computed from
*   <ul>
*   <li>the end of the file header, and</li>
*   <li>the line width of each record, and</li>
*   <li>the end line marker of each record</li>
*   </ul>
*/
   private int nextLine;

/**
*  Line width of trace messages.
*/
   private int lineWidth;
   
/**
 * Constructor to create a trace file for logging trace messages.
 * <p>If the trace file does not exist, it is created.</p>
 * <p>Default values for attribute lineWidth is 128, 
 *    for maximumNumberOfLines is 8000 and for nextLine is 1.</p>
 * 
 * @param   newFileName String that contains the name to assign to the trace file
 * @exception Exception can be thrown for a problem in opening the file.
 */

   public TraceFile(String newFileName) throws Exception {
      // These defaults hold until setLineWidth or setMaxNumbersOfLines change them. The maximum is
      // checked against the file header on every trace, so set it before the first trace.
      fileName = new String(newFileName);    // name of new log file
      maximumNumberOfLines = 8000;           // default number of trace lines
      lineWidth = 128;                       // default line width
      nextLine = 1;                          // start counting records at 1

      // Create an empty file if it does not exist yet
      File tmpFile = new File(newFileName);
      // Opening in "rw" mode creates the file. It is closed at once so no handle is held between
      // traces; each trace reopens it.
      if (!tmpFile.exists()) {
         file = new RandomAccessFile(newFileName,"rw");
         close();
      }
   }
	
/**
* Close the trace file.
*/
   private synchronized void close() {
      // The null check lets close run more than once. A failure on close is ignored, and the field
      // is still cleared so the next trace opens a new handle.
      if (file != null) {
         try {
            file.close();
         } catch (IOException ioex) {
		 }
         file = null;
      }
   }

/**
* Depending on the platform, get the end of line indicator.
*
* @return String that contains the marker that represents the end of a line. 
*/      
   public static String getEndLine () {
      // The marker length enters every record offset. A file written with one marker and read with
      // the other gives shifted positions.
      String so = System.getProperty("os.name");
      if (so.indexOf("390") >= 0 || so.indexOf("AIX") >= 0) {
         return "\n";
      } else {
         return "\r\n";
      }
   }
   
/**
* get the length of the end of line indicator.
*
* @return int value that contains the size of the end line marker.
* @see #getEndLine()
*/      
   public static int getEndLineLength() {
      return getEndLine().length();
   }
   
/**
* Get the name of the trace file.
* 
* @return String value that contains the file name.
*/   
   public String getFileName() {
      return fileName;
   }
   
/**
* Get the value that indicates the line length of a message.
*
* @return int value that contains the line length of a message.
*/      
   public int getLineWidth() {
      return lineWidth;
   }

/**
* Get the value of the next line to trace to get the position of the next message.
*
* <p>The file header is read to get the number of the next line to trace.</p>  
* <p>If the file is not consistent, the file is recreated.</p>
* <p>If the file does not have the right header, the next line to trace is set 
*    to 1, and the header is updated.</p>
        
* @throws IOException The new line number could not be saved.
* @see #writeNumberOfNextLine()
* @see #nextLine
* 
*/      
   private void getNumberOfNextLine() throws IOException {
      // A file no longer than one header line (lineWidth plus a two-byte end marker) is treated as
      // new, and its header is rewritten with next line 1.
      if (file.length() > lineWidth + 2) {
         file.seek(0L);
         String buffer = file.readLine();
         // The header is re-encoded and trimmed. A blank header means the file cannot be read, so
         // it is deleted and recreated with a new header.
         buffer = new String(buffer.getBytes(Trace.Default_CP)).trim();
         if (buffer.length() == 0) {
			try {
               close();
               File nAux = new File(fileName);
               nextLine = 1;
               nAux.delete();
               file = new RandomAccessFile(fileName,"rw");
               writeNumberOfNextLine();
            } catch (IOException ioex1) {
               throw ioex1;
            } catch (NullPointerException npex) {
            }
         } else {
			// Find position of : that follows number and maximum
		    String nxtLin = buffer.indexOf(':') >= 0 ? buffer.substring(0, buffer.indexOf(':')) : buffer;
		    // Break nxtLin in two tokens: number (line) and number (maximum)
		    int i = nxtLin.indexOf('/');
		    // For a header such as "42/8000: Next line/..." the text before ':' splits at '/' into
		    // number "42" and maximum "8000".
		    String number = i >= 0 ? nxtLin.substring(0, i) : nxtLin;
		    String maximum = i >= 0 ? nxtLin.substring(i+1) : "";
		    // maxAux starts at the current maximum, so an unreadable maximum never triggers the
		    // recreation below. An unreadable number keeps nextLine at its previous value.
		    int maxAux = maximumNumberOfLines;
		    try {
			   nextLine = Integer.valueOf(number).intValue();
			   maxAux = Integer.valueOf(maximum).intValue();
		    } catch (NumberFormatException nfe) {
               // An invalid number is not fatal. Defaults have already been taken.
		    }
		    // Here we get the difference between maximum values, to check if a file is already existing
		    // because it was done with another recording range.
		    if (maximumNumberOfLines < maxAux) {
			   // File is inconsistent. Force header re-creation. Note, nextLine needs default
			   try {
				  // Reached only when the stored maximum is larger than the current one. Lowering
				  // the maximum wipes the file and restarts at line 1, while raising it keeps the
				  // records and the stored next line.
				  close();
			      File nAux = new File(fileName);
			      nextLine = 1;
                  nAux.delete();
                  file = new RandomAccessFile(fileName,"rw");
                  writeNumberOfNextLine();
			   } catch (IOException ioex2) {
			      throw ioex2;
			   } catch (NullPointerException npex) {
			   }
		    }
         }
      } else {
         nextLine = 1;
	     writeNumberOfNextLine();
      }
   }

/**
* Reset the attribute fileName which identifies this log file. The 
* file attribute value is set to null.
*/   
   public void reset() {
      fileName = null;
      if (file != null) {
      	close();
      	file = null;
      }
   }
   
/**
* Seek the end of the file, at most the end of the maximum number of lines.
*
* @throws IOException The seek attempt failed.
* @see #seekFile()
*/
   private void seekEnd() throws IOException {
      // Example with the defaults: (128 + 2) * 8000 = 1,040,000. A longer file is positioned there
      // instead of at its end. The width always counts a two-byte end marker.
      long endPos = file.length();
      long newPos = (lineWidth + 2) * maximumNumberOfLines;
      if (endPos > newPos) {
      	endPos = newPos;
      }
      file.seek(endPos);
   }

/**
* Represents the position for the next line to be read/written to the trace file.
* 
* <p>The destination of the next record is computed from
* <ul>
* <li>the end of the file header,and</li>
* <li>  the line width of each record, and</li>
* <li> the end line marker of each record</li></ul></p>
*  
* @throws IOException The seek attempt failed.
* @see #seekEnd()
* @see #getEndLineLength()
*/
   private void seekFile() throws IOException {
      // Slot 0 is the header, so records start at slot 1. Example: nextLine 3, width 128 and
      // "\r\n" give offset 3 * 130 = 390. Offsets only line up if each line written is exactly
      // lineWidth bytes, because nothing here pads or cuts it.
      file.seek(nextLine * (lineWidth + getEndLineLength()));
   }

/**
* Set the line width of a message to be traced.
* 
* <p>Use in conjunction with <b>maximumNumberOfLines</b>.</p>
*
* @param newLineWidth  int value that contains the new line length of a message.
*/   
   public void setLineWidth(int newLineWidth) {
      lineWidth = newLineWidth;
   }

/**
* Set the maximum number of lines allowed in a trace file.
* 
* <p>Once the file has the specified number of lines, no more lines are added to it.
* The file size is fixed, i.e. the rightmost message may be overwritten by a new one
* if the next line number is the same.</p>
*
* @param newMaximumNumber  int value that contains the new maximum number of lines to be added to a file.
* @see #maximumNumberOfLines
*/   
   public void setMaxNumbersOfLines(int newMaximumNumber) {
      maximumNumberOfLines = newMaximumNumber;
   }

/**
* Write the trace message to the file.
*
* <p>The file is checked for its existence. If it does not exist, the file is 
* created and the message is written at "nextLine" position.</p> 
* 
* <p>Upon completion, the file is closed to allow outside applications to access 
* the file.</p>
*
* <p>If a SecurityException or an IOException occurs, tracing to file is disabled
* and the user is informed.</p>
*
* @param line  String that contains the line to be written to the trace file.
* @see #getNumberOfNextLine()
*/      
   public synchronized void trace(String line) {
      File tAux = new File(fileName);
      try { 
         if (tAux.exists()) {
		    file = new RandomAccessFile(fileName,"rw");

			// First get current header
	        getNumberOfNextLine();

	        // Seek to position where record is to be written
			seekFile();
			// Newlines are written as blanks, so the record keeps its text and stays one line of
			// the same width. A line without a newline is written as is.
			int idx = line.indexOf('\n');
			if (idx >= 0)
				line = line.replace('\n', ' ');

		    // Now write the record
		    writeLine (new StringBuffer(line).append(getEndLine()).toString());

		    // And update the header information
	        writeNumberOfNextLine();

			// Get back to end of file
			seekEnd();
		    close();
         } else {
		    // Once the file is created, the second call to trace takes the branch above.
		    file = new RandomAccessFile(fileName,"rw");
		    close();
		    trace(line);
	     }
      } catch (SecurityException sex) {
         // Any failure switches file tracing off for everyone through Trace.traceToFile, so later
         // messages are not written until it is turned on again.
         Trace.traceToFile = false;
         if (Trace.getShowWarning()) {
            DlgBox msg = new DlgBox(new Frame());
            msg.showModalDlgBox("Information","\nSecurity Exception\nTrace messages cannot be saved to disk.\nFile " + fileName);
         } else {
            System.out.println ("Information --> Security Exception. Trace messages cannot be saved to disk.\nFile " + fileName);
         }
      } catch (IOException ioex) {
         close();
         Trace.traceToFile = false;
         if (Trace.getShowWarning()) {
            DlgBox msg = new DlgBox(new Frame());
            msg.showModalDlgBox("Information","\nI/O Exception\nTrace messages cannot be saved to disk.\nFile " + fileName);
         } else {
           System.out.println ("Information --> I/O Exception. Trace messages cannot be saved to disk.\nFile " + fileName);
         }
      }
   }
   
/**
* Write the trace message to a file.
*
* @param line  String that contains the line to save.
* @throws IOException Write or seek an attempt failed.
*/      
   private void writeLine(String line) throws IOException {
		  file.write(line.getBytes(System.getProperty("file.encoding")));
	      // Slots run from 1 to maximum - 1. With 8000, after slot 7999 is written the next line
	      // wraps to 1 and old records are overwritten in place.
	      if (++nextLine >= maximumNumberOfLines)
	      	 nextLine = 1;
   }
   
/**
* Write next line number at the beginning of the file header.
* <p>When writing the file header, a string containing the next line 
* to be written, maximum number of lines and descriptive information 
* which is as long as the maximum line length is built.</p>
*/   
   private void writeNumberOfNextLine() throws IOException {
      // Example with the defaults: "1/8000: Next line/..." padded with spaces to 128 characters,
      // then the end marker. If lineWidth is shorter than this text, the header is longer than one
      // slot and runs into slot 1.
      StringBuffer buffer = new StringBuffer(String.valueOf(nextLine)).append('/').append(String.valueOf(maximumNumberOfLines)).append(':').append(" Next line/Maximum number of lines -  do not modify this line -");
      for (int i = buffer.length(); i < lineWidth; i++) 
         buffer.append(' ');
      buffer.append(getEndLine());
      file.seek(0L);
      file.write(buffer.toString().getBytes(System.getProperty("file.encoding")));
   }
   
}
