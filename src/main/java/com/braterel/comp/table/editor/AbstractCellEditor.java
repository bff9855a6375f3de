/*
 * Base cell editor that is also an ActionListener. Once it is added to its component, any action
 * event commits the edit through stopCellEditing. Subclasses still supply getCellEditorValue.
 */
package com.braterel.comp.table.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cell editor that stops editing on an action of its component, such as Enter in a text field.
 */
public abstract class AbstractCellEditor extends javax.swing.AbstractCellEditor implements ActionListener {

	@Override
	public void actionPerformed(ActionEvent e) {
		stopCellEditing();
	}
}
