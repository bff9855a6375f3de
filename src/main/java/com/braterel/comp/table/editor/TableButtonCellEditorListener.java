/*
 * Listener callback that receives the row and column index of a table button click.
 */
package com.braterel.comp.table.editor;

import java.util.EventListener;

public interface TableButtonCellEditorListener extends EventListener {

	void tableButtonClicked(int row, int col);

}
