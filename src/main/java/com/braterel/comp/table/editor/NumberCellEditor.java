package com.braterel.comp.table.editor;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.math.BigInteger;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

/**
 * Hands back a value of the same class the cell started with, parsed from the typed text.
 */
public class NumberCellEditor extends AbstractCellEditor implements TableCellEditor {

	//定义一个文本框
	protected JTextField textField;

	protected Object oldValue;

	public NumberCellEditor() {
		super();
		this.textField = new JTextField();
		this.textField.addActionListener(this);
		this.textField.setEditable(true);
		this.textField.setHorizontalAlignment(SwingConstants.RIGHT);

		this.textField.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(FocusEvent evt) {
				// Selecting all on focus lets typing replace the old number.
				textField.selectAll();
			}

			@Override
			public void focusLost(FocusEvent evt) {
				super.focusLost(evt);
			}
		});
	}

	@Override
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// An empty cell starts with empty text; getCellEditorValue relies on oldValue being set.
		this.textField.setText(value == null ? "" : value.toString());
		oldValue = value;
		//返回一个文本框对象
		return textField;
	}

	//接受文本框中输入的数据
	@Override
	public Object getCellEditorValue() {
		// Exact class names pick the parser, so subclasses fall to the default branch. An empty
		// cell is read like a String cell.
		String name = oldValue == null ? String.class.getName() : oldValue.getClass().getName();
		Object returnValue = null;
		try {
			if (name.equals("java.lang.Integer")) {
				returnValue = Integer.valueOf(this.textField.getText());
			} else if (name.equals("java.lang.Double")) {
				returnValue = Double.valueOf(this.textField.getText());
			} else if (name.equals("java.lang.Float")) {
				returnValue = Float.valueOf(this.textField.getText());
			} else if (name.equals("java.lang.Long")) {
				returnValue = Long.valueOf(this.textField.getText());
			} else if (name.equals("java.lang.Short")) {
				returnValue = Short.valueOf(this.textField.getText());
			} else if (name.equals("java.lang.Byte")) {
				returnValue = Byte.valueOf(this.textField.getText());
			} else if (name.equals("java.math.BigDecimal")) {
				returnValue = new BigDecimal(this.textField.getText());
			} else if (name.equals("java.math.BigInteger")) {
				returnValue = new BigInteger(this.textField.getText());
			} else if (name.equals("java.lang.String")) {
				returnValue = Double.valueOf(this.textField.getText());
			} else {
				// Unlisted types yield the Integer 0 whatever was typed.
				returnValue = 0;
			}

		} catch (NumberFormatException e) {
			// Unparsable or out-of-range text is printed and the old value is kept instead of throwing.
			e.printStackTrace();
			returnValue = oldValue;
		}

		return returnValue;
	}
}
