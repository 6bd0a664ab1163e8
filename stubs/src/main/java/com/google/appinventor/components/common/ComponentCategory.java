// Stand-in for App Inventor's component runtime, the host that loads this extension: only what
// Online_Clock uses and what a Screen needs to take its events.
package com.google.appinventor.components.common;

public enum ComponentCategory {
    EXTENSION
}
