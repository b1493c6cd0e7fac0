package com.ibm.dse.wosabean;

import java.awt.AWTEventMulticaster;

/**
 * Chains two device listeners in the AWTEventMulticaster style; a chain of n listeners is a tree
 * of n - 1 multicasters.
 */
public class WOSADevEventMulticaster
    extends AWTEventMulticaster
    implements WOSADevListener
{

  protected WOSADevEventMulticaster (WOSADevListener a,
                                     WOSADevListener b)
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
 *    WOSADevListener
 *END DESCRIPTION
 *</pre></code>
 */
  public static WOSADevListener add (WOSADevListener a,
                                     WOSADevListener b)
  {
    if(a == null) return b;
    // Adding to an empty chain returns the listener itself, with no wrapper.
    if(b == null) return a;
    // Built only when both sides are non-null, so handleDevEvt, which calls a and then b, never
    // meets a null.
    return new WOSADevEventMulticaster (a, b);
  }


/**
*<code><pre>
 *METHOD
 *    handleDevEvt
 *DESCRIPTION
 *    Handles a Form Device Event by passing it along the chain.
 *INPUT
 *    evt - The data passed along in a Form Device Event.
 *OUTPUT
 *    Return value not used.
 *TYPE
 *    void
 *END DESCRIPTION
 *</pre></code>
 */
  public void handleDevEvt (WOSADevEvent evt)
  {
    ((WOSADevListener) a).handleDevEvt (evt);
    ((WOSADevListener) b).handleDevEvt (evt);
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
 *    WOSADevListener
 *END DESCRIPTION
 *</pre></code>
 */
  public static WOSADevListener remove (WOSADevListener l,
                                        WOSADevListener oldl)
  {
    // Removing the only listener returns null, and removing one that is not in the chain leaves
    // the chain unchanged.
    return (WOSADevListener) removeInternal (l, oldl);
  }


  protected java.util.EventListener remove(java.util.EventListener oldl)
  {
    if (oldl == a)  return b;
    if (oldl == b)  return a;
    java.util.EventListener a2 = removeInternal(a, oldl);
    java.util.EventListener b2 = removeInternal(b, oldl);
    if (a2 == a && b2 == b)  return this;
    return add((WOSADevListener) a2, (WOSADevListener) b2);
  }
}
