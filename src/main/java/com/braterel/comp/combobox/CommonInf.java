package com.braterel.comp.combobox;

/**
 * What a LookupControlInf reads for a description.
 */
public interface CommonInf {
}
