package com.ibm.dse.tools.externalization;

/**
 * Splash window that shows the product title and a small strip of bitmaps.
 */
public final class Presentation
	extends java.awt.Window
	implements java.awt.event.ActionListener, java.awt.event.FocusListener, java.awt.event.MouseMotionListener, java.awt.event.WindowListener {

	// Buttons
	private java.awt.Button ivjButton1 = null;

	// Canvasses
	private java.awt.Canvas ivjCanvas1 = null;
	private java.awt.Canvas ivjCanvas11 = null;
	private java.awt.Canvas ivjCanvas2 = null;
	private java.awt.Canvas ivjCanvas21 = null;
	private java.awt.Canvas ivjCanvas3 = null;
	private java.awt.Label ivjLabel1 = null;
	private java.awt.Label ivjLabel11 = null;
	private java.awt.Label ivjLabel2 = null;
	private java.awt.Label ivjLabel4 = null;
	private java.awt.Label ivjLabel5 = null;
	private int state = 0;
/**
 * Presentation constructor.
 * @param parent java.awt.Frame
 */
public Presentation(java.awt.Frame parent) {
	super(parent);
	initialize();
}
	public void actionPerformed(java.awt.event.ActionEvent e) {

		// The window listens only to this button's actions, so the source check only guards
		// against events from elsewhere.
		if (e.getSource() == getButton1())
			conn14(e);
	} 

	/**
	 * Closes the window when it is being closed.
	 */
	private void conn0(java.awt.event.WindowEvent arg1) {
		try {
			// Disposing frees the native window. No other shutdown happens here.
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Closes the window when the Close button is pressed.
	 * @param arg1 java.awt.event.ActionEvent
	 */
	private void conn14(java.awt.event.ActionEvent arg1) {
		try {
			this.dispose();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Redraws the bitmaps when the window is activated.
	 * @param arg1 java.awt.event.WindowEvent
	 */
	private void conn2(java.awt.event.WindowEvent arg1) {
		try {
			showBitmaps();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Redraws the bitmaps when the mouse moves over the window.
	 * @param arg1 java.awt.event.MouseEvent
	 */
	private void conn3(java.awt.event.MouseEvent arg1) {
		try {
			showBitmaps();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Redraws the bitmaps when the window gains focus.
	 * @param arg1 java.awt.event.FocusEvent
	 */
	private void conn4(java.awt.event.FocusEvent arg1) {
		try {
			showBitmaps();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public void focusGained(java.awt.event.FocusEvent e) {
		if (e.getSource() == this)
			conn4(e);
	} 

	public void focusLost(java.awt.event.FocusEvent e) {}
/**
 * getButton1 property (java.awt.Button) value.
 * @return java.awt.Button
 * @see #getButton1
 */

	private java.awt.Button getButton1() {
		// The component is created once and cached, so repeated calls return the same instance.
		// Any error is passed to handleException, which prints it.
		if (ivjButton1 == null) {
			try {
				ivjButton1 = new java.awt.Button();
				ivjButton1.setName("Button1");
				ivjButton1.setFont(new java.awt.Font("dialog", 0, 14));
				// A width of 125 at x 187 centres the button on x 249.5, which is the middle of
				// the 500-pixel width.
				ivjButton1.setBounds(187, 208, 125, 30);
				ivjButton1.setLabel("Close");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjButton1;
	}

/**
 *  Returns the value of the Canvas1 field.
 *
 */

	private java.awt.Canvas getCanvas1() {
		if (ivjCanvas1 == null) {
			try {
				ivjCanvas1 = new java.awt.Canvas();
				ivjCanvas1.setName("Canvas1");
				ivjCanvas1.setBackground(java.awt.Color.black);
				// The four black canvases form a 3-pixel frame around the 500x260 window. The
				// bottom strip sits at y 257 (260 - 3) and the right strip at x 497 (500 - 3).
				ivjCanvas1.setBounds(0, 0, 499, 3);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjCanvas1;
	}

/**
 * getCanvas11 property (java.awt.Canvas) value.
 * @return java.awt.Canvas
 * @see #getCanvas11
 */

	private java.awt.Canvas getCanvas11() {
		if (ivjCanvas11 == null) {
			try {
				ivjCanvas11 = new java.awt.Canvas();
				ivjCanvas11.setName("Canvas11");
				ivjCanvas11.setBackground(java.awt.Color.black);
				ivjCanvas11.setBounds(0, 257, 502, 3);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjCanvas11;
	}

/**
 *  Returns the value of the Canvas2 field.
 *
 */

	private java.awt.Canvas getCanvas2() {
		if (ivjCanvas2 == null) {
			try {
				ivjCanvas2 = new java.awt.Canvas();
				ivjCanvas2.setName("Canvas2");
				ivjCanvas2.setBackground(java.awt.Color.black);
				ivjCanvas2.setBounds(0, -1, 3, 258);
				ivjCanvas2.setForeground(java.awt.Color.blue);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjCanvas2;
	}

/**
 * getCanvas21 property (java.awt.Canvas) value.
 * @return java.awt.Canvas
 * @see #getCanvas21
 */

	private java.awt.Canvas getCanvas21() {
		if (ivjCanvas21 == null) {
			try {
				ivjCanvas21 = new java.awt.Canvas();
				ivjCanvas21.setName("Canvas21");
				ivjCanvas21.setBackground(java.awt.Color.black);
				ivjCanvas21.setBounds(497, 0, 3, 260);
				ivjCanvas21.setForeground(java.awt.Color.lightGray);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjCanvas21;
	}

/**
 * getCanvas3 property (java.awt.Canvas) value.
 * @return java.awt.Canvas
 * @see #getCanvas3
 */

	private java.awt.Canvas getCanvas3() {
		if (ivjCanvas3 == null) {
			try {
				ivjCanvas3 = new java.awt.Canvas();
				ivjCanvas3.setName("Canvas3");
				ivjCanvas3.setBounds(9, 240, 188, 12);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjCanvas3;
	}

/**
 * getLabel1 property (java.awt.Label) value.
 * @return java.awt.Label
 * @see #getLabel1
 */

	private java.awt.Label getLabel1() {
		if (ivjLabel1 == null) {
			try {
				ivjLabel1 = new java.awt.Label();
				ivjLabel1.setName("Label1");
				ivjLabel1.setFont(new java.awt.Font("timesroman", java.awt.Font.BOLD | java.awt.Font.ITALIC, 40));
				ivjLabel1.setText("CBTF for Java");
				ivjLabel1.setBounds(122, 13, 255, 59);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjLabel1;
	}

/**
 * getLabel11 property (java.awt.Label) value.
 * @return java.awt.Label
 * @see #getLabel11
 */

	private java.awt.Label getLabel11() {
		if (ivjLabel11 == null) {
			try {
				ivjLabel11 = new java.awt.Label();
				ivjLabel11.setName("Label11");
				ivjLabel11.setFont(new java.awt.Font("timesroman", 3, 40));
				ivjLabel11.setText("< SGML Editor >");
				ivjLabel11.setBounds(102, 62, 295, 64);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjLabel11;
	}


		private java.awt.Label getLabel2() {
		if (ivjLabel2 == null) {
			try {
				ivjLabel2 = new java.awt.Label();
				ivjLabel2.setName("Label2");
				ivjLabel2.setText("");
				ivjLabel2.setBounds(219, 118, 62, 33);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjLabel2;
	}


/**
 *  Returns the value of the Label4 field.
 *
 */

	private java.awt.Label getLabel4() {
		if (ivjLabel4 == null) {
			try {
				ivjLabel4 = new java.awt.Label();
				ivjLabel4.setName("Label4");
				ivjLabel4.setFont(new java.awt.Font("Dialog", 0, 12));
				ivjLabel4.setText("(C)Copyright Example Corp.1998, 1999");
				ivjLabel4.setBounds(149, 144, 200, 31);
				ivjLabel4.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {

				handleException(ivjExc);
			}
		}

		return ivjLabel4;
	}

/**
 * getLabel5 property (java.awt.Label) value.
 * @return java.awt.Label
 * @see #getLabel5
 */

	private java.awt.Label getLabel5() {
		if (ivjLabel5 == null) {
			try {
				ivjLabel5 = new java.awt.Label();
				ivjLabel5.setName("Label5");
				ivjLabel5.setText("Licensed Material - Property of Example Corp - All Rights Reserved");
				ivjLabel5.setBounds(97, 169, 306, 33);
				ivjLabel5.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		return ivjLabel5;
	}

/**
 * Exceptions are printed.
 */
private void handleException(Throwable exception) {
	exception.printStackTrace(System.err);
}
/**
 *  Initializes connections
 *
 */

private void initConnections() {
	// This is called after all components are added. The window receives its own window,
	// mouse-motion and focus events, and the Close button reports to this window.
	addWindowListener(this);
	addMouseMotionListener(this);
	addFocusListener(this);
	getButton1().addActionListener(this);

}

/**
 *   Initialize the class.
 */

private void initialize() {
	setName("Presentation");
	// With no layout manager, the fixed setBounds values in each getter decide where each
	// component goes.
	setLayout(null);
	setSize(500, 260);
	add(getLabel1(), getLabel1().getName());
	add(getCanvas1(), getCanvas1().getName());
	add(getCanvas11(), getCanvas11().getName());
	add(getCanvas2(), getCanvas2().getName());
	add(getCanvas21(), getCanvas21().getName());
	add(getCanvas3(), getCanvas3().getName());
	add(getButton1(), getButton1().getName());
	add(getLabel4(), getLabel4().getName());
	add(getLabel5(), getLabel5().getName());
	add(getLabel11(), getLabel11().getName());
	add(getLabel2(), getLabel2().getName());
	initConnections();

	try {
		// Worked example: on a 1024x768 screen the 500x260 window is placed at (262, 254).
		java.awt.Dimension d = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
		// Center the window on the screen
		setLocation((d.width - getSize().width)/2, (d.height - getSize().height)/2);
		// main() calls setVisible(true) again after this, which has no further effect on a window
		// that is already showing.
		show();
	} catch (Exception e) {
		System.err.println(e);
	}

}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	try {
		Presentation aPresentation;
		/* Create the Presentation */
		aPresentation = new Presentation(new java.awt.Frame());
       		// The closer is optional. If the class cannot be loaded or built, the error is ignored
       		// and the window is still shown.
       		try {
			// Install a window closer if one is available
			Class aCloserClass = Class.forName("uvm.abt.edit.WindowCloser");
			Class[] parmTypes = new Class[1];
			parmTypes[0] = java.awt.Window.class;

			Object[] parms = new Object[1];
			parms[0] = aPresentation;
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (Throwable exc) {
		}
		aPresentation.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of java.awt.Window");
	}
}
public void mouseDragged(java.awt.event.MouseEvent e) {}
	public void mouseMoved(java.awt.event.MouseEvent e) {

		if (e.getSource() == this)
			conn3(e);
	} 

/**
 * Repeats the last count passed to showBitmaps(int). Until that method is first called, the count
 * is 0 and nothing is drawn.
 */
public void showBitmaps() {
  showBitmaps(state);
}

  /**
   * Records the count before drawing so that the no-argument overload redraws the same number of
   * bitmaps later. Drawing is cumulative: a count of 3 draws the first three images, 5 or more
   * draws all five, and 0 or less draws none.
   */
  public void showBitmaps(int state) {
    this.state = state;
    // Anything drawn through getGraphics() is not kept by the canvas and is lost when the window
    // is repainted. For that reason activation, focus and mouse movement all call showBitmaps()
    // again. The toolkit also loads images asynchronously, so an early call may draw nothing until
    // a later redraw.
    java.awt.Graphics g = null;
    try {
      g = getCanvas3().getGraphics();
      if (state > 0) {
        // Each step moves right by about the image width: 0, 39, 77, 115 and then 153.
        g.drawImage(
         getToolkit().getImage("Data.jpg"),
         0, 0, 38, 44, getCanvas3());
      }

      if (state > 1) {
        g.drawImage(
         getToolkit().getImage("Format.jpg"),
         39, 0, 38, 44, getCanvas3());
      }

      if (state > 2) {
        g.drawImage(
         getToolkit().getImage("Service.jpg"),
         77, 0, 38, 44, getCanvas3());
      }

      if (state > 3) {
        g.drawImage(
         getToolkit().getImage("Context.jpg"),
         115, 0, 38, 44, getCanvas3());
      }

      if (state > 4) {
        g.drawImage(
         getToolkit().getImage("Operation.jpg"),
         153,0, 38, 44, getCanvas3());
      }
    } catch (Exception e) {
    } finally {
      if (g != null)
        g.dispose();
    }
  }
	public void windowActivated(java.awt.event.WindowEvent e) {

		if (e.getSource() == this)
			conn2(e);
	} 

	public void windowClosed(java.awt.event.WindowEvent e) {}
	public void windowClosing(java.awt.event.WindowEvent e) {

		if (e.getSource() == this)
			conn0(e);
	} 

	public void windowDeactivated(java.awt.event.WindowEvent e) {}
	public void windowDeiconified(java.awt.event.WindowEvent e) {}
	public void windowIconified(java.awt.event.WindowEvent e) {}
	public void windowOpened(java.awt.event.WindowEvent e) {}
}
