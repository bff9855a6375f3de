/*
 * A fixed pair of a key of any type and the text a combobox shows for it. toString returns the
 * value, which is what JComboBox renders by default.
 */
package com.braterel.comp.combobox;

/**
 * A key with the value the combobox shows for it.
 */
public class KeyValue {

    private final Object key;
    private final String value;

    public KeyValue(Object key, String value) {
        this.key = key;
        this.value = value;
    }

    public Object getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}
