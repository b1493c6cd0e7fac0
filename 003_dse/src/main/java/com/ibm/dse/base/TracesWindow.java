/*
 * Formats each trace message into fixed-width rows and sends them to the trace window list, a
 * trace file, or the servlet engine log. The constructor copies settings into Trace's static flags
 * and opens the trace frame when display tracing is on and the log isn't used. Otherwise the
 * frame, the file and the log are built lazily the first time writeTrace needs them. writeTrace
 * filters by a level bit mask, builds a header from the fields selected in write, and splits the
 * text over as many rows as needed. The line counter and the freeze flag are static, so TraceList
 * can restart numbering and stop or resume display output.
 */
package com.ibm.dse.base;

import com.grupobbva.ii.sf.base.UtilPersistencia;

import java.awt.Frame;
import java.util.Calendar;

/* Internal Class - you should access the Trace class to use the tracing */
class TracesWindow {
	public int WR_DATE;
	
	public int WR_TIME;
	
	public int WR_LEVEL;
	
	public int WR_NUMBER;
	
	public int WR_ThID;
	
	public int WR_TID;
	
	public int WR_ALL;
	
	private String HEAD;
	
	private int MAX_LENGTH;
	
	/**
	 * Bit mask of header fields: 0x01 date, 0x02 time, 0x04 level, 0x08 line number, 0x10 thread
	 * id.
	 */
	private int write;
	
	/**
	 * Bit mask of the levels that get written, one bit per letter in levels, as built by
	 * getShowTraceLevels.
	 */
	private int level;
	
	/**
	 * Width in characters of every output row, header included; readSettings caps it at 512.
	 */
	private int lineLength;
	
	/**
	 * Number printed in the line-number field. It goes up once per message, not once per wrapped
	 * row, and all instances share it.
	 */
	private static long nextLine;
	
	private static long numberOfLines;
	
	/**
	 * Set by TraceList when its list is full and auto-scroll is off. While it is true, writeTrace
	 * skips the display but still writes to the file.
	 */
	private static boolean stopList;
	
	/**
	 * Letter printed for each level, indexed by the bit position of the level: bit 0x01 is index 0
	 * and bit 0x40 is index 6.
	 */
	private char[] levels;
	
	TraceFrame traceFrame;
	
	TraceFile traceFile;
	
	boolean initialized;
	
	private boolean traceLogFailed; // the log failed to start; retried after a reset
	
	private static void reserved0179() {
	}
	
	private static void reserved0115() {
	}
	
	private static void reserved0053() {
	}
	
	private static void reserved0067() {
	}
	
	private static void reserved0045() {
	}
	
	private static void reserved0016() {
	}
	
	private static void reserved0044() {
	}
	
	private static void reserved0052() {
	}
	
	private static void reserved0071() {
	}
	
	private static void reserved0513() {
	}
	
	static {
		stopList = false;
	}
	
	/**
	 * Throws when readSettings finds no Settings object, so every instance starts from loaded
	 * settings. level is read after readSettings because readSettings is what sets
	 * Trace.levelTrace.
	 */
	public TracesWindow() throws Exception {
		traceFrame = null;
		traceFile = null;
		lineLength = 128;
		numberOfLines = 1000;
		nextLine = 1;
		write = 0x1F; // date, time, level, line number and thread id
		levels = new char[7];
		levels[0] = 'P';
		levels[1] = 'I';
		levels[2] = 'W';
		levels[3] = 'E';
		levels[4] = 'S';
		levels[5] = 'D';
		levels[6] = 'V';
		initialized = false;
		
		if (!readSettings()) {
			levels = null;
			throw new Exception("Settings not initialized"); //$NON-NLS-1$
		}
		
		level = Trace.levelTrace;
		
		if (Trace.enableTraces && !Trace.useLog) {
			constructTraceFrame();
		}
	}
	
	public void closeFrame() {
		if (traceFrame != null) {
			traceFrame.closeFrame();
		}
	}
	
