// Stand-in for App Inventor's component runtime, the host that loads this extension: only what
// Online_Clock uses and what a Screen needs to take its events.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * The Screen: an Activity that holds its components. An app's Screen overrides dispatchEvent to
 * run its handler for each event name.
 */
public class Form extends Activity implements ComponentContainer {
    @Override
    public Activity $context() {
        return this;
    }

    @Override
    public Form $form() {
        return this;
    }

    /** Runs the app's handler for the event and tells whether there was one. */
    public boolean dispatchEvent(Component component, String eventName, Object[] args) {
        return false;
    }
}
