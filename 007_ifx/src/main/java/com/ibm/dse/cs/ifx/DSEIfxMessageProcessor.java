/*
 * Turns an IFX XML request string into DSE data. process parses the message with a pooled
 * DocumentBuilderFactory and records the DOCTYPE and the processing instruction before it on the
 * DSEIfxChannelContext. It then walks the root element's children into the request's "data"
 * KeyedCollection. Elements holding text become DataFields typed by the dt:type attribute found
 * through the DTD declaration (manageTextChildNode, manageAttributes, createDataType). Elements
 * holding only elements become nested KeyedCollections (manageChildNodes), with repeated names
 * gathered into "<name>List" IndexedCollections found by testIndexedCollection. When the checkDTD
 * setting is "true", parsed DTD information is cached per instance in hash, so a later message
 * with the same DOCTYPE has its declaration cut out and reuses the cached type.
 */
package com.ibm.dse.cs.ifx;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEObjectNotFoundException;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.Trace;
import com.ibm.dse.clientserver.ChannelContext;
import com.ibm.dse.cs.ifx.ext.BooleanFormat;
import com.ibm.dse.cs.ifx.ext.DateFormat;
import com.ibm.dse.cs.ifx.ext.DateTimeFormat;
import com.ibm.dse.cs.ifx.ext.DecimalFormat;
import com.ibm.dse.cs.ifx.ext.TimeFormat;
import com.ibm.dse.cs.ifx.ext.TimestampFormat;
import com.ibm.dse.cs.ifx.ext.YrMonFormat;
import com.ibm.dse.cs.xml.MessageProcessor;
import com.ibm.dse.services.GenericPool;
import com.ibm.dse.services.Poolable;

import java.io.IOException;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.xerces.dom.DeferredDocumentTypeImpl;
import org.apache.xerces.dom.DeferredProcessingInstructionImpl;
import org.apache.xerces.dom.NamedNodeMapImpl;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

//<p>This <code>DSEIfxMessageProcessor</code> class converts
//	IFX XML messages into DSE data elements.</p>
// <p>The <code>process</code> method parses the message and adds its
//	elements to the request data of the <code>ChannelContext</code>.</p>

//<p>The other methods are helper methods used within the
//	<code>process</code> method</p>

public class DSEIfxMessageProcessor implements MessageProcessor
{
 	
 	//Copyright
	private static final String COPYRIGHT = 
	"Licensed Materials - Property of IBM " +
	"Restricted Materials of IBM " +
	"5648-D89 " +
	"(C) Copyright IBM Corp. 2001, 2003 All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with IBM Corp ";
	
	/**
	 * Cache filled by process when checkDTD is "true". It maps a DTD system identifier to a
	 * Hashtable holding the doctype name under CSConstants.DOC_TYPE, the parsed
	 * DeferredDocumentTypeImpl under "DocumentType" and, when one was found, the processing
	 * instruction text under "IFXPI". Writes are made under synchronized(this).
	 */
	protected Hashtable hash = new Hashtable();
	/**
	 * Value of the channelHandlers.ifx.checkDTD setting, read on the first call to process and
	 * then kept for this instance; it is "false" when the setting is absent.
	 */
	protected String check = null;
		
