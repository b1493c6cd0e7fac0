/*
 * Supplies JavaBeans introspection data for the viewer class that getBeanClass loads by name.
 * Builder tools and the Introspector then see a fixed set of properties and methods, and no events
 * of the class's own, instead of deriving them by reflection. getPropertyDescriptors and
 * getMethodDescriptors each call one helper per entry. Each helper first looks up the target
 * Method by exact signature with getMethod; if that throws, it falls back to findMethod, which
 * matches by name and parameter count, and then wraps the result in a descriptor. Every failure
 * goes to handleException, which discards it, so a helper yields a fallback descriptor or null
 * instead of throwing.
 */
package com.ibm.dse.appl.ej.client;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * The BeanInfo for the EJViewer.
 */
public class EJViewerBeanInfo extends SimpleBeanInfo 
{
	private static String copyright = "Licensed Materials - Property of Example Corp. " + "5648-D89"
		+ "(C) Copyright Example Corp. 2000 " + "All Rights Reserved. US "
		+ "Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by "
		+ "GSA ADP Schedule Contract with Example Corp.";

/**
 * Gets the bean's <code>BeanDescriptor</code>s.
 * @return BeanDescriptor describing the editable
 * properties of this bean.  May return null if the
 * information should be obtained by automatic analysis.
 */
public BeanDescriptor getBeanDescriptor() 
{ 
    // Stays null when the bean class cannot be loaded. That null tells the Introspector to fall
    // back to automatic analysis, and it also makes getAdditionalBeanInfo return null, because
    // that method reads the bean class back from this descriptor.
    BeanDescriptor retBeanDescriptor = null;
    try 
    {      
		// getBeanClass turns a missing class into a NoClassDefFoundError; catching Throwable below
		// is what absorbs that Error here instead of letting it reach the caller.
		retBeanDescriptor = new java.beans.BeanDescriptor (getBeanClass());
  	}
  	catch (Throwable th) { }
  	return retBeanDescriptor;
}

/**
 * Gets the property descriptors for the bean.
 * @return an array of PropertyDescriptors describing
 * the editable properties supported by this bean.  May
 * return null if the information should be obtained by
 * automatic analysis.
 */
public PropertyDescriptor[] getPropertyDescriptors()
{
    try
    {
	    // The nine entries are built eagerly in this order. Each helper absorbs its own failures,
	    // so a property whose accessors cannot be resolved shows up as a null element instead of
	    // aborting the whole array.
	    return new PropertyDescriptor[]
				{
		    		convertersTablePropertyDescriptor(),
		    		journalAliasPropertyDescriptor(),
		    		schemaInfoOperationNamePropertyDescriptor(),
		    		viewerModePropertyDescriptor(),
		    		viewerNamePropertyDescriptor(),
		    		viewerTypePropertyDescriptor(),
		    		viewOperationNamePropertyDescriptor(),
		    		XMLFilePropertyDescriptor(),
		    		XMLParseImplementerPropertyDescriptor()
				};

	}
	catch (Throwable th)
	{
	    // Only failures outside the helpers, such as in creating the array itself, reach this
	    // catch; handleException discards them and control falls through to return null.
	    handleException(th);
	}
	return null;
}

/**
 * Gets the bean's <code>EventSetDescriptor</code>s.
 * @return EventSetDescriptor  describing the kinds of events
 * fired by this bean. May return null if the information should
 * be obtained by automatic analysis.
 */
public EventSetDescriptor[] getEventSetDescriptors()
{
    try
    {
	    // An empty array, unlike null, states explicitly that this class declares no events of its
	    // own, so none are derived for it by reflection.
	    return new EventSetDescriptor[]
				{
				};

	}
	catch (Throwable th)
	{
	    handleException(th);
	}
	return null;
}

/**
 * Gets the bean's <code>MethodDescriptor</code>s.
 * @return MethodDescriptor  describing the externally
 * visible methods supported by this bean. May return null if
 * the information should be obtained by automatic analysis.
 */
public MethodDescriptor[] getMethodDescriptors()
{
    try
    {
	    // One helper per method exposed to tools, sorted by target method name ignoring case. A
	    // helper that cannot resolve or wrap its method returns null, and that null is stored in
	    // the array as it is.
	    return new MethodDescriptor[]
				{
					enableDetailsButtonMethodDescriptor(),
					getConvertersTableMethodDescriptor(),
					getJournalAliasMethodDescriptor(),
					getSchemaInfoOperationNameMethodDescriptor(),
					getViewerModeMethodDescriptor(),
					getViewerNameMethodDescriptor(),
					getViewerTypeMethodDescriptor(),
					getViewOperationNameMethodDescriptor(),
					getXMLFileMethodDescriptor(),
					getXMLParseImplementerMethodDescriptor(),
					handleDetailsButtonMethodDescriptor(),
					handleSummaryButtonMethodDescriptor(),
					initializeProperties_javalangStringMethodDescriptor(),
					main_javalangString__MethodDescriptor(),
					reInitializeViewMethodDescriptor(),
					setConvertersTable_javautilHashtableMethodDescriptor(),
					setJournalAlias_javalangStringMethodDescriptor(),
					setSchemaInfoOperationName_javalangStringMethodDescriptor(),
					setViewerMode_javalangStringMethodDescriptor(),
					setViewerName_javalangStringMethodDescriptor(),
					setViewerType_javalangStringMethodDescriptor(),
					setViewOperationName_javalangStringMethodDescriptor(),
					setXMLFile_javalangStringMethodDescriptor(),
					setXMLParseImplementer_javalangStringMethodDescriptor(),
					updateQueryDescriptionMethodDescriptor(),
					updateViewMethodDescriptor(),
					valueChanged_comsunjavaswingeventListSelectionEventMethodDescriptor()
				};

	}
	catch (Throwable th)
	{
	    handleException(th);
	}
	// Reached only if building the array failed; null hands method discovery back to automatic
	// analysis.
	return null;
}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor getConvertersTableMethodDescriptor() 
	{
		// Stays null if even the one-argument fallback constructor throws, because the outer catch
		// then skips every assignment.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				// An empty parameter-type array makes getMethod match only a public no-argument
				// overload, inherited ones included.
				Class argumentClassArray[] = { };
				// Throws NoSuchMethodException when no such public method exists, and
				// NoClassDefFoundError from getBeanClass when the class cannot be loaded; the
				// catch below handles both.
				method = getBeanClass().getMethod("getConvertersTable", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// The fallback matches on name and parameter count alone and returns null when
				// nothing matches. If getBeanClass threw above, it throws again here, which leaves
				// this catch block and lands in the outer one.
				method = findMethod(getBeanClass(), "getConvertersTable", 0);
			}

			try 
			{
				// Zero parameter descriptors, matching the zero-argument signature looked up
				// above.
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// Used when the two-argument constructor fails; this descriptor carries no
				// parameter metadata, and if it also throws, the outer catch leaves the result
				// null.
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Property descriptor.
	 */
	public PropertyDescriptor convertersTablePropertyDescriptor() {
		// Null only when both ways of building the descriptor fail; setBound is then skipped,
		// because the exception jumps straight to the outer catch.
		PropertyDescriptor propertyDescriptor = null;

		try 
		{
			try 
			{
				Method readMethod = null;
				try
				{
					// The getter is looked up with no argument types, separately from the
					// identical lookup in getConvertersTableMethodDescriptor; no result is shared
					// between the two.
					Class argumentClassArray[] = { };
					readMethod = getBeanClass().getMethod("getConvertersTable", argumentClassArray);
				} 
				catch(Throwable e) 
				{
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getConvertersTable", 0);
				}

				Method writeMethod = null;
				try 
				{
					// The exact lookup requires a setter taking java.util.Hashtable; a setter with
					// another single parameter type is found only through the count-based
					// fallback.
					Class argumentClassArray[] = { java.util.Hashtable.class };
					writeMethod = getBeanClass().getMethod("setConvertersTable", argumentClassArray);
				}
				catch(Throwable e) 
				{
					handleException(e);
					// Yields null when no public one-argument setConvertersTable exists; with a
					// resolved getter and a null setter, the descriptor below describes a
					// read-only property.
					writeMethod = findMethod(getBeanClass(), "setConvertersTable", 1);
				}

				// The constructor checks that the accessors agree on the property type. An
				// IntrospectionException from a mismatch sends control to the name-based fallback
				// below.
				propertyDescriptor = new PropertyDescriptor("convertersTable", readMethod, writeMethod);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// Relies on the JavaBeans naming convention: convertersTable is capitalised to
				// ConvertersTable, so the class is searched for isConvertersTable or
				// getConvertersTable and for setConvertersTable.
				propertyDescriptor = new PropertyDescriptor("convertersTable", getBeanClass() );
			}

			// Declares the property as bound on either construction path, so tools expect a
			// PropertyChangeEvent when it changes.
			propertyDescriptor.setBound(true);

		} 
		catch (Throwable th) 
		{
			handleException(th);
		}

		return propertyDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor enableDetailsButtonMethodDescriptor() {
		// Same two-stage lookup as getConvertersTableMethodDescriptor, aimed at a public
		// no-argument enableDetailsButton.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("enableDetailsButton", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// Because parameter types are ignored here, a zero-count match is by definition
				// the same signature the exact lookup wanted, so this fallback differs from it
				// only in swallowing the exception.
				method = findMethod(getBeanClass(), "enableDetailsButton", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor getJournalAliasMethodDescriptor() {
		// Describes the getter that journalAliasPropertyDescriptor also resolves; the two lookups
		// run independently each time they are called.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("getJournalAlias", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "getJournalAlias", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				// The empty parameter descriptor array mirrors the empty argument-type array used
				// for the lookup.
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor getSchemaInfoOperationNameMethodDescriptor() {
		// Wraps the no-argument getSchemaInfoOperationName for the method list; the property
		// helper resolves the same getter again on its own.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("getSchemaInfoOperationName", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// Reached on a NoSuchMethodException or on a failure to load the class; in the
				// second case this call throws too and the outer catch returns null.
				method = findMethod(getBeanClass(), "getSchemaInfoOperationName", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor getViewerModeMethodDescriptor() {
		// Zero-argument lookup of getViewerMode, whose String-typed setter is described by
		// setViewerMode_javalangStringMethodDescriptor.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("getViewerMode", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "getViewerMode", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor getViewerNameMethodDescriptor() {
		// Zero-argument lookup of getViewerName; the same pair of getter and setter also makes up
		// viewerNamePropertyDescriptor.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("getViewerName", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "getViewerName", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor getViewerTypeMethodDescriptor() {
		// Zero-argument lookup of getViewerType, handled exactly as the other getter helpers.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("getViewerType", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "getViewerType", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor getViewOperationNameMethodDescriptor() {
		// Zero-argument lookup of getViewOperationName, handled exactly as the other getter
		// helpers.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("getViewOperationName", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "getViewOperationName", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor getXMLFileMethodDescriptor() {
		// Zero-argument lookup of getXMLFile; the name keeps its upper-case prefix, matching the
		// XMLFile property name.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("getXMLFile", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "getXMLFile", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor getXMLParseImplementerMethodDescriptor() {
		// Zero-argument lookup of getXMLParseImplementer, handled exactly as the other getter
		// helpers.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("getXMLParseImplementer", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "getXMLParseImplementer", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor handleDetailsButtonMethodDescriptor() {
		// Wraps the public no-argument handleDetailsButton so tools can list it as an operation of
		// the bean.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("handleDetailsButton", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "handleDetailsButton", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor handleSummaryButtonMethodDescriptor() {
		// Wraps the public no-argument handleSummaryButton, using the same exact-then-by-count
		// lookup.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("handleSummaryButton", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "handleSummaryButton", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor initializeProperties_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				// The exact signature is one String parameter; the fallback below accepts any
				// one-argument initializeProperties.
				Class argumentClassArray[] = { String.class };
				method = getBeanClass().getMethod("initializeProperties", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "initializeProperties", 1);
			}

			try 
			{
				// Only the programmatic name, a positional placeholder, and a readable display
				// name are set; no other parameter metadata is supplied.
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				parameterDescriptor1.setDisplayName("aViewerName");

				// The array length of one matches the single String argument; a failure while
				// building it drops to the descriptor without parameter metadata.
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Property descriptor.
	 */
	public PropertyDescriptor journalAliasPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;

		try 
		{
			try 
			{
				Method readMethod = null;
				try
				{
					Class argumentClassArray[] = { };
					readMethod = getBeanClass().getMethod("getJournalAlias", argumentClassArray);
				} 
				catch(Throwable e) 
				{
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getJournalAlias", 0);
				}

				Method writeMethod = null;
				try 
				{
					Class argumentClassArray[] = { String.class };
					writeMethod = getBeanClass().getMethod("setJournalAlias", argumentClassArray);
				}
				catch(Throwable e) 
				{
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setJournalAlias", 1);
				}

				propertyDescriptor = new PropertyDescriptor("journalAlias", readMethod, writeMethod);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				propertyDescriptor = new PropertyDescriptor("journalAlias", getBeanClass() );
			}

			propertyDescriptor.setBound(true);

		} 
		catch (Throwable th) 
		{
			handleException(th);
		}

		return propertyDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor main_javalangString__MethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				// String[].class matches the usual main(String[]) signature; getMethod also
				// returns static methods, so main resolves like any instance method.
				Class argumentClassArray[] = { String[].class };
				method = getBeanClass().getMethod("main", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "main", 1);
			}

			try 
			{
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				// The display name gives tools the label args for the single array parameter.
				parameterDescriptor1.setDisplayName("args");

				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor reInitializeViewMethodDescriptor() {
		// Zero-argument lookup of reInitializeView, wrapped with an empty parameter descriptor
		// array.
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				method = getBeanClass().getMethod("reInitializeView", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "reInitializeView", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Property descriptor.
	 */
	public PropertyDescriptor schemaInfoOperationNamePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;

		try 
		{
			try 
			{
				Method readMethod = null;
				try
				{
					Class argumentClassArray[] = { };
					// Getter half of the property; its return type must agree with the setter's
					// String parameter for the three-argument constructor below to succeed.
					readMethod = getBeanClass().getMethod("getSchemaInfoOperationName", argumentClassArray);
				} 
				catch(Throwable e) 
				{
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getSchemaInfoOperationName", 0);
				}

				Method writeMethod = null;
				try 
				{
					Class argumentClassArray[] = { String.class };
					writeMethod = getBeanClass().getMethod("setSchemaInfoOperationName", argumentClassArray);
				}
				catch(Throwable e) 
				{
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setSchemaInfoOperationName", 1);
				}

				// The property name is the getter name with get removed and the next letter
				// lower-cased, which is also the form the fallback below capitalises again.
				propertyDescriptor = new PropertyDescriptor("schemaInfoOperationName", readMethod, writeMethod);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// Capitalising schemaInfoOperationName gives SchemaInfoOperationName, so the
				// convention-based search targets getSchemaInfoOperationName and
				// setSchemaInfoOperationName.
				propertyDescriptor = new PropertyDescriptor("schemaInfoOperationName", getBeanClass() );
			}

			propertyDescriptor.setBound(true);

		} 
		catch (Throwable th) 
		{
			handleException(th);
		}

		return propertyDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor setConvertersTable_javautilHashtableMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				// The exact lookup requires a java.util.Hashtable parameter, the same type the
				// convertersTable property helper uses for its write method.
				Class argumentClassArray[] = { java.util.Hashtable.class };
				method = getBeanClass().getMethod("setConvertersTable", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "setConvertersTable", 1);
			}

			try 
			{
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				// The display name aTable labels the single Hashtable argument in tools.
				parameterDescriptor1.setDisplayName("aTable");

				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor setJournalAlias_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				// Exact signature with one String parameter; a one-argument overload of another
				// type can only be reached through findMethod.
				Class argumentClassArray[] = { String.class };
				method = getBeanClass().getMethod("setJournalAlias", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "setJournalAlias", 1);
			}

			try 
			{
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				// Only the display name varies between the String setters; the programmatic name
				// is always the placeholder arg1.
				parameterDescriptor1.setDisplayName("aString");

				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor setSchemaInfoOperationName_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { String.class };
				// Exact lookup with one String parameter; the resulting descriptor mirrors the
				// write method of schemaInfoOperationNamePropertyDescriptor.
				method = getBeanClass().getMethod("setSchemaInfoOperationName", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "setSchemaInfoOperationName", 1);
			}

			try 
			{
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				parameterDescriptor1.setDisplayName("aString");

				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor setViewerMode_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { String.class };
				// Exact lookup with one String parameter, the same signature
				// viewerModePropertyDescriptor uses for its write method.
				method = getBeanClass().getMethod("setViewerMode", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "setViewerMode", 1);
			}

			try 
			{
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				parameterDescriptor1.setDisplayName("aString");

				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor setViewerName_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { String.class };
				// Exact lookup with one String parameter, the same signature
				// viewerNamePropertyDescriptor uses for its write method.
				method = getBeanClass().getMethod("setViewerName", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "setViewerName", 1);
			}

			try 
			{
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				parameterDescriptor1.setDisplayName("aString");

				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor setViewerType_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { String.class };
				// Exact lookup with one String parameter, the same signature
				// viewerTypePropertyDescriptor uses for its write method.
				method = getBeanClass().getMethod("setViewerType", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "setViewerType", 1);
			}

			try 
			{
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				parameterDescriptor1.setDisplayName("aString");

				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor setViewOperationName_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { String.class };
				// Exact lookup with one String parameter, the same signature
				// viewOperationNamePropertyDescriptor uses for its write method.
				method = getBeanClass().getMethod("setViewOperationName", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "setViewOperationName", 1);
			}

			try 
			{
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				parameterDescriptor1.setDisplayName("aString");

				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor setXMLFile_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { String.class };
				// Exact lookup with one String parameter, the same signature
				// XMLFilePropertyDescriptor uses for its write method.
				method = getBeanClass().getMethod("setXMLFile", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "setXMLFile", 1);
			}

			try 
			{
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				// The display name aFile labels the single String argument.
				parameterDescriptor1.setDisplayName("aFile");

				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor setXMLParseImplementer_javalangStringMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { String.class };
				// Exact lookup with one String parameter, the same signature
				// XMLParseImplementerPropertyDescriptor uses for its write method.
				method = getBeanClass().getMethod("setXMLParseImplementer", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "setXMLParseImplementer", 1);
			}

			try 
			{
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				parameterDescriptor1.setDisplayName("aString");

				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor updateQueryDescriptionMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				// Zero-argument lookup of updateQueryDescription, wrapped with an empty parameter
				// descriptor array.
				method = getBeanClass().getMethod("updateQueryDescription", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "updateQueryDescription", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor updateViewMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				Class argumentClassArray[] = { };
				// Zero-argument lookup of updateView, wrapped with an empty parameter descriptor
				// array.
				method = getBeanClass().getMethod("updateView", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "updateView", 0);
			}

			try 
			{
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Method descriptor.
	 */
	public MethodDescriptor valueChanged_comsunjavaswingeventListSelectionEventMethodDescriptor() {
		MethodDescriptor methodDescriptor = null;

		try 
		{
			Method method = null;

			try
			{
				// The exact signature takes a javax.swing.event.ListSelectionEvent; the fallback
				// accepts any one-argument valueChanged.
				Class argumentClassArray[] = { javax.swing.event.ListSelectionEvent.class };
				method = getBeanClass().getMethod("valueChanged", argumentClassArray);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				method = findMethod(getBeanClass(), "valueChanged", 1);
			}

			try 
			{
				ParameterDescriptor parameterDescriptor1 = new ParameterDescriptor();
				parameterDescriptor1.setName("arg1");
				// The display name e labels the event argument.
				parameterDescriptor1.setDisplayName("e");

				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = parameterDescriptor1;
				methodDescriptor = new MethodDescriptor(method, parameterDescriptors);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				methodDescriptor = new MethodDescriptor(method);
			}

		}
		catch (Throwable th)
		{
			handleException(th);
		}
		return methodDescriptor;
	}

	/**
	 * Property descriptor.
	 */
	public PropertyDescriptor viewerModePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;

		try 
		{
			try 
			{
				Method readMethod = null;
				try
				{
					Class argumentClassArray[] = { };
					readMethod = getBeanClass().getMethod("getViewerMode", argumentClassArray);
				} 
				catch(Throwable e) 
				{
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getViewerMode", 0);
				}

				Method writeMethod = null;
				try 
				{
					Class argumentClassArray[] = { String.class };
					writeMethod = getBeanClass().getMethod("setViewerMode", argumentClassArray);
				}
				catch(Throwable e) 
				{
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setViewerMode", 1);
				}

				// The getter returns and the setter takes the same type, here the String of the
				// exact lookup, which the constructor requires.
				propertyDescriptor = new PropertyDescriptor("viewerMode", readMethod, writeMethod);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// Capitalising viewerMode gives ViewerMode, so the search targets getViewerMode or
				// isViewerMode and setViewerMode.
				propertyDescriptor = new PropertyDescriptor("viewerMode", getBeanClass() );
			}

			propertyDescriptor.setBound(true);

		} 
		catch (Throwable th) 
		{
			handleException(th);
		}

		return propertyDescriptor;
	}

	/**
	 * Property descriptor.
	 */
	public PropertyDescriptor viewerNamePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;

		try 
		{
			try 
			{
				Method readMethod = null;
				try
				{
					Class argumentClassArray[] = { };
					readMethod = getBeanClass().getMethod("getViewerName", argumentClassArray);
				} 
				catch(Throwable e) 
				{
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getViewerName", 0);
				}

				Method writeMethod = null;
				try 
				{
					Class argumentClassArray[] = { String.class };
					writeMethod = getBeanClass().getMethod("setViewerName", argumentClassArray);
				}
				catch(Throwable e) 
				{
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setViewerName", 1);
				}

				// Built from the accessors resolved above; a null setter gives a read-only
				// descriptor.
				propertyDescriptor = new PropertyDescriptor("viewerName", readMethod, writeMethod);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// The convention-based fallback looks for getViewerName or isViewerName and
				// setViewerName.
				propertyDescriptor = new PropertyDescriptor("viewerName", getBeanClass() );
			}

			propertyDescriptor.setBound(true);

		} 
		catch (Throwable th) 
		{
			handleException(th);
		}

		return propertyDescriptor;
	}

	/**
	 * Property descriptor.
	 */
	public PropertyDescriptor viewerTypePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;

		try 
		{
			try 
			{
				Method readMethod = null;
				try
				{
					Class argumentClassArray[] = { };
					readMethod = getBeanClass().getMethod("getViewerType", argumentClassArray);
				} 
				catch(Throwable e) 
				{
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getViewerType", 0);
				}

				Method writeMethod = null;
				try 
				{
					Class argumentClassArray[] = { String.class };
					writeMethod = getBeanClass().getMethod("setViewerType", argumentClassArray);
				}
				catch(Throwable e) 
				{
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setViewerType", 1);
				}

				// Built from the accessors resolved above; a type mismatch between them sends
				// control to the fallback.
				propertyDescriptor = new PropertyDescriptor("viewerType", readMethod, writeMethod);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// The convention-based fallback looks for getViewerType or isViewerType and
				// setViewerType.
				propertyDescriptor = new PropertyDescriptor("viewerType", getBeanClass() );
			}

			propertyDescriptor.setBound(true);

		} 
		catch (Throwable th) 
		{
			handleException(th);
		}

		return propertyDescriptor;
	}

	/**
	 * Property descriptor.
	 */
	public PropertyDescriptor viewOperationNamePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;

		try 
		{
			try 
			{
				Method readMethod = null;
				try
				{
					Class argumentClassArray[] = { };
					readMethod = getBeanClass().getMethod("getViewOperationName", argumentClassArray);
				} 
				catch(Throwable e) 
				{
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getViewOperationName", 0);
				}

				Method writeMethod = null;
				try 
				{
					Class argumentClassArray[] = { String.class };
					writeMethod = getBeanClass().getMethod("setViewOperationName", argumentClassArray);
				}
				catch(Throwable e) 
				{
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setViewOperationName", 1);
				}

				// The name viewOperationName matches the getter getViewOperationName with its
				// first letter lower-cased.
				propertyDescriptor = new PropertyDescriptor("viewOperationName", readMethod, writeMethod);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// The convention-based fallback looks for getViewOperationName or
				// isViewOperationName and setViewOperationName.
				propertyDescriptor = new PropertyDescriptor("viewOperationName", getBeanClass() );
			}

			propertyDescriptor.setBound(true);

		} 
		catch (Throwable th) 
		{
			handleException(th);
		}

		return propertyDescriptor;
	}

	/**
	 * Property descriptor.
	 */
	public PropertyDescriptor XMLFilePropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;

		try 
		{
			try 
			{
				Method readMethod = null;
				try
				{
					Class argumentClassArray[] = { };
					readMethod = getBeanClass().getMethod("getXMLFile", argumentClassArray);
				} 
				catch(Throwable e) 
				{
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getXMLFile", 0);
				}

				Method writeMethod = null;
				try 
				{
					Class argumentClassArray[] = { String.class };
					writeMethod = getBeanClass().getMethod("setXMLFile", argumentClassArray);
				}
				catch(Throwable e) 
				{
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setXMLFile", 1);
				}

				// The Introspector leaves a name unchanged when its first two letters are upper
				// case, so getXMLFile maps to XMLFile rather than xMLFile; this descriptor uses
				// that same form.
				propertyDescriptor = new PropertyDescriptor("XMLFile", readMethod, writeMethod);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// Capitalising XMLFile leaves it unchanged, so the search targets getXMLFile or
				// isXMLFile and setXMLFile.
				propertyDescriptor = new PropertyDescriptor("XMLFile", getBeanClass() );
			}

			propertyDescriptor.setBound(true);

		} 
		catch (Throwable th) 
		{
			handleException(th);
		}

		return propertyDescriptor;
	}

	/**
	 * Property descriptor.
	 */
	public PropertyDescriptor XMLParseImplementerPropertyDescriptor() {
		PropertyDescriptor propertyDescriptor = null;

		try 
		{
			try 
			{
				Method readMethod = null;
				try
				{
					Class argumentClassArray[] = { };
					readMethod = getBeanClass().getMethod("getXMLParseImplementer", argumentClassArray);
				} 
				catch(Throwable e) 
				{
					handleException(e);
					readMethod = findMethod(getBeanClass(), "getXMLParseImplementer", 0);
				}

				Method writeMethod = null;
				try 
				{
					Class argumentClassArray[] = { String.class };
					writeMethod = getBeanClass().getMethod("setXMLParseImplementer", argumentClassArray);
				}
				catch(Throwable e) 
				{
					handleException(e);
					writeMethod = findMethod(getBeanClass(), "setXMLParseImplementer", 1);
				}

				// Uses the upper-case-prefix form XMLParseImplementer, matching what the
				// Introspector derives from getXMLParseImplementer.
				propertyDescriptor = new PropertyDescriptor("XMLParseImplementer", readMethod, writeMethod);
			} 
			catch(Throwable e) 
			{
				handleException(e);
				// Capitalising leaves XMLParseImplementer unchanged, so the search targets
				// getXMLParseImplementer and setXMLParseImplementer.
				propertyDescriptor = new PropertyDescriptor("XMLParseImplementer", getBeanClass() );
			}

			// Marked bound like the other eight properties.
			propertyDescriptor.setBound(true);

		} 
		catch (Throwable th) 
		{
			handleException(th);
		}

		return propertyDescriptor;
	}

	/**
	 * Loads the viewer class by name on first use and caches it in classEJViewer, so later calls
	 * skip Class.forName.
	 */
	public static Class getBeanClass ()
	{
		Class clazz = null;

		// A failed load leaves the cache null, so each later call tries the load again.
		if (classEJViewer == null) 
		{
			try 
			{
				// Sets the cache and the local variable in one expression; the class name must
				// stay in step with getBeanClassName.
				clazz = (classEJViewer = Class.forName ("com.ibm.dse.appl.ej.client.EJViewer"));
			}
			catch(ClassNotFoundException e) 
			{
				// Rethrown as an Error so that callers need no checked exception; every caller in
				// this class catches Throwable and so absorbs it.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		else
			clazz = classEJViewer;

		return clazz;
	}

	public static String getBeanClassName ()
	{
		// Returns the same fully qualified name that getBeanClass loads, without loading the
		// class.
		return "com.ibm.dse.appl.ej.client.EJViewer";
	}

	/**
	 * Null until getBeanClass first loads the class; being static, it is shared by all instances
	 * of this BeanInfo.
	 */
	private static Class classEJViewer;
	
	/**
	 * Gets the BeanInfo of the bean's superclass.
	 * @return an array holding that BeanInfo, or null if it cannot be obtained.
	 */
	public BeanInfo[] getAdditionalBeanInfo() 
	{
		BeanInfo additionalBeanInfo = null;
		BeanInfo[] beanInfo = null;
		Class<?> superClass;
	
		try 
		{
	    	// getBeanDescriptor returns null when the class cannot be loaded; the
	    	// NullPointerException that follows is caught here and returns null.
	    	superClass = getBeanDescriptor().getBeanClass().getSuperclass();
	  	}
	  	catch (Throwable th) 
	  	{
	    	return null;
	  	}

		try 
		{
			// Asks the Introspector for the direct superclass's full BeanInfo, which is merged
			// with this class's explicit descriptors, and those take precedence.
			additionalBeanInfo = Introspector.getBeanInfo(superClass);
	  	}
	  	catch (IntrospectionException exception) 
	  	{
	  	}
	  	
	  	// An IntrospectionException leaves additionalBeanInfo null, and then null, not an empty
	  	// array, is returned.
	  	if (additionalBeanInfo != null) 
	  	{
	    	// A single-element array holding only the superclass's info.
	    	beanInfo = new BeanInfo[1];
	    	beanInfo[0] = additionalBeanInfo;
	  	}
	  	
	  	return beanInfo;  
	}

	/**
	 * Every catch block in this class calls this method, so each lookup failure passes silently
	 * and the caller only sees the fallback value or null.
	 */
	private void handleException(Throwable exception) 
	{
	    // Exceptions are deliberately ignored.
	}

	/**
	 * Scans the public methods of cls, inherited ones included, and returns the first whose name
	 * and parameter count both match, ignoring parameter types.
	 */
	public static Method findMethod(Class cls, String methodName, int paramCnt)
	{
		Method[] methods;

		try
		{
			// getMethods returns methods in no particular order, so when two overloads share a
			// name and a parameter count, which one is returned is not fixed.
			methods = cls.getMethods();

			for(int i = 0; i < methods.length; i++)
			{				
				Method method = methods[i];
				// Example: with setViewerMode and paramCnt 1, getViewerMode fails the name test
				// and a two-argument setViewerMode fails the count test, while a
				// setViewerMode(Object) would match even though the exact String lookup would not.
				if(method.getParameterTypes().length == paramCnt && method.getName().equals(methodName))
					return method;
			}
		}
		catch(Throwable e)
		{
			// return null if anything goes wrong!
		}
		
		// Also reached when cls is null, because the NullPointerException from getMethods is
		// caught above.
		return null;
	}
}
