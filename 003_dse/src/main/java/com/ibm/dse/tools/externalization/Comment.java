package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.ContextExternalizer;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataExternalizer;
import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.Externalizer;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.OperationExternalizer;
import com.ibm.dse.base.ServiceExternalizer;
import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagInputStream;
import com.ibm.dse.base.TagOutputStream;
import com.ibm.dse.base.Vector;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/** 
 * An external comment.
 */
public final class Comment implements Externalizable {
	// the name of the external comment
String name = "";
	// the externalizer shared by all comments
static Externalizer commentExternalizer = null;
/**
 * Comment constructor.
 */
public Comment() {
	super();
}
/**
 * Comment constructor comment.
 */
public Comment(String aName) {
	super();
	setName(aName);
}
/**
 * Return the externalizer
 * <p>
 * 
 */
public Externalizer externalizer() {
	return getExternalizer();
}
/**
 * Return the externalizer of this class
 * <p>
 * 
 */
public static Externalizer getExternalizer() {
	// This is shared static state. It stays null until setExternalizer is called, so every read,
	// write or remove before that fails with a NullPointerException.
	return commentExternalizer;
}
/**
 *  Get the name
 *
 */
public String getName() {
	return name;
}
/**
 *  Get the value
 *
 */
public Object getValue() {
	return name;
}
/**
 * This method is invoked by the reflection mecanism. All read objets
 * are first created using the empty constructor and then the readObject()
 * method is invoked. If you overwite this method with the the initializer of
 * your class you will support the readExternal()
 * @param aTag a Tag containing the value to set
 */
public Object initializeFrom(Tag aTag) { 
	// Drops the first character of the tag name, so a name of length n gives a value of length
	// n-1. An empty tag name throws StringIndexOutOfBoundsException.
	setValue(aTag.name.substring(1, aTag.getName().length())); 
	return this; 
}
/**
 * True if the comment is a special comment
 * <p>
 * 
 */
public boolean isSpecialComment() {
	String v = (String) getValue();
    // A special comment is "##" followed by at least one more character. "##Both" is special; "##"
    // alone is not.
    if (v.length() > 2 && v.charAt(0) == '#' && v.charAt(1) == '#') {
        return true;
    }
    return false;
}
/** 
 * Returns null because it is a leaf
 *
 * @return the external elements you contain
 */
public Vector nestedElements() {
	return null;
}
/** 
 * Returns null because it is a leaf
 *
 */
public Vector nestedFields() {
	return null;
}
/** 
 * Read from the InputStream .....
 *
 */
public void readExternal() throws IOException { 
	// The tag is looked up by this comment's current name, so the name must be set before reading.
	initializeFrom(getExternalizer().getTagInputStream().tagWithId(getName()));
}
/** 
 * Read from the ObjectInput
 * 
 * @param anObjectInput The descriptor where the data is coming from
 */
public void readExternal(ObjectInput anObjectInput) throws IOException {
	if (getName()==null || getName().length() == 0) {
		throw new IOException("Can not read a data element with no name");
	} else {
		getExternalizer().setTagInputStream((TagInputStream) anObjectInput);
		readExternal();
	}
}
/** 
 * Removes the external representation
 *
 */
public void removeExternal() throws IOException {
	// The tags to remove are rebuilt from the current value, so the value must still match what
	// was written.
	getExternalizer().getTagOutputStream().removeTags(toTags());
}
/**
 * Comment setExternalizer property value
 * <p>
 * 
 */
public static void setExternalizer(Externalizer anExternalizer) {
	commentExternalizer = anExternalizer;
}
/**
 *  Set the name
 *
 */
public void setName(String aName) {
	name = aName;
}
/**
 *  Set the value
 *
 */
public void setValue(Object aValue) {
    name = (String) aValue;
}
/** 
 * Returns a String representation of the comment
 *
 */
public String toString() {
	// The value is wrapped as a markup comment, for example "##Both" becomes "<!##Both>". toTags
	// builds the same text.
	return new StringBuffer("<!").append(getValue()).append(">").toString();
}
/**
 * Transform this Object to its external representation as strings.
 * 
 * @return a Collection with the String representation of the comment
 */
public Vector toStrings() 
{
	Vector v = new Vector();
	v.addElement(toString());
	return v;
}
/**
 * Transform this Object to its external representation. You may obtain more than one tag per
 * object when the external representation has nested structure
 * 
 * @return a Collection with Tag elements containing the external representation
 */public Vector toTags() throws IOException {
	Tag tag = new Tag(new StringBuffer("<!").append(getValue()).append(">").toString());
	Vector tagsVector = new Vector();
	tagsVector.addElement(tag);
	return tagsVector;
}
/** 
 * Write to ...
 * 
 */
public void writeExternal() throws IOException {
	getExternalizer().getTagOutputStream().writeTags(toTags());
}
/** 
 * Write to the ObjectOutput ...
 * 
 * @param st The descriptor where the data is going
 */
public void writeExternal(ObjectOutput st) throws IOException {
	if (getName()==null || getName().length()==0) {
		throw new IOException("Can not write a data element with no name");
	} else {
		getExternalizer().setTagInputStream((TagInputStream)st);
		writeExternal(); 
	}
}
/**
 * writeInExternalizerForExternalizable
 *
 * @param ext The destination externalizer
 * @param data A comments is always related with a data, if it is not related with any, data is null
 * @exception com.ibm.dse.base.DSEObjectNotFoundException
 */
public void writeInExternalizerForExternalizable(Externalizer ext,Externalizable data)
    throws DSEObjectNotFoundException {
	// Generate the external rep of this element
	try {
		// Rewrites the externalizer's input file through a temporary file. Every element is
		// copied, and the element whose name matches data is replaced by this comment followed by
		// data. "##..." comments mark sections, and a section marker is emitted only when the
		// section changes. The starting section "##Both" counts as already written.
		Comment lastSpecialComment = new Comment("##Both");
		Comment lastWrittenSpecialComment = lastSpecialComment;
		// create a tagOutputStream to the output file
		TagOutputStream tos = ext.getTagOutputStream();
		// This temporary file is closed, copied over the input file, and the stream is then
		// reinitialized with a keyword chosen by the externalizer type.
		tos.outputStream = new FileOutputStream(tos.getTemporalPathAndFile());
		// read the first object of the input file of the externalizer
		boolean written = false;//flag to know if the data has been written
		int index = 0;
		// readObject returning null ends the loop; an empty input copies nothing.
		Object o = ext.readObject(index);
		boolean lastSpecialCommentIsWritten = true;
		while (o != null) {
				// if there are special comments 
			if ((o instanceof Comment) && ((Comment)o).isSpecialComment()) {
					// if this is a new comment
				if (!lastSpecialCommentIsWritten || 
					!((Comment)o).getValue().equals(lastSpecialComment.getValue())) {
					// A newly read section marker is held pending. It counts as written only if it
					// equals the last marker written, so a repeated identical marker is not
					// duplicated.
					lastSpecialComment = (Comment)o;
					lastSpecialCommentIsWritten = lastSpecialComment.getValue().equals(lastWrittenSpecialComment.getValue());
				}
			} 
			else 
			if (data != null && ((Externalizable)o).getName().equals(data.getName())) {
				// found the tags corresponding to data
				if (isSpecialComment()) {
					// this is a special comment for data
					if (!getValue().equals(lastWrittenSpecialComment.getValue())) {
						// is a special comment with different value, update lastWrittenSpecialComment
						tos.writeLines(toStrings());
						// A special comment becomes the current section just before data. Clearing
						// the flag makes the next copied element re-emit the held input section if
						// it differs.
						lastWrittenSpecialComment = this;
						tos.writeLines( data.toStrings());
						lastSpecialCommentIsWritten = false;
						written = true;
					} else {
						// same value as the last written special comment, write it again
						tos.writeLines(toStrings());
						lastWrittenSpecialComment = this;
						tos.writeLines( data.toStrings());
						lastSpecialCommentIsWritten = false;
						written = true;
					}
				} else {
					// write the pending special comment first, then this comment and data
					if (!lastSpecialCommentIsWritten) {
						// write last special comment
						if (!lastSpecialComment.getValue().equals(lastWrittenSpecialComment.getValue()) ) {
							// if the last special comment has been updated
							tos.writeLines(lastSpecialComment.toStrings());
						}
						lastWrittenSpecialComment = lastSpecialComment;
						lastSpecialCommentIsWritten = true;// now the last = last written
					}
					// A plain comment goes directly before data, after any pending section marker.
					tos.writeLines(this.toStrings());
					tos.writeLines( data.toStrings());
					written = true;
				}
			} else {
				// write the pending special comment first, then copy the element
				if (!lastSpecialCommentIsWritten) {
					// write last special comment
					if( !lastSpecialComment.getValue().equals(lastWrittenSpecialComment.getValue())) {
						// if the last special comment has been updated
						tos.writeLines(lastSpecialComment.toStrings());
					}
					lastWrittenSpecialComment = lastSpecialComment;
					lastSpecialCommentIsWritten = true;// now the last = last written
				}
				// Every object read is cast to Externalizable. The old element matching data is
				// never copied, because data's strings replace it.
				tos.writeLines(((Externalizable)o).toStrings());
			}
			index++;
			o = ext.readObject(index);
		}
		// we did not find our element tags
		if (!written) 
			tos.writeLines(toStrings());
		tos.outputStream.close();
		tos.copyOutputFileToInputFile();
		if (ext instanceof DataExternalizer)
			tos.initialize(tos.getSgmlFile(),"data");
		else if (ext instanceof FormatExternalizer)
			tos.initialize(tos.getSgmlFile(),"format");
		else if (ext instanceof ContextExternalizer)
			tos.initialize(tos.getSgmlFile(),"context");
		else if (ext instanceof ServiceExternalizer)
			tos.initialize(tos.getSgmlFile(),"service");
		else if (ext instanceof OperationExternalizer)
			tos.initialize(tos.getSgmlFile(),"operation");
		else 
			tos.initialize(tos.getSgmlFile(),"unknown");
		return;
	} catch (IOException e) { 
		// An IOException is printed and not rethrown, so callers see only
		// DSEObjectNotFoundException.
		System.err.println(e); 
	}
}
}
