/*
 * Checked exception thrown when a custom view id has no usable definition, carrying the given
 * message.
 */
package com.adventnet.nms.fe.common;

public class CustomViewException extends Exception {
	public CustomViewException(String message) {
		super(message);
	}
}
