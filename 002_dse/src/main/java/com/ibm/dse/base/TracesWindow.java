/*
 * Formats trace messages into fixed-width text lines and sends them to a display window, a trace
 * file or a trace log. The constructor fills the default marker characters for types and levels.
 * readSettings then loads the line width, the enabled level and type masks and the per-component
 * requester entries from Settings, and sets the global Trace switches. writeTrace builds a
 * space-padded prefix from the fields chosen by the write mask and splits the message text into
 * chunks that fit the remaining width. Each resulting line goes to the frame and the file, or to
 * the log when Trace.useLog is set. The line counter and the freeze flag are static, so all
 * instances share them; reset drops the frame and rereads the settings.
 */
package com.ibm.dse.base;

import java.awt.Frame;
import java.util.Calendar;
import java.util.Enumeration;

class TracesWindow {

    //-------------------------------------------------------------------------------
    //|                                                                             |
    //|  M A I N    C L A S S                                                       |
    //|                                                                             |
    //-------------------------------------------------------------------------------




    //-------------------------  CONSTANTS AND VARIABLES DECLARATION  -------------------------------

    // Fields of the trace message
    public final int WR_DATE = 0x0001;
    /**
     * Each flag is a separate bit. writeTrace tests them in its own order (number, component,
     * level, type, date, time, thread, terminal), not in bit order.
     */
    public final int WR_TIME = 0x0002;
    public final int WR_LEVEL = 0x0004;
    public final int WR_NUMBER = 0x0008;
    public final int WR_ThID = 0x0010;
    public final int WR_TYPE = 0x0020;
    public final int WR_TID = 0x0040;
    public final int WR_COMPONENT = 0x0080;
    public final int WR_ALL = 0x00ff;  // Indicate all the fields to write in the trace window

    /**
     * Upper bound on the message characters written per call; writeTrace drops anything beyond it,
     * including any originator prefix.
     */
    private final int MAX_LENGTH = 1024;

    /**
     * Total width of each output line, prefix included; readSettings defaults it to 128 and caps
     * it at 512.
     */
    private int lineLength;
    /**
     * Static; the constructor and readSettings set it to 1000, and setNumberOfLines replaces it.
     */
    private static long numberOfLines;
    /**
     * Static, so every instance shares one sequence; writeTrace reads and increments it under the
     * class lock.
     */
    private static long nextLine;      // The next line number in the trace window
    /**
     * Bit mask of WR_ flags that chooses which prefix fields writeTrace emits.
     */
    private int write;

    // Represent the char showed in the trace window or saved in the trace file for 
    // each type and level
    private char[] types;
    /**
     * types is indexed by the position of the type bit (0x01 gives 0 through 0x20 gives 5), and
     * levels by the level bit (0x100 gives 0, 0x200 gives 1, 0x400 gives 2); setType and setLevel
     * do this mapping.
     */
    private char[] levels;

    // The related object
    TraceFrame traceFrame = null;
    /**
     * Created lazily by getTraceFile, and only while Trace.traceToFile is set.
     */
    TraceFile traceFile = null;
    private boolean traceLogFailed = false;   // the log failed to start; retried after a reset

    // The trace values selected
    private int level;
    /**
     * Masks built by getTraceLevels and getTraceTypes and tested by isLevelEnabled and
     * isTypeEnabled.
     */
    private int type;
    /**
     * Maps each requester component name to a TraceRequester holding its enabled flag, type mask
     * and level mask; readSettings rebuilds it.
     */
    private Hashtable components = new Hashtable();

    /**
     * Static, so it affects every instance; while set, writeTrace skips the frame but still writes
     * to the file.
     */
    private static boolean stopList = false;        //-- Indicate stop list at traceWindow

    private static final String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 1998, 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software ";
//--------------------------------------  CONSTRUCTOR  ---------------------------------------

