/*
 * Lays out a bordered notice with a bold title and a clickable close icon on the first row. Below
 * them, a read-only, see-through text pane in a scroll pane takes all the spare room. setMessage
 * fills the title and body as plain text or HTML. Clicking the icon fires a "close_notify"
 * property change for any listener, which NotifyMessage uses to hide its popup.
 */
package com.braterel.comp.notify;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

public class NotifyPanel extends javax.swing.JPanel {
    private static final String TEXT_PLAIN = "text/plain";
    private static final String TEXT_HTML = "text/html";
    /** Creates new form NotifyPanel */
    public NotifyPanel() {
        initComponents();
    }
    
    
    @SuppressWarnings("unchecked")
    private void initComponents() {
        jLabelTitle = new javax.swing.JLabel();
        jLabelClose = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jEditorPane1 = new javax.swing.JEditorPane();
        setBorder(new javax.swing.border.LineBorder(new java.awt.Color(0, 0, 0), 1, true));
        setLayout(new java.awt.GridBagLayout());
        // The title keeps its font family but becomes bold and 2 points larger.
        jLabelTitle.setFont(jLabelTitle.getFont().deriveFont(jLabelTitle.getFont().getStyle() | java.awt.Font.BOLD, jLabelTitle.getFont().getSize()+2));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(2, 5, 2, 2);
        add(jLabelTitle, gridBagConstraints);
        // The icon is loaded from the classpath, so the image must be packed under that path.
        jLabelClose.setIcon(new javax.swing.ImageIcon(getClass().getResource("/sd/comp/notify/image/icon_close.jpg"))); // NOI18N
        jLabelClose.setToolTipText("Close");
        jLabelClose.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        jLabelClose.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jLabelCloseMouseClicked(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.EAST;
        gridBagConstraints.insets = new java.awt.Insets(2, 2, 2, 2);
        add(jLabelClose, gridBagConstraints);
        jPanel1.setLayout(new java.awt.GridBagLayout());
        // A fully transparent background together with setOpaque(false) lets the panel's own
        // background show through the text.
        jEditorPane1.setBackground(new Color(255,255,255,0));
        jEditorPane1.setEditable(false);
        jEditorPane1.setFont(jEditorPane1.getFont());
        jEditorPane1.setOpaque(false);
        jScrollPane1.setViewportView(jEditorPane1);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jScrollPane1, gridBagConstraints);
        gridBagConstraints = new java.awt.GridBagConstraints();
        // The body goes on row 1 and spans every column, so it lies under both the title and the
        // close icon and takes all extra space.
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = java.awt.GridBagConstraints.REMAINDER;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(jPanel1, gridBagConstraints);
    }
    
    private void jLabelCloseMouseClicked(java.awt.event.MouseEvent evt) {
        closeAction();
    }
    
    private void closeAction(){
        // The old and new values differ because firePropertyChange sends nothing when both are
        // equal; the listener only checks the property name.
        firePropertyChange("close_notify","old","new");
    }
    
    public void setMessage(String message){
        setMessage("",message);
    }
    
    public void setMessage(String title, String message){
        setMessage(title,message, false);
    }
    /**
     * Shows the message as plain text, the same as the two-argument form.
     */
    public void setMessage(String title, String message, int msgType){
        setMessage(title,message, false);
    }
    
    public void setMessage(String title, String message, boolean isHtml){
        jLabelTitle.setText(title);
        if(isHtml){
            // The content type is set before the text because switching it installs a new editor
            // kit and document, and text set earlier would be lost or parsed the wrong way.
            jEditorPane1.setContentType(TEXT_HTML);
        }else{
            jEditorPane1.setContentType(TEXT_PLAIN);
        }
        jEditorPane1.setText(message);
        // Lays out and redraws the panel so a longer or shorter message is shown in full.
        this.revalidate();
        this.repaint();
    }
    
    
    public Point getShowPoint(){
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Dimension scrnsize = toolkit.getScreenSize();
        // Bottom-right position 5 px from the right and 55 px from the bottom: a 300x120 panel on
        // a 1920x1080 screen gives (1615, 905).
        return new Point((scrnsize.width - (getPreferredSize().width))-5, (scrnsize.height - (getPreferredSize().height))-55);
    }
    
    
    
    // Variables declaration - do not modify
    protected javax.swing.JEditorPane jEditorPane1;
    private javax.swing.JLabel jLabelClose;
    private javax.swing.JLabel jLabelTitle;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    // End of variables declaration
    
}
