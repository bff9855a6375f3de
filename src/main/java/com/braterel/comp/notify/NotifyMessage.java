/*
 * Shows pop-up notices near the bottom-right corner of the screen for five seconds each. One
 * shared popup holds one NotifyPanel, and each displayMessage call starts a ShowMessageThread.
 * That thread fills the panel and shows the popup on the Swing event thread, sleeps, then hides
 * the popup unless a newer message has taken over. Clicking the panel's close icon fires
 * "close_notify", which this class hears and answers by hiding the popup at once.
 */
package com.braterel.comp.notify;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class  NotifyMessage implements PropertyChangeListener{

    private static NotifyMessage notifyMessage = null;
    
    private final NotifyPanel notifyPanel = new NotifyPanel();
    private final JPopupMenu jPopupMenu1;
    /** The thread of the message shown last; only it hides the popup. */
    private ShowMessageThread lastMessageThread;
    /** Creates new NotifyMessage */
    public NotifyMessage() {
        notifyPanel.addPropertyChangeListener(this);
        jPopupMenu1  =  new javax.swing.JPopupMenu();
        jPopupMenu1.setLightWeightPopupEnabled(true);
        jPopupMenu1.add(notifyPanel);
    }
    
    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static NotifyMessage getInstance(){
        if(notifyMessage == null){
            notifyMessage = new NotifyMessage();
        }
        return notifyMessage;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        // Other property changes from the panel, such as bound Swing properties, are ignored.
        if(evt.getPropertyName().equals("close_notify")){
            jPopupMenu1.setVisible(false);
        }
    }
    
    /**
     * Shows the message as plain text.
     */
    public void displayMessage(String title, String message){
        displayMessage(title, message, false);
    }
    
    
    public void displayMessage(String title, String message,  boolean isHtml){
        // Every call starts its own thread, but all share one panel and popup, so a newer message
        // replaces the text shown and stays for its own five seconds.
        new ShowMessageThread(title, message,  isHtml).start();
    }
    
    
    class ShowMessageThread extends Thread{
        private String title = "";
        private String message = "";
        private boolean isHtml = false;
        public ShowMessageThread(String title, String message, boolean isHtml){
            this.title = title;
            this.message = message;
            this.isHtml = isHtml;
        }
        @Override
        public void run(){
            showMessagePopup();
        }
        
        public void showMessagePopup(){
            try{
                // Swing components are touched only inside invokeLater; the thread itself only
                // waits between the two queued steps.
                SwingUtilities.invokeLater(() -> {
                    lastMessageThread = this;
                    notifyPanel.setMessage(title, message, isHtml);
                    Toolkit toolkit = Toolkit.getDefaultToolkit();
                    Dimension scrnsize = toolkit.getScreenSize();
                    // Places the popup 15 px in from the right edge of the screen and 40 px up
                    // from the bottom: on a 1920x1080 screen with a 300x120 panel it shows at
                    // (1605, 920).
                    jPopupMenu1.show(null, (scrnsize.width - (notifyPanel.getPreferredSize().width))-15, (scrnsize.height - (notifyPanel.getPreferredSize().height))-40);
                });
                Thread.sleep(5000);
                SwingUtilities.invokeLater(() -> {
                    if (lastMessageThread == this) {
                        jPopupMenu1.setVisible(false);
                    }
                });
            }catch(InterruptedException ex){
                // If the wait is interrupted, the hide step is never queued and the popup stays
                // up.
                ex.printStackTrace();
            }
        }
    }
    
    
    
}
