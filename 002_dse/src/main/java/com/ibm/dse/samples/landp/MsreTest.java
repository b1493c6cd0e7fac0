package com.ibm.dse.samples.landp;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.landp.LandpException;
import com.ibm.dse.services.landp.ReadEvent;
import com.ibm.dse.services.landp.ReadListener;
import com.ibm.dse.services.landp.TimeoutEvent;
import com.ibm.dse.services.landp.TimeoutListener;
import com.ibm.dse.services.landp.WriteEvent;
import com.ibm.dse.services.landp.WriteListener;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

public class MsreTest
extends Frame
implements ReadListener, TimeoutListener, WriteListener, ActionListener, 
WindowListener {
  
  /**
   * This stays null until initFramework reads the operation. Read, Write and Cancel start disabled
   * and are enabled only after a successful init, which keeps doRead, doWrite and doCancel from
   * dereferencing null.
   */
  MsreSampleOperation opr = null;
  private Panel ivjContentsPane = null;
  private Button ivjExitBut = null;
  private Button ivjInitBut = null;
  private Label ivjLabel1 = null;
  private Label ivjLabel11 = null;
  private Button ivjReadBut = null;
  private Button ivjWriteBut = null;
  private Label ivjMessageText = null;
  private Button ivjCancelBut = null;
  private TextField ivjReadArea = null;
  private TextField ivjWriteArea = null;
  
  /**
   * MsreTest constructor comment.
   */
  public MsreTest() {
    super();
    initialize();
  }
  
  /**
   * MsreTest constructor comment.
   * @param title java.lang.String
   */
  public MsreTest(String title) {
    // Unlike the no-argument constructor, this one never calls initialize(), so the frame gets no
    // components and no listeners.
    super(title);
  }
  
  /**
   * Invoked when an action occurs.
   */
  public void actionPerformed(ActionEvent e) {
    // Matching is by identity. This works because each getter returns the same cached button on
    // every call.
    if (e.getSource() == getExitBut())
      connEtoC2(e);
    if (e.getSource() == getInitBut())
      connEtoC3(e);
    if (e.getSource() == getReadBut())
      connEtoC4(e);
    if (e.getSource() == getWriteBut())
      connEtoC5(e);
    if (e.getSource() == getCancelBut())
      connEtoC6(e);
  }
  
  /**
   * connEtoC1:  (MsreTest.window.windowClosing(java.awt.event.WindowEvent) --> MsreTest.dispose()V)
   * @param arg1 java.awt.event.WindowEvent
   */
  private void connEtoC1(WindowEvent arg1) {
    try {
      //user code begin {1}
      //user code end
      this.dispose();
      //user code begin {2}
      //user code end
    } catch (Throwable ivjExc) {
      //user code begin {3}
      //user code end
      handleException(ivjExc);
    }
  }
  
  /**
   * connEtoC2:  (ExitBut.action.actionPerformed(java.awt.event.ActionEvent) --> MsreTest.dispose()V)	
   * @param arg1 java.awt.event.ActionEvent
   */
  private void connEtoC2(ActionEvent arg1) {
    try {
      //user code begin {1}
      //user code end
      this.dispose();
      //user code begin {2}
      //user code end
    } catch (Throwable ivjExc) {
      //user code begin {3}
      //user code end
      handleException(ivjExc);
    }
  }
  
  /**
   * connEtoC3:  (InitBut.action.actionPerformed(java.awt.event.ActionEvent) --> MsreTest.initFramework()V)	
   * @param arg1 java.awt.event.ActionEvent
   */
  private void connEtoC3(ActionEvent arg1) {
    try {
      //user code begin {1}
      //user code end
      this.initFramework();
      //user code begin {2}
      //user code end
    } catch (Throwable ivjExc) {
      //user code begin {3}
      //user code end
      handleException(ivjExc);
    }
  }
  
  /**
   * connEtoC4:  (ReadBut.action.actionPerformed(java.awt.event.ActionEvent) --> MsreTest.doRead()V)	
   * @param arg1 java.awt.event.ActionEvent
   */
  private void connEtoC4(ActionEvent arg1) {
    try {
      //user code begin {1}
      //user code end
      this.doRead();
      //user code begin {2}
      //user code end
    } catch (Throwable ivjExc) {
      //user code begin {3}
      //user code end
      handleException(ivjExc);
    }
  }
  
  /**
   * connEtoC5:  (WriteBut.action.actionPerformed(java.awt.event.ActionEvent) --> MsreTest.doWrite()V)	
   * @param arg1 java.awt.event.ActionEvent
   */
  private void connEtoC5(ActionEvent arg1) {
    try {
      //user code begin {1}
      //user code end
      this.doWrite();
      //user code begin {2}
      //user code end
    } catch (Throwable ivjExc) {
      //user code begin {3}
      //user code end
      handleException(ivjExc);
    }
  }
  
  /**
   * connEtoC6:  (CancelBut.action.actionPerformed(java.awt.event.ActionEvent) --> MsreTest.doCancel()V)	
   * @param arg1 java.awt.event.ActionEvent
   */
  private void connEtoC6(ActionEvent arg1) {
    try {
      //user code begin {1}
      //user code end
      this.doCancel();
      //user code begin {2}
      //user code end
    } catch (Throwable ivjExc) {
      //user code begin {3}
      //user code end
      handleException(ivjExc);
    }
  }
  
  /**
   * Closes the current operation, disposes the frame and exits the application.
   */
  public void dispose() {
    
    // If there is already an existing operation, close it. 
    if (opr != null)
      resetOperation();
    
    super.dispose();
    // This ends the whole JVM, not just this frame, so the window-closing path and the Exit button
    // both terminate the program.
    System.exit(0);
  }
  
  /**
   * Cancels current read/write operation
   */
  public void doCancel() {
    try {
      // Cancel is enabled only while a read or write is pending, so opr is set by then. If cancel
      // throws, the buttons are left in their pending state.
      opr.msre.cancel();
      getMessageText().setText("- Ready -");
      getReadBut().setEnabled(true);
      getWriteBut().setEnabled(true);
      getCancelBut().setEnabled(false);
    } catch (LandpException e) {
      getMessageText().setText("Error in cancel"); 
    }
  }
  
  /**
   * Starts read operation
   */
  public void doRead() {
    // All three buttons are switched before execute, so a second request cannot start while one is
    // pending. They are re-enabled by readCompleted, timedOut or doCancel.
    getMessageText().setText("Reading...");
    getReadBut().setEnabled(false);
    getWriteBut().setEnabled(false);
    getCancelBut().setEnabled(true);
    
    // select the read action
    opr.action = MsreSampleOperation.DO_READ;
    
    try {
      opr.execute();
    } catch (Exception e) { 
      e.printStackTrace(System.out);
      getCancelBut().setEnabled(false);
      getReadBut().setEnabled(true);
      getWriteBut().setEnabled(true);
      getMessageText().setText("Read Error");
    }
  }
  
  /**
   * Starts write operation
   */
  public void doWrite() {
    getMessageText().setText("Writing...");
    getReadBut().setEnabled(false);
    getWriteBut().setEnabled(false);
    getCancelBut().setEnabled(true);
    
    // select the write action
    opr.action = MsreSampleOperation.DO_WRITE;
    // The text is taken when the button is clicked. An empty field is sent as an empty string.
    opr.writeData = getWriteArea().getText();
    
    try {
      opr.execute(); 
    } catch (Exception e) { 
      e.printStackTrace(System.out);
      getCancelBut().setEnabled(false);
      getReadBut().setEnabled(true);
      getWriteBut().setEnabled(true);
      getMessageText().setText("Write Error");
    }
  }
  
  /** 
   * Return the CancelBut property value.
   */
  private Button getCancelBut() {
    // The button is created on first call only, and later calls return the same instance. The
    // field is assigned before configuring, so a failure in a setter still leaves a non-null,
    // partly configured button.
    if (ivjCancelBut == null) {
      try {
        ivjCancelBut = new java.awt.Button();
        ivjCancelBut.setName("CancelBut");
        // Cancel sits between Read (x 34) and Write (x 246) on the row at y 186. Each button is 75
        // wide.
        ivjCancelBut.setBounds(140, 186, 75, 31);
        ivjCancelBut.setEnabled(false);
        ivjCancelBut.setLabel("Cancel");
        // user code begin {1}
        // user code end
      } catch (java.lang.Throwable ivjExc) {
        // user code begin {2}
        // user code end
        handleException(ivjExc);
      }
    }
    return ivjCancelBut;
  }
  
  /**
   * Return the ContentsPane property value.
   */
  private Panel getContentsPane() {
    if (ivjContentsPane == null) {
      try {
        ivjContentsPane = new java.awt.Panel();
        ivjContentsPane.setName("ContentsPane");
        // With a null layout, each component is placed only by its own setBounds call. For
        // example, the message label spans x 34 to 319 (34 + 285) in a 387-wide frame.
        ivjContentsPane.setLayout(null);
        // The getContentsPane() calls inside this block do not recurse, because ivjContentsPane is
        // already assigned above and is returned as is.
        getContentsPane().add(getLabel1(), getLabel1().getName());
        getContentsPane().add(getReadArea(), getReadArea().getName());
        getContentsPane().add(getLabel11(), getLabel11().getName());
        getContentsPane().add(getWriteArea(), getWriteArea().getName());
        getContentsPane().add(getInitBut(), getInitBut().getName());
        getContentsPane().add(getExitBut(), getExitBut().getName());
        getContentsPane().add(getReadBut(), getReadBut().getName());
        getContentsPane().add(getWriteBut(), getWriteBut().getName());
        getContentsPane().add(getMessageText(), getMessageText().getName());
        getContentsPane().add(getCancelBut(), getCancelBut().getName());
        // user code begin {1}
        // user code end
      } catch (java.lang.Throwable ivjExc) {
        // user code begin {2}
        // user code end
        handleException(ivjExc);
      }
    }
    return ivjContentsPane;
  }
  
  /** 
   * Return the ExitBut property value.
   */
  private Button getExitBut() {
    if (ivjExitBut == null) {
      try {
        ivjExitBut = new java.awt.Button();
        ivjExitBut.setName("ExitBut");
        ivjExitBut.setBounds(246, 129, 75, 31);
        ivjExitBut.setLabel("Exit");
        // user code begin {1}
        // user code end
      } catch (java.lang.Throwable ivjExc) {
        // user code begin {2}
        // user code end
        handleException(ivjExc);
      }
    }
    return ivjExitBut;
  }
  
  /** 
   * Return the InitBut property value.
   */
  private Button getInitBut() {
    if (ivjInitBut == null) {
      try {
        ivjInitBut = new java.awt.Button();
        ivjInitBut.setName("InitBut");
        ivjInitBut.setBounds(34, 129, 75, 31);
        ivjInitBut.setLabel("Initialize");
        // user code begin {1}
        // user code end
      } catch (java.lang.Throwable ivjExc) {
        // user code begin {2}
        // user code end
        handleException(ivjExc);
      }
    }
    return ivjInitBut;
  }
  
  /** 
   * Return the Label1 property value.
   */
  private Label getLabel1() {
    if (ivjLabel1 == null) {
      try {
        ivjLabel1 = new java.awt.Label();
        ivjLabel1.setName("Label1");
        ivjLabel1.setText("Read data");
        ivjLabel1.setBounds(34, 34, 72, 23);
        // user code begin {1}
        // user code end
      } catch (java.lang.Throwable ivjExc) {
        // user code begin {2}
        // user code end
        handleException(ivjExc);
      }
    }
    return ivjLabel1;
  }
  
  /** 
   * Return the Label11 property value.
   */
  private Label getLabel11() {
    if (ivjLabel11 == null) {
      try {
        ivjLabel11 = new java.awt.Label();
        ivjLabel11.setName("Label11");
        ivjLabel11.setText("Write data");
        ivjLabel11.setBounds(34, 80, 72, 23);
        // user code begin {1}
        // user code end
      } catch (java.lang.Throwable ivjExc) {
        // user code begin {2}
        // user code end
        handleException(ivjExc);
      }
    }
    return ivjLabel11;
  }
  
  /** 
   * Return the MessageText property value.
   */
  private Label getMessageText() {
    if (ivjMessageText == null) {
      try {
        ivjMessageText = new java.awt.Label();
        ivjMessageText.setName("MessageText");
        ivjMessageText.setAlignment(Label.CENTER);
        ivjMessageText.setText("");
        ivjMessageText.setBackground(java.awt.Color.cyan);
        ivjMessageText.setBounds(34, 245, 285, 29);
        // user code begin {1}
        // user code end
      } catch (java.lang.Throwable ivjExc) {
        // user code begin {2}
        // user code end
        handleException(ivjExc);
      }
    }
    return ivjMessageText;
  }
  
  /** 
   * Return the ReadArea property value.
   */
  private TextField getReadArea() {
    if (ivjReadArea == null) {
      try {
        ivjReadArea = new java.awt.TextField();
        ivjReadArea.setName("ReadArea");
        ivjReadArea.setBounds(113, 34, 208, 23);
        // The field is made read-only because its text comes only from read events.
        ivjReadArea.setEditable(false);
        // user code begin {1}
        // user code end
      } catch (java.lang.Throwable ivjExc) {
        // user code begin {2}
        // user code end
        handleException(ivjExc);
      }
    }
    return ivjReadArea;
  }
  
  /** 
   * Return the ReadBut property value.
   */
  private Button getReadBut() {
    if (ivjReadBut == null) {
      try {
        ivjReadBut = new java.awt.Button();
        ivjReadBut.setName("ReadBut");
        ivjReadBut.setBounds(34, 186, 75, 31);
        ivjReadBut.setEnabled(false);
        ivjReadBut.setLabel("Read");
        // user code begin {1}
        // user code end
      } catch (java.lang.Throwable ivjExc) {
        // user code begin {2}
        // user code end
        handleException(ivjExc);
      }
    }
    return ivjReadBut;
  }
  
  /** 
   * Return the WriteArea property value.
   */
  private TextField getWriteArea() {
    if (ivjWriteArea == null) {
      try {
        ivjWriteArea = new java.awt.TextField();
        ivjWriteArea.setName("WriteArea");
        ivjWriteArea.setBounds(113, 80, 208, 23);
        // user code begin {1}
        // user code end
      } catch (java.lang.Throwable ivjExc) {
        // user code begin {2}
        // user code end
        handleException(ivjExc);
      }
    }
    return ivjWriteArea;
  }
  
  /** 
   * Return the WriteBut property value.
   */
  private Button getWriteBut() {
    if (ivjWriteBut == null) {
      try {
        ivjWriteBut = new java.awt.Button();
        ivjWriteBut.setName("WriteBut");
        ivjWriteBut.setBounds(246, 186, 75, 31);
        ivjWriteBut.setEnabled(false);
        ivjWriteBut.setLabel("Write");
        // user code begin {1}
        // user code end
      } catch (java.lang.Throwable ivjExc) {
        // user code begin {2}
        // user code end
        handleException(ivjExc);
      }
    }
    return ivjWriteBut;
  }
  
  /**
   * Called whenever the part throws an exception; exceptions are printed.
   * @param exception java.lang.Throwable
   */
  private void handleException(Throwable exception) {
  	exception.printStackTrace(System.err);
  }
  
  /**
   * Initializes connections
   */
  private void initConnections() {
    // user code begin {1}
    // user code end
    this.addWindowListener(this);
    getExitBut().addActionListener(this);
    getInitBut().addActionListener(this);
    getReadBut().addActionListener(this);
    getWriteBut().addActionListener(this);
    getCancelBut().addActionListener(this);
  }
  
  /**
   * Add all the required listeners and initialize the framework
   */
  public void initFramework() {
    // The Init button is re-enabled only when initialization fails, so it can be retried.
    getInitBut().setEnabled(false);
    getMessageText().setText("Initializing framework settings...");
    
    try {
      
      // Both are reset before the externalizers are initialized, so each init starts from empty
      // framework state.
      Context.reset();
      Settings.reset();
      
      // Initialize Externalizers
      
      getMessageText().setText("Initializing externalizers...");
      Settings.initializeExternalizers("memory");
      
      // Any previous operation is detached and its device closed before opr is replaced. Otherwise
      // the old device would stay open and keep sending events to this frame.
      if (opr != null)
        resetOperation();
      
      getMessageText().setText("Reading operation...");
      
      opr = (MsreSampleOperation) DSEOperation.readObject("msreSampleOpr");   
      
      getMessageText().setText("Opening device...");
      opr.openDevice();
      getMessageText().setText("Device opened...");
      
      // Add listeners
      
      opr.msre.addReadListener(this);
      opr.msre.addWriteListener(this);
      opr.msre.addTimeoutListener(this);
      
      getReadBut().setEnabled(true);
      getWriteBut().setEnabled(true);
      getMessageText().setText("- Ready -");
    } catch (Exception e) {
      getMessageText().setText("ERROR: could not initialize framework.");
      e.printStackTrace(System.out);
      getInitBut().setEnabled(true);
    }
  }
  
  /**
   * Initializes the application
   */
  private void initialize() {
    setName("MsreTest");
    setLayout(new BorderLayout());
    setSize(387, 317);
    setTitle("MSRE Service Test");
    // "Center" in a BorderLayout makes the panel fill the frame.
    add(getContentsPane(), "Center");
    // This runs after getContentsPane has created every button, so the listeners attach to the
    // same instances that actionPerformed compares against.
    initConnections();
  }
  
  /**
   * Starts the application.
   * @param args an array of String arguments
   */
  public static void main(java.lang.String[] args) {

    try {
      MsreTest aMsreTest;
      aMsreTest = new MsreTest();
      try {
        Class ivjCloserClass;
        
        /* If the optional WindowCloser class is available, it is        */
        /*   attached to the window; otherwise this step is skipped.     */
        
        ivjCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
        
        java.lang.Class[] ivjTempClassArray1;
        ivjTempClassArray1 = new java.lang.Class[1];
        ivjTempClassArray1[0] = java.awt.Window.class;
        java.lang.Object[] ivjTempObjectArray1;
        ivjTempObjectArray1 = new java.lang.Object[1];
        ivjTempObjectArray1[0] = aMsreTest;
        
        // The constructor is looked up by its single java.awt.Window parameter and is passed this
        // frame.
        java.lang.reflect.Constructor ivjLocalConstructor = ivjCloserClass.getConstructor(ivjTempClassArray1);
        ivjLocalConstructor.newInstance(ivjTempObjectArray1);
      } catch (Throwable exception) {
      }
      // The frame is shown only after the optional closer has been attached, or after that step
      // was skipped.
      aMsreTest.setVisible(true);
      // user code begin {1}
      // user code end
    } catch (Throwable exception) {
      System.err.println("Exception occurred in main() of java.awt.Frame");
      exception.printStackTrace(System.out);
    }
  }
  
  /**
   * Sets the read area and re-enables buttons when a read event is sent
   */
  public void readCompleted(ReadEvent event) {
    // A completed read is the only place the read-only field is filled.
    getReadArea().setText(event.data); 
    getCancelBut().setEnabled(false);
    getReadBut().setEnabled(true);
    getWriteBut().setEnabled(true);
    getMessageText().setText("- Ready -");
  }
  
  /**
   * Removes the listeners from the current operation and closes its device.
   */
  public void resetOperation() {
    // The precondition is that opr is not null. The listeners are removed before closeDevice, so
    // this frame stops receiving that device's events.
    opr.msre.removeReadListener(this);
    opr.msre.removeWriteListener(this);
    opr.msre.removeTimeoutListener(this);
    opr.closeDevice();
  }
  
  /**
   * Re-enables buttons when a timeout event is sent
   */
  public void timedOut(TimeoutEvent event) {
    getCancelBut().setEnabled(false);
    getReadBut().setEnabled(true);
    getWriteBut().setEnabled(true);
    // A timeout restores the same idle state as a completed read or write, and only the status
    // text differs.
    getMessageText().setText("- Ready (timeout) -");
  }
  
  /**
   * Method to handle events for the WindowListener interface.
   * @param e java.awt.event.WindowEvent
   */
  public void windowActivated(WindowEvent e) {
    // user code begin {1}
    // user code end
  }
  
  /**
   * Method to handle events for the WindowListener interface.
   * @param e java.awt.event.WindowEvent
   */
  public void windowClosed(WindowEvent e) {
    // user code begin {1}
    // user code end
  }
  
  /**
   * Method to handle events for the WindowListener interface.
   * @param e java.awt.event.WindowEvent
   */
  public void windowClosing(WindowEvent e) {
    // user code begin {1}
    // user code end
    if (e.getSource() == this)
      connEtoC1(e);
  }
  
  /**
   * Method to handle events for the WindowListener interface.
   * @param e java.awt.event.WindowEvent
   */
  public void windowDeactivated(WindowEvent e) {
    // user code begin {1}
    // user code end
  }
  
  /**
   * Method to handle events for the WindowListener interface.
   * @param e java.awt.event.WindowEvent
   */
  public void windowDeiconified(WindowEvent e) {
    // user code begin {1}
    // user code end
  }
  
  /**
   * Method to handle events for the WindowListener interface.
   * @param e java.awt.event.WindowEvent
   */
  public void windowIconified(WindowEvent e) {
    // user code begin {1}
    // user code end
  }
  
  /**
   * Method to handle events for the WindowListener interface.
   * @param e java.awt.event.WindowEvent
   */
  public void windowOpened(WindowEvent e) {
    // user code begin {1}
    // user code end
  }
  
  /**
   * Re-enables buttons when a write event is sent
   */
  public void writeCompleted(WriteEvent event) {
    getCancelBut().setEnabled(false);
    getReadBut().setEnabled(true);
    getWriteBut().setEnabled(true);
    getMessageText().setText("- Ready -");
  }
  
}
