<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<h2>Columns</h2><c:forEach var="c" items="${viewList}">${c.displayName}<br></c:forEach>
<h2>Other properties</h2><c:forEach var="p" items="${defaultList}">${p.value}<br></c:forEach>
