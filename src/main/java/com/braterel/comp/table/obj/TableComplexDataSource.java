/*
 * Holds a row's id, which the model's id getters return, and its values array, read by column
 * position. The array is kept as given, not copied.
 */
package com.braterel.comp.table.obj;

/**
 * One row of a TableComplex: an id and the values of its columns.
 */
public class TableComplexDataSource {

	private final Object id;

	private final Object[] values;

	public TableComplexDataSource(Object id, Object[] values) {
		this.id = id;
		this.values = values;
	}

	public Object getId() {
		return id;
	}

	public Object[] getValues() {
		return values;
	}
}
