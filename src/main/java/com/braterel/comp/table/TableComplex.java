/*
 * Shows a list of TableComplexDataSource entries in a JTable backed by a
 * TableModelComplexDataSource, with an optional bar of first, previous, next and last buttons for
 * paging. initTable replaces the model, sets up an optional leading check-box column and
 * row-number column, then reloads the stored list. setComplexDatasource stores a new list and
 * shows page 1. pageManager alone fills the model: with the navigator on it copies one page slice
 * and updates the page counters, buttons and label, otherwise it loads the whole list. Selection,
 * check and removal methods pass view row indexes to the model, and removal also deletes the
 * matching entries from the stored list.
 */
package com.braterel.comp.table;

import com.braterel.comp.table.obj.TableComplexDataSource;
import com.braterel.comp.table.renderer.CellRendererConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class TableComplex extends JPanel {

    /**
     * Placeholder model with no columns until initTable replaces it; the table and every query
     * method use whichever model this field holds at the time.
     */
    private TableModelComplexDataSource tmcds =   new TableModelComplexDataSource(new String[]{});
    private boolean isEnableCheck, isEnableNavigator;
    /**
     * Page state written by pageManager: pages are one-based, and 0 in prevPage or nextPage means
     * there is no such page. A new rowPerPage only takes effect at the next reload.
     */
    private int rowPerPage = 25, prevPage, nextPage, curPage, totalPages;
    /**
     * Passed to the model with each load while the check column is on; setComplexDatasource(list)
     * resets it to false.
     */
    private boolean checked;
    private List<TableComplexDataSource> datasources = new ArrayList<TableComplexDataSource>();
    /**
     * A null colour makes prepareRenderer fall back to the table background.
     */
    private Color oddRowColor = null, evenRowColor = CellRendererConstants.EVEN_ROW_COLOR;
    private boolean isEnableAlternateTableColor = true;
    
    /** Creates new form TableComplex */
    public TableComplex() {
        initComponents();
    }

    private void initComponents() {
        jScrollPane1 = new JScrollPane();
        table = new JTable(){
            @Override
            public Component prepareRenderer(TableCellRenderer renderer, int row, int column){
                Component c = super.prepareRenderer(renderer, row, column);
                // Index 0 is the first displayed row, so rows 0, 2, 4 are the odd rows in
                // one-based terms and use oddRowColor; selected rows, and all rows when striping
                // is off, keep the colours the renderer set.
                if(isEnableAlternateTableColor){
                    if (!isRowSelected(row)){
                        c.setBackground(row % 2 == 0 ? (oddRowColor == null?getBackground():oddRowColor) : (evenRowColor == null?getBackground():evenRowColor)); 
                    } 
                }
                return c;
            }
        };
        panelNav = new JPanel();
        btnFirst = new JButton();
        btnPrev = new JButton();
        lblPage = new JLabel();
        btnNext = new JButton();
        btnLast = new JButton();

        setLayout(new GridBagLayout());

        table.setFont(table.getFont());
        table.setModel(tmcds);
        table.setFillsViewportHeight(true);
        table.setRowHeight(20);
        jScrollPane1.setViewportView(table);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // The scroll pane takes all extra space in both directions, while the bar below it (gridy
        // 1) only stretches horizontally.
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        add(jScrollPane1, gridBagConstraints);

        panelNav.setLayout(new GridBagLayout());

        btnFirst.setFont(btnFirst.getFont());
        btnFirst.setText("<<");
        btnFirst.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnFirstActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panelNav.add(btnFirst, gridBagConstraints);

        btnPrev.setFont(btnPrev.getFont());
        btnPrev.setText("<");
        btnPrev.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPrevActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panelNav.add(btnPrev, gridBagConstraints);

        lblPage.setFont(lblPage.getFont());
        lblPage.setText("x/y");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panelNav.add(lblPage, gridBagConstraints);

        btnNext.setFont(btnNext.getFont());
        btnNext.setText(">");
        btnNext.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnNextActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panelNav.add(btnNext, gridBagConstraints);

        btnLast.setFont(btnLast.getFont());
        btnLast.setText(">>");
        btnLast.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnLastActionPerformed(evt);
            }
        });
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        panelNav.add(btnLast, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(panelNav, gridBagConstraints);
    }

    private void btnFirstActionPerformed(ActionEvent evt) {
        pageManager(1);
    }

    private void btnPrevActionPerformed(ActionEvent evt) {
        // prevPage and nextPage are 0 when no such page exists, and pageManager disables these
        // buttons in that case.
        pageManager(prevPage);
    }

    private void btnNextActionPerformed(ActionEvent evt) {
        pageManager(nextPage);
    }

    private void btnLastActionPerformed(ActionEvent evt) {
        pageManager(totalPages);
    }

    public void initTable( String[] columns ) {
        // The overloads fill in defaults down to the four-argument form: no check column, no index
        // column, navigator shown.
        initTable( columns, false );
    }

    public void initTable( String[] columns, boolean isEnableCheck ) {
        initTable( columns, isEnableCheck, false );
    }

    public void initTable( String[] columns, boolean isEnableCheck, boolean isEnableIndex ) {
        initTable( columns, isEnableCheck, isEnableIndex, true );
    }

    public void initTable( String[] columns, boolean isEnableCheck, boolean isEnableIndex, boolean isEnableNav ) {
        this.isEnableCheck = isEnableCheck;
        // A fresh model makes the table rebuild its columns, so column settings made earlier
        // through setColumn are lost and must be redone after each call.
        tmcds = new TableModelComplexDataSource( columns, isEnableCheck, isEnableIndex );
        table.setModel(tmcds);
        // index counts the leading extra columns: when on, the check column is view column 0, and
        // the index column takes the next one (0 or 1).
        int col, index = 0;

        if( isEnableCheck ) {
            col = index++;
            // Fixed 25-pixel column using JTable's Boolean renderer and editor, which draw and
            // toggle check boxes.
            setColumn( col, table.getDefaultRenderer(Boolean.class), table.getDefaultEditor(Boolean.class), 25, 25, 25 );
            table.getColumnModel().getColumn(col).setHeaderRenderer( new HeaderRenderer( table.getTableHeader(), col ) );
            // Column moves are disabled so that the header renderer, built for index col, stays on
            // the check column.
            table.getTableHeader().setReorderingAllowed(false);
            tmcds.addTableModelListener(new HeaderCheckBoxHandler(table));
        }

        if( isEnableIndex ) {
            col = index++;
            DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
            cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
            // Centred, fixed 60-pixel column with no editor set.
            setColumn( col, cellRenderer, null, 60, 60, 60);
        }

        // Must come before the reload below, because pageManager reads isEnableNavigator to choose
        // between paging and loading everything.
        setEnableNavigator( isEnableNav );

        // Reloads the list already held into the new model at page 1 and resets checked to false.
        setComplexDatasource( datasources );
    }

    public JTable getTable() { return this.table; }
    public Color getOddRowColor(){ return this.oddRowColor; }
    public void setOddRowColor(Color oddRowColor){ this.oddRowColor = oddRowColor; }
    public Color getEvenRowColor(){ return this.evenRowColor; }
    public void setEvenRowColor(Color evenRowColor){ this.evenRowColor = evenRowColor; }
    public void setEnableAlternateTableColor(boolean isEnable){ this.isEnableAlternateTableColor = isEnable; }
    
    public void setColumn( int col, TableCellRenderer cellRenderer, TableCellEditor cellEditor, int minWidth, int maxWidth, int preferredWidth ) {
        // A null renderer or editor, or a width of zero or less, leaves that setting of the column
        // as it is.
        if( cellRenderer != null ) {
            setColumnCellRenderer( col, cellRenderer );
        }

        if( cellEditor != null ) {
            setColumnCellEditor( col, cellEditor );
        }

        if( minWidth > 0 ) {
            setColumnMinWidth( col, minWidth );
        }

        if( maxWidth > 0 ) {
            setColumnMaxWidth( col, maxWidth );
        }

        if( preferredWidth > 0 ) {
            setColumnPreferredWidth( col, preferredWidth );
        }
    }

    public TableColumnModel getColumnModel() {
        return table.getColumnModel();
    }

    public void setColumnCellRenderer( int col, TableCellRenderer cellRenderer ) {
        getColumnModel().getColumn(col).setCellRenderer( cellRenderer );
    }
    
    public void setColumnCellEditor( int col, TableCellEditor cellEditor ) {
        getColumnModel().getColumn(col).setCellEditor( cellEditor );
    }

    public void setColumnMinWidth( int col, int size ) {
        getColumnModel().getColumn(col).setMinWidth( size );
    }

    public void setColumnMaxWidth( int col, int size ) {
        getColumnModel().getColumn(col).setMaxWidth( size );
    }

    public void setColumnPreferredWidth( int col, int size ) {
        getColumnModel().getColumn(col).setPreferredWidth( size );
    }

    public void setComplexDatasource( List<TableComplexDataSource> list ) {
        setComplexDatasource( list, false );
    }

    public void setComplexDatasource( List<TableComplexDataSource> list, boolean checked ) {
        // The caller's list object is kept, not copied, so removeData and removeDatas delete from
        // it.
        datasources = list;
        this.checked = checked;
        pageManager( 1 );
    }

    public void setEnableNavigator( boolean isEnable ) {
        isEnableNavigator = isEnable;
        // Only shows or hides the bar and stores the flag; the table is not reloaded until the
        // next pageManager call.
        panelNav.setVisible(isEnable);
    }

    public void setRowPerPage( int rpp ) {
        // Must be at least 1 while the navigator is on, because pageManager divides by it; the
        // current page is not redrawn.
        rowPerPage = rpp;
    }

    public List<TableComplexDataSource> getDatasources() {
        return datasources;
    }

    public TableModelComplexDataSource getModel() {
        return tmcds;
    }

    public Object getSelectedId() {
        // getSelectedRow gives a view index, or -1 when nothing is selected, and it is passed on
        // unchanged.
        return tmcds.getSelectedId( table.getSelectedRow() );
    }

    public Object[] getSelectedValue() {
        return tmcds.getSelectedValues( table.getSelectedRow() );
    }

    public TableComplexDataSource getSelectedComplexDataSource() {
        return tmcds.getSelectedComplexDataSource( table.getSelectedRow() );
    }

    public int[] getCheckedRows() {
        return tmcds.getCheckedRows();
    }

    public List<Object> getCheckedIds() {
        return tmcds.getCheckedIds();
    }

    public List<Object> getSelectedIds() {
        return tmcds.getSelectedIds(table.getSelectedRows());
    }

    public List<Object[]> getCheckedValues() {
        return tmcds.getCheckedValues();
    }

    public List<Object[]> getSelectedValues() {
        return tmcds.getSelectedValues(table.getSelectedRows());
    }

    public List<TableComplexDataSource> getCheckedComplexDataSources() {
        return tmcds.getCheckdComplexDataSources();
    }

    public List<TableComplexDataSource> getSelectedComplexDataSources() {
        return tmcds.getSelectedComplexDataSources(table.getSelectedRows());
    }

    public void removeData( int index ) {
        // The entry is looked up before the model row is removed, since afterwards the index would
        // refer to a different row. The list entry is removed by equals, and the page counters and
        // label are not refreshed.
        datasources.remove( tmcds.getSelectedComplexDataSource( index ) );
        tmcds.removeData( index );
    }

    public void removeDatas( int[] indexs ) {
        // removeAll drops every list element equal to any looked-up entry, so equal duplicates
        // elsewhere in the list go too.
        datasources.removeAll( tmcds.getSelectedComplexDataSources( indexs ) );
        tmcds.removeDatas(indexs);
    }

    public void removeChecked() {
        // With the navigator on, the model holds only the displayed page, so only checked rows on
        // that page are removed.
        removeDatas(getCheckedRows());
    }

    /**
     * currentPage must be at least 1. A page past the last one, such as a stale next target after
     * the page size or the list changed, shows the last page.
     */
    private void pageManager( int currentPage ) {
        // Emptied first in every case, so an empty list or a hidden navigator still leaves no
        // stale rows.
        tmcds.clearTable();
        if( isEnableNavigator ) {
            if( !datasources.isEmpty() ) {
                int count = datasources.size();
                int limit = rowPerPage;

                curPage = currentPage;
                // Ceiling division: 60 entries at 25 per page give 2 + 1 = 3 pages, while 50
                // entries give exactly 2.
                totalPages = ( count / limit ) + ( ( count % limit == 0 ) ? 0 : 1 );
                curPage = Math.min( curPage, totalPages );
                // First list index of the page, e.g. (3*25)-25 = 50 for page 3.
                int fromIndex = ( curPage * limit ) - limit;
                // toIndex is exclusive: a middle page ends at curPage*limit, and the last page
                // subtracts the unused slots, e.g. 75 - (25 - 60%25) = 75 - 15 = 60 for 60
                // entries; a full last page subtracts nothing.
                int toIndex = ( curPage == 1 && count == limit ) ? limit :
                    ( curPage * limit ) - ( ( totalPages != curPage ) ? 0 : count % limit == 0 ? 0 : limit - ( count % limit ) );

                List<TableComplexDataSource> rows = new ArrayList<TableComplexDataSource>();
                rows.addAll( datasources.subList( fromIndex, toIndex ) );

                // prevPage is 0 on page 1, nextPage is 0 on the last page, and both are 0 when
                // there is only one page.
                prevPage = ( totalPages == 1 ) ? 0 : ( curPage > 1 ) ? curPage - 1 : 0;
                nextPage = ( totalPages == 1 ) ? 0 : ( curPage == totalPages ) ? 0 : curPage + 1;

                tmcds.clearTable();
                // One-based position in the whole list of the page's first row, e.g. 51 for page 3
                // above.
                tmcds.setStartIndex( fromIndex + 1 );

                if( isEnableCheck ) {
                    tmcds.setComplexDataSources( rows, checked );
                } else {
                    tmcds.setComplexDataSources( rows );
                }
                tmcds.fireTableDataChanged();
            } else {
                // An empty list has no pages: "0/0" with every button disabled.
                curPage = totalPages = prevPage = nextPage = 0;
            }
            // e.g. page 3 of 3 enables only first and previous, while page 1 of 1, or 0/0,
            // disables all four.
            btnLast.setEnabled( curPage < totalPages );
            btnPrev.setEnabled( prevPage > 0 && curPage <= totalPages );
            btnNext.setEnabled( nextPage > 0 && curPage < totalPages );
            btnFirst.setEnabled( curPage > 1 );
            lblPage.setText( curPage + "/" + totalPages );
        } else {
            // Without the navigator the whole list is loaded, and the label and buttons are left
            // unchanged.
            if( isEnableCheck ) {
                tmcds.setComplexDataSources( datasources, checked );
            } else {
                tmcds.setComplexDataSources( datasources );
            }
        }
        tmcds.fireTableDataChanged();
    }

    public void clearTable() {
        // Only empties the model; the stored list and page counters remain, so the next page
        // button or setComplexDatasource call fills it again.
        tmcds.clearTable();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton btnFirst;
    private JButton btnLast;
    private JButton btnNext;
    private JButton btnPrev;
    private JScrollPane jScrollPane1;
    private JLabel lblPage;
    private JPanel panelNav;
    private JTable table;
    // End of variables declaration//GEN-END:variables

}
