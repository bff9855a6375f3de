/*
 * Drives a PanelTableComplex through paging, checking and removal, reading its page label by
 * reflection and finding its buttons by text. Each row built by rows has id i and the single value
 * "name" plus i, so the ids and names show which rows a page holds.
 */
package com.braterel.comp.panel;

import static com.braterel.comp.SwingTestSupport.button;
import static com.braterel.comp.SwingTestSupport.clickHeader;
import static com.braterel.comp.SwingTestSupport.field;
import static com.braterel.comp.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTable;

import org.junit.Test;

import com.braterel.comp.table.obj.TableComplexDataSource;

public class PanelTableComplexTest {

    private static List<TableComplexDataSource> rows(int count) {
        List<TableComplexDataSource> rows = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            rows.add(new TableComplexDataSource(i, new Object[]{"name" + i}));
        }
        return rows;
    }

    @Test
    public void pagesStartCheckedAndRemoveChecked() throws Exception {
        onEdt(() -> {
            PanelTableComplex panel = new PanelTableComplex();
            panel.initTable(new String[]{"Name"}, true, false, true);
            panel.setRowPerPage(10);
            panel.setComplexDatasource(rows(10), true);
            JTable table = panel.getTable();
            JLabel page = field(panel, "lblPage");

            // Ten rows at ten per page make one page, so the forward buttons are disabled.
            assertEquals("1/1", page.getText());
            assertFalse(button(panel, ">").isEnabled());
            assertFalse(button(panel, ">>").isEnabled());
            assertEquals(10, panel.getCheckedIds().size());
            // The header value is a Status compared by its name. All ten rows start checked, so it
            // reads SELECTED, and a header click then unchecks every row.
            assertEquals("SELECTED", String.valueOf(table.getColumnModel().getColumn(0).getHeaderValue()));
            clickHeader(table, 0);
            assertEquals(0, panel.getCheckedRows().length);

            panel.setComplexDatasource(rows(25));
            // 25 rows at 10 per page give 3 pages. The last page holds rows 21 to 25: 5 rows
            // starting with name21, in column 1 after the check column.
            button(panel, ">>").doClick();
            assertEquals("3/3", page.getText());
            assertEquals(5, table.getRowCount());
            assertEquals("name21", table.getValueAt(0, 1));
            // Checking view rows 1 and 3 of this page marks ids 22 and 24 and leaves the header
            // INDETERMINATE.
            table.setValueAt(true, 1, 0);
            table.setValueAt(true, 3, 0);
            assertEquals("INDETERMINATE", String.valueOf(table.getColumnModel().getColumn(0).getHeaderValue()));
            assertEquals(Arrays.asList(22, 24), panel.getCheckedIds());
            panel.removeChecked();
            table.selectAll();
            // After the checked rows are removed, the page is expected to hold ids 21, 23 and 25.
            assertEquals(Arrays.asList(21, 23, 25), panel.getSelectedIds());
            button(panel, "<").doClick();
            assertEquals("2/3", page.getText());
            panel.setRowPerPage(25);
            // With 25 per page the 23 remaining rows fit on one page, so the label reads 1/1 even
            // after >.
            button(panel, ">").doClick();
            assertEquals("1/1", page.getText());
            assertEquals(23, table.getRowCount());

            panel.initTable(new String[]{"Name"}, false, true, false);
            assertEquals(23, table.getRowCount());
            // This table shows the index column first, so the last of 23 rows is numbered 23.
            assertEquals(23, table.getValueAt(22, 0));

            panel.setRowPerPage(10);
            panel.initTable(new String[]{"Name"});
            button(panel, ">>").doClick();
            panel.setComplexDatasource(new ArrayList<>());
            // An empty list gives the label 0/0 and disables paging back.
            assertEquals("0/0", page.getText());
            assertFalse(button(panel, "<").isEnabled());
        });
    }
}
