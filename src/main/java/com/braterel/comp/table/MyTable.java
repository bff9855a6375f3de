/*
 * Extends JTable with helpers that build columns and rows through a DefaultTableModel, and with
 * colour rules shared by every cell. Each column and row helper casts the current model to
 * DefaultTableModel, so setting a model of any other type makes them throw ClassCastException. The
 * renderer and editor lookups try the column's own setting first. Without one, they use the table
 * default for the class of the single cell, which comes from the cell value when the model is a
 * MyTableModel. prepareRenderer then overrides the colours of whatever component the renderer
 * returns.
 */
package com.braterel.comp.table;

import com.braterel.comp.table.obj.MyColumnObj;
import com.braterel.comp.table.renderer.CellRendererConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

public class MyTable extends JTable {

    // <editor-fold defaultstate="collapsed" desc="Constructors">
    public MyTable() {
        this(new MyTableModel());
    }

    public MyTable(String[] columnHeaders) {
        this(new MyTableModel(columnHeaders, 0));
    }

    /**
     * Columns are added before any width, editor or renderer settings are applied, since those
     * settings need the TableColumn objects that the model change creates.
     */
    public MyTable(MyColumnObj[] columnHeaders) {
        this(new MyTableModel());
        addColumns(columnHeaders);
    }

