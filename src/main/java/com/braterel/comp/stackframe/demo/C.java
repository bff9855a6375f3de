/*
 * Shows the label "C" and, unlike the other panels here, offers its successors as a list:
 * getNextPanel returns null while getNextPanels returns a new D and a new E. Its other
 * StackPanelService callbacks only print the panel name and any received parameter to standard
 * output. It returns "Bye bye C" toward the previous panel and an empty string forward.
 */
package com.braterel.comp.stackframe.demo;

import com.braterel.comp.stackframe.StackPanelService;

import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class C extends javax.swing.JPanel implements StackPanelService{

    private JLabel jLabel1;

    public C() {
        initComponents();
    }


    private void initComponents() {

        jLabel1 = new JLabel();

        jLabel1.setText("C");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Uses the same centring scheme as the other single-label panels. The outer gaps give a
        // preferred size of 400 by 300, and flexible gaps with preferred sizes of 197 and 196
        // split any extra space on both sides of the label.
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
        return "panel C";
    }

    @Override
    public StackPanelService getNextPanel() {
        // Null because the successors come from getNextPanels below instead.
        return null;
    }

    @Override
    public List<StackPanelService> getNextPanels() {
        // The order is always D, then E. Both are new instances on every call, so a caller that
        // keeps this list holds panels separate from those of any later call.
        List<StackPanelService> panelServices = new ArrayList<>();
        panelServices.add(new D());
        panelServices.add(new E());
        return panelServices;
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
        return "Bye bye C";
    }
}