	/**
	 * Leaves traceFile null, without error, when the file name setting is missing, empty or can't
	 * be read. A bad traces.fileNumberOfLines only prints a warning and skips
	 * setMaxNumbersOfLines.
	 */
	private synchronized void constructTraceFile() throws Exception {
		String fileName1 = null;
		
		int maxlines;
		
		try {
			fileName1 = (String) Settings.getSettings().getValueAt("traces.traceFileName"); //$NON-NLS-1$
			
			if (fileName1.length() == 0) {
				return;
			}
			fileName1 = UtilPersistencia.fileName2clonFileName(fileName1);
		} catch (Exception e) {
			return;
		}
		
		traceFile = new TraceFile(fileName1);
		
		try {
			// Catch NumberFormat Exception if work without number of lines
			maxlines = Integer.parseInt((String) Settings.getSettings().getValueAt("traces.fileNumberOfLines")); //$NON-NLS-1$
			traceFile.setMaxNumbersOfLines(maxlines);
		} catch (Exception traceError) {
			System.out.println("Warning: " + traceError + ". Set the number of lines to " + TraceList.MAX_LINES); //$NON-NLS-1$ //$NON-NLS-2$
		}
		
		traceFile.setLineWidth(lineLength);
	}
	
	/**
	 * Uses traces.displayNumberOfLines as the list capacity, or TraceList.MAX_LINES when that
	 * value is missing or not a number. The frame is shown behind other windows, with its menu
	 * checks matching the current flags.
	 */
	private void constructTraceFrame() {
		int maxlines;
		
		try {
			maxlines = Integer.parseInt((String) Settings.getSettings().getValueAt("traces.displayNumberOfLines")); //$NON-NLS-1$
			traceFrame = new TraceFrame("DSE Trace Window", this, maxlines); //$NON-NLS-1$
		} catch (Exception traceError) {
			traceFrame = new TraceFrame("DSE Trace Window", this, TraceList.MAX_LINES); //$NON-NLS-1$
		}
		
		traceFrame.setVisible(true);
		traceFrame.toBack();
		traceFrame.setMenuTraceToDisplay(true);
		traceFrame.enableMenuTraceToFile(true);
		traceFrame.setMenuTraceToFile(Trace.traceToFile);
	}
	
	/**
	 * Makes up to 20 handshakes, 100 ms apart, and stops as soon as doPost has stored
	 * TraceLog.servlet. That static field is only seen here when the request reaches a servlet
	 * loaded in this same runtime.
	 */
	private void constructTraceLog() {
		int N_TRIES = 20;
		for (int j = 0; j < N_TRIES && TraceLog.servlet == null; j++) {
			TraceLog.initialize();
			try {
				Thread.sleep(100);
			} catch (Exception e) {
			}
		}
		if (TraceLog.servlet == null) {
			System.out.println("TraceLog failed."); //$NON-NLS-1$
		}
	}
    
    /**
     * Turns display tracing off in Settings and drops the frame; a later display write through
     * getTraceFrame builds a new one.
     */
    public void deleteTraceFrame() {
        try {
            Settings.getSettings().setValueAt("traces.traceToDisplay", "no"); //$NON-NLS-1$ //$NON-NLS-2$
        } catch (Exception e) {
        }
        traceFrame = null;
    }
    
    public static void freezeList() {
        stopList = true;
    }
    
    /**
     * Any value other than YES, in any letter case, or any lookup failure gives false.
     */
    private boolean getEnableTracesToDisplay() {
        boolean ret = false;
        String aux = null;
        
        try {
            aux = (String) Settings.getSettings().getValueAt("traces.traceToDisplay"); //$NON-NLS-1$
            if (aux.equalsIgnoreCase("YES")) { //$NON-NLS-1$
                ret = true;
            }
        } catch (Exception e) {
            System.out.println("TracesWindow.getEnableTracesToDisplay: " + e); //$NON-NLS-1$
        }
        return ret;
    }
    