  	/**  Transform the sequences &lt, &gt, &amp into
  	 *  the characters <, >, &
  	 *  
  	 *  @param value the String to change.
  	 */
  	private String checkIfEspecialChar(String value)
  	{
  	  	StringBuffer aux = new StringBuffer();
  	  	char c;
  	  	int i = 0;
  	  	
		// Scans one position at a time. After a replacement the decoded character sits at i and
		// the loop moves past it, so a decoded '&' is never read as the start of another sequence.
		// Example: "a&gtb" becomes "a>b" at i=1, and "&amplt" becomes "&lt" and stays so.
		while ( i < value.length())
		{
			aux.setLength(0);
			c = value.charAt(i);
			if (c == '&' ) 
				if ( i+1 < value.length())
				{	
					 c= value.charAt(i+1); 
					if (c=='l')
					{
						if ( i+2 < value.length()) 
						{			  
							c= value.charAt(i+2);		 
				 			if (c=='t')
				 			{	
				 			if ( i+3 < value.length()) 
				 			{
				 				// Keeps the text before '&', adds the decoded character, then the
				 				// rest after the three letters. The else branch covers a sequence
				 				// that ends the string, where nothing follows.
				 				aux.append(value.substring(0,i));
								aux.append('<');
								aux.append(value.substring(i+3,value.length()));
				 			}		
							else
							{
								aux.append(value.substring(0,i));
								aux.append('<');
							}
						}
					}
				}
				else if (c=='g')
				{
	  				if ( i+2 < value.length())
	  				{
	  					c= value.charAt(i+2);
	  					if (c=='t')
	  					{
	  							if ( i+3 < value.length())
	  					 			{
	  							 	aux.append(value.substring(0,i));
									aux.append('>');
									aux.append(value.substring(i+3,value.length()));
	  					 			}		
	  							else
	  								{
	  								aux.append(value.substring(0,i));
									aux.append('>');
	  								}
	  					}	
	  				}
				}	
				else if (c=='a')
	  			{
	    			if ( i+2 < value.length())
						{
							c = value.charAt(i+2);	
							if (c=='m') 
							{
								if ( i+3 < value.length()) 
								{
			  						c = value.charAt(i+3); 
				  					if (c=='p') 
				  					{
				  						if ( i+4 < value.length()) 
				  						{
											// Same rebuild as for "&lt", but four characters are
											// skipped for "&amp".
											aux.append(value.substring(0,i));
											aux.append('&');
											aux.append(value.substring(i+4,value.length()));
				  						}		
										else
										{
											aux.append(value.substring(0,i));
											aux.append('&');
										}
									}
								}
							}
						}
				}
			}
			// No sequence matched at i, so the value is carried over unchanged.
			if (aux.toString().length() == 0 )
			{
				aux.append(value);
			}	
			value = aux.toString();
			i = i+1;		
		}
	return value;
  	}

 	//passes the data from a datafield to the specified dataType object
 	//ex. boolean, decimal, etc.

 	public DataField createDataType(Hashtable attributes, DataField df, String value) throws DSEIfxException 
 	{
 		String type = null;
 		String maxLength = null;
 		
 		String pattern = (String) attributes.get("dt:pattern");
		type = (String) attributes.get("dt:type"); 
	
			try
			{
		 		// Dispatches on the dt:type string. Each ext format is called with
		 		// setIncludeTag(false), so it converts the bare value into df and returns it.
		 		if (type != null) 
			 	{
		 			if( type.equals("boolean")) 
			 		{
						BooleanFormat format = new BooleanFormat();
						format.setIncludeTag(false);
						return format.unformatField(value,df);
					} 
			 		else if( type.equals("integer") ) 
			 		{
			 		 	// A non-numeric value throws NumberFormatException, which the catch below
			 		 	// turns into status "200".
			 		 	df.setValue( new Integer(value));	
			 		 	return df;
					}
					else if (type.equals("decimal")) 
			 		{
			 			DecimalFormat format = new DecimalFormat();
						format.setIncludeTag(false);
						return format.unformatField(value,df);
					} 
					else if (type.equals("dateTime")) 
			 		{
			 			DateTimeFormat format = new DateTimeFormat();
						format.setIncludeTag(false);
						return format.unformatField(value,df);
					} 
					else if (type.equals("timeStamp")) 
			 		{
			 			TimestampFormat format = new TimestampFormat();
						format.setIncludeTag(false);
						return format.unformatField(value,df);
					} 
					else if (type.equals("date")) 
			 		{
			 			DateFormat format = new DateFormat();
						format.setIncludeTag(false);
						return format.unformatField(value,df);
					} 
					else if (type.equals("time")) 
			 		{
			 			TimeFormat format = new TimeFormat();
						format.setIncludeTag(false);
						return format.unformatField(value,df);
					} 
					else if (type.equals("YrMon")) 
			 		{
			 			YrMonFormat format = new YrMonFormat();
						format.setIncludeTag(false);
						return format.unformatField(value,df);
					} 
					else if ( type.equals("string") ) 
			 		{
			 			// Only "string" and a missing type decode the &lt, &gt and &amp sequences.
			 			value = checkIfEspecialChar(value);
			 			df.setValue( value);
			 			return df;
			 		}	
			 		else
			 		{
			 			// Any other type name stores the value exactly as given.
			 			df.setValue( value );
			 			return df;
			 		}	
				} 
			 	else
			 	{
					value = checkIfEspecialChar(value);
					df.setValue( value);	
					return df;
			 	}
			}
			catch(Exception e)
			{
			   	// Every failure is traced when tracing is on, then rethrown as DSEIfxException. A
			   	// DSEException keeps its own code, and anything else gets "200".
			   	if ( Trace.doTrace(CSConstants.COMPID, 256, 8)) 
		 		{
		 			String aMessage = "Problems unformating  the document" + e.toString();
		 			String aTID = Settings.getTID();
		  			Trace.trace(CSConstants.COMPID, 256,
		 									8, aTID, ": " + aMessage);
		 		}
			 	if ( e instanceof DSEException )
		 		{
		 			throw new DSEIfxException(((DSEException)e).getCode());
		 		}
		 		else
		 		{
		 			throw new DSEIfxException("200");
		 		}	 
			}
	}	

 
  	/**  
  	 *  Read the attributes of the element
  	 *  
  	 *  @param n node whose attributes are read.
  	 *  @param kColl KeyedCollection where I insert the attributes
  	 */
  
