/*
 * Draws a check column's header with one shared JCheckBox and turns a click on that header into a
 * write of the same Boolean to every row of the model. The header value is never set here; it is
 * read from the column, where something such as HeaderCheckBoxHandler keeps it.
 */
package com.braterel.comp.table;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * Header check box of a check column, drawn from the header value: SELECTED checked, DESELECTED
 * unchecked, INDETERMINATE checked and greyed. A click checks every row, or unchecks every row
 * when all are checked.
 */
public class HeaderRenderer implements TableCellRenderer {

    private final JCheckBox check = new JCheckBox();

    /**
     * column is a view index. It is used both to hit-test clicks and to look up the column's
     * header value.
     */
    public HeaderRenderer( final JTableHeader header, final int column ) {
        check.setHorizontalAlignment( SwingConstants.CENTER );
        check.setBorder( UIManager.getBorder( "TableHeader.cellBorder" ) );
        check.setBorderPainted( true );
        header.addMouseListener( new MouseAdapter() {
            @Override
            public void mouseClicked( MouseEvent e ) {
                JTable table = header.getTable();
                // A renderer replaced by a later initTable no longer answers clicks.
                if( table.columnAtPoint( e.getPoint() ) != column || table.getColumnModel().getColumn( column ).getHeaderRenderer() != HeaderRenderer.this ) {
                    return;
                }
                // Any value other than SELECTED, including INDETERMINATE or null, makes the click
                // check every row.
                boolean checked = table.getColumnModel().getColumn( column ).getHeaderValue() != Status.SELECTED;
                TableModel model = table.getModel();
                for( int row = 0; row < model.getRowCount(); row++ ) {
                    // The write goes through the model, so with TableModelComplexDataSource each
                    // row fires its own cell update.
                    model.setValueAt( checked, row, table.convertColumnIndexToModel( column ) );
                }
            }
        } );
    }

    @Override
    public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ) {
        check.setSelected( value == Status.SELECTED || value == Status.INDETERMINATE );
        // INDETERMINATE shows as ticked but disabled, which greys it. A null or unknown value
        // shows as unticked and enabled.
        check.setEnabled( value != Status.INDETERMINATE );
        return check;
    }
}
