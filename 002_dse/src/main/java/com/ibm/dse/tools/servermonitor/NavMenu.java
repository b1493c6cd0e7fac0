/*
 * Builds and draws a collapsible navigation tree on an AWT component. parseFile reads a layout
 * file that sits next to the applet's document, registers fonts through parseFontDef and hangs
 * MenuNode entries under the parent their indent number selects. Special tags call the
 * get...FilesList methods, which ask monitor servlets on m_host:m_port for path lists and turn
 * them into folder and file nodes. paint draws the top-level nodes into an off-screen buffer,
 * shifted by the vertical scrollbar, copies the buffer to the screen and resizes the scrollbar to
 * the drawn height. The mouse handlers use nodeContains to map the pointer to a node, then
 * highlight or expand it and repaint through the cached Graphics g.
 */
package com.ibm.dse.tools.servermonitor;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

/**  
 * The NavMenu renders the treeview of the navigation menu,
 * including the lists of files on the client or server.
 *
 * @see java.awt.Component
 */


public class NavMenu extends Component implements MouseListener, MouseMotionListener, AdjustmentListener
{
	private static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor "
	+"5648-D89 (C) Copyright Sample Vendor 2000 All Rights Reserved. "
	+"US Government Users Restricted Rights - Use, duplication or disclosure "
	+"restricted by GSA ADP Schedule Contract with Sample Vendor ";
	/**
	 * Sentinel node with no text; its children are the top-level entries. lastMouseMove and
	 * lastCurrentPage point at it to mean "nothing marked".
	 */
	MenuNode root;
	MenuNode lastMouseMove;
	MenuNode lastCurrentPage;
	/**
	 * Graphics made from the first non-null paint argument and reused by the handlers that repaint
	 * on their own; it stays null until paint has run once, and paint(null) returns at once.
	 */
	protected Graphics g;
	/**
	 * pad draws into buffer; paint drops both, together with g, when the component's size changes.
	 */
	protected Graphics pad;
	/**
	 * Clip rectangle of g when it was created; paint compares against it to spot a resize.
	 */
	protected Rectangle gThisBounds;
	protected Image buffer;
	/**
	 * Width 200 and the tree height from the last paint; it starts at 0x0.
	 */
	protected Dimension minimumSize;
	Scrollbar vert;
	Scrollbar horz;
	/**
	 * Host and port go into every servlet URL and replace '@' in the links of the layout file.
	 */
	String m_host = "";
	int m_port = 80;

