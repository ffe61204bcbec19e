/*
 * Prepares the request for the network inventory list of one topology custom view. The Struts
 * execute method works out page length, view id and display name from request parameters, request
 * attributes and the user's saved view. It then fetches the view's objects through the shared
 * custom view fetcher. If nothing comes back or the view cannot be found, it forwards to the
 * message page; otherwise it stores privileges and menu models and forwards to "InventoryView".
 * All results reach the page as request attributes.
 */
package com.adventnet.nms.webclient.topo.list;

import com.adventnet.nms.fe.common.CustomViewException;
import com.adventnet.nms.util.GenericUtility;
import com.adventnet.nms.util.NmsUtil;
import com.adventnet.nms.webclient.common.WebClientUtil;
import com.adventnet.nms.webclient.topo.cv.TopoCustomViewUtility;
import com.adventnet.nms.webclient.topo.util.TopoWebClientUtility;

import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

public class InventoryViewAction extends Action
{
    public ActionForward execute(ActionMapping mapping,
                          ActionForm form,
                          HttpServletRequest request,
                          HttpServletResponse response) throws Exception
    {
      String userName = (String)request.getSession().getAttribute("userName");
      Properties extraInfo = null;
      String displayName = "";
      String viewId = "";
      String viewLength = request.getParameter("viewLength");

      // Page length options offered for the list view
      Vector pageLengths = WebClientUtil.getModuleIncrements (userName,"NetworkDatabase" );

      // Without a viewLength parameter the first offered increment is used, so the module
      // increments must hold at least one entry.
      if (viewLength == null) {
         viewLength = (String)pageLengths.elementAt(0);
      }
      request.setAttribute("PAGE_LENGTHS", pageLengths);
      request.setAttribute("viewLength", viewLength);

      String strViewId = request.getParameter("viewId");
      String viewRelatedObj = (String)request.getAttribute("viewId");
      if (strViewId != null) {viewId = strViewId;}

      // A viewId request attribute, set earlier in the same request, overrides the parameter; with
      // neither, viewId stays the empty string.
      if (viewRelatedObj != null) {viewId = viewRelatedObj;}
      request.setAttribute("viewId",viewId);
      Vector topoCustomViewProperties = null;
      displayName =request.getParameter("displayName");
      // With no displayName parameter, the name is read from the user's saved custom view
      // properties for viewId.
      if(displayName == null)
      {
          displayName = TopoCustomViewUtility.getInstance().getCustomViewProperties(userName,viewId).getViewName();
      }
      request.setAttribute("displayName", NmsUtil.GetString(displayName));
      // The raw name is URL-encoded for links built by the page, while the displayName attribute
      // holds the localized string.
      request.setAttribute("encodedDisplayName",URLEncoder.encode(displayName));
      try{
      TopoCustomViewFetcher tcvFetcher = TopoWebClientUtility.getInstance().getCVFetcher();
		// Fetch the objects of the required CV; an empty result leads to the message page.
      topoCustomViewProperties = tcvFetcher.fetchTopoCustomView(extraInfo,request);
      ActionMessages errorMessages = new ActionMessages();
  		if(topoCustomViewProperties == null || topoCustomViewProperties.isEmpty())
  		{
    		errorMessages.add("message", new ActionMessage("webclient.topo.inventoryview.nodata"));
  			request.setAttribute("org.apache.struts.action.ACTION_MESSAGE", errorMessages);
  			// The link reopens the custom view editor in modify mode for this view, so the user
  			// can change criteria that matched no objects.
  			request.setAttribute("actionURL","/topo/topoCVAction.do?ComplexSearchView=Topology&viewId="+URLEncoder.encode(viewId)+"&searchAction=topoCVAction.do&displayName="+URLEncoder.encode(displayName)+"&actionToPerform=modify");
  			request.setAttribute("msgForUrl",NmsUtil.GetString("webclient.common.messagepage.modifycv"));
  			return new ActionForward("messagePage");
  		}
      }catch(CustomViewException cve){
          // These attributes are set again, and displayName now carries the raw name, replacing
          // the localized one stored above.
          request.setAttribute("viewId",viewId);
          request.setAttribute("displayName",displayName);
          request.setAttribute("encodedDisplayName",URLEncoder.encode(displayName));
          ActionMessages message = new ActionMessages();
          String messageName=cve.getMessage();
          // Only the view-not-found case gets a localized text with the display name filled in and
          // a link back to the full inventory, opened in the top frame; any other failure uses the
          // exception message itself as the message key.
          if(messageName.indexOf("No Custom view found with the id")!=-1)
          {
              messageName = MessageFormat.format(NmsUtil.GetString("webclient.common.customview.nocustomview"),new String[]{displayName});
              request.setAttribute("actionURL","/mainLayout.do?action=/topo/NetworkInventory.do&selectedNode=Network Database"); 
              request.setAttribute("target","_top");
              request.setAttribute("msgForUrl",NmsUtil.GetString("webclient.topo.inventorylist.noview.message"));
          }
          message.add("message", new ActionMessage(messageName));
          request.setAttribute("org.apache.struts.action.ACTION_MESSAGE",message);
          return new ActionForward("messagePage");
         
      }catch(Exception ex){
    	  // Other failures are printed and rethrown, leaving them to the container.
    	  ex.printStackTrace();
    	  throw ex;
      }

      // Each privilege the user holds is stored as "true", while denied ones are left out, so the
      // page has to test for presence.
      Hashtable privileges=new Hashtable();
      if(GenericUtility.isAuthorized(userName,"Modify Object",false)) privileges.put("Modify Object","true");
      if(GenericUtility.isAuthorized(userName,"Start And Stop Discovery",false)) privileges.put("Start And Stop Discovery","true");
      if(GenericUtility.isAuthorized(userName,"Manage And Unmanage Objects",false)) privileges.put("Manage And Unmanage Objects","true");
      if(GenericUtility.isAuthorized(userName,"Delete Object",false)) privileges.put("Delete Object","true");

      request.setAttribute("privileges",privileges);
      ServletContext context = request.getSession().getServletContext();
      // Menu models are built from the fetched view properties, which are non-empty at this point.
      request.setAttribute("menulist",TopoWebClientUtility.getInstance().createMenuModels(userName,topoCustomViewProperties,context));      
      request.setAttribute("action","NetworkInventory.do");
      request.setAttribute("CUSTOMIZE_COLUMNS_ACTION","TopoColumnCustomizer.do");
      return mapping.findForward("InventoryView");

    }
}
