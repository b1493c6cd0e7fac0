/*
 * Lays bookmarks out in a single row or column and accepts new ones dropped as strings. add places
 * each bookmark one gap past the previous one, tracks the running edge in nextX or nextY, and
 * grows the preferred size to match. remove takes one bookmark out and re-places the rest from
 * zero, so that later adds continue from the right edge. The vector keeps the order that remove
 * relays and that BookmarkArea writes as XML. The initialized flag decides whether add or drop
 * appends to the vector, so each bookmark is recorded once.
 */
package com.ibm.dse.desktop;

import com.ibm.dse.gui.EmbeddedPanel;

import java.awt.Dimension;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JScrollPane;

public class BookmarkAreaBasic extends EmbeddedPanel
	        
	        implements DropTargetListener {
    	
	private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp " +
		"5648-D89 " +
		"(C) Copyright Example Corp. 2000 All Rights Reserved. " +
		"US Government Users Restricted Rights - Use, duplication or disclosure " +
		"restricted by GSA ADP Schedule Contract with Example Corp ";
    
    
    private String name= new String();
    private DropTarget dropTarget=null;         
    /**
     * Bookmarks in placement order; remove re-places them by their index in this list.
     */
    protected java.util.Vector vector=new Vector();
    
    private String type = null;
    
    private ButtonRow BA=null;

    /**
     * Null until setAlignment is called. add and remove call equals on it, so it must be set
     * first.
     */
    private String alignment=null;
    
    /**
     * Gap in pixels before each bookmark along the layout axis, and the fixed offset on the other
     * axis.
     */
    private int hSpace=4;    
    
    private int vSpace=4;        
            
    /**
     * Far edge of the last bookmark in a row. Each add advances it by hSpace plus that bookmark's
     * width.
     */
    private int nextX = 0;    
    
    private int nextY = 0;       

    /**
     * True until the first drop and never set back. While true, add appends to the vector itself;
     * after that, drop does the appending.
     */
    private  boolean initialized=true;

    JScrollPane sp= null;

    private int capacity=0;

    private Dimension dimension=null;
    
    private String iconName="";
    
    /**
     * Size given to each bookmark as it is added; changing it affects only later adds.
     */
    private int bookmarkWidth=70;
    
    private int bookmarkHeight=22;

    
    /**
     * BookmarkAreaBasic constructor; registers this panel as a drop target.
     */

    public BookmarkAreaBasic() {
        super();

        dropTarget= new DropTarget(this, this);
        
    }

    /**
     * Places a Bookmark after the last one, horizontally or vertically
     * depending on the alignment.
     * @param component java.lang.Object
     */

    public void add(Object component) {
        Object ibm=null; 

       // Runs only before any drop: it registers TaskLaunchers and records the bookmark. After a
       // drop, drop records it through setVector instead.
       if(this.initialized)
       {
            if(component instanceof TaskLauncher)
           	{
                Desktop.getDesktop().addTaskInfo((TaskLauncher) component);
           	}   
           	if(component instanceof Bookmark)
           	{
              type=component.getClass().getName();
              this.setVector((Bookmark) component);
           	}         
       }

       if (this.alignment.equals("horizontal") )
       {
  
   		   if(component instanceof Bookmark)
           {
              type=component.getClass().getName();
              Bookmark AB = (Bookmark) component;
             
              if(component instanceof TaskLauncher)
              {
                 Desktop.getDesktop().addTaskInfo((TaskLauncher) component);
              }      
          
              // Worked row with hSpace 4 and bookmarks 70 wide: the first lands at x 4 and nextX
              // becomes 74. The second lands at x 78 and nextX becomes 148, which is the preferred
              // width.
              nextX +=  hSpace;
              AB.setLocation(nextX,vSpace);
              AB.setWidth(this.bookmarkWidth);
              AB.setHeight(this.bookmarkHeight);
              if (!Desktop.getDesktop().getDeveloperTime())
              {
                                                                                 
                 AB.setIconName(this.iconName);

              }                                 
              super.add(AB);
              AB.repaint();
              nextX += AB.getWidth();
              this.setPreferredSize(new Dimension(nextX,AB.getHeight()));
              this.setMaximumSize(new Dimension(nextX,AB.getHeight()));
          
              
   		   }   
       }
       else 
         {
          if(component instanceof Bookmark)
           {
              type=component.getClass().getName();
              Bookmark AB = (Bookmark) component;
             
              if(component instanceof TaskLauncher)
              {
                 Desktop.getDesktop().addTaskInfo((TaskLauncher) component);
              }  

              // Column case, taken for any alignment other than horizontal. With vSpace 4 and
              // height 22, y runs 4, 30 while nextY becomes 26, then 52.
              nextY += vSpace;
              AB.setLocation(hSpace,nextY);
              AB.setWidth(this.bookmarkWidth);
              AB.setHeight(this.bookmarkHeight);
              if (!Desktop.getDesktop().getDeveloperTime())
              {
                                                                                 
                 AB.setIconName(this.iconName);

              }                   
              super.add(AB);
              AB.repaint();
              nextY += AB.getHeight();
              this.setPreferredSize(new Dimension(AB.getWidth(),nextY));
              this.setMaximumSize(new Dimension(AB.getWidth(),nextY));
           }
            
     
         }  
        
    }

    public void dragEnter(DropTargetDragEvent dtde) {

        // Every drag is accepted as a move; the data flavor is checked only on drop.
        dtde.acceptDrag(DnDConstants.ACTION_MOVE);

    }

    public void dragExit(DropTargetEvent dte) {

       
    }

    public void dragOver(DropTargetDragEvent dtde) {

       
    }

    /**
     * Creates a Bookmark from the dropped string and adds it to this area.
     * @param dtde java.awt.dnd.DropTargetDropEvent
     */

    public void drop(DropTargetDropEvent dtde) {
        
                
        try {
        	
        	// Cleared before the transfer is read, so the add below skips its own append and
        	// setVector records the bookmark. The flag stays false even if this drop is rejected.
        	this.initialized=false;                
        	
            Transferable transferable = dtde.getTransferable();
            if (transferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                dtde.acceptDrop(DnDConstants.ACTION_MOVE);

                String s = (String) transferable
                        .getTransferData(DataFlavor.stringFlavor);
                               
            
                                   
                // The dropped text is passed to the Bookmark constructor. The new bookmark is then
                // placed like any added one.
                Bookmark bookmark = new Bookmark(s);

                this.add((Object) bookmark);
                this.setVector(bookmark);
                this.repaint();                                
                

                dtde.getDropTargetContext().dropComplete(true);

            } else {
                dtde.rejectDrop();
            }
        } catch (IOException io) {
            // getTransferData threw before add ran, so nothing was added; the error is printed and
            // the drop rejected.
            io.printStackTrace();

            System.err.println("Exception" + io.getMessage());
            dtde.rejectDrop();
        } catch (UnsupportedFlavorException ufe) {
            ufe.printStackTrace();

            System.err.println("Exception" + ufe.getMessage());
            dtde.rejectDrop();
        }

    }

    public void dropActionChanged(DropTargetDragEvent dtde) {

     
    }
    
    /**
     * Package-private; BookmarkArea reads it for the alignment attribute.
     */
    String getAlignment()
    {
       return this.alignment;
    }

    public int getBookmarkHeight()
    {
       return this.bookmarkHeight;
    }

    public int getBookmarkWidth()
    {
       return this.bookmarkWidth;
    } 
    
    public String getIconName()
    {
       return this.iconName;
    
    }

    public String getName() {
        return name;
    }

    public java.util.Vector getVector() {
        return vector;
    }

    /**
     * Removes a Bookmark and lays out the remaining ones again.
     */
    public void remove(Bookmark component)
    {
        int y=0;
        Bookmark bmark=null;
        // Both edges restart at zero, and the remaining bookmarks are placed again by
        // index. Horizontally, with gap 4 and width 70, x runs 4, 78, 152.
        nextX=0;
        nextY=0;
        super.remove(component);
        vector.remove(component);  
        capacity=vector.size();     

        // The offset multiplies each bookmark's own width by its index, which matches add's layout
        // when all bookmarks share one width. With three left, nextX ends at 222, so the next add
        // lands at 226. If none remain, the loop does nothing and the preferred size keeps its old
        // value.
        for (int x=0; x < capacity; x++)
        {
            bmark=(Bookmark)vector.get(x);
            if (alignment.equals("horizontal") )
            {
                    	 
        		bmark.setBounds( hSpace + (bmark.getWidth() + hSpace)* x , vSpace , bmark.getWidth(), bmark.getHeight());  
        		nextX=nextX + bmark.getWidth() + hSpace;
        		
        		// The preferred size takes its height (row) or width (column) from the removed
        		// bookmark.
        		this.setPreferredSize(new Dimension(nextX,component.getHeight()));  
        		this.setMaximumSize(new Dimension(nextX,component.getHeight()));
            }   
        	 else 
        	 {
        	 	bmark.setBounds(hSpace, vSpace + (bmark.getHeight() + vSpace)* x , bmark.getWidth(), bmark.getHeight());
       		 	nextY += bmark.getHeight() + vSpace; 
       		 	this.setPreferredSize(new Dimension(component.getWidth(),nextY));
       		 	this.setMaximumSize(new Dimension(component.getWidth(),nextY));      		 
        	 }                       
           
        }       
   
         this.repaint(); 


     }
    

    public void setAlignment(Object alig) {
        this.alignment=(String)alig;
    }
     
    public void setBookmarkHeight(Object height)
    {
       // A non-numeric string throws NumberFormatException before assignment, so the old size
       // stays.
       this.bookmarkHeight= new Integer( (String)height);
    }
    
    public void setBookmarkWidth(Object width)
    {
       this.bookmarkWidth= new Integer( (String)width);
    }
    
    public void setHeight(Object h)
    {
       // Sets only the current size; the preferred size that add and remove maintain is left as
       // is.
       this.setSize(this.getWidth(),(new Integer ((String) h)).intValue() );

    }
    
    public void setHSpace(Object horizontal)
    {
       // The new gap applies to later adds and, on the next remove, to every remaining bookmark.
       this.hSpace= new Integer( (String)horizontal);
    }
        
    public void setIconName(Object icon)
    {
        
       // Applied only to bookmarks added later, and only outside developer time.
       this.iconName=(String)icon;
       
    }    
    

    public void setName(Object n) {
       
        this.name = (String) n;                

    }

    /**
     * Appends a Bookmark to the list of bookmarks.
     * @param bookmark com.ibm.dse.desktop.Bookmark
     */

    public void setVector(Bookmark bookmark) {
        // Appends without a duplicate check; add and drop take turns calling it so that each
        // bookmark goes in once.
        vector.addElement(bookmark);
    }
    
    public void setVSpace(Object vertical)
    {
       this.vSpace= new Integer( (String)vertical);
        
    }    

    public void setWidth(Object w)
    {
       this.setSize((new Integer ((String) w)).intValue(),this.getHeight());

    }
    
}
