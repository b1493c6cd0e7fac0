/*
 * Declares what a processor needs from an action: its context, guard conditions, parameter table,
 * owning processor, triggering event and name, plus close to release them. DSEAction implements
 * it: its evaluateGuardCondition always answers true, and its close(boolean) unchains the context
 * before clearing the processor and context links.
 */
package com.ibm.dse.automaton;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.Notifier;
import com.ibm.dse.base.Vector;

import java.util.Hashtable;

public interface Action extends Notifier, Executable
{

	public static final int VERSION = 0;

	public void close();

	public void close(boolean flag);

	public boolean evaluateGuardCondition(GuardCondition gc);

	public Context getContext();

	public Vector getGuardConditions();

	public Hashtable getParms();

	public Processor getProcessor();

	public DSEEventObject getSourceEvent();

	public void setContext(Context context);

	public void setGuardConditions(Vector vector);

	public void setParms(Hashtable hashtable);

	public void setProcessor(Processor processor);

	public void setSourceEvent(DSEEventObject dseeventobject);

	public String getName();

	public void setName(String s);

}
