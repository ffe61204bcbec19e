<%-- Stand-in for the NMS sign-in: takes the user name as given --%>
<% session.setAttribute("userName", request.getParameter("userName")); %>
Signed in as ${userName}.
