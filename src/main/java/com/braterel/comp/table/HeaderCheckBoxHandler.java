/*
 * Listens to a table model and, on each change, recounts the Boolean cells of every column whose
 * header renderer is a HeaderRenderer. It then stores the resulting Status as that column's header
 * value and repaints the header.
 */
package com.braterel.comp.table;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * Keeps the header value of the check column, the one drawn by a HeaderRenderer, in step with
 * its rows: SELECTED when all are checked, DESELECTED when none are or there are no rows,
 * INDETERMINATE otherwise.
 */
public class HeaderCheckBoxHandler implements TableModelListener {

    private final JTable table;

    public HeaderCheckBoxHandler( JTable table ) {
        this.table = table;
    }

    @Override
    public void tableChanged( TableModelEvent e ) {
        TableModel model = (TableModel) e.getSource();
        for( int i = 0; i < table.getColumnCount(); i++ ) {
            TableColumn column = table.getColumnModel().getColumn( i );
            // Events carry model column indexes, so each view column is matched through its model
            // index.
            int col = column.getModelIndex();
            if( column.getHeaderRenderer() instanceof HeaderRenderer && ( e.getColumn() == TableModelEvent.ALL_COLUMNS || e.getColumn() == col ) ) {
                int checked = 0;
                for( int row = 0; row < model.getRowCount(); row++ ) {
                    // Only Boolean.TRUE counts, so null and other values count as unchecked.
                    // Example: three rows holding true, null and true give 2, which is neither 0
                    // nor 3, so the header becomes INDETERMINATE.
                    checked += Boolean.TRUE.equals( model.getValueAt( row, col ) ) ? 1 : 0;
                }
                column.setHeaderValue( checked == 0 ? Status.DESELECTED : checked == model.getRowCount() ? Status.SELECTED : Status.INDETERMINATE );
                table.getTableHeader().repaint();
            }
        }
    }
}
