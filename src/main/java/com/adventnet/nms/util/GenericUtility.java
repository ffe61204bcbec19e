/*
 * Checks a user's permission by looking the user up in users.properties, whose values are
 * comma-separated lists of permitted operations.
 */
package com.adventnet.nms.util;

import com.adventnet.nms.webclient.topo.cv.TopoCustomViewUtility;

import java.io.IOException;
import java.util.Arrays;

public class GenericUtility {
	public static boolean isAuthorized(String userName, String operation, boolean audit) {
		try {
			return Arrays.asList(TopoCustomViewUtility.read("users.properties").getProperty(String.valueOf(userName), "").split(",")).contains(operation);
		} catch (IOException ioe) {
			// A missing or unreadable users.properties denies every operation.
			return false;
		}
	}
}
