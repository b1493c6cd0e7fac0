/*
 * Builds a scrollable panel of bookmarks and saves its layout as an XML file. The constructor
 * registers the instance with the Desktop singleton and puts a BookmarkAreaBasic, which does the
 * placement and drag-and-drop, inside a scroll pane. Every setter forwards to that inner panel;
 * setWidth and setHeight also resize this panel. createBMABookmarkId reads the inner panel's
 * alignment, sizes and bookmark list, so bookmarks dropped straight onto the inner panel are
 * written even though they never reach this class's own vector.
 */
package com.ibm.dse.desktop;

import com.ibm.dse.gui.EmbeddedPanel;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

/**
 * The BookmarkArea panel contains one or more Bookmark components placed 
 * in its boundaries.
 */
public class BookmarkArea extends EmbeddedPanel {
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp " +
		"5648-D89 " +
		"(C) Copyright Example Corp. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Example Corp ";
    
    
    /**
     * Inner panel that places bookmarks and holds the list that createBMABookmarkId writes. It is
     * created once in the constructor, and every delegating method relies on it.
     */
    protected BookmarkAreaBasic BAB=null;
    JScrollPane sp= null;
    private String name= new String();  
    protected java.util.Vector vector=new Vector();
    private String type = null;
    
    /**
     * BookmarkArea constructor.
     * The bookmarks are shown inside a JScrollPane.
     */
    

    public BookmarkArea() {
        super();
        Desktop.getDesktop().setBookmarkArea(this);
        BAB=new BookmarkAreaBasic();
        setLayout(new BorderLayout());
        sp = new JScrollPane();
        // The inner panel is the scroll pane's view, so its preferred size decides when scroll
        // bars appear. Each add grows that preferred size.
        sp.setViewportView(BAB);    
        add(sp,BorderLayout.CENTER);
        
    }

    /**
     * Adds a Bookmark to this area; TaskLaunchers are also registered at the Desktop.
     * @param object java.lang.Object
     */

   public void add(Object object) {
        // A TaskLauncher is registered with the Desktop here. A Bookmark is handed to the inner
        // panel, which places it and, until its first drop, also records it in its own list. The
        // Bookmark is also kept in this class's vector. Revalidation lets the scroll pane pick up
        // the grown preferred size.
        if(object instanceof TaskLauncher)
       {
            Desktop.getDesktop().addTaskInfo((TaskLauncher) object);
       }   
       if(object instanceof Bookmark)
       {
         type=object.getClass().getName();
         BAB.add(object);
         vector.addElement(object);
         sp.revalidate();     
       }
       
    }

