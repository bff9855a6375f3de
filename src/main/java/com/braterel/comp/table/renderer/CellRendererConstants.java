/*
 * Colour constants for renderers: foregrounds for editable and uneditable cells, and a light grey
 * for even rows.
 */
package com.braterel.comp.table.renderer;

import java.awt.Color;

public interface CellRendererConstants {

	public static final Color EDITABLE_COLOR = Color.blue;

	public static final Color UNEDITABLE_COLOR = Color.black;

	public static final Color EVEN_ROW_COLOR = new Color(236, 236, 236);
}
