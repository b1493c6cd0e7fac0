<%@ page contentType="text/html; charset=UTF-8" %>
<jsp:useBean id="utb" class="com.ibm.dse.cs.html.DSEJspContextServices" scope="request"/>
<% utb.initialize(request); String base = request.getContextPath() + utb.getBaseWebPath(); %>
<%-- The page signInOp replies with: the customer's menu and, beside it, the credit card application. --%>
<html>
<head><title>Branch</title></head>
<frameset cols="30%,70%">
<frame name="menu" src="<%= base %>menu.jsp?<%= utb.getSessionIdParameter() %>"/>
<frame name="main" src="<%= base %>apply.jsp?<%= utb.getSessionIdParameter() %>"/>
</frameset>
</html>
