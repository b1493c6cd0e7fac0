/*
 * Holds string constants for limit records: container kind labels, data field names, and two
 * index-aligned arrays that pair database column names with the matching data field names.
 */
package com.ibm.dse.applsrv.aa;

/**
 * Interface fields are implicitly public static final, so every implementing class shares these
 * compile-time constants without qualification.
 */
public interface LimitsConstants
{
  public int marker = 0;

	public final String DRAWER = "Drawer";
	public final String BIN = "Bin";
	public final String TRAY = "Tray";

  public final  String CLOSE_MAX_AMT         = "CloseMaxAmt";
  public final String CONTAINER_SUBTYPE                    = "ContainerSubType";
  public final String CONTAINER_TYPE            = "ContainerType";
  /**
   * CONTAINER_TYPE_DB and TRANS_TYPE_DB also appear as elements of LIMITS_COLUMNS, so renaming
   * either one changes the column list too.
   */
  public final String CONTAINER_TYPE_DB                     = "CONTAINERTYPE";
  public final String CURCODE          = "CurCode";
  public final String CURRENTVALUE_AMT            = "CurrentValueAmt";
  public final String DESCRIPTION                   = "Description";
  public final String LIMIT                    = "Limit";
  public final String OFF_VALUE_AMT                  = "OfflineValueAmt";
  public final String ON_VALUE_AMT                 = "OnlineValueAmt";
  public final String OVERSHORT_MAX_AMT       = "OverShortMaxAmt";
  public final String RHT_NAME                       = "RhtName";
  public final String SETTLE_MAX_AMT          = "SettleMaxAmt";
  public final String TRANS_TYPE                  = "TransType";
  public final String TRANS_TYPE_DB                   = "TRANSTYPE";
  public final String WRK_OFF_COUNT_HIGH    = "WorkingOfflineCountHigh";
  public final String WRK_OFF_HIGH_AMT           = "WorkingOfflineHighAmt";
  public final String WRK_OFF_LOW_AMT            = "WorkingOfflineLowAmt";
  public final String WRK_ON_COUNT_HIGH     = "WorkingOnlineCountHigh";
  public final String WRK_ON_HIGH_AMT            = "WorkingOnlineHighAmt";
  public final String WRK_ON_LOW_AMT             = "WorkingOnlineLowAmt";

	/**
	 * Entries line up by index with LIMITS_DATA_NAMES, and both arrays hold 19 items; for example,
	 * index 6 pairs WRKONLINELOW with WorkingOnlineLowAmt. Any insertion or removal must be made
	 * at the same position in both arrays.
	 */
	public final String [] LIMITS_COLUMNS = {
		"USERID",
		"CURCODE",
		"RHTNAME",
		"DESCRIPTION",
		CONTAINER_TYPE_DB,
		"CONTAINERSUBTYPE",
		"WRKONLINELOW",
		"WRKONLINEHIGH",
		"WRKOFFLINELOW",
		"WRKOFFLINEHIGH",
		"CLOSEMAX",
		"WRKONLNCOUNTHIGH",
		"WRKOFFLNCOUNTHIGH",
		"SETTLEMAX",
		"OVERSHORTMAX",
		"CURRENTVALUE",
		TRANS_TYPE_DB,
		"ONLINEVALUE",
		"OFFLINEVALUE"
	};

	/**
	 * Position 0 holds an empty string opposite USERID; the other entries reuse the constants
	 * above, so each field name is defined once.
	 */
	public final String [] LIMITS_DATA_NAMES = {
		"",
		CURCODE,
		RHT_NAME,
		DESCRIPTION,
		CONTAINER_TYPE,
		CONTAINER_SUBTYPE,
		WRK_ON_LOW_AMT,
		WRK_ON_HIGH_AMT,
		WRK_OFF_LOW_AMT,
		WRK_OFF_HIGH_AMT,
		CLOSE_MAX_AMT,
		WRK_ON_COUNT_HIGH,
		WRK_OFF_COUNT_HIGH,
		SETTLE_MAX_AMT,
		OVERSHORT_MAX_AMT,
		CURRENTVALUE_AMT,
		TRANS_TYPE,
		ON_VALUE_AMT,
		OFF_VALUE_AMT
	};

} // LimitsConstants