    /**
     * Strips the package from the tag name and turns the element into an empty element.
     */
    public String convert(String startTag)
    {
        int bias=0;
        Object ibm=null;
        String custom= new String();
        int signature=0;
        // Newlines become spaces, and the last dot before the first space ends the package name.
        // For <com.ibm.dse.desktop.Bookmark name=a>, lastDot is 20 and delete(1,21) leaves
        // <Bookmark name=a>. The slash inserted before the last '>' then gives <Bookmark name=a/>.
        // The tag must contain a space and a '>': otherwise lastIndexOf returns -1 and the delete
        // or insert throws.
        String oneLine=startTag.replace('\n',' ');
        int lastDot =oneLine.lastIndexOf('.',oneLine.indexOf(' '));
        StringBuffer sb=new StringBuffer(oneLine);
        sb.delete(1,lastDot+1);
        sb.insert(sb.toString().lastIndexOf('>'),'/');
        sb.append('\n');
        return sb.toString();

        
    }   
    
     
    /**
     * Writes the configuration of this area and its bookmarks to an XML file.
     */
    public void createBMABookmarkId() {
        Object ibm=null;
        StringBuffer begin = new StringBuffer();
        StringBuffer  ending = new StringBuffer();
        StringBuffer  data = new StringBuffer();
        StringBuffer  aux = new StringBuffer();
        String  valname = "";
        String  valAlignment = "";
        String  valBookmarkHeight = "";
        String  valBookmarkWidth = "";
        String  valWS = "";
        String  valHI = "";
        String  valWO = "";
        String  valHO = "";
        byte[] bytes=new byte[1000];        
        Object obj=null;
        int current=0;
        int prev=0;
        int tfile=0;  
        Bookmark bm = new Bookmark();
        int errorcode=0;
        // The whole document is built in memory in this order: header, a Desktop root sized from
        // the Desktop's original dimensions, this area's element, one empty element per bookmark,
        // then the closing tags.
        StringBuffer xml = new StringBuffer("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n");
        xml.append("<!DOCTYPE Desktop SYSTEM \"desktop.dtd\" >\n");
        int DesktopWO= Desktop.getDesktop().getOriginalWidth(); 
        int DesktopHO= Desktop.getDesktop().getOriginalHeight();
        xml.append("<Desktop width=\"" + DesktopWO + "\"" + " height=\"" + DesktopHO + "\"" + " >" + "\n");
        String className=this.getClass().getName();
        // For "com.ibm.dse.desktop.BookmarkArea" lastDot is 19. After the leading "<", delete(1,21)
        // leaves "<BookmarkArea". A subclass writes its own simple name.
        int lastDot=className.lastIndexOf('.');            
                
        begin.append("<");
        begin.append(this.getClass().getName());
        begin.delete(1,lastDot+2);
                           
        // The end tag is copied from begin before any attributes are appended, so it holds only
        // the element name. Inserting '/' at index 1 turns <BookmarkArea> into </BookmarkArea>.
        ending.append(begin.toString());        
        ending.append(">\n");        
                   
       
        String endTag = ending.insert(1,'/').toString();
        valname =  " name=\"" + this.getName() + "\"";  
        valAlignment =  " alignment=\"" + BAB.getAlignment() + "\"";  
        begin.append(valname);
        valBookmarkHeight =  " bookmarkHeight=\"" + BAB.getBookmarkHeight() + "\"";  
        valBookmarkWidth =  " bookmarkWidth=\"" + BAB.getBookmarkWidth() + "\"";
        begin.append(valBookmarkHeight); 
        begin.append(valBookmarkWidth);                 
        begin.append( valAlignment);          
        begin.append(">\n");                                            

        xml.append(begin.toString());
  
        // The list comes from the inner panel rather than this class's vector, so dropped
        // bookmarks are included. Each bookmark's toString must be a start tag that convert can
        // shorten.
        int limit=BAB.getVector().size();

        for(int m=0;m < limit; m++)
        {
            xml.append(convert(((Bookmark)BAB.getVector().get(m)).toString())); 
        }

        xml.append(endTag);        
        xml.append("</Desktop>");
        try
        {
            bytes=xml.toString().getBytes("ISO-8859-1");
        }
        catch (java.io.UnsupportedEncodingException e)
        {
            bytes=xml.toString().getBytes();
        }
        // The file name depends on the Desktop's bookmark id, so each id gets its own file. It is
        // written in the working directory, where iniXML reads it when no path is set.
        String path= "BMA" + Desktop.getDesktop().getBookmarkId() + ".xml";
        File currentf= new File(path);
        // Close runs in finally even when the write fails. Any IOException from opening, writing
        // or closing is caught and dropped, so the caller gets no sign of whether the file was
        // written.
        try

        {
            FileOutputStream stream= new FileOutputStream(path);
            try
            {
                stream.write(bytes);   
            }
            finally
            {
                stream.close();
            }
  
        }
         catch (IOException e) {
        
        }
    }     

    public String getName() {
        return name;
    }

    public java.util.Vector getVector() {
        return vector;
    }

    /**
     * Method main. This method is called to test the panel.
     * @param args java.lang.String[]
     */
    public static void main(String[] args) {
        try {
            JFrame frame = new JFrame();
            BookmarkArea aBookmarkArea= new BookmarkArea();
            frame.setContentPane(aBookmarkArea);
            frame.setSize(aBookmarkArea.getSize());
            frame.addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    System.exit(0);
                }
            });
            frame.setVisible(true);
        } catch (java.lang.Throwable exception) {
            System.err.println(
                "Exception occurred in main() of com.ibm.dse.gui.EmbeddedPanel");
            exception.printStackTrace(System.out);
        }
    }
    
    public void setAlignment(Object alig)
    {
       // Must be called before the first add, because the inner panel compares the alignment with
       // equals. Only the exact value horizontal gives a row; any other string stacks bookmarks in
       // a column.
       BAB.setAlignment(alig);
    } 
    
    public void setBookmarkHeight(Object bmh)
    {
       BAB.setBookmarkHeight(bmh);
    } 
    
    public void setBookmarkWidth(Object bmw)
    {
       BAB.setBookmarkWidth(bmw);
    }  
    
    public void setHeight(Object h)
    {
       // The argument must be a String holding a decimal integer. It resizes this panel, keeping
       // its width, and the inner panel then resizes itself the same way.
       this.setSize(this.getWidth(),(new Integer( (String) h)).intValue() );
       BAB.setHeight(h); 
       
    } 

    public void setHSpace(Object h)
    {
       BAB.setHSpace(h);  
       
    }

    public void setIconName(Object icon)
    {
       BAB.setIconName(icon);
    }      

    public void setName(Object n) 
    {
        // The stored value becomes the name attribute written by createBMABookmarkId; the inner
        // panel keeps its own copy.
        this.name=(String)n;
        BAB.setName(n);
        
    }
    
    public void setVSpace(Object h)
    {
       BAB.setVSpace(h);
    }  

    public void setWidth(Object w)
    {
      this.setSize((new Integer((String) w)).intValue(),this.getHeight());
      BAB.setWidth(w);
       
    }

}
