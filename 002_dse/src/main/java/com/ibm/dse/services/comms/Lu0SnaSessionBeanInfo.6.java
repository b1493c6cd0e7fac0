package com.ibm.dse.services.comms;

import com.ibm.dse.base.Context;
import com.ibm.dse.base.FormatElement;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class Lu0SnaSessionBeanInfo extends SimpleBeanInfo
{

// Each descriptor looks up its methods by exact signature first and falls back to a lookup by name and argument count.
public PropertyDescriptor luNamePropertyDescriptor()
{
	PropertyDescriptor luNamePropertyDescriptor = null;
	try {
		try {
			Method getLuNameMethod = null;
			try { 
				Class[] createParms = {};
				getLuNameMethod =  getBeanClass().getMethod("getLuName", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				getLuNameMethod =  findMethod(getBeanClass(),"getLuName", 0);
			}

			Method setLuNameMethod = null;
			try { 
				Class[] createParms = {String.class};
				setLuNameMethod =  getBeanClass().getMethod("setLuName", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				setLuNameMethod =  findMethod(getBeanClass(),"setLuName", 1);
			}

			luNamePropertyDescriptor = new PropertyDescriptor("luName", getLuNameMethod, setLuNameMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			luNamePropertyDescriptor = new PropertyDescriptor("luName", getBeanClass());
		}
		luNamePropertyDescriptor.setBound(true);
	}
	catch(Throwable exception) {
		handleException(exception);
	}
	return luNamePropertyDescriptor;
}

public PropertyDescriptor manageResponsesPropertyDescriptor()
{
	PropertyDescriptor manageResponsesPropertyDescriptor = null;
	try {
		try {
			Method getManageResponsesMethod = null;
			try { 
				Class[] createParms = {};
				getManageResponsesMethod =  getBeanClass().getMethod("getManageResponses", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				getManageResponsesMethod =  findMethod(getBeanClass(),"getManageResponses", 0);
			}

			Method setManageResponsesMethod = null;
			try { 
				Class[] createParms = {Boolean.TYPE};
				setManageResponsesMethod =  getBeanClass().getMethod("setManageResponses", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				setManageResponsesMethod =  findMethod(getBeanClass(),"setManageResponses", 1);
			}

			manageResponsesPropertyDescriptor = new PropertyDescriptor("manageResponses", getManageResponsesMethod, setManageResponsesMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			manageResponsesPropertyDescriptor = new PropertyDescriptor("manageResponses", getBeanClass());
		}
		manageResponsesPropertyDescriptor.setBound(true);
	}
	catch(Throwable exception) {
		handleException(exception);
	}
	return manageResponsesPropertyDescriptor;
}

public MethodDescriptor messageReceivedMethodDescriptor() {
	MethodDescriptor messageReceivedMethodDescriptor = null;
	try {
		Method method = null;
		try {
			Class[] createParms = {};
			method =  getBeanClass().getMethod("messageReceived", createParms);
		}
		catch(Throwable t) {
			handleException(t);
			method =  findMethod(getBeanClass(),"messageReceived", 0);
		}

		try {
			ParameterDescriptor[] parameterDescriptors = {};
			messageReceivedMethodDescriptor = new MethodDescriptor(method, parameterDescriptors);
		}
		catch(Throwable exception) {
			handleException(exception);
			messageReceivedMethodDescriptor = new MethodDescriptor(method);
		}
	}
	catch (Throwable exception) {
		handleException(exception);
	}
	return messageReceivedMethodDescriptor;
}

public EventSetDescriptor messageCancelledEventSetDescriptor() {
	EventSetDescriptor messageCancelledEventSetDescriptor = null;
	try {
		try {
			MethodDescriptor[] mds = {messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodEventDescriptor()};

			Method addListenerMethod = null;
			try { 
				Class[] createParms = {MessageCancelledListener.class};
				addListenerMethod =  getBeanClass().getMethod("addMessageCancelledListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				addListenerMethod =  findMethod(getBeanClass(),"addMessageCancelledListener", 1);
			}

			Method removeListenerMethod = null;
			try { 
				Class[] createParms = {MessageCancelledListener.class};
				removeListenerMethod =  getBeanClass().getMethod("removeMessageCancelledListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				removeListenerMethod =  findMethod(getBeanClass(),"removeMessageCancelledListener", 1);
			}

			messageCancelledEventSetDescriptor = new EventSetDescriptor("messageCancelled", MessageCancelledListener.class, mds, addListenerMethod, removeListenerMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			String[] eventNames = {"messageCancelled"};
			messageCancelledEventSetDescriptor = new EventSetDescriptor(getBeanClass(), "messageCancelled", MessageCancelledListener.class, eventNames, "addMessageCancelledListener", "removeMessageCancelledListener");
		}
	}
	catch (Throwable exception) {
		handleException(exception);
	}
	return messageCancelledEventSetDescriptor;
}

public MethodDescriptor messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodEventDescriptor() {
	MethodDescriptor messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodDescriptor = null;
	try {
		Method method = null;
		try { 
			Class[] createParms = {MessageCancelledEvent.class};
			method =  MessageCancelledListener.class.getMethod("messageCancelled", createParms);
		}
		catch(Throwable t) { 
			handleException(t);
			method =  findMethod(MessageCancelledListener.class, "messageCancelled", 1);
		}

		try {
			ParameterDescriptor parmDescs[] = new ParameterDescriptor[1];
			parmDescs[0] = new ParameterDescriptor();
			parmDescs[0].setName("arg1");
			parmDescs[0].setDisplayName("event");

			messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodDescriptor = new MethodDescriptor(method, parmDescs);
		}
		catch(Throwable exception) {
			handleException(exception);

			messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodDescriptor = new MethodDescriptor(method);
		}
	}
	catch (Throwable exception) {
		handleException(exception);
	}
	return messageCancelledmessageCancelled_comibmdseservicescommsMessageCancelledEventMethodDescriptor;
}

public EventSetDescriptor messageEventSetDescriptor() {
	EventSetDescriptor messageEventSetDescriptor = null;
	try {
		try {
			MethodDescriptor[] mds = {messagemessage_comibmdseservicescommsMessageEventMethodEventDescriptor()};

			Method addListenerMethod = null;
			try { 
				Class[] createParms = {MessageListener.class};
				addListenerMethod =  getBeanClass().getMethod("addMessageListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				addListenerMethod =  findMethod(getBeanClass(),"addMessageListener", 1);
			}

			Method removeListenerMethod = null;
			try { 
				Class[] createParms = {MessageListener.class};
				removeListenerMethod =  getBeanClass().getMethod("removeMessageListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				removeListenerMethod =  findMethod(getBeanClass(),"removeMessageListener", 1);
			}

			messageEventSetDescriptor = new EventSetDescriptor("message", MessageListener.class, mds, addListenerMethod, removeListenerMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			String[] eventNames = {"message"};
			messageEventSetDescriptor = new EventSetDescriptor(getBeanClass(), "message", MessageListener.class, eventNames, "addMessageListener", "removeMessageListener");
		}
	}
	catch (Throwable exception) {
		handleException(exception);
	}
	return messageEventSetDescriptor;
}

public MethodDescriptor messagemessage_comibmdseservicescommsMessageEventMethodEventDescriptor() {
	MethodDescriptor messagemessage_comibmdseservicescommsMessageEventMethodDescriptor = null;
	try {
		Method method = null;
		try { 
			Class[] createParms = {MessageEvent.class};
			method =  MessageListener.class.getMethod("message", createParms);
		}
		catch(Throwable t) { 
			handleException(t);
			method =  findMethod(MessageListener.class, "message", 1);
		}

		try {
			ParameterDescriptor parmDescs[] = new ParameterDescriptor[1];
			parmDescs[0] = new ParameterDescriptor();
			parmDescs[0].setName("arg1");
			parmDescs[0].setDisplayName("event");

			messagemessage_comibmdseservicescommsMessageEventMethodDescriptor = new MethodDescriptor(method, parmDescs);
		}
		catch(Throwable exception) {
			handleException(exception);

			messagemessage_comibmdseservicescommsMessageEventMethodDescriptor = new MethodDescriptor(method);
		}
	}
	catch (Throwable exception) {
		handleException(exception);
	}
	return messagemessage_comibmdseservicescommsMessageEventMethodDescriptor;
}

public MethodDescriptor messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor() {
	MethodDescriptor messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor = null;
	try {
		Method method = null;
		try { 
			Class[] createParms = {Context.class, FormatElement.class};
			method =  getBeanClass().getMethod("messageReceived", createParms);
		}
		catch(Throwable t) { 
			handleException(t);
			method =  findMethod(getBeanClass(),"messageReceived", 2);
		}

		try {
			ParameterDescriptor parmDescs[] = new ParameterDescriptor[2];
			parmDescs[0] = new ParameterDescriptor();
			parmDescs[0].setName("arg1");
			parmDescs[0].setDisplayName("aContext");
			parmDescs[1] = new ParameterDescriptor();
			parmDescs[1].setName("arg2");
			parmDescs[1].setDisplayName("aFormat");

			messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor = new MethodDescriptor(method, parmDescs);
		}
		catch(Throwable exception) {
			handleException(exception);

			messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor = new MethodDescriptor(method);
		}
	}
	catch (Throwable exception) {
		handleException(exception);
	}
	return messageReceived_comibmdsebaseContext_comibmdsebaseFormatElementMethodDescriptor;
}

public MethodDescriptor messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor() {
	MethodDescriptor messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor = null;
	try {
		Method method = null;
		try { 
			Class[] createParms = {Context.class, String.class};
			method =  getBeanClass().getMethod("messageReceived", createParms);
		}
		catch(Throwable t) { 
			handleException(t);
			method =  findMethod(getBeanClass(),"messageReceived", 2);
		}

		try {
			ParameterDescriptor parmDescs[] = new ParameterDescriptor[2];
			parmDescs[0] = new ParameterDescriptor();
			parmDescs[0].setName("arg1");
			parmDescs[0].setDisplayName("aContext");
			parmDescs[1] = new ParameterDescriptor();
			parmDescs[1].setName("arg2");
			parmDescs[1].setDisplayName("aFormatName");

			messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor = new MethodDescriptor(method, parmDescs);
		}
		catch(Throwable exception) {
			handleException(exception);

			messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor = new MethodDescriptor(method);
		}
	}
	catch (Throwable exception) {
		handleException(exception);
	}
	return messageReceived_comibmdsebaseContext_javalangStringMethodDescriptor;
}

public PropertyDescriptor messageToLuPropertyDescriptor()
{
	PropertyDescriptor messageToLuPropertyDescriptor = null;
	try {
		try {
			Method getMessageToLuMethod = null;
			try { 
				Class[] createParms = {};
				getMessageToLuMethod =  getBeanClass().getMethod("getMessageToLu", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				getMessageToLuMethod =  findMethod(getBeanClass(),"getMessageToLu", 0);
			}

			Method setMessageToLuMethod = null;
			try { 
				Class[] createParms = {Boolean.TYPE};
				setMessageToLuMethod =  getBeanClass().getMethod("setMessageToLu", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				setMessageToLuMethod =  findMethod(getBeanClass(),"setMessageToLu", 1);
			}

			messageToLuPropertyDescriptor = new PropertyDescriptor("messageToLu", getMessageToLuMethod, setMessageToLuMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			messageToLuPropertyDescriptor = new PropertyDescriptor("messageToLu", getBeanClass());
		}
		messageToLuPropertyDescriptor.setBound(true);
	}
	catch(Throwable exception) {
		handleException(exception);
	}
	return messageToLuPropertyDescriptor;
}

public EventSetDescriptor negativeResponseEventSetDescriptor() {
	EventSetDescriptor negativeResponseEventSetDescriptor = null;
	try {
		try {
			MethodDescriptor[] mds = {negativeResponsenegativeResponse_comibmdseservicescommsNegativeResponseEventMethodEventDescriptor()};

			Method addListenerMethod = null;
			try { 
				Class[] createParms = {NegativeResponseListener.class};
				addListenerMethod =  getBeanClass().getMethod("addNegativeResponseListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				addListenerMethod =  findMethod(getBeanClass(),"addNegativeResponseListener", 1);
			}

			Method removeListenerMethod = null;
			try { 
				Class[] createParms = {NegativeResponseListener.class};
				removeListenerMethod =  getBeanClass().getMethod("removeNegativeResponseListener", createParms);
			}
			catch(Throwable t) { 
				handleException(t);
				removeListenerMethod =  findMethod(getBeanClass(),"removeNegativeResponseListener", 1);
			}

			negativeResponseEventSetDescriptor = new EventSetDescriptor("negativeResponse", NegativeResponseListener.class, mds, addListenerMethod, removeListenerMethod);
		}
		catch(Throwable exception) {
			handleException(exception);
			String[] eventNames = {"negativeResponse"};
			negativeResponseEventSetDescriptor = new EventSetDescriptor(getBeanClass(), "negativeResponse", NegativeResponseListener.class, eventNames, "addNegativeResponseListener", "removeNegativeResponseListener");
		}
	}
	catch (Throwable exception) {
		handleException(exception);
	}
	return negativeResponseEventSetDescriptor;
}

}
