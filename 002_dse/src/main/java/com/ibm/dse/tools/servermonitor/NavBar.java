/*
 * Navigation applet that reads its colors and arrow images from applet parameters and hands them
 * to MenuNode's shared statics. It places a NavMenu between two hidden scrollbars. The menu is
 * read from menu.txt and talks to the code base's host and port. setSelection does nothing until
 * init has created the menu.
 */
package com.ibm.dse.tools.servermonitor;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.MediaTracker;
import java.awt.Scrollbar;
import java.net.URL;

public class NavBar extends Applet {
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Acme 5648-D89 " +
	"(C) Copyright Acme Corp. 2000 All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with Acme Corp ";

	NavMenu nav;

public void init() {

	String bkcol = getParameter("bkColor");
	Color bkColor = null;

	// Colors are hex RGB, so "FF0000" gives red. A value that is not hex throws
	// NumberFormatException out of init.
	if (bkcol != null)
		bkColor = new Color(Integer.parseInt(bkcol,16));

	if (bkColor == null) bkColor = Color.white;

	setBackground(bkColor);

	String fgcol = getParameter("fgColor");
	Color fgColor = null;

	if (fgcol != null)
		fgColor = new Color(Integer.parseInt(fgcol,16));

	if (fgColor == null) fgColor = Color.black;

	setForeground(fgColor);
	MenuNode.fg = fgColor;

	String roll = getParameter("rolloverColor");
	Color rollColor = null;

	if (roll != null)
		rollColor = new Color(Integer.parseInt(roll,16));

	if (rollColor == null) rollColor = Color.blue;

	MenuNode.roll = rollColor;

	String sel = getParameter("selectionColor");
	Color selColor = null;

	if (sel != null)
		selColor = new Color(Integer.parseInt(sel,16));

	if (selColor == null) selColor = Color.black;

	MenuNode.selection = selColor;

	setLayout(new BorderLayout());

	// Leaf nodes open their pages through this applet's context, so this must be set before any
	// click.
	MenuNode.app = this;
	
	String arrowName = getParameter("arrow");
	if (arrowName == null)
		arrowName = new String("arrow.gif");

	String arrowpName = getParameter("arrowp");
	if (arrowpName == null)
		arrowpName = new String("arrowp.gif");

	MediaTracker m = new MediaTracker(this);
	
	String surl = getDocumentBase().toString();

	// Drops the last path segment, so a page at .../html/nav.html loads its arrows from
	// .../html/../images/. A bad URL falls back to a blank 16 by 15 image.
	surl = surl.substring(0,surl.lastIndexOf("/"));
	
	try { 
          MenuNode.closed = getImage(new URL(surl+"/../images/"),arrowName);
	} catch (Exception e) { 
		MenuNode.closed = createImage(16,15); 
	}
	
	try { 
          MenuNode.expand = getImage(new URL(surl+"/../images/"),arrowpName);
	} catch (Exception ex) { 
		MenuNode.expand = createImage(16,15); 
	}

	m.addImage(MenuNode.expand, 0);
	m.addImage(MenuNode.closed, 1);
	// Blocks until both arrows have loaded or failed, so their sizes are known before the first
	// paint. An interrupt is ignored.
	try { m.waitForAll(); } catch (Exception e) { }

	Scrollbar south = new Scrollbar(Scrollbar.HORIZONTAL);
	south.setVisible(false);
	add("South", south);

	Scrollbar east = new Scrollbar(Scrollbar.VERTICAL);
	east.setVisible(false);
	add("West", east);

	nav = new NavMenu(east,south,getCodeBase().getHost(),getCodeBase().getPort());
	
	add("Center",nav);

	nav.setForeground(fgColor);
	nav.setBackground(bkColor);
	nav.parseFile("menu.txt",this);
}

public void setSelection(String page) {
	if (nav != null) {
	  String base = getCodeBase().toString();
        // Both strings are cut at their last colon: base ":9080/mon/" and page
        // ":9080/mon/html/a.html" give "html/a.html". A page with no colon throws
        // StringIndexOutOfBoundsException.
        base = base.substring(base.lastIndexOf(":"));

	  
     String ref = page.substring(page.lastIndexOf(":"));
     int start = ref.indexOf(base);
     if(start != -1) 
     {
        nav.setSelection(ref.substring(start+base.length()));
     }
  }
}

}
