package com.ibm.dse.automaton;

import com.ibm.dse.base.DSEInvalidArgumentException;

/**
 * Executable interface.
 */
public interface Executable {
  // note that this is implemented in an Action -
  // value is that Action knows that it can be
  // 1) saved
  // 2) accessed by externalizer - the move between memory and otherplace
  // 3) event listener
  // 4) sent between processors
  // 5) available to the designer ( visual build)
  // 6) can be simulated in memory mode/executed execute immediately/fire event with action parms
  // 7) can be displayed as a toString tracer-like representation

  /**
   * Execute.
   *
   * @exception DSEInvalidArgumentException invalid arguments
   * @exception DSEProcessorException when cannot execute
   */
  public void
         execute() throws DSEInvalidArgumentException, DSEProcessorException;

}
