/*
 * Returns a module's comma-separated increments, read from the resource entry named after the
 * module plus .increments, as a Vector.
 */
package com.adventnet.nms.webclient.common;

import com.adventnet.nms.util.NmsUtil;

import java.util.Arrays;
import java.util.Vector;

public class WebClientUtil {
	public static Vector getModuleIncrements(String userName, String module) {
		return new Vector(Arrays.asList(NmsUtil.GetString(module + ".increments").split(",")));
	}
}
