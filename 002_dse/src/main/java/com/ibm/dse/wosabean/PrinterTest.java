/*
 * Console program that drives one printer device through WOSADeviceBean using synchronous calls.
 * main stores the logical name from the first argument in a static field, and go reads it. go then
 * starts the bean, opens the device and polls status until media is no longer reported absent. If
 * media is present, it prints a short raw byte sequence. The bean calls back handleCmd and
 * handleDevEvt for asynchronous completions and events, and these only log through myTrc. Each
 * synchronous reply is read from the bean's lastCmdEvent field right after its call returns,
 * relying on that field holding the latest reply.
 */
package com.ibm.dse.wosabean;

public class PrinterTest implements WOSAConst,WOSAPtrConst, WOSACmdListener, WOSADevListener {
  private static final String COPYRIGHT =
    "Licensed Materials - Property of Acme Systems " +
    "Restricted Materials of Acme Systems " +
    "5648-D89 " +
    "(C) Copyright Acme Systems 2002 All Rights Reserved. " +
    "US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted by GSA ADP Schedule " +
    "Contract with Acme Systems ";

    private WOSADeviceBean wosa;
    /**
     * This default is replaced by main with args[0] before go reads it.
     */
    private static String wosaSPM ="TESTSPI";

    public void go() {
        myTrc("WOSA SPM = " + wosaSPM);
        wosa = new WOSADeviceBean();
        try{ // Initialize
            wosa.setLogicalName(wosaSPM);
            wosa.addWOSACmdListener(this);
            wosa.addWOSADevListener(this);
            wosa.setConsoleTrace(false);
            // A missing native library surfaces from this block as DSEDLLNotFoundException; go
            // then returns without opening the device or calling cleanup.
            wosa.startup(3);

        }catch(DSEDLLNotFoundException e){
            myTrc("WOSADeviceBean: DSEDLLNotFoundException.");
            return;
        }

        // Opening happens before the try, so a failed openSync throws without reaching the
        // closeSync and cleanup in the finally block.
        if ( !wosa.openSync( 0 ) ) throw new RuntimeException("Error Wosa");
        try {


        // Polls status every 500 ms. The loop ends on any media state other than not-present, so
        // jammed and unknown states also fall through to the check below.
        do{ // wait until paper
            if ( !wosa.getInfoSync(new WOSAMessageRequest(WFS_INF_PTR_STATUS), 0) )
                throw new RuntimeException("Error Wosa");
            String st ;
            // The cast assumes the status query yields a PrtStatusReply; any other reply type
            // throws ClassCastException, which still runs the finally block.
            switch ( ((PrtStatusReply) wosa.lastCmdEvent.reply).fwMedia ) {
                case WFS_PTR_MEDIAPRESENT : st = "MediaPresent"   ; break;
                case WFS_PTR_MEDIANOTPRESENT : st = "MediaNotPresent"; break;
                case WFS_PTR_MEDIAJAMMED : st = "MediaJammed"    ; break;
                default: st = "MediaUnknown"   ; break;
            }
            myTrc(st);
            // Interruption is swallowed, so the poll stops only on a media state change or an
            // error.
            try{Thread.sleep(500);}catch(InterruptedException e){}

        }while ( ((PrtStatusReply) wosa.lastCmdEvent.reply).fwMedia == WFS_PTR_MEDIANOTPRESENT);

        // Printing happens only when media is present; a jammed or unknown state skips straight to
        // closing.
        if ( ((PrtStatusReply) wosa.lastCmdEvent.reply).fwMedia == WFS_PTR_MEDIAPRESENT ){
            //print something
            PrtRawDataRequest rq = new PrtRawDataRequest();
            rq.wInputData = NONE_VALUE;
            rq.lpbData = new byte[]{'A','B','C','D','E','F','G','H','I','J',(byte)13,(byte)10,(byte)12};
            // The size is taken from the array so the two agree: ten letters plus three control
            // bytes gives 13.
            rq.ulSize = rq.lpbData.length;
            if ( !wosa.executeSync(rq, 0) )
                throw new RuntimeException("Error Wosa");

            switch (wosa.lastCmdEvent.reply.result){
                default:
                    break;
            }
        }


        } finally {
        // Reached on both the print and no-print paths, and also after any RuntimeException thrown
        // above.
        wosa.closeSync();
        wosa.cleanup();
        }

    }


    /**
     * Labels the known completion msgType codes; any other code falls back to printing the raw
     * msgType and reply command.
     */
    public void handleCmd( WOSACmdEvent event ){
        String st;
        switch ( event.msgType ) {
            case 1 : st = "Open complete"   ; break;
            case 2 : st = "Close complete"  ; break;
            case 3 : st = "Lock complete"   ; break;
            case 4 : st = "Unlock complete" ; break;
            case 7 : st = "GetInfo complete"; break;
            case 8 : st = "Execute complete"; break;
            default:st = "msgType=" + event.msgType + " cmd=" + event.reply.command ;
        }
        st = "Async msg: " + st +", reqID="+event.requestID + " rc=" + event.reply.result ;
        myTrc(st);
    }

    /**
     * Execute events are reported with their request id. Other events are named by reply.command,
     * with the printer constants covering device-specific cases.
     */
    public void handleDevEvt(WOSADevEvent event ) {
        String st;
        if ( event.msgType == WFS_EXECUTE_EVENT ) {
            st = "Execute, reqID=" + event.reply.requestID +" rc=" + event.reply.result + " event=" + event.reply.command  ;
        }
        else {
            switch ( event.reply.command ) {
                case 1  : st = "Undeliverable Msg"          ; break;
                case 2  : st = "Hardware Error"             ; break;
                case 3  : st = "Version Error"              ; break;
                case 4  : st = "Device Status"              ; break;
                case 5  : st = "Application Disconnect"     ; break;
                case WFS_USRE_PTR_RETRACTBINTHRESHOLD: st = "Retract Bin Threshold"      ; break;
                case WFS_SRVE_PTR_MEDIATAKEN: st = "Media Taken"                ; break;
                case WFS_USRE_PTR_PAPERTHRESHOLD: st = "Paper Bin Threshold"        ; break;
                case WFS_USRE_PTR_TONERTHRESHOLD: st = "Toner Bin Threshold"        ; break;
                case WFS_SRVE_PTR_MEDIAINSERTED: st = "Media Inserted"             ; break;
                default:st = "msgType="+event.msgType+" reqID="+event.reply.requestID+" rc="+event.reply.result+" event="+event.reply.command  ;
            }
        }
        myTrc("Async event: "+st);
    }



    /**
     * With no arguments it prints usage and exits; the name must be set here first because go
     * reads the static field.
     */
    public static void main(String [] args) {
        if ( args.length==0 ) {
            System.out.println("-->  Please specify the logical name of the Wosa service provider");
            return;
        }
        wosaSPM = args[0];

        PrinterTest apli = new PrinterTest();
        apli.go();

    }

    private void myTrc ( String str ) {
        System.out.println("> " + str );
    }

}
