/*
 * Selects the topology objects that match a custom view and builds the view's column headers.
 * Objects come from topodb.properties, with one entry per object name whose value is a
 * semicolon-packed property list; each entry becomes a Properties with its key stored under name.
 * A view's columns entry gives the headers, and its other settings act as filters that an object
 * must match exactly.
 */
package com.adventnet.nms.webclient.topo.list;

import com.adventnet.nms.fe.common.CustomViewException;
import com.adventnet.nms.fe.common.ModuleNotInitializedException;
import com.adventnet.nms.fe.common.TableColumn;
import com.adventnet.nms.webclient.topo.cv.TopoCustomViewUtility;

import java.io.IOException;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

public class TopoCustomViewFetcher {

	public Vector fetchTopoCustomView(Properties extraInfo, HttpServletRequest request) throws CustomViewException, ModuleNotInitializedException {
		String userName = (String)request.getSession().getAttribute("userName");
		String viewId = (String)request.getAttribute("viewId");
		// viewLength must be a decimal string; a missing or non-numeric value throws
		// NumberFormatException before the view is looked up.
		int viewLength = Integer.parseInt((String)request.getAttribute("viewLength"));
		Properties view = TopoCustomViewUtility.getInstance().getCustomViewProperties(userName, viewId);
		request.setAttribute("headerList", getHeaderList(view));
		// Headers are built before name and columns are stripped, so only filter settings remain,
		// and the view's own name need not equal an object's name.
		view.remove("name");
		view.remove("columns");
		Vector objects = new Vector();
		for(Object object : readObjects()) {
			// An object matches when it holds every remaining view entry with an equal value, e.g.
			// the filter type=Node keeps only objects whose type is Node; the list stops growing
			// at viewLength matches, though every object is still checked.
			if(objects.size() < viewLength && ((Properties)object).entrySet().containsAll(view.entrySet())) objects.add(object);
		}
		request.setAttribute("viewData", objects);
		return objects;
	}

	public TableColumn[] getHeaderList(String viewId, String userName) {
		try {
			return getHeaderList(TopoCustomViewUtility.getInstance().getCustomViewProperties(userName, viewId));
		} catch (CustomViewException cve) {
			// An unknown view id yields null instead of an exception.
			return null;
		}
	}

	private TableColumn[] getHeaderList(Properties view) {
		// Names are split on commas without trimming, so any spaces stay in the column names.
		String[] names = view.getProperty("columns").split(",");
		TableColumn[] columns = new TableColumn[names.length];
		for(int i = 0; i < names.length; i++) columns[i] = new TableColumn(names[i]);
		return columns;
	}

	public Properties getAllPropertyKeys() throws ModuleNotInitializedException {
		Properties keys = new Properties();
		for(Object object : readObjects()) {
			// Each key maps to itself, collecting every property name used by any object,
			// including name.
			for(Object key : ((Properties)object).keySet()) keys.put(key, key);
		}
		return keys;
	}

	private Vector readObjects() throws ModuleNotInitializedException {
		try {
			Properties entries = TopoCustomViewUtility.read("topodb.properties");
			Vector objects = new Vector();
			for(Object name : entries.keySet()) {
				Properties object = TopoCustomViewUtility.parse(entries.getProperty((String)name), new Properties());
				// name is set after parsing, so it overrides any name setting inside the packed
				// value.
				object.put("name", name);
				objects.add(object);
			}
			return objects;
		} catch (IOException ioe) {
			throw new ModuleNotInitializedException(ioe.getMessage());
		}
	}
}
