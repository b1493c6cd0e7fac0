/*
 * Tests PrinterSampleOperation with the native test configuration. Printer output goes to a
 * temporary file named by the dsewosa.printer property, and listeners release semaphores when the
 * device reports it has opened and when each print completes. The two executes print the
 * operation's current text: the first set through the printerData field, the second through
 * printerText. The file must then hold both texts in that order. A printer defined without a
 * logical name must not report itself open, and its service's open returns -43.
 */
package com.ibm.dse.samples.wosa;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.wosa.WOSADeviceService;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The WOSA printer sample operation opens the printer (DSEWOSA stand-in) and prints.
 */
public class PrinterSampleOperationTest {

	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/native/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	@Test
	public void printerIsOpenedAndPrintsEachText() throws Exception {
		// A new temporary file for each run, so the final check sees only this test's two prints.
		File paper = File.createTempFile("printer", ".txt");
		paper.deleteOnExit();
		System.setProperty("dsewosa.printer", paper.getPath());
		PrinterSampleOperation op = (PrinterSampleOperation) DSEOperation.readObject("printerSampleOpr");
		// Both semaphores start with no permits; each listener call adds one, and tryAcquire waits
		// up to five seconds for it, so a missing event fails the test instead of hanging it.
		final Semaphore opened = new Semaphore(0), printed = new Semaphore(0);
		op.addDeviceOpenedListener(new DeviceOpenedListener() {
			public void handleDeviceOpened(DeviceOpenedEvent e) {
				opened.release();
			}
		});
		op.addPrintCompletedListener(new PrintCompletedListener() {
			public void handlePrintCompleted(PrintCompletedEvent e) {
				printed.release();
			}
		});

		op.setValueAt("printerData", "DEPOSIT    00012345   100.00\n");
		op.openPrinter();
		assertTrue("the printer did not report it open", opened.tryAcquire(5, TimeUnit.SECONDS));
		op.execute();
		assertTrue("the printer did not report the print done", printed.tryAcquire(5, TimeUnit.SECONDS));
		// Setting printerText directly replaces the text for the second execute; the file check
		// expects that text after the first.
		op.printerText = "WITHDRAWAL 00012345    20.50\n";
		op.execute();
		assertTrue("the printer did not report the print done", printed.tryAcquire(5, TimeUnit.SECONDS));
		op.closePrinter();

		assertEquals("DEPOSIT    00012345   100.00\nWITHDRAWAL 00012345    20.50\n", new String(Files.readAllBytes(paper.toPath())));
	}

	@Test
	public void printerWithoutLogicalNameIsNotOpened() throws Exception {
		PrinterSampleOperation op = (PrinterSampleOperation) DSEOperation.readObject("unnamedPrinterOpr");
		final Semaphore opened = new Semaphore(0);
		op.addDeviceOpenedListener(new DeviceOpenedListener() {
			public void handleDeviceOpened(DeviceOpenedEvent e) {
				opened.release();
			}
		});
		op.setValueAt("printerData", "DEPOSIT    00012345   100.00\n");
		op.openPrinter();
		// Only one second is waited here, because the assertion expects no open event at all.
		assertFalse("a printer without a logical name was opened", opened.tryAcquire(1, TimeUnit.SECONDS));
		assertEquals(-43, ((WOSADeviceService) op.getService("wosaPrtService")).open().retcode);
		op.closePrinter();
	}
}
