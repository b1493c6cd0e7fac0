<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib uri="/dse" prefix="dse" %>
<%-- The page of the state selectCards of creditCardsProc: the cards the bank offers; the applicant picks one. --%>
<html>
<head><title>Select a card</title></head>
<body>
<h1>Select a card</h1>
<p>Customer rating: <span id="rating"><dse:label dataName="customerRating"/></span></p>
<dse:form name="selectCards" errorPage="selectCards.jsp">
<dse:selectTable dataNameForList="cards" dataName="selectedCard" dataNameForValue="cardName"
  showHeaders="yes" headers="{Card,Annual fee,Rate (%)}" colAligns="{left,right,right}" custom='border="1"'/>
<dse:inputButton value="Select" event="select"/>
</dse:form>
</body>
</html>
