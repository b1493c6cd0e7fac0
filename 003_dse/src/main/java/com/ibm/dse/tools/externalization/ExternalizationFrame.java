/*
 * Base AWT frame for editor windows, each holding one Externalizable and linked to the view that
 * opened it (origin) and the view it opened (son). openViewFor picks a view class for an
 * externalizable, centres and shows the window, then sets its origin before its externalizable,
 * because storing the object renders text and that rendering also refreshes the origin. Edits flow
 * upward: writeExternalizable(TextArea) redraws this window and asks the origin to redraw, while
 * clickedOK and sonClosed clear the link and refresh the parent. Color and font settings spread
 * both ways along the chain until every linked view matches.
 */
package com.ibm.dse.tools.externalization;

import com.ibm.dse.base.Externalizable;
import com.ibm.dse.base.JavaExtensions;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Point;
import java.awt.TextArea;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public abstract class ExternalizationFrame
	extends Frame
	implements ExternalizableView,
		WindowListener,
		KeyListener {
	/**
	 * The object being edited; when null, writeExternalizable(TextArea) shows a placeholder text
	 * and title.
	 */
	Externalizable externalizable = null;
	/**
	 * View that opened this one; notified by clickedOK and redrawn on every write, null for a
	 * top-level window.
	 */
	ExternalizableView origin = null;
	/**
	 * Latest view opened through openViewFor, cleared again by sonClosed.
	 */
	ExternalizableView son = null;

	/**
	 * The frame handles its own window events so windowClosing can check the externalizable's
	 * name.
	 */
	public ExternalizationFrame() {
		try {
			addWindowListener(this);
		} catch (java.lang.Exception e) {
		}
	}

	public ExternalizationFrame(String title) {
		super(title);
		try {
			this.addWindowListener((WindowListener) this);
		} catch (java.lang.Exception e) {
		}
	}
	
	/**
	 * The window is disposed even when notifying the origin throws, for example when no origin has
	 * been set.
	 */
	public void clickedOK() {
		try {
			getOrigin().sonClosed((ExternalizableView) this);
		} catch (Exception e) {
			System.err.println("clickedOK->" + e);
		}
		this.dispose();
	}

	public Externalizable getExternalizable() {
		return externalizable;
	}

	public ExternalizableView getOrigin() {
		return origin;
	}

	public ExternalizableView getSon() {
		return son;
	}

	/**
	 * Opens the presentation window when F1 is pressed.
	 * @param e KeyEvent
	 */
	public void keyPressed(KeyEvent e) {
		// One Presentation window is shared through a static field: the first F1 creates it, later
		// presses only show it again.
		if (e.getKeyCode() == KeyEvent.VK_F1) {
			try {
				if (ExternalizationTool.presentation == null) {
					ExternalizationTool.presentation = new Presentation(this);
				} else {
					ExternalizationTool.presentation.show();
				}
			} catch (java.lang.Exception exception) {
				System.err.println(e);
			}
		}
	}

	public void keyReleased(java.awt.event.KeyEvent e) {
	}

	public void keyTyped(java.awt.event.KeyEvent e) {
	}

	public void mouseReleased(java.awt.event.MouseEvent e) {
		if (e.isPopupTrigger() && e.getSource() instanceof List) {
			// AWT requires a PopupMenu to have a parent before show, so it is added to this frame
			// first.
			this.add(((List) e.getSource()).getPopupMenu());
			((List) e.getSource()).getPopupMenu().show((List) e.getSource(), e.getX(), e.getY());
		}
	}
	public ExternalizableView openViewFor(Externalizable anExternalizable, ExternalizableView anOrigin) {
		ExternalizableView aView;

		// The wait cursor is reset to the default on every return path below.
		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

		if (anExternalizable instanceof DataReference) {
			System.err.println("Data References cannot be modified. Remove it or modify referenced data.");
			this.setCursor(Cursor.getDefaultCursor());
			return null;
		}
		aView = null;
		try {
			try {
				if (anExternalizable instanceof Operation) {
					aView = (ExternalizableView) Class.forName("com.ibm.dse.tools.externalization.OperationView").newInstance();
				} else {
					// Look up the view class registered for this externalizable's class.
					//
					String viewClassName = (String) Settings.getClassesViewsTable().get(anExternalizable.getClass().getName());
					// The view class is looked up by the externalizable's class name; each new
					// view listens for keys on itself and every nested component, so F1 works
					// wherever focus is. Operation views and UnknownTagView skip this
					// registration.
					if (viewClassName != null) {
						Class viewClass = Class.forName(viewClassName);
						aView = (ExternalizableView) viewClass.newInstance();
						KeyListener kl = (KeyListener) aView;
						((Component) aView).addKeyListener(kl);
						Component[] compos = JavaExtensions.allComponents((Container) aView);
						for (int i = compos.length - 1; i >= 0; i--) {
							compos[i].addKeyListener(kl);
						}
					} else {
						// Finally create an UnknownTagView
						//
						aView = new UnknownTagView();
					}
				}
				
			} catch (Exception e) {
				// Any failure to create or register a view ends here with null returned; Comment
				// gets its own message.
				if (anExternalizable instanceof Comment) {
					System.err.println("Comments do not have a view to be modified. Use the main window.");
				} else {
					System.err.println("ExternalizationFrame.openViewFor() ->" + e);
				}
				this.setCursor(Cursor.getDefaultCursor());
				return null;
			}

			// Centres the view over this frame: a frame at x 100 and width 600 with a view 300
			// wide gives 100 + 150 = 250, shifted to 260 by the offset below.
			int x = (getLocation().x + (getSize().width - ((Component) aView).getSize().width) / 2);
			int y = (getLocation().y + (getSize().height - ((Component) aView).getSize().height) / 2);
			((Component) aView).setLocation(new Point(x + 10, y + 10));
			((Frame) aView).show();
			// The origin is set before the externalizable because setExternalizable renders text
			// and then redraws the origin.
			aView.setOrigin(anOrigin);

			try {
				aView.setExternalizable(anExternalizable);
			} catch (Exception e) {
				System.err.println("ExternalizationFrame.openViewFor() (2) ->" + e);
			}

			this.son = aView;
		} catch (Exception e) {
			System.err.println("ExternalizationFrame.openViewFor() (4) ->" + e);
		}
		this.setCursor(Cursor.getDefaultCursor());
		return aView;
	}
	/**
	 * Always answers true, so windowClosing always disposes the window and never renames.
	 */
	public boolean prompt(String title, String message) {
		return true;
	}
	/**
	 * @param anExternalizable com.ibm.dse.base.Externalizable
	 */
	public void setExternalizable(Externalizable anExternalizable) {
		externalizable = anExternalizable;
		// A name that JavaExtensions.isEmpty reports empty is replaced by "NoName" before the
		// first render.
		if (anExternalizable != null && JavaExtensions.isEmpty(anExternalizable.getName())) {
			anExternalizable.setName("NoName");
		}
		writeExternalizable();
	}
	public void setOrigin(ExternalizableView anOrigin) {
		origin = anOrigin;
	}
	public void setTextSGMLColor() {
		Color c;
		Color backColor;

		c = getTextSGML().color;
		backColor = getTextSGML().backgroundColor;
		// Keep the text readable when foreground and background match.
		if (c == backColor) {
			if (c == Color.black)
				c = Color.white;
			else
				c = Color.black;
		}

		getTextSGML().setForeground(c);
		getTextSGML().setBackground(backColor);

		// Neighbours are updated only when they differ, which stops the origin and son from
		// calling each other without end.
		if (getOrigin() != null) {
			if (getOrigin().getTextSGML().getForeground() != c || getOrigin().getTextSGML().getBackground() != backColor)
				getOrigin().setTextSGMLColor();
		}
		if (getSon() != null) {
			if (getSon().getTextSGML().getForeground() != c || getSon().getTextSGML().getBackground() != backColor)
				getSon().setTextSGMLColor();
		}
	}
	public void setTextSGMLFont() {
		int size;
		Font font;

		size = getTextSGML().size;
		// Always a plain courier font at the size held by the SGML area; size matching below ends
		// the propagation.
		font = new Font("courier", Font.PLAIN, size);
		getTextSGML().setFont(font);
		if (getOrigin() != null) {
			if (getOrigin().getTextSGML().getFont().getSize() != size)
				getOrigin().setTextSGMLFont();
		}
		if (getSon() != null) {
			if (getSon().getTextSGML().getFont().getSize() != size)
				getSon().setTextSGMLFont();
		}

	}
	/**
	 * The cast assumes the son is an ExternalizationFrame.
	 */
	public void showSon() {
		if (son != null)
			((ExternalizationFrame) son).toFront();
	}
	/**
	 * @param aSon com.ibm.dse.tools.externalization.ExternalizableView
	 */
	public void sonClosed(ExternalizableView aSon) {
		son = null;
		// Re-enables this window and redraws it so the son's edits show here.
		this.setEnabled(true);
		writeExternalizable();
	}

	public void windowActivated(WindowEvent e) {
	}

	public void windowClosed(WindowEvent e) {
	}

	/**
	 * @param e WindowEvent
	 */
	public void windowClosing(WindowEvent e) {
		// With an unnamed object, a false answer from prompt renames it "NoName" and keeps the
		// window open; true closes it unchanged.
		boolean close = true;
		if (getExternalizable() != null
			&& (getExternalizable().getName() == null || getExternalizable().getName().length() == 0)) {
			System.err.println("Warning: You have created an Externalizable with no name");
			close =
				prompt(
					"Warning",
					"You have created an Externalizable with no name. Do you want to correct it?");
			if (close == false)
				getExternalizable().setName("NoName");
		}
		if (close)
			this.dispose();
	}

	public void windowDeactivated(WindowEvent e) {
	}

	public void windowDeiconified(WindowEvent e) {
	}

	public void windowIconified(WindowEvent e) {
	}

	public void windowOpened(WindowEvent e) {
	}

	/**
	 * Title becomes the class name and object name, the text its toString; the origin then
	 * redraws, so one write refreshes every ancestor. Errors during this are ignored.
	 */
	public void writeExternalizable(TextArea aTextArea) {
		if (getExternalizable() == null) {
			aTextArea.setText("No Current Instance");
			this.setTitle("SGML Editor");
		} else {
			try {
				this.setTitle(getExternalizable().getClass().getName() + ": " + getExternalizable().getName());
				aTextArea.setText(getExternalizable().toString());
				if (getOrigin() != null)
					getOrigin().writeExternalizable();

			} catch (Exception e) {
			}
		}
	}
	/**
	 * Each subclass supplies its own SGML area, which its writeExternalizable() passes to the
	 * writer above.
	 */
	public abstract TextSGML getTextSGML();

	public abstract void writeExternalizable();
}
