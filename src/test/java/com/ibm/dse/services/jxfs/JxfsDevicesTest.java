/*
 * Drives three J/XFS device services, a passbook printer, a magnetic stripe reader and a cheque
 * reader. Their definitions are read before each test into a fresh branchCtx. Data leaves the
 * context through a format to a device and returns by reading the device and unformatting into the
 * same context fields. Tests blank those fields first, so a passing check shows the values came
 * from the device. Two tests build JxfsFormat lines by hand and check their vector form, whose
 * entries read FORM.NAME=value.
 */
package com.ibm.dse.services.jxfs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.IndexedCollection;
import com.ibm.dse.base.IndexedCollectionFormat;
import com.ibm.dse.base.RecordFormat;
import com.ibm.dse.base.Settings;
import com.ibm.dse.base.StringFormat;
import com.ibm.dse.services.jxfs.chk.JXFSChk;
import com.ibm.dse.services.jxfs.msd.JXFSMsd;
import com.ibm.dse.services.jxfs.msd.MSDReadData;
import com.ibm.dse.services.jxfs.msd.MSDTracks;
import com.ibm.dse.services.jxfs.ptr.JXFSPrt;
import com.ibm.dse.services.jxfs.ptr.JxfsFieldLabel;
import com.ibm.dse.services.jxfs.ptr.JxfsFormat;
import com.jxfs.control.msd.JxfsMSDTrackSelection;

import java.io.File;

import org.junit.Before;
import org.junit.Test;

/**
 * The J/XFS device services of 021-024 as a program defines them: the services, formats and
 * context come from the definition files in src/test/resources/jxfs, the devices from the stand-in
 * device manager's devices.properties.
 */
public class JxfsDevicesTest {
	/**
	 * Replaced in readDefinitions before every test, so values set in one test are not seen by
	 * another.
	 */
	private Context context;

	@Before
	public void readDefinitions() throws Exception {
		// The resource URI is turned into a file path for Settings.reset, and the settings are
		// reset before each test.
		Settings.reset(new File(getClass().getResource("/jxfs/dse.ini").toURI()).getPath());
		Settings.initializeExternalizers(Settings.MEMORY);
		context = (Context) Context.readObject("branchCtx");
	}

	@Test
	public void printsAPassbookFormAndReadsBackWhatThePrinterHolds() throws Exception {
		JXFSPrt printer = (JXFSPrt) context.getService("passbookPrinter");
		JxfsFormat line = (JxfsFormat) FormatElement.readObject("savingsLineFmt");
		context.setValueAt("date", "2024-03-01");
		context.setValueAt("amount", "125.50");
		// The same line and context are printed twice: the test expects 3010 for the CURRENT form
		// and 0 for SAVINGS. The read below then asks for SAVINGS.
		assertEquals(3010, printer.printFormSync("CURRENT", "PASSBOOK", line, context));
		assertEquals(0, printer.printFormSync("SAVINGS", "PASSBOOK", line, context));

		// Blanked first, so only readFormSync (called with a null second argument) can restore
		// date and amount.
		context.setValueAt("date", "");
		context.setValueAt("amount", "");
		assertEquals(0, printer.readFormSync("SAVINGS", null, context));
		assertEquals("2024-03-01", context.getValueAt("date"));
		assertEquals("125.50", context.getValueAt("amount"));
	}

	@Test
	public void encodesAndReadsATrackAndRefusesATrackNeverEncoded() throws Exception {
		JXFSMsd reader = (JXFSMsd) context.getService("cardReader");
		RecordFormat track2 = (RecordFormat) FormatElement.readObject("track2Fmt");
		context.setValueAt("cardNumber", "4000123412341234");
		context.setValueAt("holder", "J SMITH");
		// All track flags start false, and the write sets the flag of each track written. Only the
		// track 2 slot has a format, so only track 2 is set.
		MSDTracks written = new MSDTracks(false, false, false);
		assertEquals(0, reader.formatAndWriteDataSync(context, null, track2, null, true, written));
		assertTrue(written.isTrack2());
		assertFalse(written.isTrack1());

		context.setValueAt("cardNumber", "");
		context.setValueAt("holder", "");
		MSDReadData read = new MSDReadData();
		// The selection (false, true, false) asks for track 2 alone, matching the slot where the
		// format is passed.
		assertEquals(0, reader.readDataAndUnformatSync(new JxfsMSDTrackSelection(false, true, false), context, null, track2, null, read));
		assertEquals("4000123412341234", context.getValueAt("cardNumber"));
		assertEquals("J SMITH", context.getValueAt("holder"));
		assertTrue(read.getTracksRead().isTrack2());

		context.setValueAt("cardNumber", "");
		// Track 1 was never written: the read returns 4007 overall and 4059 as the track 1 result,
		// and cardNumber stays empty, so nothing is written back.
		assertEquals(4007, reader.readDataAndUnformatSync(new JxfsMSDTrackSelection(true, false, false), context, track2, null, null, new MSDReadData()));
		assertEquals(4059, reader.getRd().getResultReadTrack1());
		assertEquals("", context.getValueAt("cardNumber"));
	}

