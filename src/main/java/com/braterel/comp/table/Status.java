package com.braterel.comp.table;

/**
 * Status of header check boxes
 */
enum Status {SELECTED, DESELECTED, INDETERMINATE };