  	public void getNodeAttributes(Node n, KeyedCollection kColl)
  	{  
    	NamedNodeMap attributes=n.getAttributes();
    	String name = new String();
     	String value = new String();

     	// Each attribute becomes a DataField named after the attribute and is added to kColl
     	// beside the child elements.
     	for (int i = 0; i < attributes.getLength(); i++) 
     	{
			 Node attribute = attributes.item(i);
			 name = attribute.getNodeName();
			 value = attribute.getNodeValue();
			 DataField df = new DataField();
			 df.setName(name);
			 df.setValue(value);
			 kColl.addElement(df);
     	}
	}

  	/**  
  	 *  Determines if child has a text node as child 
  	 *  
  	 *  @param n Determines if the node has a text node as a child
  	 */

	public boolean hasTextNodeChild(Node n)
	{
		NodeList nodelist = n.getChildNodes();
		int size = nodelist.getLength();
		int i = 0;
		boolean end = false;

		// Element children are skipped. The first other child whose value is not blank after trim
		// stops the loop and yields true, so whitespace between tags alone gives false. Example:
		// <A> <B/> </A> gives false, while <A>x</A> gives true.
		while (i < size && !end)
		{
			if ( nodelist.item(i).getNodeType()==Node.ELEMENT_NODE )
				 i++; 
			else if (nodelist.item(i).getNodeValue().trim().length()>0)
			{
				end = true;
			}
			else
			{
				i++;
			}
			
		}
		return end;	
	}

	/**  
  	 *  Converts the value of the element using the dt:type and dt:pattern
  	 *  attributes declared for it in the Document Type
  	 *  
  	 *  @param node element whose value is converted.
  	 *  @param df DataField that receives the value.
  	 *  @param value value of the element.
  	 *  @param docType with the information of the Document Type
  	 */
	public DataField manageAttributes(Node node, DataField df, String value, DeferredDocumentTypeImpl docType) throws Exception
	{ 
		Hashtable values = new Hashtable();
		String name = node.getNodeName();
		// tagName travels in the table, but createDataType looks up only the dt: keys.
		values.put("tagName", name);
		
		// Finds the element's declaration in the DTD by tag name, so the element must be declared
		// there. dt:pattern and dt:type are read from that declaration's attribute map, not from
		// the element in the message.
		NamedNodeMapImpl elements = (NamedNodeMapImpl)docType.getElements();
		Node nodeDocType = elements.getNamedItem(name);
		NamedNodeMap attributes = nodeDocType.getAttributes();
		
		Node pattern = attributes.getNamedItem("dt:pattern");
		
		if (pattern!=null)
			values.put(pattern.getNodeName(), pattern.getNodeValue());
			
		Node type = attributes.getNamedItem("dt:type");
		
		if (type!=null)
			values.put(type.getNodeName(), type.getNodeValue());
			
		return createDataType(values, df, value);
	}      
	/**  
  	 *  Builds a KeyedCollection from the element children of the node.
  	 *  Repeated elements are grouped in an IndexedCollection named
  	 *  after the element with the suffix "List".
  	 *  
  	 *  @param node node whose children are read.
  	 *  @param docType with the information of the Document Type
  	 *  @return null if the node has no children
  	 */      
	public KeyedCollection manageChildNodes(Node node, DeferredDocumentTypeImpl docType) throws Exception
  	{
		KeyedCollection kColl = new KeyedCollection();
		Hashtable h = null;
		KeyedCollection kc = new KeyedCollection();
		kColl.setName(node.getNodeName());	
		int i = 0;
		int size = 0;
		IndexedCollection iColl = null; 
		NodeList nodelist = node.getChildNodes();
		int len = nodelist.getLength();
		// A node with no children at all yields null, which callers drop. A node with only
		// whitespace still yields an empty named collection.
		if ( len == 0 )
		{
		
			return null;
		}	
		// Names that repeat among the element children. Each child with such a name goes into a
		// shared IndexedCollection instead of directly into kColl.
		Vector v = testIndexedCollection(node);
		for (i = 0; i < len; i++)
		{
			iColl = null;
			Node n = nodelist.item(i);
  	    	if (n.getNodeType() == Node.ELEMENT_NODE)
        	{
        		if ( v != null && v.contains(n.getNodeName()) )
        	  	{
        	  		// The list is looked up by name among kColl's elements, so every repeat of A
        	  		// in A,B,A lands in one "AList", created at the first A.
        	  		h = kColl.getElements();
        	  		iColl = (IndexedCollection)h.get(n.getNodeName() + "List");
        	  		if ( iColl == null)
        	  	  	{
        	  	  		iColl = new IndexedCollection();
        	  	  		iColl.setName(n.getNodeName() + "List");
        	  	  		kColl.addElement(iColl);
        	  	 	}
        		}
        	    // A child without text is read recursively. Its attributes are added as DataFields
        	    // only to the nested collection; attributes of text-bearing children are not kept.
        	    if (!hasTextNodeChild(n))
        	    {
        	  		// An empty element such as <A/> returns null here and is left out of the
        	  		// result.
        	  		kc = manageChildNodes(n, docType);
        	  		if (kc != null)
        	  		{
        	  			getNodeAttributes(n, kc);
        	  			if ( iColl!=null)
  							iColl.addElement(kc);   
						else
        			  	 	kColl.addElement(kc);        
					}	
        	   	}
        	    else
        	    {
        	  		DataField df = new DataField();
        	  		df = manageTextChildNode(n, docType);
        	  		// A text child yields a typed DataField, added only when a value was set.
        	  		if ( df.getValue() != null)       			  
        			  	if ( iColl != null )
  							iColl.addElement(df); 
        			  	else
        			  	 	kColl.addElement(df);
        		}
        	}	
        }
		return kColl;	
	}

