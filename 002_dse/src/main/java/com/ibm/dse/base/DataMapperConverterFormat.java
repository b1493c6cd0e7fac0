/*
 * Copies and converts data from one context into another, driven by the mapping sub-tags of an XML
 * tag. initializeFrom must run first: it reads the dataName attribute and stores the tag that
 * mapContents later walks. For each sub-tag, mapContents reads the from, to, convType, byReference
 * and append attributes. It then picks one of four paths, depending on whether each side names an
 * indexed collection with '*'. Each path resolves a source and a target DataElement and passes the
 * pair to mapSingleElements, which copies the raw value or converts it through the target's
 * descriptor, and failed lookups raise DSEInvalidArgumentException.
 */
package com.ibm.dse.base;

import com.ibm.dse.base.types.DSETypeException;

import java.io.IOException;
import java.util.Enumeration;

/**
 * 
 * This is the DataMapper that implements the conversion to and from external
 * formats
 */

public class DataMapperConverterFormat extends DataMapperFormat {
	private static final String COPYRIGHT = "Licensed Materials - Property of Acme "
			+ "Restricted Materials of Acme "
			+ "5648-D89 "
			+ "(C) Copyright Acme Corp. 2000, 2003 All Rights Reserved. "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Acme Corp ";

	/**
	 * Tag stored by initializeFrom whose sub-tags mapContents iterates; if mapContents runs before
	 * initializeFrom, this is still null and the first use fails.
	 */
	private Tag myTag;

	// static data items

	private static final int APPEND_IGNORE = 'I';
	/**
	 * Codes for the append attribute. T makes indexed output start after the existing elements. F
	 * empties the output collection first. I, which is also used for any unrecognised value,
	 * overwrites from position 0.
	 */
	private static final int APPEND_TRUE   = 'T';
	private static final int APPEND_FALSE  = 'F';

	/**
	 * Attribute naming the source path of a mapping sub-tag; the "to" and "append" attribute names
	 * are matched as literals in mapContents.
	 */
	public final static String From = "from";

	/**
	 * Attribute whose value is passed as the conversion type to the target descriptor's
	 * convertFrom; when it is absent, mapSingleElements uses "default".
	 */
	public final static String ConversioType = "convType";

	/**
	 * Attribute switching by-reference mapping; only the exact, case-sensitive value "true" turns
	 * it on.
	 */
	public final static String ByReference = "byReference";

	/**
	 * Data Mapper Converter Format Constructor
	 * 
	 */
	public DataMapperConverterFormat() {
		super();
	}

	/**
	 * Data Mapper Format Constructor
	 * 
	 * @param aName
	 *            java.lang.String
	 */
	public DataMapperConverterFormat(String aName) throws IOException {
		super(aName);
	}

	/**
	 * Initialize this object from an XML Tag.
	 * 
	 * @param aTag
	 *            the tag to read from
	 */
	public Object initializeFrom(Tag aTag) throws IOException {
		// Name and contents are reset first, so initializing again from another tag keeps nothing
		// from the previous one.
		setDataElementName("");
		removeAll();
		// Attributes are scanned from last to first, so if dataName is repeated, the earliest one
		// in the list is set last and wins.
		for (int i = aTag.getAttrList().size(); --i >= 0;) {
			TagAttribute attribute = (TagAttribute) aTag.getAttrList().elementAt(i);
			if (attribute.getName().equals("dataName"))
				setDataElementName((String) attribute.getValue());
		}
		// Kept for mapContents; decorators are linked only after the tag is stored, and the
		// externalizer's result is returned as the initialized object.
		myTag = aTag;
		Externalizer ext = FormatElement.getExternalizer();
		return ((FormatExternalizer) ext).linkToDecorators(this, aTag);
	}

	/**
	 * Whether the field name refers to an indexed collection (contains '*').
	 */
	private boolean isiColliColl(String toDataField) {
		// A null field makes indexOf throw NullPointerException, so each sub-tag needs from and
		// to, either its own or inherited from an earlier sub-tag.
		if (toDataField.indexOf('*') != -1) {
			return (true);
		}
		return false;
	}
	
