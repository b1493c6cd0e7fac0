/*
 * Builds a fixed table pairing one repeated tag string with the names of the LDAP request and
 * response model classes.
 */
package com.ibm.dse.services.ldap.model;

public class A_Version
{

 private static void marker()
 {
 }

 public static String[] versions()
 {
  // Even slots 0 to 32 hold the same tag and odd slots 1 to 31 hold class names, giving 17 tags
  // and 16 names.
  String[] v = new String[33];
  v[0] = "5530N400_.0";
  v[1] = "LDAPCreateRequest";
  v[2] = "5530N400_.0";
  v[3] = "LDAPCreateResponse";
  v[4] = "5530N400_.0";
  v[5] = "LDAPDestroyRequest";
  v[6] = "5530N400_.0";
  v[7] = "LDAPDestroyResponse";
  v[8] = "5530N400_.0";
  v[9] = "LDAPGetAttributesRequest";
  v[10] = "5530N400_.0";
  v[11] = "LDAPGetAttributesResponse";
  v[12] = "5530N400_.0";
  v[13] = "LDAPListRequest";
  v[14] = "5530N400_.0";
  v[15] = "LDAPListResponse";
  v[16] = "5530N400_.0";
  v[17] = "LDAPLookupRequest";
  v[18] = "5530N400_.0";
  v[19] = "LDAPLookupResponse";
  v[20] = "5530N400_.0";
  v[21] = "LDAPModifyRequest";
  v[22] = "5530N400_.0";
  v[23] = "LDAPModifyResponse";
  v[24] = "5530N400_.0";
  v[25] = "LDAPRequest";
  v[26] = "5530N400_.0";
  v[27] = "LDAPResponse";
  v[28] = "5530N400_.0";
  v[29] = "LDAPSearchRequest";
  v[30] = "5530N400_.0";
  v[31] = "LDAPSearchResponse";
  v[32] = "5530N400_.0";
  // Each call returns a newly filled array, so a caller's changes never reach later calls.
  return (v);
 }
}
