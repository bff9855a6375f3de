/*
 * Shows a list of TableComplexDataSource rows in a JTable, optionally led by a checkbox column and
 * a row-number column, with an optional page navigator below. initTable builds a fresh table model
 * and the leading columns, then reloads the held list, and setComplexDatasource replaces the list
 * and shows page 1. Every load goes through pageManager. With the navigator on, it copies one
 * page-sized slice of the list into the model and updates the buttons and the "page/total" label;
 * with it off, it hands the model the whole list. The selection and check getters read rows of the
 * model, so with paging their indices count from the top of the current page.
 */
package com.braterel.comp.panel;

import com.braterel.comp.table.HeaderCheckBoxHandler;
import com.braterel.comp.table.HeaderRenderer;
import com.braterel.comp.table.TableModelComplexDataSource;
import com.braterel.comp.table.obj.TableComplexDataSource;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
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

public class PanelTableComplex extends JPanel {
	//~ Instance/static variables ..........................................................................................
	private TableModelComplexDataSource tmcds = new TableModelComplexDataSource(new String[]{});
	/**
	 * True when column 0 is a checkbox column; pageManager then passes the check state when
	 * loading rows.
	 */
	private boolean isEnableCheck;
	/**
	 * When false, pageManager loads the whole list at once and leaves the page values as they
	 * were.
	 */
	private boolean isEnableNavigator;
	/**
	 * Rows per page; pageManager divides by it, so it must stay above zero.
	 */
	private int rowPerPage 				= 25;
	/**
	 * Target pages of the previous and next buttons, or 0 when there is none.
	 */
	private int prevPage 				;
	private int nextPage 				;
	/**
	 * Shown page, counted from 1, and the page count; both are 0 for an empty list.
	 */
	private int curPage 				;
	private int totalPages				;
	/**
	 * Initial check state handed to the model with each page when the checkbox column is on.
	 */
	private boolean checked 				;
	/**
	 * The full list, held as given rather than copied, so removals here also change the caller's
	 * list; with paging, the model holds only one page of it.
	 */
	private List<TableComplexDataSource> datasources 			 = new ArrayList<>();
	//~ GUI Component declaration ..........................................................................................
    private JButton btnFirst;
    private JButton btnLast;
    private JButton btnNext;
    private JButton btnPrev;
    private JScrollPane jScrollPane1;
    private JLabel lblPage;
    private JPanel panelNav;
    private JTable table;
	//~ Constructors .......................................................................................................
    public PanelTableComplex() {
        initComponents();
    }
	//~ GUI Methods ........................................................................................................
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new JScrollPane();
        table = new JTable();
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
        table.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseReleased(MouseEvent evt) {
                tableMouseReleased(evt);
            }
        });
        table.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                tableKeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(table);

        // The table fills row 0 and takes all spare space; the navigator sits in row 1 and
        // stretches only sideways.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(2, 2, 2, 2);
        add(jScrollPane1, gridBagConstraints);

        panelNav.setLayout(new GridBagLayout());

        btnFirst.setFont(btnFirst.getFont());
        btnFirst.setText("<<");
        btnFirst.addActionListener(new ActionListener() {
            @Override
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
            @Override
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
            @Override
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
            @Override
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
    }// </editor-fold>//GEN-END:initComponents

    /**
     * The navigation buttons only pass a page number to pageManager; prevPage and nextPage are 0
     * only while their buttons are disabled.
     */
    private void btnFirstActionPerformed(ActionEvent evt) {
    	pageManager(1);
    }

    private void btnPrevActionPerformed(ActionEvent evt) {
    	pageManager(prevPage);
    }

    private void btnNextActionPerformed(ActionEvent evt) {
    	pageManager(nextPage);
    }

    private void btnLastActionPerformed(ActionEvent evt) {
    	pageManager(totalPages);
    }
    
    private void tableKeyReleased(KeyEvent evt) {
    }

    private void tableMouseReleased(MouseEvent evt) {
    }
    
    /**
     * Shorthand overloads: no checkbox column and no row-number column unless given, and the
     * navigator on unless given.
     */
    public void initTable(String[] columns) {
    	initTable(columns, false);
    }
    public void initTable(String[] columns, boolean isEnableCheck) {
    	initTable(columns, isEnableCheck, false);
    }
    public void initTable(String[] columns, boolean isEnableCheck, boolean isEnableIndex) {
    	initTable(columns, isEnableCheck, isEnableIndex, true);
    }
    public void initTable(String[] columns, boolean isEnableCheck, boolean isEnableIndex, boolean isEnableNav) {
    	this.isEnableCheck = isEnableCheck;
    	// Replaces the model, so the table rebuilds its columns and any earlier column settings
    	// are dropped.
    	tmcds = new TableModelComplexDataSource(columns, isEnableCheck, isEnableIndex);
    	table.setModel(tmcds);
    	
    	// Leading columns take view indices in order: with both options on, the checkbox is column
    	// 0 and the row number is column 1; with only one option on, that column is column 0.
    	int index = 0;
    	if(isEnableCheck) {
        	int col = index++;
        	// The Boolean renderer and editor draw and toggle a checkbox, and setting the min, max
        	// and preferred width all to 25 fixes the column's width.
        	setColumn(col, table.getDefaultRenderer(Boolean.class), table.getDefaultEditor(Boolean.class), 25, 25, 25);

        	TableCellRenderer headerRenderer = new HeaderRenderer(table.getTableHeader(), col);
        	table.getColumnModel().getColumn(col).setHeaderRenderer(headerRenderer);
        	// Reordering is turned off so the checkbox stays at the column index given to
        	// HeaderRenderer.
        	table.getTableHeader().setReorderingAllowed(false);
        	// The handler is added to the new model, so it hears each change of that model's data.
        	tmcds.addTableModelListener(new HeaderCheckBoxHandler(table));
    	}
    	
    	if(isEnableIndex) {
        	int col = index++;

        	DefaultTableCellRenderer cellRenderer = new DefaultTableCellRenderer();
    		cellRenderer.setHorizontalAlignment(SwingConstants.CENTER);
    	    // No editor is set, and widths of 60 fix the column at 60 pixels.
    	    setColumn(col, cellRenderer, null, 60, 60, 60);
    	}
    	
    	// The navigator flag is set before reloading because pageManager reads it to choose
    	// between paging and the whole list.
    	setEnableNavigator(isEnableNav);
    	// Reloads the held list into the new model at page 1, unchecked.
    	setComplexDatasource(datasources);
    }
    public JTable getTable() {
    	return table;
    }
    public void setColumn(int col, TableCellRenderer cellRenderer, TableCellEditor cellEditor, int minWidth, int maxWidth, int preferredWidth) {
	    // A null renderer or editor and widths of 0 or less leave that setting unchanged, so
	    // callers can change one part only.
	    if(cellRenderer != null) {
	    	setColumnCellRenderer(col, cellRenderer);
	    }
	    if(cellEditor != null) {
	    	setColumnCellEditor(col, cellEditor);
	    }
	    
	    if(minWidth > 0) {
	    	setColumnMinWidth(col, minWidth);
	    }
	    if(maxWidth > 0) {
	    	setColumnMaxWidth(col, maxWidth);
	    }
	    if(preferredWidth > 0) {
	    	setColumnPreferredWidth(col, preferredWidth);
	    }
    }
    public TableColumnModel getColumnModel() {
    	return table.getColumnModel();
    }
    public TableModelComplexDataSource getTableModelComplexDataSource() {
    	return tmcds;
    }
    /**
     * col is a view index in the column model; an index out of range makes getColumn throw.
     */
    public void setColumnCellRenderer(int col, TableCellRenderer cellRenderer) {
    	getColumnModel().getColumn(col).setCellRenderer(cellRenderer);
    }
    public void setColumnCellEditor(int col, TableCellEditor cellEditor) {
    	getColumnModel().getColumn(col).setCellEditor(cellEditor);
    }
    public void setColumnMinWidth(int col, int size) {
    	getColumnModel().getColumn(col).setMinWidth(size);
    }
    
    public void setColumnMaxWidth(int col, int size) {
    	getColumnModel().getColumn(col).setMaxWidth(size);
    }
    public void setColumnPreferredWidth(int col, int size) {
    	getColumnModel().getColumn(col).setPreferredWidth(size);
    }
    
    public void setComplexDatasource(List<TableComplexDataSource> list) {
    	setComplexDatasource(list, false);
    }
    
    /**
     * Stores the list and shows page 1; with the navigator off, the whole list is loaded.
     */
    public void setComplexDatasource(List<TableComplexDataSource> list, boolean checked) {
    	datasources = list;
    	this.checked = checked;
    	pageManager(1);
    }
    
    public void setEnableNavigator(boolean isEnable) {
    	// Only shows or hides the buttons; the data are not reloaded until the next page change or
    	// list change.
    	isEnableNavigator = isEnable;
    	panelNav.setVisible(isEnable);
    }
    
    public void setRowPerPage(int rpp) {
    	// Takes effect at the next pageManager call; a shown page past the new last page is then
    	// clamped.
    	rowPerPage = rpp;
    }
    
    public List<TableComplexDataSource> getDatasources(){
    	return datasources;
    }
    
    // ***** Get selected object **************************************************
    /**
	 * @return the selected row id if not a checkbox enable.
	 */
    public Object getSelectedId() {
    	// getSelectedRow gives -1 when no row is selected, and that value is passed to the model
    	// unchanged.
    	return tmcds.getSelectedId(table.getSelectedRow());
    }
	/**
	 * @return the selected row value of column if not a checkbox enable.
	 */
    public Object[] getSelectedValue() {
    	return tmcds.getSelectedValues(table.getSelectedRow());
    }
    /**
	 * @return the selected complex data source if not a checkbox enable.
	 */
    public TableComplexDataSource getSelectedComplexDataSource() {
    	return tmcds.getSelectedComplexDataSource(table.getSelectedRow());
    }
	/**
	 * @return the checked row if a checkbox enable.
	 */
    public int[] getCheckedRows() {
    	return tmcds.getCheckedRows();
    }
    /**
	 * @return the checked row id if a checkbox enable.
	 */
    public List<Object> getCheckedIds() {
    	return tmcds.getCheckedIds();
    }
    /**
	 * Return the selected rows id if SelectionModel.MULTIPLE_INTERVAL_SELECTION is enabled.
	 * @return a list with all ids.
	 */
    public List<Object> getSelectedIds() {
    	return tmcds.getSelectedIds(table.getSelectedRows());
    }
    /**
	 * @return the checked row value of column if a checkbox enable.
	 */
    public List<Object[]> getCheckedValues() {
    	return tmcds.getCheckedValues();
    }
    /**
	 * Return the values of the selected rows if SelectionModel.MULTIPLE_INTERVAL_SELECTION is enabled
     * @return a list with all selected values.
	 */
    public List<Object[]> getSelectedValues() {
    	return tmcds.getSelectedValues(table.getSelectedRows());
    }
    /**
	 * @return the checked row complex data source if a checkbox enable.
	 */
    public List<TableComplexDataSource> getCheckedComplexDataSources() {
    	return tmcds.getCheckdComplexDataSources();
    }
    /**
	 * Return the selected rows complex data source if SelectionModel.MULTIPLE_INTERVAL_SELECTION is enabled.
     * @return a list with all selected complex data source.
	 */
    public List<TableComplexDataSource> getSelectedComplexDataSources() {
    	return tmcds.getSelectedComplexDataSources(table.getSelectedRows());
    }
    // ***** Data treatment ***************************************************
    /**
    * Removes the row at the given index from the table model and from the datasources list.
    * @param index index
    */
    public void removeData(int index) {
    	// The row's object is looked up before the model row is removed, since afterwards the
    	// index would point at another row or none; List.remove drops only the first equal
    	// element.
    	datasources.remove(tmcds.getSelectedComplexDataSource(index));
    	tmcds.removeData(index);
    }
    public void removeDatas(int[] indexs) {
    	// removeAll drops every element equal to any removed row, including equal copies elsewhere
    	// in the list; pages and the label are not recomputed here.
    	datasources.removeAll(tmcds.getSelectedComplexDataSources(indexs));
    	tmcds.removeDatas(indexs);
    }
    public void removeChecked() {
    	// With paging, the checked rows are those of the current page only.
    	removeDatas(getCheckedRows());
        }
    
    /**
     * currentPage must be at least 1 when paging, or fromIndex becomes negative; an empty list
     * skips the slice.
     */
    private void pageManager(int currentPage) {
    	tmcds.clearTable();
    	if(isEnableNavigator) {
    		if(!datasources.isEmpty()) {
    	    	int count = datasources.size();
    	    	int limit = rowPerPage;
    	    	curPage = currentPage;
    	    	
    	    	// Ceiling division: 53 rows at 25 per page give 2 full pages plus 1, so 3 pages.
    	    	totalPages 	= count / limit + ((count % limit == 0)?0:1);
    	    	// A stale target past the last page, after the page size or the list changed, shows
    	    	// the last page.
    	    	curPage 	= Math.min(curPage, totalPages);

    	    	// First row of the page, counted from 0: page 3 starts at 3 * 25 - 25 = 50.
    	    	int fromIndex 	= curPage * limit - limit;
    	    	// Exclusive end of the slice: on the last page it drops the unused tail, so page 3
    	    	// of 53 rows ends at 75 - (25 - 3) = 53, while page 2 ends at 50.
    	    	int toIndex 	= curPage == 1 && count == limit ? limit : (curPage * limit) - ((totalPages != curPage) ? 0 : (count % limit == 0)?0:limit - count % limit);
    	    	
    	    	List<TableComplexDataSource> rows = new ArrayList<>();
    	    	// The slice is copied because subList is only a view of the full list, and later
    	    	// structural changes to that list would make a view held by the model fail.
    	    	rows.addAll(datasources.subList(fromIndex, toIndex));

    	    	// For 3 pages on page 3, prevPage is 2 and nextPage is 0; with one page, both are
    	    	// 0.
    	    	prevPage 	= totalPages == 1 ? 0 : curPage > 1 ? curPage-1 : 0;
    	    	nextPage 	= totalPages == 1 ? 0 : curPage == totalPages ? 0 : curPage + 1;

    	    	tmcds.clearTable();
    	    	// The model gets the 1-based position of the page's first row, 51 on page 3.
    	    	tmcds.setStartIndex(fromIndex + 1);
    	    	if(isEnableCheck) 	tmcds.setComplexDataSources(rows, checked);
    	    	else tmcds.setComplexDataSources(rows);
    	    	tmcds.fireTableDataChanged();
    		} else {
    			// An empty list has no pages: "0/0" with every button disabled.
    			curPage = totalPages = prevPage = nextPage = 0;
    		}
    		
    		//Configuration for navigation enabled
    		btnLast.setEnabled(curPage < totalPages);
    		// The buttons and the label follow the page values: on page 1 of 3, only next and last
    		// are enabled, and "1/3" is shown.
    		btnPrev.setEnabled(prevPage > 0 && curPage <= totalPages);
    		btnNext.setEnabled(nextPage > 0 && curPage < totalPages);
    		btnFirst.setEnabled(curPage > 1 );
        	lblPage.setText(curPage+"/"+totalPages);
    	} else {
    		//Configuration for navigation disabled
        	if(isEnableCheck) 	tmcds.setComplexDataSources(datasources, checked);
        	else tmcds.setComplexDataSources(datasources);
    	}
    
    	// The model is told its data changed on every path, including the empty list and the
    	// whole-list case.
    	tmcds.fireTableDataChanged();
    }
}
