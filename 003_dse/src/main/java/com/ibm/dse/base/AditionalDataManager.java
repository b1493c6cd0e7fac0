package com.ibm.dse.base;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Utility class for managing the aditional data associated to the several
 * operation context components.
 */
public class AditionalDataManager {

    /**
     * Fills the aditional data elements of the holder with the values found
     * in the given context.
     * @param adi - the aditional data holder
     * @param ctxt - the context provider for the aditional data
     */
    public static void addAditionalData(AditionalDataInterface adi, Context ctxt) {
        // Decorators are handled first: the decorated element is filled from the same context,
        // then the decorator itself. Every failure inside is swallowed, so a caller never sees an
        // exception from this method.
        try {
            Object value = null;
            String logMsg = "addAditionalData-ctxt a un formatElement: ";
            if (adi instanceof FormatDecorator) {
                FormatElement formatElement = (FormatElement) adi;
                logMsg = logMsg + " (formatDecorator) " + formatElement;
                addAditionalData((AditionalDataInterface) ((FormatDecorator) formatElement).getDecorated(), ctxt);
            }
            // This only traces. The names loop below still runs, and the trace message gets the
            // decorator prefix added above when there is one.
            if (!adi.hasAditionalData()) {
                logMsg = logMsg + adi + " sin aditionalData";
                Trace.trace(getLoggerCategory(), 32, "", logMsg);
            }
            Enumeration enuman = null;
            enuman = adi.getAditionalDataNames().elements();
            String name;
            while (enuman.hasMoreElements()) {
              name  = (String)enuman.nextElement();
              // Each name gets its own try, so a name missing from the context is skipped and the
              // remaining names are still filled.
              try {
                  adi.setAditionalData(name, ctxt.getElementAt(name));
              } catch (Exception eGet) {
                /*NADA*/
              }
          }
        } catch (Exception generic) {
          /*NADA*/
        }
    }

    /**
     * Fills the aditional data elements of the holder with the values found
     * in the given indexed collection.
     * @param adi - the aditional data holder
     * @param iColl - the data collection holding the aditional data
     */
    public static void addAditionalData(AditionalDataInterface adi, IndexedCollection iColl) {
        try {
            Object value = null;
            String logMsg = "addAditionalData-iColl a un formatElement: ";
            // Same order as the context variant: the decorated element is filled first, then the
            // decorator.
            if (adi instanceof FormatDecorator) {
                FormatElement formatElement = (FormatElement) adi;
                logMsg = logMsg + " (formatDecorator) " + formatElement;
                addAditionalData((AditionalDataInterface) ((FormatDecorator) formatElement).getDecorated(), iColl);
            }
            if (!adi.hasAditionalData()) {
                logMsg = logMsg + adi + " sin aditionalData";
                Trace.trace(getLoggerCategory(), 32, "", logMsg);
            }
            Enumeration enuman = null;
            enuman = adi.getAditionalDataNames().elements();
            String name;
            while (enuman.hasMoreElements()) {
              name  = (String)enuman.nextElement();
              try {
                 adi.setAditionalData(name, iColl.getElementAt(name));
             } catch (Exception eGet) {
                 /*NADA*/
              }
          }
        } catch (Exception generic) {
          /*NADA*/
        }
    }

    /**
     * Fills the aditional data elements of the holder with the values found
     * in the given keyed collection.
     * @param adi - the aditional data holder
     * @param kColl - the data collection holding the aditional data
     */
    public static void addAditionalData(AditionalDataInterface adi, KeyedCollection kColl) {
        try {
            Object value = null;
            String logMsg = "addAditionalData-kColl a un formatElement: ";
            // Same order as the context variant: the decorated element is filled first, then the
            // decorator.
            if (adi instanceof FormatDecorator) {
                FormatElement formatElement = (FormatElement) adi;
                logMsg = logMsg + " (formatDecorator) " + formatElement;
                addAditionalData((AditionalDataInterface) ((FormatDecorator) formatElement).getDecorated(), kColl);
            }
            if (!adi.hasAditionalData()) {
                logMsg = logMsg + adi + " sin aditionalData";
                Trace.trace(getLoggerCategory(), 32, "", logMsg);
            }
            Enumeration enuman = null;
            enuman = adi.getAditionalDataNames().elements();
            String name;
            while (enuman.hasMoreElements()) {
              name  = (String)enuman.nextElement();
              try {
                adi.setAditionalData(name, kColl.getElementAt(name));
              } catch (Exception eGet) {
                /*NADA*/
              }
          }
        } catch (Exception generic) {
          /*NADA*/
        }
    }

    /**
    * Appends a Hash table of aditional data elements to an object.
    */
    public static void appendAditionalData(AditionalDataInterface adi, Hashtable ai) {
        try{
            // A null table, or a key that is not a String, ends the copy silently. Entries already
            // set before the failure stay set.
            Enumeration names = ai.keys();
            String name;
            while (names.hasMoreElements()) {
                name = (String)names.nextElement();
                adi.setAditionalData(name, ai.get(name));
            }
        }catch (Exception any){
             /*NADA*/
        }
    }

    /**
     * Utility function for copying aditional data from one aditional data
     * holder to another.
     * @param source - the source of the copy
     * @param target - the target of the copy
     */
    public static void copyAdtionaldata(AditionalDataInterface source, AditionalDataInterface target)
        throws DSEInvalidClassException, DSEInvalidRequestException, DSEInvalidArgumentException {
        try {
            // The decorated element is filled before the target itself. If it does not implement
            // AditionalDataInterface, the cast throws and the target itself is not filled either.
            // That failure is only traced.
            if (target instanceof FormatDecorator) {
                FormatElement formatElement1 = ((FormatDecorator) target).getDecorated();
                appendAditionalData((AditionalDataInterface) (formatElement1), source.getAditionalData());
            }

            appendAditionalData(target, source.getAditionalData());
        }  catch (Exception generic) {
            Trace.trace(getLoggerCategory(), 32, "",
                "Error al copiar el aditionalData de " + source + " a " + target);
        }
    }

    /**
     * Supplies the logger category.
     */
    public static String getLoggerCategory() {
        // One fixed category is used for every trace in this class.
        return "com.ibm.dse.base.AditionalDataManager";
    }
}
