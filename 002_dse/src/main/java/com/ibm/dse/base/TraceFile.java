/*
 * Writes trace lines to a rolling log file whose name comes from the traces.traceFileName setting,
 * with each %date and %order mark replaced. The constructor must run first: it builds the shared
 * static formats that unformatFileName needs, reads settings, picks the file and opens it for
 * append. Each trace call opens lazily, counts lines and calls changeFile when maxLines is passed
 * or the day changes. On an I/O or security failure it switches file tracing off through
 * Trace.traceToFile.
 */
package com.ibm.dse.base;

import java.awt.Frame;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

class TraceFile {
private static final String COPYRIGHT =
	"Licensed Materials - Property of IBM " +
	"5648-D89 "+
	"(C) Copyright IBM Corp. 1998, 2000 All Rights Reserved. " +
	"US Government Users Restricted Rights -" +
	" Use, duplication or disclosure restricted by " +
	"GSA ADP Schedule Contract with IBM Corp ";

private BufferedWriter bufferedOutputFile = null;
private File outputFileHandler = null;
/**
 * nextLine counts the lines in the current file, including the one being written; order is the
 * number put in place of %order; lineWidth is only stored and returned here.
 */
private int maxLines, nextLine, lineWidth, order;
/**
 * order wraps to 0 on reaching this value, and 0 means it never wraps.
 */
private int maxLogFiles;
private boolean createBackup = true;
private String fileName = null;
/**
 * Set only when the file name uses %date; while it is non-null, trace rolls to a new file when the
 * formatted day differs.
 */
private String currentTraceLogDate = null;

// Variables for date formating
private static final String dateMark   = "%date" ;
private static final String orderMark  = "%order" ;
/**
 * With two minimum digits, order 3 formats as "03".
 */
private static String datePattern      = "MM.dd.yyyy";
private static int orderDigits         = 2;
private static SimpleDateFormat sdf = null;
private static NumberFormat nf      = null;

/**
 * TraceFile constructor.
 * @throws java.lang.Exception
 */
public TraceFile() throws Exception{
	super();
	createTextFormats();
	initialize();
}

private static void reserved() {
}

/**
 * changeFile method
 */
protected void changeFile() throws IOException{

	// Close the current file
	close();

	// To setup for the new file
        if( ++order >= maxLogFiles && maxLogFiles != 0 )
	  order = 0;

	// The name is built from today's date and the order advanced above; with maxLogFiles 10, order
	// 9 becomes 10 and wraps to 0, so the names cycle through ten orders.
	outputFileHandler = new File(unformatFileName(fileName,Calendar.getInstance(),order));
	// Any existing file of that name is renamed to ".bak", replacing an older backup, so the
	// writer below starts an empty file.
	if (createBackup)
		createBackup();
        bufferedOutputFile = new BufferedWriter(new FileWriter (outputFileHandler.getAbsolutePath() , false) );
	// Starts at 1 because the line that caused the rollover is written right after this returns.
	nextLine = 1;
}
/*
 * Closes the output file.
 */
public synchronized void close(){
	try {
		if(bufferedOutputFile != null){
			bufferedOutputFile.flush();
			bufferedOutputFile.close();
			bufferedOutputFile = null;
		}
	}catch (IOException e) {e.printStackTrace(System.err);}
}
protected void createBackup(){
	if(outputFileHandler != null){
		File debFileHandler = new File(outputFileHandler.getAbsolutePath()+".bak");
		if (debFileHandler.exists())
			debFileHandler.delete();
		outputFileHandler.renameTo(debFileHandler);
	}
}
private static void createTextFormats(){
       // These formats are static, so every instance shares them and each constructor replaces
       // them.
       sdf = new SimpleDateFormat(datePattern);
	   nf   =  NumberFormat.getNumberInstance();
	   nf.setMinimumIntegerDigits(orderDigits);
}
/**
 * finalize method
 */
public void finalize() throws Throwable{
	close();
	super.finalize();
}
public static String getEndLine(){
	// os.name containing "390" or "AIX" gives "\n"; every other system gives "\r\n".
	String os = System.getProperty("os.name");
	if (os.indexOf("390") >= 0 || os.indexOf("AIX") >= 0)
		return "\n";
	else
		return "\r\n";
}
public static int getEndLineLength(){
	return getEndLine().length();
}
/**
 * getFileName method
 * @return java.lang.String
 */
public String getFileName(){
	if (outputFileHandler == null)
		return null;
	return outputFileHandler.getAbsolutePath();
}
/**
 * getLinesWritten method
 * @return int
 */
protected int getLinesWritten(){
	int lines = 0;
	if ((outputFileHandler == null) || (!outputFileHandler.exists()) || (!outputFileHandler.isFile()))
		return lines;
	InputStreamReader fileReader = null;
	BufferedReader bufferedReader = null;
	try{
		fileReader = new FileReader(outputFileHandler);
		bufferedReader = new BufferedReader(fileReader);
		// Lines are counted while the reader reports ready; a missing file gives 0, and another
		// I/O error keeps the count reached so far.
		while(
				bufferedReader.ready()){
			bufferedReader.readLine();
			lines++;
		}
	} catch (FileNotFoundException e) {
        lines = 0;
	}  catch (IOException e) {
	}

	try
	{
		if (bufferedReader != null)
			bufferedReader.close();
		if (fileReader != null)
			fileReader.close();
	}
	catch(IOException ie){
	}
	return lines;
}
/**
 * getLineWidth method
 * @return int
 */
public int getLineWidth(){
	return lineWidth;
}
/**
 * initialize method
 */
private void initialize() throws IOException{
	readSettings();
	order = 0;
	lineWidth = 128;
	initializeLogFile();
	// Append mode lets a restart continue the chosen file instead of truncating it.
	bufferedOutputFile = new BufferedWriter(new FileWriter(outputFileHandler.getAbsolutePath(), true));
}
/**
 * initializeLogFile method
 */
private void initializeLogFile() throws IOException{
	Calendar cal  = Calendar.getInstance();
	if (usesDate(fileName))
		currentTraceLogDate = sdf.format(cal.getTime());
    Calendar  currentDate = null ;
	outputFileHandler = new File(unformatFileName(fileName,cal,order));
	if (outputFileHandler.exists()){
		nextLine = getLinesWritten();

                // Example with maxLines 8000 and maxLogFiles 10: while order N's file is full, N+1
                // is tried; past order 9, order wraps to 0 and that file is deleted, so writing
                // restarts there empty. A missing file ends the loop at 0 lines.
                while(nextLine >= maxLines && outputFileHandler != null && outputFileHandler.exists() && outputFileHandler.isFile() ){
                  if( ++order >= maxLogFiles && maxLogFiles != 0 ){
                    order = 0;
                    outputFileHandler = new File(unformatFileName(fileName,cal,order));
                    outputFileHandler.delete();
                    nextLine = 0;
		  } else {
                    outputFileHandler = new File(unformatFileName(fileName,cal,order));
                    nextLine = getLinesWritten();
                  }
                }

	}else
		nextLine = 0;
        currentDate  = null ;
}
/*
 * Open the output file for appending.
 */
public synchronized void open(){
            try {
                if(bufferedOutputFile == null){
                		// The file is chosen again by date and fullness, so reopening after close
                		// or reset may land on another order.
                		initializeLogFile();
                	 	bufferedOutputFile = new BufferedWriter(new FileWriter(outputFileHandler.getAbsolutePath(), true));
                }
            }catch (IOException e) {e.printStackTrace(System.err);}
}
/**
 * readSettings method
 */
private void readSettings(){
	if(Settings.getSettings() != null){
		String val;
		// Read traces properties
		try { fileName = (String) Settings.getSettings().getValueAt("traces.traceFileName");
		}
		catch(Exception e) {
			fileName = null;
		}
		try {
			maxLines =  Integer.parseInt((String) Settings.getSettings().getValueAt("traces.fileNumberOfLines"));
		}
		catch(Exception e) {
			maxLines =  8000;
			System.out.println("Warning: "+e+". Set the number of lines to "+maxLines);
		}
        try {
                   maxLogFiles =  Integer.parseInt((String) Settings.getSettings().getValueAt("traces.traceMaxLogFiles"));
                   // A value above 100 throws, so the catch below falls back to 10.
                   if( maxLogFiles > 100 )
                     throw new Exception("Maximum number of log files is 100");
        }
		catch(Exception e) {
			maxLogFiles =  10;
			System.out.println("Warning: "+e+". Set the maximum number of log files to "+maxLogFiles);
		}
		try {
		val =  (String) Settings.getSettings().getValueAt("traces.createBackup");
           	// Only "yes" or "true" (any case) turns backups on; a missing setting also turns them
           	// on.
           	if (val.equalsIgnoreCase("yes") || val.equalsIgnoreCase("true"))
                  	createBackup = true;
                else
                        createBackup = false;
		}catch(Exception e) {
			createBackup = true;
			System.out.println("Warning: "+e+". Set the create brackup properties to "+createBackup);
		}                
	}
}
/*
 * Performs all the reset necessary.
 */
public void reset(){
	close();
	bufferedOutputFile = null;
	// The writer stays closed until the next trace call, which reopens it through open with the
	// reread settings.
	readSettings();
}
/**
 * setLineWidth method
 * @param width int
 */
public void setLineWidth(int width){
	lineWidth = width;
}
/**
 * trace method
 * @param line java.lang.String
 */
public synchronized void trace(String line){
	trace(line, Calendar.getInstance().getTime());
}
/**
 * trace method
 * @param line java.lang.String
 * @param currentMoment A Date value used to detect a change of day in the log file name
 */
public synchronized void trace(String line, Date currentMoment){
	try {
          if(bufferedOutputFile == null)
		open();
          if(bufferedOutputFile == null)
		throw new IOException("Trace file cannot be opened");
	  // The increment comes before the check, so with maxLines 8000 the 8001st write rolls to a
	  // new file.
	  nextLine++;
          if(nextLine > maxLines ||
             ( currentTraceLogDate  != null &&
               !currentTraceLogDate.equals(sdf.format(currentMoment)) )){
		if( currentTraceLogDate  != null &&
		    !currentTraceLogDate.equals(sdf.format(currentMoment)) ){
		  Calendar cal  = Calendar.getInstance();
		  currentTraceLogDate = sdf.format(cal.getTime());
		  // Setting order to maxLogFiles makes changeFile's increment wrap it to 0 when
		  // maxLogFiles is non-zero, so a new day starts at order 0. The new date comes from the
		  // clock, not from currentMoment.
		  order = maxLogFiles ;
		}
		changeFile();
	  }
	  bufferedOutputFile.write(line);
	  bufferedOutputFile.newLine();
          bufferedOutputFile.flush();
	}catch(SecurityException se){
		// A failure switches file tracing off for the whole Trace class; traces.showWarningMessage
		// chooses between a modal dialog and a console message.
		Trace.traceToFile = false;
		if (Trace.getShowWarning())
			    (new DlgBox(new Frame())).showModalDlgBox("Information", "\nSecurity Exception\nTrace messages cannot be saved to disk.\nFile " + getFileName());
		else
			    System.out.println("Information --> " + "Security Exception. Trace messages cannot be saved to disk.\nFile " + getFileName());
	} catch (IOException e) {
		Trace.traceToFile = false;
		if (Trace.getShowWarning())
			    (new DlgBox(new Frame())).showModalDlgBox("Information", "\nI/O Exception\nTrace messages cannot be saved to disk.\nFile " + getFileName());
		else
			    System.out.println("Information --> " + "I/O Exception. Trace messages cannot be saved to disk.\nFile " + getFileName());
	}
}
/**
 * Every %date is replaced by the date in the shared pattern and every %order by the order, so
 * "trc%order.log" with order 3 gives "trc03.log"; a null name gives null.
 */
protected static String unformatFileName(String filename, Calendar cal, int order){
	if ( filename == null)
		return ((String) null);
	int markIndex=0;
	String newName = new String(filename.trim());
        markIndex = newName.indexOf(dateMark);
        String fDate = sdf.format(cal.getTime());

 	while (markIndex != -1){
   		newName =  newName.substring(0,markIndex ) + fDate + newName.substring(markIndex + dateMark.length());
                  markIndex = newName.indexOf(dateMark);
        }

        markIndex=newName.indexOf(orderMark);
        fDate = nf.format(order);
        while (markIndex != -1){
          	newName =  newName.substring(0,markIndex) + fDate + newName.substring(markIndex + orderMark.length());
          	markIndex = newName.indexOf(orderMark);
 	}
 	return newName;
}
protected static boolean usesDate(String filename){
        if(filename.indexOf(dateMark)!= -1)
        	return true;
        else
        	return false;
}
}
