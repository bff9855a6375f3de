/*
 * Holds KeyValue items in the order they were added and selects or reads them by key, while the
 * list shows each item's value through KeyValue.toString. Selecting by key scans the items from
 * the first one.
 */
package com.braterel.comp.combobox;

import javax.swing.JComboBox;

/**
 * Combobox of KeyValue items that selects by key. Keys match by their text, so a typed "2" finds
 * the Integer key 2.
 */
public class JKeyValueCombobox extends JComboBox<KeyValue> {

    public void addKeyValue(KeyValue keyValue) {
        addItem(keyValue);
    }

    public void addKeyValues(KeyValue[] keyValues) {
        for (KeyValue keyValue : keyValues) {
            addItem(keyValue);
        }
    }

    /**
     * A key that matches no item leaves the selection as it is.
     */
    public void setSelectedItemKey(Object key) {
        for (int i = 0; i < getItemCount(); i++) {
            // Both sides go through String.valueOf, so a null key matches an item whose key is
            // null, because both become "null". When several items match, the first one wins.
            if (String.valueOf(getItemAt(i).getKey()).equals(String.valueOf(key))) {
                setSelectedIndex(i);
                return;
            }
        }
    }

    public Object getSelectedItemKey() {
        KeyValue keyValue = (KeyValue) getSelectedItem();
        return keyValue == null ? null : keyValue.getKey();
    }
}
