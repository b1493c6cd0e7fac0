package com.ibm.dse.wosabean;

import java.awt.AWTEventMulticaster;

/**
 * Chains two command listeners in the AWTEventMulticaster style; a chain of n listeners is a tree
 * of n - 1 multicasters.
 */
public class WOSACmdEventMulticaster
    extends AWTEventMulticaster
    implements WOSACmdListener
{

  protected WOSACmdEventMulticaster (WOSACmdListener a,
                                     WOSACmdListener b)
  {
    super (a, b);
  }

/**
*<code><pre>
 *METHOD
 *    add
 *DESCRIPTION
 *    Adds the specified listener to the list if not null.
 *INPUT
 *    a   - The primary listener value. May be null.
 *    b   - The secondary listener value, May be null.
 *OUTPUT
 *    The resulting listener.
 *TYPE
 *    WOSACmdListener
 *END DESCRIPTION
 *</pre></code>
 */
  public static WOSACmdListener add (WOSACmdListener a,
                                     WOSACmdListener b)
  {
    if(a == null) return b;
    // Adding to an empty chain returns the listener itself, with no wrapper.
    if(b == null) return a;
    // Built only when both sides are non-null, so handleCmd, which calls a and then b, never meets
    // a null.
    return new WOSACmdEventMulticaster (a, b);
  }


/**
*<code><pre>
 *METHOD
 *    handleCmd
 *DESCRIPTION
 *    Handles a Form Command Event by passing it along the chain.
 *INPUT
 *    evt - The data passed along in the event.
 *OUTPUT
 *    Return value is not used
 *TYPE
 *    void
 *END DESCRIPTION
 *</pre></code>
 */
  public void handleCmd (WOSACmdEvent evt)
  {
    ((WOSACmdListener) a).handleCmd (evt);
    ((WOSACmdListener) b).handleCmd (evt);
  }



/**
*<code><pre>
 *METHOD
 *    remove
 *DESCRIPTION
 *    Removes the specified listener from the list
 *INPUT
 *    l    - The listener chain to remove from
 *    oldl - The listener to be removed.
 *OUTPUT
 *    The resulting listener exclusive of 'oldl'
 *TYPE
 *    WOSACmdListener
 *END DESCRIPTION
 *</pre></code>
 */
  public static WOSACmdListener remove (WOSACmdListener l,
                                        WOSACmdListener oldl)
  {
    // Removing the only listener returns null, and removing one that is not in the chain leaves
    // the chain unchanged.
    return (WOSACmdListener) removeInternal (l, oldl);
  }


  protected java.util.EventListener remove(java.util.EventListener oldl)
  {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((WOSACmdListener) a2, (WOSACmdListener) b2);
  }
}
