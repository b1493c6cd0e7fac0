package com.ibm.dse.tools.rtesupport;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServlet;

public class StartReportServlet extends HttpServlet
{
      private final static String COPYRIGHT = "Licensed Materials - Property of IBM Restricted Materials of IBM 5648-D89 " +
                                              "(C) Copyright IBM Corp. 2001, 2002 All Rights Reserved. US Government Users Restricted Rights " +
                                              "- Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp ";

      /**
       * Handles every HTTP method. Each request builds its own engine, so no report state is
       * shared between requests.
       */
      public void service( ServletRequest request, ServletResponse response) throws ServletException, IOException
      {
              ReportEngine repEngine = new ReportEngine();
              // This is a WebSphere servlet context attribute. In other containers it is absent
              // and the class loader's path is taken below.
              final String [] asWasSystemProperties = { "com.ibm.websphere.servlet.application.classpath" }; // WebSphere application classpath
             // Entries stay null when the attribute is missing or not a String. init still gets an
             // array of the same length.
             String [] asParams = new String[ asWasSystemProperties.length ];


              // Read the properties from the servlet context attributes
              ServletContext ctx = getServletContext();
              if ( ( ctx != null ) && ( ctx.getAttributeNames() != null ) )
              {
                      Object obj= null;
                      for( int i = 0; i < asWasSystemProperties.length; i++)
                      {
                              // The assignment inside the test fetches each attribute only once.
                              if ( ( (obj = ctx.getAttribute( asWasSystemProperties[ i] ) ) != null ) && ( obj instanceof String ) )
                                      asParams[ i ] = (String) obj;
                      }
              }

              // Off WebSphere the attribute is absent: report on the class path of the web
              // application's class loader, as the container gives it.
              if ( asParams[ 0 ] == null && getClass().getClassLoader() instanceof URLClassLoader )
              {
                      URL[] urls = ( (URLClassLoader) getClass().getClassLoader() ).getURLs();
                      StringBuffer path = new StringBuffer();
                      for ( int i = 0; i < urls.length; i++ )
                              if ( "file".equals( urls[ i ].getProtocol() ) )
                              {
                                      File f;
                                      try
                                      {
                                              f = new File( URI.create( urls[ i ].toString() ) );
                                      }
                                      catch ( IllegalArgumentException e )
                                      {
                                              // The container left characters such as spaces unencoded
                                              f = new File( urls[ i ].getPath() );
                                      }
                                      path.append( f.getPath() ).append( Settings.CLASSPATH_SEPARATOR );
                              }
                      asParams[ 0 ] = path.toString();
              }

              // The format is never set here, so the engine's default format is used. The response
              // is always declared as plain text.
              repEngine.init( asParams );
              // Run report
              repEngine.runReport();

        // Preset the output to 'text/plain'
        response.setContentType("text/plain");

              // Print report
              PrintStream o = new PrintStream (response.getOutputStream() );
              o.print(repEngine.getReportBuffer() );


      }

}
