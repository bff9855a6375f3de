/*
 * Three states: selected, deselected and indeterminate, visible only inside this package.
 */
package com.braterel.comp.panel;

enum Status {

    SELECTED, DESELECTED, INDETERMINATE
}
