/*
 * Checked exception that wraps a failed read of the topology data file, carrying that read error's
 * message.
 */
package com.adventnet.nms.fe.common;

public class ModuleNotInitializedException extends Exception {
	public ModuleNotInitializedException(String message) {
		super(message);
	}
}
