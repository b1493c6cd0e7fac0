/*
 * Printer codes, grouped by the section comments into information commands, execute commands,
 * execute events and service events. The information, execute command and execute event groups
 * each restart at 101, so a number alone does not tell which group it comes from.
 */
package com.ibm.dse.services.wosa;

/**
 * Constants of the WOSA printer service.
 */

public class WOSAPrt {
	private final static String COPYRIGHT = "Licensed Materials - Property of Acme Software 5648-D89 (C) Copyright Acme Software 1998 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software ";

	// information commands
	public static final int WFS_INF_PTR_STATUS = 101;
	public static final int WFS_INF_PTR_CAPABILITIES = 102;
	public static final int WFS_INF_PTR_FORM_LIST = 103;
	public static final int WFS_INF_PTR_MEDIA_LIST = 104;
	public static final int WFS_INF_PTR_QUERY_FORM = 105;
	public static final int WFS_INF_PTR_QUERY_MEDIA = 106;
	public static final int WFS_INF_PTR_QUERY_FIELD = 107;

	// execute commands
	public static final int WFS_CMD_PTR_CONTROL_MEDIA = 101;
	public static final int WFS_CMD_PTR_PRINT_FORM = 102;
	public static final int WFS_CMD_PTR_READ_FORM = 103;
	public static final int WFS_CMD_PTR_RAW_DATA = 104;
	public static final int WFS_CMD_PTR_MEDIA_EXTENTS = 105;
	public static final int WFS_CMD_PTR_RESET_COUNT = 106;
	public static final int WFS_CMD_PTR_READ_IMAGE = 107;

	// execute events
	public static final int WFS_EXEE_PTR_NOMEDIA = 101;
	/**
	 * Overlaps the other groups, e.g. 101 is the status query, the media control command and the
	 * no-media event.
	 */
	public static final int WFS_EXEE_PTR_MEDIAINSERTED = 102;
	public static final int WFS_EXEE_PTR_FIELDERROR = 103;
	public static final int WFS_EXEE_PTR_FIELDWARNING = 104;

	// service events
	public static final int WFS_USRE_PTR_RETRACTBINTHRESHOLD = 105;
	/**
	 * This group continues at 105 rather than restarting, so its codes 105 to 109 do not collide
	 * with the execute events 101 to 104.
	 */
	public static final int WFS_SRVE_PTR_MEDIATAKEN = 106;
	public static final int WFS_USRE_PTR_PAPERTHRESHOLD = 107;
	public static final int WFS_USRE_PTR_TONERTHRESHOLD = 108;
	public static final int WFS_SRVE_PTR_MEDIAINSERTED = 109;

	/**
	 * Holds no state; the class only groups constants.
	 */
	public WOSAPrt() {
		super();
	}
}
