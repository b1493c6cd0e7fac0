/*
 * Gathers the integer codes of the WOSA/XFS interface in one interface, so any class that
 * implements it can use them without qualification; every field is implicitly public, static and
 * final. The values fall into groups: device states, the success code with its negative error
 * codes, completion and event message identifiers, bit masks for event classes and tracing, and
 * kinds of system event. The groups reuse the same small numbers, so a value has meaning only
 * within the group it is compared against.
 */
package com.ibm.dse.wosabean;

public interface WOSAConst
{

///////////////////////////////////////////////////////
//
// Constant Values
//
///////////////////////////////////////////////////////

  static final int WFS_STAT_DEVONLINE         = 0;
  /**
   * Device states run without gaps from 0 through 6, so a state outside that range matches none of
   * these names.
   */
  static final int WFS_STAT_DEVOFFLINE        = 1;
  static final int WFS_STAT_DEVPOWEROFF       = 2;
  static final int WFS_STAT_DEVNODEVICE       = 3;
  static final int WFS_STAT_DEVHWERROR        = 4;
  static final int WFS_STAT_DEVUSERERROR      = 5;
  static final int WFS_STAT_DEVBUSY           = 6;

  /**
   * Success is 0, and each error code below is a distinct negative number from -1 to -54, so a
   * negative value is a failure and zero is success.
   */
  static final int WFS_SUCCESS                = 0;
  static final int WFS_ERR_ALREADY_STARTED    = -1;
  static final int WFS_ERR_API_VER_TOO_HIGH   = -2;
  static final int WFS_ERR_API_VER_TOO_LOW    = -3;
  static final int WFS_ERR_CANCELED           = -4;
  static final int WFS_ERR_CFG_INVALID_HKEY     = -5;
  static final int WFS_ERR_CFG_INVALID_NAME     = -6;
  static final int WFS_ERR_CFG_INVALID_SUBKEY   = -7;
  static final int WFS_ERR_CFG_INVALID_VALUE    = -8;
  static final int WFS_ERR_CFG_KEY_NOT_EMPTY    = -9;
  static final int WFS_ERR_CFG_NAME_TOO_LONG    = -10;
  static final int WFS_ERR_CFG_NO_MORE_ITEMS    = -11;
  static final int WFS_ERR_CFG_VALUE_TOO_LONG   = -12;
  static final int WFS_ERR_DEV_NOT_READY      = -13;
  static final int WFS_ERR_HARDWARE_ERROR     = -14;
  static final int WFS_ERR_INTERNAL_ERROR     = -15;
  static final int WFS_ERR_INVALID_ADDRESS    = -16;
  static final int WFS_ERR_INVALID_APP_HANDLE = -17;
  static final int WFS_ERR_INVALID_BUFFER       = -18;
  static final int WFS_ERR_INVALID_CATEGORY = -19;
  static final int WFS_ERR_INVALID_COMMAND      = -20;
  static final int WFS_ERR_INVALID_EVENT_CLASS    = -21;
  static final int WFS_ERR_INVALID_HSERVICE     = -22;
  static final int WFS_ERR_INVALID_HPROVIDER    = -23;
  static final int WFS_ERR_INVALID_HWND       = -24;
  static final int WFS_ERR_INVALID_HWNDREG    = -25;
  static final int WFS_ERR_INVALID_POINTER    = -26;
  static final int WFS_ERR_INVALID_REQ_ID     = -27;
  static final int WFS_ERR_INVALID_RESULT     = -28;
  static final int WFS_ERR_INVALID_SERVPROV   = -29;
  static final int WFS_ERR_INVALID_TIMER      = -30;
  static final int WFS_ERR_INVALID_TRACELEVEL   = -31;
  static final int WFS_ERR_LOCKED               = -32;
  static final int WFS_ERR_NO_BLOCKING_CALL   = -33;
  static final int WFS_ERR_NO_SERVPROV        = -34;
  static final int WFS_ERR_NO_SUCH_THREAD     = -35;
  static final int WFS_ERR_NO_TIMER           = -36;
  static final int WFS_ERR_NOT_LOCKED         = -37;
  static final int WFS_ERR_NOT_OK_TO_UNLOAD   = -38;
  static final int WFS_ERR_NOT_STARTED        = -39;
  static final int WFS_ERR_NOT_REGISTERED     = -40;
  static final int WFS_ERR_OP_IN_PROGRESS     = -41;
  static final int WFS_ERR_OUT_OF_MEMORY      = -42;
  static final int WFS_ERR_SERVICE_NOT_FOUND  = -43;
  static final int WFS_ERR_SPI_VER_TOO_HIGH   = -44;
  static final int WFS_ERR_SPI_VER_TOO_LOW    = -45;
  static final int WFS_ERR_SRVC_VER_TOO_HIGH  = -46;
  static final int WFS_ERR_SRVC_VER_TOO_LOW   = -47;
  static final int WFS_ERR_TIMEOUT            = -48;
  static final int WFS_ERR_UNSUPP_CATEGORY    = -49;
  static final int WFS_ERR_UNSUPP_COMMAND     = -50;
  static final int WFS_ERR_VERSION_ERROR_IN_SRVC = -51;
  static final int WFS_ERR_INVALID_DATA       = -52;
  static final int WFS_ERR_SOFTWARE_ERROR     = -53;
  static final int WFS_ERR_CONNECTION_LOST    = -54;

