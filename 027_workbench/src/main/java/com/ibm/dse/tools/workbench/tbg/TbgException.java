package com.ibm.dse.tools.workbench.tbg;

/**
 * Exception that signals errors, warnings and breaks during processing.
 */
public class TbgException extends Exception {
    static private final String COPYRIGHT =
            "(c) Copyright Sample Vendor 2000. ";

    /** type of exception */
    public int type;

    /** Error */
    public static int ERROR = -1;
    /** Warning */
    public static int WARNING = 1;
    /** break processing the expression */
    public static int BREAK = 2;
    /** break processing all expressions */
    public static int BREAK_ALL = 3;

    private String message;
/**
 * Constructor for TbgException.
 */
public TbgException(int type) {
    this.type = type;
}
/**
 * Constructor for TbgException.
 */
public TbgException(int type, String message) {
    this.type = type;
    this.message = message;
}
private static void marker() {
}
/**
 * @return the message of the exception
 */
public String getMessage() {
    // This returns null when the one-argument constructor was used.
    return message;
}

}
