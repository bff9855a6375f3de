/*
 * Shows the label "G". The getNextPanel links run from A to B to C, C's list includes E, and E
 * links to G. Neither getNextPanel nor getNextPanels here offers a successor. Its callbacks print
 * the panel name and any received object to standard output, and doBeforeClosePanel returns true.
 * It returns "Bye bye G" toward the previous panel.
 */
package com.braterel.comp.stackframe.demo;

import com.braterel.comp.stackframe.StackPanelService;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class G extends javax.swing.JPanel implements StackPanelService{

    private JLabel jLabel1;

    public G() {
        initComponents();
    }


    private void initComponents() {

        jLabel1 = new JLabel();

        jLabel1.setText("G");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The outer gaps give a preferred size of 400 by 300. The label sits between flexible gaps
        // with preferred sizes of 197 and 196 that can shrink to 0 or grow without bound, which
        // keeps it near the centre.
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
        return "panel G";
    }

    @Override
    public StackPanelService getNextPanel() {
        // Null here and in getNextPanels, so G offers no further panel.
        return null;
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
        System.out.println("set value... " + this.getPanelName() + ", param = " + object);
    }

    @Override
    public Object getParameterToNextPanel() {
        return "";
    }

    @Override
    public Object getParameterToPrevPanel() {
        // This is the only non-empty parameter G returns; getParameterToNextPanel gives an empty
        // string.
        return "Bye bye G";
    }
}