	@Test
	public void readsTheChequesOfTheFeederInTurn() throws Exception {
		JXFSChk reader = (JXFSChk) context.getService("chequeReader");
		RecordFormat codeline = (RecordFormat) FormatElement.readObject("codelineFmt");
		// Two readDataAndUnformatSync calls with processCheckSync between them: the first fills
		// the account and number 000123, and the second gets the next cheque's number, 000456.
		assertEquals(0, reader.readDataAndUnformatSync(context, codeline));
		assertEquals("0012345678", context.getValueAt("chequeAccount"));
		assertEquals("000123", context.getValueAt("chequeNumber"));
		assertEquals(0, reader.processCheckSync());
		assertEquals(0, reader.readDataAndUnformatSync(context, codeline));
		assertEquals("000456", context.getValueAt("chequeNumber"));
	}

	@Test
	public void eachDeviceServiceKeepsItsOwnDeviceName() throws Exception {
		JXFSPrt printer = (JXFSPrt) context.getService("passbookPrinter");
		JXFSMsd reader = (JXFSMsd) context.getService("cardReader");
		JXFSChk cheques = (JXFSChk) context.getService("chequeReader");
		// The three services come from one context, yet each reports the device name from its own
		// definition.
		assertEquals("PASSBOOK", printer.getDeviceName());
		assertEquals("MSD", reader.getDeviceName());
		assertEquals("CHEQUES", cheques.getDeviceName());
	}

	@Test
	public void aLabelledFieldIsReadUnderItsDataNameAtEveryPrint() throws Exception {
		StringFormat amount = new StringFormat();
		amount.setDataElementName("amount");
		JxfsFieldLabel label = new JxfsFieldLabel();
		label.setValue("AMT");
		// The label wraps the StringFormat and supplies AMT as the name in the output, while the
		// value is still read from the amount field.
		label.setDecorated(amount);
		JxfsFormat line = new JxfsFormat();
		line.add(label);
		context.setValueAt("amount", "125.50");
		line.formatContext(context, "SAVINGS");
		assertEquals("SAVINGS.AMT=125.50", line.getVectorForm().elementAt(0));
		// Formatting again after the value changes makes element 0 show 20.00, so each print reads
		// the field afresh.
		context.setValueAt("amount", "20.00");
		line.formatContext(context, "SAVINGS");
		assertEquals("SAVINGS.AMT=20.00", line.getVectorForm().elementAt(0));
	}

	@Test
	public void aLineWithAnEmptyListPrintsItsOtherFields() throws Exception {
		IndexedCollection none = new IndexedCollection();
		none.setName("movements");
		// An empty collection is added directly to the context's keyed collection, so the
		// movements format finds its data element with no items in it.
		context.getKeyedCollection().addElement(none);
		StringFormat date = new StringFormat();
		date.setDataElementName("date");
		StringFormat movement = new StringFormat();
		IndexedCollectionFormat movements = new IndexedCollectionFormat();
		movements.setDataElementName("movements");
		movements.setElement(movement);
		// With timesRepeat -1 and no items, the list adds no entry, so the vector form holds only
		// the date line.
		movements.setTimesRepeat(-1);
		JxfsFormat line = new JxfsFormat();
		line.add(date);
		line.add(movements);
		context.setValueAt("date", "2024-03-01");
		line.formatContext(context, "SAVINGS");
		assertEquals(1, line.getVectorForm().size());
		assertEquals("SAVINGS.date=2024-03-01", line.getVectorForm().elementAt(0));
	}
}
