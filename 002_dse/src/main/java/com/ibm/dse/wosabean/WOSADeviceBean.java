/*
 * Drives one device through a native library via JNI and turns its replies into Java events.
 * startup loads the library and starts the native layer for the first live instance, initialises
 * this instance under a numeric handle, then starts a thread that runs run(). run() waits for each
 * native reply and passes command completions to cmd listeners and everything else to dev
 * listeners. Each command method calls the native side and returns the immediate result; each Sync
 * variant also blocks until run() reports the matching completion type. The static counters are
 * shared by all beans, and cleanup undoes what startup counted.
 */
package com.ibm.dse.wosabean;

public class WOSADeviceBean implements Runnable, WOSAConst
{
   private static final String COPYRIGHT =
      "Licensed Materials - Property of Acme Systems 5648-D89 " +
      "(C) Copyright Acme Systems 1998 All Rights Reserved. " +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " +
      "GSA ADP Schedule Contract with Acme Systems ";

   /**
    * When true, trace() prints each message to System.out; false by default.
    */
   private boolean consoleTrace = false;
   /**
    * Passed to nOpen by open(); starts as an empty string.
    */
   private String  logicalName;
   /**
    * Version range handed to nWOSAStartUp on the first startup; no setter here changes it.
    */
   private int     vMin;
   private int     vMax;
   /**
    * Version range handed to nOpen, in the encoding of str2version: the part after the dot in the
    * high byte, the part before it in the low byte.
    */
   private int     vMinSPI;
   private int     vMaxSPI;
   private int     xfsVersion;
   private int     spiVersion;
   /**
    * Passed to nOpen; set from a decimal string by setWosaTraceLevel.
    */
   private int     wosaTraceLevel;
   /**
    * Name of the per-device library; startup appends ".DLL" and gives it to nInitInstance, e.g.
    * "BDSEWPTR.DLL" by default.
    */
   private String  deviceType;
   /**
    * Loaded by System.loadLibrary only when no other instance is active.
    */
   private String  jniLibName;
   /**
    * Set by startup and passed to every per-instance native call; stays 0 until startup reaches
    * nInitInstance.
    */
   private int     instanceHandle;
   /**
    * Shared by all beans and only ever incremented, so handles run 1, 2, 3 and are not reused
    * after cleanup.
    */
   private static int  instanceCount;
   /**
    * Number of beans started and not cleaned up; the library load and nWOSAStartUp happen when it
    * is 0, and nWOSACleanUp when cleanup brings it back to 0.
    */
   private static int  activeInstances;
   /**
    * Type of the last command completion seen by the message thread. The sync methods reset it to
    * 0 and then poll it. They hold the bean, so the commands of two threads never share this wait
    * or lastCmdEvent; a caller that reads lastCmdEvent after the call holds the bean over both.
    */
   private volatile int lastMsgCmdType;
   /**
    * Read by run() after each reply to decide whether the loop ends and whether the reply is a
    * command completion or a device event; a value of 5 is rewritten to 1.
    */
   private int     msgType = 0;

   /**
    * Started at the end of a successful startup with this bean as its Runnable.
    */
   protected Thread messageThread;
   /**
    * Multicaster chains; null while no listener is registered, which the fire methods check.
    */
   protected transient WOSACmdListener aWOSACmdListener = null;
   protected transient WOSADevListener aWOSADevListener = null;
   
   /**
    * Set by the message thread to each command completion before the listeners run.
    */
   public WOSACmdEvent lastCmdEvent;
   /**
    * Immediate result of the command issued by the latest Sync method; the completion's own data
    * is in lastCmdEvent.
    */
   public WOSAResult lastResult;

   /**
    * Set by loadLibrary; startup throws when it stays false.
    */
   private boolean dllLoaded = false;

   /**
    * Sleep between polls in waitCmdEvent, so a Sync call can notice a completion up to 80 ms late.
    */
   private static final int waitMsgTime = 80; // in mSec

   private static void a_5530N400_() { } // empty marker method

   /**
    * Only sets defaults; nothing native runs until startup. The SPI version defaults read back
    * through the getters as "1.00" and "2.00".
    */
   public WOSADeviceBean()
   {
      msgType = 0;
      dllLoaded = false;
      consoleTrace = false;
      aWOSACmdListener = null;
      aWOSADevListener = null;
      logicalName = "";
      vMin = 0x0001; vMax = 0x0002;
      vMinSPI = 0x0001; vMaxSPI = 0x0002;
      wosaTraceLevel = 0;
      jniLibName = "BDSEWOSA";
      deviceType = "BDSEWPTR";
   }

