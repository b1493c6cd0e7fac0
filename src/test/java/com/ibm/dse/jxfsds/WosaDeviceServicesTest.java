/*
 * The tests drive WosaPTRService and WosaMSDService the way a J/XFS device manager does:
 * initialize with device info, register a Control to get an id, then open, send requests and
 * close. Each request returns an identification id, and its outcome arrives later as an
 * OperationCompleteEvent that Control.waitFor matches by that id. The system properties
 * dsewosa.printer and dsewosa.card name temp files that stand for the paper and the card, and they
 * are cleared after each test. Several tests register two controls on one service to check that
 * closing one leaves the device usable by the other.
 */
package com.ibm.dse.jxfsds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.ibm.dse.jxfsds.wosamsd.WosaMSDService;
import com.ibm.dse.jxfsds.wosaptr.WosaPTRService;
import com.jxfs.control.msd.JxfsMSDReadData;
import com.jxfs.control.msd.JxfsMSDTrackSelection;
import com.jxfs.events.IJxfsEventNotification;
import com.jxfs.events.IntermediateEvent;
import com.jxfs.events.JxfsException;
import com.jxfs.events.OperationCompleteEvent;
import com.jxfs.events.StatusEvent;
import com.jxfs.general.JxfsLocalDeviceInformation;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/**
 * The J/XFS device services on WOSA (012 wosamsd, 013 wosaptr), used as a J/XFS device
 * manager uses them: initialize, register a control, open, request, and wait for the completion
 * event. The WOSA library is the plain stand-in of stubs/native: its printer prints into the file
 * named by dsewosa.printer, its card is the file named by dsewosa.card.
 */
public class WosaDeviceServicesTest {

	/** The control the test registers: it keeps the completions it is sent. */
	static class Control implements IJxfsEventNotification {
		/**
		 * Events are never removed, so a completion that arrives before waitFor is called is still
		 * found. Access goes through this object's monitor.
		 */
		private final Vector completions = new Vector();

		/**
		 * notifyAll wakes a waitFor blocked on this object so that it scans the list again.
		 */
		public synchronized void fireOperationCompleteEvent(OperationCompleteEvent anEvent) {
			completions.addElement(anEvent);
			notifyAll();
		}

		/**
		 * Intermediate and status events are ignored; the tests check only completions.
		 */
		public void fireIntermediateEvent(IntermediateEvent anEvent) {
		}

		public void fireStatusEvent(StatusEvent anEvent) {
		}

		/**
		 * Polls for up to 10 seconds. Each pass scans every completion for the requested id, then
		 * waits at most 100 ms, so the deadline is rechecked even when no notify comes.
		 */
		synchronized OperationCompleteEvent waitFor(int identificationID) throws InterruptedException {
			long end = System.currentTimeMillis() + 10000;
			while (System.currentTimeMillis() < end) {
				for (int i = 0; i < completions.size(); i++) {
					OperationCompleteEvent e = (OperationCompleteEvent) completions.elementAt(i);
					if (e.getIdentificationID() == identificationID)
						return e;
				}
				// wait releases the monitor, which lets the service's thread enter
				// fireOperationCompleteEvent and add the event.
				wait(100);
			}
			// fail throws, so the null return only satisfies the compiler.
			fail("no completion for " + identificationID);
			return null;
		}
	}

	/**
	 * The wosaSPM value names the device the service opens; every test also passes FormResolution
	 * LOW.
	 */
	private static JxfsLocalDeviceInformation info(String wosaSPM) {
		Hashtable values = new Hashtable();
		values.put("wosaSPM", wosaSPM);
		values.put("FormResolution", "LOW");
		return new JxfsLocalDeviceInformation(values);
	}

	/**
	 * Clearing the properties keeps one test's device file from reaching the next test.
	 */
	@After
	public void removeDevices() {
		System.clearProperty("dsewosa.printer");
		System.clearProperty("dsewosa.card");
	}

