/*
 * Tests the package's choosers. It covers JTimeChooser's format and time events,
 * JDayInMonthChooser's day count and clamping as the month changes, and the panel that links a
 * month chooser to a day chooser. It also checks the bean infos' icons and the registered Locale
 * editor. All component work runs on the event thread through onEdt.
 */
package com.braterel.comp.jcalendar;

import static com.braterel.comp.SwingTestSupport.find;
import static com.braterel.comp.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyEditorManager;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.swing.JComboBox;
import javax.swing.JSpinner;

import org.junit.Test;

import com.toedter.components.LocaleEditor;

public class ChoosersTest {

    private static int days(JDayInMonthChooser chooser) {
        // The day chooser's combobox holds one item per day of its month, so the item count is the
        // month's length.
        return ((JComboBox<?>) chooser.getComboBox()).getItemCount();
    }

    @Test
    public void timeChooserFiresTimeOnEachChange() throws Exception {
        onEdt(() -> {
            JTimeChooser chooser = new JTimeChooser("HH:mm");
            List<Object> fired = new ArrayList<>();
            // Every new value is recorded so the test can count events, not just see the last
            // value.
            chooser.addPropertyChangeListener("time", e -> fired.add(e.getNewValue()));
            assertEquals("HH:mm", ((JSpinner.DateEditor) chooser.spinner.getEditor()).getFormat().toPattern());
            Calendar c = Calendar.getInstance();
            c.set(2025, Calendar.MARCH, 4, 13, 45);
            chooser.setDate(c.getTime());
            // Steps the spinner by one unit. From 13:45 the test expects 14:45, and this change to
            // be the second event after setDate.
            chooser.spinner.setValue(chooser.spinner.getNextValue());
            assertEquals(2, fired.size());
            assertEquals("14:45", chooser.getStringDate("HH:mm"));
        });
    }

    @Test
    public void dayInMonthChooserFollowsTheMonth() throws Exception {
        onEdt(() -> {
            JDayInMonthChooser chooser = new JDayInMonthChooser();
            chooser.setMonth(Calendar.JANUARY);
            assertEquals(31, days(chooser));
            chooser.setDay(31);
            // Day 31 does not exist in April; the test expects the day to be clamped to 30 and the
            // list cut to 30 items.
            chooser.setMonth(Calendar.APRIL);
            assertEquals(30, days(chooser));
            assertEquals(30, chooser.getDay());
            JSpinner spinner = (JSpinner) chooser.getSpinner();
            spinner.setValue(1);
            assertEquals(1, chooser.getDay());
            // 0 is below the first day; the test expects it to wrap to the month's last day, 30.
            spinner.setValue(0);
            assertEquals(30, chooser.getDay());
        });
    }

    @Test
    public void panelGivesTheDayChooserTheChosenMonth() throws Exception {
        onEdt(() -> {
            JDayInMonthChooserPanel panel = new JDayInMonthChooserPanel();
            JDayInMonthChooser dayChooser = find(panel, JDayInMonthChooser.class).get(0);
            JMonthChooser monthChooser = find(panel, JMonthChooser.class).get(0);
            Calendar now = Calendar.getInstance();
            // The test expects a new panel to show the length of the current month.
            assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), days(dayChooser));

            panel.setMonth(Calendar.FEBRUARY);
            // The expected February length is taken for the current year, so leap years are
            // covered.
            now.set(now.get(Calendar.YEAR), Calendar.FEBRUARY, 1);
            assertEquals(now.getActualMaximum(Calendar.DAY_OF_MONTH), days(dayChooser));

            ((JComboBox<?>) monthChooser.getComboBox()).setSelectedIndex(Calendar.JUNE);
            // The combobox index equals the Calendar month constant, and the test expects both the
            // panel and its day chooser to follow the pick.
            assertEquals(Calendar.JUNE, panel.getMonth());
            assertEquals(30, days(dayChooser));
        });
    }

    @Test
    public void beanInfosGiveIconsAndTheLocaleEditor() throws Exception {
        // Removes any Locale editor registered earlier, and flushCaches forces the bean infos to
        // be read afresh, so the final check sees what loading them registers.
        PropertyEditorManager.registerEditor(Locale.class, null);
        Introspector.flushCaches();
        for (Class<?> bean : new Class<?>[]{JMonthChooser.class, JYearChooser.class}) {
            BeanInfo info = Introspector.getBeanInfo(bean);
            // Covers all four BeanInfo icon kinds, from colour 16x16 to mono 32x32.
            for (int kind = BeanInfo.ICON_COLOR_16x16; kind <= BeanInfo.ICON_MONO_32x32; kind++) {
                assertNotNull(bean + " icon " + kind, info.getIcon(kind));
            }
        }
        assertTrue(PropertyEditorManager.findEditor(Locale.class) instanceof LocaleEditor);
    }
}