	private boolean isiCollKcoll(String toDataField) {
		if ((toDataField.indexOf('.') != -1) && (toDataField.indexOf('*') == -1)) {
			return (true);
		}
		return false;
	}

	/**
	 * maps one context into another
	 * 
	 * @param inputContext
	 *            the input Context
	 * @param outputContext
	 *            the output Context
	 */
	public void mapContents(Context inputContext, Context outputContext) throws DSEInvalidArgumentException,
			DSEInvalidClassException, DSEInvalidRequestException {

		// These holders are declared outside the sub-tag loop and never reset. A sub-tag that
		// omits an attribute therefore reuses the value left by the previous sub-tag, including
		// byReference, convType and append.
		String fromDataField = null;
		String toDataField = null;
		String code = null;
		DataElement anElem = null;
		boolean byReference = false;
		String converType = null;
		int append = APPEND_IGNORE;

		/* read the mapping attributes of each sub tag and apply the mapping */
		for (Enumeration subTags = myTag.getSubTags().elements(); subTags.hasMoreElements();) {
			// Each sub-tag describes one mapping and is applied completely before the next one is
			// read.
			Tag element = (Tag) subTags.nextElement();
			for (Enumeration attrs = element.getAttrList().elements(); attrs.hasMoreElements();) {
				TagAttribute attribute = (TagAttribute) attrs.nextElement();
				if (attribute.getName().equals(DataMapperConverterFormat.From))
					fromDataField = (String) attribute.getValue();
				else if (attribute.getName().equals("to"))
					toDataField = (String) attribute.getValue();
				else if (attribute.getName().equals(DataMapperConverterFormat.ConversioType))
					converType = (String) attribute.getValue();
				else if (attribute.getName().equals(DataMapperConverterFormat.ByReference)) {
					if (((String) attribute.getValue()).equals("true"))
						byReference = true;
					else
						byReference = false;
				} else if (attribute.getName().equals("append")) {
					String aString = (String) attribute.getValue();
					// Unlike byReference, append ignores case, so "TRUE" and "False" are
					// recognised too.
					if (aString.equalsIgnoreCase("true")) {
						append = APPEND_TRUE;
					} else if (aString.equalsIgnoreCase("false")) {
						append = APPEND_FALSE;
					} else {
						append = APPEND_IGNORE;
					}
				}
			}
			// Either side containing '*' takes the indexed path; the to side is tested first, so a
			// null toDataField fails here even when from is set.
			if (this.isiColliColl(toDataField) || this.isiColliColl(fromDataField)) {
				// Position of the next output element; it is declared per sub-tag, so every
				// mapping starts again at 0 unless append moves it.
				int index = 0;
				IndexedCollection outputIc = null, inputIc = null;
				DataElement toDataElement = null;
				String ElementName;
				boolean isICollFrom = false,isICollTo = false;
				DataElement fromDataElement = null;			
				try{
					final String inputIcName;
					if (fromDataField.indexOf('*') != -1) {
						isICollFrom = true;
						// The character before '*' is dropped as the separator: in
						// "accounts.*.balance" the '*' is at 9 and the collection name is
						// "accounts". A '*' at position 0 gives end index -1, and substring
						// throws.
						inputIcName = fromDataField.substring(0, fromDataField.indexOf('*') - 1);
					} else {
						inputIcName = fromDataField;
					}	
					final String outputIcName;
					if (toDataField.indexOf('*') != -1){
						isICollTo = true;
	                    outputIcName = toDataField.substring(0, toDataField.indexOf('*') - 1);
					} else { 
						outputIcName = toDataField;
					}
					
					if(isICollTo) { //aNotICollxICollTo
						// The output collection must exist, and whatever is found under that name
						// is cast to IndexedCollection.
						outputIc = (IndexedCollection)outputContext.tryGetElementAt(outputIcName);
						if(outputIc == null) {
							throw new DSEInvalidArgumentException(DSEException.critical
									, outputIcName, "Keyed collection " + outputIcName + " not found neither in the context " + outputContext.getName() + " nor in its hierarchy.");
						}
						if (append == APPEND_TRUE) {
							index = outputIc.size();
						} else if (append == APPEND_FALSE) {
							outputIc.removeAll();
						}
					}
					
					String innerName = null;
					
					if(isICollFrom && isICollTo) {//iCollxiColl
						
						inputIc = (IndexedCollection)inputContext.tryGetElementAt(inputIcName);
						if(inputIc == null) {
							throw new DSEInvalidArgumentException(DSEException.critical
									, inputIcName, "Keyed collection " + inputIcName + " not found neither in the context " + inputContext.getName() + " nor in its hierarchy.");
						}
						final String innerOutIcName;
						// Text after '*' and its separator becomes the source field:
						// "accounts.*.balance" gives "balance". For "accounts.*" (length 10, 9+2 >
						// 10), innerName stays null and whole elements are mapped.
						if(fromDataField.indexOf('*') + 2 <= fromDataField.length()) {
							innerName =fromDataField.substring(fromDataField.indexOf('*') + 2, fromDataField.length());
						}
						
                        // A second '*' in the target means a nested output collection named
                        // between the two stars. For "out.*.lines.*.amt", first star 4 and last
                        // 12, this gives substring(6, 11) = "lines", and the final field is "amt".
                        if (toDataField.lastIndexOf('*') == toDataField.indexOf('*')) {
                            innerOutIcName = null;
                        } else {
                            innerOutIcName = toDataField.substring(toDataField.indexOf('*') + 2, toDataField.lastIndexOf('*') - 1);
                        }
                        for(int i = 0 ; i <  inputIc.size(); i++) {
                	        
                        	// A '*' inside innerName means the source is nested too:
                        	// "in.*.items.*.price" gives innerName "items.*.price", inner
                        	// collection "items" and field "price".
                        	if(innerName != null && innerName.indexOf('*') != -1) {
                        		
                        		ElementName = innerName.substring(innerName.lastIndexOf('.') + 1, innerName.length());
                        		final String innerIcName = innerName.substring(0, innerName.indexOf('.'));
                        		// The inner loop bound is the size of the collection found under
                        		// inputIc.getDataElement(), while the values below are read from
                        		// element i's own collection by position j.
                        		IndexedCollection innerIc = (IndexedCollection)inputIc.getDataElement().tryGetElementAt(innerIcName);
                        		if(innerIc == null) {
                        			int ind = innerIcName.indexOf('.');
                        			if(ind == -1) {
                        				throw new DSEInvalidArgumentException(DSEException.critical
                        						, innerIcName, "Indexed collection " + inputIc.getName() + " does not have any element at index " + innerIcName );
                        			}
                        			throw new DSEInvalidArgumentException(DSEException.critical
                        					, innerIcName.substring(0, ind), "Indexed collection " + inputIc.getName() + " does not have any element at index " + innerIcName.substring(0, ind));
                        		}
                        		else {
                        			for(int j = 0 ; j < innerIc.size() ; j++) {
                        				// anElem is fetched again on every pass because the lines
                        				// below reassign it to the inner element and the target.
                        				anElem = inputIc.getElementAt(i);
                        				fromDataElement = anElem.tryGetElementAt(innerIcName);
                        				if(fromDataElement == null) {
	                            			throw new DSEInvalidArgumentException(DSEException.critical
	                            					, innerIcName, "An element has not been found in the DataCollection " + anElem.getName());
	                            		}
                        				anElem = ((IndexedCollection) fromDataElement).getElementAt(j);
                        				fromDataElement = anElem.tryGetElementAt(ElementName);
                        				if(fromDataElement == null) {
	                            			throw new DSEInvalidArgumentException(DSEException.critical
	                            					, ElementName, "An element has not been found in the DataCollection " + anElem.getName());
	                            		}

                        				// With two stars in the target, input element i goes to
                        				// outputIc[index] and its inner element j goes to
                        				// innerOutIc[j]; either one is created when its position
                        				// reaches the collection size.
                        				if (toDataField.lastIndexOf('*') != toDataField.indexOf('*')) {
											if (index >= outputIc.size()) {
												toDataElement = outputIc.createElement(true);
												outputIc.addElement(toDataElement);
											}
											anElem = outputIc.getElementAt(index);                                    
                        					IndexedCollection innerOutIc = (IndexedCollection) ((KeyedCollection) anElem).tryGetElementAt(innerOutIcName);
                        					if(innerOutIc == null) {
	                                			throw new DSEInvalidArgumentException(DSEException.critical
	                                					, innerOutIcName, "Keyed Collection " + anElem.getName() + " does not have an element named " + innerOutIcName);
	                                		}
                        					if (j >= innerOutIc.size()) {
                        						toDataElement = innerOutIc.createElement(true);
                        						innerOutIc.addElement(toDataElement);
                        						anElem = toDataElement;
                        						// The target field is the last segment, after the
                        						// final '*' and its separator.
                        						code = toDataField.substring(toDataField.lastIndexOf('*') + 2, toDataField.length());
                        						toDataElement = toDataElement.tryGetElementAt(code);
                        						if(toDataElement == null) {
                        	            			throw new DSEInvalidArgumentException(DSEException.critical
                        	            					, code, "An element has not been found in the DataCollection " + anElem.getName());
                        	            		}
                        					} else {                    					  
                        						code = toDataField.substring(toDataField.lastIndexOf('*') + 2, toDataField.length());
                        						anElem = innerOutIc.getElementAt(j);
                        						toDataElement = anElem.tryGetElementAt(code);
                        						if(toDataElement == null) {
                        	            			throw new DSEInvalidArgumentException(DSEException.critical
                        	            					, code, "An element has not been found in the DataCollection " + anElem.getName());
                        	            		}
                        					}
                        				} else {                        					
                        					// With one star in the target, every inner j of input
                        					// element i maps onto the same outputIc[index],
                        					// because index only advances after the j loop.
                        					if (index >= outputIc.size()) {
                        						toDataElement = outputIc.createElement(true);
                        						outputIc.addElement(toDataElement);
                        						code = toDataField.substring(toDataField.lastIndexOf('*') + 2, toDataField.length());
                        						anElem = toDataElement;
                        						toDataElement = toDataElement.tryGetElementAt(code);
                        						if(toDataElement == null) {
                        	            			throw new DSEInvalidArgumentException(DSEException.critical
                        	            					, code, "An element has not been found in the DataCollection " + anElem.getName());
                        	            		}
                        					} else {   
	                        					code = toDataField.substring(toDataField.lastIndexOf('*') + 2, toDataField.length());
	                        					anElem = outputIc.getElementAt(index);
	                        					toDataElement = anElem.tryGetElementAt(code);
	                        					if(toDataElement == null) {
	                        						throw new DSEInvalidArgumentException(DSEException.critical
	                        							, code, "An element has not been found in the DataCollection " + anElem.getName());
	                        					}
                        					}
                        				}
                						if(fromDataElement != null) {	
                							mapSingleElements(fromDataElement, toDataElement, converType, byReference);
                						}
                        			}
                        			// index moves once per input element i, not once per inner
                        			// element j.
                        			index ++;
                        		}
                        	} else {                        		
                        		if(innerName != null) {
                        			anElem = inputIc.getElementAt(i);
                            		fromDataElement = anElem.tryGetElementAt(innerName);
                            		if(fromDataElement == null) {
                            			throw new DSEInvalidArgumentException(DSEException.critical
                            					, innerName, "An element has not been found in the DataCollection " + anElem.getName());
                            		}
                        		} else {
                        			// With no field after '*', the whole input element i is the
                        			// source.
                        			fromDataElement = inputIc.getElementAt(i);
                        		}
                        		// On this flat path index starts at 0 or at the current size and
                        		// grows by one per input element, so a newly created element is
                        		// appended exactly at position index.
                        		if (index >= outputIc.size()) {
                        			toDataElement = outputIc.createElement(true);
                        			outputIc.addElement(toDataElement);

                        			// A target ending in '*' (for example "out.*") maps onto the
                        			// whole output element; otherwise it maps onto the named field
                        			// inside it.
                        			if((toDataField.lastIndexOf('*') + 1) != toDataField.length()) {
                            			code = toDataField.substring(toDataField.lastIndexOf('*')+2, toDataField.length());
                            			anElem = toDataElement;
                                        toDataElement = toDataElement.tryGetElementAt(code);
                                        if(toDataElement == null) {
                                			throw new DSEInvalidArgumentException(DSEException.critical
                                					, code, "An element has not been found in the DataCollection " + anElem.getName());
                                		}
                            		}
                        		} else {
                            		if((toDataField.lastIndexOf('*') + 1) == toDataField.length()) {
                            	        toDataElement = outputIc.getElementAt(index);               	        
                            	    } 
                            		else {
                            			code = toDataField.substring(toDataField.lastIndexOf('*') + 2, toDataField.length());
                                		anElem = outputIc.getElementAt(index);
                                        toDataElement = anElem.tryGetElementAt(code);
                                        if(toDataElement == null) {
                                			throw new DSEInvalidArgumentException(DSEException.critical
                                					, code, "An element has not been found in the DataCollection " + anElem.getName());
                                		}
                            		}                                   	           	  
                        		}
                        		
                        		if(fromDataElement != null){
                        			mapSingleElements(fromDataElement, toDataElement, converType, byReference);
                        		}
                        		index ++;	
                        	}
                	    }
                        
					} else if(isICollTo) {//noiCollxiColl
						// A single plain source element is mapped into one output element: at
						// position 0, or after the existing ones when append is T.
						fromDataElement = inputContext.tryGetElementAt(inputIcName);
						if(fromDataElement == null) {
							throw new DSEInvalidArgumentException(DSEException.critical
									, inputIcName, "Keyed collection " + inputIcName + " not found neither in the context " + inputContext.getName() + " nor in its hierarchy.");
						}
						
						if (index >= outputIc.size()) {
        					toDataElement = outputIc.createElement(true);
        					outputIc.addElement(toDataElement);
        					if((toDataField.lastIndexOf('*') + 1) != toDataField.length()) {
                    			code = toDataField.substring(toDataField.lastIndexOf('*')+2, toDataField.length());
                    			anElem = toDataElement;
                                toDataElement = toDataElement.tryGetElementAt(code);
                                if(toDataElement == null) {
                        			throw new DSEInvalidArgumentException(DSEException.critical
                        					, code, "An element has not been found in the DataCollection " + anElem.getName());
                        		}
                    		}
                		} else {
                    		if((toDataField.lastIndexOf('*') + 1) == toDataField.length()) {
                    	        toDataElement = outputIc.getElementAt(index);               	        
                    	    } 
                    		else {
                    			code = toDataField.substring(toDataField.lastIndexOf('*') + 2, toDataField.length());
                        		anElem = outputIc.getElementAt(index);
                                toDataElement = anElem.tryGetElementAt(code);
                                if(toDataElement == null) {
                        			throw new DSEInvalidArgumentException(DSEException.critical
                        					, code, "An element has not been found in the DataCollection " + anElem.getName());
                        		}
                    		}                                   	           	  
                		}
                		
                		if(fromDataElement != null){
                			mapSingleElements(fromDataElement, toDataElement, converType, byReference);
                		}
                		index ++;  
					} else if(isICollFrom){//iCollxnoIcoll	
						// Only element 0 of the input collection is mapped; text after '*' in the
						// source path is not used on this path, and the target is looked up by the
						// whole to path.
						anElem = inputContext.tryGetElementAt(inputIcName);
						if(anElem !=null) {
							fromDataElement = ((IndexedCollection)anElem).tryGetElementAt(0);
							if(fromDataElement == null) {
								throw new DSEInvalidArgumentException(DSEException.critical
										, code, "Indexed collection " + anElem.getName() + " does not have any element at index 0");
							}
							toDataElement = outputContext.tryGetElementAt(outputIcName);
							if(toDataElement == null) {
								// Fallback lookup; a DSEObjectNotFoundException raised here
								// reaches the catch below.
								toDataElement = outputContext.getElementAt(outputIcName);
							}
							mapSingleElements(fromDataElement, toDataElement, converType, byReference);
						}
						else {
							throw new DSEInvalidArgumentException(DSEException.critical
									, inputIcName, "Keyed collection " + inputIcName + " not found neither in the context " + inputContext.getName() + " nor in its hierarchy.");
						}
					}
				}catch(DSEObjectNotFoundException e) {
					// Not-found exceptions from lookups on the indexed paths are rethrown as
					// DSEInvalidArgumentException, keeping the original code and message.
					throw new DSEInvalidArgumentException(DSEException.critical, e.getCode(), e.getMessage());
				}
			} else { //NoICollxNoIColl 
				// Both plain paths are resolved directly; if either is missing, the message names
				// it, and the source is checked first.
				DataElement retElemA = inputContext.tryGetElementAt(fromDataField);
				DataElement retElemB = outputContext.tryGetElementAt(toDataField);
				if (retElemA != null && retElemB != null) {
					mapSingleElements(retElemA, retElemB, converType, byReference);
				} else if (retElemA == null) {
					throw new DSEInvalidArgumentException(DSEException.critical, fromDataField, "Keyed collection " + fromDataField + " not found neither in the context " + inputContext.getName() + " nor in its hierarchy.");
				} else {
					throw new DSEInvalidArgumentException(DSEException.critical, toDataField, "Keyed collection " + toDataField + " not found neither in the context " + outputContext.getName() + " nor in its hierarchy.");
				}
			}
		}
	}

