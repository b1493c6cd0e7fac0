package com.ibm.dse.base;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipInputStream;

///////////////////////////////////////////////////////////////////////////////////
//                                                                               //
// Module:      OperationExternalizer.java                                   //
// Description: -The Externalizer decorator in charge of reading and writing     //
//             Operation objects from and to SGML files                          //
//                                                                               //
///////////////////////////////////////////////////////////////////////////////////

public class OperationExternalizer extends com.ibm.dse.base.Externalizer {
	/**
	 * Keys are file names in upper case, so lookups ignore case. The table is static, so every
	 * instance shares the loaded streams.
	 */
	private static Hashtable theSelfDefinedOpTagInputStreams =
			new Hashtable();
/**
 * OperationExternalizer constructor.
 */
public OperationExternalizer() {
	super();
}
/**
 * OperationExternalizer constructor.
 * @param f java.lang.String
 */
public OperationExternalizer(String f,BufferedInputStream binStream) throws IOException {
	super(f, binStream);
}
/**
 * OperationExternalizer constructor.
 * @param f java.lang.String
 */
public OperationExternalizer(String f, String writeMode) throws IOException {
	super(f, writeMode);
}
  /**
   * Converts a tag into an object.
 * @return java.lang.Object
 * @param t com.ibm.dse.base.Tag
 * @exception java.io.IOException The exception description.
 */
public Object convertTagToObject(Tag t) throws IOException {

	// Any failure below, including class lookup and instantiation, is rethrown as an IOException
	// that carries the original exception text.
	try{
		//it is a run-time operation
		if (Externalizer.isRunTime()) {
			// This value is only a non-null lock object for the synchronized blocks. It is
			// replaced by the class named in the tag.
			Class aClass = Class.forName("java.lang.Object");
			try {
				synchronized (aClass) {
					// The tag name is first tried as a fully qualified class name.
					aClass = Class.forName(t.name);
				}
			} catch (Exception e) {
				// On failure, each "package" entry of the operations settings is tried as a
				// prefix. For example, value "a.b" and tag "Op" give "a.b.Op".
				KeyedCollection operations = null;
				boolean found = false;
				operations = (KeyedCollection)Settings.getSettings().getElementAt("operations");
				Enumeration en = operations.getElements().elements();

				//the package entries are searched in reverse order
				java.util.Vector unreversedVector = new java.util.Vector();
				while(en.hasMoreElements()) {
					unreversedVector.addElement(en.nextElement()); 
				}

				java.util.Vector reversedVector = new java.util.Vector();
				// The entries are reversed so the last listed package entry is tried first. The
				// first class that loads wins.
				for(int i=unreversedVector.size()-1; i>-1; i--){
					reversedVector.addElement(unreversedVector.elementAt(i));
				}

				DataField df = null;
				en = null;
				en = reversedVector.elements();

				// Entries whose names do not start with "package" are skipped, and a failed load
				// moves on to the next entry.
				while ((en.hasMoreElements()) && (found == false)) {
					df = (DataField)en.nextElement(); 
					try {
						if (df.getName().startsWith("package")) {
							synchronized (aClass) {
								aClass = Class.forName(((String)df.getValue())+"."+t.name);
								found = true;
							}
						}
					} catch (Exception ex1) {
					}
				}

				if (!found) {
					throw new IOException("Operation: "+t.getName()+" not found. Correct operation class name in the operations file "
						+"or add the full package name in the operations file "
						+"or include the full package name in the operation tag of the configuration file.");
				}
			}
			// The loaded class must implement Externalizable and have an accessible no-argument
			// constructor.
			return ((Externalizable)aClass.newInstance()).initializeFrom(t);

		//it is a build-time operation
		} else {
			//it is a closing tag
			if (t.getName().charAt(0) == '/') {
				// A closing tag produces no object at build time.
				return null;
			} else {
				//it is a comment
				if (t.getName().charAt(0) == '!') {
					return ((Externalizable)Class.forName("com.ibm.dse.tools.externalization.Comment").newInstance()).initializeFrom(t);
				//it is an operation
				} else {
					return ((Externalizable)Class.forName("com.ibm.dse.tools.externalization.Operation").newInstance()).initializeFrom(t);
				}
			}
		}
	}catch(Exception e) {
	throw new IOException(e.toString());
	}
}
  /**
   * Deactivates object externalizing services.
   */
public void end() throws IOException {
	// This only detaches the externalizer from DSEOperation. Loaded streams stay in the static
	// table.
	DSEOperation.setExternalizer(null);
}
// static TagInputStream related methods
/**
 * Returns the creation date of the given operation file.
 * @param fName java.lang.String
 */
public static Date getDateCreationFileByFileName (final String fName) {
	// Throws NullPointerException when no stream is registered for the file.
	return ((TagInputStream)theSelfDefinedOpTagInputStreams.get(fName.toUpperCase())).getDateCreationFile();
}
/**
 * Returns the creation date of the file containing the given operation.
 * @param operationName java.lang.String
 */
public static Date getDateCreationFileByOperationName (final String operationName) {
	// Element 1 of the settings entry is the file name. That file must already be loaded, or a
	// NullPointerException follows.
	return ((TagInputStream)theSelfDefinedOpTagInputStreams.get(((String)Settings.getSgmlSelfDefinedOperation(operationName)[1]).toUpperCase())).getDateCreationFile();
}
/**
 * Returns the names of the loaded operation files.
 */
public static Enumeration getOperationFileList () {
	// The keys come back upper-cased, not as they were first given.
	return theSelfDefinedOpTagInputStreams.keys();
}
/**
 * Returns an operation TagInputStream.
 */
public TagInputStream getSelfDefinedOpTagInputStream (final String fileName) {
	// Returns null when the file has not been loaded. The lookup ignores case.
	return (TagInputStream)(getSelfDefinedOpTagInputStreams().get(fileName.toUpperCase()));	
}
/**
 * Returns the operation TagInputStreams.
 */
public Hashtable getSelfDefinedOpTagInputStreams () {
	return theSelfDefinedOpTagInputStreams;
}
public synchronized TagOutputStream getSelfDefinedOpTagOutputStream (final String fileName) throws IOException {
	// Returns null if nothing is registered. Otherwise the registered stream must also be a
	// TagOutputStream, or a ClassCastException is thrown.
	return (TagOutputStream)getSelfDefinedOpTagInputStream(fileName);
}
public Object[] getSgmlSelfDefinedOpFileName (String operationId) {
	// Index 1 of the result holds the file name and index 2 its path, as readObject uses them.
	return Settings.getSgmlSelfDefinedOperation(operationId);
}
/**
 * Configuration services.
 */
public static void inicializar() {
	// Replaces the shared table and drops every loaded stream. Instances read the static field on
	// each call, so they see the new table.
	theSelfDefinedOpTagInputStreams = new Hashtable ();
}
  /**
   * Reads an object from the stream.
 * @return java.lang.Object
 * @param id java.lang.String
 * @exception java.io.IOException The exception description.
 */
public Object readObject(String id) throws IOException {

	// "grouped" reads only the generic file and "splitted" only the per-operation files. "mixed"
	// tries the generic file first and falls back.
	String flag = Settings.getModularityValue();

	try {
		// Throwing here sends the remaining modes straight to the per-file lookup below.
		if ((!flag.equals("grouped")) && (!flag.equals("mixed")))
			throw new IOException("Modularity tag value in .INI file is nor grouped and neither mixed.");		

		return super.readObject(id);
	} catch (IOException e) {
		Object[] operationDataFileName = null;
		String operationFileName = null;
		String operationPath = null;
		try {
			// This rejects "grouped" after its generic read failed, and also any unknown value.
			if ((!flag.equals("mixed")) && (!flag.equals("splitted")))
				throw new IOException("Modularity tag value in .INI file is nor mixed and neither splitted.");
		
			operationDataFileName = getSgmlSelfDefinedOpFileName(id);
			operationFileName = (String)operationDataFileName[1];
			operationPath = (String)operationDataFileName[2];
		
			TagInputStream auxTagInputStream = null;
			try {
				auxTagInputStream = getSelfDefinedOpTagInputStream(operationFileName);
				// This exact message is matched below to trigger loading the file, so the two
				// strings must stay identical.
				if (auxTagInputStream==null)
					throw new IOException("TagInputStream corresponding to the self-defined operation file containing the operation id "+id+" not created.");
			} catch (Exception e2) {
				throw new IOException(e2.getMessage());
			}
			Tag auxTag = auxTagInputStream.tagWithId(id);
			// An id that is not in the file yields null rather than an error.
			if (auxTag==null)
				return auxTag;
			else {
				return convertTagToObject(auxTag);
			}		
		} catch (Exception e1) {
			// Only the "not created" case loads the file and retries. Other failures are reported
			// together with the generic-file failure.
			if (("TagInputStream corresponding to the self-defined operation file containing the operation id "+id+" not created.").equals(e1.getMessage())) { 
				try {
					// The file is loaded from the path that Settings gives for this operation.
					setSelfDefinedOpTagInputStream(operationFileName,operationPath);
					Tag auxTag = getSelfDefinedOpTagInputStream(operationFileName).tagWithId(id);
					if (auxTag==null)
						return auxTag;
					else {
						return convertTagToObject(auxTag);
					}
				} catch (Exception e2) {
					// e is the generic-file failure and e2 the per-file one.
					throw new IOException("Regarding to the generic operation file, the following exception has been thrown: "+e.getMessage()+" -- Regarding to the "+operationFileName+" file, the following exception has been thrown: "+e2.getMessage());
				}
			}
			throw new IOException("Regarding to the generic operation file, the following exception has been thrown: "+e.getMessage()+"  --  "+e1.getMessage());
		}
	}
}
/**
 * Reads the tag at the given position from the given operation file.
 * @param fileName java.lang.String
 */
public Tag readTag (int position, String fileName) throws IOException {

	// Unlike readObject, only "mixed" and "splitted" are accepted, and the generic file is never
	// tried.
	String flag = Settings.getModularityValue();

	try {
		if ((!flag.equals("mixed")) && (!flag.equals("splitted")))
			throw new IOException("Modularity tag value in .INI file is nor mixed and neither splitted.");


		TagInputStream auxTagInputStream = null;
		try {
			auxTagInputStream = getSelfDefinedOpTagInputStream(fileName);
			if (auxTagInputStream==null)
					throw new IOException("TagInputStream corresponding to the self-defined operation file "+fileName+" not created.");
			 
		} catch (Exception e1) {
			throw new IOException(e1.getMessage());
		}
		return auxTagInputStream.readTag(position);
		
	} catch (Exception e) {
		// Loads the file from the default operations path (empty path) and retries once.
		if (("TagInputStream corresponding to the self-defined operation file "+fileName+" not created.").equals(e.getMessage())) {
			try {
				setSelfDefinedOpTagInputStream(fileName,"");
				return getSelfDefinedOpTagInputStream(fileName).readTag(position);
			} catch (Exception e2) {
				throw new IOException("Regarding to the "+fileName+" file, the following exception has been thrown: "+e2.getMessage());
			}
		} else {
			throw new IOException(e.getMessage());
		}
	}
}
/**
 * Removes the stream of the given operation file.
 * @return java.lang.Object
 * @param fName java.lang.String
 */
public static Object resetOperationFileNamed (final String fName) {
	// Returns the removed stream, or null. The next readObject or readTag for that file reloads
	// it.
	return theSelfDefinedOpTagInputStreams.remove (fName.toUpperCase());
}
/**
 * Removes the stream of the file containing the given operation.
 * @return java.lang.Object
 * @param operationName java.lang.String
 */
public static Object resetOperationNamed (final String operationName) {
	return theSelfDefinedOpTagInputStreams.remove (((String)Settings.getSgmlSelfDefinedOperation(operationName)[1]).toUpperCase());
}
/**
 * Creates an operation TagInputStream.
 */
public synchronized void setSelfDefinedOpTagInputStream (final String fileName) throws IOException {
	
	try {
		// A file that is already registered is not reloaded.
		if (getSelfDefinedOpTagInputStream(fileName) != null) return;	

		TagInputStream externalOpTagInputStream = null;
		String path = "/"; 
		String auxPath;
		try {
			// The "paths.operations" setting takes precedence, and the SGML path is the fallback.
			auxPath = (String)Settings.getSettings().getValueAt("paths.operations");
		} catch (DSEObjectNotFoundException e) {
			auxPath = Settings.getSgmlPath();
		} 

		// a path that is not a URL uses the platform file separator
		try {
			// A base that parses as a URL is joined with "/". Any other base uses the platform
			// separator.
			new URL(auxPath);
		} catch (Exception ex) {
			path = System.getProperty("file.separator");
		}

		String auxFileName;
		try {
			auxFileName = auxPath+path+fileName;
		} catch (Exception ex2)  {
			throw ex2;
		}

		try {
			// Backslashes are turned into slashes so the name can be tried as a URL. If that
			// fails, it is opened as a local file.
			URL url = new URL(auxFileName.replace('\\','/'));
			externalOpTagInputStream = new TagInputStream(url,"operation");
		} catch (Exception u) {
			File file = new File(auxFileName);
			if(!file.isFile()) {
				throw new FileNotFoundException(auxFileName);
			} else {
				externalOpTagInputStream = new TagInputStream(auxFileName,"operation");
			}
		}

		try {
			externalOpTagInputStream.setExternalizer(this);
			// References are resolved before registration, so a failure here leaves the file
			// unregistered.
			externalOpTagInputStream.dereferTags("refData");
			externalOpTagInputStream.dereferTags("refFmt");
			getSelfDefinedOpTagInputStreams().put (fileName.toUpperCase(),externalOpTagInputStream);
		} catch (Exception ex2) {
			throw ex2;
		}	
	} catch (Exception e) {
		throw new IOException(e.toString());
	}
}
/**
 * Registers the given TagInputStream for the operation file, unless one is already registered.
 * @param externalOpTagInputStream com.ibm.dse.base.TagInputStream
 */
public synchronized void setSelfDefinedOpTagInputStream (final String fileName, final TagInputStream externalOpTagInputStream) throws IOException {
	// The first registration wins, and a later stream for the same name is ignored.
	if (getSelfDefinedOpTagInputStream(fileName) != null)
		return;
	
	// As in the loaders, the stream is registered only after dereferencing succeeds, so a
	// failure leaves nothing registered and the next call retries.
	try {
		externalOpTagInputStream.dereferTags("refData");
		externalOpTagInputStream.dereferTags("refFmt");		
		getSelfDefinedOpTagInputStreams().put (fileName.toUpperCase(),externalOpTagInputStream);
	} catch (com.ibm.dse.base.DSEObjectNotFoundException exception) {
		throw new IOException(exception.toString());
	}
}
/**
 * Creates an operation TagInputStream.
 */
public synchronized void setSelfDefinedOpTagInputStream (final String fileName, String path) throws IOException {
	boolean auxBol = false;
	boolean auxBol2 = false;
	boolean auxBol3 = false;

	try {
		// A null or empty path falls back to the same settings as the single-argument version.
		if ((path==null) || (path.equals(""))) {
			try {
				path = (String)Settings.getSettings().getValueAt("paths.operations");
			} catch (DSEObjectNotFoundException e) {
				path = Settings.getSgmlPath();
			}
		}
		
		if (getSelfDefinedOpTagInputStream(fileName) != null) return;
		
		TagInputStream externalOpTagInputStream = null;
		String pathAux = "/"; 
		String auxPath;
		/* Checks if path is a URL or file name (or zip or jar) */
	
		if (path.endsWith(".zip")) {
			// A .zip or .jar path names the archive itself. fileName is then the entry read from
			// it.
			auxBol = true;
		} else if (path.endsWith(".jar")) {
			auxBol2 = true;
		} else if (path.equals("fromJAR"))
			auxBol3 = true;

		if ((!auxBol) && (!auxBol2) && (!auxBol3))
			auxPath = path+pathAux+fileName;
		else 
			auxPath = path;
				
		try {
			// The URL form is tried first. On failure, the path is rebuilt with the platform
			// separator and opened as a local file.
			URL url = new URL(auxPath);
			if ((!auxBol) && (!auxBol2))
				externalOpTagInputStream = new TagInputStream(url,"operation");
			else if ((auxBol) || (auxBol2)) {
				// The entry named fileName is read from the archive stream.
				ZipInputStream zip = new ZipInputStream(url.openStream());
				externalOpTagInputStream = new TagInputStream(zip, fileName, "operation");
			}
		} catch (Exception u) {
		
			pathAux = System.getProperty("file.separator");
			if ((!auxBol) && (!auxBol2) && (!auxBol3))
				auxPath = path+pathAux+fileName;
			else 
				auxPath = path;
				
			File file = new File(auxPath);
			if(!auxBol3 && !file.isFile()) {
				throw new FileNotFoundException(auxPath);
			} else {
					if ((!auxBol) && (!auxBol2) && (!auxBol3))
						externalOpTagInputStream = new TagInputStream(auxPath,"operation");
					else if ((!auxBol) && (!auxBol2)) {
						if (auxBol3) {
							BufferedInputStream bis = new BufferedInputStream(getClass().getResourceAsStream("/"+fileName));
							externalOpTagInputStream = new TagInputStream(bis, "operation");
						}
					} else {
						// A local archive is read the same way as a URL archive.
						ZipInputStream zip = new ZipInputStream(new FileInputStream(auxPath));
						externalOpTagInputStream = new TagInputStream(zip, fileName,"operation");
					}
			}
		}

		try {
			externalOpTagInputStream.setExternalizer(this);
			externalOpTagInputStream.dereferTags("refData");
			externalOpTagInputStream.dereferTags("refFmt");
			// The stream is registered only after both dereferences succeed.
			getSelfDefinedOpTagInputStreams().put (fileName.toUpperCase(),externalOpTagInputStream);
		} catch (Exception ex2) {
			throw ex2;
		}
		
	} catch (Exception ex) {
		throw new IOException (ex.toString());
	}
}
/**
 * Returns a list of the tags in the stream.
 * @return com.ibm.dse.base.Vector
 * @param s java.lang.String
*/
public Vector tagList(String s) {
	// Throws NullPointerException if the file is not loaded. Unlike readTag, this does not load
	// it.
	return getSelfDefinedOpTagInputStream(s).getTags();
}
/**
 * Returns a tag given its id.
 * @return com.ibm.dse.base.Tag
 * @param id java.lang.String
 * @param s java.lang.String
*/
public Tag tagWithId(String id, String s) throws IOException {
	return getSelfDefinedOpTagInputStream(s).tagWithId(id);
}
}
