/*
 * Loads custom view definitions from classpath property files through a shared singleton. Each
 * view is one entry in customviews.properties, and its value packs several key=value settings
 * separated by semicolons.
 */
package com.adventnet.nms.webclient.topo.cv;

import com.adventnet.nms.fe.common.CustomViewException;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Properties;

public class TopoCustomViewUtility {
	private static TopoCustomViewUtility instance = new TopoCustomViewUtility();

	public static TopoCustomViewUtility getInstance() {
		return instance;
	}

	public CustomViewProperties getCustomViewProperties(String userName, String viewId) throws CustomViewException {
		try {
			String view = read("customviews.properties").getProperty(viewId);
			if(view != null) return (CustomViewProperties)parse(view, new CustomViewProperties());
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		// Reached both when the id is absent and when the file cannot be read, so callers get one
		// exception type for either case.
		throw new CustomViewException("No Custom view found with the id " + viewId);
	}

	public static Properties read(String file) throws IOException {
		InputStream in = TopoCustomViewUtility.class.getResourceAsStream("/" + file);
		if(in == null) throw new IOException(file);
		Properties entries = new Properties();
		entries.load(in);
		in.close();
		return entries;
	}

	public static Properties parse(String entry, Properties into) throws IOException {
		// Semicolons become line breaks so that Properties.load reads each setting, e.g.
		// type=Node;managed=true yields two entries.
		into.load(new StringReader(entry.replace(';', '\n')));
		return into;
	}
}
