/*
 * Holds one table column name plus a display label, which starts equal to the name and can be
 * replaced afterwards through the setter.
 */
package com.adventnet.nms.fe.common;

public class TableColumn {
	private String columnName, displayName;

	public TableColumn(String columnName) {
		this.columnName = displayName = columnName;
	}

	public String getColumnName() {
		return columnName;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
}
