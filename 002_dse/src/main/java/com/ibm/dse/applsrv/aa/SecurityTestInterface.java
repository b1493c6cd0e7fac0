package com.ibm.dse.applsrv.aa;

/**
 * Provides a hook for security testing.
 */

public interface SecurityTestInterface
{
  /**
  * Returns a test value.
  * @param vector Test vector.
  * @param state An optional object for retaining or passing state.
  * @param type The type of resource.
  * @return The test value as a {@link com.ibm.dse.applsrv.aa.Dictionary Dictionary} or any other object.
  * @throws DSESecurityException Thrown if the test cannot be made.
  */
  Object test(int vector, Dictionary state, int type)
     throws DSESecurityException;
}
