/*
 * Exercises TableComplex, a paged table backed by a list of TableComplexDataSource items, each an
 * id plus row values. It covers page moves and the page label, checking rows and the header's
 * three-state check box, reading ids, values and source objects for checked and selected rows,
 * removing rows, and rebuilding the table without the extra columns. The helper builds items whose
 * number equals their one-based position, so expected values follow straight from row positions.
 */
package com.braterel.comp.table;

import static com.braterel.comp.SwingTestSupport.button;
import static com.braterel.comp.SwingTestSupport.clickHeader;
import static com.braterel.comp.SwingTestSupport.field;
import static com.braterel.comp.SwingTestSupport.onEdt;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

import com.braterel.comp.table.obj.TableComplexDataSource;

public class TableComplexTest {

    static final String[] COLUMNS = {"Name", "Qty"};

    /**
     * Item i has id "id"+i and values {"name"+i, i}, for i from 1 to count.
     */
    static List<TableComplexDataSource> rows(int count) {
        List<TableComplexDataSource> rows = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            rows.add(new TableComplexDataSource("id" + i, new Object[]{"name" + i, i}));
        }
        return rows;
    }

    static Object headerValue(JTable table) {
        return table.getColumnModel().getColumn(0).getHeaderValue();
    }

    @Test
    public void pagesChecksAndRemoval() throws Exception {
        onEdt(() -> {
            TableComplex complex = new TableComplex();
            // With all three flags true, column 0 holds check marks, column 1 a number matching
            // the item's position and column 2 the name; with all false, the name sits in column
            // 0.
            complex.initTable(COLUMNS, true, true, true);
            complex.setRowPerPage(25);
            List<TableComplexDataSource> data = rows(53);
            // 53 items at 25 per page make three pages of 25, 25 and 3 rows.
            complex.setComplexDatasource(data);
            JTable table = complex.getTable();
            JLabel page = field(complex, "lblPage");

            assertEquals(25, table.getRowCount());
            assertEquals(1, table.getValueAt(0, 1));
            assertEquals("name25", table.getValueAt(24, 2));
            assertEquals("1/3", page.getText());
            // On the first page the back button is disabled; on the last, both forward buttons
            // are.
            assertFalse(button(complex, "<").isEnabled());

            button(complex, ">").doClick();
            assertEquals(26, table.getValueAt(0, 1));
            assertEquals("name50", table.getValueAt(24, 2));
            button(complex, ">>").doClick();
            assertEquals(3, table.getRowCount());
            assertEquals(51, table.getValueAt(0, 1));
            assertEquals("3/3", page.getText());
            assertFalse(button(complex, ">").isEnabled());
            assertFalse(button(complex, ">>").isEnabled());
            button(complex, "<").doClick();
            assertEquals("2/3", page.getText());
            button(complex, "<<").doClick();
            assertEquals("1/3", page.getText());

            assertEquals(Status.DESELECTED, headerValue(table));
            // Row indices are on the current page; checking rows 1 and 3 of page one marks id2 and
            // id4 and makes the header INDETERMINATE.
            table.setValueAt(true, 1, 0);
            table.setValueAt(true, 3, 0);
            assertEquals(Status.INDETERMINATE, headerValue(table));
            assertArrayEquals(new int[]{1, 3}, complex.getCheckedRows());
            assertEquals(Arrays.asList("id2", "id4"), complex.getCheckedIds());
            // Checked values are the item's own values without the added columns, and the items
            // are the same objects as in the list.
            assertArrayEquals(new Object[]{"name4", 4}, complex.getCheckedValues().get(1));
            assertSame(data.get(3), complex.getCheckedComplexDataSources().get(1));

            assertNull(complex.getSelectedId());
            // With rows 2 to 4 selected, the single-value getters report the first selected row,
            // id3.
            table.setRowSelectionInterval(2, 4);
            assertEquals("id3", complex.getSelectedId());
            assertArrayEquals(new Object[]{"name3", 3}, complex.getSelectedValue());
            assertEquals(Arrays.asList("id3", "id4", "id5"), complex.getSelectedIds());
            assertEquals(3, complex.getSelectedValues().size());
            assertSame(data.get(4), complex.getSelectedComplexDataSources().get(2));

            // A header click checks all 25 rows on the page; a second click clears them.
            clickHeader(table, 0);
            assertEquals(25, complex.getCheckedRows().length);
            assertEquals(Status.SELECTED, headerValue(table));
            clickHeader(table, 0);
            assertEquals(0, complex.getCheckedRows().length);

            table.setValueAt(true, 0, 0);
            table.setValueAt(true, 24, 0);
            // Removing rows leaves the page at 23 rows instead of refilling it from later pages.
            complex.removeChecked();
            assertEquals(23, table.getRowCount());
            assertEquals("name2", table.getValueAt(0, 2));
            assertEquals(Status.DESELECTED, headerValue(table));
            // Both indices refer to rows before any removal: taking index 0 then a shifted 2 would
            // leave name3 and name4, but name2 and name4 go, leaving name3 and name5.
            complex.removeDatas(new int[]{0, 2});
            assertEquals("name3", table.getValueAt(0, 2));
            assertEquals("name5", table.getValueAt(1, 2));
            // The list passed in is itself changed: 53 less the four removed items.
            assertEquals(49, data.size());

            // Rebuilding without the flags shows all 49 remaining items in one table and hides the
            // pager.
            complex.initTable(COLUMNS, false, false, false);
            assertEquals(49, table.getRowCount());
            assertEquals("name53", table.getValueAt(48, 0));
            assertFalse(page.getParent().isVisible());
        });
    }
}