  /**
   * 0 here collides with WFS_SUCCESS and WFS_STAT_DEVONLINE, so a zero must be read in the context
   * of the call that produced it, not matched against every group.
   */
  static final int WFS_INDEFINITE_WAIT        = 0;
  static final int WFS_OPEN_COMPLETE          = 1;
  static final int WFS_CLOSE_COMPLETE         = 2;
  static final int WFS_LOCK_COMPLETE          = 3;
  static final int WFS_UNLOCK_COMPLETE        = 4;
  static final int WFS_REGISTER_COMPLETE      = 5;
  static final int WFS_DEREGISTER_COMPLETE    = 6;
  static final int WFS_GETINFO_COMPLETE       = 7;
  static final int WFS_EXECUTE_COMPLETE       = 8;
  /**
   * Event identifiers start at 20, leaving a gap after the completion codes 1 to 8, and the timer
   * event stands apart at 100, so no event identifier equals any completion code.
   */
  static final int WFS_EXECUTE_EVENT          = 20;
  static final int WFS_SERVICE_EVENT          = 21;
  static final int WFS_USER_EVENT             = 22;
  static final int WFS_SYSTEM_EVENT           = 23;
  static final int WFS_TIMER_EVENT            = 100;
  /**
   * Each event class is a separate bit, so classes combine with OR: SERVICE_EVENTS | SYSTEM_EVENTS
   * is 5, and all four together give 15.
   */
  static final int SERVICE_EVENTS             = 1;
  static final int USER_EVENTS                = 2;
  static final int SYSTEM_EVENTS              = 4;
  static final int EXECUTE_EVENTS             = 8;
  /**
   * System event kinds are plain counters from 1 to 5, not bits, and must not be OR-ed together.
   */
  static final int WFS_SYSE_UNDELIVERABLE_MSG     = 1;
  static final int WFS_SYSE_HARDWARE_ERROR    = 2;
  static final int WFS_SYSE_VERSION_ERROR     = 3;
  static final int WFS_SYSE_DEVICE_STATUS     = 4;
  static final int WFS_SYSE_APP_DISCONNECT    = 5;

  /**
   * Trace levels are separate bits from 1 to 16, so WFS_TRACE_API | WFS_TRACE_SPI gives 5, and all
   * five together give 31.
   */
  static final int WFS_TRACE_API              = 1;
  static final int WFS_TRACE_ALL_API          = 2;
  static final int WFS_TRACE_SPI              = 4;
  static final int WFS_TRACE_ALL_SPI          = 8;
  static final int WFS_TRACE_MGR              = 16;

  /**
   * WOSACmdListener and WOSADevListener also declare a field with this name, so a class that
   * implements this interface and either listener must qualify the name; otherwise the reference
   * is ambiguous and will not compile.
   */
  static final int reserved                   = 0;
}