	/**  
	  	 *  Insert the values that are text nodes
	  	 *  
	  	 *  @param node node where I want to do the insertion.
	  	 *  @param docType with the information of the Document Type
	  	 */      
 	public DataField manageTextChildNode(Node node, DeferredDocumentTypeImpl docType) throws Exception
   	{
    	DataField df = new DataField();
    	NodeList nodelist = node.getChildNodes();
    	int len = nodelist.getLength();
    	for (int i = 0; i < len; i++)
    	{
        	Node n = nodelist.item(i);
            // Only TEXT_NODE children with non-blank content are used, each trimmed. If there are
            // several, each one replaces df, so the last one wins. With none, the returned
            // DataField has neither name nor value set.
            if ( n.getNodeType() == Node.TEXT_NODE && n.getNodeValue().trim().length()>0)
        	{  
        	  	String dfName = node.getNodeName();
        	  	String dfValue = n.getNodeValue();
        	 	// getAttributes is non-null for element nodes, so an element gets its tag name as
        	 	// the field name.
        	 	if (node.getAttributes()!=null)
        	  		df.setName(dfName);
        	    df = manageAttributes(node, df, dfValue.trim() , docType);
        	}
      	}	
    	return df;	
   	}

 	/**
 	 * Parses the given message string and adds its elements to the
 	 * "data" collection of the request data.
 	 * @exception DSEIfxException An IFX exception occurred.
 	 */
 	public void process(ChannelContext channelContext, String message) throws Exception
 	{	
     	DeferredDocumentTypeImpl documentType = null;
     	InputSource inputSource;
     	String docType = null;
     	String IFXPI = null;
     	Document doc = null;
		int len = 0;
		int size = 0;
		String rootName = null;
		boolean addDocumentTypetoHashtable = true;
		// Parsed elements are appended to the request data's existing "data" KeyedCollection.
		KeyedCollection kColl= (KeyedCollection)channelContext.getRequestData().getElementAt("data");
	    
	    if ( check == null)
	    {	
	  	  try
	  	  {
	  		check = (String)Settings.getSettings().getElementAt("channelHandlers.ifx.checkDTD").getValue();
	  	  }
	  	  catch(DSEObjectNotFoundException e)
	  	  {	
	  		check = "false";
	  	  }
	   } 
	    
	    if ( check.equals("true"))
	    {	
	    	int x = 0;
	    	int indexa =0;
	    	int indexb =0;
	    	String mess1, mess2;
	    	String path_aux;
	    	int startOfDoctype = 0 , endOfDoctype = 0 ;
	    	// With checking on, the DOCTYPE's '<' is the last '<' before "!DOCTYPE". The text
	    	// between the first two double quotes (char 34) after it becomes the cache key, e.g.
	    	// <!DOCTYPE IFX SYSTEM "ifx.dtd"> gives "ifx.dtd".
	    	x = message.indexOf("!DOCTYPE");
	    	if (x!=-1)
	    	{
	    		startOfDoctype = message.substring(0,x).lastIndexOf("<");
	    		indexa = message.indexOf( 34,startOfDoctype);
	    		indexb = message.indexOf(34,indexa + 1);
	    		indexa = indexa + 1;
	    	}
	    	else
	    	{
	    		startOfDoctype = 0 ;
	    	}
	    	// With checking on, a message without "!DOCTYPE", or with an empty first quoted
	    	// string, fails with status "100".
	    	if (indexa != indexb  && x!=-1)
	        {
	    		path_aux = message.substring(indexa, indexb);
	    		if (hash.containsKey(path_aux)) 
	    		{
	    			// On a cache hit, the declaration up to the first '>' after the closing quote
	    			// is cut out of the message. The parsed document then has no doctype of its
	    			// own, which is why the cached name, DocumentType and instruction are used
	    			// instead.
	    			addDocumentTypetoHashtable = false;
	    			//remove <!DOCTYPE  "string" >
	    			mess1 = message.substring(0,startOfDoctype);
	    			endOfDoctype = message.indexOf(">",indexb);
	    			mess2 = message.substring(endOfDoctype + 1,message.length());
	    			message = mess1 + mess2;
	    			Hashtable sharedInfo = (Hashtable)hash.get(path_aux);
		        	docType = (String)sharedInfo.get(CSConstants.DOC_TYPE);
		        	documentType = (DeferredDocumentTypeImpl)sharedInfo.get("DocumentType");
		        	if (sharedInfo.containsKey("IFXPI"))
		        		IFXPI = (String)sharedInfo.get("IFXPI");
	    		}
	        }
	        else
	        { 
	        	throw new DSEIfxException("100");
	        }	
	    }	
		else
		{
			// With checking off nothing is cached, and the doctype is read from each parsed
			// document below.
			addDocumentTypetoHashtable = false;
		}
		inputSource = new InputSource(new StringReader(message));		
		
		GenericPool pool = null;
		DocumentBuilderFactory factory = null;
		// Parse the message as XML
   		try
  		{
			// The factory is borrowed from the root context's genericPool service and returned in
			// the finally block. factory is non-null only after a successful borrow, so a failed
			// lookup releases nothing.
			pool = (GenericPool)Context.getRoot().getService(CSConstants.GENERICPOOL);
			factory = (DocumentBuilderFactory)pool.getPoolable();
			// External general and parameter entities and entity-reference expansion are turned
			// off, and secure processing on, each time a factory is borrowed and before a builder
			// is made.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setExpandEntityReferences(false);
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
       		DocumentBuilder parser = factory.newDocumentBuilder();
       		doc = parser.parse(inputSource);
  		}
  		catch ( SAXException se )
  		{
  			if ( Trace.doTrace(CSConstants.COMPID, 256, 8)) 
		 	{
		 		String aMessage = "Problems parsing the document" + se.toString();
		 		String aTID = Settings.getTID();
		  		Trace.trace(CSConstants.COMPID, 256, 8, aTID, ": " + aMessage);
			}
  			// Malformed XML maps to status "200"; an IOException is rethrown below as a plain
  			// Exception carrying its text.
  			throw new DSEIfxException("200");
  		}
  		catch ( IOException ioe )
  		{
  			if ( Trace.doTrace(CSConstants.COMPID, 256, 8)) 
		 	{
		 		String aMessage = "Problems of in/out parsing the document" + ioe.toString();
		 		String aTID = Settings.getTID();
		  		Trace.trace(CSConstants.COMPID, 256, 8, aTID, ": " + aMessage);
			}
       		throw new Exception (ioe.toString());
  		}
  		finally
  		{
  			if (factory != null)
  				pool.releasePoolable((Poolable)factory);
  		}
		
		// Runs on a cache miss with checking on, and on every message with checking off. The
		// parsed document must then carry a DOCTYPE, else status "100" is thrown.
		if (addDocumentTypetoHashtable || check.equals("false"))
	    {	
	    	documentType = (DeferredDocumentTypeImpl)doc.getDoctype();
	    	if (documentType == null)
	    		throw new DSEIfxException("100");
	    	String path_dtd = documentType.getSystemId();
	    	docType = documentType.getName();
	    	DeferredProcessingInstructionImpl PI;
	       	try
	       	{
	       		// The node before the doctype is taken as the IFX processing instruction and kept
	       		// as "target data". If that node is missing or is not a processing instruction,
	       		// the cast or call fails and IFXPI is left null.
	       		PI = (DeferredProcessingInstructionImpl)documentType.getPreviousSibling();
	       		IFXPI= PI.getTarget() + " " + PI.getData();
	       	}
	       	catch (Exception e)
	       	{
	       		IFXPI = null;
	       	}
	       	if (addDocumentTypetoHashtable)
	       	{
			   	// The entry is keyed by the DTD system identifier, which for a SYSTEM declaration
			   	// is the same quoted text read above as the lookup key.
			   	Hashtable sharedInfo=new Hashtable(3);
			   	sharedInfo.put(CSConstants.DOC_TYPE, docType);	
			   	sharedInfo.put("DocumentType", documentType);
			   	if (IFXPI!=null)
			   		sharedInfo.put("IFXPI", IFXPI);
			   	synchronized(this)   	
			   	{
			   		hash.put(path_dtd,sharedInfo); 
			   	}
			}
		}
		// The channel context must be a DSEIfxChannelContext. The doctype is stored rebuilt from
		// the name and system identifier, e.g. IFX SYSTEM "ifx.dtd".
		if ( IFXPI != null)	
	   		((DSEIfxChannelContext) channelContext).setIFXPI(IFXPI);
	   	((DSEIfxChannelContext) channelContext).setDocType(docType + " SYSTEM " +'"' + documentType.getSystemId() + '"');
		rootName = doc.getDocumentElement().getNodeName();
		
		// The document's children may include the doctype, instructions and comments. Only the
		// element named as the document element is walked, and only its direct children are read
		// here.
		NodeList nodeList = doc.getChildNodes();
		len = nodeList.getLength();
	    for ( int i = 0; i < len; i++)
	    {
	    	Node node = nodeList.item(i);
			if (node.getNodeType() == Node.ELEMENT_NODE && node.getNodeName().equals(rootName))
	    	{ 
	    		NodeList childNodeList = node.getChildNodes();
				size = childNodeList.getLength();				
				for (int j = 0; j < size; j++)
	            {	
	            	Node n = childNodeList.item(j);
	            	if ( n.getNodeType() == Node.ELEMENT_NODE)
	            	{
	            		// A root child becomes a typed DataField if it has text, or a nested
	            		// KeyedCollection if it has only element children. Otherwise it becomes a
	            		// DataField whose value is the element's DOM node value, which is null for
	            		// elements.
	            		if ( n.hasChildNodes() && hasTextNodeChild(n))
	            		{
	            			kColl.addElement(manageTextChildNode(n, documentType));
	            		}
	            		else if ( n.hasChildNodes())
	            		{
	            			DataElement de = manageChildNodes(n, documentType);
	            			kColl.addElement(de);  
	            		}
	            		else
	            		{
	            			DataField df = new DataField();
		   					String dfName = n.getNodeName();
		   					String dfValue = n.getNodeValue();
		   					df.setName(dfName);
		    				df.setValue(dfValue);
		   					kColl.addElement(df);
	   					}	
	       			}		
	       		}
	       	}
	    }
	}
	/**  
	  	 *  Returns the names of the element children that occur more than once
	  	 *  
	  	 *  @param node the parent node.
	  	 *  
	  	 */      
	 	public Vector testIndexedCollection(Node node) 
 	{
		NodeList nodeList = node.getChildNodes();
		int length = nodeList.getLength();
		Vector v = new Vector(length);
		Vector aux = new Vector(length);
		Node child = null;
		
		// Walks the children from last to first. aux holds names seen once, and a name is added to
		// v only on its second sighting. Example: children A,B,A,C,A give v = [A]; with no repeats
		// v is empty, never null.
		for (length--; length>=0; length--)
		{			
			child = nodeList.item(length);
			if(child.getNodeType() == Node.ELEMENT_NODE)
			{
				String nodeName = child.getNodeName();
									
				if(aux.contains(nodeName))
				{
					if (!v.contains(nodeName))
						v.addElement(nodeName);
				}
				else
				{
					aux.addElement(nodeName);	
				}				
			}
		}
		return v;
	}	

}