   public void addWOSACmdListener(WOSACmdListener l)
   {
      // Combines l with any listeners already registered; the message thread calls the resulting
      // chain.
      aWOSACmdListener = WOSACmdEventMulticaster.add(aWOSACmdListener, l);
   }

   public void addWOSADevListener(WOSADevListener l)
   {
      aWOSADevListener = WOSADevEventMulticaster.add(aWOSADevListener, l);
   }

   public WOSAResult cancelCmd()
   {
      WOSAResult result = new WOSAResult();
      trace("cancelCmd()");
      // Returns the native code at once; no completion is awaited here.
      result.retcode = nCancelAllCmd(instanceHandle);
      return result;
   }

   // cancelCmd: Cancels a specific command identified by requestID.
   public WOSAResult cancelCmd(int requestID)
   {
      WOSAResult result = new WOSAResult();
      trace("cancelCmd(requestID)");
      // requestID is passed straight to the native cancel; command events carry IDs of this kind,
      // taken from reply.requestID.
      result.retcode = nCancelCmd(instanceHandle, requestID);
      return result;
   }

   // Close current instance. If this is the last instance, frees up
   // resources used by WOSA
   public int cleanup()
   {
      int retcode = 0;
      
      trace("cleanup(): activeInstances = " + activeInstances);
      
      // The instance is finished first; if that fails the counter is left as is, the native layer
      // stays started, and the error code is returned.
      retcode = nFinishInstance(instanceHandle);
      trace("nFinishInstance(...) returned " + retcode);
      if (retcode != 0) return retcode;
      
      // Only a successful finish counts; the last instance out also shuts the native layer down
      // and returns that code instead.
      activeInstances--;
      if (activeInstances == 0)
      {
         trace("cleanup(): last instance, calling WOSA cleanup");
         retcode = nWOSACleanUp();
         trace("nWOSACleanUp() returned " + retcode);
      }
      return retcode;
   }

   // Close method.
   // Wrapper for native function nClose
   public WOSAResult close()
   {
      WOSAResult result = new WOSAResult();
      trace("close()");
      // The native call fills result in place; the completion arrives later through run().
      nClose(instanceHandle, result);
      return result;
   }

// =========================================================================
//      SYNCHRONOUS INTERFACE
// =========================================================================

   public synchronized boolean closeSync()
   {
      // Reset before issuing the command: the completion can arrive before close() returns, and
      // clearing afterwards would erase it and leave the wait hanging. It also drops a stale value
      // left by an earlier command of the same type.
      lastMsgCmdType = 0;
      lastResult = close();
      // A nonzero immediate code means no wait; the method then returns false at once.
      if (lastResult.retcode == 0)
      {
         // The wait has no timeout and returns only after the
         // listeners have handled the event.
         waitCmdEvent(WFS_CLOSE_COMPLETE);
      }
      // The boolean reflects only the immediate code; the completion's own data is in
      // lastCmdEvent.
      if (lastResult.retcode == 0)
      {
         return true;
      }
      return false;
   }

   // execute
   public WOSAResult execute(WOSAMessageRequest req, int timeOut)
   {
      WOSAResult result = new WOSAResult();
      trace("execute()");
      // The native call fills result in place; req and timeOut go to the native side unchanged,
      // and nothing waits here.
      nExecute(instanceHandle, timeOut, result, req);
      return result;
   }

// =========================================================================
//      SYNCHRONOUS INTERFACE
// =========================================================================

   public synchronized boolean executeSync(WOSAMessageRequest req, int timeOut)
   {
      // Same pattern as closeSync: reset, issue, then wait only when the immediate code is 0.
      lastMsgCmdType = 0;
      lastResult = execute(req, timeOut);
      if (lastResult.retcode == 0)
      {
         waitCmdEvent(WFS_EXECUTE_COMPLETE);
      }
      if (lastResult.retcode == 0)
      {
         return true;
      }
      return false;
   }

   /**
    * Runs on the message thread, so slow listener code delays the next reply and any Sync caller
    * waiting on this completion.
    */
   protected void fireHandleCmd(WOSACmdEvent evt)
   {
      if (aWOSACmdListener != null)
         aWOSACmdListener.handleCmd(evt);
   }

