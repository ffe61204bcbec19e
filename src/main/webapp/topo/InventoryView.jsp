<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<h1>${displayName}</h1>
<form action="${action}"><input type="hidden" name="viewId" value="${viewId}">
<select name="viewLength" onchange="submit()"><c:forEach var="l" items="${PAGE_LENGTHS}"><option ${l == viewLength ? 'selected' : ''}>${l}</option></c:forEach></select></form>
<table><tr><c:forEach var="h" items="${headerList}"><th>${h.displayName}</c:forEach><th>Menu
<c:forEach var="o" items="${viewData}"><tr><c:forEach var="h" items="${headerList}"><td>${o[h.columnName]}</c:forEach>
<td><c:forEach var="m" items="${menulist[o.name]}">${m}; </c:forEach></c:forEach>
</table>
<p>Operations: <c:forEach var="p" items="${privileges}">${p.key}; </c:forEach>
<p><a href="${CUSTOMIZE_COLUMNS_ACTION}?viewId=${viewId}">Customize columns</a>
