// Stand-in for App Inventor's component runtime, the host that loads this extension: only what
// Online_Clock uses and what a Screen needs to take its events.
package com.google.appinventor.components.runtime;

import android.app.Activity;

public interface ComponentContainer {
    Activity $context();

    Form $form();
}