   /**
    * Runs on the message thread; null means no listener is registered.
    */
   protected void fireHandleDevEvt(WOSADevEvent evt)
   {
      if (aWOSADevListener != null)
         aWOSADevListener.handleDevEvt(evt);
   }

   public boolean getConsoleTrace()
   {
      return consoleTrace;
   }

   public String getDeviceType()
   {
      return deviceType;
   }

   public WOSAResult getInfo(WOSAMessageRequest request, int timeout)
   {
      WOSAResult result = new WOSAResult();
      trace("getInfo()");
      // Fills result in place; like the other command calls it does not wait for the completion.
      nGetInfo(instanceHandle, timeout, result, request);
      return result;
   }

   public synchronized boolean getInfoSync(WOSAMessageRequest request, int timeout)
   {
      // Reset before issuing, for the reason given in closeSync.
      lastMsgCmdType = 0;
      lastResult = getInfo(request, timeout);
      if (lastResult.retcode == 0)
      {
         waitCmdEvent(WFS_GETINFO_COMPLETE);
      }
      if (lastResult.retcode == 0)
      {
         return true;
      }
      return false;
   }

   public String getLogicalName()
   {
      return logicalName;
   }

   public String getSPMMaxVersion()
   {
      // Decodes vMaxSPI; the default 0x0002 gives "2.00".
      return version2str(vMaxSPI);
   }

   public String getSPMMinVersion()
   {
      return version2str(vMinSPI);
   }

   public String getWosaTraceLevel()
   {
      // Decimal text of the level, "0" by default.
      return "" + wosaTraceLevel;
   }

   private void loadLibrary(String libName)
   {
      // Only UnsatisfiedLinkError is caught; it is recorded in dllLoaded rather than thrown, and
      // startup turns it into DSEDLLNotFoundException.
      try 
      {
         trace("Loading DLL " + libName);
         System.loadLibrary(libName);
         trace("DLL loaded");
         dllLoaded = true;
      }
      catch (UnsatisfiedLinkError e)
      {
         trace("DLL not found: " + e);
         dllLoaded = false;
      }
   }

   public WOSAResult lock(int timeOut)
   {
      WOSAResult result = new WOSAResult();
      trace("lock(" + timeOut + ")");
      // Fills result in place and returns without waiting for the completion.
      nLock(instanceHandle, timeOut, result);
      return result;
   }

// =========================================================================
//      SYNCHRONOUS INTERFACE
// =========================================================================

   public synchronized boolean lockSync(int timeOut)
   {
      // Reset before issuing, for the reason given in closeSync.
      lastMsgCmdType = 0;
      lastResult = lock(timeOut);
      if (lastResult.retcode == 0)
      {
         waitCmdEvent(WFS_LOCK_COMPLETE);
      }
      if (lastResult.retcode == 0)
      {
         return true;
      }
      return false;
   }

// native functions implemented in .dll
   private native int  nCancelAllCmd(int instanceHandle);
   private native int  nCancelCmd(int instanceHandle, int requestID);
   private native void nClose(int instanceHandle, WOSAResult result);
   private native void nExecute(int instanceHandle, int timeOut,
                                WOSAResult result, WOSAMessageRequest req);
   private native int  nFinishInstance(int instanceHandle);
   private native void nGetInfo(int instanceHandle, int timeOut,
               WOSAResult result, WOSAMessageRequest req);
   private native int  nInitInstance(int instanceHandle, String dllName);
   private native void nLock(int instanceHandle, int timeOut, WOSAResult result);
   private native void nOpen(int instanceHandle, int timeOut, int wosaTraceLevel,
               WOSAResult result, String logicalName, int minVersion, int maxVersion);
   private native void nUnlock(int instanceHandle, WOSAResult result);
   private native WOSAMessageReply nWaitForEvent(int instanceHandle);
   /**
    * These two take no handle: they act for all instances and are called only around
    * activeInstances being 0.
    */
   private native int  nWOSACleanUp();
   private native int  nWOSAStartUp(int minVersion, int maxVersion, int traceLevel);

   // Open method.
   // Wrapper for native function nOpen
   public WOSAResult open(int timeOut)
   {
      WOSAResult result = new WOSAResult();
      trace("open(" + logicalName + ")");
      // The SPI range, not vMin/vMax, goes to the open call.
      nOpen(instanceHandle, timeOut, wosaTraceLevel, result, logicalName, vMinSPI, vMaxSPI);
      if (result.retcode != 0)
      {
         trace("ERROR at nOpen(): " + result.retcode);
      }
      return result;
   }

// =========================================================================
//      SYNCHRONOUS INTERFACE
// =========================================================================

