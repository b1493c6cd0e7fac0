/*
 * Holds inter-state mapping data on an InterStateFormatEnabledProcessor: a previous action context
 * and a format tag. Callers store both, and startFormat then maps the stored context into a target
 * context. clearInfoForFormat resets them. The class keeps no state of its own; all of it lives on
 * the processor passed in.
 */
package com.ibm.dse.automaton;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DataMapperFormat;
import com.ibm.dse.base.FormatElement;
import com.ibm.dse.base.FormatExternalizer;
import com.ibm.dse.base.Tag;

public class InterStateFormatSupport {
    public static final String COPYRIGHT = "Licensed Materials - Property of Acme Restricted Materials of Acme 5648-D89 (C) Copyright Acme Ltd. 2000, 2003 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd ";

    public static void storeActionCotext(
            InterStateFormatEnabledProcessor processor,
            Context paContext)
            throws DSEException {
        processor.setPrevActionContext(paContext);
    }

    public static void checkAndAssignActionCotext(InterStateFormatEnabledProcessor processor,  Context oldContext)
            throws DSEException {
        // Only an empty slot is filled, so a context stored earlier survives repeated calls.
        if (processor.getPrevActionContext() == null)
            processor.setPrevActionContext(oldContext);

    }

    public static void storeFormatTag(InterStateFormatEnabledProcessor processor,  Tag formatTag)
            throws DSEException {
        processor.setInterStateFormatTag(formatTag);
    }

    /**
     * Once both are null, startFormat does nothing until a context and tag are stored again.
     */
    public static void clearInfoForFormat(InterStateFormatEnabledProcessor processor) {
        processor.setInterStateFormatTag(null);
        processor.setPrevActionContext(null);
    }

    /**
     * Maps the stored previous action context into toContext using the stored inter state format tag.
     */
 public static Context startFormat(InterStateFormatEnabledProcessor processor,  Context toContext)
            throws DSEException {
        Context fromContext = processor.getPrevActionContext();
        Tag interStateFormatTag = processor.getInterStateFormatTag();

        // If any of the three values is null, no mapping happens and toContext is returned
        // unchanged, even when it is null.
        if ((fromContext != null) && (toContext != null) && (interStateFormatTag != null)) {
            boolean chained = false;
            try {
                // The source context is chained to the processor's context while mapping and
                // unchained when mapping ends, whether or not it succeeds.
                if (processor.getContext() != null) {
                    fromContext.chainTo(processor.getContext());
                    chained = true;
                }
                // If the tag yields something other than a DataMapperFormat, the resulting
                // ClassCastException is wrapped by the catch below.
                DataMapperFormat format = (DataMapperFormat) FormatElement.getExternalizer().convertTagToObject(interStateFormatTag);
                format.mapContents(fromContext, toContext);
                // If mapping throws, this step is skipped.
                FormatExternalizer.putIntoCache(format);
            } catch (Exception e) {
                // Every exception is rethrown as a critical DSEException that names the tag and
                // keeps only the cause's message.
                throw new DSEException(
                        DSEException.critical,
                        null,
                        "Inter State Format Support:  Exception caught while mapping data with "
                                + interStateFormatTag.getName()
                                + ": "
                                + e.getMessage());
            } finally {
                // The chained flag ensures unchain runs only when chainTo actually ran.
                if (chained)
                    fromContext.unchain();
            }
        }
        return toContext;
    }
}
