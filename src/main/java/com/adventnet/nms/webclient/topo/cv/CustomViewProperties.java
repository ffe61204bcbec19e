/*
 * Properties holding one custom view's settings, with the name entry exposed as the view name.
 */
package com.adventnet.nms.webclient.topo.cv;

import java.util.Properties;

public class CustomViewProperties extends Properties {
	public String getViewName() {
		return getProperty("name");
	}
}
