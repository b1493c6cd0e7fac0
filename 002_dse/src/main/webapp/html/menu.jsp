<%@ page contentType="text/html; charset=UTF-8" import="com.ibm.dse.samples.html.*,com.ibm.dse.gui.jsputil.*" %>
<jsp:useBean id="utb" class="com.ibm.dse.cs.html.DSEJspContextServices" scope="request"/>
<% utb.initialize(request); String base = request.getContextPath() + utb.getBaseWebPath(); %>
<%-- The customer signed in (the session's customer) and his accounts. --%>
<html>
<head><title>Customer</title></head>
<body>
<% Customer customer = (Customer) utb.getSessionValue("customer");
   StringBuffer rows = new StringBuffer(new TR().wrap(new TD().wrap("Account") + new TD().wrap("Number") + new TD("{align=right}").wrap("Amount")));
   Account[] accounts = customer.getAccounts();
   for (int i = 0; i < accounts.length; i++)
     rows.append(new TR().wrap(new TD().wrap(accounts[i].getName()) + new TD().wrap(String.valueOf(accounts[i].getNumber()))
       + new TD("{align=right}").wrap(java.text.MessageFormat.format("{0,number,0.00}", new Object[] {new Double(accounts[i].getAmount())})))); %>
<h2 id="customer"><%= customer.getFullName() %></h2>
<p><%= customer.getAddr1() %><br/><%= customer.getCity() %> <%= customer.getState() %> <%= customer.getZip() %></p>
<%= new TABLE("{border=1}").wrap(rows.toString()) %>
<p><a href="<%= base %>apply.jsp?<%= utb.getSessionIdParameter() %>" target="main">Apply for a credit card</a></p>
</body>
</html>
