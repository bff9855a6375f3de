/*
 * Callbacks for pushing a panel or toggling a frame's next button.
 */
package com.braterel.comp.stackframe;

public interface StackListener {

    void goToPanel(String stackId, StackPanelService panelService);
    
    void enableNextPanel(boolean isEnable);
}