	@Test
	public void printsAFormOnTheWosaPrinter() throws Exception {
		// The temp file is deleted right after it is made, which leaves a unique path with no
		// file, so the final read sees only what the prints wrote.
		File paper = File.createTempFile("printer", ".txt");
		paper.delete();
		System.setProperty("dsewosa.printer", paper.getPath());
		WosaPTRService service = new WosaPTRService();
		service.initialize(info("PASSBOOKPTR"));
		Control control = new Control();
		int id = service.registerControl("JxfsPassbookPrinter", control);
		// Printing before open is refused at once with JxfsException code 1002 rather than through
		// a completion event.
		try {
			service.printForm("SAVINGS", "PASSBOOK", new String[] { "date=2024-03-01" }, id);
			fail("a printer not opened prints");
		} catch (JxfsException e) {
			assertEquals(1002, e.getErrorCode());
		}
		// Result 0 is what every successful request in these tests reports.
		assertEquals(0, control.waitFor(service.open(id)).getResult());
		int print = service.printForm("SAVINGS", "PASSBOOK", new String[] { "date=2024-03-01", "amount=125.50" }, id);
		assertEquals(0, control.waitFor(print).getResult());
		assertEquals(0, control.waitFor(service.close(id)).getResult());
		// The printed file holds the first form argument and then each field, one per line;
		// "PASSBOOK" does not appear.
		assertEquals("SAVINGS\ndate=2024-03-01\namount=125.50\n", new String(Files.readAllBytes(paper.toPath())));
	}

	@Test
	public void readsAndWritesTheCardOnTheWosaReader() throws Exception {
		File card = File.createTempFile("card", ".txt");
		// The card file holds one line per track, and the third track starts empty.
		Files.write(card.toPath(), "B4000123412341234^SMITH/J\n4000123412341234=2512\n\n".getBytes());
		System.setProperty("dsewosa.card", card.getPath());
		WosaMSDService service = new WosaMSDService();
		service.initialize(info("CARDREADER"));
		Control control = new Control();
		int id = service.registerControl("JxfsMagStripe", control);
		assertEquals(0, control.waitFor(service.open(id)).getResult());

		// The selection picks only the second track, and the read data is indexed by track, so its
		// value sits at index 1.
		OperationCompleteEvent read = control.waitFor(service.readData(new JxfsMSDTrackSelection(false, true, false), id));
		assertEquals(0, read.getResult());
		assertArrayEquals("4000123412341234=2512".getBytes(), (byte[]) ((JxfsMSDReadData) read.getData()).getDataRead().elementAt(1));

		// Only the third position carries bytes; the first two are null, and the following read of
		// the third track returns the written bytes.
		Vector tracks = new Vector();
		tracks.addElement(null);
		tracks.addElement(null);
		tracks.addElement("011223".getBytes());
		assertEquals(0, control.waitFor(service.writeData(tracks, false, id)).getResult());
		read = control.waitFor(service.readData(new JxfsMSDTrackSelection(false, false, true), id));
		assertEquals(0, read.getResult());
		assertArrayEquals("011223".getBytes(), (byte[]) ((JxfsMSDReadData) read.getData()).getDataRead().elementAt(2));
		assertEquals(0, control.waitFor(service.close(id)).getResult());
	}

	@Test
	public void theReaderStaysOpenForASecondControlWhenTheFirstCloses() throws Exception {
		File card = File.createTempFile("card", ".txt");
		Files.write(card.toPath(), "B4000123412341234^SMITH/J\n4000123412341234=2512\n\n".getBytes());
		System.setProperty("dsewosa.card", card.getPath());
		WosaMSDService service = new WosaMSDService();
		service.initialize(info("CARDREADER"));
		Control teller = new Control();
		Control supervisor = new Control();
		int first = service.registerControl("JxfsMagStripe", teller);
		int second = service.registerControl("JxfsMagStripe", supervisor);
		assertEquals(0, teller.waitFor(service.open(first)).getResult());
		assertEquals(0, supervisor.waitFor(service.open(second)).getResult());
		// The first control's close completes with 0, yet the second control's read below still
		// succeeds on the same reader.
		assertEquals(0, teller.waitFor(service.close(first)).getResult());
		OperationCompleteEvent read = supervisor.waitFor(service.readData(new JxfsMSDTrackSelection(false, true, false), second));
		assertEquals(0, read.getResult());
		assertArrayEquals("4000123412341234=2512".getBytes(), (byte[]) ((JxfsMSDReadData) read.getData()).getDataRead().elementAt(1));
		assertEquals(0, supervisor.waitFor(service.close(second)).getResult());
	}

