/*
 * Static helpers for Swing tests. onEdt runs a block on the event dispatch thread and rethrows
 * whatever it threw, and find and button search a component tree. The event helpers call listeners
 * or dispatch events directly, with no real screen or keyboard involved. field reads private
 * fields by reflection, and waitFor polls a condition from the calling thread.
 */
package com.braterel.comp;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

/**
 * Runs test steps on the event thread and finds and drives components as a user would.
 */
public final class SwingTestSupport {

    private SwingTestSupport() {
    }

    public static void onEdt(Runnable body) throws Exception {
        try {
            // invokeAndWait wraps the block's throwable, so it is unwrapped here to let assertion
            // errors and checked exceptions reach the test runner as themselves. This must not be
            // called from the event thread, since invokeAndWait refuses that.
            SwingUtilities.invokeAndWait(body);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        }
    }

    public static <T extends Component> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // Depth-first and pre-order: a match is listed before its own descendants, and matches
        // nested inside other matches are found too.
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    public static AbstractButton button(Container root, String text) {
        for (AbstractButton b : find(root, AbstractButton.class)) {
            // The first button in search order whose text is exactly equal wins. If none matches,
            // an AssertionError naming the text fails the test.
            if (text.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError("no button " + text);
    }

    /** Clicks the middle of a column's header. */
    public static void clickHeader(JTable table, int column) {
        JTableHeader header = table.getTableHeader();
        Rectangle r = header.getHeaderRect(column);
        // The click lands at the centre of the header rectangle with a click count of 1.
        // dispatchEvent delivers it to the header's mouse listeners, such as the one
        // HeaderRenderer adds.
        header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, r.x + r.width / 2, r.y + r.height / 2, 1, false));
    }

    /** Hands a released key to the component's key listeners. */
    public static void release(Component c, int keyCode) {
        KeyEvent e = new KeyEvent(c, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        // Listeners are called directly, so no real keystroke reaches the document; the text must
        // be set beforehand.
        for (KeyListener l : c.getKeyListeners()) {
            l.keyReleased(e);
        }
    }

    /** Tells the component's focus listeners that it lost the focus. */
    public static void loseFocus(Component c) {
        FocusEvent e = new FocusEvent(c, FocusEvent.FOCUS_LOST);
        for (FocusListener l : c.getFocusListeners()) {
            // Only the focus listeners hear this; the real focus owner does not change.
            l.focusLost(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        try {
            // getDeclaredField looks at the runtime class only, so a field declared in a
            // superclass is not found.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            // The cast is unchecked, so a wrong expected type fails later, at the caller's
            // assignment.
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Polls every 50 ms. The condition runs on the calling thread, not on the event thread.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in " + millis + " ms");
            }
            Thread.sleep(50);
        }
    }
}
