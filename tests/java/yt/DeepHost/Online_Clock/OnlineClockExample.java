/*
 * Runs the extension once from start to end and prints what it gives, with nothing asserted. It
 * builds a Screen that prints each event it gets, makes an Online_Clock on it and starts the time
 * check. It then drives the main looper for a while, runs the date check and prints the four
 * strings the clock returns.
 */
package yt.DeepHost.Online_Clock;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The example: does the app's part under Robolectric. Not one of the tests; the README runs it with
 * -Dtest=OnlineClockExample, while the page server in stubs/ is up.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineClockExample {
    /** The app's Screen: its handler for each event prints the event. */
    public static class Screen extends Form {
        @Override
        public boolean dispatchEvent(Component component, String eventName, Object[] args) {
            System.out.println("event: " + eventName);
            // Returning true tells the caller that a handler ran, whatever the event's name.
            return true;
        }
    }

    @Test
    public void run() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the Screen is a running
        // Activity before the component is built on it.
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        Online_Clock clock = new Online_Clock(screen);
        clock.Online_Clock_Checker();
        // The main loop runs for six seconds, as on a phone, past the checker's 5 s delay.
        for (int i = 0; i < 60; i++) {
            // The real sleep gives a download on a background thread wall-clock time to finish.
            // idleFor moves Robolectric's looper clock on by the same 100 ms and runs any posted
            // work that has come due, since delayed work on the main looper runs only when its
            // clock is advanced.
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The date check comes after the loop, when the page has had time to arrive.
        // Online_ClockTest shows that a date check made before then raises no event and leaves
        // both dates empty.
        clock.Online_Date_Checker();
        System.out.println("Online_Time: " + clock.Online_Time());
        System.out.println("Device_Time: " + clock.Device_Time());
        System.out.println("Online_Date: " + clock.Online_Date());
        System.out.println("Device_Date: " + clock.Device_Date());
    }
}
