<%@ page import="org.apache.struts.Globals,org.apache.struts.action.*,com.adventnet.nms.util.NmsUtil" %>
<% for (java.util.Iterator i = ((ActionMessages)request.getAttribute(Globals.MESSAGE_KEY)).get(); i.hasNext();) { %>
<p><%= NmsUtil.GetString(((ActionMessage)i.next()).getKey()) %>
<% } %>
<a href="${pageContext.request.contextPath}${actionURL}" target="${target}">${msgForUrl}</a>
