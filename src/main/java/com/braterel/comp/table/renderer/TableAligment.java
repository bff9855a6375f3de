/*
 * Aliases three horizontal SwingConstants values. Each call builds a new DefaultTableCellRenderer
 * set to the given alignment, so returned renderers are never shared.
 */
package com.braterel.comp.table.renderer;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class TableAligment {

	public static final int CENTER = SwingConstants.CENTER;

	public static final int LEFT = SwingConstants.LEFT;

	public static final int RIGHT = SwingConstants.RIGHT;

	public static DefaultTableCellRenderer setAligment(int aligment) {
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		renderer.setHorizontalAlignment(aligment);
		return renderer;
	}
}
