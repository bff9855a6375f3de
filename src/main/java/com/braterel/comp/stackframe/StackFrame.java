/*
 * Hosts a window that shows one StackPanelService at a time from a stack, with the start panel at
 * the bottom and the panel on display at the top. Next, sub-menu choice and goToPanel each check
 * the top panel's doBeforeClosePanel, initialise the new panel, push it and redraw through
 * refreshUI, then pass it the old panel's parameter. Back and the left navigation list pop panels
 * and call comeBack on the panel they expose. Panels post status-bar messages through a NOTIFY_MSG
 * property change, and a timer thread clears each message.
 */
package com.braterel.comp.stackframe;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

public class StackFrame extends JFrame implements WindowListener, StackListener {

    private static final Logger LOG = Logger.getLogger(StackFrame.class.getName());

    /**
     * Navigation history: index 0 is the start panel and the top is the panel shown. The left
     * navigation list lists it in the same order.
     */
    private final Stack<StackPanelService> stackPanel = new Stack<StackPanelService>();
    /**
     * Default icon for list entries. The four-argument setStartPanel replaces it.
     */
    private ImageIcon imageIcon = new ImageIcon(getClass().getResource("/com/braterel/comp/stackframe/image/next.png"));
    private String title = "";
    private String stackId;
    /**
     * When true, the next button keeps its fixed label instead of showing the next panel's name.
     */
    private boolean isUseNext = false;
    /** The reset thread of the latest status message; older ones leave the label alone. */
    private ThreadStatus lastStatusThread;
    public static final String NOTIFY_MSG = "NOTIFY_MSG";
    /**
     * Carries panel messages to the status bar. The event's new value is the text and its old
     * value is the UpdateStatus, so a panel fires NOTIFY_MSG with the status as old value and the
     * text as new value.
     */
    private final PropertyChangeListener pcl = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if (evt.getPropertyName().equals(NOTIFY_MSG)) {
                updateStatus((String) evt.getNewValue(), (UpdateStatus) evt.getOldValue());
            }
        }
    };

    /**
     * Message kinds, each mapped to a label background colour in updateStatus.
     */
    public enum UpdateStatus {
        NORMAL,
        WARNING,
        COMPLETE,
        ERROR
    };

    /**
     * Registers with the shared listener manager so goToPanel and enableNextPanel broadcasts reach
     * this frame. Until setStartPanel runs, the stack is empty and stackId is null, so goToPanel
     * ignores every call.
     */
    public StackFrame() {
        initComponents();
        this.addWindowListener(this);
        StackListenerManager.getInstance().addStackListener(this);
    }

    public String getStackId() {
        return stackId;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jSplitPane1 = new javax.swing.JSplitPane();
        panelLeft = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jList1 = new javax.swing.JList();
        panelRight = new javax.swing.JPanel();
        panelTop = new javax.swing.JPanel();
        btnBack = new javax.swing.JButton();
        lblPanelName = new javax.swing.JLabel();
        btnNext = new javax.swing.JButton();
        panelDetail = new javax.swing.JPanel();
        lblStatus = new javax.swing.JLabel();

        // Closing is left to windowClosing, so the current panel can veto it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);

        jSplitPane1.setMinimumSize(new java.awt.Dimension(800, 600));
        jSplitPane1.setOneTouchExpandable(true);
        jSplitPane1.setPreferredSize(new java.awt.Dimension(800, 600));

        panelLeft.setLayout(new java.awt.BorderLayout());

        jScrollPane1.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "เมนู", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", java.awt.Font.BOLD, 12))); // NOI18N
        jScrollPane1.setMinimumSize(new java.awt.Dimension(270, 600));
        jScrollPane1.setPreferredSize(new java.awt.Dimension(270, 600));

        jList1.setFont(jList1.getFont().deriveFont(jList1.getFont().getSize()+1f));
        jList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // Both mouse release and key release go to doSelectNav, so moving the selection with the
        // keyboard also navigates.
        jList1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseReleased(java.awt.event.MouseEvent evt) {
                jList1MouseReleased(evt);
            }
        });
        jList1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jList1KeyReleased(evt);
            }
        });
        jScrollPane1.setViewportView(jList1);

        panelLeft.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jSplitPane1.setLeftComponent(panelLeft);

        panelRight.setLayout(new java.awt.GridBagLayout());

        panelTop.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelTop.setLayout(new java.awt.GridBagLayout());

        btnBack.setFont(btnBack.getFont().deriveFont(btnBack.getFont().getSize()+2f));
        btnBack.setText("ย้อนกลับ");
        btnBack.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnBackActionPerformed(evt);
            }
        });
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        panelTop.add(btnBack, gridBagConstraints);

        lblPanelName.setFont(lblPanelName.getFont().deriveFont(lblPanelName.getFont().getStyle() | java.awt.Font.BOLD, lblPanelName.getFont().getSize()+3));
        lblPanelName.setText("PanelName");
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        panelTop.add(lblPanelName, gridBagConstraints);

        btnNext.setFont(btnNext.getFont().deriveFont(btnNext.getFont().getSize()+2f));
        btnNext.setText("ถัดไป");
        btnNext.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnNextActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(3, 3, 3, 3);
        panelTop.add(btnNext, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        panelRight.add(panelTop, gridBagConstraints);

        panelDetail.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        panelDetail.setLayout(new java.awt.BorderLayout());

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.FIRST_LINE_START;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0, 5, 5, 5);
        panelRight.add(panelDetail, gridBagConstraints);

        jSplitPane1.setRightComponent(panelRight);

        getContentPane().add(jSplitPane1, java.awt.BorderLayout.CENTER);

        lblStatus.setOpaque(true);
        lblStatus.setText(" ");
        getContentPane().add(lblStatus, java.awt.BorderLayout.PAGE_END);

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void btnBackActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnBackActionPerformed
        doBack();
    }//GEN-LAST:event_btnBackActionPerformed

