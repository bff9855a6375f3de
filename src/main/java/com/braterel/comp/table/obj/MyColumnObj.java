/*
 * Holds settings for one table column: a name, minimum, maximum and preferred sizes, and an
 * optional renderer and editor. Every constructor delegates to the six-argument one and fills
 * omitted sizes with 0 and an omitted renderer or editor with null. The setters replace fields
 * later without checks.
 */
package com.braterel.comp.table.obj;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class MyColumnObj {

	private TableCellEditor cellEditor;

	private TableCellRenderer cellRenderer;

	/**
	 * Every size defaults to 0 when a constructor leaves it out.
	 */
	private int index = 0;

	private int maxSize = 0;

	private int minSize = 0;

	private String name = "";

	private int preferSize = 0;

	public MyColumnObj(String name) {
		this(name, 0, 0, 0, null, null);
	}

	public MyColumnObj(String name, TableCellRenderer cellRenderer) {
		this(name, 0, 0, 0, cellRenderer, null);
	}

	public MyColumnObj(String name, int preferSize) {
		this(name, 0, 0, preferSize, null, null);
	}

	public MyColumnObj(String name, int preferSize, TableCellRenderer cellRenderer) {
		this(name, 0, 0, preferSize, cellRenderer, null);
	}

	/**
	 * With two ints the order is maxSize then preferSize and minSize stays 0, e.g. ("Qty", 80, 60)
	 * gives min 0, max 80, prefer 60.
	 */
	public MyColumnObj(String name, int maxSize, int preferSize) {
		this(name, 0, maxSize, preferSize, null, null);
	}

	public MyColumnObj(String name, int maxSize, int preferSize, TableCellRenderer cellRenderer) {
		this(name, 0, maxSize, preferSize, cellRenderer, null);
	}

	/**
	 * A third int shifts the meaning, so the first int becomes minSize.
	 */
	public MyColumnObj(String name, int minSize, int maxSize, int preferSize) {
		this(name, minSize, maxSize, preferSize, null, null);
	}

	/**
	 * This overload and the renderer overload below differ only in the last parameter's type, so
	 * passing a literal null there is ambiguous and does not compile.
	 */
	public MyColumnObj(String name, int minSize, int maxSize, int preferSize, TableCellEditor cellEditor) {
		this(name, minSize, maxSize, preferSize, null, cellEditor);
	}

	public MyColumnObj(String name, int minSize, int maxSize, int preferSize, TableCellRenderer cellRenderer) {
		this(name, minSize, maxSize, preferSize, cellRenderer, null);
	}

	/**
	 * The renderer comes before the editor in this parameter list, the reverse of the field order.
	 */
	public MyColumnObj(String name, int minSize, int maxSize, int preferSize, TableCellRenderer cellRenderer,
			TableCellEditor cellEditor) {
		this.name = name;
		this.minSize = minSize;
		this.maxSize = maxSize;
		this.preferSize = preferSize;
		this.cellEditor = cellEditor;
		this.cellRenderer = cellRenderer;
	}

	public TableCellEditor getCellEditor() {
		return cellEditor;
	}

	public void setCellEditor(TableCellEditor cellEditor) {
		this.cellEditor = cellEditor;
	}

	public TableCellRenderer getCellRenderer() {
		return cellRenderer;
	}

	public void setCellRenderer(TableCellRenderer cellRenderer) {
		this.cellRenderer = cellRenderer;
	}

	public int getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(int maxSize) {
		this.maxSize = maxSize;
	}

	public int getMinSize() {
		return minSize;
	}

	public void setMinSize(int minSize) {
		this.minSize = minSize;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getPreferSize() {
		return preferSize;
	}

	public void setPreferSize(int preferSize) {
		this.preferSize = preferSize;
	}
}
