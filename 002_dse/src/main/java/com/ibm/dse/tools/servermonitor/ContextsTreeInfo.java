package com.ibm.dse.tools.servermonitor;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DataElement;
import com.ibm.dse.base.DataField;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.KeyedCollection;
import com.ibm.dse.base.Service;
import javax.swing.tree.DefaultMutableTreeNode;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *  The following class provides methods for the Swing Contexts Tree 
 * representation<BR> 
 *  The methods defined are:
 *   <DL> <DT>public static com.ibm.dse.base.KeyedCollection fillData(com.ibm.dse.base.KeyedCollection kColl, Context context) </DT>
 *   <DD>Fills the data from the context to the KeyedCollection representation used for the XML format</DD>
 *   <DT>public DefaultMutableTreeNode getJTree(KeyedCollection kColl)</DT>
 *   <DD>Constructs the Jtree from the KeyedCollection XML </DD>
 *   <DT>public static KeyedCollection getKCollPattern()</DT>
 *   <DD>Sets the pattern for the representation of the XML format of the server information </DD>
 *   </DL>
 * 
 */
public class ContextsTreeInfo {

	private static final String COPYRIGHT =
	"Licensed Materials - Property of Acme 5648-D89 " +
	"(C) Copyright Acme Corp. 2000 All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with Acme Corp ";

/**
 * ContextsTreeInfo constructor comment.
 */
public ContextsTreeInfo() {
	super();
}
/**
 *    fill the tree nodes from the context information
 */
public static KeyedCollection  fillData(KeyedCollection kColl, Context context) {	
	try {	
		IndexedCollection icoll;
		kColl.setValueAt("name", context.getName());
		kColl.setValueAt("summary", context.toString());
		if (context.getKeyedCollection() != null) {
			if ((context.getKeyedCollection().getName()).length() > 0 )
				kColl.setValueAt("data", context.getKeyedCollection().toString());
		}
		if (context.getServices() != null) {   //build the list of services
			icoll = (IndexedCollection)kColl.getElementAt("services");
			Enumeration keys1 = context.getServices().keys();
			while (keys1.hasMoreElements()) {
				String key1 = (String) keys1.nextElement();
				Enumeration keys = ((Hashtable)context.getServices().get(key1)).keys();
				while (keys.hasMoreElements()) {
					String key = (String)keys.nextElement();
					Service service= (Service) ((Hashtable) context.getServices().get(key1)).get(key);
					DataElement de = (DataElement) icoll.getDataElement().clone();
					de.setValue(service.toString());
					icoll.addElement(de);
				}
			}
		}
	
		Vector children = context.getChildren();
		int numChild = children.size();
		
		for (int i=0; i<numChild;i++) {
			KeyedCollection kCollPattern =  ContextsTreeInfo.getKCollPattern();
			icoll = (IndexedCollection)kColl.getElementAt("children");
			icoll.addElement(kCollPattern);
			ContextsTreeInfo.fillData(kCollPattern, (Context)children.elementAt(i));
			
		}
	}
	catch (Exception e) { 
		e.printStackTrace(); 
	}
	return kColl;
}
/**
 *    fill the tree nodes from the context information in the KeyedCollection format
 */
public DefaultMutableTreeNode getJTree(KeyedCollection kColl) 	{
	NodeKeyedCollection nodeKColl = new NodeKeyedCollection(kColl);
	DefaultMutableTreeNode root = new DefaultMutableTreeNode(nodeKColl);
	boolean containChild = true;
	IndexedCollection icoll = null;

	try {	
		icoll = (IndexedCollection) kColl.getElementAt("children");
	} 
	catch (Exception e) {
		containChild = false;
	}


	if (containChild) {
		Vector children = icoll.getElements();

		for (int i=0;i<children.size();i++) {
			DefaultMutableTreeNode child = this.getJTree((KeyedCollection)children.elementAt(i));
			root.add(child);
		}
		return root;

	}
	else 
		return root;
}
/**
 *    Gets the Key collection pattern
 */
public static KeyedCollection getKCollPattern() {
	KeyedCollection kCollPattern = null;
	try {
		kCollPattern = new KeyedCollection();
		kCollPattern.setName("contextsTreeData");
		DataElement de = new DataField();	
		de.setName("name");
		kCollPattern.addElement(de);
		DataElement de1 = new DataField();
		de1.setName("summary");
		kCollPattern.addElement(de1);
		DataElement de2 = new DataField(); 
		de2.setName("data");
		kCollPattern.addElement(de2);
		IndexedCollection icoll = new IndexedCollection();
		icoll.setName("services");
		DataElement de3 = new DataField();
		de3.setName("service");
		icoll.setDataElement(de3);
		kCollPattern.addElement(icoll);
		IndexedCollection iColl2 = new IndexedCollection();
		iColl2.setName("children");
		kCollPattern.addElement(iColl2);
	}
	catch (Exception e) { 
		e.printStackTrace(); 
	}
	return kCollPattern;
}
}
