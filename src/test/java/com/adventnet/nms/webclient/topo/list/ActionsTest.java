/*
 * Runs the Struts topology actions end to end, using one shared ActionServlet configured from
 * src/main/webapp and driven by mock requests. get sends a GET to /topo/<action>.do with the user
 * stored in the session, records the forwarded page and returns the request so tests can inspect
 * the attributes the action set. message asserts that the forward went to the message page and
 * returns the first action message key.
 */
package com.adventnet.nms.webclient.topo.list;

import static org.junit.Assert.*;

import com.adventnet.nms.fe.common.TableColumn;

import java.util.*;

import org.apache.struts.action.*;
import org.junit.Test;
import org.springframework.core.io.FileSystemResourceLoader;
import org.springframework.mock.web.*;

public class ActionsTest {
	static ActionServlet servlet = new ActionServlet();
	String page;

	MockHttpServletRequest get(String action, String userName, String... parameters) throws Exception {
		// The servlet is static and initialized only on the first call, so later calls and tests
		// reuse its configuration.
		if(servlet.getServletConfig() == null) servlet.init(new MockServletConfig(new MockServletContext("src/main/webapp", new FileSystemResourceLoader())));
		MockHttpServletRequest request = new MockHttpServletRequest(servlet.getServletContext(), "GET", "/topo/" + action + ".do");
		request.setServletPath(request.getRequestURI());
		request.getSession().setAttribute("userName", userName);
		// Parameters are read as alternating name and value pairs.
		for(int i = 0; i < parameters.length; i += 2) request.addParameter(parameters[i], parameters[i + 1]);
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		page = response.getForwardedUrl();
		return request;
	}

	String message(MockHttpServletRequest request) {
		assertEquals("/messagePage.jsp", page);
		return ((ActionMessage)((ActionMessages)request.getAttribute("org.apache.struts.action.ACTION_MESSAGE")).get().next()).getKey();
	}

	@Test
	public void listsTheViewsObjectsWithMenusAndOperations() throws Exception {
		MockHttpServletRequest request = get("NetworkInventory", "operator", "viewId", "Nodes", "viewLength", "2");
		assertEquals("/topo/InventoryView.jsp", page);
		Vector objects = (Vector)request.getAttribute("viewData");
		// viewLength 2 caps the result at two objects.
		assertEquals(2, objects.size());
		for(Object object : objects) {
			assertEquals("Node", ((Properties)object).get("type"));
			assertEquals("Trace Route", ((String[])((Map)request.getAttribute("menulist")).get(((Properties)object).get("name")))[1]);
		}
		assertEquals("{Manage And Unmanage Objects=true}", request.getAttribute("privileges").toString());
		// A guest is expected to get an empty privilege map.
		assertEquals("{}", get("NetworkInventory", "guest", "viewId", "Nodes").getAttribute("privileges").toString());
		// A non-numeric viewLength must surface as an exception from the servlet.
		assertThrows(Exception.class, () -> get("NetworkInventory", "root", "viewId", "Nodes", "viewLength", "x"));
	}

	@Test
	public void emptyOrUnknownViewShowsTheMessagePage() throws Exception {
		MockHttpServletRequest request = get("NetworkInventory", "root", "viewId", "Printers");
		// An existing view with no matching objects leads to the nodata message.
		assertEquals("webclient.topo.inventoryview.nodata", message(request));
		assertTrue(request.getAttribute("actionURL").toString().endsWith("actionToPerform=modify"));
		request = get("NetworkInventory", "root", "viewId", "Nowhere", "displayName", "Nowhere");
		// For an unknown view id, the message is expected to use the displayName parameter.
		assertEquals("No custom view named Nowhere.", message(request));
		assertEquals("_top", request.getAttribute("target"));
	}

	@Test
	public void customizerSplitsTheViewsColumnsFromTheOtherProperties() throws Exception {
		MockHttpServletRequest request = get("TopoColumnCustomizer", "root", "viewId", "Nodes");
		assertEquals("/topo/ShowColumns.jsp", page);
		TableColumn[] columns = (TableColumn[])request.getAttribute("viewList");
		assertEquals("Status", columns[1].getDisplayName());
		assertEquals("managed", columns[2].getDisplayName());
		// The view's column names go to viewList, while its other settings appear in defaultList.
		assertEquals("{type=Type}", request.getAttribute("defaultList").toString());
		// Without a viewId, defaultList is expected to hold only the managed key.
		assertEquals("{managed=managed}", get("TopoColumnCustomizer", "root").getAttribute("defaultList").toString());
	}
}
