/*
 * Subclass of the toedter JCalendar that adds one switch, which caps the selectable range at the
 * current moment.
 */
package com.braterel.comp.jcalendar;

import java.util.Date;
import java.util.Locale;

/**
 * JCalendar whose days after today can be made unselectable.
 */
public class JCalendar extends com.toedter.calendar.JCalendar {

	public JCalendar(Locale locale) {
		super(locale);
	}

	/**
	 * false makes today the last selectable day; true restores the default maximum.
	 */
	public void setEnableFuture(boolean enableFuture) {
		// new Date() is taken when this is called, so the cap stays at that moment until the
		// method is called again.
		setMaxSelectableDate(enableFuture ? null : new Date());
	}
}
