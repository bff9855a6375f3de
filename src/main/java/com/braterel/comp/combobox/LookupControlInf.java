/*
 * Lists rows for a select string and reads one record by its description.
 */
package com.braterel.comp.combobox;

import java.util.Vector;

public interface LookupControlInf {
    public abstract Vector listData(String selectSQL);
    public abstract CommonInf readHosData(String desc);
}
