/*
 * Tests the forms printing sample: each test reads a print operation, fills its letter through
 * letter, and drives the operation's "Print" service. The service has to be initialized before
 * execute and is shut down after use. Job completion is seen through a handler on
 * JobCompletedEvent that puts each event's parameters on a queue, which the test polls with a
 * timeout. The JetForm variant writes its job files into a temporary spool folder.
 */
package com.ibm.dse.samples.formsprint;

import static org.junit.Assert.*;

import com.ibm.dse.base.DSEEventObject;
import com.ibm.dse.base.DSEHandler;
import com.ibm.dse.base.DSEOperation;
import com.ibm.dse.base.Handler;
import com.ibm.dse.base.Service;
import com.ibm.dse.base.Settings;
import com.ibm.dse.services.formsprint.DSEPrinterException;
import com.ibm.dse.services.formsprint.PrintService;
import com.ibm.dse.services.fpprint.FormsPathService;
import com.ibm.dse.services.jfprint.JetFormService;

import java.beans.Introspector;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The forms printing sample operation prints a letter through FormsPath and through JetForm.
 */
public class PrintOperationTest {
	/**
	 * A rule rather than a class rule, so each test starts with an empty spool folder; the file
	 * count in the waiting-print test depends on it.
	 */
	@Rule
	public TemporaryFolder spool = new TemporaryFolder();

	/**
	 * Read once for the class; memory externalizers let readObject find the operation and service
	 * definitions.
	 */
	@BeforeClass
	public static void settings() throws Exception {
		Settings.reset("src/test/resources/hosts/dse.ini");
		Settings.initializeExternalizers(Settings.MEMORY);
	}

	/**
	 * Reads the print operation and fills the letter.
	 */
	private static DSEOperation letter(String op, String name, String amount) throws Exception {
		DSEOperation print = (DSEOperation) DSEOperation.readObject(op);
		print.setValueAt("formName", "letter");
		print.setValueAt("letter.customerName", name);
		print.setValueAt("letter.amount", amount);
		return print;
	}

	@Test
	public void lettersArePrintedAndTheirJobsComplete() throws Exception {
		DSEOperation print = letter("printOp", "Ann Smith", "150.00");
		PrintService service = (PrintService) print.getService("Print");
		service.initialize();
		// Polled with a 10-second timeout, so a missing completion event fails the test instead of
		// hanging it.
		final LinkedBlockingQueue done = new LinkedBlockingQueue();
		((Service) service).addHandler(new DSEHandler() {
			public Handler dispatchEvent(DSEEventObject e) {
				done.add(e.getParameters());
				return this;
			}
		}, "JobCompletedEvent");
		print.execute();
		// The operation's jobId is a string; the second letter on the same service gets "2".
		assertEquals("1", print.getValueAt("jobId"));
		// Null if no event arrived in time, which makes the following get fail.
		java.util.Hashtable result = (java.util.Hashtable) done.poll(10, TimeUnit.SECONDS);
		assertEquals("1", result.get("jobId"));
		assertEquals("1", result.get("jobStatus"));
		assertEquals("0", result.get("majorJobStatus"));
		print.setValueAt("letter.customerName", "Bob Jones");
		print.setValueAt("letter.amount", "20.50");
		print.execute();
		assertEquals("2", print.getValueAt("jobId"));
		assertNotNull(done.poll(10, TimeUnit.SECONDS));
		assertTrue(service.isJobCompleted(2));
		service.shutdown();

		print = letter("jetFormPrintOp", "Ann Smith", "150.00");
		service = (PrintService) print.getService("Print");
		((JetFormService) service).setFilePath(spool.getRoot() + "/");
		service.initialize();
		print.execute();
		File[] jobs = spool.getRoot().listFiles();
		String job = new String(Files.readAllBytes(jobs[jobs.length - 1].toPath()));
		// The job text lists the form, its fields in order, then the branch's global field.
		assertTrue(job, job.startsWith("^JOB LETTER\n^FIELD customerName Ann Smith\n^FIELD amount 150.00\n^GLOBAL branch Madrid Centro"));
		service.shutdown();
	}

	@Test
	public void printerNotStartedRefusesTheJob() throws Exception {
		DSEOperation print = letter("printOp", "Ann Smith", "150.00");
		try {
			print.execute();
			fail("a printer not initialized printed");
		} catch (DSEPrinterException e) {
			assertEquals("Printer has not been initialized", e.getMessage());
		}
	}

	@Test
	public void aPrintThatWaitsKeepsTheFileOfAJobNotYetTaken() throws Exception {
		DSEOperation print = letter("jetFormPrintOp", "Ann Smith", "150.00");
		JetFormService service = (JetFormService) print.getService("Print");
		service.setFilePath(spool.getRoot() + "/");
		service.initialize();
		service.printForm("^JOB LETTER\n^FIELD customerName Ann Smith\n");
		service.printFormAndWait("^JOB LETTER\n^FIELD customerName Bob Jones\n");
		// The first job's file is still there after the waiting print.
		assertEquals(2, spool.getRoot().listFiles().length);
		service.shutdown();
	}

	@Test
	public void theFormsPathServiceCanBeIntrospected() throws Exception {
		assertNotNull(Introspector.getBeanInfo(FormsPathService.class).getPropertyDescriptors());
	}
}
