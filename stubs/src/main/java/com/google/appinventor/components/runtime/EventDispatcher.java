// Stand-in for App Inventor's component runtime, the host that loads this extension: only what
// Online_Clock uses and what a Screen needs to take its events.
package com.google.appinventor.components.runtime;

public final class EventDispatcher {
    private EventDispatcher() {
    }

    /** Hands the event to the component's Screen; false when the app has no handler for it. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        return component.getDispatchDelegate().dispatchEvent(component, eventName, args);
    }
}
