package container;

import java.io.File;

import org.eclipse.jetty.annotations.AnnotationConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.session.DefaultSessionIdManager;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.FragmentConfiguration;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.MetaInfConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;

/**
 * Stand-in for the application server the web application was deployed to (WebSphere): an
 * embedded Jetty 9.4 servlet container, with JSP support, that serves the web application folder
 * (002_dse/src/main/webapp, with its WEB-INF/web.xml and pages) at http://localhost:&lt;port&gt;/.
 * <p>
 * The compiled classes of the build are the application's classes, loaded by its own class
 * loader, so the application has its own copy of the framework's static state (settings,
 * context tree) apart from a client running in the same JVM; the MQ stand-in (com.ibm.mq) is
 * shared with the JVM, so such a client reaches the queue managers the application serves.
 * <p>
 * Program: <code>container.WebContainer [port [web application folder]]</code> (port 8080 and
 * the folder 002_dse/src/main/webapp by default; port 0 takes a free port). Tests call
 * {@link #start(int)}, {@link #getPort()} and {@link #stop()}.
 */
public class WebContainer {

	/** The folder of the web application, relative to the project root. */
	public static final String WEBAPP = "002_dse/src/main/webapp";

	private Server server;

	/**
	 * Creates and starts a container serving the web application folder on the port (0 for a
	 * free one).
	 */
	public static WebContainer start(int port) throws Exception {
		return start(port, WEBAPP);
	}

	/**
	 * Creates and starts a container serving the given web application folder on the port (0 for
	 * a free one). A servlet that fails to start makes the start fail.
	 */
	public static WebContainer start(int port, String webappFolder) throws Exception {
		WebContainer container = new WebContainer();
		container.server = new Server(port);
		DefaultSessionIdManager sessionIds = new DefaultSessionIdManager(container.server);
		sessionIds.setWorkerName("");
		container.server.setSessionIdManager(sessionIds);
		WebAppContext webapp = new WebAppContext();
		webapp.setContextPath("/");
		webapp.setResourceBase(new File(webappFolder).getAbsolutePath());
		File classes = new File(WebContainer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		webapp.setExtraClasspath(classes.getAbsolutePath());
		webapp.addSystemClass("com.ibm.mq.");
		webapp.setConfigurations(new Configuration[] {new WebInfConfiguration(), new WebXmlConfiguration(), new MetaInfConfiguration(),
			new FragmentConfiguration(), new AnnotationConfiguration(), new JettyWebXmlConfiguration()});
		// the JSP engine's initializer and tag libraries are in the container's apache-jsp jar
		webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern", ".*/apache-jsp-[^/]*\\.jar$");
		webapp.setThrowUnavailableOnStartupException(true);
		container.server.setHandler(webapp);
		container.server.start();
		return container;
	}

	/**
	 * Returns the port the container listens on.
	 */
	public int getPort() {
		return ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	/**
	 * Stops the container.
	 */
	public void stop() throws Exception {
		server.stop();
	}

	/**
	 * Starts the container: arguments port (default 8080) and web application folder, then
	 * serves until the process ends.
	 */
	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		String folder = args.length > 1 ? args[1] : WEBAPP;
		WebContainer container = start(port, folder);
		System.out.println("Web application " + folder + " at http://localhost:" + container.getPort() + "/");
		container.server.join();
	}
}
