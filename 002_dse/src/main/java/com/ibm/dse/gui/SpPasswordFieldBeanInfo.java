/*
 * Describes the SpPasswordField component to JavaBeans introspection and to visual builder tools:
 * its bean descriptor, two icon sizes, thirteen properties and eight methods. Each property
 * builder resolves a getter and setter by exact signature through reflection, falls back to
 * findMethod's name-and-arity search, then to the convention-based PropertyDescriptor constructor,
 * and finally adds display names, editors and flags. The method builders use the same lookup and
 * attach ParameterDescriptor arrays. Most caught throwables go to handleException, which does
 * nothing, so a failed step yields a null descriptor or a null array entry instead of an
 * exception. No instance state exists, and getBeanClass supplies the target class to every lookup.
 */
package com.ibm.dse.gui;

import java.awt.Image;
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
 * This class defines the BeanInfo class for the SpPasswordField component
 */

public class SpPasswordFieldBeanInfo extends SimpleBeanInfo {
/**
 * Receives the throwables caught by the builders below. Its body is empty, so each failure is
 * dropped and the caller continues with its fallback or returns null.
 */
private void handleException(Throwable e) {
}
	/**
	 * Sets both the display name and the short description to the plain class name. Any failure is
	 * silently caught and leaves the result null, and getAdditionalBeanInfo relies on its own
	 * catch to handle that case.
	 */
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor bdescriptor = null;
		try {
			final Class beanClass = com.ibm.dse.gui.SpPasswordField.class;
			bdescriptor = new BeanDescriptor(beanClass);
			bdescriptor.setDisplayName("SpPasswordField");
			bdescriptor.setShortDescription("SpPasswordField");
		}
		catch (Throwable ivjExc) {
		}
		return bdescriptor;
	}
	/**
	 * Returning an empty array instead of null tells introspection that the component declares no
	 * event sets at all. It therefore does not infer events from add/remove listener methods.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			return new EventSetDescriptor[0];
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
			return null;
		}
	}
	/**
	 * Exposes the introspected BeanInfo of SpPasswordField's direct superclass as a one-element
	 * array, so inherited features are available alongside the ones declared here. It returns null
	 * when the superclass cannot be reached or introspected.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		Class superClass;
		try {
			// If getBeanDescriptor returned null, the resulting NullPointerException is caught
			// here and the method returns null.
			superClass = getBeanDescriptor().getBeanClass().getSuperclass();
		} catch (Throwable t) {
			return null;
		};
		BeanInfo superBeanInfo = null;
		try {
		 	// On IntrospectionException, superBeanInfo stays null and the else branch below
		 	// returns null.
		 	superBeanInfo = Introspector.getBeanInfo(superClass);
		 } catch (IntrospectionException ex) {			};
		if (superBeanInfo != null) {
			BeanInfo info[] = new BeanInfo[1];
			info[0] = superBeanInfo;
			return info;
		} else { 
		   return null;
		}
	}

	/**
	 * Only the 16x16 and 32x32 color kinds are answered. The monochrome kinds and any other value
	 * fall through both checks and return null. loadImage resolves the absolute resource path
	 * against the classpath and yields null if the image is absent.
	 */
	public Image getIcon(int iconKind) {
		Image answer = null;
		
		if (iconKind == java.beans.BeanInfo.ICON_COLOR_16x16) answer = this.loadImage("/com/ibm/dse/gui/Jpwfld16.gif");
		if (iconKind == java.beans.BeanInfo.ICON_COLOR_32x32) answer = this.loadImage("/com/ibm/dse/gui/Jpwfld32.gif");
		return answer;
	}
