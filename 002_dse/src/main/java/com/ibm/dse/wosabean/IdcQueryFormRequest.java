/*
 * Request holding a form name, tagged with command code 204 by its constructor.
 */
package com.ibm.dse.wosabean;

public class IdcQueryFormRequest extends WOSAMessageRequest {
    private static final String COPYRIGHT = "(c) Copyright Acme Systems 2002. ";

    public String lpszFormName;

    public IdcQueryFormRequest() {
        command = 204;
    }

}
