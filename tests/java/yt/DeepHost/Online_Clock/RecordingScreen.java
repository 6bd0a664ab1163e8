/*
 * Used by Online_ClockTest as the Screen: it keeps the names of the events it receives, in order,
 * so that the tests can compare them with expected lists.
 */
package yt.DeepHost.Online_Clock;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.util.ArrayList;
import java.util.List;

/** The app's Screen in the tests: its handler for every event notes the event's name. */
public class RecordingScreen extends Form {
    /**
     * The list is package-private, so the tests in this package read it directly. It grows across
     * a test and is never cleared.
     */
    final List<String> events = new ArrayList<>();

    @Override
    public boolean dispatchEvent(Component component, String eventName, Object[] args) {
        events.add(eventName);
        return true;
    }
}
