<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/dse" prefix="dse" %>
<%-- The page of the state requestDataState of financialInfoProc: the applicant's financial information.
     Its cross validation (FinancialInfoXVal) brings this page back with its messages. --%>
<html>
<head><title>Financial information</title></head>
<body>
<h1>Financial information</h1>
<dse:validationErrors renderMode="list"/>
<dse:form name="financialInfo" errorPage="financialInfo.jsp">
<table>
<tr><td>First name</td><td><dse:textField dataName="firstName" size="20"/></td></tr>
<tr><td>Middle name</td><td><dse:textField dataName="middleName" size="20"/></td></tr>
<tr><td>Last name</td><td><dse:textField dataName="lastName" size="20"/></td></tr>
<tr><td>Annual income</td><td><dse:textField dataName="income" size="10"/></td></tr>
<tr><td>Social security number</td><td><dse:textField dataName="ssn1" size="3" maxLength="3"/>
  - <dse:textField dataName="ssn2" size="2" maxLength="2"/> - <dse:textField dataName="ssn3" size="4" maxLength="4"/></td></tr>
</table>
<dse:inputButton value="Continue" event="requestDataState.OK"/>
</dse:form>
</body>
</html>
