/*
 * Supplies bean info for the year chooser through the generic bean info base.
 */
package com.braterel.comp.jcalendar;

import com.toedter.components.GenericBeanInfo;

public class JYearChooserBeanInfo extends GenericBeanInfo{

    public JYearChooserBeanInfo() {
        super("JYearChooser", false);
    }
}
