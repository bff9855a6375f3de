/*
 * Renders a cell as an opaque, non-editable text field and picks text, tooltip and alignment by
 * the value's type. ResultObject values show their value with their own tooltip, and other values
 * use their text as the tooltip. Numeric text goes right and other text goes left. Colours come
 * from whether the table allows editing and whether the cell is selected.
 */
package com.braterel.comp.table.renderer;

import com.braterel.comp.table.obj.ResultObject;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

public class ResultCellRenderer extends JTextField implements TableCellRenderer {

	public ResultCellRenderer() {
		setEditable(false);
		setOpaque(true);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		if (value instanceof ResultObject) {

			Object resultValue = ((ResultObject) value).getValue();
			Object tooltip = ((ResultObject) value).getTooltipText();
			setText(resultValue == null ? null : resultValue.toString());
			setToolTipText(tooltip == null ? null : tooltip.toString());
			try {
				// The value is read again here, so a null value throws NullPointerException, which
				// is caught below and leaves the text left-aligned. For example, "3.5" parses as a
				// Double and "42" as an Integer, so both go right, while "1,000" and "9999999999"
				// fail and go left.
				String string = ((ResultObject) value).getValue().toString();
				Number number = null;
				if (string.contains(".")) {
					number = Double.parseDouble(string);
				} else {
					number = Integer.parseInt(string);
				}
				if (number != null) {
					setHorizontalAlignment(SwingConstants.RIGHT);
				} else {
					setHorizontalAlignment(SwingConstants.LEFT);
				}
			} catch (Exception ex) {
				setHorizontalAlignment(SwingConstants.LEFT);
			}
		} else if (value instanceof String) {
			setText((String) value);
			setToolTipText((String) value);
			try {
				// Unlike ResultObject text, any string Double accepts goes right, including "1e3"
				// or "NaN".
				Double.parseDouble((String) value);
				setHorizontalAlignment(SwingConstants.RIGHT);
			} catch (NumberFormatException ex) {
				setHorizontalAlignment(SwingConstants.LEFT);
			}
		} else if (value instanceof Number) {
			setText(String.valueOf(value));
			setToolTipText(String.valueOf(value));
			setHorizontalAlignment(SwingConstants.RIGHT);
		} else {
			setText(value == null ? null : value.toString());
			setToolTipText(value == null ? null : value.toString());
			setHorizontalAlignment(SwingConstants.LEFT);
		}

		// Without a table there is no cell state, so the colours from the previous call stay.
		if (table == null) {
			return this;
		}

		// Editable cells keep the table's background and get the editable foreground.
		if (table.isCellEditable(row, column)) {
			setBackground(table.getBackground());
			setForeground(CellRendererConstants.EDITABLE_COLOR);
		} else {
			// Only uneditable cells follow the table's selection colours, so a selected editable
			// cell shows no highlight.
			if (isSelected) {
				setBackground(table.getSelectionBackground());
				setForeground(table.getSelectionForeground());
			} else {
				setBackground(table.getBackground());
				setForeground(table.getForeground());
			}

		}

		return this;
	}
}