    public MyTable(DefaultTableModel dtm) {
        super(dtm);
        this.setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // enable single selection
        this.setRowSelectionAllowed(true);      // enable select rows
        this.setColumnSelectionAllowed(false);  // disable select columns
        // The sorter lets the view row order differ from the model order, which is why
        // getCellClass converts indexes before asking the model.
        this.setAutoCreateRowSorter(true);      // enable sort data when click the cloumn header
        this.getTableHeader().setReorderingAllowed(false);      // disable move column (drag and drop column)
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="Column Operations">
    public void initColumn() {
        this.setColumnCount(0);
    }

    public void setColumnCount(int columnCount) {
        DefaultTableModel dtm = (DefaultTableModel) this.getModel();
        dtm.setColumnCount(columnCount);
    }

    public void addColumns(String[] columnHeaders) {
        if (columnHeaders == null) {
            throw new IllegalArgumentException("Invalid columnHeaders");
        }
        DefaultTableModel dtm = (DefaultTableModel) this.getModel();

        for (String columnHeader : columnHeaders) {
            dtm.addColumn(columnHeader);
        }
    }

    public void addColumns(MyColumnObj[] columnHeaders) {
        if (columnHeaders == null) {
            throw new IllegalArgumentException("Invalid columnHeaders");
        }
        DefaultTableModel dtm = (DefaultTableModel) this.getModel();
        for (MyColumnObj columnHeader : columnHeaders) {
            dtm.addColumn(columnHeader.getName());
        }
        // Settings go to view columns 0 to length-1, which are the columns just added only when
        // the table had none before; a size of zero or less, or a null editor or renderer, leaves
        // the Swing default in place.
        for (int i = 0; i < columnHeaders.length; i++) {
            TableColumn tableColumn = this.getColumnModel().getColumn(i);
            if (columnHeaders[i].getMinSize() > 0) {
                tableColumn.setMinWidth(columnHeaders[i].getMinSize());
            }
            if (columnHeaders[i].getMaxSize() > 0) {
                tableColumn.setMaxWidth(columnHeaders[i].getMaxSize());
            }
            if (columnHeaders[i].getPreferSize() > 0) {
                tableColumn.setPreferredWidth(columnHeaders[i].getPreferSize());
            }
            if (columnHeaders[i].getCellEditor() != null) {
                tableColumn.setCellEditor(columnHeaders[i].getCellEditor());
            }
            if (columnHeaders[i].getCellRenderer() != null) {
                tableColumn.setCellRenderer(columnHeaders[i].getCellRenderer());
            }
        }
    }
    // </editor-fold>


    // <editor-fold defaultstate="collapsed" desc="Row Operations">
    public void addRow(Object[] rowDatas) {
        if (rowDatas == null) {
            throw new IllegalArgumentException("Invalid rowDatas");
        }
        DefaultTableModel dtm = (DefaultTableModel) this.getModel();
        dtm.addRow(rowDatas);
    }

    @SuppressWarnings("unchecked")
    public void addRows(Vector<Object[]> rowDatas) {
        // A null list counts as empty, so the call still clears every existing row.
        if (rowDatas == null) {
            rowDatas = new Vector<Object[]>();
        }

        // Existing rows are dropped first, so this replaces the content rather than appending;
        // e.g. a table of 10 rows given 3 ends with 3.
        setNumRows(0);
        DefaultTableModel dtm = (DefaultTableModel) this.getModel();        
        for (int i = 0; i < rowDatas.size(); i++) {
            dtm.addRow(rowDatas.get(i));
        }
    }

    public void initRow() {
        setNumRows(0);
    }

    public void setNumRows(int row) {
        DefaultTableModel dtm = (DefaultTableModel) this.getModel(); 
        // Truncates rows beyond the count or pads with empty rows; 0 clears the table.
        dtm.setNumRows(row);
    }
    // </editor-fold>
    

    @SuppressWarnings("unchecked")
    public Class getCellClass( int row, int col ) {
        TableModel model = getModel();
        // Row and column are view indexes; both are converted because sorting can reorder rows.
        // With a MyTableModel the class comes from the cell value, otherwise from the column's
        // declared class.
        if( model instanceof MyTableModel ) {
            return ((MyTableModel) model).getCellClass( convertRowIndexToModel( row ), convertColumnIndexToModel( col ) );
        }
        return model.getColumnClass( convertColumnIndexToModel( col ) );
    }
    
    @Override
    public TableCellRenderer getCellRenderer(int row, int column) {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellRenderer renderer = tableColumn.getCellRenderer();
        // With no renderer on the column, the default is picked by the cell's own class, so e.g. a
        // Boolean value in an Object column is drawn as a check box when the model is a
        // MyTableModel.
        if (renderer == null) {
            renderer = getDefaultRenderer(getCellClass(row, column));
        }
        return renderer;
    }

    @Override
    public TableCellEditor getCellEditor(int row, int column) {
        TableColumn tableColumn = getColumnModel().getColumn(column);
        TableCellEditor editor = tableColumn.getCellEditor();
        if (editor == null) {
            editor = getDefaultEditor(getCellClass(row, column));
        }
        return editor;
    }
    
    @Override
    public void paint(Graphics g) {
        super.paint(g);
        paintEmptyRows(g);
    }

    protected void paintEmptyRows(Graphics g) {
        final int rowCount = getRowCount();
        for (int j = 0; j < rowCount; j++) {
            g.setColor(colorForRow(j));
        }
    }

    @Override
    public boolean getScrollableTracksViewportHeight() {
        if (getParent() instanceof JViewport) {
            JViewport parent = (JViewport) getParent();
            // Inside a viewport taller than the rows, returning true stretches the table to the
            // viewport height so its background fills the space below the last row; outside a
            // viewport it never stretches.
            return (parent.getHeight() > getPreferredSize().height);
        }
        return false;
    }
    
    /**
     * Rows 0, 2, 4 get the table's background; rows 1, 3, 5 get EVEN_ROW_COLOR.
     */
    protected Color colorForRow(int row) {
        return (row % 2 == 0) ? getBackground() : CellRendererConstants.EVEN_ROW_COLOR;
    }

    @Override
    public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
        Component c = super.prepareRenderer(renderer, row, column);
        // row is a view index, so the stripes follow the displayed order after sorting; the
        // colours set here replace any the renderer chose.
        if (!isRowSelected(row)) {
            c.setBackground(colorForRow(row));
            c.setForeground(UIManager.getColor("Table.foreground"));
        } else {
            c.setBackground(UIManager.getColor("Table.selectionBackground"));
            c.setForeground(UIManager.getColor("Table.selectionForeground"));
        }
        return c;
    }
}
