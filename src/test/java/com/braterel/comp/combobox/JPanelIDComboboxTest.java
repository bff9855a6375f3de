/*
 * Checks that a JPanelIDCombobox keeps its id text field and its combobox in step. Choosing an
 * item writes the item's key to the field, and Enter or focus loss selects the item for the typed
 * key. Other keys do nothing, an unknown key keeps the current selection, and setLimitID caps the
 * typed length.
 */
package com.braterel.comp.combobox;

import static com.braterel.comp.SwingTestSupport.find;
import static com.braterel.comp.SwingTestSupport.loseFocus;
import static com.braterel.comp.SwingTestSupport.onEdt;
import static com.braterel.comp.SwingTestSupport.release;
import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Test;

public class JPanelIDComboboxTest {

    @Test
    public void idFieldAndComboboxFollowEachOther() throws Exception {
        onEdt(() -> {
            JPanelIDCombobox panel = new JPanelIDCombobox();
            panel.addItem(new KeyValue(1, "Apple"));
            panel.addItems(new KeyValue[]{new KeyValue(2, "Banana"), new KeyValue(3, "Cherry")});
            JComboBox<?> combo = find(panel, JComboBox.class).get(0);
            // The combobox may hold text fields of its own, so only a field whose parent is the
            // panel itself is taken.
            JTextField id = find(panel, JTextField.class).stream().filter(f -> f.getParent() == panel).findFirst().get();

            combo.setSelectedIndex(1);
            assertEquals("2", id.getText());

            id.setText("3");
            release(id, KeyEvent.VK_ENTER);
            assertEquals("Cherry", panel.getSelectedItemValue());

            id.setText("1");
            release(id, KeyEvent.VK_A);
            assertEquals("Cherry", panel.getSelectedItemValue());
            loseFocus(id);
            // The key comes back as the Integer 1 held by the item, not as the typed text.
            assertEquals(1, panel.getSelectedItemKey());

            id.setText("9");
            release(id, KeyEvent.VK_ENTER);
            assertEquals("Apple", panel.getSelectedItemKeyValue().getValue());

            panel.setLimitID(3);
            for (char c : "1234".toCharArray()) {
                // Each character is inserted through the document, and the test expects the fourth
                // one to be refused.
                id.replaceSelection(String.valueOf(c));
            }
            assertEquals("123", id.getText());
        });
    }
}