/** PropertyDescriptors */
public java.beans.PropertyDescriptor[] getPropertyDescriptors(){
		// The array order here is the order in which tools list the properties. Each builder
		// catches its own failures and may return null, so the array can contain null entries;
		// this outer catch only covers errors thrown outside the builders.
		try {
		return new PropertyDescriptor[] {
activatedOkKeyPropertyDescriptor(),
alternativeDataNamePropertyDescriptor(),
beansReactionsPropertyDescriptor(),
dataDirectionPropertyDescriptor(),
dataNamePropertyDescriptor(),
dataToClearPropertyDescriptor(),
dataValuePropertyDescriptor(),
helpIDPropertyDescriptor(),
horizontalAlignmentPropertyDescriptor(),
inErrorPropertyDescriptor(),
navigationParametersPropertyDescriptor(),
requiredPropertyDescriptor(),
typePropertyDescriptor(),
};
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return null;
	}
	/**
	 * Builds the boolean activatedOkKey property. The setter is looked up with the primitive
	 * Boolean.TYPE, so a setter taking a java.lang.Boolean would miss the exact lookup and be
	 * found only by the name-and-arity fallback.
	 */
	public java.beans.PropertyDescriptor activatedOkKeyPropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			// readMethod was just set to null, so this test is always true and the lookup always
			// runs.
			if (readMethod==null) {
				try {
					Class [] args = {};
					// getMethod matches only public methods with exactly these parameter types. A
					// NoSuchMethodException lands in the catch below.
					readMethod = getBeanClass().getMethod("getActivatedOkKey", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					// The fallback matches by name and parameter count only, so with overloads it
					// may return a method of another signature. It returns null if no method
					// matches.
					readMethod = 
						findMethod(getBeanClass(), "getActivatedOkKey", 0);
				}
				
			}
			Method writeMethod = null;
			if (writeMethod==null) {
				try {
					Class [] args = {Boolean.TYPE};
					writeMethod = getBeanClass().getMethod("setActivatedOkKey", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = 
						findMethod(getBeanClass(), "setActivatedOkKey", 1);
				}
				
			}
			// This constructor rejects a getter and setter whose types disagree by throwing
			// IntrospectionException, which switches to the convention-based constructor below.
			property = new java.beans.PropertyDescriptor("activatedOkKey", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					// Derives is/get and set method names from the capitalised property name on
					// the bean class and throws if either method is missing. In that case property
					// stays null.
					property = 
						new java.beans.PropertyDescriptor("activatedOkKey", getBeanClass());
			}
			// When both constructors have failed, property is null here. The NullPointerException
			// skips the remaining setters and the method returns null through the outer catch.
			property.setDisplayName("DSE_activatedOkKey");
			property.setShortDescription("Ok key is active or not");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds the String property alternativeDataName, edited at design time with DataNameEditor,
	 * the same editor that dataName uses.
	 */
	public java.beans.PropertyDescriptor alternativeDataNamePropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("getAlternativeDataName", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "getAlternativeDataName", 0);
				}
				
			}
			Method writeMethod = null;
			if (writeMethod==null) {
				try {
					Class [] args = {java.lang.String.class};
					writeMethod = getBeanClass().getMethod("setAlternativeDataName", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = 
						findMethod(getBeanClass(), "setAlternativeDataName", 1);
				}
				
			}
			property = new java.beans.PropertyDescriptor("alternativeDataName", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					property = 
						new java.beans.PropertyDescriptor("alternativeDataName", getBeanClass());
			}
			// The editor class is loaded by name. If it is absent, ClassNotFoundException skips
			// the display name and description lines, and the descriptor is returned without them.
			property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameEditor"));
			property.setDisplayName("DSE_alternativeDataName");
			property.setShortDescription("An alternative data element name defined in the context (only to write in context)");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds the String property beansReactions, whose design-time editor is BeanReactionEditor.
	 */
	public java.beans.PropertyDescriptor beansReactionsPropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("getBeansReactions", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "getBeansReactions", 0);
				}
				
			}
			Method writeMethod = null;
			if (writeMethod==null) {
				try {
					Class [] args = {java.lang.String.class};
					writeMethod = getBeanClass().getMethod("setBeansReactions", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = 
						findMethod(getBeanClass(), "setBeansReactions", 1);
				}
				
			}
			property = new java.beans.PropertyDescriptor("beansReactions", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					property = 
						new java.beans.PropertyDescriptor("beansReactions", getBeanClass());
			}
			property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.BeanReactionEditor"));
			property.setDisplayName("DSE_beansReactions");
			property.setShortDescription("A class name. When a Bean changes states and the end state is a non-error state, the Bean will call the beanReaction method of the specified class.");
			// The enumerationValues attribute is set to an empty array, so it offers tools no
			// fixed choices for this property.
			property.setValue("enumerationValues", new Object[] {
			});
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds the String property dataDirection. It is marked bound and uses DataDirectionEditor
	 * for design-time editing.
	 */
	public java.beans.PropertyDescriptor dataDirectionPropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("getDataDirection", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "getDataDirection", 0);
				}
				
			}
			Method writeMethod = null;
			if (writeMethod==null) {
				try {
					Class [] args = {java.lang.String.class};
					writeMethod = getBeanClass().getMethod("setDataDirection", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = 
						findMethod(getBeanClass(), "setDataDirection", 1);
				}
				
			}
			property = new java.beans.PropertyDescriptor("dataDirection", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					property = 
						new java.beans.PropertyDescriptor("dataDirection", getBeanClass());
			}
			// Bound tells tools that the component fires a PropertyChangeEvent when this value
			// changes, so connections can listen for it.
			property.setBound(true);
			property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataDirectionEditor"));
			property.setDisplayName("DSE_dataDirection");
			property.setShortDescription("Specifies the direction between data Element and the Bean. Input is screen to context and output is context to screen");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds the bound String property dataName, which has the same editor as alternativeDataName.
	 */
	public java.beans.PropertyDescriptor dataNamePropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("getDataName", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "getDataName", 0);
				}
				
			}
			Method writeMethod = null;
			if (writeMethod==null) {
				try {
					Class [] args = {java.lang.String.class};
					writeMethod = getBeanClass().getMethod("setDataName", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = 
						findMethod(getBeanClass(), "setDataName", 1);
				}
				
			}
			property = new java.beans.PropertyDescriptor("dataName", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					property = 
						new java.beans.PropertyDescriptor("dataName", getBeanClass());
			}
			property.setBound(true);
			property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.DataNameEditor"));
			property.setDisplayName("DSE_dataName");
			property.setShortDescription("A data element name defined in the context");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds the String property dataToClear, edited with ClearButtonTypeEditor at design time.
	 */
	public java.beans.PropertyDescriptor dataToClearPropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("getDataToClear", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "getDataToClear", 0);
				}
				
			}
			Method writeMethod = null;
			if (writeMethod==null) {
				try {
					Class [] args = {java.lang.String.class};
					writeMethod = getBeanClass().getMethod("setDataToClear", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = 
						findMethod(getBeanClass(), "setDataToClear", 1);
				}
				
			}
			property = new java.beans.PropertyDescriptor("dataToClear", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					property = 
						new java.beans.PropertyDescriptor("dataToClear", getBeanClass());
			}
			property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.ClearButtonTypeEditor"));
			property.setDisplayName("DSE_dataToClear");
			property.setShortDescription("if clear type then Clears the data exchangers according to the value in the dataDirection property");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds dataValue with a setter typed java.lang.Object, so any value type can be written.
	 * Unlike the other visible properties, its display name has no DSE_ prefix.
	 */
	public java.beans.PropertyDescriptor dataValuePropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("getDataValue", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "getDataValue", 0);
				}
				
			}
			Method writeMethod = null;
			if (writeMethod==null) {
				try {
					Class [] args = {java.lang.Object.class};
					writeMethod = getBeanClass().getMethod("setDataValue", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = 
						findMethod(getBeanClass(), "setDataValue", 1);
				}
				
			}
			property = new java.beans.PropertyDescriptor("dataValue", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					property = 
						new java.beans.PropertyDescriptor("dataValue", getBeanClass());
			}
			property.setBound(true);
			property.setDisplayName("DataValue");
			// Hidden keeps dataValue out of property sheets while it stays available to
			// introspection.
			property.setHidden(true);
			// Stores a false flag under the ivjDesignTimeProperty attribute name for tools that
			// read that key. inError and required set the same flag.
			property.setValue("ivjDesignTimeProperty", new Boolean(false));
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds the String property helpID.
	 */
	public java.beans.PropertyDescriptor helpIDPropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("getHelpID", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "getHelpID", 0);
				}
				
			}
			Method writeMethod = null;
			if (writeMethod==null) {
				try {
					Class [] args = {java.lang.String.class};
					writeMethod = getBeanClass().getMethod("setHelpID", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = 
						findMethod(getBeanClass(), "setHelpID", 1);
				}
				
			}
			property = new java.beans.PropertyDescriptor("helpID", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					property = 
						new java.beans.PropertyDescriptor("helpID", getBeanClass());
			}
			property.setDisplayName("DSE_helpID");
			property.setShortDescription("Identifier for the help behavior");
			// The editor is set after the display name and description, so if this class fails to
			// load, the names set above are kept.
			property.setPropertyEditorClass(Class.forName("sun.beans.editors.StringEditor"));
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds horizontalAlignment with an int setter. No display name is set, so tools show the
	 * programmatic name horizontalAlignment.
	 */
	public java.beans.PropertyDescriptor horizontalAlignmentPropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("getHorizontalAlignment", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "getHorizontalAlignment", 0);
				}
				
			}
			Method writeMethod = null;
			if (writeMethod==null) {
				try {
					Class [] args = {Integer.TYPE};
					writeMethod = getBeanClass().getMethod("setHorizontalAlignment", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = 
						findMethod(getBeanClass(), "setHorizontalAlignment", 1);
				}
				
			}
			property = new java.beans.PropertyDescriptor("horizontalAlignment", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					property = 
						new java.beans.PropertyDescriptor("horizontalAlignment", getBeanClass());
			}
			property.setBound(true);
			property.setShortDescription("The horizontal alignment of the text");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds the read-only property inError from its isInError getter alone.
	 */
	public java.beans.PropertyDescriptor inErrorPropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("isInError", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "isInError", 0);
				}
				
			}
			Method writeMethod = null;
			// A null write method makes the descriptor read-only.
			property = new java.beans.PropertyDescriptor("inError", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					// The convention-based constructor needs a setInError setter. Without one it
					// throws, and the whole method returns null.
					property = 
						new java.beans.PropertyDescriptor("inError", getBeanClass());
			}
			property.setBound(true);
			property.setHidden(true);
			property.setValue("ivjDesignTimeProperty", new Boolean(false));
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds navigationParameters, whose setter takes a NavigationParameters object and whose
	 * design-time editor is NavigationParametersEditor.
	 */
	public java.beans.PropertyDescriptor navigationParametersPropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("getNavigationParameters", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "getNavigationParameters", 0);
				}
				
			}
			Method writeMethod = null;
			if (writeMethod==null) {
				try {
					Class [] args = {com.ibm.dse.gui.NavigationParameters.class};
					writeMethod = getBeanClass().getMethod("setNavigationParameters", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = 
						findMethod(getBeanClass(), "setNavigationParameters", 1);
				}
				
			}
			property = new java.beans.PropertyDescriptor("navigationParameters", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					property = 
						new java.beans.PropertyDescriptor("navigationParameters", getBeanClass());
			}
			property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.NavigationParametersEditor"));
			property.setDisplayName("DSE_navigationParameters");
			property.setShortDescription("Parameters for Navigation Controller");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds the read-only, bound and hidden property required from isRequired. The fallback path
	 * behaves as it does for inError.
	 */
	public java.beans.PropertyDescriptor requiredPropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("isRequired", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "isRequired", 0);
				}
				
			}
			Method writeMethod = null;
			property = new java.beans.PropertyDescriptor("required", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					property = 
						new java.beans.PropertyDescriptor("required", getBeanClass());
			}
			property.setBound(true);
			property.setHidden(true);
			property.setValue("ivjDesignTimeProperty", new Boolean(false));
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
	/**
	 * Builds the String property type, edited with SpButtonTypeEditor at design time.
	 */
	public java.beans.PropertyDescriptor typePropertyDescriptor() {
		java.beans.PropertyDescriptor property = null;

		try {
			try {
			Method readMethod = null;
			if (readMethod==null) {
				try {
					Class [] args = {};
					readMethod = getBeanClass().getMethod("getType", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					readMethod = 
						findMethod(getBeanClass(), "getType", 0);
				}
				
			}
			Method writeMethod = null;
			if (writeMethod==null) {
				try {
					Class [] args = {java.lang.String.class};
					writeMethod = getBeanClass().getMethod("setType", args);
				} catch (Throwable ivjExc) {
					handleException(ivjExc);
					writeMethod = 
						findMethod(getBeanClass(), "setType", 1);
				}
				
			}
			property = new java.beans.PropertyDescriptor("type", readMethod, writeMethod);
			
			} catch (Throwable ivjExc) {
					handleException(ivjExc);
					property = 
						new java.beans.PropertyDescriptor("type", getBeanClass());
			}
			property.setPropertyEditorClass(Class.forName("com.ibm.dse.gui.SpButtonTypeEditor"));
			property.setDisplayName("DSE_type");
			property.setShortDescription("DSECoordinated event source type");
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return property;
	}
/** Method Descriptors */
public java.beans.MethodDescriptor[] getMethodDescriptors(){
		// Lists the eight methods exposed to tools: three getters, two is-methods and three
		// setters. A builder that fails contributes a null entry.
		try {
		return new MethodDescriptor[] {
getDataDirectionMethodDescriptor(),
getDataNameMethodDescriptor(),
getDataValueMethodDescriptor(),
isInErrorMethodDescriptor(),
isRequiredMethodDescriptor(),
setDataDirection_javalangStringMethodDescriptor(),
setDataName_javalangStringMethodDescriptor(),
setDataValue_javalangObjectMethodDescriptor(),
};
		}
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return null;
	}
	/**
	 * Describes the no-argument getDataDirection with an empty ParameterDescriptor array. The
	 * lookup and fallback follow the same steps as the property builders.
	 */
	public java.beans.MethodDescriptor getDataDirectionMethodDescriptor() {
		java.beans.MethodDescriptor method = null;

		try {
		Method m = null;
		if (m==null) {
			try {
				Class [] args = {};
				m = getBeanClass().getMethod("getDataDirection", args);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				m = findMethod(getBeanClass(), "getDataDirection", 0);
			}
		}
		try {
			ParameterDescriptor [] pds = new ParameterDescriptor [] {
};
			// If m is null, this constructor throws. The fallback at the catch below throws again,
			// and the outer catch leaves the result null.
			method = new MethodDescriptor(m, pds);
			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			// If the array-taking constructor fails, this builds the descriptor without parameter
			// metadata.
			method = new MethodDescriptor(m);
		}
		} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		return method;
	}
	/**
	 * Describes the no-argument getDataName.
	 */
	public java.beans.MethodDescriptor getDataNameMethodDescriptor() {
		java.beans.MethodDescriptor method = null;

		try {
		Method m = null;
		if (m==null) {
			try {
				Class [] args = {};
				m = getBeanClass().getMethod("getDataName", args);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				m = findMethod(getBeanClass(), "getDataName", 0);
			}
		}
		try {
			ParameterDescriptor [] pds = new ParameterDescriptor [] {
};
			method = new MethodDescriptor(m, pds);
			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			method = new MethodDescriptor(m);
		}
		} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		return method;
	}
	/**
	 * Describes the no-argument getDataValue.
	 */
	public java.beans.MethodDescriptor getDataValueMethodDescriptor() {
		java.beans.MethodDescriptor method = null;

		try {
		Method m = null;
		if (m==null) {
			try {
				Class [] args = {};
				m = getBeanClass().getMethod("getDataValue", args);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				m = findMethod(getBeanClass(), "getDataValue", 0);
			}
		}
		try {
			ParameterDescriptor [] pds = new ParameterDescriptor [] {
};
			method = new MethodDescriptor(m, pds);
			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			method = new MethodDescriptor(m);
		}
		} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		return method;
	}
	/**
	 * Describes the no-argument isInError.
	 */
	public java.beans.MethodDescriptor isInErrorMethodDescriptor() {
		java.beans.MethodDescriptor method = null;

		try {
		Method m = null;
		if (m==null) {
			try {
				Class [] args = {};
				m = getBeanClass().getMethod("isInError", args);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				m = findMethod(getBeanClass(), "isInError", 0);
			}
		}
		try {
			ParameterDescriptor [] pds = new ParameterDescriptor [] {
};
			method = new MethodDescriptor(m, pds);
			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			method = new MethodDescriptor(m);
		}
		} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		return method;
	}
	/**
	 * Describes the no-argument isRequired.
	 */
	public java.beans.MethodDescriptor isRequiredMethodDescriptor() {
		java.beans.MethodDescriptor method = null;

		try {
		Method m = null;
		if (m==null) {
			try {
				Class [] args = {};
				m = getBeanClass().getMethod("isRequired", args);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				m = findMethod(getBeanClass(), "isRequired", 0);
			}
		}
		try {
			ParameterDescriptor [] pds = new ParameterDescriptor [] {
};
			method = new MethodDescriptor(m, pds);
			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			method = new MethodDescriptor(m);
		}
		} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		return method;
	}
	/**
	 * Describes setDataDirection(String) together with one parameter descriptor.
	 */
	public java.beans.MethodDescriptor setDataDirection_javalangStringMethodDescriptor() {
		java.beans.MethodDescriptor method = null;

		try {
		Method m = null;
		if (m==null) {
			try {
				Class [] args = {java.lang.String.class};
				m = getBeanClass().getMethod("setDataDirection", args);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				m = findMethod(getBeanClass(), "setDataDirection", 1);
			}
		}
		try {
			// The single parameter has the internal name arg1 and the display name o. The same
			// pair is used by the other two setter descriptors.
			ParameterDescriptor pd = new ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("o");
			ParameterDescriptor [] pds = new ParameterDescriptor [] {
			pd,
};
			method = new MethodDescriptor(m, pds);
			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			method = new MethodDescriptor(m);
		}
		} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		return method;
	}
	/**
	 * Describes setDataName(String), with the same single parameter descriptor as
	 * setDataDirection.
	 */
	public java.beans.MethodDescriptor setDataName_javalangStringMethodDescriptor() {
		java.beans.MethodDescriptor method = null;

		try {
		Method m = null;
		if (m==null) {
			try {
				Class [] args = {java.lang.String.class};
				m = getBeanClass().getMethod("setDataName", args);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				m = findMethod(getBeanClass(), "setDataName", 1);
			}
		}
		try {
			ParameterDescriptor pd = new ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("o");
			ParameterDescriptor [] pds = new ParameterDescriptor [] {
			pd,
};
			method = new MethodDescriptor(m, pds);
			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			method = new MethodDescriptor(m);
		}
		} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		return method;
	}
	/**
	 * Describes setDataValue(Object). The exact lookup uses java.lang.Object to match the setter
	 * used by the dataValue property.
	 */
	public java.beans.MethodDescriptor setDataValue_javalangObjectMethodDescriptor() {
		java.beans.MethodDescriptor method = null;

		try {
		Method m = null;
		if (m==null) {
			try {
				Class [] args = {java.lang.Object.class};
				m = getBeanClass().getMethod("setDataValue", args);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
				m = findMethod(getBeanClass(), "setDataValue", 1);
			}
		}
		try {
			ParameterDescriptor pd = new ParameterDescriptor();
			pd.setName("arg1");
			pd.setDisplayName("o");
			ParameterDescriptor [] pds = new ParameterDescriptor [] {
			pd,
};
			method = new MethodDescriptor(m, pds);
			
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
			method = new MethodDescriptor(m);
		}
		} 
		catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		
		return method;
	}
/**
 * Returns the beanClass
 * @return java.lang.Class
 */
static public Class getBeanClass() {
	// Every reflective lookup in this class starts from this class literal, so changing the
	// described component means changing this line.
	return com.ibm.dse.gui.SpPasswordField.class;
}
/**
 * Returns the beanClassName
 * @return java.lang.String
 */
static public String getBeanClassName() {
	// Has to name the same class that getBeanClass returns, because the two are not derived from
	// each other.
	return "com.ibm.dse.gui.SpPasswordField";
}
/**
 * Returns the first public method, inherited ones included, that has the given name and parameter
 * count. It returns null when none matches or when reflection throws.
 */
public static java.lang.reflect.Method findMethod(Class clazz, String methodName, int parameterCount) {
        try {
                // getMethods returns methods in no particular order. With two overloads of the
                // same arity, which one is returned is therefore not fixed.
                java.lang.reflect.Method[] methods = clazz.getMethods();
                for(int i = 0; i < methods.length; i++) {
                        java.lang.reflect.Method method = methods[i];
                        // The cheap arity check runs before the string comparison. For example,
                        // findMethod(c, "setType", 1) skips every public method that does not take
                        // exactly one parameter.
                        if(method.getParameterTypes().length == parameterCount)
                                if(method.getName().equals(methodName))
                                        return method;
                }
                return null;
        } catch (Throwable t) {
                // Any reflection failure, such as a security or linkage error, is turned into a
                // null result, the same result as no match.
                return null;
        }
}
private static final String COPYRIGHT = "(c) Copyright Sample Vendor 2000. ";
}
