/*
 * Builds the two lists shown by the column chooser of a topology view: the columns the view
 * currently shows and the remaining properties that can be added. The execute method reads the
 * view's header columns and all property keys from a new custom view fetcher. It removes shown
 * columns from the property list and gives both lists localized display names. It then forwards to
 * "ShowColumns" with "ModifyTopoCV.do" as the submit action.
 */
package com.adventnet.nms.webclient.topo.list;

import com.adventnet.nms.fe.common.ModuleNotInitializedException;
import com.adventnet.nms.fe.common.TableColumn;
import com.adventnet.nms.util.NmsUtil;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class TopoColumnCustomizer extends Action{
	
	public ActionForward execute(ActionMapping mapping , ActionForm form , HttpServletRequest request, HttpServletResponse response) throws ServletException , IOException, ModuleNotInitializedException {
		
		TopoCustomViewFetcher topoCV = new TopoCustomViewFetcher();
		String userName = (String) request.getSession().getAttribute("userName");
		// A missing session user falls back to "root", and a missing view id to "Network
		// Database".
		if(userName == null) 
			userName = "root";
		String viewId = request.getParameter("viewId");
		if (viewId == null) viewId = "Network Database";
		TableColumn[] columns = topoCV.getHeaderList(viewId,userName);
		int headCount = 0;
		if(columns != null)
			headCount = 	columns.length;
		Properties defaultList = topoCV.getAllPropertyKeys();
		// propertyNames enumerates a copy of the keys, so removing and setting entries inside the
		// loop does not disturb the iteration.
		Enumeration keys = defaultList.propertyNames();
		while(keys.hasMoreElements()) {
			String key = (String)keys.nextElement();			
			String value = defaultList.getProperty(key);
		    int i = 0;
		    // Columns already in the view are dropped from the default list
		    for(i = 0; i < headCount; i++){
		    	// The entry is removed using the value as its key, and the search stops at the
		    	// first matching column whose removal found an entry.
		    	if(columns[i].getColumnName().equals(value) && defaultList.remove(value)!=null){
		    		break;
		    	}
		    }
		    // Only entries still present get a display name; for example, a value "status" is
		    // looked up as "webclient.topo.status", and the result replaces that entry's value.
		    if(defaultList.containsKey(value)){
		    	String strDisplayName = "webclient.topo." + value;
			    String gstr= NmsUtil.GetString(strDisplayName);
			    // Fall back to the plain key when there is no topo-specific string
			    if(strDisplayName.equals(gstr)){gstr= NmsUtil.GetString(value);}
			    defaultList.setProperty(value,gstr);
		    }
		    
		}
		
		for(int i=0;i<headCount;i++)
		{
		    // Shown columns get display names by the same two-step lookup as the default list.
		    String columnName =columns[i].getColumnName();
		    String strDisplayName = "webclient.topo." + columnName;
		    String gstr= NmsUtil.GetString(strDisplayName);
		    if(strDisplayName.equals(gstr)){gstr= NmsUtil.GetString(columnName);}
		    columns[i].setDisplayName(gstr);
		}
		request.setAttribute("action" , "ModifyTopoCV.do");
		request.setAttribute("defaultList", defaultList);
		request.setAttribute("viewList", columns);
		return mapping.findForward("ShowColumns");
		
		
		
		
	}

}
