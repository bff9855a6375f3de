/*
 * Carries a cell value together with a tooltip and one extra value, all as plain Objects. The
 * one-argument constructor reuses the value as its tooltip. Omitted fields default to the empty
 * string, and the no-argument constructor leaves all three empty.
 */
package com.braterel.comp.table.obj;

public class ResultObject {
	
	private Object value = "";
	private Object otherValue = "";
	private Object tooltipText = "";
	
	public ResultObject() {
	}

	public ResultObject(Object value) {
		this(value, value);
	}

	public ResultObject(Object value, Object tooltipText) {
		this(value, tooltipText, "");
	}

	public ResultObject(Object value, Object tooltipText, Object otherValue) {
		this.value = value;
		this.tooltipText = tooltipText;
		this.otherValue = otherValue;
	}

	public Object getOtherValue() {
		return otherValue;
	}

	public void setOtherValue(Object otherValue) {
		this.otherValue = otherValue;
	}

	public Object getTooltipText() {
		return tooltipText;
	}

	public void setTooltipText(Object tooltipText) {
		this.tooltipText = tooltipText;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
	
	
}