    private boolean getEnableTracesToFile() {
        boolean ret = false;
        String aux = null;
        
        try {
            aux = (String) Settings.getSettings().getValueAt("traces.traceToFile"); //$NON-NLS-1$
            if (aux.equalsIgnoreCase("YES")) { //$NON-NLS-1$
                ret = true;
            }
        } catch (Exception e) {
            System.out.println("TracesWindow.getEnableTracesToFile: " + e); //$NON-NLS-1$
        }
        return ret;
    }
    
    public final int getLevel() {
        return level;
    }
    
    private boolean getShowOriginator() {
        boolean ret = false;
        String aux = null;
        
        try {
            aux = (String) Settings.getSettings().getValueAt("traces.showOriginator"); //$NON-NLS-1$
            if (aux.equalsIgnoreCase("YES")) { //$NON-NLS-1$
                ret = true;
            }
        } catch (Exception e) {
            System.out.println("TracesWindow.getShowOriginator: " + e); //$NON-NLS-1$
        }
        return ret;
    }
    
    /**
     * Builds the level mask from the letters in traces.showTraceLevels, ignoring case: P 0x01, I
     * 0x02, W 0x04, E 0x08, S 0x10, D 0x20, V 0x40. So "pwe" gives 0x07 and "ED" gives 0x28. A
     * missing setting prints the error and gives 0, so no level is traced.
     */
    public int getShowTraceLevels() {
        String aux = null;
        int ret = 0;
        
        try {
            aux = (String) Settings.getSettings().getValueAt("traces.showTraceLevels"); //$NON-NLS-1$
            if ((aux.indexOf("P") == -1) && (aux.indexOf("p") == -1)) { //$NON-NLS-1$ //$NON-NLS-2$
                ret &= 0xFE;
            } else {
                ret |= 0x01;
            }
            if ((aux.indexOf("I") == -1) && (aux.indexOf("i") == -1)) { //$NON-NLS-1$ //$NON-NLS-2$
                ret &= 0xFD;
            } else {
                ret |= 0x02;
            }
            if ((aux.indexOf("W") == -1) && (aux.indexOf("w") == -1)) { //$NON-NLS-1$ //$NON-NLS-2$
                ret &= 0xFB;
            } else {
                ret |= 0x04;
            }
            if ((aux.indexOf("E") == -1) && (aux.indexOf("e") == -1)) { //$NON-NLS-1$ //$NON-NLS-2$
                ret &= 0xF7;
            } else {
                ret |= 0x08;
            }
            if ((aux.indexOf("S") == -1) && (aux.indexOf("s") == -1)) { //$NON-NLS-1$ //$NON-NLS-2$
                ret &= 0xEF;
            } else {
                ret |= 0x10;
            }
            if ((aux.indexOf("D") == -1) && (aux.indexOf("d") == -1)) { //$NON-NLS-1$ //$NON-NLS-2$
                ret &= 0xDF;
            } else {
                ret |= 0x20;
            }
            if ((aux.indexOf("V") == -1) && (aux.indexOf("v") == -1)) { //$NON-NLS-1$ //$NON-NLS-2$
                ret &= 0xBF;
            } else {
                ret |= 0x40;
            }
        } catch (Exception e) {
            System.out.println("TracesWindow.showTraceLevels: " + e); //$NON-NLS-1$
        }
        return ret;
    }
    
    /**
     * Builds the file only while Trace.traceToFile is set. Any failure turns Trace.traceToFile off
     * and reports it in a dialog or on the console, depending on Trace.getShowWarning.
     */
    private TraceFile getTraceFile() {
        try {
            if ((traceFile == null) && Trace.traceToFile) {
                constructTraceFile();
            }
            return traceFile;
        } catch (Exception e) {
            Trace.traceToFile = false;
            if (Trace.getShowWarning()) {
                new DlgBox(new Frame()).showModalDlgBox("Information", //$NON-NLS-1$
                        "\nSecurity Exception\nTrace messages cannot be saved to disk.\nFile " + e.toString()); //$NON-NLS-1$
            } else {
                System.out.println("Information --> Security Exception. Trace messages cannot be saved to disk.\nFile " + e.toString()); //$NON-NLS-1$
            }
            return null;
        }
    }
    
