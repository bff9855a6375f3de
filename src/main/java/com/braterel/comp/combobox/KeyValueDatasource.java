/*
 * Looks up key/value entries that match a search term.
 */
package com.braterel.comp.combobox;

import java.util.List;

public interface KeyValueDatasource{
	List<KeyValue> search(String searchTerm);
}
