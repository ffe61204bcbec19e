/*
 * Shared singleton that hands out view fetchers and builds per-object action menus.
 * createMenuModels reads /WEB-INF/menus.properties from the web context, looks up each object's
 * type there, and maps the object's name to the comma-split menu entries.
 */
package com.adventnet.nms.webclient.topo.util;

import com.adventnet.nms.webclient.topo.list.TopoCustomViewFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.servlet.ServletContext;

public class TopoWebClientUtility {
	private static TopoWebClientUtility instance = new TopoWebClientUtility();

	public static TopoWebClientUtility getInstance() {
		return instance;
	}

	public TopoCustomViewFetcher getCVFetcher() {
		// Each call returns a new fetcher; the fetcher keeps no fields.
		return new TopoCustomViewFetcher();
	}

	public Hashtable createMenuModels(String userName, Vector objects, ServletContext context) throws IOException {
		Hashtable menus = new Hashtable();
		// A null list returns an empty table without opening the menu file.
		if(objects == null) return menus;
		Properties items = new Properties();
		InputStream in = context.getResourceAsStream("/WEB-INF/menus.properties");
		items.load(in);
		in.close();
		for(Object object : objects) {
			String menu = items.getProperty(((Properties)object).getProperty("type"));
			// Objects whose type has no menu entry are left out of the table.
			if(menu != null) menus.put(((Properties)object).get("name"), menu.split(","));
		}
		return menus;
	}
}
