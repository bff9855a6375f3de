/*
 * Shows the label "E" and links forward to a new G. It is reached from B's "E" button and also as
 * the second entry of C's getNextPanels list. Its StackPanelService callbacks only print to
 * standard output, and doBeforeClosePanel returns true. It returns "Bye bye E" toward the previous
 * panel and an empty string forward.
 */
package com.braterel.comp.stackframe.demo;

import com.braterel.comp.stackframe.StackPanelService;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class E extends javax.swing.JPanel implements StackPanelService{

    private JLabel jLabel1;

    public E() {
        initComponents();
    }


    private void initComponents() {

        jLabel1 = new JLabel();

        jLabel1.setText("E");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Both flexible gaps around the label prefer 197 pixels, so the preferred total of 394
        // fits within the preferred width of 400. Their minimum of 0 and maximum of
        // Short.MAX_VALUE keep the label centred at any size.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 197, Short.MAX_VALUE)
                                        .addComponent(jLabel1)
                                        .addGap(0, 197, Short.MAX_VALUE))));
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
        return "panel E";
    }

    @Override
    public StackPanelService getNextPanel() {
        // Returns a fresh G on each call. G offers neither a next panel nor a list of them, so the
        // links end there.
        return new G();
    }

    @Override
    public List<StackPanelService> getNextPanels() {
        return null;
    }

    @Override
    public boolean doBeforeClosePanel() {
        System.out.println("closing... " + this.getPanelName());
        return true;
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
        // Only prints the object it receives and keeps no copy, so nothing passed in affects later
        // calls.
        System.out.println("set value... " + this.getPanelName() + ", param = " + object);
    }

    @Override
    public Object getParameterToNextPanel() {
        return "";
    }

    @Override
    public Object getParameterToPrevPanel() {
        return "Bye bye E";
    }
}
