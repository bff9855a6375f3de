/*
 * Keeps one shared listener list and forwards each goToPanel and enableNextPanel call to every
 * registered listener in the order they were added. StackFrame then filters goToPanel by stack id.
 */
package com.braterel.comp.stackframe;

import java.util.ArrayList;
import java.util.List;

public class StackListenerManager implements StackListener {

    private static StackListenerManager listenerManager;
    private final List<StackListener> listeners = new ArrayList<StackListener>();

    /**
     * The instance is created on the first call, and StackFrame constructors register through it.
     */
    public static StackListenerManager getInstance() {
        if (listenerManager == null) {
            listenerManager = new StackListenerManager();
        }
        return listenerManager;
    }

    public void addStackListener(StackListener stackListener) {
        listeners.add(stackListener);
    }

    /**
     * ArrayList removes only the first match, so a listener added twice still gets calls once.
     */
    public void removedStackListener(StackListener stackListener) {
        listeners.remove(stackListener);
    }

    @Override
    public void goToPanel(String stackId, StackPanelService panelService) {
        for (StackListener stackListener : listeners) {
            stackListener.goToPanel(stackId, panelService);
        }
    }

    @Override
    public void enableNextPanel(boolean isEnable) {
        for (StackListener stackListener : listeners) {
            stackListener.enableNextPanel(isEnable);
        }
    }
}