   public synchronized boolean openSync(int timeOut)
   {
      // Same reset, issue and wait pattern as closeSync.
      lastMsgCmdType = 0;
      lastResult = open(timeOut);
      if (lastResult.retcode == 0)
      {
         // run() also maps type 5 to 1, so either one ends this wait.
         waitCmdEvent(WFS_OPEN_COMPLETE);
      }
      if (lastResult.retcode == 0)
      {
         return true;
      }
      return false;
   }

   public void removeWOSACmdListener(WOSACmdListener l)
   {
      aWOSACmdListener = WOSACmdEventMulticaster.remove(aWOSACmdListener, l);
   }

   public void removeWOSADevListener(WOSADevListener l)
   {
      aWOSADevListener = WOSADevEventMulticaster.remove(aWOSADevListener, l);
   }

   // run method to launch message thread
   public void run()
   {
      // Runs on messageThread until msgType reaches 0x400 or above; nothing else ends the loop.
      WOSAMessageReply reply;
      
      trace("Message thread started");
      
      while (true)
      {
         // One reply per pass; every Sync method depends on this loop to set lastMsgCmdType.
         reply = nWaitForEvent(instanceHandle);

         // Codes from 0x400 up end the thread; 0x400 to 0x402 are traced and higher ones end it
         // silently. After that no Sync call on this bean can finish.
         if (msgType >= 0x400)
         {
            switch (msgType)
            {
               case 0x400 : trace("Message thread ended"); break;
               case 0x401 : trace("ERROR: bad instance handle (" + instanceHandle + ")"); break;
               case 0x402 : trace("ERROR: unknown instance handle (" + instanceHandle + ")"); break;
            }
            break;
         }

         // Folded before tracing and dispatch, so listeners and waiters see 1 and never 5.
         if (msgType == 5)
         {
            msgType = 1;
         }

         trace("WOSA message received: type=" + msgType +
               " command=" + reply.command);

         // Types up to WFS_EXECUTE_COMPLETE count as command completions; the rest are device
         // events, which never end a Sync wait.
         if (msgType <= WFS_EXECUTE_COMPLETE)
         {
//          Create WOSACmdEvent and fire event to listener
            WOSACmdEvent coEvt = new WOSACmdEvent(this, msgType, reply, reply.requestID);
            // Order matters: lastCmdEvent is stored and listeners run before lastMsgCmdType is
            // set, so a Sync caller wakes only after both, with lastCmdEvent holding this
            // completion.
            lastCmdEvent = coEvt;
            fireHandleCmd(coEvt);
            lastMsgCmdType = msgType;
         }
         else
         {
//          Create and fire WOSADevEvent
            WOSADevEvent evt = new WOSADevEvent(this, msgType, reply);
            fireHandleDevEvt(evt);
         }
      } // end while(true)

   } // end run()

   public void setConsoleTrace(boolean b)
   {
      consoleTrace = b;
   } // end setConsoleTrace()

   public void setDeviceType(String name)
   {
      deviceType = name;
   }

   public void setLogicalName(String name)
   {
      logicalName = name;
   }

   public void setSPMMaxVersion(String maxV)
   {
     // The current value is the fallback: a string without a dot or with a non-numeric part leaves
     // it unchanged.
     vMaxSPI = str2version(maxV, vMaxSPI);
   }

   public void setSPMMinVersion(String minV)
   {
      // Same fallback as setSPMMaxVersion; "1.5" stores 0x0501, which reads back as "1.05".
      vMinSPI = str2version(minV, vMinSPI);
   }

   public void setWosaTraceLevel(String level)
   throws NumberFormatException
   {
      // A non-numeric level throws NumberFormatException and leaves the field unchanged.
      wosaTraceLevel = Integer.parseInt(level);
   }

