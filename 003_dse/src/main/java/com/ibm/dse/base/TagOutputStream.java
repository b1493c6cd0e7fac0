package com.ibm.dse.base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutput;
import java.io.OutputStreamWriter;
import java.util.Enumeration;

/**
 * The tagOutputStream is a class to read and write SGML (markup language)
 * data files. It is implemented as a stream, to write SGML (markup language)
 * lines or tags, line by line, incrementally, to a disk file. 
 */

public class TagOutputStream extends TagInputStream implements ObjectOutput{
	
	/**
	 * outputStream attribute.
	 */
	public FileOutputStream outputStream;
	/**
	 * writer attribute.
	 */
	private OutputStreamWriter writer;
/**
 * Empty constructor of TagOutputStream class.
 */
public TagOutputStream() {}

/**
 * Constructor of TagOutputStream class.
 * @param SgmlFileName java.lang.String --> name of sgml file.
 * @param KindOfFile java.lang.String --> category, system or base.
 */
public TagOutputStream(String SgmlFileName, String KindOfFile) throws IOException
{	
	super(SgmlFileName,KindOfFile);
}

/**
 * Copy the content in the output temporary file into input (the definitive) sgml file.
 * The input sgml file is replaced.
 * @exception IOException.
 */
public synchronized void copyOutputFileToInputFile() throws IOException
{
	//Copy the content of output sgml file in input sgml file
	File inputFile=new File(this.getSgmlFile());
	if (inputFile.exists())
		inputFile.delete();
	File outputFile=new File(this.getTemporalPathAndFile());
	if (!outputFile.renameTo(inputFile))
		throw new IOException("Could not rename "+outputFile.getPath()+" to "+inputFile.getPath());
}	

/**
 * Does nothing at this level.
 */
public void flush() {
}
/**
 * Get the full path and name of temporary sgml input file.
 * <ul>
 * <li>The file name is got using <b>Settings.getTemporalFile().</b>
 * <li>Full path and file name is constructed using the temporal file name and 
 * concatenating with base sgml path using <b>Settings.getSgmlPath().</b>
 * <ul>
 * @return The temporary file name.
 * @exception IOException if the file is not found in .INI file.
 */
public synchronized String getTemporalPathAndFile() throws IOException{
	try{ 
		// Temporary file path: the SGML directory, the platform file separator, then the temporary
		// file name from Settings.
		return Settings.getSgmlPath()+System.getProperty("file.separator")+Settings.getTemporalFile();
	}
	catch(DSEObjectNotFoundException e){
	    // A missing setting is reported as an IOException so callers only deal with I/O failures.
	    throw new IOException("Not temporal file set in .INI file. "+e.toString());
	}
}

/**
 * Remove tag data structures from SGML file.
 * @param tagToSearch com.ibm.dse.base.Vector -> tag to look for (it uses its name to search).
 * @exception IOException.
 */
public synchronized void removeTags(Vector tagToSearch) throws IOException
{
	//Open a streaming file to write to it in the temporal output file
	outputStream = new FileOutputStream(getTemporalPathAndFile());
	try{
	writer = new OutputStreamWriter(outputStream);
	//WRITE TAGS
	Object gotObject;
	String name=new String();
	int indexTag=0;
	
	gotObject = getExternalizer().readObject(indexTag);
	//TO PREVENT CRASHING WHEN THE FIRST TAG IS VTF
	if (((Tag)tagToSearch.firstElement()).getId()!=null)
		name=((Tag)tagToSearch.firstElement()).getId();
	else{
		// Without an id, the name is used with one leading '!' removed, so an entry named "!X" is
		// matched as "X". An empty name throws StringIndexOutOfBoundsException.
		name=((Tag)tagToSearch.firstElement()).getName();
		if((name.charAt(0))=='!')
			name=((Tag)tagToSearch.firstElement()).name.substring(1,name.length());
	}
	while (gotObject!= null){
		// An entry is dropped when its name matches. An UnknownTag whose name differs is also
		// dropped when its id matches.
		if (!(((Externalizable)gotObject).getName().equals(name))){
			if ((gotObject.getClass().getName()).equals("com.ibm.dse.tools.externalization.UnknownTag")){
				if(!((Tag)gotObject).getId().equals(name))
					writeLines(((Externalizable)gotObject).toStrings());
			}
			else{
			writeLines(((Externalizable)gotObject).toStrings());
			}
		}

	indexTag++;		 
	gotObject = getExternalizer().readObject(indexTag);
	}
	// Flush and close before the copy, so the temporary file is complete and released before it is
	// renamed over the input file.
	writer.flush();
	writer.close();
	outputStream.close();
	// Reinitializing afterwards makes later readObject calls see the rewritten file.
	copyOutputFileToInputFile();
	//READ FROM INPUT FILE
    this.initialize(getSgmlFile(),getKindOfFile());
	}
	finally{
		outputStream.close();
	}
}

