<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/dse" prefix="dse" %>
<%-- The page of the state confirmation of creditCardsProc: the card chosen, among the cards offered. --%>
<html>
<head><title>Application received</title></head>
<body>
<h1>Application received</h1>
<p>Card: <span id="card"><dse:label dataName="selectedCard"/></span></p>
<dse:table dataNameForList="cards" showHeaders="yes" headers="{Card,Annual fee,Rate (%)}" colAligns="{left,right,right}" custom='border="1"'/>
<dse:form name="confirmation" errorPage="confirmation.jsp">
<dse:inputButton value="Choose another card" event="change"/>
</dse:form>
</body>
</html>
