/*
 * Shows the label "B" and two buttons, "F" and "E". Through StackListenerManager's singleton, "F"
 * jumps to a new F under stack id "2" and "E" jumps to a new E under stack id "1". As a
 * StackPanelService it prints each lifecycle callback to standard output with its panel name. It
 * links forward to a new C through getNextPanel and returns "Bye bye B" as its parameter for the
 * previous panel. The constructor runs initComponents before anything else uses the fields, and
 * that method creates and positions every child.
 */
package com.braterel.comp.stackframe.demo;

import com.braterel.comp.stackframe.StackListenerManager;
import com.braterel.comp.stackframe.StackPanelService;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class B extends javax.swing.JPanel implements StackPanelService {


    /**
     * jButton1 is the button labelled "F" and jButton2 the one labelled "E". The numbers follow
     * creation order, not the captions.
     */
    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;

    public B() {
        initComponents();
    }

    private void initComponents() {

        jLabel1 = new JLabel();
        jButton1 = new JButton();
        jButton2 = new JButton();


        jLabel1.setText("B");
        jButton1.setText("F");
        // Each anonymous listener only forwards to a private handler. To change what a click does,
        // edit jButton1ActionPerformed and jButton2ActionPerformed, not this code.
        jButton1.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jButton2.setText("E");
        jButton2.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Three overlapping groups share the width. A fixed gap pins the "F" button 110 pixels
        // from the right edge, with a flexible container gap of at least 251 to its left. The
        // label sits centred between two flexible gaps. The "E" button sits a fixed 134 pixels
        // from the left, followed by a flexible gap of at least 227.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap(251, Short.MAX_VALUE)
                                .addComponent(jButton1)
                                .addGap(110, 110, 110))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 197, Short.MAX_VALUE)
                                        .addComponent(jLabel1)
                                        .addGap(0, 197, Short.MAX_VALUE)))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(134, 134, 134)
                                        .addComponent(jButton2)
                                        .addContainerGap(227, Short.MAX_VALUE))));
        // Vertically, the "F" button keeps a fixed 91 pixels below it and the "E" button keeps 93.
        // Their flexible gaps above are at least 186 and 184, so both buttons stay anchored near
        // the bottom while the label stays centred.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap(186, Short.MAX_VALUE)
                                .addComponent(jButton1)
                                .addGap(91, 91, 91))

                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(0, 143, Short.MAX_VALUE)
                                        .addComponent(jLabel1)
                                        .addGap(0, 143, Short.MAX_VALUE)))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addContainerGap(184, Short.MAX_VALUE)
                                        .addComponent(jButton2)
                                        .addGap(93, 93, 93))));
    }

    private void jButton2ActionPerformed(ActionEvent evt) {
        // Builds a new E on every click, so repeated clicks never share an E instance.
        StackListenerManager.getInstance().goToPanel("1", new E());
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Uses stack id "2" and builds a fresh F on every click.
        StackListenerManager.getInstance().goToPanel("2", new F());
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public String getPanelName() {
        return "ค้นหากลุ่มเป้าหมายสำหรับการคัดกรอง B";
    }

    @Override
    public StackPanelService getNextPanel() {
        return new C();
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
        return "Bye bye B";
    }
}
