// Stand-in for App Inventor's component runtime, the host that loads this extension: only what
// Online_Clock uses and what a Screen needs to take its events.
package com.google.appinventor.components.annotations;

import com.google.appinventor.components.common.ComponentCategory;

public @interface DesignerComponent {
    int version();

    String description();

    ComponentCategory category();

    boolean nonVisible();

    String iconName();
}