	@Test
	public void thePrinterStaysOpenForASecondControlWhenTheFirstCloses() throws Exception {
		File paper = File.createTempFile("printer", ".txt");
		paper.delete();
		System.setProperty("dsewosa.printer", paper.getPath());
		WosaPTRService service = new WosaPTRService();
		service.initialize(info("PASSBOOKPTR"));
		Control teller = new Control();
		Control supervisor = new Control();
		int first = service.registerControl("JxfsPassbookPrinter", teller);
		int second = service.registerControl("JxfsPassbookPrinter", supervisor);
		assertEquals(0, teller.waitFor(service.open(first)).getResult());
		assertEquals(0, supervisor.waitFor(service.open(second)).getResult());
		assertEquals(0, teller.waitFor(service.close(first)).getResult());
		int print = service.printForm("SAVINGS", "PASSBOOK", new String[] { "date=2024-03-02", "amount=40.00" }, second);
		assertEquals(0, supervisor.waitFor(print).getResult());
		assertEquals(0, supervisor.waitFor(service.close(second)).getResult());
		assertEquals("SAVINGS\ndate=2024-03-02\namount=40.00\n", new String(Files.readAllBytes(paper.toPath())));
	}

	@Test
	public void aPrinterThatOnlyTurnsMediaTurnsNoPages() throws Exception {
		WosaPTRService service = new WosaPTRService();
		service.initialize(info("PASSBOOKPTR"));
		Control control = new Control();
		int id = service.registerControl("JxfsPassbookPrinter", control);
		assertEquals(0, control.waitFor(service.open(id)).getResult());
		// The private capabilities are replaced by reflection so that getCtrlTurnCapability works
		// from fwControl alone; the expected answer is media turn supported and both ATP
		// directions not.
		com.ibm.dse.wosabean.PrtCapsReply caps = new com.ibm.dse.wosabean.PrtCapsReply();
		caps.fwControl = 0x800; // WOSA turn media only
		java.lang.reflect.Field field = WosaPTRService.class.getDeclaredField("myWosaCaps");
		field.setAccessible(true);
		field.set(service, caps);
		com.jxfs.control.ptr.JxfsPtrCtrlTurnCapability turn = service.getCtrlTurnCapability(id);
		assertEquals("true false false", turn.isCtrlTurnMediaSupported() + " " + turn.isCtrlATPBackwardSupported() + " " + turn.isCtrlATPForwardSupported());
		assertEquals(0, control.waitFor(service.close(id)).getResult());
	}

	@Test
	public void theRetractCountIsReadWhileQueuedPrintsRun() throws Exception {
		File paper = File.createTempFile("printer", ".txt");
		paper.delete();
		System.setProperty("dsewosa.printer", paper.getPath());
		WosaPTRService service = new WosaPTRService();
		service.initialize(info("PASSBOOKPTR"));
		Control control = new Control();
		int id = service.registerControl("JxfsPassbookPrinter", control);
		assertEquals(0, control.waitFor(service.open(id)).getResult());
		// Four prints are queued without waiting; for i = 1 the field is "amount=10.00".
		int[] prints = new int[4];
		for (int i = 0; i < prints.length; i++)
			prints[i] = service.printForm("SAVINGS", "PASSBOOK", new String[] { "amount=" + i + "0.00" }, id);
		// The retract count is asked eight times while the queued prints may still be running, and
		// each call returns 0 at once.
		for (int i = 0; i < 8; i++)
			assertEquals(0, service.getRetractCount(id).getRetractCount());
		for (int i = 0; i < prints.length; i++)
			assertEquals(0, control.waitFor(prints[i]).getResult());
		assertEquals(0, control.waitFor(service.close(id)).getResult());
	}

	@Test
	public void aWriteCompletesAsAWriteOperation() throws Exception {
		File card = File.createTempFile("card", ".txt");
		// Three empty lines give a card with all three tracks empty.
		Files.write(card.toPath(), "\n\n\n".getBytes());
		System.setProperty("dsewosa.card", card.getPath());
		WosaMSDService service = new WosaMSDService();
		service.initialize(info("CARDREADER"));
		Control control = new Control();
		int id = service.registerControl("JxfsMagStripe", control);
		assertEquals(0, control.waitFor(service.open(id)).getResult());
		Vector tracks = new Vector();
		tracks.addElement("011223".getBytes());
		OperationCompleteEvent write = control.waitFor(service.writeData(tracks, false, id));
		// The completion's operation ID, not its result, is checked here, against 4008.
		assertEquals(4008, write.getOperationID());
		assertEquals(0, control.waitFor(service.close(id)).getResult());
	}
}
