/*
 * One entry of a tree-shaped navigation menu painted with AWT: a parent shows an open or closed
 * arrow, and a leaf opens its page. Spacing, the hit-test cursor and the images, colors and applet
 * that NavBar assigns are static, so every node shares them. Whether a parent is open is read from
 * its first child's visible flag, and each toggle sets all children alike. draw and nodeContains
 * step by the same row height, textHeight times lines plus vgap, so a click maps to the row that
 * was drawn.
 */
package com.ibm.dse.tools.servermonitor;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

public class MenuNode {
	private static final String COPYRIGHT =
	"Licensed Materials - Property of Acme 5648-D89 " +
	"(C) Copyright Acme Corp. 2000 All Rights Reserved. " +
	"US Government Users Restricted Rights - Use, duplication or disclosure " +
	"restricted by GSA ADP Schedule Contract with Acme Corp ";

	static Image closed = null;
	static Image expand = null;

	static Color roll = null;
	static Color fg = null;
	static Color selection = null;

	static Applet app = null;

	/**
	 * Running y cursor for nodeContains. It is advanced for each row and never reset here, so the
	 * caller must set it to the menu's top before each hit test.
	 */
	static int currentY;
	static int vgap = 6;
	static int indent = 0;
        int drawX, drawWidth, drawSelWidth;
	
	String label;
	String htmlPage;

	Font font;
	Font selfont;

	boolean visible;
	boolean drawSelected = false;
	boolean currentPage = false;
	Vector children;

	int textHeight;
	int textBaseLine;
	int textSelHeight;
	int textSelBaseLine;

	private String[] lines;
	private int num_lines;
	
public MenuNode(String l, Font f, String page, int t, int b, int dw, 
	Font sf, int targetH, int targetB, int targetW) {
	label = l;
	if (label != null) { // '@' separates the lines of the label
		// For example "Server@Status" gives two lines. Empty tokens are skipped, and a null label
		// leaves zero lines, so nothing is drawn.
		StringTokenizer st = new StringTokenizer(label,"@");
		num_lines = st.countTokens();
		lines = new String[num_lines];
		for (int i=0; i < num_lines; i++) lines[i] = st.nextToken();
	}
	font = f;
	selfont = sf;
	htmlPage = page;

	textHeight = t;
	textSelHeight = targetH;
	textBaseLine = b;
	textSelBaseLine = targetB;
	drawWidth = dw;
	drawSelWidth = targetW;

	visible = false;
	if (indent == 0) indent = 20;
}

public void add(MenuNode n) {
	if (children == null)
		children = new Vector();
	children.addElement(n);
}

public void changeVisibleChildren(NavMenu m) {

	if (children != null) {
		// The first child's flag stands for all children, so an open parent closes and a closed
		// one opens.
		boolean on = true;
		if (((MenuNode)children.elementAt(0)).visible)
			on = false;

		for (int i=0; i < children.size(); i++)
			((MenuNode)children.elementAt(i)).visible = on;
	
	} else if (app != null && htmlPage.length() > 1) {
		// A leaf needs the applet and a page longer than one character. A relative page fails in
		// the URL constructor, and that error is only printed.
		try {
			app.getAppletContext().showDocument(new URL(htmlPage),"Main");
			m.drawCurrentPage(this);
		} catch (Exception e) { e.printStackTrace(); }
	}
}

public Point draw(Graphics g, Point p) {
	// Example: p at (0,10), textHeight 12, vgap 6 and two lines give np (20,28), then 40 after the
	// extra line. p.y itself ends at 34, so the caller's point is changed.
	Point np = new Point(p.x+indent, p.y+textHeight+vgap);
	boolean expanded = false;

	// if we have children, then we need an indent and the expand symbol
	if (children != null) {
	
		if (((MenuNode)children.elementAt(0)).visible) {
			g.drawImage(expand, p.x, p.y, null);
		  expanded = true;
		} else {
			g.drawImage(closed, p.x, p.y, null);
		}
	}

	if (currentPage) {
		g.setColor(selection);
		g.setFont(selfont);
	} else {
		g.setFont(font);
		if (drawSelected) {
			g.setColor(roll);
		}
	}

	for (int i=0; i < num_lines; i++) {
		g.drawString(lines[i],p.x+indent,p.y+textBaseLine);
		p.y = p.y + textHeight;
		drawX = p.x + indent;
	}
	if (drawSelected || currentPage) {
		g.setColor(fg);
		if (currentPage) g.setFont(selfont);
	}

	np.y = np.y + textHeight*(num_lines-1);

	if (expanded)
		np = drawChildren(g,np);

	// Returns to this node's x so the next sibling lines up with it.
	np.x = p.x;

	return np;
}

public Point drawChildren(Graphics g, Point p) {
Point np = new Point(p.x, p.y);

	for (int i=0; i < children.size(); i++) {
		np = ((MenuNode)children.elementAt(i)).draw(g, np);
		np.x = p.x;
	}

	return np;
}


public Vector getChildren() {
	return children;
}


public MenuNode nodeContains(int y) {

	// Uses the same row height draw advances by; one line of height 12 with vgap 6 covers y 0 to
	// 17.
	if (currentY <= y && y < currentY + textHeight*num_lines + vgap) 
		return this;

	currentY += textHeight*num_lines + vgap;

	if (children == null)
		return null;

	if (((MenuNode)children.elementAt(0)).visible) {
		for (int i=0; i < children.size(); i++) {
			MenuNode n = ((MenuNode)children.elementAt(i)).nodeContains(y);
			if (n != null) return n;
		}
		return null;
	} else {
		return null;
	}

}

public void setCurrentPage(boolean b) { currentPage = b; }

public boolean setSelection(NavMenu m, String page) {

	// Searches depth first, collapsed branches included, and the first node whose page matches
	// becomes the current page.
	if (htmlPage.equals(page)) {
	  m.drawCurrentPage(this);
		return true;
	}
	
	if (children == null) return false;

	for (int i=0; i < children.size(); i++) {
		boolean b = ((MenuNode)children.elementAt(i)).setSelection(m,page);
		if (b) {
			return true;
		}
	}

	return false;
}

}
