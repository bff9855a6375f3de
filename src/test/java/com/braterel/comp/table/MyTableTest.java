/*
 * Checks MyTable and its helper classes: column widths and renderers set from MyColumnObj,
 * whole-row loading, striped and selected row colours, per-cell renderer choice under sorting,
 * number and date cell editors, and the alignment, tooltip and colour logic of ResultCellRenderer.
 * Every check runs on the Swing event thread, since these components are built and queried there.
 */
package com.braterel.comp.table;

import static com.braterel.comp.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import org.junit.Test;

import com.braterel.comp.jcalendar.JDateChooser;
import com.braterel.comp.table.editor.DateChooserCellEditor;
import com.braterel.comp.table.editor.NumberCellEditor;
import com.braterel.comp.table.obj.MyColumnObj;
import com.braterel.comp.table.obj.ResultObject;
import com.braterel.comp.table.renderer.CellRendererConstants;
import com.braterel.comp.table.renderer.ResultCellRenderer;
import com.braterel.comp.table.renderer.TableAligment;

public class MyTableTest {

    @Test
    public void columnsRowsAndRowColours() throws Exception {
        onEdt(() -> {
            // setAligment hands out a new renderer on each call, so a renderer given to one column
            // is never shared by accident.
            DefaultTableCellRenderer right = TableAligment.setAligment(TableAligment.RIGHT);
            // The three numbers land as minimum, maximum and preferred width of the Name column,
            // as the next asserts show.
            MyTable table = new MyTable(new MyColumnObj[]{new MyColumnObj("Name", 50, 200, 120), new MyColumnObj("Qty", right)});
            TableColumn name = table.getColumnModel().getColumn(0);
            assertEquals(50, name.getMinWidth());
            assertEquals(200, name.getMaxWidth());
            assertEquals(120, name.getPreferredWidth());
            assertSame(right, table.getColumnModel().getColumn(1).getCellRenderer());
            assertEquals(SwingConstants.RIGHT, right.getHorizontalAlignment());
            assertNotSame(right, TableAligment.setAligment(TableAligment.RIGHT));

            // addRows replaces rows rather than appending: after one addRow and two more, the
            // count is 2 and "a" is gone.
            table.addRow(new Object[]{"a", 1});
            Vector<Object[]> rows = new Vector<>();
            rows.add(new Object[]{"b", 2});
            rows.add(new Object[]{"c", 3});
            table.addRows(rows);
            assertEquals(2, table.getRowCount());
            assertEquals("c", table.getValueAt(1, 0));
            // MyTable's own model reports its cells as not editable.
            assertFalse(table.isCellEditable(0, 0));

            table.addRow(new Object[]{"d", 4});
            table.addRow(new Object[]{"e", 5});
            // Rows are now b, c, d, e. Odd indices 1 and 3 take EVEN_ROW_COLOR, index 0 keeps the
            // table background, and the selected row 2 shows the selection colour instead of its
            // stripe.
            table.setRowSelectionInterval(2, 2);
            assertEquals(table.getBackground(), table.prepareRenderer(table.getCellRenderer(0, 0), 0, 0).getBackground());
            assertEquals(CellRendererConstants.EVEN_ROW_COLOR, table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0).getBackground());
            assertEquals(UIManager.getColor("Table.selectionBackground"), table.prepareRenderer(table.getCellRenderer(2, 0), 2, 0).getBackground());
            assertEquals(CellRendererConstants.EVEN_ROW_COLOR, table.prepareRenderer(table.getCellRenderer(3, 0), 3, 0).getBackground());

            // One column holding both a String and an Integer.
            MyTable mixed = new MyTable(new String[]{"Value"});
            mixed.addRow(new Object[]{"b"});
            mixed.addRow(new Object[]{3});
            // Sorting mixed types puts the Integer 3 first, and the cell gets the Integer default
            // renderer, so the renderer follows each value's own class rather than the column
            // class.
            mixed.getRowSorter().toggleSortOrder(0);
            assertEquals(3, mixed.getValueAt(0, 0));
            assertSame(mixed.getDefaultRenderer(Integer.class), mixed.getCellRenderer(0, 0));
        });
    }

    @Test
    public void cellEditorsGiveBackTheirCellsClass() throws Exception {
        onEdt(() -> {
            // A bare DefaultTableModel keeps cells editable, which editCellAt needs.
            MyTable table = new MyTable(new DefaultTableModel());
            table.addColumns(new MyColumnObj[]{
                    new MyColumnObj("Number", 0, 0, 0, new NumberCellEditor()),
                    new MyColumnObj("Date", 0, 0, 0, new DateChooserCellEditor())});
            table.addRow(new Object[]{7, new Date()});

            assertTrue(table.editCellAt(0, 0));
            // The number editor's component is a text field holding the value's text;
            // postActionEvent acts like Enter and commits.
            JTextField text = (JTextField) table.getEditorComponent();
            assertEquals("7", text.getText());
            text.setText("42");
            text.postActionEvent();
            assertFalse(table.isEditing());
            // A whole-number entry comes back as an Integer, so it equals the boxed 42.
            assertEquals(42, table.getValueAt(0, 0));

            table.editCellAt(0, 0);
            // Text that is not a number leaves the cell at 42.
            text.setText("abc");
            text.postActionEvent();
            assertEquals(42, table.getValueAt(0, 0));

            table.setValueAt(null, 0, 0);
            assertTrue(table.editCellAt(0, 0));
            // A null cell starts with empty text, and "2.5" is stored as a Double.
            assertEquals("", text.getText());
            text.setText("2.5");
            text.postActionEvent();
            assertEquals(2.5, table.getValueAt(0, 0));

            Calendar c = Calendar.getInstance();
            c.set(2024, Calendar.MAY, 6, 0, 0, 0);
            // Milliseconds are zeroed so the stored Date can be compared exactly with the one set.
            c.set(Calendar.MILLISECOND, 0);
            assertTrue(table.editCellAt(0, 1));
            ((JDateChooser) table.getEditorComponent()).setDate(c.getTime());
            // Stopping the edit copies the chooser's date into the model unchanged.
            table.getCellEditor().stopCellEditing();
            assertEquals(c.getTime(), table.getValueAt(0, 1));
        });
    }

    @Test
    public void resultRendererAlignsNumbersAndMarksEditableCells() throws Exception {
        onEdt(() -> {
            // One renderer object serves every call below, so each call must reset what earlier
            // calls set.
            ResultCellRenderer renderer = new ResultCellRenderer();
            MyTable readOnly = new MyTable(new String[]{"A"});
            readOnly.addRow(new Object[]{"x"});
            // A numeric ResultObject text is right-aligned, its second argument becomes the
            // tooltip, and a read-only cell keeps the table's foreground.
            renderer.getTableCellRendererComponent(readOnly, new ResultObject("12.5", "twelve and a half"), false, false, 0, 0);
            assertEquals("12.5", renderer.getText());
            assertEquals("twelve and a half", renderer.getToolTipText());
            assertEquals(SwingConstants.RIGHT, renderer.getHorizontalAlignment());
            assertEquals(readOnly.getForeground(), renderer.getForeground());

            MyTable editable = new MyTable(new DefaultTableModel(new Object[]{"A"}, 1));
            // On an editable cell the foreground turns EDITABLE_COLOR; non-numeric text sits left,
            // and the one-argument ResultObject uses its text as the tooltip.
            renderer.getTableCellRendererComponent(editable, new ResultObject("abc"), false, false, 0, 0);
            assertEquals(SwingConstants.LEFT, renderer.getHorizontalAlignment());
            assertEquals("abc", renderer.getToolTipText());
            assertEquals(CellRendererConstants.EDITABLE_COLOR, renderer.getForeground());

            // A null table is accepted; a bare Integer is right-aligned like numeric text.
            renderer.getTableCellRendererComponent(null, 3, false, false, 0, 0);
            assertEquals(SwingConstants.RIGHT, renderer.getHorizontalAlignment());
            // A null value clears both text and tooltip left by earlier calls.
            renderer.getTableCellRendererComponent(null, null, false, false, 0, 0);
            assertEquals("", renderer.getText());
            assertNull(renderer.getToolTipText());
        });
    }
}
