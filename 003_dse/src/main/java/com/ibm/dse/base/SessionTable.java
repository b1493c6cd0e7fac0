package com.ibm.dse.base;

import java.io.IOException;

public class SessionTable extends KeyedCollection {
/**
 * SessionTable constructor comment.
 */
public SessionTable() {
  
  super();
  this.setName("sessionTable");
}
/**
 * SessionTable constructor comment.
 * @exception java.io.IOException The exception description.
 */
public SessionTable(String aKey) throws IOException {
  super(aKey);
}
private static void reserved0391() {
}

}
