package lotus.notes;

import java.text.DateFormat;
import java.text.ParsePosition;

/**
 * Stand-in for the Lotus Notes Java API (lotus.notes): a date and time item value, made from its
 * text in the default locale (short date, medium time); either part may be missing.
 */
public class DateTime {
	private String dateOnly = "", timeOnly = "";

	/**
	 * Splits the text into its date and time parts.
	 */
	DateTime(String text) throws NotesException {
		text = text.trim();
		ParsePosition pos = new ParsePosition(0);
		if (DateFormat.getDateInstance(DateFormat.SHORT).parse(text, pos) != null) {
			dateOnly = text.substring(0, pos.getIndex()).trim();
			text = text.substring(pos.getIndex()).trim();
		}
		if (text.length() > 0) {
			if (DateFormat.getTimeInstance(DateFormat.MEDIUM).parse(text, new ParsePosition(0)) == null)
				throw new NotesException("Invalid date/time: " + text);
			timeOnly = text;
		}
	}

	/** Returns the date part, or "". */
	public String getDateOnly() { return dateOnly; }
	/** Returns the time part, or "". */
	public String getTimeOnly() { return timeOnly; }

	/**
	 * Returns the date and time as text.
	 */
	public String toString() {
		return (dateOnly + " " + timeOnly).trim();
	}
}