   /**
    * Steps run in order: library load, native startup, instance init, then the message thread;
    * each failure returns or throws before the later steps.
    */
   public int startup(int timeOut)
   throws DSEDLLNotFoundException
   {
      int retcode = 0;

      trace("WOSADeviceService(): activeInstances=" + activeInstances);

      // Only the first active instance loads the library; a failure throws before any counter
      // changes.
      if (activeInstances == 0)
      {
         loadLibrary(jniLibName);
         if (dllLoaded == false)
         {
            throw new DSEDLLNotFoundException("DLL " + jniLibName + " not loaded");
         }
      }

      if (activeInstances == 0)
      {
         // The argument is the WOSA trace level: the device services pass their josaTraceLevel.
         retcode = nWOSAStartUp(vMin, vMax, timeOut);
         trace("nWOSAStartUp(...) returned " + retcode);
         // A startup error is returned before the counters move, so a later startup tries again.
         if (retcode != 0) return retcode;
      }

      // The handle is taken before init, so a failed init still uses up a number.
      instanceCount++;
      activeInstances++;
      instanceHandle = instanceCount;

      // initialize instance
      retcode = nInitInstance(instanceHandle, deviceType + ".DLL");
      trace("nInitInstance(...) returned " + retcode);
      // On a failed init the active count is rolled back, and the native layer is shut down if no
      // other instance is live; instanceHandle keeps the used number.
      if (retcode != 0)
      {
         activeInstances--;
         if (activeInstances == 0) nWOSACleanUp();
      }
      // 1032 becomes an exception after that rollback; any other nonzero code is returned.
      if (retcode == 1032)
      {
         throw new DSEDLLNotFoundException("DLL " + deviceType + " not loaded");
      }
      if (retcode != 0) return retcode;

      // The thread starts only after a successful init; its name carries the handle, e.g.
      // "instance num 1" for the first bean.
      messageThread = new Thread(this, "WosaService message thread, instance num " + instanceHandle);
      messageThread.start();
      return 0; // if we got here no error
   }

// Translates a version expressed as a String to an int (bit by bit)
   private int str2version(String s, int inValue)
   {
      int n = 0;
      int nByte = 0;
      String s1;
      String s2;
      int outValue;
      
      n = s.indexOf('.');
      // No dot: the caller's current value is kept.
      if (n == -1) return inValue;
      s1 = s.substring(n + 1);
      s2 = s.substring(0, n);
      try
      {
         nByte = Integer.parseInt(s1);
         outValue = Integer.parseInt(s2);
      }
      catch (NumberFormatException e3)
      {
         // Either part non-numeric: the current value is kept.
         return inValue;
      }
      // E.g. "3.10": nByte 10, outValue 3, giving (10 << 8) | 3 = 0x0A03; "2.00" gives 2.
      outValue = (nByte << 8) | outValue;
      return outValue;
   }

   protected void trace(String traceMsg)
   {
      // Silent unless consoleTrace is true.
      if (consoleTrace) System.out.println("WOSABEAN info: " + traceMsg); 
   }

   public WOSAResult unlock()
   {
      WOSAResult result = new WOSAResult();
      trace("unlock()");
      // Fills result in place and returns without waiting.
      nUnlock(instanceHandle, result);
      return result;
   }

// =========================================================================
//      SYNCHRONOUS INTERFACE
// =========================================================================

   public synchronized boolean unlockSync()
   {
      // Same reset, issue and wait pattern as closeSync.
      lastMsgCmdType = 0;
      lastResult = unlock();
      if (lastResult.retcode == 0)
      {
         waitCmdEvent(WFS_UNLOCK_COMPLETE);
      }
      if (lastResult.retcode == 0)
      {
         return true;
      }
      return false;
   }

// Translates a version expressed as an int to a String (bit by bit)
   private String version2str(int inValue)
   {
      String outValue;
      int nByte;
      int neg;
      
      // Everything above the low byte is printed after the dot, padded with a zero when under 10,
      // and the low byte before it: 0x0501 gives "1.05" and 0x0A03 gives "3.10".
      neg = inValue >> 8;
      nByte = inValue & 0x0FF;
      if (neg < 10)
      {
         outValue = "" + nByte + ".0" + neg;
      }
      else
      {
         outValue = "" + nByte + "." + neg;
      }
      return outValue;
   }

// Waits for confirmation of command, to implement synchronous methods
   private void waitCmdEvent(int msgCmdType)
   {
      trace("waiting for msg " + msgCmdType);
      // Polls every waitMsgTime ms with no timeout. An interrupt is swallowed, so it neither ends
      // the wait nor stays set on the thread. The Sync caller holds the bean's lock throughout, so
      // other synchronized calls on the bean block until the completion arrives; run() takes no
      // lock, so it can still deliver it.
      while (lastMsgCmdType != msgCmdType)
      {
         try { Thread.sleep(waitMsgTime); }
         catch(java.lang.InterruptedException e) { }
      }
   }
   
} // end class WOSADeviceBean