	/**
	 * This constructor leaves both scrollbars null and the host empty.
	 */
	public NavMenu()
	{
		root = new MenuNode(null, null, null,  0, 0, 0, null,  0, 0, 0);
		lastMouseMove = root;
		lastCurrentPage = root;
		minimumSize = new Dimension(0, 0);
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
	}
	public NavMenu(Scrollbar vert, Scrollbar horz)
	{
		root = new MenuNode(null, null, null,  0, 0, 0, null,  0, 0, 0);
		lastMouseMove = root;
		lastCurrentPage = root;
		minimumSize = new Dimension(0, 0);
		this.vert = vert;
		this.horz = horz;
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		// Scrollbar moves reach adjustmentValueChanged, which redraws at the new offset.
		this.vert.addAdjustmentListener(this);
		this.horz.addAdjustmentListener(this);
	}
	public NavMenu(Scrollbar vert, Scrollbar horz, String host, int port)
	{
		root = new MenuNode(null, null, null,  0, 0, 0, null,  0, 0, 0);
		lastMouseMove = root;
		lastCurrentPage = root;
		minimumSize = new Dimension(0, 0);
		this.vert = vert;
		this.horz = horz;
		this.addMouseListener(this);
		this.addMouseMotionListener(this);
		this.vert.addAdjustmentListener(this);
		this.horz.addAdjustmentListener(this);
		m_host = host;
		m_port = port;
	}
	/**
	 * Puts a deserialization filter on the stream that accepts only Vector, String and Object and
	 * rejects every other class, so readObject throws on any other type in a reply. It must be
	 * applied before the first readObject.
	 */
	private static ObjectInputStream restrictTypes(ObjectInputStream ois)
	{
		ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.util.Vector;java.lang.String;java.lang.Object;!*"));
		return ois;
	}
	public void adjustmentValueChanged(AdjustmentEvent e)
	{
		// Uses the cached g; before the first paint g is null and nothing is drawn.
		paint(g);
	}
	public void drawCurrentPage(MenuNode node)
	{
		// Only one node carries the current-page mark; the old one is cleared before the new one
		// is set.
		if (lastCurrentPage != node)
		{
			lastCurrentPage.setCurrentPage(false);
			node.setCurrentPage(true);
			lastCurrentPage = node;
			paint(g);
		}
	}
	/**
	 * Posts an empty object array to the servlet, reads back a Vector of path strings and groups
	 * consecutive entries that share a directory under one folder node. For example, "a\b\x",
	 * "a\b\y" and "a\c\z" give folder "a\b" with x and y, then folder "a\c" with z. Entries are
	 * grouped only when they are adjacent. Each node gets its width in both the plain and the bold
	 * font.
	 */
	public void getClientFilesList(MenuNode menu_parent, Font f, int hgt, int hgt_base, Font fBold, int hgt_bold, int hgt_base_bold)
	{
		MenuNode menu_node = null;
		String serv_url;
		String full_name, file_name, file_path, file_temp, base_loc;
		int pathl;
		Vector response_vector;
		try
		{
			serv_url = "http://"+m_host+":"+new Integer(m_port).toString()+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?clientFilesList";
			ObjectInputStream ois = restrictTypes(ServletWriter.postObjects(new URL(serv_url), new Serializable[]{}));
			// The stream is closed even when the read or the cast fails.
			try { response_vector = (Vector)ois.readObject(); }
			finally { ois.close(); }
			FontMetrics fm  = getFontMetrics(f);
			FontMetrics fmBold = getFontMetrics(fBold);
			base_loc = "http://"+m_host+":"+new Integer(m_port).toString()+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?op=getFile&edit=true&name=";
			file_temp = "";
			for (int kk=0; kk<response_vector.size(); kk++)
			{
				full_name = (String)response_vector.elementAt(kk);
				// A backslash wins whenever one is present, so "C:\d/f" splits at the backslash
				// into "C:" and "d/f".
				if (full_name.indexOf("\\") != -1)
					pathl = full_name.lastIndexOf('\\');
				else
					pathl = full_name.lastIndexOf('/');
				file_name = full_name.substring(pathl+1);
				file_path = full_name.substring(0, pathl);
				// A new folder node starts only when the directory differs from the previous
				// entry's.
				if (!file_path.equals(file_temp))
				{
					file_temp = file_path;
					menu_node = new MenuNode(file_path, f, null, hgt, hgt_base, fm.stringWidth(file_path), fBold, hgt_bold, hgt_base_bold, fmBold.stringWidth(file_path) );
					menu_parent.add(menu_node);
				}
				// The leaf's link is base_loc followed by the full path, so opening it requests
				// that file.
				menu_node.add(new MenuNode(file_name, f, base_loc+full_name, hgt, hgt_base, fm.stringWidth(file_name), fBold, hgt_bold, hgt_base_bold, fmBold.stringWidth(file_name) ));
			}
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	/**
	 * First asks for the server state and lists files only when the reply is exactly "Server
	 * running...". If the list reply cannot be read as a Vector, a single "http references" node
	 * linking to the getHttpRefs operation is added instead. Any failure before that point is
	 * printed, and nothing is added.
	 */
	public void getServerFilesList(MenuNode menu_parent, Font f, int hgt, int hgt_base, Font fBold, int hgt_bold, int hgt_base_bold)
	{
		String response;
		String serv_url;
		int pathl;
		String file_name, file_path, file_temp, base_loc;
		Vector response_vector = null;
		MenuNode menu_node = null;
		String full_name;
		try
		{
			serv_url = "http://"+m_host+":"+new Integer(m_port).toString()+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletLow?getState";
			ObjectInputStream ois = restrictTypes(ServletWriter.postObjects(new URL(serv_url), new Serializable[]{}));
			try { response = (String)ois.readObject(); }
			finally { ois.close(); }
			// Any other state string adds no nodes at all.
			if (response.equals("Server running...")) 
			{
				serv_url = "http://"+m_host+":"+new Integer(m_port).toString()+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?serverFilesList";
				ois = restrictTypes(ServletWriter.postObjects(new URL(serv_url), new Serializable[]{}));
				// Set to false when the second reply fails to deserialize; this flag selects the
				// fallback node below.
				boolean doing_java = true;
				try 
				{
					response_vector = (Vector)ois.readObject();
				}
				catch (Exception e)
				{
					doing_java = false;
				}
				ois.close();
 		  
				FontMetrics fm  = getFontMetrics(f);
	 			FontMetrics fmBold = getFontMetrics(fBold);
				if (doing_java == true)
				{
					base_loc = "http://"+m_host+":"+new Integer(m_port).toString()+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?op=getFile&edit=true&name=";
					file_temp = "";
					for (int kk=0; kk<response_vector.size(); kk++)
					{
						full_name = (String)response_vector.elementAt(kk);
						// Here a forward slash is tried first and a backslash only when there is
						// no slash, unlike the client and traces lists.
						pathl = full_name.lastIndexOf("/");
						if (pathl == -1)
							pathl = full_name.lastIndexOf("\\");
						file_name = full_name.substring(pathl+1);
						file_path = full_name.substring(0, pathl);
						if (!file_path.equals(file_temp))
						{
							file_temp = file_path;
							menu_node = new MenuNode(file_path, f, null, hgt, hgt_base, fm.stringWidth(file_path), fBold, hgt_bold, hgt_base_bold, fmBold.stringWidth(file_path) );
							menu_parent.add(menu_node);
						}
						menu_node.add(new MenuNode(file_name, f, base_loc+full_name, hgt, hgt_base, fm.stringWidth(file_name), fBold, hgt_bold, hgt_base_bold, fmBold.stringWidth(file_name) ));
					}
				}
				else
					menu_parent.add(new MenuNode("http references", f, "http://"+m_host+":"+new Integer(m_port).toString()+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?op=getHttpRefs", hgt, hgt_base, fm.stringWidth("http references"), fBold, hgt_bold, hgt_base_bold, fmBold.stringWidth("http references") ));
			}
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	/**
	 * Follows the same state check and fallback as getServerFilesList, but takes the list from the
	 * Low servlet. The fallback link still points at the High servlet's getHttpRefs.
	 */
	public void getTracesFilesList(MenuNode menu_parent, Font f, int hgt, int hgt_base, Font fBold, int hgt_bold, int hgt_base_bold)
	{
		String response;
		String serv_url;
		int pathl;
		String file_name, file_path, file_temp, base_loc;
		Vector response_vector = null;
		MenuNode menu_node = null;
		String full_name;
		try
		{
			serv_url = "http://"+m_host+":"+new Integer(m_port).toString()+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletLow?getState";
			ObjectInputStream ois = restrictTypes(ServletWriter.postObjects(new URL(serv_url), new Serializable[]{}));
			try { response = (String)ois.readObject(); }
			finally { ois.close(); }
			if (response.equals("Server running...")) 
			{
				serv_url = "http://"+m_host+":"+new Integer(m_port).toString()+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletLow?tracesFilesList";
				ois = restrictTypes(ServletWriter.postObjects(new URL(serv_url), new Serializable[]{}));
				boolean doing_java = true;
				try 
				{ 
					response_vector = (Vector)ois.readObject(); 
				}
				catch (Exception e)
				{
					doing_java = false;
				}
				ois.close();
 		  
				FontMetrics fm  = getFontMetrics(f);
				FontMetrics fmBold = getFontMetrics(fBold);
				if (doing_java == true)
				{
					// Trace files are requested with edit=false, while server and client files use
					// edit=true.
					base_loc = "http://"+m_host+":"+new Integer(m_port).toString()+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletLow?op=getFile&edit=false&name=";
					file_temp = "";
					for (int kk=0; kk<response_vector.size(); kk++)
					{
						full_name = (String)response_vector.elementAt(kk);
						if (full_name.indexOf("\\") != -1)
							pathl = full_name.lastIndexOf('\\');
						else
							pathl = full_name.lastIndexOf('/');
						file_name = full_name.substring(pathl+1);
						file_path = full_name.substring(0, pathl);
						if (!file_path.equals(file_temp))
						{
							file_temp = file_path;
							menu_node = new MenuNode(file_path, f, null, hgt, hgt_base, fm.stringWidth(file_path), fBold, hgt_bold, hgt_base_bold, fmBold.stringWidth(file_path) );
							menu_parent.add(menu_node);
						}
						menu_node.add(new MenuNode(file_name, f, base_loc+full_name, hgt, hgt_base, fm.stringWidth(file_name), fBold, hgt_bold, hgt_base_bold, fmBold.stringWidth(file_name) ));
					}
				}
				else
				{
					menu_parent.add(new MenuNode("http references", f, "http://"+m_host+":"+new Integer(m_port).toString()+"/servlet/com.ibm.dse.tools.servermonitor.ServerMonitorServletHigh?op=getHttpRefs", hgt, hgt_base, fm.stringWidth("http references"), fBold, hgt_bold, hgt_base_bold, fmBold.stringWidth("http references") ));
				}
			}
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	public void mouseClicked(MouseEvent e){}
	public void mouseDragged(MouseEvent e){}
	public void mouseEntered(MouseEvent e){}
	/**
	 * Clears the hover mark when the pointer leaves, and repaints only if something was marked.
	 */
	public void mouseExited(MouseEvent e)
	{
		if (lastMouseMove != root)
		{
			lastMouseMove.drawSelected = false;
			lastMouseMove = root;
			paint(g);
		}
	}
	/**
	 * Converts the pointer's y into tree coordinates by adding the scroll offset. A node is
	 * hovered only while x lies within its text span: with drawX 20 and drawWidth 60, x from 20 to
	 * 80 counts. When no row lies at that y, the mark and the cursor stay as they were.
	 */
	public void mouseMoved(MouseEvent e)
	{
		int yy = e.getY();
		if (vert.isVisible() == true)
			yy += vert.getValue(); 
		MenuNode temp = nodeContains(yy);
		if (temp != null)
		{
			// On the right row but outside the text, the mark is cleared and the default cursor
			// comes back.
			if (temp.drawX <= e.getX() && e.getX() <= temp.drawX+temp.drawWidth)
			{
				if (lastMouseMove != temp)
				{
					lastMouseMove.drawSelected = false;
					temp.drawSelected = true;
					setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
					lastMouseMove = temp;
					paint(g);
				}
			}
			else if (lastMouseMove != root)
			{
				lastMouseMove.drawSelected = false;
				lastMouseMove = root;
				setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
				paint(g);
			}
		}
	}
	/**
	 * Toggles a node's children when its text is pressed. For nodes that have children, the hit
	 * area reaches MenuNode.indent pixels further left. With drawX 20, indent 10 and width 60, a
	 * parent accepts x from 10 to 80 and a leaf accepts x from 20 to 80.
	 */
	public void mousePressed(MouseEvent e)
	{
		int yy = e.getY();
		if (vert.isVisible() == true)
			yy += vert.getValue();
		MenuNode temp = nodeContains(yy);
		if (temp != null)
		{
			if (e.getX() <= temp.drawX+temp.drawWidth && 
					( (temp.children == null && temp.drawX <= e.getX()) || (temp.children != null && temp.drawX-MenuNode.indent <= e.getX()) ) ) 
			{
				temp.changeVisibleChildren(this);
				paint(g);
			}
		}
	}
	public void mouseReleased(MouseEvent e){}
	/**
	 * Resets the shared static MenuNode.currentY to 0 so each search starts from the top of the
	 * tree. It returns the first match found among the top-level subtrees, or null.
	 */
	public MenuNode nodeContains(int pos)
	{
		MenuNode ret = null;
		MenuNode.currentY = 0;
		for (int kk=0; kk<root.children.size(); kk++)
		{
			ret = ((MenuNode)root.children.elementAt(kk)).nodeContains(pos);
			if (ret != null)
				break;
		}
		return ret;
	}
	public void paint(Graphics ograph)
	{
		if (ograph == null)
			return;
		// On the first call, keeps a copy of the Graphics and its clip as the baseline for later
		// size checks.
		if (g == null)
		{
			g = ograph.create();
			gThisBounds = g.getClipBounds();
		}
		if (buffer == null)
		{
			// The buffer is sized to the component as it is at this moment; a resize rebuilds it
			// below.
			buffer = createImage(getSize().width,getSize().height);
			pad = buffer.getGraphics();
		}
		Rectangle max = ograph.getClipBounds();
		// A clip that differs from the baseline only forces a rebuild if the component's size also
		// changed. In that case g, pad and buffer are dropped and a repaint is requested, so the
		// next paint recreates them at the new size. A partial repaint at the same size draws
		// normally.
		if (!max.equals(gThisBounds))
		{
			Dimension newSize = this.getSize();
			if ((gThisBounds.width != newSize.width)||(gThisBounds.height != newSize.height))
			{
				g = null;
				pad = null;
				buffer = null;
				super.repaint();
				return;
			}
		}
		// The whole buffer is cleared to the background before drawing, so earlier highlights do
		// not linger.
		pad.setColor(getBackground());
		pad.fillRect(0, 0, buffer.getWidth(null), buffer.getHeight(null));
		pad.setColor(getForeground());
   
		Point startPoint = new Point();
		// Starting above the top by the scroll offset hides rows that are scrolled off. With an
		// offset of 45, the first node is drawn at y = -45.
		if (vert.isVisible() == true)
			startPoint.y -= vert.getValue();
		for (int kk=0; kk<root.children.size(); kk++)
		{
			// draw returns where the next node begins; x is reset so each top-level node starts at
			// the left edge.
			startPoint = ((MenuNode)root.children.elementAt(kk)).draw(pad, startPoint);
			startPoint.x = 0;
		}
		// Adding the offset back gives the full tree height whatever the scroll position.
		if (vert.isVisible() == true)
			startPoint.y += vert.getValue();
		ograph.drawImage(buffer, 0, 0, null);
		minimumSize = new Dimension(200, startPoint.y); 

		// Update the vertical scrollbar
		Dimension tempD = getParent().getSize();
 
		// When the tree is taller than the parent, the parent height is the visible amount and the
		// tree height is the maximum. With a tree of 600 and a parent of 400 this is
		// setValues(val, 400, 0, 600).
		if (minimumSize.height > tempD.height)
		{
			int val = vert.getValue();
			if (val > minimumSize.height)
				val = minimumSize.height;
			vert.setValues(val, tempD.height, 0, minimumSize.height);
			// A page step is the parent height minus one unit, but never less than one unit: 400 -
			// 15 = 385.
			vert.setBlockIncrement(Math.max(tempD.height-vert.getUnitIncrement(), vert.getUnitIncrement()));
			vert.setVisible(true);   
			vert.invalidate();

			getParent().validate();
		}
		else
		{
			// When everything fits, the scrollbar is hidden and reset to the top.
			vert.setVisible(false);
			vert.invalidate();
			getParent().validate();
			vert.setValue(0);
		}
	}
	/**
	 * Resolves file_name against the directory of the applet's document and reads it line by line.
	 * "<F...=face, size, style>" defines a font. "<#serverFiles#N>", "<#clientFiles#N>" and
	 * "<#tracesFiles#N>" insert file lists at level N. "<indent>text<font><link>" adds one node.
	 * Exceptions are printed, and they end parsing.
	 */
	public void parseFile(String file_name, Applet app)
	{
		String fontToIndex = null;
		Font tempFont = null;
		Hashtable fontIndex = new Hashtable();

		try
		{
			String theURL = app.getDocumentBase().toString();
			// Drops the document's own name so the layout file is looked up beside it.
			theURL = theURL.substring(0, theURL.lastIndexOf("/"));
			URL url = new URL(theURL+"/"+file_name);
			BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
			try {
 
			String thisLine = null;
			String indent = null, text = null, link = null;
			int indentL, openBracket, closeBracket, openBracket2, closeBracket2;
			int openBracket3, closeBracket3;
    
			try { thisLine = br.readLine(); }
			catch (Exception e) 
			{ 
				e.printStackTrace();
				return;
			}
			// Holds only root; an indent of N walks N-1 levels down, each time through the last
			// child.
			Vector tempVector = new Vector();
			tempVector.addElement(root);

			while (thisLine != null)
			{
				indent = text = link = null;
				// Lines without '<' are skipped.
				openBracket = thisLine.indexOf('<');
				// Skip lines without an open bracket
				if (openBracket == -1)
				{
					try { thisLine = br.readLine(); } 
					catch (Exception e)
					{
						e.printStackTrace();
						return;
					}
					continue;
				}
				// If the tag starts with F then it defines a font name
				if (thisLine.charAt(openBracket+1) == 'F')
				{
					// The '=' is searched from the start of the line, and the font's key is the
					// text between '<' and '=', including the leading F.
					closeBracket = thisLine.indexOf('=');
					if (closeBracket != -1)
						parseFontDef(thisLine, closeBracket, thisLine.substring(openBracket+1, closeBracket).trim(), fontIndex);
					else
						System.out.println("font definition without an equal sign");
				}
				// If the tag starts with # then it's a call to read a file list from the server
				else if (thisLine.charAt(openBracket+1) == '#')
				{
					// The 13-character tag is compared directly; the character after it is the
					// level. A line shorter than the tag throws, and the outer catch ends parsing.
					if ( thisLine.substring(openBracket+1, openBracket+14).equals("#serverFiles#") )
					{
						indentL = Character.getNumericValue(thisLine.charAt(openBracket+14));
						closeBracket = thisLine.indexOf('>');
						if (closeBracket != -1)
						{ 
							// Uses the font named by the most recent node line. Before any node
							// line the key is null, Hashtable.get throws and parsing stops.
							tempFont = (Font)fontIndex.get(fontToIndex);
 
							FontMetrics fm = getFontMetrics(tempFont);
							int hgt = fm.getHeight();
							int hgt_base = fm.getAscent();
							// Only the first font measured sets the scroll steps, while the unit
							// is still AWT's default of 1. A height of 15 gives a unit of 15 and a
							// block of 45.
							if (vert.getUnitIncrement() == 1)
							{
								vert.setUnitIncrement(hgt);
								vert.setBlockIncrement(hgt*3);
							}
 
							Font tempFontBold = (Font)fontIndex.get(fontToIndex+"bold");
 
							FontMetrics fmBold = getFontMetrics(tempFontBold);
							int hgt_bold = fmBold.getHeight();  
							int hgt_base_bold = fmBold.getAscent();
							// Level 3 moves from root to its last child's children, then to that
							// node's last child's children. The last node there becomes the
							// parent. A level below 2 attaches to root.
							Vector tParent = (Vector)tempVector.clone();
							while (indentL > 1)
							{
								tParent = ((MenuNode)tParent.lastElement()).getChildren();
								indentL--;
							}
							getServerFilesList(((MenuNode)tParent.lastElement()), tempFont, hgt, hgt_base, tempFontBold, hgt_bold, hgt_base_bold);
						}
					}
					else if ( thisLine.substring(openBracket+1, openBracket+14).equals("#clientFiles#") )
					{
						indentL = Character.getNumericValue(thisLine.charAt(openBracket+14));
						closeBracket = thisLine.indexOf('>');
						if (closeBracket != -1)
						{ 
							tempFont = (Font)fontIndex.get(fontToIndex);
 
							FontMetrics fm = getFontMetrics(tempFont);
							int hgt = fm.getHeight();
							int hgt_base = fm.getAscent();
							if (vert.getUnitIncrement() == 1)
							{
								vert.setUnitIncrement(hgt);
								vert.setBlockIncrement(hgt*3);
							}
 
							Font tempFontBold = (Font)fontIndex.get(fontToIndex+"bold");
 
							FontMetrics fmBold = getFontMetrics(tempFontBold);
							int hgt_bold = fmBold.getHeight();  
							int hgt_base_bold = fmBold.getAscent();
							Vector tParent = (Vector)tempVector.clone();
							while (indentL > 1)
							{
								tParent = ((MenuNode)tParent.lastElement()).getChildren();
								indentL--;
							}
							getClientFilesList(((MenuNode)tParent.lastElement()), tempFont, hgt, hgt_base, tempFontBold, hgt_bold, hgt_base_bold);
						}
					}
					else if ( thisLine.substring(openBracket+1, openBracket+14).equals("#tracesFiles#") )
					{
						indentL = Character.getNumericValue(thisLine.charAt(openBracket+14));
						closeBracket = thisLine.indexOf('>');
						if (closeBracket != -1)
						{ 
							tempFont = (Font)fontIndex.get(fontToIndex);
 
							FontMetrics fm = getFontMetrics(tempFont);
							int hgt = fm.getHeight();
							int hgt_base = fm.getAscent();
							if (vert.getUnitIncrement() == 1)
							{
								vert.setUnitIncrement(hgt);
								vert.setBlockIncrement(hgt*3);
							}
 
							Font tempFontBold = (Font)fontIndex.get(fontToIndex+"bold");
 
							FontMetrics fmBold = getFontMetrics(tempFontBold);
							int hgt_bold = fmBold.getHeight();  
							int hgt_base_bold = fmBold.getAscent();
							Vector tParent = (Vector)tempVector.clone();
							while (indentL > 1)
							{
								tParent = ((MenuNode)tParent.lastElement()).getChildren();
								indentL--;
							}
							getTracesFilesList(((MenuNode)tParent.lastElement()), tempFont, hgt, hgt_base, tempFontBold, hgt_bold, hgt_base_bold);
						}
					}
				}
				// Otherwise we're looking at a File Node to draw, example:
				// <1>New File<heading><http://@/HTML/NewFile.html>
				else
				{
					// Node line: the text between the first '<' and the next '>' is the indent
					// number.
					closeBracket = thisLine.indexOf('>', openBracket+1);
					if (closeBracket != -1)
					{
						indent = thisLine.substring(openBracket+1, closeBracket).trim();
						openBracket2 = thisLine.indexOf('<', closeBracket+1);
						if (openBracket2 != -1)
						{
							// The text is kept untrimmed, so surrounding spaces count in its
							// width.
							text = thisLine.substring(closeBracket+1, openBracket2);
							closeBracket2 = thisLine.indexOf('>', openBracket2+1);
							if (closeBracket2 != -1)
							{   
								// Remembered for later file-list tags, which reuse this font.
								fontToIndex = thisLine.substring(openBracket2+1, closeBracket2).trim();
								// Without a third tag the link stays empty.
								link = new String();
 
								openBracket3 = thisLine.indexOf('<', closeBracket2+1);
								if (openBracket3 != -1)
								{
									closeBracket3 = thisLine.indexOf('>', openBracket3+1);
									if (closeBracket3 != -1)
										link = thisLine.substring(openBracket3+1, closeBracket3);
									link = link.trim();
									// The link tag should be in this format:
									// "http://@/servletserver/ServerMonitorServlet"
									// And we change it to this:
									// http://host:port/servletserver/ServerMonitorServlet
									int port_at = link.indexOf("@");
									if (port_at != -1)
									{
										String newPort = link.substring(0, port_at);
										newPort += m_host+":"+(new Integer(m_port).toString());
										link = newPort + link.substring(port_at+1);
									}
								}
							}
							else
								System.out.println("error - bad font reference");
						}
						else
							System.out.println("error - bad text");
					}
					else 
						System.out.println("error - bad indent number");
 
					// A node is built only when indent, text and font were all parsed; the link
					// may be empty.
					if (indent != null && text != null && fontToIndex != null)
					{
						tempFont = (Font)fontIndex.get(fontToIndex);
 
						FontMetrics fm = getFontMetrics(tempFont);
						int hgt = fm.getHeight();
						int hgt_base = fm.getAscent();
						if (vert.getUnitIncrement() == 1)
						{
							vert.setUnitIncrement(hgt);
							vert.setBlockIncrement(hgt*3);
						}
 
						Font tempFontBold = (Font)fontIndex.get(fontToIndex+"bold");
 
						FontMetrics fmBold = getFontMetrics(tempFontBold);
						int hgt_bold = fmBold.getHeight();  
						int hgt_base_bold = fmBold.getAscent();
						MenuNode tempNode = new MenuNode(text, tempFont, link, hgt, hgt_base, fm.stringWidth(text), tempFontBold, hgt_bold, hgt_base_bold, fmBold.stringWidth(text) ); 
						if (tempVector.size() != 0)
						{
							// A non-numeric indent makes parseInt throw, and that ends parsing.
							indentL = Integer.parseInt(indent);
							Vector tParent = (Vector)tempVector.clone();
							while (indentL > 1)
							{
								tParent = ((MenuNode)tParent.lastElement()).getChildren();
								indentL--;
							}
							((MenuNode)tParent.lastElement()).add(tempNode);
						}
						else
							((MenuNode)tempVector.lastElement()).add(tempNode);
					}
				}
				try { thisLine = br.readLine(); } 
				catch (Exception e) 
				{
					e.printStackTrace();
					return;
				}
			}
			}
			finally { br.close(); }
		}
		catch (Exception e) { e.printStackTrace(); }
	}
	/**
	 * Parses "face, size, style>" after the '=' and registers two fonts: fontName, and
	 * fontName+"bold" with BOLD added. "<Fm= Dialog, 12, italic>" gives "Fm" italic 12 and
	 * "Fmbold" bold italic 12. A style it does not recognise falls back to plain.
	 */
	public void parseFontDef(String s, int openBracket, String fontName, Hashtable fontIndex)
	{
		int comma, start, fontStyle;
		String fontN, fontSize, cutString;
		comma = s.indexOf(',', openBracket+1);
		if (comma != -1)
		{
			fontN = s.substring(openBracket+1, comma).trim();
			start = comma;
			comma = s.indexOf(',', comma+1);
			if (comma != -1)
			{
				fontSize = s.substring(start+1, comma).trim();
				start = comma;
				comma = s.indexOf('>', comma+1);
				if (comma != -1)
				{
					cutString = s.substring(start+1, comma).trim();
					// The numbers match Font.PLAIN, BOLD, ITALIC and BOLD|ITALIC.
					if (cutString.equals("plain"))
						fontStyle = 0;
					else if (cutString.equals("bold"))
						fontStyle = 1;
					else if (cutString.equals("italic"))
						fontStyle = 2;
					else if (cutString.equals("bolditalic"))
						fontStyle = 3;
					else
						fontStyle = 0;
					fontIndex.put(fontName, new Font(fontN, fontStyle, Integer.parseInt(fontSize)));
					fontIndex.put(fontName+"bold", new Font(fontN, fontStyle | Font.BOLD, Integer.parseInt(fontSize)));
				}
				else
					System.out.println("error- bad fontstyle");
			}
			else
				System.out.println("error- bad fontsize");
		}
		else
			System.out.println("error- bad fontname");
	}
	/**
	 * Offers the link to each top-level subtree in turn and stops at the first one that returns
	 * true.
	 */
	public void setSelection(String link)
	{
		for (int kk=0; kk<root.children.size(); kk++)
		{
			if ( ((MenuNode)root.children.elementAt(kk)).setSelection(this, link) )
				break;
		}
	}
	/**
	 * Goes straight to paint, which refills the whole buffer itself.
	 */
	public void update(Graphics g)
	{
		paint(g);      
	} 
}
