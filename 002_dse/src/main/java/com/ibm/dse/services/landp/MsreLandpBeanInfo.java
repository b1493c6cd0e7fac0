/*
 * Supplies java.beans introspection with hand-built descriptors for the MsreLandp bean: twenty-two
 * method descriptors, three event sets (read, timeout, write) and two properties (status,
 * trackParams). Each builder resolves its target Method reflectively, first by exact signature
 * through getBeanClass or a listener interface and, if that throws, through findMethod by name and
 * parameter count, then wraps it with named ParameterDescriptors. Parameter, event and listener
 * classes are loaded on first use and cached in the shared static Class fields. The builders pass
 * caught throwables to handleException and return from a finally block, so a failure shows up as a
 * null entry, or a descriptor without parameter details, instead of an exception.
 */
package com.ibm.dse.services.landp;

import java.beans.IndexedPropertyDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * Overrides only the three descriptor-array getters of SimpleBeanInfo; the other BeanInfo queries
 * keep the superclass answers, which return null and so leave those parts to the Introspector's
 * automatic analysis.
 */
public class MsreLandpBeanInfo
                              extends SimpleBeanInfo {
	public MsreLandpBeanInfo() {
		super();
	}
	private static final String COPYRIGHT = "(c) Copyright Example Vendor 1998, 1999. ";
	/**
	 * These fields cache the Class objects used as parameter, event and listener types. Each is
	 * filled with Class.forName the first time a builder finds it null, and reused by every later
	 * builder and every instance, since the fields are static.
	 */
	static java.lang.Class readListenerClass;
	static java.lang.Class writeListenerClass;
	static java.lang.Class stringClass;
	static java.lang.Class timeoutListenerClass;
	static java.lang.Class readEventClass;
	static java.lang.Class timeoutEventClass;
	static java.lang.Class capabilitiesClass;
	/**
	 * Holds the class of MsreTrackParams[]; Class.forName needs the JVM binary name of an array
	 * type, the element name wrapped in a leading [L and a trailing semicolon, to load it.
	 */
	static java.lang.Class trackParamsArrayClass;
	static java.lang.Class trackParamsClass;
	static java.lang.Class trackSelFlagsClass;
	static java.lang.Class writeEventClass;
	static java.lang.Class errorCountersClass;
	/**
	 * Filled only by getBeanClass; every lookup of the bean's own methods goes through that
	 * accessor, so this field is never read while still null.
	 */
	static java.lang.Class msreLandpClass;
	private static void initialize() {
	}
	/**
	 * @return MethodDescriptor for addReadListener(ReadListener)
	 */
	public java.beans.MethodDescriptor addReadListener_ReadListenerMethodDescriptor() {
		// The descriptor starts null and is returned from the finally block, so any throwable
		// escaping the steps below, including NoClassDefFoundError from getBeanClass, ends in a
		// null result instead of propagating.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  addReadListener(ReadListener)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// Loads ReadListener on first use and stores it in the cache inside the
				// conditional expression, so later builders that need the same type skip
				// Class.forName.
				cls[0] = readListenerClass != null ? readListenerClass :
				(readListenerClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.ReadListener")));
				// Exact lookup by name and parameter types; getMethod sees only public methods,
				// inherited ones included, and throws NoSuchMethodException when the signature is
				// absent.
				method = getBeanClass().getMethod("addReadListener", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback by name and arity: any public one-argument addReadListener qualifies
				// whatever its parameter type, and findMethod returns null when there is none.
				method = findMethod(getBeanClass(), "addReadListener", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				// The programmatic name is positional (arg1, arg2) in every builder, while the
				// display name carries the readable parameter label that builder tools show.
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("newListener");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				// Reached when building with parameter details throws; a bare descriptor for the
				// same method is kept instead, and if this throws too the outer catch leaves the
				// result null.
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for addWriteListener(WriteListener)
	 */
	public java.beans.MethodDescriptor addWriteListener_WriteListenerMethodDescriptor() {
		// Same two-stage lookup and fallback as the read-listener builder, keyed on the
		// WriteListener type and the addWriteListener name.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  addWriteListener(WriteListener)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// WriteListener is cached here and reused by removeWriteListener,
				// writeEventSetDescriptor and the written descriptors.
				cls[0] = writeListenerClass != null ? writeListenerClass :
				(writeListenerClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.WriteListener")));
				method = getBeanClass().getMethod("addWriteListener", cls);
			} catch (Throwable th) {
				handleException(th);
				// Matches the first public one-argument addWriteListener, or yields null.
				method = findMethod(getBeanClass(), "addWriteListener", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("newListener");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for cancel()
	 */
	public java.beans.MethodDescriptor cancelMethodDescriptor() {
		// Describes the parameterless cancel method; the empty Class array selects the
		// zero-parameter signature and the fallback asks findMethod for arity 0.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  cancel()
			Method method = null;
			try {
				Class[] cls = new Class[0];
				method = getBeanClass().getMethod("cancel", cls);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "cancel", 0);
			}
			try {
				// An empty ParameterDescriptor array matches the method's zero parameters.
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for close()
	 */
	public java.beans.MethodDescriptor closeMethodDescriptor() {
		// Describes the parameterless close method with the same exact-then-arity lookup as
		// cancel.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  close()
			Method method = null;
			try {
				Class[] cls = new Class[0];
				method = getBeanClass().getMethod("close", cls);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "close", 0);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * Finds the first public method with the given name and number of parameters.
	 *      @return the matching Method, or null if there is none
	 *      @param targetClass the class to search
	 */
	public static Method findMethod(Class targetClass, String methodName, int args) {
		// Scans getMethods, which lists public methods including inherited ones in no guaranteed
		// order, and stops at the first entry with the requested name and parameter count. For
		// example, asking for "open" with args 0 skips any one-parameter open and returns the
		// first parameterless one.
		java.lang.reflect.Method[] methods = null;
		java.lang.reflect.Method method = null;
		try {
			methods = targetClass.getMethods();
			for (int i = 0; i < methods.length; i++) {
				method = methods[i];
				// Both the parameter count and the name must match; the count is compared first.
				if (((method.getParameterTypes()).length == args)
					&& (method.getName()).equals(methodName)) {
					break;
				} else {
					// Cleared on every miss, so finishing the loop without a break returns null
					// and not the last method examined.
					method = null;
				}
			}
		} catch (Throwable th) {
			// Any throwable, such as the NullPointerException from a null targetClass, becomes a
			// null result.
			method = null;
		} finally {
			// Returning from finally discards any error raised during the scan, so callers receive
			// either a Method or null.
			return method;
		}
	}
	/**
	 * @return MethodDescriptor for getAllTrackParams(MsreTrackParams[])
	 */
	public java.beans.MethodDescriptor getAllTrackParams_TrackParams__MethodDescriptor() {
		// Describes getAllTrackParams, whose single parameter is an array of MsreTrackParams.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  getAllTrackParams(MsreTrackParams[])
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// The array class is loaded by its binary name and cached in
				// trackParamsArrayClass, which the setAllTrackParams builder shares.
				cls[0] = trackParamsArrayClass != null ? trackParamsArrayClass :
				(trackParamsArrayClass =
				(
				java.lang.Class.forName(
				"[Lcom.ibm.dse.services.landp.MsreTrackParams;")));
				method = getBeanClass().getMethod("getAllTrackParams", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback matches the first public one-argument getAllTrackParams regardless of
				// its parameter type.
				method = findMethod(getBeanClass(), "getAllTrackParams", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("tp");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return the MsreLandp bean class
	 */
	public static java.lang.Class getBeanClass() {
		// Loads and caches the bean class on the first call; later calls return the cached Class
		// without another Class.forName.
		if (msreLandpClass == null) {
			try {
				msreLandpClass = java.lang.Class.forName("com.ibm.dse.services.landp.MsreLandp");
			} catch (ClassNotFoundException e) {
				// A missing class is rethrown as NoClassDefFoundError, an Error that needs no
				// throws clause; inside the builders it is caught as a Throwable and turns into a
				// null descriptor.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		return msreLandpClass;
	}
	/**
	 * @return String
	 */
	public static String getBeanClassName() {
		// Returns the simple class name, without the package prefix that getBeanClass loads.
		return "MsreLandp";
	}
	/**
	 * @return MethodDescriptor for getCapabilities(MsreCapabilities)
	 */
	public java.beans.MethodDescriptor getCapabilities_CapabilitiesMethodDescriptor() {
		// Describes getCapabilities, whose single parameter is an MsreCapabilities object.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  getCapabilities(MsreCapabilities)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// MsreCapabilities is loaded once and kept in capabilitiesClass.
				cls[0] = capabilitiesClass != null ? capabilitiesClass :
				(capabilitiesClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.MsreCapabilities")));
				method = getBeanClass().getMethod("getCapabilities", cls);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "getCapabilities", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("cap");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for getCounters(MsreErrorCounters)
	 */
	public java.beans.MethodDescriptor getCounters_ErrorCountersMethodDescriptor() {
		// Describes getCounters, whose single parameter is an MsreErrorCounters object.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  getCounters(MsreErrorCounters)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// MsreErrorCounters is loaded once and kept in errorCountersClass.
				cls[0] = errorCountersClass != null ? errorCountersClass :
				(errorCountersClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.MsreErrorCounters")));
				method = getBeanClass().getMethod("getCounters", cls);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "getCounters", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("ec");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return EventSetDescriptors for read, timeout and write
	 */
	public java.beans.EventSetDescriptor[] getEventSetDescriptors() {
		// Builds the three event sets in the fixed order read, timeout, write. Each builder
		// catches its own failures and returns null, so the array can contain null entries; this
		// catch only covers an error outside the builders.
		try {
			java.beans.EventSetDescriptor rc[] =
				{ readEventSetDescriptor(), timeoutEventSetDescriptor(), writeEventSetDescriptor()};
			return rc;
		} catch (Throwable th) {
			handleException(th);
		}
		// Reached only if building the array throws; under the BeanInfo contract a null result
		// asks the Introspector to analyse event sets automatically.
		return null;
	}
	/**
	 * @return MethodDescriptors for the bean's public methods
	 */
	public java.beans.MethodDescriptor[] getMethodDescriptors() {
		// Collects one descriptor from each listed builder in this fixed order, twenty-two in all;
		// a failing builder leaves null at its position instead of shortening the array. Overloads
		// such as open() and open(String), read() and read(int), write(String) and write(String,
		// int) each get their own entry.
		try {
			java.beans.MethodDescriptor rc[] =
				{
					addReadListener_ReadListenerMethodDescriptor(),
					addWriteListener_WriteListenerMethodDescriptor(),
					cancelMethodDescriptor(),
					closeMethodDescriptor(),
					getAllTrackParams_TrackParams__MethodDescriptor(),
					getCapabilities_CapabilitiesMethodDescriptor(),
					getCounters_ErrorCountersMethodDescriptor(),
					getStatusMethodDescriptor(),
					getTrackParams_int_TrackParamsMethodDescriptor(),
					getTrackSelFlags_TrackSelFlagsMethodDescriptor(),
					open_javalangStringMethodDescriptor(),
					openMethodDescriptor(),
					read_intMethodDescriptor(),
					readMethodDescriptor(),
					removeReadListener_ReadListenerMethodDescriptor(),
					removeWriteListener_WriteListenerMethodDescriptor(),
					runMethodDescriptor(),
					setAllTrackParams_TrackParams__MethodDescriptor(),
					setTrackParams_int_TrackParamsMethodDescriptor(),
					setTrackSelFlags_TrackSelFlagsMethodDescriptor(),
					write_javalangString_intMethodDescriptor(),
					write_javalangStringMethodDescriptor()};
			return rc;
		} catch (Throwable th) {
			handleException(th);
		}
		// Reached only if creating the array throws; a null result lets the Introspector derive
		// method descriptors itself.
		return null;
	}
	/**
	 * @return PropertyDescriptors for status and trackParams
	 */
	public java.beans.PropertyDescriptor[] getPropertyDescriptors() {
		// Status comes first, then the indexed trackParams descriptor; either slot holds null when
		// its builder failed.
		try {
			java.beans.PropertyDescriptor rc[] =
				{ statusPropertyDescriptor(), trackParamsPropertyDescriptor()};
			return rc;
		} catch (Throwable th) {
			handleException(th);
		}
		// Reached only if creating the array throws; a null result lets the Introspector derive
		// properties itself.
		return null;
	}
	/**
	 * @return MethodDescriptor for getStatus()
	 */
	public java.beans.MethodDescriptor getStatusMethodDescriptor() {
		// Describes the parameterless getStatus, the same Method that statusPropertyDescriptor
		// uses as the property's read method.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  getStatus()
			Method method = null;
			try {
				Class[] cls = new Class[0];
				method = getBeanClass().getMethod("getStatus", cls);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "getStatus", 0);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for getTrackParams(int,MsreTrackParams)
	 */
	public java.beans.MethodDescriptor getTrackParams_int_TrackParamsMethodDescriptor() {
		// Describes getTrackParams with a track number and an MsreTrackParams parameter.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  getTrackParams(int,MsreTrackParams)
			Method method = null;
			try {
				Class[] cls = new Class[2];
				// Integer.TYPE is the primitive int class, so this matches a parameter declared
				// int and not one declared Integer.
				cls[0] = Integer.TYPE;
				cls[1] = trackParamsClass != null ? trackParamsClass :
				(trackParamsClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.MsreTrackParams")));
				method = getBeanClass().getMethod("getTrackParams", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback matches the first public two-parameter getTrackParams regardless of the
				// parameter types.
				method = findMethod(getBeanClass(), "getTrackParams", 2);
			}
			try {
				// Two descriptors in declaration order: the track number first, the
				// MsreTrackParams value second.
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[2];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("trackNum");

				parameterDescriptors[1] = new java.beans.ParameterDescriptor();
				parameterDescriptors[1].setName("arg2");
				parameterDescriptors[1].setDisplayName("tp");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for getTrackSelFlags(MsreTrackSelFlags)
	 */
	public java.beans.MethodDescriptor getTrackSelFlags_TrackSelFlagsMethodDescriptor() {
		// Describes getTrackSelFlags, whose single parameter is an MsreTrackSelFlags object.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  getTrackSelFlags(MsreTrackSelFlags)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// MsreTrackSelFlags is loaded once and shared with the setTrackSelFlags builder.
				cls[0] = trackSelFlagsClass != null ? trackSelFlagsClass :
				(trackSelFlagsClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.MsreTrackSelFlags")));
				method = getBeanClass().getMethod("getTrackSelFlags", cls);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "getTrackSelFlags", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("tf");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 *      @param th java.lang.Throwable
	 */
	private void handleException(Throwable th) {
	}
	/**
	 * @return MethodDescriptor for open(String)
	 */
	public java.beans.MethodDescriptor open_javalangStringMethodDescriptor() {
		// Describes open with a single String parameter, distinct from the parameterless open
		// described by openMethodDescriptor.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  open(String)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// String is resolved by name like the other parameter types and cached in
				// stringClass, which both write builders also use.
				cls[0] = stringClass != null ? stringClass :
				(stringClass = (java.lang.Class.forName("java.lang.String")));
				method = getBeanClass().getMethod("open", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument open, so it never returns the
				// parameterless overload.
				method = findMethod(getBeanClass(), "open", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("name");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
			// Runs only after one of the two constructors succeeded, because a failing fallback
			// jumps straight to the outer catch; the short description tells this overload apart
			// from open().
			methodDescriptor.setShortDescription("open(java.lang.String)");
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for open()
	 */
	public java.beans.MethodDescriptor openMethodDescriptor() {
		// Describes the parameterless open; the empty type array keeps getMethod from matching
		// open(String).
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  open()
			Method method = null;
			try {
				Class[] cls = new Class[0];
				method = getBeanClass().getMethod("open", cls);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "open", 0);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for read(int)
	 */
	public java.beans.MethodDescriptor read_intMethodDescriptor() {
		// Describes read with a single int parameter, shown to tools as timeout.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  read(int)
			Method method = null;
			try {
				// The array initializer gives the same one-element type list that other builders
				// allocate explicitly; Integer.TYPE selects the primitive int signature.
				Class[] cls = { Integer.TYPE};
				method = getBeanClass().getMethod("read", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument read, which cannot be the
				// parameterless read.
				method = findMethod(getBeanClass(), "read", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("timeout");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return EventSetDescriptor for read
	 */
	public java.beans.EventSetDescriptor readEventSetDescriptor() {
		// Assembles the read event set from three reflective pieces: the listener-method
		// descriptor, then the add and remove registration methods on the bean.
		java.beans.EventSetDescriptor eventSetDescriptor = null;
		try {
			// Built first, so ReadListener and ReadEvent are cached before the registration
			// lookups run; if that builder fails, this one-element array holds null.
			java.beans.MethodDescriptor methodDescriptors[] =
				{ readread_ReadEventMethodEventDescriptor()
			};
			java.lang.reflect.Method addListenerMethod = null;
			try {
				Class[] cls = new Class[1];
				cls[0] = readListenerClass != null ? readListenerClass :
				(readListenerClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.ReadListener")));
				// Registration method on the bean, found by exact ReadListener parameter type.
				addListenerMethod = getBeanClass().getMethod("addReadListener", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument addReadListener, or null.
				addListenerMethod = findMethod(getBeanClass(), "addReadListener", 1);
			}
			java.lang.reflect.Method removeListenerMethod = null;
			try {
				Class[] cls = new Class[1];
				cls[0] = readListenerClass != null ? readListenerClass :
				(readListenerClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.ReadListener")));
				// The remove method is resolved the same way, reusing the cached ReadListener
				// class.
				removeListenerMethod = getBeanClass().getMethod("removeReadListener", cls);
			} catch (Throwable th) {
				handleException(th);
				removeListenerMethod = findMethod(getBeanClass(), "removeReadListener", 1);
			}
			try {
				// The primary constructor takes the prepared descriptors and Method objects
				// directly, so no name-based search happens on this path.
				eventSetDescriptor =
					(
						new java.beans.EventSetDescriptor(
							"read",
							(
							readListenerClass != null ? readListenerClass :
							(readListenerClass =
							(
							java.lang.Class.forName(
							"com.ibm.dse.services.landp.ReadListener")))),
							methodDescriptors,
							addListenerMethod,
							removeListenerMethod));
			} catch (Throwable th) {
				handleException(th);
				// Fallback: the name-based constructor searches the bean class for addReadListener
				// and removeReadListener and ReadListener for a method named read; if it throws as
				// well, the outer catch leaves the result null.
				String[] listenerMethodNames = { "read"};
				eventSetDescriptor =
					(
						new java.beans.EventSetDescriptor(
							getBeanClass(),
							"read",
							(readListenerClass != null ? readListenerClass :
							(readListenerClass =
							(
							java.lang.Class.forName(
							"com.ibm.dse.services.landp.ReadListener")))),
							listenerMethodNames,
							"addReadListener",
							"removeReadListener"));
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return eventSetDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for read()
	 */
	public java.beans.MethodDescriptor readMethodDescriptor() {
		// Describes the parameterless read; the empty type array keeps getMethod from matching
		// read(int).
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  read()
			Method method = null;
			try {
				Class[] cls = new Class[0];
				method = getBeanClass().getMethod("read", cls);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "read", 0);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for ReadListener.read(ReadEvent)
	 */
	public java.beans.MethodDescriptor readread_javalangObjectMethodEventDescriptor() {
		// Describes the read callback of the ReadListener interface, looked up on that interface
		// rather than on the bean class.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  read(ReadEvent)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// ReadEvent is loaded once and kept in readEventClass for both read-callback
				// builders.
				cls[0] = readEventClass != null ? readEventClass :
				(readEventClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.ReadEvent")));
				// Resolves read(ReadEvent) on the listener interface, loading and caching
				// ReadListener if needed.
				method =
					(			(readListenerClass != null ? readListenerClass :
	
	(
	readListenerClass =
	(
	java.lang.Class.forName(
	"com.ibm.dse.services.landp.ReadListener")))))
						.getMethod(
						"read",
						cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument read on ReadListener, or null.
				method =
					findMethod(
						(readListenerClass != null ? readListenerClass :
						(readListenerClass =
						(
						java.lang.Class.forName(
						"com.ibm.dse.services.landp.ReadListener")))),
						"read",
						1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("event");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
			// Only the short description is set here; the display name stays as the constructor
			// derived it.
			methodDescriptor.setShortDescription("read.read(java.lang.Object)");
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for read(ReadEvent)
	 */
	public java.beans.MethodDescriptor readread_ReadEventMethodEventDescriptor() {
		// Builds the descriptor that readEventSetDescriptor places in the read event set.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  read(ReadEvent)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				cls[0] = readEventClass != null ? readEventClass :
				(readEventClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.ReadEvent")));
				// Resolves read(ReadEvent) on the ReadListener interface, the callback tools
				// register for this event.
				method =
					(			(readListenerClass != null ? readListenerClass :
	
	(
	readListenerClass =
	(
	java.lang.Class.forName(
	"com.ibm.dse.services.landp.ReadListener")))))
						.getMethod(
						"read",
						cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument read on ReadListener regardless of
				// its parameter type.
				method =
					findMethod(
						(readListenerClass != null ? readListenerClass :
						(readListenerClass =
						(
						java.lang.Class.forName(
						"com.ibm.dse.services.landp.ReadListener")))),
						"read",
						1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("event");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
			// Both the display name and the short description are set to the callback's signature
			// text, after a descriptor has been built.
			methodDescriptor.setDisplayName("read(ReadEvent)");
			methodDescriptor.setShortDescription("read(ReadEvent)");
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for removeReadListener(ReadListener)
	 */
	public java.beans.MethodDescriptor removeReadListener_ReadListenerMethodDescriptor() {
		// Describes removeReadListener with the same exact-then-arity lookup as the add method,
		// sharing the cached ReadListener class.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  removeReadListener(ReadListener)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				cls[0] = readListenerClass != null ? readListenerClass :
				(readListenerClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.ReadListener")));
				method = getBeanClass().getMethod("removeReadListener", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument removeReadListener, or null.
				method = findMethod(getBeanClass(), "removeReadListener", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("newListener");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for removeWriteListener(WriteListener)
	 */
	public java.beans.MethodDescriptor removeWriteListener_WriteListenerMethodDescriptor() {
		// Describes removeWriteListener, the counterpart of addWriteListener, with the cached
		// WriteListener class.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  removeWriteListener(WriteListener)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				cls[0] = writeListenerClass != null ? writeListenerClass :
				(writeListenerClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.WriteListener")));
				method = getBeanClass().getMethod("removeWriteListener", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument removeWriteListener, or null.
				method = findMethod(getBeanClass(), "removeWriteListener", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("newListener");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for run()
	 */
	public java.beans.MethodDescriptor runMethodDescriptor() {
		// Describes the parameterless run method with the usual exact-then-arity lookup.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  run()
			Method method = null;
			try {
				Class[] cls = new Class[0];
				method = getBeanClass().getMethod("run", cls);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "run", 0);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[0];
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for setAllTrackParams(MsreTrackParams[])
	 */
	public java.beans.MethodDescriptor setAllTrackParams_TrackParams__MethodDescriptor() {
		// Describes setAllTrackParams, whose single parameter is an MsreTrackParams array.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  setAllTrackParams(MsreTrackParams[])
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// Reuses the array class cached by the getAllTrackParams builder, or loads it here
				// by its binary name when that builder has not yet run.
				cls[0] = trackParamsArrayClass != null ? trackParamsArrayClass :
				(trackParamsArrayClass =
				(
				java.lang.Class.forName(
				"[Lcom.ibm.dse.services.landp.MsreTrackParams;")));
				method = getBeanClass().getMethod("setAllTrackParams", cls);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "setAllTrackParams", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("tps");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for setTrackParams(int,MsreTrackParams)
	 */
	public java.beans.MethodDescriptor setTrackParams_int_TrackParamsMethodDescriptor() {
		// Describes setTrackParams with a track number and an MsreTrackParams value; the same
		// signature serves as the indexed write method of the trackParams property.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  setTrackParams(int,MsreTrackParams)
			Method method = null;
			try {
				Class[] cls = new Class[2];
				// Primitive int first, then MsreTrackParams, matching the declared order of the
				// setter's parameters.
				cls[0] = Integer.TYPE;
				cls[1] = trackParamsClass != null ? trackParamsClass :
				(trackParamsClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.MsreTrackParams")));
				method = getBeanClass().getMethod("setTrackParams", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public two-parameter setTrackParams regardless of the
				// parameter types.
				method = findMethod(getBeanClass(), "setTrackParams", 2);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[2];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("trackNum");

				parameterDescriptors[1] = new java.beans.ParameterDescriptor();
				parameterDescriptors[1].setName("arg2");
				parameterDescriptors[1].setDisplayName("tp");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for setTrackSelFlags(MsreTrackSelFlags)
	 */
	public java.beans.MethodDescriptor setTrackSelFlags_TrackSelFlagsMethodDescriptor() {
		// Describes setTrackSelFlags, whose single parameter is an MsreTrackSelFlags object.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  setTrackSelFlags(MsreTrackSelFlags)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				cls[0] = trackSelFlagsClass != null ? trackSelFlagsClass :
				(trackSelFlagsClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.MsreTrackSelFlags")));
				method = getBeanClass().getMethod("setTrackSelFlags", cls);
			} catch (Throwable th) {
				handleException(th);
				method = findMethod(getBeanClass(), "setTrackSelFlags", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("tf");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return PropertyDescriptor for status
	 */
	public java.beans.PropertyDescriptor statusPropertyDescriptor() {
		// Builds status as a read-only property: getStatus becomes the read method and the write
		// method is passed as null.
		java.beans.PropertyDescriptor pd = null;
		try {
			try {
				// read method of the read-only status property
				Method setter = null;
				try {
					Class[] cls = new Class[0];
					// Same exact lookup of the parameterless getStatus as in
					// getStatusMethodDescriptor.
					setter = getBeanClass().getMethod("getStatus", cls);
				} catch (Throwable th) {
					handleException(th);
					setter = findMethod(getBeanClass(), "getStatus", 0);
				}
				// Passing null as the write method leaves the property without a setter in the
				// descriptor.
				pd =
					(new java.beans.PropertyDescriptor("status", setter, null));
			} catch (Throwable th) {
				handleException(th);
				// Fallback constructor derives accessor names from the property name (isStatus or
				// getStatus, and setStatus) on the bean class; when it throws, the outer catch
				// leaves the result null.
				pd = (new java.beans.PropertyDescriptor("status", getBeanClass()));
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return pd;
		}
	}
	/**
	 * @return EventSetDescriptor for timeout
	 */
	public java.beans.EventSetDescriptor timeoutEventSetDescriptor() {
		// Assembles the timeout event set from the timedOut callback descriptor and the bean's
		// addTimeoutListener and removeTimeoutListener methods.
		java.beans.EventSetDescriptor eventSetDescriptor = null;
		try {
			// Built first so TimeoutListener and TimeoutEvent are cached before the registration
			// lookups; a failing builder leaves null in this one-element array.
			java.beans.MethodDescriptor methodDescriptors[] =
				{ timeouttimedOut_javalangObjectMethodEventDescriptor()
			};
			java.lang.reflect.Method addListenerMethod = null;
			try {
				Class[] cls = new Class[1];
				cls[0] = timeoutListenerClass != null ? timeoutListenerClass :
				(timeoutListenerClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.TimeoutListener")));
				// Registration method found by exact TimeoutListener parameter type.
				addListenerMethod = getBeanClass().getMethod("addTimeoutListener", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument addTimeoutListener, or null.
				addListenerMethod = findMethod(getBeanClass(), "addTimeoutListener", 1);
			}
			java.lang.reflect.Method removeListenerMethod = null;
			try {
				Class[] cls = new Class[1];
				cls[0] = timeoutListenerClass != null ? timeoutListenerClass :
				(timeoutListenerClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.TimeoutListener")));
				// The remove method is resolved the same way with the cached TimeoutListener
				// class.
				removeListenerMethod = getBeanClass().getMethod("removeTimeoutListener", cls);
			} catch (Throwable th) {
				handleException(th);
				removeListenerMethod = findMethod(getBeanClass(), "removeTimeoutListener", 1);
			}
			try {
				// The primary constructor uses the prepared descriptors and Method objects
				// directly.
				eventSetDescriptor =
					(
						new java.beans.EventSetDescriptor(
							"timeout",
							(
							timeoutListenerClass != null ? timeoutListenerClass :
							(timeoutListenerClass =
							(
							java.lang.Class.forName(
							"com.ibm.dse.services.landp.TimeoutListener")))),
							methodDescriptors,
							addListenerMethod,
							removeListenerMethod));
			} catch (Throwable th) {
				handleException(th);
				// Fallback names timedOut as the single TimeoutListener callback, and the
				// constructor then searches the bean class for the add and remove methods by name.
				String[] listenerMethodNames = { "timedOut"};
				eventSetDescriptor =
					(
						new java.beans.EventSetDescriptor(
							getBeanClass(),
							"timeout",
							(timeoutListenerClass != null ? timeoutListenerClass :
							(timeoutListenerClass =
							(
							java.lang.Class.forName(
							"com.ibm.dse.services.landp.TimeoutListener")))),
							listenerMethodNames,
							"addTimeoutListener",
							"removeTimeoutListener"));
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return eventSetDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for timedOut(TimeoutEvent)
	 */
	public java.beans.MethodDescriptor timeouttimedOut_javalangObjectMethodEventDescriptor() {
		// Builds the timedOut callback descriptor that timeoutEventSetDescriptor places in the
		// timeout event set.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  timedOut(TimeoutEvent)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// TimeoutEvent is loaded once and kept in timeoutEventClass.
				cls[0] = timeoutEventClass != null ? timeoutEventClass :
				(timeoutEventClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.TimeoutEvent")));
				// Resolves timedOut(TimeoutEvent) on the TimeoutListener interface rather than on
				// the bean class.
				method =
					(			(timeoutListenerClass != null ? timeoutListenerClass :
	
	(
	timeoutListenerClass =
	(
	java.lang.Class.forName(
	"com.ibm.dse.services.landp.TimeoutListener")))))
						.getMethod(
						"timedOut",
						cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument timedOut on TimeoutListener, or
				// null.
				method =
					findMethod(
						(timeoutListenerClass != null ? timeoutListenerClass :
						(timeoutListenerClass =
						(
						java.lang.Class.forName(
						"com.ibm.dse.services.landp.TimeoutListener")))),
						"timedOut",
						1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("event");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
			// Only the short description is set here; the display name stays as the constructor
			// derived it.
			methodDescriptor.setShortDescription("timeout.timedOut(java.lang.Object)");
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return IndexedPropertyDescriptor for trackParams
	 */
	public IndexedPropertyDescriptor trackParamsPropertyDescriptor() {
		// Describes trackParams as an indexed property whose only accessor is the indexed write
		// method setTrackParams(int, MsreTrackParams); the array getter, array setter and indexed
		// getter stay null.
		IndexedPropertyDescriptor indexedPropertyDescriptor = null;
		try {
			try {
				// IndexedPropertyDescriptor indexed "setter" method
				java.lang.reflect.Method getter = null;
				java.lang.reflect.Method setter = null;
				java.lang.reflect.Method getIndexed = null;
				java.lang.reflect.Method setIndexed = null;
				try {
					Class[] cls = new Class[2];
					cls[0] = Integer.TYPE;
					// Same primitive-int-plus-MsreTrackParams signature as
					// setTrackParams_int_TrackParamsMethodDescriptor, sharing the cached
					// MsreTrackParams class.
					cls[1] = trackParamsClass != null ? trackParamsClass :
					(trackParamsClass =
					(
					java.lang.Class.forName(
					"com.ibm.dse.services.landp.MsreTrackParams")));
					setIndexed = getBeanClass().getMethod("setTrackParams", cls);
				} catch (Throwable th) {
					handleException(th);
					// Fallback takes the first public two-parameter setTrackParams, or null.
					setIndexed = findMethod(getBeanClass(), "setTrackParams", 2);
				}
				// IndexedPropertyDescriptor takes its accessors in the order array read, array
				// write, indexed read, indexed write.
				indexedPropertyDescriptor =
					(
						new IndexedPropertyDescriptor(
							"trackParams",
							getter,
							setter,
							getIndexed,
							setIndexed));
			} catch (Throwable th) {
				handleException(th);
				// Fallback lets the constructor search the bean class for trackParams accessors by
				// their conventional names; if that throws, the outer catch leaves null.
				indexedPropertyDescriptor =
					(new IndexedPropertyDescriptor("trackParams", getBeanClass()));
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return indexedPropertyDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for write(String)
	 */
	public java.beans.MethodDescriptor write_javalangStringMethodDescriptor() {
		// Describes write with a single String parameter, shown to tools as data.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  write(String)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// Uses the String class cached by the open(String) builder, or loads it here
				// first.
				cls[0] = stringClass != null ? stringClass :
				(stringClass = (java.lang.Class.forName("java.lang.String")));
				method = getBeanClass().getMethod("write", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument write, which cannot be the
				// two-parameter overload.
				method = findMethod(getBeanClass(), "write", 1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("data");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
			// The short description tells this overload apart from write(String, int).
			methodDescriptor.setShortDescription("write(java.lang.String)");
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for write(String, int)
	 */
	public java.beans.MethodDescriptor write_javalangString_intMethodDescriptor() {
		// Describes write with a String and an int parameter, shown as data and timeout.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  write(String, int)
			Method method = null;
			try {
				Class[] cls = new Class[2];
				cls[0] = stringClass != null ? stringClass :
				(stringClass = (java.lang.Class.forName("java.lang.String")));
				// The primitive int comes second, so only a write declared as (String, int)
				// matches, not one with the types reversed.
				cls[1] = Integer.TYPE;
				method = getBeanClass().getMethod("write", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public two-parameter write regardless of the parameter
				// types.
				method = findMethod(getBeanClass(), "write", 2);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[2];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("data");

				parameterDescriptors[1] = new java.beans.ParameterDescriptor();
				parameterDescriptors[1].setName("arg2");
				parameterDescriptors[1].setDisplayName("timeout");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
			// The short description tells this overload apart from write(String).
			methodDescriptor.setShortDescription("write(java.lang.String, int)");
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return EventSetDescriptor for write
	 */
	public java.beans.EventSetDescriptor writeEventSetDescriptor() {
		// Assembles the write event set from the written callback descriptor and the bean's
		// addWriteListener and removeWriteListener methods.
		java.beans.EventSetDescriptor eventSetDescriptor = null;
		try {
			// Built first so WriteListener and WriteEvent are cached before the registration
			// lookups; a failing builder leaves null in this one-element array.
			java.beans.MethodDescriptor methodDescriptors[] =
				{ writewritten_WriteEventMethodEventDescriptor()
			};
			java.lang.reflect.Method addListenerMethod = null;
			try {
				Class[] cls = new Class[1];
				cls[0] = writeListenerClass != null ? writeListenerClass :
				(writeListenerClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.WriteListener")));
				// Registration method found by exact WriteListener parameter type.
				addListenerMethod = getBeanClass().getMethod("addWriteListener", cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument addWriteListener, or null.
				addListenerMethod = findMethod(getBeanClass(), "addWriteListener", 1);
			}
			java.lang.reflect.Method removeListenerMethod = null;
			try {
				Class[] cls = new Class[1];
				cls[0] = writeListenerClass != null ? writeListenerClass :
				(writeListenerClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.WriteListener")));
				// The remove method is resolved the same way with the cached WriteListener class.
				removeListenerMethod = getBeanClass().getMethod("removeWriteListener", cls);
			} catch (Throwable th) {
				handleException(th);
				removeListenerMethod = findMethod(getBeanClass(), "removeWriteListener", 1);
			}
			try {
				// The primary constructor uses the prepared descriptors and Method objects
				// directly.
				eventSetDescriptor =
					(
						new java.beans.EventSetDescriptor(
							"write",
							(
							writeListenerClass != null ? writeListenerClass :
							(writeListenerClass =
							(
							java.lang.Class.forName(
							"com.ibm.dse.services.landp.WriteListener")))),
							methodDescriptors,
							addListenerMethod,
							removeListenerMethod));
			} catch (Throwable th) {
				handleException(th);
				// Fallback names written as the single WriteListener callback, and the constructor
				// then looks up the add and remove methods on the bean class by name.
				String[] listenerMethodNames = { "written"};
				eventSetDescriptor =
					(
						new java.beans.EventSetDescriptor(
							getBeanClass(),
							"write",
							(writeListenerClass != null ? writeListenerClass :
							(writeListenerClass =
							(
							java.lang.Class.forName(
							"com.ibm.dse.services.landp.WriteListener")))),
							listenerMethodNames,
							"addWriteListener",
							"removeWriteListener"));
			}
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return eventSetDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for written(WriteEvent)
	 */
	public java.beans.MethodDescriptor writewritten_javalangObjectMethodEventDescriptor() {
		// Describes the written callback of the WriteListener interface, looked up on that
		// interface rather than on the bean class.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  written(WriteEvent)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				// WriteEvent is loaded once and kept in writeEventClass for both written-callback
				// builders.
				cls[0] = writeEventClass != null ? writeEventClass :
				(writeEventClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.WriteEvent")));
				method =
					(			(writeListenerClass != null ? writeListenerClass :
	
	(
	writeListenerClass =
	(
	java.lang.Class.forName(
	"com.ibm.dse.services.landp.WriteListener")))))
						.getMethod(
						"written",
						cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument written on WriteListener, or null.
				method =
					findMethod(
						(writeListenerClass != null ? writeListenerClass :
						(writeListenerClass =
						(
						java.lang.Class.forName(
						"com.ibm.dse.services.landp.WriteListener")))),
						"written",
						1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("event");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
			// Only the short description is set here; the display name stays as the constructor
			// derived it.
			methodDescriptor.setShortDescription("write.written(java.lang.Object)");
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
	/**
	 * @return MethodDescriptor for written(WriteEvent)
	 */
	public java.beans.MethodDescriptor writewritten_WriteEventMethodEventDescriptor() {
		// Builds the written callback descriptor that writeEventSetDescriptor places in the write
		// event set.
		java.beans.MethodDescriptor methodDescriptor = null;
		try {
			// MethodDescriptor arg:  written(WriteEvent)
			Method method = null;
			try {
				Class[] cls = new Class[1];
				cls[0] = writeEventClass != null ? writeEventClass :
				(writeEventClass =
				(
				java.lang.Class.forName(
				"com.ibm.dse.services.landp.WriteEvent")));
				// Resolves written(WriteEvent) on the WriteListener interface, loading and caching
				// it if needed.
				method =
					(			(writeListenerClass != null ? writeListenerClass :
	
	(
	writeListenerClass =
	(
	java.lang.Class.forName(
	"com.ibm.dse.services.landp.WriteListener")))))
						.getMethod(
						"written",
						cls);
			} catch (Throwable th) {
				handleException(th);
				// Fallback takes the first public one-argument written on WriteListener regardless
				// of its parameter type.
				method =
					findMethod(
						(writeListenerClass != null ? writeListenerClass :
						(writeListenerClass =
						(
						java.lang.Class.forName(
						"com.ibm.dse.services.landp.WriteListener")))),
						"written",
						1);
			}
			try {
				ParameterDescriptor[] parameterDescriptors = new ParameterDescriptor[1];
				parameterDescriptors[0] = new java.beans.ParameterDescriptor();
				parameterDescriptors[0].setName("arg1");
				parameterDescriptors[0].setDisplayName("event");
				methodDescriptor = new java.beans.MethodDescriptor(method, parameterDescriptors);
			} catch (Throwable th) {
				handleException(th);
				methodDescriptor = new java.beans.MethodDescriptor(method);
			}
			// Both the display name and the short description are set to the callback's signature
			// text, after a descriptor has been built.
			methodDescriptor.setDisplayName("written(WriteEvent)");
			methodDescriptor.setShortDescription("written(WriteEvent)");
		} catch (Throwable th) {
			handleException(th);
		} finally {
			return methodDescriptor;
		}
	}
}