	public void mapContents(Operation inputOperation, Operation outputOperation)
			throws DSEInvalidArgumentException, DSEInvalidClassException, DSEInvalidRequestException {
		// Operation overload: maps between the contexts that the two operations hold.
		mapContents(inputOperation.getContext(), outputOperation.getContext());
	}

	private void mapSingleElements(DataElement fromDataElement, DataElement toDataElement, String converType,
			boolean byReference) throws DSEInvalidArgumentException {
				
		// The resolved type name is passed to the target descriptor's convertFrom.
		if (converType == null)
			converType = "default";
		try {
			// Without a descriptor the target is untyped: only its value is set, and error info,
			// state and parameters are not carried over.
			if (toDataElement.getDescriptor() == null) {
				// By reference, the target receives the same value object that the source returns.
				if (byReference)
					toDataElement.setValue(fromDataElement.getValue());
				else {
					try {
						// Otherwise the value is taken from a clone of the source element; any
						// exception from cloning or reading it becomes
						// DSEInvalidArgumentException.
						toDataElement.setValue(((DataElement) fromDataElement.clone()).getValue());
					} catch (Exception e) {
						throw new DSEInvalidArgumentException(DSEException.critical, toDataElement.toString(),
								"Cannot clone untyped data when using byReference=false. Exception: " + e);
					}
				}
			}

			else {

				// With a descriptor, the source value is converted using the conversion type, the
				// byReference flag and the target's parameters. The target validates the result
				// before storing it.
				Object convertedObject = toDataElement.getDescriptor().convertFrom(fromDataElement.getValue(),
						converType, byReference, null, toDataElement.getParameters());
				toDataElement.setValue(toDataElement.validateObject(convertedObject));

				// Error info and state follow the value, so a target mirrors the source's status
				// after mapping.
				toDataElement.setErrorInfo(fromDataElement.getErrorInfo());
				toDataElement.setState(fromDataElement.getState());
				// Source parameters are merged into the target's: equal keys are overwritten and
				// other target keys kept, and a table of capacity 3 is created when the target has
				// none.
				Hashtable parms = fromDataElement.getParameters();
				if (parms != null) {
					for (Enumeration parmKeys = parms.keys(); parmKeys.hasMoreElements();) {

						Object key = parmKeys.nextElement();
						Object value = parms.get(key);
						Hashtable toParms = toDataElement.getParameters();
						if (toParms == null) {
							toParms = new Hashtable(3);
							toDataElement.setParameters(toParms);
						}
						toParms.put(key, value);
					}
				}

			}
		} catch (DSETypeException te) {
			// Type errors from conversion or validation are rethrown as
			// DSEInvalidArgumentException, keeping the code and message.
			throw new DSEInvalidArgumentException(DSEException.critical,te.getCode(),te.getMessage());
		}
	}
	
	/*
	* Tests whether the qualified name ends with the last segment of fromDataField.
	*/
	@SuppressWarnings("unused")
	private boolean needsToBeMapped(String qualifiedName, String fromDataField) {
		if (qualifiedName.endsWith(fromDataField.substring(fromDataField.lastIndexOf('.') + 1, fromDataField.length()))) {
			return true;
		}
		return false;
	}
}
