/*
 * A panel that pairs a text field for typing an ID (left, column 0) with a key/value combobox
 * (right, column 1) and keeps the two in step both ways. Choosing a combobox entry writes the
 * string form of its key into the text field. Pressing Enter in the field, or leaving it, hands
 * the typed text to the combobox as the key to select. Items are added to and read back from the
 * combobox, and the getters cast its selected item to KeyValue.
 */
package com.braterel.comp.combobox;

import com.braterel.comp.textfield.JTextFieldLimit;

import java.awt.event.KeyEvent;

import javax.swing.JPanel;

public class JPanelIDCombobox extends JPanel {

    /**
     * Creates new form JPanelIDCombobox
     */
    public JPanelIDCombobox() {
        initComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jKeyValueCombobox1 = new JKeyValueCombobox();
        jTextFieldID = new javax.swing.JTextField();

        setLayout(new java.awt.GridBagLayout());

        // Enlarges the combobox font by 3 points over its default size; the text field gets the
        // same treatment below.
        jKeyValueCombobox1.setFont(jKeyValueCombobox1.getFont().deriveFont(jKeyValueCombobox1.getFont().getSize()+3f));
        jKeyValueCombobox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jKeyValueCombobox1ActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        // Both columns get weightx 1.0, so extra width is split evenly between the text field and
        // the combobox.
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 0);
        add(jKeyValueCombobox1, gridBagConstraints);

        jTextFieldID.setColumns(10);
        jTextFieldID.setFont(jTextFieldID.getFont().deriveFont(jTextFieldID.getFont().getSize()+3f));
        jTextFieldID.setHorizontalAlignment(javax.swing.JTextField.TRAILING);
        jTextFieldID.addFocusListener(new java.awt.event.FocusAdapter() {
            public void focusLost(java.awt.event.FocusEvent evt) {
                jTextFieldIDFocusLost(evt);
            }
        });
        jTextFieldID.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldIDKeyReleased(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        // Only the text field has a vertical weight, so extra height in the panel goes to this row
        // through it.
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 5, 0);
        add(jTextFieldID, gridBagConstraints);
    }

    private void jKeyValueCombobox1ActionPerformed(java.awt.event.ActionEvent evt) {
        // The key is turned into text with toString(), so the field shows the key's string form
        // whatever the key's type.
        jTextFieldID.setText(jKeyValueCombobox1.getSelectedItemKey().toString());
    }

    /**
     * Runs on key release, so the text read here already includes the last character typed.
     */
    private void jTextFieldIDKeyReleased(java.awt.event.KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
            // The typed text is passed as a String, not as the key's original type.
            setSelectedItemKey(jTextFieldID.getText());
        }
    }

    private void jTextFieldIDFocusLost(java.awt.event.FocusEvent evt) {
        // Leaving the field applies the typed ID the same way as pressing Enter.
        setSelectedItemKey(jTextFieldID.getText());
    }

    public void setLimitID(int limit) {
        // Enforces the length limit by replacing the field's document with a JTextFieldLimit built
        // for this limit.
        jTextFieldID.setDocument(new JTextFieldLimit(limit));
    }

    public void addItems(KeyValue[] dataList) {
        jKeyValueCombobox1.addKeyValues(dataList);
    }

    public void addItem(KeyValue data) {
        jKeyValueCombobox1.addKeyValue(data);
    }

    public void setSelectedItemKey(Object key) {
        jKeyValueCombobox1.setSelectedItemKey(key);
    }

    public Object getSelectedItemKey() {
        // Assumes the selected item is a KeyValue; the two getters below rely on the same cast.
        return ((KeyValue) jKeyValueCombobox1.getSelectedItem()).getKey();
    }
    
    public String getSelectedItemValue() {
        return ((KeyValue) jKeyValueCombobox1.getSelectedItem()).getValue();
    }
    
    public KeyValue getSelectedItemKeyValue() {
        return (KeyValue) jKeyValueCombobox1.getSelectedItem();
    }

    private JKeyValueCombobox jKeyValueCombobox1;
    private javax.swing.JTextField jTextFieldID;
}