    private TraceFrame getTraceFrame() {
        if (traceFrame == null) {
            constructTraceFrame();
        }
        
        return traceFrame;
    }
    
    /**
     * After one failed attempt traceLogFailed stays set, so later calls on this instance return
     * null at once without retrying, and log output is dropped with no further delay.
     */
    private TraceLog getTraceLog() {
        if (TraceLog.servlet == null && !traceLogFailed) {
            constructTraceLog();
            traceLogFailed = (TraceLog.servlet == null);
        }
        
        return TraceLog.servlet;
    }
    
    /**
     * Returns false only when no Settings object exists. Otherwise it fills lineLength (128 on a
     * bad value, capped at 512) and copies the originator, level, display and file flags into
     * Trace, which the constructor and writeTrace depend on.
     */
    public boolean readSettings() {
        if (Settings.getSettings() == null) {
            return false;
        }
        
        try {
            lineLength = Integer.parseInt((String) Settings.getSettings().getValueAt("traces.lineLength")); //$NON-NLS-1$
        } catch (Exception traceError) {
            System.out.println("Warning: " + traceError + ". Set the line length to 128"); //$NON-NLS-1$ //$NON-NLS-2$
            lineLength = 128;
        }
        if (lineLength > 512) {
            System.out.println("Warning: Maximum lineLength reached. Set the line length to 512"); //$NON-NLS-1$
            lineLength = 512;
        }
        Trace.showStack = getShowOriginator();
        Trace.levelTrace = getShowTraceLevels();
        Trace.enableTraces = getEnableTracesToDisplay();
        Trace.traceToFile = getEnableTracesToFile();
        
        return true;
    }
    
    /**
     * Drops the frame and the file after resetting them, so the next write rebuilds them from the
     * current settings.
     */
    public void reset() {
        if (traceFrame != null) {
            traceFrame.reset();
        }
        traceFrame = null;
        
        if (traceFile != null) {
            traceFile.reset();
        }
        traceFile = null;
        initialized = false;
    }
    
    public void resetCount() {
        nextLine = 1;
    }
    
    public final void SetCharLevel(final int level, final char lev) {
        if ((level > 0) && (level < 6)) {
            this.levels[level] = lev;
        }
    }
    
    /**
     * Writes day and month as two digits each, so 7 March gives "07/03". That is five characters,
     * and writeTrace reserves six.
     */
    private final void setDate(final char[] line, final Calendar sysNow, final int offset) {
        int j = 0;
        j = sysNow.get(Calendar.DAY_OF_MONTH);
        line[offset] = (char) (j / 10 + '0');
        line[offset + 1] = (char) (j % 10 + '0');
        line[offset + 2] = '/';
        j = sysNow.get(Calendar.MONTH) + 1;
        line[offset + 3] = (char) (j / 10 + '0');
        line[offset + 4] = (char) (j % 10 + '0');
    }
    
    public void setEnableToDisplay(final boolean ena) {
        if (traceFrame != null) {
            traceFrame.setMenuTraceToDisplay(ena);
        }
    }
    
    public void setEnableToFile(final boolean ena) {
        if (traceFrame != null) {
            traceFrame.setMenuTraceToFile(ena);
        }
    }
    
    /**
     * Values above 0x1F keep only their low five bits, so 0x3F becomes 0x1F.
     */
    public final void SetFieldsToWrite(final int fields) {
        write = fields;
        if (write > 0x1F) {
            write &= 0x1F; // 0x01 + 0x02 + 0x04 + 0x08 + 0x10;
        }
    }
    
