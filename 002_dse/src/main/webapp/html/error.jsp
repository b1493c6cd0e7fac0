<%@ page contentType="text/html; charset=UTF-8" %>
<%-- The error page of the HTML channel (HTMLClient.errorPage): the exception the request ended with. --%>
<html>
<head><title>Error</title></head>
<body>
<h1>The request could not be processed</h1>
<p id="exception"><%= String.valueOf(request.getAttribute("dse_exception")).replace("&", "&amp;").replace("<", "&lt;") %></p>
</body>
</html>
