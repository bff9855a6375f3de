/*
 * Table model over a list of TableComplexDataSource rows, with a parallel list of check flags kept
 * at the same size and order. Column positions come from the two enable flags: firstValueColumn
 * counts the leading check and index columns, and value column c reads element c minus that count
 * from the row's values array. Only the check column is editable. The selection and checked
 * getters turn row indexes back into rows, ids or value arrays.
 */
package com.braterel.comp.table;

import com.braterel.comp.table.obj.TableComplexDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Model of a TableComplex: the check column first when enabled, then the index column when
 * enabled, then one column per name. It keeps its own copy of the rows and their check states.
 */
public class TableModelComplexDataSource extends AbstractTableModel {

    /**
     * Names of the value columns only; the check and index columns are not included.
     */
    private final String[] columns;
    private final boolean isEnableCheck, isEnableIndex;
    private final List<TableComplexDataSource> datas = new ArrayList<TableComplexDataSource>();
    /**
     * datas and checks must always change together. Every add and remove below touches both, so
     * row i's flag stays at index i of checks.
     */
    private final List<Boolean> checks = new ArrayList<Boolean>();
    /**
     * Added to the row index to give the index column's number, so by default row 0 shows 1.
     */
    private int startIndex = 1;

    // <editor-fold defaultstate="collapsed" desc="Constructors">
    public TableModelComplexDataSource( String[] columns ) {
        this( columns, false, false );
    }

