/*
 * Lays out a panel showing the label "A" and implements StackPanelService so that a StackFrame can
 * host it; its main method opens that frame with A as the first panel. Each lifecycle callback
 * only prints a line to standard output that includes getPanelName, so running the demo shows the
 * order in which the framework calls them. The forward links are fixed: getNextPanel always builds
 * a B, and getParameterToNextPanel hands over "Hello B". No other panel from A through G returns a
 * non-empty forward parameter.
 */
package com.braterel.comp.stackframe.demo;

import com.braterel.comp.stackframe.StackFrame;
import com.braterel.comp.stackframe.StackPanelService;

import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class A extends javax.swing.JPanel implements StackPanelService{

    private JLabel jLabel1;

    public A() {
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();

        jLabel1.setText("A");

        // The outer parallel groups give a preferred size of 400 by 300 through gaps with minimum
        // 0 and an unbounded maximum. Inside them, flexible gaps on both sides of the label share
        // any extra space, so the label stays near the centre. The preferred gaps of 196 + 197 =
        // 393 leave room for the label within the preferred width of 400.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGap(0, 400, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 196, Short.MAX_VALUE)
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
        return "ค้นหากลุ่มเป้าหมายสำหรับการคัดกรอง";
    }

    @Override
    public StackPanelService getNextPanel() {
        // Builds a fresh B on every call, so no B state carries over between calls.
        return new B();
    }

    @Override
    public List<StackPanelService> getNextPanels() {
        return null;
    }

    @Override
    public boolean doBeforeClosePanel() {
        System.out.println("closing... " + this.getPanelName());
        // Returns true here; D is the only panel from A through G whose doBeforeClosePanel returns
        // false.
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
        return "Hello B";
    }

    @Override
    public Object getParameterToPrevPanel() {
        return "";
    }

    /**
     * Starts the demo: a StackFrame on A, with the stack id "1" that B's "E" button sends to.
     */
    public static void main(String[] args) {
        StackFrame stackFrame = new StackFrame();
        stackFrame.setStartPanel("1", "Demo", new A());
        stackFrame.openUI();
    }
}
