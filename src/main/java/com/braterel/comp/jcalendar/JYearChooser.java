package com.braterel.comp.jcalendar;

/**
 * The year chooser bean of this package, described by JYearChooserBeanInfo.
 */
public class JYearChooser extends com.toedter.calendar.JYearChooser {
}
