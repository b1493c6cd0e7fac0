/*
 * Looks up texts and settings groups in one shared static Settings object and fills numbered %n
 * placeholders in the texts it returns. getGroup builds that object on first use from the default
 * data source, while the getText variants only read it and return null until setDataSource or
 * getGroup has run. setDataSource replaces the shared object on each call and marks the class
 * initialized even when no data source is given.
 */
package com.ibm.dse.desktop;

import java.util.Hashtable;

public class WorkbenchLanguage 
{
  private static final String COPYRIGHT = "Licensed Materials - Property of Example Corp 5648-D89 (C) Copyright Example Corp. 2000 All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp ";
  protected static String defaultDataSource=null;
  protected static int defaultDataSourceType=0;

  protected static Settings language = null;
  private static boolean initialized = false;
  public static final char paramChar = '%';


  // Replaces each %n in the text with the n-th (1-based) parameter
  protected static String fillString (String theText,String[] theParams) {
    String answer = theText;
    // A null text yields null, so a missing key passes through the overloads that take parameters
    // without failing.
    if(answer!=null)   {
      int start = answer.indexOf(paramChar, 0);
      while (start != -1) {
        int number = 0;
        int size = 0;
        int i = start+1;
        while (i<answer.length() && Character.isDigit(answer.charAt(i))) {
          number = (number * 10) + Character.digit(answer.charAt(i++), 10);
          ++size;
        }
        // A '%' with no digits after it stays in the text, and the search moves on past it.
        if (size == 0) {
          start = answer.indexOf(paramChar, start+1);
          continue;
        }
        // For "File %1 of %2" with {"a","b"}: start is 5, number 1 and size 1, so the text becomes
        // "File a of %2". A %0 or a number above the array length throws
        // ArrayIndexOutOfBoundsException.
        answer = (new StringBuffer(String.valueOf(answer.substring(0, start)))).append(theParams[number-1]).append(answer.substring((start+size)+1)).toString();
        // The search resumes after the inserted value, so a '%' inside a parameter is not
        // expanded; in the example it resumes at 6 and finds %2 at 10, giving "File a of b".
        start = answer.indexOf(paramChar, start+String.valueOf(theParams[number-1]).length());
      }
    }
    return answer;
  }
  /**
   * Errors from the first initialization are reported through the desktop trace message and turned
   * into a null result.
   */
  public static Hashtable getGroup(String chaveGroup){
    if(!initialized)
      try{
        initialize();
      }catch(Exception e){
        Desktop.getDesktop().showTraceMessage(512,8,e.toString());
        return null;
      }
      return(language.getSettingsGroup(chaveGroup));
    }

  /**
   * Unlike getGroup, this never initializes, so it returns null until the class has been set up.
   */
  public static String getText(String chaveSO){
    if(!initialized)
      return null;
    else
      return (language.getProperty(chaveSO));
  }

  public static String getText(String chaveSO,String[] theParams)   {
    return fillString(getText(chaveSO),theParams);
  }

  public static String getText(String chaveSO,String resultado){
    if(!initialized)
      return null;
    else
      return (language.getProperty(chaveSO,resultado));
    
  } 

  public static String getText(String chaveSO,String resultado,String[] theParams)   {
    return fillString(getText(chaveSO,resultado),theParams);
  }

  protected static void initialize() 
    throws Exception
    {  
      // Uses the static defaults, which start as null and 0; with a null source only an empty
      // Settings is created.
      setDataSource(defaultDataSource,defaultDataSourceType);
    }

  public static void setDataSource(String theDataSource,int theDatasourceType) 
    throws Exception
    {  
      // Replaces the Settings shared by all callers, so texts read before this call may differ
      // from those read after it.
      language = new Settings();
      if(theDataSource!=null)
        language.setDataSource(theDataSource,theDatasourceType);
      initialized = true;
      return;
    }
}
