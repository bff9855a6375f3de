/*
 * Drives a StackFrame through a full stacking session on the Swing event thread: a start panel,
 * pushes by button, by a panel's own button and by a list pick, jumps back through the path list,
 * status messages and window closing. The path list is the frame's stack, with the top panel last
 * in its model. StackListenerManager is a singleton shared by every frame, so the finally block
 * unregisters both frames to keep its state from reaching other tests.
 */
package com.braterel.comp.stackframe;

import static com.braterel.comp.SwingTestSupport.button;
import static com.braterel.comp.SwingTestSupport.field;
import static com.braterel.comp.SwingTestSupport.find;
import static com.braterel.comp.SwingTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.JLabel;
import javax.swing.JList;

import org.junit.Test;

import com.braterel.comp.stackframe.demo.A;

public class StackFrameTest {

    /** The demo's first panel, able to send a status message as a caller's panel would. */
    static class NotifyingA extends A {
        /**
         * Defaults to COMPLETE, which the test expects to show the text with a leading space on an
         * opaque green label.
         */
        void notifyStatus(String message) {
            notifyStatus(message, StackFrame.UpdateStatus.COMPLETE);
        }

        /**
         * The status goes out as the old value and the text as the new one; Component only fires
         * when the two differ, and an enum constant never equals a String, so every call reaches
         * the listeners.
         */
        void notifyStatus(String message, StackFrame.UpdateStatus status) {
            firePropertyChange(StackFrame.NOTIFY_MSG, status, message);
        }
    }

    /**
     * The last model entry is the top of the stack; an empty model would ask for index -1 and
     * throw.
     */
    private static StackPanelService current(JList<?> path) {
        return (StackPanelService) path.getModel().getElementAt(path.getModel().getSize() - 1);
    }

    /**
     * Gives both a selection change and a synthetic MOUSE_RELEASED at (1,1) with one click, so
     * listeners of either kind react to the pick.
     */
    private static void pick(JList<?> list, int index) {
        list.setSelectedIndex(index);
        list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
    }

    @Test
    public void panelsStackAndNavigate() throws Exception {
        StackFrame frame = new StackFrame();
        // Never given a start panel or opened; it only shows that closing such a frame disposes
        // it.
        StackFrame unstarted = new StackFrame();
        NotifyingA a = new NotifyingA();
        try {
            onEdt(() -> {
                frame.setStartPanel("1", "Demo", a);
                frame.openUI();
                JList<?> path = field(frame, "jList1");
                JLabel status = field(frame, "lblStatus");
                String aName = a.getPanelName();
                assertEquals("Demo - " + aName, frame.getTitle());
                assertTrue(a.isShowing());
                // With only the start panel on the stack the path list stays hidden.
                assertFalse(path.isShowing());

                a.notifyStatus("saved");
                assertEquals(" saved", status.getText());
                assertEquals(Color.GREEN, status.getBackground());
                assertTrue(status.isOpaque());

                // Pushing a second panel shows the path list and the button labelled ย้อนกลับ.
                button(frame, a.getNextPanel().getPanelName()).doClick();
                StackPanelService b = current(path);
                assertTrue(b.getPanel().isShowing());
                assertTrue(path.isShowing());
                assertTrue(button(frame, "ย้อนกลับ").isShowing());

                // A button inside the pushed panel can push too, giving three stack entries with
                // panel E on top.
                button(b.getPanel(), "E").doClick();
                assertEquals("panel E", current(path).getPanelName());
                assertEquals(3, path.getModel().getSize());
                unstarted.dispatchEvent(new WindowEvent(unstarted, WindowEvent.WINDOW_CLOSING));
                assertFalse(unstarted.isDisplayable());

                // Picking the first path entry cuts the stack back to the start panel and hides
                // the path list again.
                pick(path, 0);
                assertSame(a, current(path));
                assertFalse(path.isShowing());

                button(frame, a.getNextPanel().getPanelName()).doClick();
                button(frame, "panel C").doClick();
                StackPanelService c = current(path);
                // Picking in a list inside panel C's own component pushes panel D.
                pick(find(c.getPanel(), JList.class).get(0), 0);
                StackPanelService d = current(path);
                assertEquals("panel D", d.getPanelName());

                button(frame, "ย้อนกลับ").doClick();
                pick(path, 0);
                frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
                // After the button, the pick and the close request, D stays on top of four entries
                // and the frame is still displayable.
                assertSame(d, current(path));
                assertEquals(4, path.getModel().getSize());
                assertTrue(frame.isDisplayable());

                // Goes through the singleton, yet the frame's own panel F button turns disabled.
                StackListenerManager.getInstance().enableNextPanel(false);
                assertFalse(button(frame, "panel F").isEnabled());
            });

            JLabel status = field(frame, "lblStatus");
            onEdt(() -> a.notifyStatus("failed", StackFrame.UpdateStatus.ERROR));
            // The sleeps run on the test thread between EDT blocks, so the frame's event thread
            // stays free while 3.5 seconds pass after the error message.
            Thread.sleep(2000);
            onEdt(() -> a.notifyStatus("retried", StackFrame.UpdateStatus.WARNING));
            Thread.sleep(1500);
            // Yellow belongs to the later WARNING message, not the earlier ERROR one.
            onEdt(() -> assertEquals(Color.YELLOW, status.getBackground()));
        } finally {
            StackListenerManager.getInstance().removedStackListener(unstarted);
            StackListenerManager.getInstance().removedStackListener(frame);
            onEdt(frame::dispose);
        }
    }
}
