package com.ibm.dse.applsrv.aa;

/**
 * This interface comprises all methods that the logging interface implementation
 * or the implementation itself have to provide to send log messages to the desired place.
 *
 */
public interface LogHandler {

/**
 * Log the given Throwable as a string
 */
void log(String msg, Throwable e);
/**
 * Log the given string
 */
void log(String msg);
}
