/*
 * Tests the NotifyMessage popup from a plain test thread, reading private fields by reflection and
 * waiting for the panel to show. It checks the text, the HTML content type, and a position in the
 * lower right of the screen, then closes the popup with a click. Finally it checks that a new
 * message keeps the popup up for at least five seconds from its arrival.
 */
package com.braterel.comp.notify;

import static com.braterel.comp.SwingTestSupport.field;
import static com.braterel.comp.SwingTestSupport.onEdt;
import static com.braterel.comp.SwingTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

import org.junit.Test;

public class NotifyMessageTest {

    @Test
    public void popupShowsTheMessageAndHides() throws Exception {
        NotifyMessage notify = NotifyMessage.getInstance();
        NotifyPanel panel = field(notify, "notifyPanel");
        JLabel title = field(panel, "jLabelTitle");
        JLabel close = field(panel, "jLabelClose");

        long start = System.currentTimeMillis();
        notify.displayMessage("Title", "Hello there");
        waitFor(panel::isShowing, 3000);
        onEdt(() -> {
            assertEquals("Title", title.getText());
            assertEquals("Hello there", panel.jEditorPane1.getText());
            Point at = panel.getLocationOnScreen();
            Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
            // Both coordinates past the screen's middle mean the panel is in the lower-right
            // quarter.
            assertTrue(at + " on " + screen, at.x > screen.width / 2 && at.y > screen.height / 2);
            // A synthetic click on the close label is expected to hide the panel within a second.
            close.dispatchEvent(new MouseEvent(close, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
        });
        waitFor(() -> !panel.isShowing(), 1000);

        notify.displayMessage("Html", "<b>Bold</b>", true);
        waitFor(panel::isShowing, 3000);
        assertEquals("text/html", panel.jEditorPane1.getContentType());
        assertTrue(panel.jEditorPane1.getText().contains("<b>Bold</b>"));
        // Two seconds into the HTML message a second message arrives. The sleeps then check that
        // the popup is still up four seconds later and gone only after five seconds from the
        // second message, so the display time counts from the latest message.
        Thread.sleep(2000);
        long second = System.currentTimeMillis();
        notify.displayMessage("Later", "Second message");
        waitFor(() -> "Later".equals(title.getText()), 3000);
        Thread.sleep(4000);
        assertTrue(panel.isShowing());
        waitFor(() -> !panel.isShowing(), 3000);
        assertTrue(System.currentTimeMillis() - second >= 5000);
    }
}
