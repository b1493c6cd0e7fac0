<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/dse" prefix="dse" %>
<%-- The home page of the HTML sample: the sign-in form runs signInOp. A user id the cross validation refuses
     brings this page back with its messages; a wrong password with the error code of the operation. --%>
<html>
<head><title>Sign in</title></head>
<body>
<h1>Sign in</h1>
<dse:validationErrors renderMode="list"/>
<p id="errorCode"><dse:label dataName="errorCode"/></p>
<dse:form name="signin" opName="signInOp" parentCtxName="htmlSessionCtx" errorPage="signin.jsp">
<table>
<tr><td>User id</td><td><dse:textField dataName="userId" size="10"/></td></tr>
<tr><td>Password</td><td><dse:textField dataName="pw" isPassword="yes" size="10"/></td></tr>
</table>
<input type="submit" value="Sign in"/>
</dse:form>
</body>
</html>
