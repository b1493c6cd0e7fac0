package com.ibm.dse.automaton;

import com.ibm.dse.base.DSEException;

/**
 * This class defines exceptions raised by <code>DSEProcessor</code> objects and its
 * components.
 *
 */
public class DSEProcessorException extends DSEException
{
        //----------------------------------------------------------------------    

        private static final String COPYRIGHT =
        "(c) Copyright Acme 2000. ";

        /**
         * Constructs a <code>DSEProcessorException</code> object.
         *
         * @param severity Error severity identification.
         * @param extendedMessage Extended error description.
         * @param message General error description.
         */
        public DSEProcessorException(
        String severity,
        String extendedMessage,
        String message)
        {
                // Callers in this package pass the severity "Critical", a null extended message,
                // and a text naming the state or processor.
                super(severity, extendedMessage, message);
        }
}
