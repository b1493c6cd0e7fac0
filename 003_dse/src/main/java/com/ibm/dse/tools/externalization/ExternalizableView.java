/*
 * Contract for windows that edit one Externalizable and show its SGML text. Views form an origin
 * and son chain: a son reports back through sonClosed, while color, font and text refreshes travel
 * along the chain through setTextSGMLColor, setTextSGMLFont and writeExternalizable.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;

public interface ExternalizableView {
	/**
	 * @return com.ibm.dse.base.Externalizable
	 */
	public Externalizable getExternalizable();

	/**
	 * @return com.ibm.dse.tools.externalization.TextSGML
	 */
	public TextSGML getTextSGML();

	/**
	 * @param anExternalizable com.ibm.dse.base.Externalizable
	 */
	public void setExternalizable(Externalizable anExternalizable);

	/**
	 * @param anOrigin com.ibm.dse.tools.externalization.ExternalizableView
	 */
	public void setOrigin(ExternalizableView anOrigin);

	public void setTextSGMLColor();

	public void setTextSGMLFont();

	/**
	 * @param aSon com.ibm.dse.tools.externalization.ExternalizableView
	 */
	public void sonClosed(ExternalizableView aSon);

	public void writeExternalizable();
}
