// Stand-in for App Inventor's component runtime, the host that loads this extension: only what
// Online_Clock uses and what a Screen needs to take its events.
package com.google.appinventor.components.runtime;

public interface Component {
    /** The Screen that hands this component's events to the app. */
    Form getDispatchDelegate();
}