    public final void setLevel(final int level) {
        this.level = level;
    }
    
    /**
     * Puts the letter in the second column of the field, so level 0x04 prints as " W". A value
     * that isn't one of the seven single bits, such as 0x06, prints "?".
     */
    private final void setLevel(final int level, final char[] line, final int offset) {
        int lev = 0;
        switch (level) {
            case 1:
                lev = 0;
                break;
            case 2:
                lev = 1;
                break;
            case 4:
                lev = 2;
                break;
            case 8:
                lev = 3;
                break;
            case 16:
                lev = 4;
                break;
            case 32:
                lev = 5;
                break;
            case 64:
                lev = 6;
                break;
            default:
                line[offset + 1] = '?';
                return;
        }
        line[offset + 1] = levels[lev];
    }
    
    public static void setLine(final long aLine) {
        nextLine = aLine;
    }
    
    public final void SetLineLength(final int lineLength) {
        this.lineLength = lineLength;
    }
    
    /**
     * Copies the digits of the shared counter from offset onward into the six columns that
     * writeTrace reserves.
     */
    private final void setNumberOfLine(final char[] line, final int offset) {
        final String line1 = new String(String.valueOf(nextLine));
        
        for (int i = 0; i < line1.length(); i++) {
            line[i + offset] = line1.charAt(i);
        }
    }
    
    public final void SetNumberOfLines(final long numberOfLines) {
        TracesWindow.numberOfLines = numberOfLines;
    }
    
    /**
     * The text "null" becomes four blanks; any other id is copied as it is.
     */
    private void setTerminalID(final char[] line, final int offset, final String id) {
        String id3 = null;
        
        if (id.equals("null")) {
            id3 = "    ";
        } else {
            id3 = id;
        }
        for (int i = 0; i < id3.length(); i++) {
            line[i + offset] = id3.charAt(i);
        }
    }
    
    /**
     * Copies the part after the first '-' when it starts with a character below ':', such as a
     * digit, so "Thread-7" gives "7"; otherwise it writes "0".
     */
    private final void setThreadID(final char[] line, final int offset, final String strthreadId) {
        String threadId = "";
        
        final String str = strthreadId;
        String id2 = "";
        final int index = str.indexOf('-');
        if (index >= 0) {
            id2 = str.substring(index + 1);
            final int n = id2.length();
            if (id2.charAt(0) < ':') {
                for (int i = 0; i < n; i++) {
                    line[i + offset] = id2.charAt(i);
                }
                return;
            }
        }
        
        line[offset] = '0';
    }
    
    /**
     * Writes hours, minutes, seconds and milliseconds separated by ':', so 14:05:09.042 gives
     * "14:05:09:042". That is 12 characters, and writeTrace reserves 13.
     */
    private final void setTime(final char[] line, final Calendar sysNow, final int offset) {
        int j = 0;
        j = sysNow.get(Calendar.HOUR_OF_DAY);
        line[offset] = (char) (j / 10 + '0');
        line[offset + 1] = (char) (j % 10 + '0');
        line[offset + 2] = ':';
        j = sysNow.get(Calendar.MINUTE);
        line[offset + 3] = (char) (j / 10 + '0');
        line[offset + 4] = (char) (j % 10 + '0');
        line[offset + 5] = ':';
        j = sysNow.get(Calendar.SECOND);
        line[offset + 6] = (char) (j / 10 + '0');
        line[offset + 7] = (char) (j % 10 + '0');
        line[offset + 8] = ':';
        j = sysNow.get(Calendar.MILLISECOND);
        line[offset + 9] = (char) (j / 100 + '0');
        j = j % 100;
        line[offset + 10] = (char) (j / 10 + '0');
        line[offset + 11] = (char) (j % 10 + '0');
    }
    
    public static void unfreezeList() {
        stopList = false;
    }
    
