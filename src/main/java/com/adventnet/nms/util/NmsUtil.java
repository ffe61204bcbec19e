/*
 * Looks up text in the NmsResources bundle, which is loaded once at class initialization, and
 * returns the key itself when the bundle lacks it.
 */
package com.adventnet.nms.util;

import java.util.ResourceBundle;

public class NmsUtil {
	private static ResourceBundle strings = ResourceBundle.getBundle("NmsResources");

	public static String GetString(String key) {
		return strings.containsKey(key) ? strings.getString(key) : key;
	}
}
