/*
 * Checks which events Online_Clock raises and which strings it returns, against the page server,
 * on a fresh RecordingScreen for each test. Each test plays the phone's zone by setting the JVM
 * default TimeZone, and restorePhoneZone puts the saved zone back so it cannot leak into the next
 * test. awaitDownload and checkOnlineClock carry out the call order the clock needs: start the
 * checker, let the page arrive on the main looper, then advance that looper's clock 5 s.
 */
package yt.DeepHost.Online_Clock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs against the page server in stubs/, which serves the current time and date in Bangalore. */
@RunWith(RobolectricTestRunner.class)
public class Online_ClockTest {
    private static final TimeZone BANGALORE = TimeZone.getTimeZone("Asia/Kolkata");
    /**
     * This is read when JUnit creates the instance for a test, before that test changes the
     * default, so it holds the zone the test run started with.
     */
    private final TimeZone phoneZone = TimeZone.getDefault();
    private RecordingScreen screen;
    private Online_Clock clock;

    @Before
    public void createOnScreen() {
        // Each test gets a new Screen, so its events list starts empty and the assertions see only
        // that test's events.
        screen = Robolectric.buildActivity(RecordingScreen.class).setup().get();
        clock = new Online_Clock(screen);
    }

    @After
    public void restorePhoneZone() {
        TimeZone.setDefault(phoneZone);
    }

    /** Waits until the download that the checker started has handed its page to the main loop. */
    private static void awaitDownload() throws Exception {
        // SERIAL_EXECUTOR runs its tasks one at a time in the order they were queued. This no-op
        // therefore completes only after every task queued before it, such as a download the
        // checker put there.
        FutureTask<Void> after = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(after);
        // The 60 s cap makes a page server that is down fail the test with a TimeoutException
        // instead of hanging it.
        after.get(60, TimeUnit.SECONDS);
        // idle() runs what is already queued on the main looper without moving its clock, which is
        // where the finished download hands over its result.
        shadowOf(getMainLooper()).idle();
    }

    private void checkOnlineClock() throws Exception {
        clock.Online_Clock_Checker();
        awaitDownload();
        // Advancing the looper 5 s lets the checker's delayed step run, so its event has fired by
        // the time this returns.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void phoneOnBangaloreTimeMatchesThePage() throws Exception {
        TimeZone.setDefault(BANGALORE);
        int second = Calendar.getInstance().get(Calendar.SECOND);
        // This keeps the fetch and the later new Date() from straddling a minute change, which
        // would break the HH:mm comparisons. At second 55, for example, the test sleeps (61 - 55)
        // = 6 s and resumes at second 1 of the next minute.
        if (second >= 50) {
            Thread.sleep((61 - second) * 1000L);
        }
        checkOnlineClock();
        Date now = new Date();
        assertEquals(List.of("Time_Yes"), screen.events);
        // The two times differ only in padding: at 9:05 in the morning the expected Online_Time is
        // "09:05 AM" and the expected Device_Time is "9:05 AM". Both formats use the default zone,
        // which is Bangalore here, and the default locale.
        assertEquals(new SimpleDateFormat("hh:mm a").format(now), clock.Online_Time());
        assertEquals(new SimpleDateFormat("h:mm a").format(now), clock.Device_Time());

        clock.Online_Date_Checker();
        assertEquals(List.of("Time_Yes", "Date_Yes"), screen.events);
        assertEquals(new SimpleDateFormat("d MMM yyyy").format(now), clock.Device_Date());
        // Online_Date only has to contain Device_Date, because the page's date text may carry more
        // around it. Online_Date is passed as the message, so a failure shows it.
        assertTrue(clock.Online_Date(), clock.Online_Date().contains(clock.Device_Date()));
    }

    @Test
    public void phoneOnAnotherTimeAndDateDoesNotMatch() throws Exception {
        // UTC is 5 h 30 min behind Bangalore, so the phone's hours and minutes can never equal the
        // page's, and the time check has to raise Time_No.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        checkOnlineClock();
        assertEquals(List.of("Time_No"), screen.events);

        // Before 16:00 in Bangalore it is still the day before at UTC-12, after it the next day at UTC+14.
        int hour = Calendar.getInstance(BANGALORE).get(Calendar.HOUR_OF_DAY);
        // In the tz database Etc/GMT+12 means UTC-12. At 10:00 in Bangalore it is 04:30 UTC, which
        // makes it 16:30 the previous day at UTC-12. At 17:00 in Bangalore it is 11:30 UTC, which
        // makes it 01:30 the next day at UTC+14.
        TimeZone.setDefault(TimeZone.getTimeZone(hour < 16 ? "Etc/GMT+12" : "Pacific/Kiritimati"));
        clock.Online_Date_Checker();
        assertEquals(List.of("Time_No", "Date_No"), screen.events);
    }

    @Test
    public void checksBeforeThePageArrivesWaitForIt() throws Exception {
        // No page has been fetched in this test yet, so the date check raises nothing and both
        // dates stay empty.
        clock.Online_Date_Checker();
        assertEquals(List.of(), screen.events);
        assertEquals("", clock.Online_Date());
        assertEquals("", clock.Device_Date());

        // A slow network: the page comes after the 5 s mark, and the time is read once it has.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        CountDownLatch network = new CountDownLatch(1);
        // This task blocks SERIAL_EXECUTOR until the latch opens, so a download queued after it
        // waits. That is how the test imitates a slow network.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                network.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        clock.Online_Clock_Checker();
        // Five seconds of looper time pass with the download still held back, so neither an event
        // nor a time may appear yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of(), screen.events);
        assertEquals("", clock.Online_Time());
        // Opening the latch lets the held download run. awaitDownload waits for it, and the extra
        // second of looper time lets the waiting check finish, raising Time_No because the phone
        // is on UTC.
        network.countDown();
        awaitDownload();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(List.of("Time_No"), screen.events);
    }
}
