package com.braterel.comp.table;

import java.util.Vector;

import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Predefined table model
 */
public class MyTableModel extends DefaultTableModel implements TableModel {

    // <editor-fold defaultstate="collapsed" desc="Constructors">
    public MyTableModel() {
        // Starts with no columns and no rows.
        this( (Vector)null, 0 );
    }

    public MyTableModel( int numRows, int numColumns ) {
        super( numRows, numColumns );
    }

    public MyTableModel( Vector columnNames, int numRows ) {
        super( columnNames, numRows );
    }

    public MyTableModel( Object[] columnNames, int numRows ) {
        super(convertToVector(columnNames), numRows);
    }

    @SuppressWarnings( "unchecked" )
    public MyTableModel( Vector data, Vector columnNames ) {
        setDataVector( data, columnNames );
    }

    public MyTableModel( Object[][] data, Object[] columnNames ) {
        setDataVector( data, columnNames );
    }
    // </editor-fold>
    

    @SuppressWarnings("unchecked")
    public Class getCellClass(int row, int col ) {
        // Determines the class from the value of the given cell rather than
        // from the column; a null cell yields Object.
        Object obj = getValueAt(row, col);
        if (obj != null) {
            return obj.getClass();
        }
        return Object.class;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return false;
    }
}
