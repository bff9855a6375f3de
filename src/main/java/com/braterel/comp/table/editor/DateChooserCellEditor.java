/*
 * Edits date cells with one date chooser shared across all edits: each edit loads the cell value
 * into it, and the edited value is read back from it.
 */
package com.braterel.comp.table.editor;

import com.braterel.comp.jcalendar.JDateChooser;

import java.awt.Component;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class DateChooserCellEditor extends AbstractCellEditor implements TableCellEditor {

	private final JDateChooser jdc;

	/**
	 * The no-argument editor disables future dates.
	 */
	public DateChooserCellEditor() {
		this(false);
	}

	/**
	 * The flag is applied once here, so every cell edited through this instance shares it.
	 */
	public DateChooserCellEditor(boolean isEnableFuture) {
		jdc = new JDateChooser();
		jdc.setEnableFuture(isEnableFuture);
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// A non-null cell value that is not a Date fails this cast with ClassCastException.
		jdc.setDate((Date) value);
		return jdc;
	}

	@Override
	public Object getCellEditorValue() {
		return jdc.getDate();
	}

}