    public TableModelComplexDataSource( String[] columns, boolean isEnableCheck, boolean isEnableIndex ) {
        this.columns = columns;
        this.isEnableCheck = isEnableCheck;
        this.isEnableIndex = isEnableIndex;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Table Model">
    private int firstValueColumn() {
        // Example: with both columns enabled this is 2, so model column 2 reads values[0]. With
        // neither enabled it is 0.
        return ( isEnableCheck ? 1 : 0 ) + ( isEnableIndex ? 1 : 0 );
    }

    private boolean isCheckColumn( int col ) {
        return isEnableCheck && col == 0;
    }

    private boolean isIndexColumn( int col ) {
        // The index column is column 1 when the check column takes column 0, and column 0
        // otherwise.
        return isEnableIndex && col == ( isEnableCheck ? 1 : 0 );
    }

    @Override
    public int getRowCount() {
        return datas.size();
    }

    @Override
    public int getColumnCount() {
        return firstValueColumn() + columns.length;
    }

    @Override
    public String getColumnName( int col ) {
        if( isCheckColumn( col ) ) {
            return "";
        }
        if( isIndexColumn( col ) ) {
            return "#";
        }
        return columns[col - firstValueColumn()];
    }

    @Override
    public Class<?> getColumnClass( int col ) {
        if( isCheckColumn( col ) ) {
            // Boolean.class lets JTable choose its check box renderer and editor for this column.
            return Boolean.class;
        }
        if( isIndexColumn( col ) ) {
            return Integer.class;
        }
        return Object.class;
    }

    @Override
    public boolean isCellEditable( int row, int col ) {
        return isCheckColumn( col );
    }

    @Override
    public Object getValueAt( int row, int col ) {
        if( isCheckColumn( col ) ) {
            return checks.get( row );
        }
        if( isIndexColumn( col ) ) {
            // The number is computed, not stored. With startIndex 1, row 4 shows 5, and removing a
            // row renumbers every row after it.
            return startIndex + row;
        }
        // Each row's values array must have at least columns.length entries, in column order.
        return datas.get( row ).getValues()[col - firstValueColumn()];
    }

    @Override
    public void setValueAt( Object value, int row, int col ) {
        // Only the check column stores anything; writes to other columns are dropped without an
        // event.
        if( isCheckColumn( col ) ) {
            // The cast requires a Boolean. A null is stored as null, which getCheckedRows counts
            // as unchecked.
            checks.set( row, (Boolean) value );
            fireTableCellUpdated( row, col );
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Data">
    public void clearTable() {
        datas.clear();
        checks.clear();
        // One data-changed event tells listeners, such as a header handler, to recount everything.
        fireTableDataChanged();
    }

    /**
     * 1-based number shown in the index column for the first row.
     */
    public void setStartIndex( int startIndex ) {
        // No event is fired here, so the table is not told that the numbers changed.
        this.startIndex = startIndex;
    }

    public void setComplexDataSources( List<TableComplexDataSource> list ) {
        setComplexDataSources( list, false );
    }

    /**
     * Replaces the rows with a copy of the list's, each with the given check state.
     */
    public void setComplexDataSources( List<TableComplexDataSource> list, boolean checked ) {
        // The row objects themselves are shared, not copied; only the list holding them is new.
        datas.clear();
        checks.clear();
        for( TableComplexDataSource data : list ) {
            datas.add( data );
            checks.add( checked );
        }
        fireTableDataChanged();
    }

    public void removeData( int row ) {
        datas.remove( row );
        checks.remove( row );
        // Fires for the single removed row; every later row shifts up by one.
        fireTableRowsDeleted( row, row );
    }

    /**
     * Removes from the last row up, so the remaining indexes stay valid.
     */
    public void removeDatas( int[] rows ) {
        // A sorted copy is used so the caller's array is left untouched. Example: rows {1, 4, 2}
        // are removed as 4, then 2, then 1; removing 1 first would move row 4 to index 3. A
        // repeated index removes a second, different row.
        int[] sorted = rows.clone();
        Arrays.sort( sorted );
        for( int i = sorted.length - 1; i >= 0; i-- ) {
            removeData( sorted[i] );
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Selected and Checked Rows">
    /**
     * Row -1, nothing selected, gives null.
     */
    public TableComplexDataSource getSelectedComplexDataSource( int row ) {
        // Any negative row gives null; a row at or past the row count throws from the list.
        return row < 0 ? null : datas.get( row );
    }

    public Object getSelectedId( int row ) {
        return row < 0 ? null : datas.get( row ).getId();
    }

    public Object[] getSelectedValues( int row ) {
        return row < 0 ? null : datas.get( row ).getValues();
    }

    /**
     * Rows are returned in the array's order, and a repeated index repeats the row.
     */
    public List<TableComplexDataSource> getSelectedComplexDataSources( int[] rows ) {
        List<TableComplexDataSource> list = new ArrayList<TableComplexDataSource>();
        for( int row : rows ) {
            list.add( datas.get( row ) );
        }
        return list;
    }

    public List<Object> getSelectedIds( int[] rows ) {
        List<Object> list = new ArrayList<Object>();
        for( TableComplexDataSource data : getSelectedComplexDataSources( rows ) ) {
            list.add( data.getId() );
        }
        return list;
    }

    public List<Object[]> getSelectedValues( int[] rows ) {
        List<Object[]> list = new ArrayList<Object[]>();
        for( TableComplexDataSource data : getSelectedComplexDataSources( rows ) ) {
            list.add( data.getValues() );
        }
        return list;
    }

    /**
     * Two passes: the first counts TRUE flags to size the array, and the second fills it in
     * ascending order. Example: flags true, false, null, true give {0, 3}.
     */
    public int[] getCheckedRows() {
        int count = 0;
        for( Boolean check : checks ) {
            count += Boolean.TRUE.equals( check ) ? 1 : 0;
        }
        int[] rows = new int[count];
        for( int row = 0, i = 0; row < checks.size(); row++ ) {
            if( Boolean.TRUE.equals( checks.get( row ) ) ) {
                rows[i++] = row;
            }
        }
        return rows;
    }

    public List<TableComplexDataSource> getCheckdComplexDataSources() {
        // Uses the same lists as the selected getters, fed with the checked row indexes instead.
        return getSelectedComplexDataSources( getCheckedRows() );
    }

    public List<Object> getCheckedIds() {
        return getSelectedIds( getCheckedRows() );
    }

    public List<Object[]> getCheckedValues() {
        return getSelectedValues( getCheckedRows() );
    }
    // </editor-fold>
}