    public TracesWindow() throws Exception {
        super();
        // readSettings overwrites these defaults again; only the marker characters below keep
        // their values.
        lineLength = 128;
        numberOfLines = 1000;
        nextLine = 1;
        write = WR_ALL;

        // Default markers, indexed as described at the levels field; setCharType and setCharLevel
        // can replace them.
        types = new char[6];
        types[0] = 'P';
        types[1] = 'I';
        types[2] = 'W';
        types[3] = 'E';
        types[4] = 'S';
        types[5] = 'D';


        levels = new char[3];
        levels[0] = 'H';
        levels[1] = 'M';
        levels[2] = 'L';

        // readSettings returns false only when no Settings object exists; levels is then cleared
        // and construction aborts.
        if (!readSettings()) {
            this.levels = null;
            throw new Exception("Settings not initialized");
        }

        // The frame is built eagerly only when display tracing is on and the log is not in use;
        // otherwise getTraceFrame builds it on first need.
        if (Trace.enableTraces == true && Trace.useLog == false) {
            constructTraceFrame();
        }
    }

    private static void noOp() {
    }

    public void closeFrame() {
        if (traceFrame != null)
            traceFrame.closeFrame();
    }

    private synchronized void constructTraceFile()
            throws Exception {
        // Pass the line width to the file
        traceFile = new TraceFile();
        // The file receives the lineLength current at creation; a later setLineLength only changes
        // this field.
        traceFile.setLineWidth(this.lineLength);
    }

    //----------------------------------------  CONSTRUCTOR methods  ---------------------------------------

    private void constructTraceFrame() {
        // Local variable that shadows the static field; it holds the display line capacity read
        // from settings.
        int numberOfLines = 0;
        String windowTitle = null;

        try {
            // Any failure, such as a missing key or a non-numeric value, falls back to a frame
            // titled with the ini path and a capacity of 8000 lines.
            numberOfLines = Integer.parseInt(((String) Settings.getSettings().getValueAt("traces.displayNumberOfLines")));
            windowTitle = ((String) Settings.getSettings().getValueAt("traces.traceWindowTitle"));
            traceFrame = new TraceFrame(windowTitle, this, numberOfLines);
        } catch (Exception e) {
            traceFrame = new TraceFrame(Settings.getIniPath(), this, 8000);
        }

        // The menu checks mirror the current switches: display on, and the file option enabled and
        // checked according to Trace.traceToFile.
        traceFrame.setMenuTraceToDisplay(true);
        traceFrame.enableMenuTraceToFile(true);
        traceFrame.setMenuTraceToFile(Trace.traceToFile);
    }

    private void constructTraceLog() {

        int attempt = 0;
        int maxAttempts = 20;
        // Polls up to 20 times, calling TraceLog.initialize and sleeping 100 ms each time, so it
        // waits about 2 seconds before giving up.
        while (attempt < maxAttempts && TraceLog.servlet == null) {
            TraceLog.initialize();
            try {
                Thread.currentThread().sleep(100);
            } catch (Exception e) {
            }
            attempt++;
        }

        // The failure is only reported on the console; getTraceLog records it so later calls skip
        // this wait.
        if (TraceLog.servlet == null)
            System.out.println("TraceLog failed.");
    }

    public void deleteTraceFrame() {
        // Only drops the reference; getTraceFrame builds a new frame on the next display write.
        traceFrame = null;
    }


    public static void freezeList() {
        // Static; it stops display output for every instance, but file and log output continue.
        stopList = true;
    }

    public final Hashtable getComponents() {
        return this.components;
    }

    public boolean getEnableLockScrolling() {
        if (traceFrame != null)
            return traceFrame.getMenuTraceLockScrolling();
        else
            return false;
    }

    private boolean getEnableTracesToDisplay() {
        String enable = null;
        try {
            // Only the value YES, in any case, enables display; a missing key or any other value
            // yields false.
            enable = ((String) Settings.getSettings().getValueAt("traces.traceToDisplay"));
            if (enable.equalsIgnoreCase("YES")) {
                return true;
            }
        } catch (Exception e) {
            System.out.println("TracesWindow.getEnableTracesToDisplay: " + e);
        }
        return false;
    }

