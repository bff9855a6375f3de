/*
 * Describes the month chooser as a bean, built from the generic base class using its name.
 */
package com.braterel.comp.jcalendar;

import com.toedter.components.GenericBeanInfo;

public class JMonthChooserBeanInfo extends GenericBeanInfo {

    public JMonthChooserBeanInfo() {
        super("JMonthChooser", true);
    }
}
