package com.ibm.dse.tools.workbench.gui;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * A PrintStream whose print and println methods hand their text to
 * write(String), which a console overrides to show it.
 */
public class ConsolePrintStream extends PrintStream {

	/**
	 * @param out the stream written by the byte methods
	 * @param autoFlush whether println flushes
	 */
	public ConsolePrintStream(OutputStream out, boolean autoFlush) {
		super(out, autoFlush);
	}

	/**
	 * Writes a string; by default to the underlying stream.
	 */
	public synchronized void write(String s) {
		super.print(s);
	}

	/** Prints a string. */
	public void print(String s) {
		write(String.valueOf(s));
	}

	/** Prints an object. */
	public void print(Object o) {
		write(String.valueOf(o));
	}

	/** Prints characters. */
	public void print(char[] s) {
		write(new String(s));
	}

	/** Prints a character. */
	public void print(char c) {
		write(String.valueOf(c));
	}

	/** Prints a boolean. */
	public void print(boolean b) {
		write(String.valueOf(b));
	}

	/** Prints an int. */
	public void print(int i) {
		write(String.valueOf(i));
	}

	/** Prints a long. */
	public void print(long l) {
		write(String.valueOf(l));
	}

	/** Prints a float. */
	public void print(float f) {
		write(String.valueOf(f));
	}

	/** Prints a double. */
	public void print(double d) {
		write(String.valueOf(d));
	}

	/** Ends the line. */
	public void println() {
		write(System.getProperty("line.separator"));
	}

	/** Prints a string and ends the line. */
	public synchronized void println(String s) {
		print(s);
		println();
	}

	/** Prints an object and ends the line. */
	public synchronized void println(Object o) {
		print(o);
		println();
	}

	/** Prints characters and ends the line. */
	public synchronized void println(char[] s) {
		print(s);
		println();
	}

	/** Prints a character and ends the line. */
	public synchronized void println(char c) {
		print(c);
		println();
	}

	/** Prints a boolean and ends the line. */
	public synchronized void println(boolean b) {
		print(b);
		println();
	}

	/** Prints an int and ends the line. */
	public synchronized void println(int i) {
		print(i);
		println();
	}

	/** Prints a long and ends the line. */
	public synchronized void println(long l) {
		print(l);
		println();
	}

	/** Prints a float and ends the line. */
	public synchronized void println(float f) {
		print(f);
		println();
	}

	/** Prints a double and ends the line. */
	public synchronized void println(double d) {
		print(d);
		println();
	}
}