private void btnNextActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnNextActionPerformed
    doNext();
}//GEN-LAST:event_btnNextActionPerformed

    private void jList1MouseReleased(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_jList1MouseReleased
        doSelectNav();
    }//GEN-LAST:event_jList1MouseReleased

    private void jList1KeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_jList1KeyReleased
        doSelectNav();
    }//GEN-LAST:event_jList1KeyReleased

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton btnBack;
    private javax.swing.JButton btnNext;
    private javax.swing.JList jList1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JLabel lblPanelName;
    private javax.swing.JLabel lblStatus;
    private javax.swing.JPanel panelDetail;
    private javax.swing.JPanel panelLeft;
    private javax.swing.JPanel panelRight;
    private javax.swing.JPanel panelTop;
    // End of variables declaration//GEN-END:variables

    public void setStartPanel(String stackId, StackPanelService panel) {
        setStartPanel(stackId, "", panel);
    }

    public void setStartPanel(String stackId, String title, StackPanelService panel) {
        this.setStartPanel(stackId, title, imageIcon, panel);
    }

    /**
     * Resets the frame to a single start panel: it stores the id and title, initialises the panel,
     * clears any history and redraws. The navigation renderer is installed after refreshUI and
     * uses the icon given here.
     */
    public void setStartPanel(String stackId, String title, ImageIcon imageIcon, StackPanelService panel) {
        this.stackId = stackId;
        this.title = title;
        this.imageIcon = imageIcon;
        panel.initialPanel();
        // Clearing first means a reused frame starts again from this panel alone.
        stackPanel.removeAllElements();
        stackPanel.push(panel);
        refreshUI();
        jList1.setCellRenderer(new ComplexCellRenderer(this.imageIcon));
    }

    public void openUI() {
        openUI(null);
    }

    /**
     * Reopens at the start panel. Any deeper history is dropped and redrawn, then the start panel
     * is initialised again and given object, which is null from the no-argument form.
     */
    public void openUI(Object object) {
        if (!stackPanel.empty()) {
            if (stackPanel.size() > 1) {
                StackPanelService firstElement = stackPanel.firstElement();
                stackPanel.removeAllElements();
                stackPanel.push(firstElement);
                refreshUI();
            }
            // This runs even when the stack already held a single panel, so initialPanel is called
            // again after the call made in setStartPanel.
            StackPanelService currentPanel = stackPanel.peek();
            currentPanel.initialPanel();
            currentPanel.setValue(object);
        }
        // With only the start panel, the navigation side of the split is removed and the detail
        // area is left on its own.
        if (stackPanel.size() == 1) {
            jSplitPane1.remove(panelLeft);
            jSplitPane1.setOneTouchExpandable(false);
        }
        setVisible(true);
    }

    public void setTextNextBtnWithNext(boolean isUseNext) {
        this.isUseNext = isUseNext;
    }

    /**
     * Rebuilds the whole view from the top of the stack, and every push or pop is followed by a
     * call here. It peeks without checking, so the stack must not be empty.
     */
    private void refreshUI() {
        StackPanelService currentPanel = stackPanel.peek();
        // Example: title "Orders" and panel name "Edit" give "Orders - Edit". A null or empty
        // title gives just "Edit".
        setTitle((title != null && !title.isEmpty() ? title + " - " : "") + currentPanel.getPanelName());
        lblPanelName.setText(currentPanel.getPanelName());
        lblPanelName.setToolTipText(currentPanel.getPanelName());
        // Back is shown only when a panel lies below the current one.
        btnBack.setVisible(stackPanel.size() > 1);
        StackPanelService nextPanel = currentPanel.getNextPanel();
        btnNext.setVisible(nextPanel != null);
        // Every redraw re-enables a visible next button, which undoes any earlier
        // enableNextPanel(false).
        btnNext.setEnabled(btnNext.isVisible());
        btnNext.setText(btnNext.isVisible() ? (isUseNext ? "ถัดไป" : nextPanel.getPanelName()) : "");
        btnNext.setToolTipText(btnNext.getText());

        List<StackPanelService> nextPanels = currentPanel.getNextPanels();
        final JPanel panel = currentPanel.getPanel();
        // Removing before adding keeps exactly one copy of the listener when a panel is shown
        // again after back or navigation.
        panel.removePropertyChangeListener(NOTIFY_MSG, pcl);
        panel.addPropertyChangeListener(NOTIFY_MSG, pcl);
        // A panel that returns sub-panels has its own content replaced by a list of them, and
        // choosing one pushes it like next. The list is rebuilt on every redraw of that panel.
        if (nextPanels != null && !nextPanels.isEmpty()) {
            panel.removeAll();
            panel.setLayout(new BorderLayout());
            JScrollPane jScrollPane = new JScrollPane();
            final JList jList = new JList();
            jList.setCellRenderer(new ComplexCellRenderer(imageIcon));
            jList.setListData(nextPanels.toArray());
            jScrollPane.setMinimumSize(new java.awt.Dimension(270, 600));
            jScrollPane.setPreferredSize(new java.awt.Dimension(270, 600));

            jList.setFont(jList.getFont().deriveFont(jList.getFont().getSize()+1f));
            jList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
            jList.addMouseListener(new java.awt.event.MouseAdapter() {
                public void mouseReleased(java.awt.event.MouseEvent evt) {
                    doSelectSubMenu((StackPanelService) jList.getSelectedValue());
                }
            });
            jList.addKeyListener(new java.awt.event.KeyAdapter() {
                public void keyReleased(java.awt.event.KeyEvent evt) {
                    doSelectSubMenu((StackPanelService) jList.getSelectedValue());
                }
            });
            jScrollPane.setViewportView(jList);
            panel.add(jScrollPane, BorderLayout.CENTER);
            panel.revalidate();
            panel.repaint();
        }

        // The navigation list is hidden for a single panel and put back once there is history to
        // pick from.
        if (stackPanel.size() == 1) {
            jSplitPane1.remove(panelLeft);
            jSplitPane1.setOneTouchExpandable(false);
        } else {
            jSplitPane1.setLeftComponent(panelLeft);
            jSplitPane1.setOneTouchExpandable(true);
        }

        // The detail area holds only the current panel's component.
        panelDetail.removeAll();
        panelDetail.add(panel, BorderLayout.CENTER);
        panelDetail.revalidate();
        panelDetail.repaint();
        updateNav();
        updateStatus("แสดงหน้า" + currentPanel.getPanelName(), UpdateStatus.NORMAL);
    }

    /**
     * Pops first and then asks the popped panel to close. A refusal pushes it back, leaving the
     * stack as it was. The exposed panel receives comeBack with the popped panel's parameter after
     * the redraw.
     */
    private void doBack() {
        StackPanelService currentPanel = stackPanel.pop();
        if (currentPanel.doBeforeClosePanel()) {
            StackPanelService prevPanel = stackPanel.peek();
            refreshUI();
            prevPanel.comeBack(currentPanel.getParameterToPrevPanel());
        } else {
            stackPanel.push(currentPanel);
        }
    }

    /**
     * The current panel stays on the stack below the new one. The next panel is initialised before
     * it is pushed, and it receives the current panel's parameter only after refreshUI has
     * displayed it.
     */
    private void doNext() {
        StackPanelService currentPanel = stackPanel.peek();
        if (currentPanel.doBeforeClosePanel()) {
            StackPanelService nextPanel = currentPanel.getNextPanel();
            nextPanel.initialPanel();
            stackPanel.push(nextPanel);
            refreshUI();
            nextPanel.setValue(currentPanel.getParameterToNextPanel());
        }
    }

    /**
     * Lists the stack from bottom to top and selects the last entry, which is the panel on
     * display.
     */
    private void updateNav() {
        jList1.removeAll();
        jList1.setListData(stackPanel.toArray());
        jList1.setSelectedIndex(stackPanel.size() - 1);
    }

    /**
     * Jumps back to the selected entry, and selecting nothing or the current entry does nothing.
     * Only the top panel is asked doBeforeClosePanel, and the panels between are popped without
     * asking. Example: with stack [A, B, C] and A selected, C then B are popped, currentPanel ends
     * as B, and A.comeBack gets B's getParameterToPrevPanel. Unlike doBack, comeBack runs before
     * refreshUI here.
     */
    private void doSelectNav() {
        int index = jList1.getSelectedIndex();
        if (index < 0 || index == stackPanel.size() - 1) {
            return;
        }

        StackPanelService currentPanel = stackPanel.peek();
        if (currentPanel.doBeforeClosePanel()) {
            while (index < stackPanel.size() - 1) {
                currentPanel = stackPanel.pop();
            }
            StackPanelService prevPanel = stackPanel.peek();
            prevPanel.comeBack(currentPanel.getParameterToPrevPanel());
            refreshUI();
        } else {
            // On refusal, the selection returns to the current panel so the list still matches the
            // stack.
            jList1.setSelectionInterval(stackPanel.size() - 1, stackPanel.size() - 1);
        }
    }

    /**
     * Pushes a sub-panel chosen from the current panel's list, in the same steps as doNext. An
     * empty selection is ignored.
     */
    private void doSelectSubMenu(StackPanelService selectedValue) {
        if (selectedValue == null) {
            return;
        }
        StackPanelService currentPanel = stackPanel.peek();
        if (currentPanel.doBeforeClosePanel()) {
            selectedValue.initialPanel();
            stackPanel.push(selectedValue);
            refreshUI();
            selectedValue.setValue(currentPanel.getParameterToNextPanel());
        }
    }

    @Override
    public void goToPanel(String stackId, StackPanelService panelService) {
        if (this.stackId != null && this.stackId.equals(stackId)) {
            StackPanelService currentPanel = stackPanel.peek();
            if (currentPanel.doBeforeClosePanel()) {
                panelService.initialPanel();
                stackPanel.push(panelService);
                refreshUI();
                panelService.setValue(currentPanel.getParameterToNextPanel());
            }
        }
    }

    @Override
    public void windowOpened(WindowEvent e) {
    }

    @Override
    public void windowClosing(WindowEvent e) {
        // The window is disposed only if the current panel, when there is one, allows closing.
        // Otherwise it stays open.
        if(stackPanel.empty() || stackPanel.peek().doBeforeClosePanel()) {
            dispose();
        } 
    }

    @Override
    public void windowClosed(WindowEvent e) {
        
    }

    @Override
    public void windowIconified(WindowEvent e) {
        
    }

    @Override
    public void windowDeiconified(WindowEvent e) {
        
    }

    @Override
    public void windowActivated(WindowEvent e) {
        
    }

    @Override
    public void windowDeactivated(WindowEvent e) {
        
    }
    
    @Override
    public void enableNextPanel(boolean isEnable) {
        btnNext.setEnabled(isEnable);
    }

    /**
     * Each message gets its own timer thread, which becomes lastStatusThread, so timers from older
     * messages stop touching the label. Example: a WARNING turns the label yellow, and if no other
     * message follows, the default colour returns after three seconds and the text is blanked five
     * seconds after that.
     */
    private void updateStatus(String text, UpdateStatus status) {
        ThreadStatus statusThread = new ThreadStatus(this, lblStatus);
        lastStatusThread = statusThread;
        lblStatus.setText(" " + text);
        if (status == UpdateStatus.WARNING) {
            lblStatus.setBackground(Color.YELLOW);
        }
        if (status == UpdateStatus.COMPLETE) {
            lblStatus.setBackground(Color.GREEN);
        }
        if (status == UpdateStatus.ERROR) {
            lblStatus.setBackground(Color.RED);
        }
        if (status == UpdateStatus.NORMAL) {
            lblStatus.setBackground(Color.GRAY);
        }
        statusThread.start();
    }

    /**
     * Restores the status label three seconds after a message and clears its text five seconds
     * after that, unless a newer message came in meanwhile.
     */
    private class ThreadStatus extends Thread {

        JLabel lblStatus;
        JFrame jf;
        private final Color background;

        public ThreadStatus(JLabel label) {
            this(null, label);
        }

        public ThreadStatus(JFrame jf, JLabel label) {
            lblStatus = label;
            this.jf = jf;
            // Default JLabel background, put back once the first delay ends.
            background = new JLabel().getBackground();
        }

        /**
         * Sleeps on its own thread and makes each label change through invokeLater. Ownership is
         * checked there, so a newer message is never overwritten.
         */
        @Override
        public void run() {
            try {
                Thread.sleep(3000);
                SwingUtilities.invokeLater(() -> {
                    if (lastStatusThread == this) {
                        lblStatus.setBackground(background);
                    }
                });
                Thread.sleep(5000);
                SwingUtilities.invokeLater(() -> {
                    if (lastStatusThread == this) {
                        lblStatus.setText(" ");
                    }
                });
            } catch (InterruptedException e) {
                LOG.log(Level.SEVERE, e.getMessage(), e);
            }

        }
    }

    /**
     * Draws list entries as labels with the icon and an etched border, using the panel name for
     * StackPanelService values. Both the navigation list and the sub-panel lists use it.
     */
    private class ComplexCellRenderer implements javax.swing.ListCellRenderer {

        protected DefaultListCellRenderer defaultRenderer = new DefaultListCellRenderer();
        private ImageIcon imageIcon;

        public ComplexCellRenderer() {
            this(null);
        }

        private ComplexCellRenderer(ImageIcon imageIcon) {
            this.imageIcon = imageIcon;
        }

        public Component getListCellRendererComponent(final JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
            // Starts from the default renderer's label and its selection and focus handling, then
            // overrides icon, border, text and colours.
            final JLabel renderer = (JLabel) defaultRenderer.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            renderer.setOpaque(true);
            renderer.setIcon(imageIcon);
            renderer.setBorder(BorderFactory.createEtchedBorder());
            if (value instanceof StackPanelService) {
                StackPanelService panelService = (StackPanelService) value;
                renderer.setText(panelService.getPanelName());
                renderer.setToolTipText(panelService.getPanelName());
            }
            if (isSelected) {
                renderer.setBackground(list.getSelectionBackground());
                renderer.setForeground(list.getSelectionForeground());
            } else {
                // Unselected entries get a white background rather than the list's own.
                renderer.setBackground(Color.WHITE);
                renderer.setForeground(list.getForeground());
            }
            return renderer;
        }
    }
}
