/*
 * Shows the label "D" and links forward to a new F through getNextPanel, with no list of
 * alternative successors. Lifecycle callbacks print the panel name to standard output, and
 * comeBack and setValue also print the object they receive. It is the one panel from A through G
 * whose doBeforeClosePanel returns false. It returns "Bye bye D" toward the previous panel.
 */
package com.braterel.comp.stackframe.demo;

import com.braterel.comp.stackframe.StackPanelService;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class D extends javax.swing.JPanel implements StackPanelService{

    private JLabel jLabel1;

    public D() {
        initComponents();
    }


    private void initComponents() {

        jLabel1 = new JLabel();

        jLabel1.setText("D");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The outer gaps give a preferred size of 400 by 300. The label sits between flexible gaps
        // with preferred sizes of 197 and 196 and a minimum of 0, so it stays near the centre as
        // the panel resizes.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 197, Short.MAX_VALUE)
                                        .addComponent(jLabel1)
                                        .addGap(0, 196, Short.MAX_VALUE))));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 300, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 143, Short.MAX_VALUE)
                                        .addComponent(jLabel1)
                                        .addGap(0, 143, Short.MAX_VALUE))));

    }


    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public String getPanelName() {
        return "panel D";
    }

    @Override
    public StackPanelService getNextPanel() {
        // Returns a new F on each call; F is the same panel class that B's "F" button opens.
        return new F();
    }

    @Override
    public List<StackPanelService> getNextPanels() {
        return null;
    }

    @Override
    public boolean doBeforeClosePanel() {
        System.out.println("closing... " + this.getPanelName());
        // Prints the closing message before returning false, so the trace shows the call even
        // though the result is false.
        return false;
    }

    @Override
    public void initialPanel() {
        System.out.println("init... " + this.getPanelName());
    }

    @Override
    public void comeBack(Object object) {
        System.out.println("comeback... " + this.getPanelName() + ", param = " + object);
    }

    @Override
    public void setValue(Object object) {
        System.out.println("set value... " + this.getPanelName() + ", param = " + object);
    }

    @Override
    public Object getParameterToNextPanel() {
        return "";
    }

    @Override
    public Object getParameterToPrevPanel() {
        return "Bye bye D";
    }
}
