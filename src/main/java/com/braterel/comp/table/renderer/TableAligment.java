package com.braterel.comp.table.renderer;

import javax.swing.table.DefaultTableCellRenderer;

public class TableAligment {

	/**
	 * These values match SwingConstants CENTER, LEFT and RIGHT.
	 */
	public static final int CENTER = 0;

	public static final int LEFT = 2;

	public static final int RIGHT = 4;

	/**
	 * Each call builds a new renderer.
	 */
	public static DefaultTableCellRenderer setAligment(int aligment) {
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(aligment);
		return renderer;
	}
}