    /**
     * Returns at once when level shares no bit with the mask. The text, prefixed by the originator
     * when Trace.showStack is set, is cut to 1024 characters. Header fields take, in order, 6
     * (number), 3 (level), 6 (date), 13 (time), 5 (thread) and 9 (terminal) columns.
     */
    protected final void writeTrace(final int level, final String tracedObj, final String threadId, final String originator, final String terminalId, final Calendar sysNow) {
        String message = null;
        char[] traceObj = null;
        char[] line = null;
        int position = 0;
        int maxLength = 1;
        final int MSAVL = 1024;
        message = tracedObj;
        
        if ((getLevel() & level) == 0) {
            return;
        }
        
        if (Trace.showStack) {
            message = originator + tracedObj;
        }
        
        if (message.length() + maxLength > MSAVL) {
            traceObj = message.toCharArray();
            maxLength = MSAVL;
        } else {
            traceObj = message.toCharArray();
            maxLength = message.length();
        }
        
        line = new char[lineLength];
        for (int i = 0; i < lineLength; i++) {
            line[i] = ' ';
        }
        
        if ((write & 0x08) != 0) {
            setNumberOfLine(line, position);
            position += 6;
        }
        if ((write & 0x04) != 0) {
            setLevel(level, line, position);
            position += 3;
        }
        if ((write & 0x01) != 0) {
            setDate(line, sysNow, position);
            position += 6;
        }
        if ((write & 0x02) != 0) {
            setTime(line, sysNow, position);
            position += 13;
        }
        if ((write & 0x10) != 0) {
            setThreadID(line, position, threadId);
            position += 5;
        }
        if ((write & 0x14) != 0) {
            setTerminalID(line, position, terminalId);
            position += 9;
        }
        
        // Fetched once per message, before any row is written, so even wrapped text triggers file
        // construction at most once here.
        final TraceFile traceFile = getTraceFile();
        
        // Each row carries internal characters of text after the header. With lineLength 128 and
        // all header bits set, position is 42 and internal is 86, so a 200-character message gives
        // 2 full rows and a 28-character last row.
        final int internal = lineLength - position;
        final int lines = maxLength / internal;
        final int lastBites = maxLength % internal;
        String lline = null;
        
        for (int i = 0; i < lines; i++) {
            for (int j = 0; j < internal; j++) {
                line[j + position] = traceObj[i * internal + j];
            }
            lline = String.valueOf(line);
            // In log mode the display and the file are bypassed entirely. Otherwise display output
            // stops while the list is frozen, but file output continues.
            if (!Trace.useLog) {
                if ((Trace.enableTraces) && (!stopList)) {
                    getTraceFrame().addLine(lline);
                }
                if (Trace.traceToFile) {
                    if (traceFile != null) {
                        traceFile.trace(lline);
                    }
                }
            } else {
                final TraceLog traceLog = getTraceLog();
                if (traceLog != null) {
                    traceLog.trace(lline);
                }
            }
            // Blanks the whole row, header included, so only the first row of a message carries
            // the header and continuation rows start with blank columns.
            for (int j = 0; j < lineLength; j++) {
                line[j] = ' ';
            }
            lline = null;
        }
        if (lastBites > 0) {
            for (int i = 0; i < lastBites; i++) {
                line[i + position] = traceObj[internal * lines + i];
            }
            lline = String.valueOf(line);
            if (!Trace.useLog) {
                if ((Trace.enableTraces) && (!stopList)) {
                    getTraceFrame().addLine(lline);
                }
                if (Trace.traceToFile) {
                    if (traceFile != null) {
                        traceFile.trace(lline);
                    }
                }
            } else {
                final TraceLog traceLog = getTraceLog();
                if (traceLog != null) {
                    traceLog.trace(lline);
                }
            }
            lline = null;
        }
        // Counted once per message, so all rows of a wrapped message share one number.
        nextLine++;
        lline = null;
    }
} // End Class TracesWindow