    private boolean getEnableTracesToFile() {
        String enable = null;
        try {
            // Same rule as the display switch: only YES, in any case, gives true.
            enable = ((String) Settings.getSettings().getValueAt("traces.traceToFile"));
            if (enable.equalsIgnoreCase("YES")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            System.out.println("TracesWindow.getEnableTracesToFile: " + e);
        }
        return false;
    }

    public final int getLevel() {
        return this.level;
    }

    private boolean getShowOriginator() {
        String originator = null;
        try {
            // Controls Trace.showStack, through which writeTrace puts the originator object text
            // before the message.
            originator = ((String) Settings.getSettings().getValueAt("traces.showOriginator"));
            if (originator.equalsIgnoreCase("YES")) {
                return true;
            }
        } catch (Exception e) {
            System.out.println("TracesWindow.getShowOriginator: " + e);
        }
        return false;
    }

    public int getShowTraceLevels() {
        String possibleLevels = null;
        // Builds a mask from the letters in traces.showTraceLevels, using the same bits as
        // getTraceTypes: P=0x01, I=0x02, W=0x04, E=0x08, S=0x10, D=0x20, each matched in either
        // case. For example "pE" gives 0x09, and a missing key gives 0.
        int ShowLevels = 0;

        try {
            possibleLevels = ((String) Settings.getSettings().getValueAt("traces.showTraceLevels"));
            if (possibleLevels.indexOf("P") == -1 && possibleLevels.indexOf("p") == -1) {
                ShowLevels = ShowLevels & ~0x01;
            } else {
                ShowLevels = ShowLevels | 0x01;
            }

            if (possibleLevels.indexOf("I") == -1 && possibleLevels.indexOf("i") == -1) {
                ShowLevels = ShowLevels & ~0x02;
            } else {
                ShowLevels = ShowLevels | 0x02;
            }

            if (possibleLevels.indexOf("W") == -1 && possibleLevels.indexOf("w") == -1) {
                ShowLevels = ShowLevels & ~0x04;
            } else {
                ShowLevels = ShowLevels | 0x04;
            }

            if (possibleLevels.indexOf("E") == -1 && possibleLevels.indexOf("e") == -1) {
                ShowLevels = ShowLevels & ~0x08;
            } else {
                ShowLevels = ShowLevels | 0x08;
            }

            if (possibleLevels.indexOf("S") == -1 && possibleLevels.indexOf("s") == -1) {
                ShowLevels = ShowLevels & ~0x10;
            } else {
                ShowLevels = ShowLevels | 0x10;
            }

            if (possibleLevels.indexOf("D") == -1 && possibleLevels.indexOf("d") == -1) {
                ShowLevels = ShowLevels & ~0x20;
            } else {
                ShowLevels = ShowLevels | 0x20;
            }

        } catch (Exception e) {
            System.out.println("TracesWindow.showTraceLevels: " + e);
        }

        return ShowLevels;
    }

    //------------------------------------------  GET methods  ---------------------------------------
    private TraceFile getTraceFile() {
        try {
            // Builds the file only on first need and only while file tracing is on; otherwise it
            // returns null.
            if (traceFile == null)
                if (Trace.traceToFile == true)
                    constructTraceFile();

            return traceFile;
        } catch (Exception e) {
            // A failure to create the file turns file tracing off globally, so later calls return
            // null until file tracing is turned on again. The failure is shown in a modal dialog
            // or on the console, depending on Trace.getShowWarning.
            Trace.traceToFile = false;
            if (Trace.getShowWarning()) {
                new DlgBox(new java.awt.Frame()).showModalDlgBox("Information", "\nSecurity Exception" + "\nTrace messages cannot be saved to disk." + "\nFile " + e.toString());
            } else {
                System.out.println("Information --> Security Exception." + " Trace messages cannot be saved to disk." + "\nFile " + e.toString());
            }
            return null;
        }
    }

    private TraceFrame getTraceFrame() {
        // Builds the frame on demand, so writeTrace works even when the constructor did not create
        // one.
        if (traceFrame == null)
            constructTraceFrame();
        return traceFrame;
    }

    private int getTraceLevels(String possibleLevels) {
        // Maps the letters H, M and L, in either case, to bits 0x100, 0x200 and 0x400 and ignores
        // other letters; for example "hL" gives 0x500. A null argument throws, which the callers
        // in readSettings catch.
        int selectedLevels = 0;
        if (possibleLevels.indexOf("H") == -1 && possibleLevels.indexOf("h") == -1) {
            selectedLevels = selectedLevels & ~0x100;
        } else {
            selectedLevels = selectedLevels | 0x100;
        }

        if (possibleLevels.indexOf("M") == -1 && possibleLevels.indexOf("m") == -1) {
            selectedLevels = selectedLevels & ~0x200;
        } else {
            selectedLevels = selectedLevels | 0x200;
        }

        if (possibleLevels.indexOf("L") == -1 && possibleLevels.indexOf("l") == -1) {
            selectedLevels = selectedLevels & ~0x400;
        } else {
            selectedLevels = selectedLevels | 0x400;
        }

        return selectedLevels;
    }

    /**
     * Returns null when constructTraceLog gives up; it is not tried again until a reset.
     */
    private TraceLog getTraceLog() {
        if (TraceLog.servlet == null && !traceLogFailed) {
            constructTraceLog();
            // Records the outcome, so a failed attempt's 2-second polling is not repeated for
            // every trace line.
            traceLogFailed = (TraceLog.servlet == null);
        }

        return TraceLog.servlet;
    }

    private int getTraceTypes(String possibleTypes) {
        // Maps the letters P, I, W, E, S and D, in either case, to bits 0x01 through 0x20 in that
        // order; for example "Pe" gives 0x09 and "PIWESD" gives 0x3f.
        int selectedTypes = 0;
        if (possibleTypes.indexOf("P") == -1 && possibleTypes.indexOf("p") == -1) {
            selectedTypes = selectedTypes & ~0x01;
        } else {
            selectedTypes = selectedTypes | 0x01;
        }

        if (possibleTypes.indexOf("I") == -1 && possibleTypes.indexOf("i") == -1) {
            selectedTypes = selectedTypes & ~0x02;
        } else {
            selectedTypes = selectedTypes | 0x02;
        }

        if (possibleTypes.indexOf("W") == -1 && possibleTypes.indexOf("w") == -1) {
            selectedTypes = selectedTypes & ~0x04;
        } else {
            selectedTypes = selectedTypes | 0x04;
        }

        if (possibleTypes.indexOf("E") == -1 && possibleTypes.indexOf("e") == -1) {
            selectedTypes = selectedTypes & ~0x08;
        } else {
            selectedTypes = selectedTypes | 0x08;
        }

        if (possibleTypes.indexOf("S") == -1 && possibleTypes.indexOf("s") == -1) {
            selectedTypes = selectedTypes & ~0x10;
        } else {
            selectedTypes = selectedTypes | 0x10;
        }

        if (possibleTypes.indexOf("D") == -1 && possibleTypes.indexOf("d") == -1) {
            selectedTypes = selectedTypes & ~0x20;
        } else {
            selectedTypes = selectedTypes | 0x20;
        }

        return selectedTypes;
    }

    public final int getType() {
        return this.type;
    }

    public int getWrite() {
        return write;
    }

    public boolean isLevelEnabled(int level) {
        // True when any bit of the argument is in the mask, so a combined argument such as 0x300
        // passes if either level is on.
        if ((this.level & level) != 0)
            return true;
        else
            return false;
    }

    public boolean isTypeEnabled(int type) {
        // Same any-bit test as isLevelEnabled, applied to the type mask.
        if ((this.type & type) != 0)
            return true;
        else
            return false;
    }

    public boolean readSettings() {
        boolean enabled = false;
        int trTypes = 0;
        int level = 0;
        String enable = null;
        // The counters and the write mask are reset before the Settings check, so they change even
        // when false is returned.
        numberOfLines = 1000;
        nextLine = 1;
        write = WR_ALL;

        // This is the only false result; every later failure falls back to a default, and the
        // method returns true.
        if (Settings.getSettings() == null)
            return false;

        try {
            lineLength = Integer.parseInt(((String) Settings.getSettings().getValueAt("traces.lineLength")));
        } catch (Exception e) {
            lineLength = 128;
            System.out.println("Warning: " + e + ". Set the line length to " + lineLength);
        }

        // Caps the width at 512; no lower bound is applied here.
        if (lineLength > 512) {
            lineLength = 512;
            System.out.println("Warning: Maximum lineLength reached. Set the line length to " + lineLength);
        }

        Trace.showStack = getShowOriginator();
        try {
            this.level = getTraceLevels(((String) Settings.getSettings().getValueAt("traces.traceLevels")));
        } catch (Exception e) {
            // On failure all three levels are enabled (0x700).
            this.level = 0x100 | 0x200 | 0x400;
            System.out.println("Warning: " + e + ". Set general traceLevels to all levels");
        }

        try {
            this.type = getTraceTypes(((String) Settings.getSettings().getValueAt("traces.traceTypes")));
        } catch (Exception e) {
            // 0x7f also sets the 0x40 bit, which getTraceTypes never produces.
            this.type = 0x7f;
            System.out.println("Warning: " + e + ". Set general traceTypes to all types");
        }
        try {
            // Each requester entry becomes a TraceRequester keyed by component name, enabled when
            // its enable text is true or yes in any case. If the settings entry is missing, the
            // previous map is kept; if an entry fails partway, the entries already added remain.
            Enumeration components = ((KeyedCollection) Settings.getSettings().getElementAt("traces.requestersComponents")).getEnumeration();
            this.components = new Hashtable();

            while (components.hasMoreElements()) {
                enabled = false;
                TraceRequesterField component = (TraceRequesterField) components.nextElement();
                enable = component.getEnable();
                if (enable.equalsIgnoreCase("true") || enable.equalsIgnoreCase("yes")) {
                    enabled = true;
                }

                trTypes = getTraceTypes(component.getTraceType());

                level = getTraceLevels(component.getTraceLevel());

                // Saves the destination component info
                String compId = component.getName();
                TraceRequester compData = new TraceRequester(enabled, trTypes, level);
                this.components.put(compId, compData);
            }
        } catch (Exception e) {
            System.out.println("Warning: " + e);
        }

        // The global switches are set last, so calling this through reset overrides any
        // menu-driven change.
        Trace.enableTraces = getEnableTracesToDisplay();
        Trace.traceToFile = getEnableTracesToFile();

        return true;
    }

    public synchronized void reset() {
        // Resets the frame and drops it, so the next display write builds a new one. It also
        // clears the log failure flag so the log is tried again, resets but keeps the file object,
        // and rereads the settings.
        if (traceFrame != null)
            traceFrame.reset();
        traceFrame = null;
        if (traceFile != null)
            traceFile.reset();
        traceLogFailed = false;
        components.clear();
        readSettings();
    }

    public void resetCount() {
        nextLine = 1;
    }

    //---------------------------------  Information option settings  ---------------------------------------
    public final void setCharLevel(int level, char selectedChar) {
        // Indexes 0 to 2 match levels H, M and L; out-of-range indexes are ignored.
        if (level >= 0 && level <= 2)
            levels[level] = selectedChar;
    }

    public final void setCharType(int type, char selectedChar) {
        // Indexes 0 to 5 match types P, I, W, E, S and D; out-of-range indexes are ignored.
        if (type >= 0 && type <= 5)
            types[type] = selectedChar;
    }

    private void setComponent(char[] line, int offset, String component) {
        // Copies at most 6 characters at offset; writeTrace reserves 7, which leaves one space as
        // a separator.
        int count = 0;
        int componentLength = 6;
        int componentLen = component.length();

        // Truncate the parameter in case that it is longer than the required one
        if (componentLen > componentLength)
            componentLen = componentLength;

        for (int i = count; i < componentLen; i++)
            line[offset + count++] = component.charAt(i);
    }

    private final void setDate(char[] line, Calendar time, int offset) {
        // Writes dd/mm in 5 characters (7 March gives 07/03) with no year; writeTrace reserves 6,
        // so one space follows.
        int temp = 0;
        temp = time.get(Calendar.DAY_OF_MONTH);
        line[offset + 0] = (char) ('0' + temp / 10);
        line[offset + 1] = (char) ('0' + temp % 10);
        line[offset + 2] = '/';
        // Calendar months start at 0, hence the +1.
        temp = time.get(Calendar.MONTH) + 1;
        line[offset + 3] = (char) ('0' + temp / 10);
        line[offset + 4] = (char) ('0' + temp % 10);
    }

    public void setEnableClearList() {
        if (traceFrame != null)
            traceFrame.cleanList();
    }

    public void setEnableLockScrolling(boolean enable) {
        if (traceFrame != null)
            traceFrame.setMenuTraceLockScrolling(enable);
    }

    public void setEnableOriginator(boolean enable) {
        if (traceFrame != null)
            traceFrame.setMenuViewOriginator(enable);
    }

    public void setEnableToDisplay(boolean enable) {
        if (traceFrame != null)
            traceFrame.setMenuTraceToDisplay(enable);
    }

    public void setEnableToFile(boolean enabledFile) {
        if (traceFrame != null)
            traceFrame.setMenuTraceToFile(enabledFile);
        // Disabling closes the file but keeps the reference, so getTraceFile later returns this
        // same object instead of building a new one.
        if (enabledFile == false && traceFile != null) {
            traceFile.close();
        }
    }

    public final void setFieldsToWrite(int write) {
        this.write = write;
        // Values above WR_ALL are masked down to the eight defined bits; for example 0x1ff becomes
        // 0xff.
        if (this.write > WR_ALL)
            this.write &= WR_ALL;
    }

    public void setFieldToWrite(int field, boolean set) {
        // Sets or clears one WR_ flag and leaves the others as they are.
        if (set)
            write |= field;
        else
            write &= ~field;
    }

    public final void setLevel(int levels) {
        this.level = levels;
    }

    private final void setLevel(int level, char[] line, int offset) {
        // Writes the marker for one level bit at offset+1, so the 3-character slot reads space,
        // marker, space; a combined or unknown value such as 0x300 writes '?'.
        int levelNumber = 0;

        switch (level) {
            case 0x100:
                levelNumber = 0;
                break;
            case 0x200:
                levelNumber = 1;
                break;
            case 0x400:
                levelNumber = 2;
                break;
            default:
                line[offset + 1] = '?';
                return;
        }

        line[offset + 1] = levels[levelNumber];
    }

    public static void setLine(long line) {
        nextLine = line;
    }

    public final void setLineLength(int length) {
        this.lineLength = length;
    }

    private final void setNumberOfLine(char[] line, int offset) {
        // writeTrace calls this while holding the class lock and before it increments nextLine, so
        // each number is used once. The number is written in decimal with no padding into a
        // 6-character slot.
        long number = nextLine;

        String numberString = String.valueOf(number);
        int len = numberString.length();

        for (int i = 0; i < len; i++)
            line[i + offset] = numberString.charAt(i);
    }

    public final void setNumberOfLines(long num) {
        this.numberOfLines = num;
    }

    private void setTerminalID(char[] line, int offset, String terminal) {
        int count = 0; // offset from base writing position
        int maxLength = 8;
        int length = maxLength;

        if (terminal.equals("null")) // A missing terminal ID arrives as the text "null"; show it blank
            terminal = "    ";

        // Copies at most 8 characters; writeTrace reserves 9, which leaves a space after.
        length = terminal.length();

        // Truncate the parameter in case that it is longer than the required one
        if (length > 8)
            length = 8;

        for (int i = count; i < length; i++)
            line[offset + count++] = terminal.charAt(i);
    }

    private final void setThreadID(char[] line, int offset, String threadId) {
        // Takes the text after the first '-' when there is one, or else the whole string, and
        // copies at most 5 characters; "Thread-12" writes "12". writeTrace reserves 6.
        int count = 0;
        int first = threadId.indexOf('-');
        int len = threadId.length();
        if (first != -1) {
            first++;
            len -= first;
        } else {
            first = 0;
        }

        // Truncate the parameter in case that it is longer than the required one
        if (len > 5)
            len = 5;

        threadId.getChars(first, first + len, line, offset + count);
    }

    private final void setTime(char[] line, Calendar time, int offset) {
        // Writes hh:mm:ss:mmm in 12 characters, with milliseconds as three digits; 9:05:03.042
        // gives 09:05:03:042. writeTrace reserves 13.
        int temp = 0;
        temp = time.get(Calendar.HOUR_OF_DAY);
        line[offset + 0] = (char) ('0' + temp / 10);
        line[offset + 1] = (char) ('0' + temp % 10);
        line[offset + 2] = ':';
        temp = time.get(Calendar.MINUTE);
        line[offset + 3] = (char) ('0' + temp / 10);
        line[offset + 4] = (char) ('0' + temp % 10);
        line[offset + 5] = ':';
        temp = time.get(Calendar.SECOND);
        line[offset + 6] = (char) ('0' + temp / 10);
        line[offset + 7] = (char) ('0' + temp % 10);
        line[offset + 8] = ':';
        temp = time.get(Calendar.MILLISECOND);
        line[offset + 9] = (char) ('0' + temp / 100);
        temp = temp % 100;
        line[offset + 10] = (char) ('0' + temp / 10);
        line[offset + 11] = (char) ('0' + temp % 10);
    }

    public final void setType(int types) {
        this.type = types;
    }

    private final void setType(int type, char[] line, int offset) {
        // Same layout as the level marker: bits 0x01 through 0x20 pick types[0] through types[5],
        // and any other value writes '?'.
        int typeNumber = 0;

        switch (type) {
            case 0x01:
                typeNumber = 0;
                break;
            case 0x02:
                typeNumber = 1;
                break;
            case 0x04:
                typeNumber = 2;
                break;
            case 0x08:
                typeNumber = 3;
                break;
            case 0x10:
                typeNumber = 4;
                break;
            case 0x20:
                typeNumber = 5;
                break;
            default:
                line[offset + 1] = '?';
                return;
        }

        line[offset + 1] = types[typeNumber];
    }

    public void setWrite(int write) {
        this.write = write;
    }

    public static void unfreezeList() {
        // Static; display output resumes for every instance.
        stopList = false;
    }

    //---------------------  Write the trace message into the current outputs ------------------------------
    protected final void writeTrace(String traceComponent, int traceLevel, int traceType, String trace, String threadID, String object, String terminalID, Calendar updateTime) {
        char[] data = null;
        char[] line = null;
        int linePoint = 0;
        // offset is used only in the length test below.
        int offset = 1;
        int srcLen = 0;
        int baseLineLength = 0;

        int fullLines = 0;
        int oddLines = 0;

        // If required to show the stack or Object concat with trace
        // The originator text is prefixed before the length cap, so it counts toward MAX_LENGTH.
        if (Trace.showStack == true)
            trace = object + trace;

        // Text beyond MAX_LENGTH characters is not written: data still holds the whole text, but
        // only srcLen characters are copied from it.
        if ((trace.length() + offset) <= MAX_LENGTH) {
            data = trace.toCharArray();
            srcLen = trace.length();
        } else {
            data = trace.toCharArray();
            srcLen = MAX_LENGTH;
        }

        // A fresh buffer is made for each call, so concurrent calls never share line contents.
        line = new char[lineLength];

        // Initialize the line filling with spaces
        for (int i = 0; i < lineLength; i++)
            line[i] = ' ';

        // Numbering and the increment happen together under the class lock, so no two lines from
        // any instance get the same number; nextLine advances even when WR_NUMBER is off.
        synchronized (TracesWindow.class) {
            if ((write & WR_NUMBER) != 0) {
                baseLineLength += 6;
                setNumberOfLine(line, linePoint);
                linePoint += 6;
            }

            nextLine++;
        }

        // Each enabled field adds its reserved width to baseLineLength, which is later subtracted
        // from lineLength to give the text width.
        if ((write & WR_COMPONENT) != 0) {
            baseLineLength += 7;
            setComponent(line, linePoint, traceComponent);
            linePoint += 7;
        }

        if ((write & WR_LEVEL) != 0) {
            baseLineLength += 3;
            setLevel(traceLevel, line, linePoint);
            linePoint += 3;
        }

        if ((write & WR_TYPE) != 0) {
            baseLineLength += 3;
            setType(traceType, line, linePoint);
            linePoint += 3;
        }

        if ((write & WR_DATE) != 0) {
            baseLineLength += 6;
            setDate(line, updateTime, linePoint);
            linePoint += 6;
        }

        if ((write & WR_TIME) != 0) {
            baseLineLength += 13;
            setTime(line, updateTime, linePoint);
            linePoint += 13;
        }

        if ((write & WR_ThID) != 0) {
            baseLineLength += 6;
            setThreadID(line, linePoint, threadID);
            linePoint += 6;
        }

        if ((write & WR_TID) != 0) {
            baseLineLength += 9;
            setTerminalID(line, linePoint, terminalID);
            linePoint += 9;
        }


        // Fetched once, before any line is written; it is null when file tracing is off or the
        // file could not be created.
        TraceFile traceFile = getTraceFile();
        // Example: with WR_ALL the prefix takes 6+7+3+3+6+13+6+9 = 53 characters, so at lineLength
        // 128 each line carries 75 text characters. A 200-character message then gives fullLines 2
        // and oddLines 50, three lines in all.
        int lineLen = lineLength - baseLineLength;

        // Calculate how many lineLen are
        // fullLines and if there are any extra
        // characters left over
        fullLines = srcLen / lineLen;
        oddLines = srcLen % lineLen;

        // Holding the instance lock keeps the lines of one message consecutive with respect to
        // other calls on this instance.
        synchronized (this) {
            // Only the first line carries the prefix: after each line the whole buffer, prefix
            // included, is refilled with spaces, so continuation lines have a blank prefix area.
            for (int j = 0; j < fullLines; j++) {
                // Write data to line
                for (int i = 0; i < lineLen; i++)
                    line[linePoint + i] = data[j * lineLen + i];

                String traceLine = String.valueOf(line);

                // For traceLog
                if (!Trace.useLog) {
                    if (Trace.enableTraces && !stopList) {
                        // A hidden frame is shown and then sent behind other windows before the
                        // line is added.
                        if (!getTraceFrame().isVisible()) {
                            getTraceFrame().setVisible(true);
                            getTraceFrame().toBack();
                        }

                        getTraceFrame().addLine(traceLine);
                    }
                    // File output ignores the freeze flag and the display switch.
                    if (Trace.traceToFile == true)
                        if (traceFile != null)
                            traceFile.trace(traceLine, updateTime.getTime());
                } else {
                    // While the log is in use, the frame and the file are skipped entirely.
                    TraceLog traceLog = getTraceLog();
                    if (traceLog != null)
                        traceLog.trace(traceLine);
                }

                // Initialize the next line filling with spaces
                for (int i = 0; i < lineLength; i++)
                    line[i] = ' ';
            }

            // Remaining data
            if (oddLines > 0) {
                // The last partial chunk overlays the current buffer, so the rest of the line
                // stays blank. When fullLines is 0, this is the only line and it still holds the
                // prefix.
                for (int i = 0; i < oddLines; i++)
                    line[linePoint + i] = data[fullLines * lineLen + i];

                String traceLine = String.valueOf(line);

                // For traceLog
                if (!Trace.useLog) {
                    if (Trace.enableTraces && !stopList) {
                        if (!getTraceFrame().isVisible()) {
                            getTraceFrame().setVisible(true);
                            getTraceFrame().toBack();
                        }

                        getTraceFrame().addLine(traceLine);

                    }
                    if (Trace.traceToFile == true) {
                        if (traceFile != null)
                            traceFile.trace(traceLine, updateTime.getTime());
                    }
                } else {
                    TraceLog traceLog = getTraceLog();
                    if (traceLog != null)
                        traceLog.trace(traceLine);
                }
            }
        }

    }

}
