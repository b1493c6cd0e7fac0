/*
 * Reads an XML file into a tree of workbench tags and registers those tags as rows of a
 * workspace's INSTANCES table. The Xerces DOM parser builds the document, then
 * getTagsVectorFromFile and the recursive getSubTagsFromNode turn each element into a DefaultTag
 * that carries its attributes and child tags, skipping any node that is not an element. doImport
 * passes each top-level tag to InstanceTagUtil, commits the workspace and prints the converter's
 * error messages. The workspace sits in a static field that every instance shares, so it must be
 * set before doImport runs. main is the command-line entry: it connects through a dialog, imports
 * the file named by the first argument, and rolls back on failure.
 */
package com.ibm.dse.tools.workbench.util;

import com.ibm.dse.tools.workbench.base.DefaultTag;
import com.ibm.dse.tools.workbench.base.DefaultTagAttribute;
import com.ibm.dse.tools.workbench.base.InstanceTagUtil;
import com.ibm.dse.tools.workbench.base.InstancesTable;
import com.ibm.dse.tools.workbench.base.Tag;
import com.ibm.dse.tools.workbench.base.TagAttribute;
import com.ibm.dse.tools.workbench.base.WorkbenchLanguage;
import com.ibm.dse.tools.workbench.base.WorkbenchSettings;
import com.ibm.dse.tools.workbench.base.Workspace;
import com.ibm.dse.tools.workbench.gui.ConnectDialog;
import org.apache.xerces.parsers.DOMParser;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ImportFromFile {
    public int pathName;
    /**
     * Decides whether the document's root element becomes a tag itself (true) or only its element
     * children do (false, the default).
     */
    public boolean registerRootTag = false;
    /**
     * Static, so the constructor, setWks and main all overwrite the one workspace that every
     * instance reads.
     */
    private static Workspace wks = null;
    /**
     * Section and key names used to look up localized text through WorkbenchLanguage.getText.
     */
    private static final String SECTION = "Import Utility File Dialog";
    private static final String IMPORT_ERROR = "importError";
    private static final String REGISTERING_MESSAGE = "registeringMessage";
    private static String _DRIVERS = "Drivers";
    private static String _WORKSPACE = "Workspace";    
    private static String _URL = "lastURL";
    private static String _USER = "lastUser";
    private static String _PASSWORD = "lastPwd";
    private static String _DRVNOTFOUND = "drvNotFound";
    private static String _VAGE = "ViewReg";
    private static String _CONTOWKS = "conToWksTitle";
    private static String _WKSNOTFOUND = "wksNotFound";
    public ImportFromFile() {
        super();
    }
    public ImportFromFile(com.ibm.dse.tools.workbench.base.Workspace aWks) {
        ImportFromFile.wks = aWks;
    }
    private static void noOp() {}
    /**
     * Needs wks to be set first, because the table lookup on it is the first use.
     */
    public void doImport(java.lang.String pathName) throws SAXException, IOException {
        try {
            Vector vtags = getTagsVectorFromFile(pathName);
            InstanceTagUtil itu = new InstanceTagUtil();
            itu.setTable( (InstancesTable) wks.getTable("INSTANCES"));
            // Only the last part of the path is used as the group name, so "data/accounts.xml"
            // gives the group "accounts.xml".
            itu.setGroupName(new File(pathName).getName());
            System.out.println(WorkbenchLanguage.getText(SECTION,REGISTERING_MESSAGE)+pathName);
            // Conversion errors are gathered by InstanceTagUtil rather than thrown, so one bad tag
            // does not stop the tags after it.
            for (int i=0; i < vtags.size(); i++)
                itu.convertTagToTableRows((Tag) vtags.elementAt(i));
            // The commit comes before the collected errors are printed, so rows that did convert
            // are saved even when messages follow.
            wks.commit();
            java.util.Vector verror = itu.getErrorMessages();
            int size = verror.size();
            if (size > 0) {
                for (int i = 0; i < size; i++) {
                    System.err.println(verror.elementAt(i));
                }
            }
        } catch (SAXException anError) {
            throw anError;
        } catch (IOException anError) {
            throw anError;
        } catch (Exception anError) {
            System.out.println(anError);
            if (anError instanceof RuntimeException)
                throw (RuntimeException) anError;
        }
    }
    public int getPathName() {
        return pathName;
    }
    /**
     * Builds one DefaultTag for each element child of jpNode and recurses into any element that
     * has children, so the returned array mirrors the element subtree in document order. Text,
     * comment and other node types fall through the switch and are dropped.
     */
    public Tag[] getSubTagsFromNode(Node jpNode) {
        DefaultTag newTag = null;
        Vector vtags = new Vector();
        NodeList childList = jpNode.getChildNodes();
        int childCount = childList.getLength();
        for (int j = 0; j < childCount; j++) {
            int childType = childList.item(j).getNodeType();
            switch (childType) {
                case Node.ELEMENT_NODE :
                    newTag = new DefaultTag();
                    newTag.setName(childList.item(j).getNodeName());
                    Vector vattr = new Vector();
                    // Each attribute becomes a DefaultTagAttribute that keeps the DOM node's name
                    // and string value.
                    NamedNodeMap  nodeMapList = childList.item(j).getAttributes();
                    for (int k = 0; k < nodeMapList.getLength(); k++) {
                        TagAttribute attr = null;
                        attr = new DefaultTagAttribute();
                        Node currentNode = nodeMapList.item(k);
                        attr.setName(currentNode.getNodeName());
                        attr.setValue(currentNode.getNodeValue());
                        vattr.add(attr);
                    }
                    // An element with no attributes still gets an empty array here, never null.
                    TagAttribute[] myAttrList = new TagAttribute[vattr.size()];
                    vattr.copyInto(myAttrList);
                    newTag.setAttrList(myAttrList);
                    // hasChildNodes is also true when the only children are text, and in that case
                    // the recursion returns an empty array.
                    if (childList.item(j).hasChildNodes())
                      newTag.setSubTags(getSubTagsFromNode(childList.item(j)));
                    vtags.add(newTag);
                    break;
             }       
        }
        Tag[] tags = new Tag[vtags.size()];
        vtags.copyInto(tags);
        return tags;
    }
    /**
     * Returns the top-level tags as a Vector of DefaultTag; the attribute and recursion steps
     * repeat those in getSubTagsFromNode, one level higher.
     */
    public Vector getTagsVectorFromFile(java.lang.String pathName) throws SAXException, IOException {
        DefaultTag newTag = null;
        Vector vtags = new Vector();
       
        // Construct an instance of DOMParser.		
        DOMParser parser = new DOMParser ();
        try {
            parser.parse(pathName);
        } catch (SAXException anError) {
            throw anError;
        } catch (IOException anError) {
            throw anError;
        } catch (Exception anError) {
            System.out.println(anError);
        }
        Document docDocument = parser.getDocument();
        // The document node's children hold the root element plus any top-level comments or
        // processing instructions, and only the element case is handled.
        NodeList listNode1 = docDocument.getChildNodes();
        int parentCount = listNode1.getLength();  
        for (int i = 0; i < parentCount; i++) {
            int parentType = listNode1.item(i).getNodeType();
            switch (parentType) {
                case Node.ELEMENT_NODE :
                    NodeList listNode2 = null;
                    // Worked example: for the file <a x="1"><b/><c/></a>, false yields the two
                    // tags b and c, while true yields the single tag a with x="1" and the subtags
                    // b and c.
                    if (isRegisterRootTag())
                        listNode2 = listNode1;
                    else {
                        // the root's children are walked by the inner loop only
                        listNode2 = listNode1.item(i).getChildNodes();
                    }
                    int cnt2 = listNode2.getLength();
                    for (int j = 0; j < cnt2; j++) {
                        int childType = listNode2.item(j).getNodeType();
                        switch (childType) {
                            case Node.ELEMENT_NODE :
                                newTag = new DefaultTag();
                                newTag.setName(listNode2.item(j).getNodeName());
                                Vector vattr = new Vector();
                                NamedNodeMap  nodeMapList = listNode2.item(j).getAttributes();
                                for (int k = 0; k < nodeMapList.getLength(); k++) {
                                    TagAttribute attr = null;
                                    attr = new DefaultTagAttribute();
                                    Node currentNode = nodeMapList.item(k);
                                    attr.setName(currentNode.getNodeName());
                                    attr.setValue(currentNode.getNodeValue());
                                    vattr.add(attr);
                                }
                                TagAttribute[] myAttrList = new TagAttribute[vattr.size()];
                                vattr.copyInto(myAttrList);
                                newTag.setAttrList(myAttrList);
                                if (listNode2.item(j).hasChildNodes())
                                  newTag.setSubTags(getSubTagsFromNode(listNode2.item(j)));
                                vtags.add(newTag);
                                break;
                        }
                       }
            }	
        }
        return vtags;
    }
    public Workspace getWks() {
        return wks;
    }
    public boolean isRegisterRootTag() {
        return registerRootTag;
    }
    /**
     * Takes the XML file path as args[0] and returns at once when no argument is given.
     */
    public static void main(String[] args) {
        try  {
                     if (args.length == 0) {
                        return;
                    }
                    // Connects to a Workspace database.
                      String xmlFile = args[0];
                      wks = null;
                      // Each value in the Drivers settings group is loaded as a class by name; a
                      // class that fails to load is printed and the loop moves on to the next.
                      Hashtable driversTable = WorkbenchSettings.getSettingsGroupValues(_DRIVERS);
                      if (driversTable != null) {
                          Enumeration drivers = driversTable.elements(); 
                          while (drivers.hasMoreElements()) {
                              try {
                                  Class.forName((String) drivers.nextElement());
                              }
                              catch (Exception exc) {
                                  exc.printStackTrace();
                              }
                          }
                      }
                      // Set the database server url and the user name  
                      String serverURL = WorkbenchSettings.getProperty(_WORKSPACE,_URL);
                      String userName = WorkbenchSettings.getProperty(_WORKSPACE,_USER);
                      // Initialize the connect dialog box
                      ConnectDialog _connect = new ConnectDialog();
                      // The dialog is prefilled with the last server URL and user name saved under
                      // the Workspace settings group.
                      _connect.updateView(serverURL, userName);
                      _connect.setTitle(WorkbenchLanguage.getText(_VAGE, _CONTOWKS));
                      _connect.setVisible(true);
                      if (!_connect.accepted()) {
                          System.out.println(WorkbenchLanguage.getText(_VAGE, _WKSNOTFOUND, new String[] {serverURL}));
                      }
                      // The workspace comes from the dialog and is stored in the static field
                      // before the import runs.
                      wks = (Workspace) _connect.getRepository();
                       InstancesTable.setValidationActive(false);
                       // The no-argument constructor leaves the static workspace untouched, so
                       // this instance uses the one the dialog just supplied.
                       ImportFromFile utility = new com.ibm.dse.tools.workbench.util.ImportFromFile();
                       utility.doImport(xmlFile);
                       // doImport has already committed once; this second commit is followed by
                       // disconnect and System.exit(0), which together make up the success path.
                       wks.commit();
                       wks.disconnect();
                       System.exit(0);   
                } catch (Exception exc) {
                       try {
                            // If wks is still null here, this call throws, the inner catch prints
                            // that exception, and the outer exception is printed after it.
                            wks.rollback();
                            wks.disconnect();
                       } catch (Exception innerException) {
                          innerException.printStackTrace();
                       }
                      exc.printStackTrace();   
                   }

    }
    public Tag manageChildNodes(Node childNode) {
        NodeList nodeList = childNode.getChildNodes();
        int nodeListLength = nodeList.getLength();
        for (int i = 0; i < nodeListLength; i++) {
            Node oneNode = nodeList.item(i);
            if (oneNode.getNodeType() == Node.ELEMENT_NODE) {
                manageChildNodes(oneNode);
            }   
        }
        return new DefaultTag();
    }
    public void setPathName(int pathName) {
        this.pathName = pathName;
    }
    /**
     * Must be called before getTagsVectorFromFile or doImport for the root-tag choice to take
     * effect.
     */
    public void setRegisterRootTag(boolean registerRootTag) {
        this.registerRootTag = registerRootTag;
    }
    /**
     * Sets the static field, so the change is seen by every instance and by main.
     */
    public void setWks(com.ibm.dse.tools.workbench.base.Workspace argWks) {
        ImportFromFile.wks = argWks;
    }
}
