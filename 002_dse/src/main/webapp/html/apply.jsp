<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/dse" prefix="dse" %>
<%-- The start of the credit card application (creditCardsProc): an applicant with an account gives its number.
     Its cross validation (CreditCardApplXVal) brings this page back with its messages. --%>
<html>
<head><title>Credit card application</title></head>
<body>
<h1>Credit card application</h1>
<dse:validationErrors renderMode="list"/>
<dse:form name="apply" opName="creditCardsProc" parentCtxName="htmlSessionCtx" errorPage="apply.jsp">
<p><dse:radioButton dataName="userType" value="existing"/> I have an account with the bank:
   <dse:textField dataName="accountNumber" size="12"/></p>
<p><dse:radioButton dataName="userType" value="new"/> I have no account with the bank</p>
<input type="submit" value="Apply"/>
</dse:form>
</body>
</html>
