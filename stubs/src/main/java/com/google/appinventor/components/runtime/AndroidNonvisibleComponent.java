// Stand-in for App Inventor's component runtime, the host that loads this extension: only what
// Online_Clock uses and what a Screen needs to take its events.
package com.google.appinventor.components.runtime;

public abstract class AndroidNonvisibleComponent implements Component {
    protected final Form form;

    protected AndroidNonvisibleComponent(Form form) {
        this.form = form;
    }

    @Override
    public Form getDispatchDelegate() {
        return form;
    }
}
