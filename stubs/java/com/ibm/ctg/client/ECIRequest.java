package com.ibm.ctg.client;

/**
 * Stand-in for the CICS Transaction Gateway client (com.ibm.ctg.client): an ECI call of a named
 * CICS program with a COMMAREA. Call type 1 is synchronous; 2 is asynchronous and answered
 * through the callback.
 */
public class ECIRequest extends GatewayRequest {
	/** Return code: no error. */
	public static final int ECI_NO_ERROR = 0;
	/** Return code: the server is not known to the gateway. */
	public static final int ECI_ERR_NO_CICS = -3;
	/** Return code: the program abended; getAbendCode tells why. */
	public static final int ECI_ERR_TRANSACTION_ABEND = -7;

	/** The communication area, replaced by the one the program returns. */
	public byte[] Commarea;
	private int callType;
	private String server, userid, password, program, transid;
	private int rc;
	private String abendCode;
	private short timeout;
	private Callbackable callback;

	/**
	 * Builds a request for a program on a server.
	 */
	public ECIRequest(int callType, String server, String userid, String password, String program, String transid, byte[] commarea) {
		this.callType = callType;
		this.server = server;
		this.userid = userid;
		this.password = password;
		this.program = program;
		this.transid = transid;
		this.Commarea = commarea;
	}

	/**
	 * Returns the return code of the call.
	 */
	public int getRc() {
		return rc;
	}

	/**
	 * Returns the abend code of a program that abended, e.g. AEI0 for a program CICS does not have.
	 */
	public String getAbendCode() {
		return abendCode;
	}

	/**
	 * Sets the receiver of an asynchronous reply.
	 */
	public void setCallback(Callbackable c) {
		callback = c;
	}

	/**
	 * Sets the time in seconds a call may take; 0 waits without limit.
	 */
	public void setECITimeout(short seconds) {
		timeout = seconds;
	}

	/**
	 * Runs the program and sets the return code; an asynchronous call returns at once and reports
	 * through the callback.
	 */
	int execute(final JavaGateway gateway) {
		if (callType != 2)
			return call(gateway);
		Thread t = new Thread() {
			public void run() {
				call(gateway);
				if (callback != null) {
					callback.setResults(ECIRequest.this);
					callback.run();
				}
			}
		};
		t.start();
		return ECI_NO_ERROR;
	}

	/**
	 * Runs the program on the COMMAREA.
	 */
	private int call(JavaGateway gateway) {
		JavaGateway.Program p = JavaGateway.getProgram(program == null ? null : program.trim());
		if (p == null) {
			abendCode = "AEI0";
			rc = ECI_ERR_TRANSACTION_ABEND;
			return rc;
		}
		try {
			p.run(transid, Commarea);
			rc = ECI_NO_ERROR;
		} catch (RuntimeException e) {
			abendCode = "ASRA";
			rc = ECI_ERR_TRANSACTION_ABEND;
		}
		return rc;
	}
}
