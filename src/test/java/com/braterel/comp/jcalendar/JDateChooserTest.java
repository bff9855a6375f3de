/*
 * Tests JDateChooser through its popup and through its spinner's text field. The first test needs
 * a shown frame so the popup can appear. The second types digit strings and sends Enter or focus
 * loss, then checks several things. These are the stored date, the reformatted text, the "date"
 * events, the future cap and its switch, null handling, and a locale whose typed year differs from
 * the stored one.
 */
package com.braterel.comp.jcalendar;

import static com.braterel.comp.SwingTestSupport.find;
import static com.braterel.comp.SwingTestSupport.loseFocus;
import static com.braterel.comp.SwingTestSupport.onEdt;
import static com.braterel.comp.SwingTestSupport.release;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Test;

public class JDateChooserTest {

    private static String day(Date date) {
        // Formats down to the second, so dates that differ only in milliseconds compare equal,
        // while a non-midnight time would not.
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(date);
    }

    @Test
    public void dayPickedInPopupBecomesTheDate() throws Exception {
        onEdt(() -> {
            JFrame frame = new JFrame();
            JDateChooser chooser = new JDateChooser();
            frame.getContentPane().add(chooser);
            frame.pack();
            frame.setVisible(true);
            try {
                chooser.calendarButton.doClick();
                assertTrue(chooser.popup.isVisible());
                // Hidden buttons with the same text are skipped.
                JButton first = find(chooser.jcalendar.getDayChooser().getDayPanel(), JButton.class).stream()
                        .filter(b -> b.isVisible() && "1".equals(b.getText())).findFirst().get();
                first.doClick();
                assertFalse(chooser.popup.isVisible());
                Calendar c = Calendar.getInstance();
                c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
                // The picked day is expected at midnight on the first of the current month.
                assertEquals(day(c.getTime()), day(chooser.getDate()));
            } finally {
                frame.dispose();
            }
        });
    }

    @Test
    public void typedDatesFollowTheRules() throws Exception {
        onEdt(() -> {
            JDateChooser chooser = new JDateChooser();
            List<Object> fired = new ArrayList<>();
            chooser.addPropertyChangeListener("date", e -> fired.add(e.getNewValue()));
            JTextField text = ((JSpinner.DefaultEditor) chooser.getSpinner().getEditor()).getTextField();
            int year = Calendar.getInstance().get(Calendar.YEAR);

            text.setText("01022025");
            release(text, KeyEvent.VK_ENTER);
            // Eight digits with no separators are expected to be read as day, month and year,
            // stored at midnight, and rewritten in the field with slashes.
            assertEquals("01/02/2025 00:00:00", day(chooser.getDate()));
            assertEquals("01/02/2025", text.getText());
            // Exactly one "date" event is expected for this change.
            assertEquals(1, fired.size());

            // The typed year is 543 above last year; the test expects last year to be stored,
            // applied here on focus loss rather than Enter.
            text.setText("1502" + (year - 1 + 543));
            loseFocus(text);
            assertEquals("15/02/" + (year - 1), chooser.getStringDate("dd/MM/yyyy"));

            // A date in next year lies past the default cap, so the test expects it to be refused
            // and the previous date kept.
            text.setText("0101" + (year + 1));
            release(text, KeyEvent.VK_ENTER);
            assertEquals((year - 1) + "-02-15", chooser.getStringDate("yyyy-MM-dd"));
            // Future days are off by default, so the calendar's maximum is a moment already past.
            assertTrue(chooser.jcalendar.getMaxSelectableDate().before(new Date()));

            // With the future enabled, the same entry is accepted and the maximum lies beyond it.
            chooser.setEnableFuture(true);
            text.setText("0101" + (year + 1));
            release(text, KeyEvent.VK_ENTER);
            assertEquals((year + 1) + "-01-01", chooser.getStringDate("yyyy-MM-dd"));
            assertTrue(chooser.jcalendar.getMaxSelectableDate().after(chooser.getDate()));

            chooser.setDate(null);
            assertNull(chooser.getDate());
            // A null date gives a null string rather than a formatted one.
            assertNull(chooser.getStringDate("yyyy-MM-dd"));

            chooser.setLocale(new Locale("th", "TH"));
            // The text field is fetched again because the locale change is expected to give the
            // spinner a new editor.
            text = ((JSpinner.DefaultEditor) chooser.getSpinner().getEditor()).getTextField();
            text.setText("01022568");
            release(text, KeyEvent.VK_ENTER);
            // Under this locale the typed year is 543 above the stored one, and getStringDate
            // gives it back in the typed form.
            assertEquals("01/02/2025 00:00:00", day(chooser.getDate()));
            assertEquals("2568", chooser.getStringDate("yyyy"));
        });
    }
}
