package com.ibm.dse.gui.jsptags;

import com.ibm.dse.base.DSEException;
import com.ibm.dse.cs.html.DSEJspContextServices;
import com.ibm.dse.cs.html.JspContextServices;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * The base of the framework's JSP tags. It holds the attributes every tag takes
 * (<code>dataName</code>, <code>styleName</code>, <code>custom</code>, the font attributes
 * and <code>name</code>, all "" when not given), the buffer a tag builds its HTML in, the
 * writer of the page, the context services of the request and the resource bundle of
 * the tags.
 */
public abstract class DSETagSupport extends TagSupport {

	/** The name of the request attribute that holds the context services of the request. */
	public static final String CONTEXT_SERVICES = "dse_jspContextServices";
	/** The name of the attribute that holds the resource bundle of the tags. */
	public static final String RESOURCE_BUNDLE = "dse_resourceBundle";

	/** The HTML the tag is building. */
	protected StringBuffer buffer;
	/** The writer of the page. */
	protected JspWriter out;
	/** The name of the data element the tag shows. */
	protected String dataName = "";
	/** The style class of the generated element. */
	protected String styleName = "";
	/** Text added as is inside the generated element. */
	protected String custom = "";
	/** The color of the font. */
	protected String fontColor = "";
	/** The face of the font. */
	protected String fontFace = "";
	/** The size of the font. */
	protected String fontSize = "";
	/** The name of the generated element. */
	protected String name = "";

/**
 * Appends the closing font tag when a font attribute is given.
 */
protected void bufferAppendFontEnd() {
	if (fontColor != "" || fontFace != "" || fontSize != "")
		buffer.append("</font>");
}

/**
 * Appends a font tag with the font attributes that are given, if any.
 */
protected void bufferAppendFontStart() {
	if (fontColor != "" || fontFace != "" || fontSize != "") {
		buffer.append("<font");
		if (fontSize != "")
			buffer.append(" size=\"").append(fontSize).append("\"");
		if (fontFace != "")
			buffer.append(" face=\"").append(fontFace).append("\"");
		if (fontColor != "")
			buffer.append(" color=\"").append(fontColor).append("\"");
		buffer.append(">");
	}
}

/**
 * Returns the context services of the request: the ones kept in the request, or new ones
 * initialized from the request and kept in it.
 */
public JspContextServices getJspContextServices() {
	HttpServletRequest request = (HttpServletRequest) pageContext.getRequest();
	JspContextServices services = (JspContextServices) request.getAttribute(CONTEXT_SERVICES);
	if (services == null) {
		DSEJspContextServices newServices = new DSEJspContextServices();
		try {
			newServices.initialize(request);
		} catch (DSEException e) {
			throw new IllegalStateException("The context services cannot be initialized: " + e);
		}
		request.setAttribute(CONTEXT_SERVICES, newServices);
		services = newServices;
	}
	return services;
}

/**
 * Returns the resource bundle of the tags, found in the page, request, session or
 * application scope, or null.
 */
public ResourceBundle getResourceBundle() {
	return (ResourceBundle) pageContext.findAttribute(RESOURCE_BUNDLE);
}

/**
 * Keeps the writer of the page.
 */
public void setPageContext(PageContext newPageContext) {
	super.setPageContext(newPageContext);
	out = newPageContext.getOut();
}

/**
 * Sets the resource bundle of the tags in the given scope (a PageContext scope).
 */
public void setResourceBundle(ResourceBundle bundle, int scope) {
	pageContext.setAttribute(RESOURCE_BUNDLE, bundle, scope);
}

/**
 * Sets the bundle named by the file, for the locale of the request, as the resource bundle
 * that translates the validation errors of the page.
 */
public void setVEResourceBundle(String file) {
	Locale locale = pageContext.getRequest().getLocale();
	setResourceBundle(ResourceBundle.getBundle(file, locale), PageContext.PAGE_SCOPE);
}

/**
 * Sets the new value of <code>custom</code> for this tag.
 */
public void setCustom(String newCustom) {
	custom = newCustom;
}

/**
 * Sets the new value of <code>dataName</code> for this tag.
 */
public void setDataName(String newDataName) {
	dataName = newDataName;
}

/**
 * Sets the new value of <code>fontColor</code> for this tag.
 */
public void setFontColor(String newFontColor) {
	fontColor = newFontColor;
}

/**
 * Sets the new value of <code>fontFace</code> for this tag.
 */
public void setFontFace(String newFontFace) {
	fontFace = newFontFace;
}

/**
 * Sets the new value of <code>fontSize</code> for this tag.
 */
public void setFontSize(String newFontSize) {
	fontSize = newFontSize;
}

/**
 * Sets the new value of <code>name</code> for this tag.
 */
public void setName(String newName) {
	name = newName;
}

/**
 * Sets the new value of <code>styleName</code> for this tag.
 */
public void setStyleName(String newStyleName) {
	styleName = newStyleName;
}
}