	/**
	 * write method.
	 * This function must not have implementation in this level.
	 * @param b byte [] --> content to write
	 */
	public void write(byte[] b) {
	}
	/**
	 * write method.
	 * This function must not have implementation in this level.
	 * @param b byte [] --> content to write
	 * @param off int
	 * @param len int
	 */
	public void write(byte[] b, int off, int len) {
	}
	/**
	 * write method.
	 * This function must not have implementation in this level.
	 * @param b int
	 */
	public void write(int b) {
	}
	/**
	 * writeBoolean method.
	 * This function must not have implementation in this level.
	 * @param v boolean
	 */
	public void writeBoolean(boolean v) {
	}
	/**
	 * writeByte method.
	 * This function must not have implementation in this level.
	 * @param v int
	 */
	public void writeByte(int v) {
	}
	/**
	 * writeBytes method.
	 * This function must not have implementation in this level.
	 * @param s java.lang.String
	 */
	public void writeBytes(String s) {
	}
	/**
	 * writeChar method.
	 * This function must not have implementation in this level.
	 * @param v int
	 */
	public void writeChar(int v) {
	}
	/**
	 * writeChars method.  
	 * Writes the string to the temporary output file.
	 * @param s java.lang.String
	 */
	public synchronized void writeChars(String s) throws IOException{
		// Uses the writer opened by removeTags or writeTags. Outside those methods it is null or
		// already closed.
		writer.write(s);
	}
	/**
	 * writeDouble method.
	 * This function must not have implementation in this level.
	 * @param v double
	 */
	public void writeDouble(double v) {
	}
	/**
	 * writeFloat method.
	 * This function must not have implementation in this level.
	 * @param v float
	 */
	public void writeFloat(float v) {
	}
	/**
	 * writeInt method.
	 * This function must not have implementation in this level.
	 * @param v int
	 */
	public void writeInt(int v) {
	}
	/**
	 * writeLine method.  
	 * Writes the string followed by the line separator.
	 * @param s java.lang.String
	 */
	public synchronized void writeLine(String s) throws IOException{
		String enterLine=System.getProperty("line.separator");
		// Uses the platform line separator, so the line endings in the file depend on the platform
		// that writes it.
		writeChars(s+enterLine);
	}
	/**
	 * writeLines method.  This function writes the vector content to the file.
	 * Line by line, the associated elements in the vector are written to disk.
	 * @param tagVector Vector --> tags to be write to disk.
	 * @exception IOException.
	 */
	public synchronized void writeLines(Vector tagVector) throws IOException
	{	
		String tag;
		for (Enumeration elements=tagVector.elements();elements.hasMoreElements();)
		{
			// Each element must be a String; any other type throws ClassCastException.
			tag=(String)elements.nextElement();
			writeLine(tag);
		}
	}
	/**
	 * writeLong method.
	 * This function must not have implementation in this level.
	 * @param v long
	 */
	public void writeLong(long v) {
	}
	/**
	 * writeObject(Object) method.  
	 * Writes the tags of the externalizable object.
	 * @param object java.lang.Object
	 */
	public synchronized void writeObject(Object object) throws IOException
	{
		writeTags(((Externalizable)object).toTags());
	}
	/**
	 * writeShort method.
	 * This function must not have implementation in this level.
	 * @param v 
	 */
	public void writeShort(int v) {
	}
	/**
	 * writeTags method. When it is described in parameters of an object to write,
	 * it replaces the tag in the SGML temporary file.
	 * @param gotVector com.ibm.dse.base.Vector -> with new content of the tag in 
	 * SGML form.
	 * @exception IOException.
	 */
	public synchronized void writeTags(Vector gotVector) throws IOException
	{
		String name=new String();
		//Open a streaming file to write to it in the temporal output file
		try{
		outputStream = new FileOutputStream(getTemporalPathAndFile());
		writer = new OutputStreamWriter(outputStream);
		//WRITE TAGS
		Object gotObject;
		boolean found;
		found=false;
		
		int indexTag=0;
		
		//External file
		gotObject = getExternalizer().readObject(indexTag);
		while (gotObject!= null){
			//It has to control the tag VTF.
			if ((gotObject.getClass().getName()).equals("com.ibm.dse.tools.externalization.UnknownTag"))
				name=((Tag)gotObject).getId();
			else
				name=((Externalizable)gotObject).getName();
			if (name.equals(((Tag)gotVector.firstElement()).getId())){
				writeLines(gotVector.toStrings().tabulate());
				found=true;
			}
			else{
				writeLines(((Externalizable)gotObject).toStrings());
			}
		indexTag++;
		gotObject = getExternalizer().readObject(indexTag);
		}
		if (found==false)
			writeLines(gotVector.toStrings());
	
	
	writer.flush();
	writer.close();
	outputStream.close();
	copyOutputFileToInputFile();
	//READ FROM INPUT FILE
	this.initialize(getSgmlFile(),getKindOfFile());
	}
	catch(Exception e){
		// Every failure, including a missing temporary-file setting or an empty gotVector, reaches
		// the caller as an IOException.
		throw new IOException(e.toString());
	}
	finally{
		if (outputStream!=null)
			outputStream.close();
	}
}
	/**
	 * writeUTF method.
	 * This function must not have implementation in this level.
	 * @param str 
	 */
	public void writeUTF(String str) {
	}
}
