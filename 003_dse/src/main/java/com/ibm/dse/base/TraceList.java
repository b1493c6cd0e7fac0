/*
 * Keeps trace lines in an AWT multiple-selection list that TracesWindow fills through addLine, and
 * writes all, selected or numbered lines to a stream. When the count reaches the maximum, the list
 * either clears itself and restarts the shared line numbering (auto-scroll on), or tells
 * TracesWindow to stop feeding it (auto-scroll off) until enableAutoScroll(true) lifts that
 * freeze. getRange and saveVisible both read a line number from the first six characters of each
 * item, the column TracesWindow fills when numbering is on. getRange must run before getMinimum
 * and getMaximum report anything.
 */
package com.ibm.dse.base;

import java.awt.List;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

public class TraceList extends List {
    
    static final int MAX_LINES = 8000;
    
    /**
     * Position where the next line is inserted, which is also the count of lines added since the
     * last clear.
     */
    protected int nextLine;
    
    protected int maxNumberOfLines;
    
    protected boolean anyItemSelected;
    
    protected boolean autoScroll;
    
    protected int minimum;
    
    protected int maximum;
    
    private static void reserved0044() {
    }
    
    private static void reserved0052() {
    }
    
    private static void reserved0373() {
    }
    
    private static void reserved0391() {
    }
    
    private static void reserved0513() {
    }
    
    private static void reserved4926V316YFJR() {
    }
    
    public TraceList() {
        initialize(MAX_LINES);
    }
    
    public TraceList(int maxLines) {
        initialize(maxLines);
    }
    
    /**
     * Does nothing while Trace.enableTraces is false. With a maximum of 3 and auto-scroll on, the
     * third add makes nextLine 3; clearAll then empties the list and re-adds a marker line, which
     * leaves nextLine at 1.
     */
    public synchronized void addLine(final String line) {
        if (Trace.enableTraces) {
            add(line, nextLine);
            if (autoScroll) {
                makeVisible(nextLine);
            }
            nextLine++;
            if (nextLine >= maxNumberOfLines) {
                if (autoScroll) {
                    clearAll();
                } else {
                    TracesWindow.freezeList();
                }
            }
        }
    }
    
    public boolean anyItemSelected() {
        for (int i = 0, limit = getItemCount(); i < limit; i++) {
            if (isIndexSelected(i)) {
                return true;
            }
        }
        return false;
    }
    
    public synchronized void clearAll() {
        setVisible(false);
        removeAll();
        setVisible(true);
        TracesWindow.setLine(1);
        nextLine = 0;
        addLine("<Previous trace entries have been removed>");
    }
    
    public synchronized void deselectAll() {
        for (int i = 0, limit = getItemCount(); i < limit; i++) {
            if (isIndexSelected(i)) {
                deselect(i);
            }
        }
    }
    
    /**
     * Turning auto-scroll on also lifts a freeze set by addLine, so display output resumes;
     * turning it off freezes nothing by itself.
     */
    public void enableAutoScroll(final boolean flag) {
        autoScroll = flag;
        if (flag) {
            TracesWindow.unfreezeList();
        }
    }
    
    public boolean getAutoScroll() {
        return autoScroll;
    }
    
    public int getMaximum() {
        return maximum;
    }
    
    public int getMinimum() {
        return minimum;
    }
    
    /**
     * Parses the first six characters of every item as an integer and keeps the smallest and
     * largest values in minimum and maximum. Items that don't parse are skipped, and both stay 0
     * when none parse; items starting "     5" and "    12" give 5 and 12.
     */
    public void getRange() {
        int min = 10000;
        int max = 0;
        int lines = 0;
        int found = 0;
        String trace;
        for (int i = 0; i < getItemCount(); i++) {
            trace = getItem(i);
            trace = trace.substring(0, Math.min(6, trace.length())).trim();
            lines = 0;
            try {
                lines = Integer.valueOf(trace).intValue();
                if (min > lines) {
                    min = lines;
                    found = 1;
                }
                if (max < lines) {
                    max = lines;
                    found = 1;
                }
            } catch (Exception e) {
                lines = 0;
            }
        }
        if (found != 0) {
            minimum = min;
            maximum = max;
        } else {
            minimum = 0;
            maximum = 0;
        }
        trace = null;
    }
    
    protected void initialize(final int numberOfLines) {
        maxNumberOfLines = numberOfLines;
        nextLine = 0;
        anyItemSelected = false;
        autoScroll = true;
        setMultipleMode(true);
    }
    
    /**
     * Holds the list lock so no line is added or cleared while writing. Each item gets TraceFile's
     * line ending and is encoded in Trace.Default_CP, or in the platform default charset if that
     * encoding is unsupported.
     */
    public void saveAll(final OutputStream stream) throws IOException {
        String trace = null;
        synchronized (this) {
            for (int i = 0, limit = getItemCount(); i < limit; i++) {
                trace = getItem(i);
                trace += TraceFile.getEndLine();
                try {
                    stream.write(trace.getBytes(Trace.Default_CP));
                } catch (UnsupportedEncodingException _ex) {
                    stream.write(trace.getBytes());
                }
            }
            trace = null;
        }
    }
    
    public synchronized void saveSelected(final OutputStream stream) throws IOException {
        String trace = null;
        synchronized (this) {
            for (int i = 0, limit = getItemCount(); i < limit; i++) {
                if (isIndexSelected(i)) {
                    trace = getItem(i);
                    trace += TraceFile.getEndLine();
                    try {
                        stream.write(trace.getBytes(Trace.Default_CP));
                    } catch (UnsupportedEncodingException _ex) {
                        stream.write(trace.getBytes());
                    }
                }
            }
            trace = null;
        }
    }
    
    /**
     * Writes the items whose leading number lies in initialLine..lastLine; an item that doesn't
     * parse counts as 0. The loop stops after the first item numbered above lastLine, so it relies
     * on ascending numbers: range 10..12 over numbers 8..20 writes 10, 11 and 12, then stops at
     * 13.
     */
    public synchronized void saveVisible(final OutputStream stream, final int initialLine, final int lastLine) throws IOException {
        int lines = 0;
        int i = 0;
        String trace = null;
        for (i = 0; lines <= lastLine && i < getItemCount(); i++) {
            try {
                lines = Integer.valueOf(getItem(i).substring(0, 6).trim()).intValue();
            } catch (Exception e) {
                lines = 0;
            }
            if (lines >= initialLine && lines <= lastLine) {
                trace = getItem(i);
                trace += TraceFile.getEndLine();
                try {
                    stream.write(trace.getBytes(Trace.Default_CP));
                } catch (UnsupportedEncodingException _ex) {
                    stream.write(trace.getBytes());
                }
            }
        }
        trace = null;
    }
}
