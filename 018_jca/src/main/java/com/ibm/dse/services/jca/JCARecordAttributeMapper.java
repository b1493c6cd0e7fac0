package com.ibm.dse.services.jca;

import com.ibm.dse.base.Tag;
import com.ibm.dse.base.TagAttribute;

import java.io.IOException;
import java.util.Enumeration;

/**
 * JCARecordAttributeMapper.	
 */
public class JCARecordAttributeMapper extends JCARecordMapper {
private static final String COPYRIGHT =
	"Licensed Materials - Property of Examplesoft "
		+ "Restricted Materials of Examplesoft 5648-D89 "
		+ "(C) Copyright Examplesoft 2003 All Rights Reserved. US Government Users "
		+ "Restricted Rights - Use, duplication or disclosure restricted by "
		+ "GSA ADP Schedule Contract with Examplesoft ";
		
	/**
	 * All five fields come only from tag attributes or the setters below; none is checked or given
	 * a default.
	 */
	private String _dataName;
	private String _javaType;
	private String _containedJavaType;
	private String _formatId;
	private String _encoding;
	
	
	/**
	* Initializes this mapper from the attributes of the XML tag that maps 
	* a JCARecord data or class variable field.	<br/>
	*/ 
	public Object initializeFrom(Tag aTag) throws IOException {
				
    	TagAttribute tagAttribute;
    	
        // Walks every attribute once. A repeated name leaves its last value, unrecognised names
        // are ignored, and a field with no matching attribute keeps its current value, null on a
        // fresh mapper.
        for (Enumeration e = aTag.getAttrList().elements(); e.hasMoreElements();) {
		    tagAttribute = (TagAttribute) e.nextElement();
		    String attributeName = tagAttribute.getName();
	    	// The cast runs before the name is matched, so a non-String value throws
	    	// ClassCastException even for an attribute that would be ignored.
	    	String attributeValue = (String) tagAttribute.getValue();
	    	// Constants sit on the left, so a null attribute name fails every match instead of
	    	// throwing.
	    	if (JCAServiceConstants.DATA_NAME.equals(attributeName)) {
	        	_dataName = attributeValue;
		    } 
	    	else if (JCAServiceConstants.JAVA_TYPE.equals(attributeName)) {
		    	_javaType = attributeValue;
	    	} 
	    	else if (JCAServiceConstants.CHARACTER_ENCODING.equals(attributeName)) {
	        	_encoding = attributeValue;
	    	} 
	    	else if (JCAServiceConstants.CONTAINED_JAVA_TYPE.equals(attributeName)) {
	            _containedJavaType = attributeValue;
	    	} 
	    	else if (JCAServiceConstants.FORMAT_ID.equals(attributeName)) {
	    		_formatId = attributeValue;
	    	}
        }
        // Returns the mapper itself, so the result of initialization is this configured instance.
        return this;
	}
	
	/**
	 * @return Returns the dataName.
	 */
	public String getDataName() {
		return _dataName;
	}

	/**
	 * @param dataName The dataName to set.
	 */
	public void setDataName(String dataName) {
		_dataName = dataName;
	}

	/**
	 * @return Returns the javaType.
	 */
	public String getJavaType() {
		return _javaType;
	}

	/**
	 * @param javaType The javaType to set.
	 */
	public void setJavaType(String javaType) {
		_javaType = javaType;
	}

	/**
	 * @return Returns the formatId.
	 */
	public String getFormatId() {
		return _formatId;
	}

	/**
	 * @param formatId The formatId to set.
	 */
	public void setFormatId(String formatId) {
		_formatId = formatId;
	}

	/**
	 * @return Returns the containedJavaType.
	 */
	public String getContainedJavaType() {
		return _containedJavaType;
	}

	/**
	 * @param containedJavaType The containedJavaType to set.
	 */
	public void setContainedJavaType(String containedJavaType) {
		_containedJavaType = containedJavaType;
	}

	/**
	 * @return Returns the encoding.
	 */
	public String getEncoding() {
		return _encoding;
	}

	/**
	 * @param encoding The encoding to set.
	 */
	public void setEncoding(String encoding) {
		_encoding = encoding;
	}

}
