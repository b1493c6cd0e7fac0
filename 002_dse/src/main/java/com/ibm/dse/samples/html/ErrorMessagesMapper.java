package com.ibm.dse.samples.html;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.DSEException;
import com.ibm.dse.base.DSEInvalidArgumentException;
import com.ibm.dse.base.DSEInvalidClassException;
import com.ibm.dse.base.DSEInvalidRequestException;
import com.ibm.dse.base.DataMapperFormat;

import java.io.IOException;
import java.util.ResourceBundle;

/**
 * Class to map the error messages of the errorMessages field of a
 * source context into the dse_errorMessages field of a target context.
 * <P>
 */

public class ErrorMessagesMapper extends DataMapperFormat {

   // resource bundle for error messages
   private static ResourceBundle resResources = ResourceBundle.getBundle("htmlsample");

/**
 * Constructs a data mapper.
 */
public ErrorMessagesMapper() {
     super();
}

/**
 * Constructs a data mapper, using a specified map file.
 *
 * @param aMapName  the name of the mapping file
 * @exception java.io.IOException The Map file cannot be found.
 */
public ErrorMessagesMapper(String aMapName) throws IOException {
   super(aMapName);
}

   private static void versionMark6307C406() {}

   /***************************************************************************************************
    * Method:  mapContents
    *
    * Purpose: Appends a String array (defined in source context) to the String array
    *          defined in target context
    *
    * Parameters:
    *    source - source context in which to look for the errorMessages field
    *    target - target context in which to put the error messages
    *
    **************************************************************************************************/

   public void mapContents(Context source, Context target)
      throws DSEInvalidArgumentException, DSEInvalidClassException, DSEInvalidRequestException
   {

      // Any failure, including a missing field, a null array or a wrong type, becomes
      // DSEInvalidArgumentException carrying the cause's message.
      try {

         // get the new messages from message field in server context
         String [] newMessages = (String []) source.getValueAt("errorMessages");

         // get the array currently in place at the specified location
         String [] allMessages = (String []) target.getValueAt("dse_errorMessages");

         // build a new array holding the old content followed by the new content
         int oldListSize = allMessages.length;
         int newListSize = newMessages.length;

         // E.g. 2 existing messages and 3 new ones give 5, with the new ones at indexes 2 to 4.
         int newArraySize = oldListSize + newListSize;
         String [] updatedMessages = new String[newArraySize];
         // Existing messages keep their order and come before the new ones.
         for (int i = 0 ; i < oldListSize ; i++) { updatedMessages[i] = allMessages[i]; }
         for (int i = oldListSize ; i < newArraySize ; i++) {
            updatedMessages[i] = newMessages[i-oldListSize];
         }

         // The target is written only after the whole array is built, so a failure above leaves
         // dse_errorMessages unchanged.
         target.setValueAt("dse_errorMessages",updatedMessages);
         return;

      } catch (Exception e) {

         throw new DSEInvalidArgumentException(
             DSEException.harmless,
             resResources.getString("Invalid_mapping_of_the_Err"),
             e.getMessage()
         );
      }
  }

}
