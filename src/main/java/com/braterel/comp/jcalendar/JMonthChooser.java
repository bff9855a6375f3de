/*
 * Links a day chooser to this month chooser so that the day chooser's month always matches the one
 * chosen here.
 */
package com.braterel.comp.jcalendar;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * JMonthChooser that gives a JDayInMonthChooser the chosen month.
 */
public class JMonthChooser extends com.toedter.calendar.JMonthChooser {

    /**
     * The day chooser gets the month now and on every "month" change, the user's picks included.
     */
    public void setDayInMonthChooser(final JDayInMonthChooser dayInMonthChooser) {
        // The month is pushed once straight away, so the day chooser is right even before any
        // "month" change fires.
        dayInMonthChooser.setMonth(getMonth());
        addPropertyChangeListener("month", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                dayInMonthChooser.setMonth(getMonth());
            }
        });
    }
}
