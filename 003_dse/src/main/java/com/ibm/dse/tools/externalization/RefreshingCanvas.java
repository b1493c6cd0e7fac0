package com.ibm.dse.tools.externalization;

import java.awt.Canvas;
import java.awt.Graphics;

/**
 * A canvas that makes its parent (an ExternalizationTool) show its bitmaps
 * whenever it is repainted.
 */

public class RefreshingCanvas extends Canvas {

  public RefreshingCanvas() {
  }

  public void paint(Graphics g) {
    // The parent must be an ExternalizationTool; any other parent makes paint throw
    // ClassCastException.
    super.paint(g);
    ((ExternalizationTool)getParent()).showBitmaps();
  }
  
}
