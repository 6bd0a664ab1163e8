/*
 * An App Inventor non-visible extension that downloads a fixed web page in the background, renders
 * it to plain text, and reads a clock time and a date from the characters just before each
 * "Current:" marker. Online_Clock_Checker starts the download, polls on a Handler until it
 * finishes, then turns the 24-hour time into 12-hour form and compares it with the device clock,
 * firing Time_Yes or Time_No. The rendered page is stored in the shared fields Text and Date_Text.
 * Online_Date_Checker only parses Date_Text, so it needs a finished Online_Clock_Checker call
 * first. The getter functions return the strings left by the last parse, or "" before one has run.
 */
package yt.DeepHost.Online_Clock;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Html;
import android.util.Log;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * The annotations register the class with App Inventor as an external, non-visible extension whose
 * designer version comes from VERSION.
 */
@SimpleObject(external = true)
@DesignerComponent(version = Online_Clock.VERSION, description = "<p>ExampleDev - Online Clock Extension " +
        " <br>" +
        "<br>" +
        " <a href = \"https://www.youtube.com/c/ExampleDev\" target = \"_blank\">Youtube Channel Link</a>" +
        " </a></p>",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "http://clockhelp.example/div/image/ic.png")

// Extension Class Code starts here 
public final class Online_Clock extends AndroidNonvisibleComponent implements Component {
    // extension fields
    public static final int VERSION = 1;

    // member variables
    private ComponentContainer container;

    /**
     * Tag for the Log call made when the component is constructed.
     */
    private static final String LOG_TAG = "Online Clock";
    /**
     * Set in the constructor from the container's context.
     */
    private Context context;
    /**
     * Final, so it must be assigned exactly once in the constructor.
     */
    private final Activity activity;

    //......................................................Online_Clock Code...................................................................................

    private String Text = "";
    /**
     * Filled by the time parser with the device time as SimpleDateFormat "h:mm a" gives it,
     * without the zero padding used for comparison.
     */
    private String Device_Time = "";
    /**
     * Filled by Online_Date_Checker with the device date in "d MMM yyyy" form, only when a
     * "Current:" match is found.
     */
    private String Device_Date = "";
    /**
     * Holds the same rendered page as Text, written together in onPostExecute, and is read only by
     * the date parser.
     */
    private String Date_Text = "";
    /**
     * The extracted date slice with its Hindi month name replaced by an English abbreviation. It
     * keeps its earlier value when no month name is found.
     */
    private String DATE = "";
    /**
     * The online time in "hh:mm AM" or "hh:mm PM" form, returned by Online_Time. It stays "" until
     * an hour prefix from 00 to 23 has been matched.
     */
    private String time = "";
    private CountDownTimer countDownTimer;
    private int Timeer = 0;
    private int count = 0;
    private String Show = "";

    // ..................................Online_Clock.....................................

    public Online_Clock(ComponentContainer container) {
        // Passing the form to the superclass attaches the component to the screen that contains
        // it.
        super(container.$form());

        // Logged once for each component instance created.
        Log.d(LOG_TAG, "Online Clock");
        this.container = container;
        context = container.$context();
        // The container's context, an Activity, is kept both as a plain Context and as the
        // Activity.
        activity = container.$context();
    }


    //    Time Check Events
    @SimpleEvent(description = "ExampleDev - Online Clock Extension")
    public void Time_Yes() {
        // The string passed names the event that the blocks handle, and it is the same as the
        // method name. This is called from the delayed Runnable in Online_Clock_Checker, so the
        // event fires on the Handler's thread.
        EventDispatcher.dispatchEvent(this, "Time_Yes");

    }

    /**
     * Fired instead of Time_Yes when the padded device time does not contain the online hh:mm,
     * including when the device time has an unexpected length.
     */
    @SimpleEvent(description = "ExampleDev - Online Clock Extension")
    public void Time_No() {
        EventDispatcher.dispatchEvent(this, "Time_No");
    }

    //    Date Check Events
    @SimpleEvent(description = "ExampleDev - Online Clock Extension")
    public void Date_Yes() {
        // Fired from Online_Date_Checker once for each "Current:" match whose slice contains the
        // device date.
        EventDispatcher.dispatchEvent(this, "Date_Yes");
    }

    /**
     * Fired for each match whose date slice does not contain the device date, including when no
     * month name was replaced.
     */
    @SimpleEvent(description = "ExampleDev - Online Clock Extension")
    public void Date_No() {
        EventDispatcher.dispatchEvent(this, "Date_No");
    }


    //    Time_and_Date Code
    @SimpleFunction()
    public void Online_Clock_Checker() {
        // A new task is created on every call because an AsyncTask instance can be executed only
        // once.
        Check check = new Check();
        // The download runs off the calling thread. Its result reaches Text only in onPostExecute,
        // which is why the parse below is delayed and polled.
        check.execute("https://www.timeanddate.com/time/zone/india/bangalore");

        // Parse the fetched page after giving the download five seconds to finish
        final Handler handler = new Handler();
        // The parse runs 5000 ms later on the thread that created the Handler, or once the
        // download has finished if that takes longer.
        handler.postDelayed(new Runnable() { @Override public void run() {
            // Until onPostExecute has run, Text still holds an earlier page, so look again in a
            // second.
            if (check.getStatus() != AsyncTask.Status.FINISHED) {
                // Reposting the same Runnable keeps polling once a second until the task reports
                // FINISHED, with no limit on how long that takes.
                handler.postDelayed(this, 1000);
                return;
            }
            // "Current:" contains no regex metacharacters, so the pattern matches the literal
            // text.
            String WORD_TO_FIND = "Current:";
            Pattern p = Pattern.compile(WORD_TO_FIND);
            Matcher m = p.matcher(Text);
            // Each occurrence of the marker is parsed separately, so a page with several
            // occurrences can fire several time events in one call.
            while (m.find()) {
                // Offsets are counted back from the match of "Current:", which is 8 characters
                // long, so start lands 37 and end 32 characters before the match. With the match
                // at index 100, start is 63, end is 68 and Time is Text[63,68), five characters
                // read as "HH:mm". A match fewer than 37 characters into the text makes substring
                // throw.
                int end = m.start() - 32;
                int start = m.end() - 45;
                // Time is expected to be a 24-hour "HH:mm" string. Each branch below picks the
                // 12-hour hour from its first three characters.
                String Time = Text.substring(start, end);
                // Hour 00 becomes 12 AM. Since "HH:mm" has only one colon, replace changes only
                // the hour part.
                if (Time.startsWith("00:")) {
                    String show = Time.replace("00:", "12:");
                    // time is the value Online_Time returns. Each branch sets it before comparing,
                    // so it is updated whether Yes or No fires.
                    time = show + " AM";
                    String phoneTime;
                    // "h:mm a" writes the hour without a leading zero, so 9:07 in the morning
                    // gives "9:07 AM", 7 characters, while 10:30 gives "10:30 PM", 8 characters.
                    // SimpleDateFormat follows the device's default locale.
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    // A 7-character result is padded to "09:07 AM" so it lines up with the
                    // two-digit hour in show. Any other length leaves PHONE_TIME empty, so
                    // contains fails and Time_No fires.
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    // Only the hh:mm text is compared and the AM/PM marker is not. Show "02:05"
                    // therefore matches both "02:05 AM" and "02:05 PM".
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("01:")) {
                    // Replacing "01:" with itself leaves Time unchanged, so for hours 01 to 11
                    // show is the fetched time as it stands, marked AM.
                    String show = Time.replace("01:", "01:");
                    time = show + " AM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("02:")) {
                    String show = Time.replace("02:", "02:");
                    time = show + " AM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("03:")) {
                    String show = Time.replace("03:", "03:");
                    time = show + " AM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("04:")) {
                    String show = Time.replace("04:", "04:");
                    time = show + " AM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("05:")) {
                    String show = Time.replace("05:", "05:");
                    time = show + " AM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("06:")) {
                    String show = Time.replace("06:", "06:");
                    time = show + " AM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("07:")) {
                    String show = Time.replace("07:", "07:");
                    time = show + " AM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("08:")) {
                    String show = Time.replace("08:", "08:");
                    time = show + " AM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("09:")) {
                    String show = Time.replace("09:", "09:");
                    time = show + " AM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("10:")) {
                    String show = Time.replace("10:", "10:");
                    time = show + " AM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("11:")) {
                    String show = Time.replace("11:", "11:");
                    time = show + " AM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("12:")) {
                    // Hour 12 keeps its number and is marked PM, the only hour before 13 labelled
                    // PM.
                    String show = Time.replace("12:", "12:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("13:")) {
                    // From 13 on, 12 is subtracted from the hour: "13:45" becomes show "01:45" and
                    // time "01:45 PM".
                    String show = Time.replace("13:", "01:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("14:")) {
                    // For example, "14:05" gives show "02:05". At 2:05 PM the device formats "2:05
                    // PM", which is padded to "02:05 PM", contains "02:05", and so fires Time_Yes.
                    String show = Time.replace("14:", "02:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("15:")) {
                    String show = Time.replace("15:", "03:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("16:")) {
                    String show = Time.replace("16:", "04:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("17:")) {
                    String show = Time.replace("17:", "05:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("18:")) {
                    String show = Time.replace("18:", "06:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("19:")) {
                    String show = Time.replace("19:", "07:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("20:")) {
                    String show = Time.replace("20:", "08:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("21:")) {
                    String show = Time.replace("21:", "09:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("22:")) {
                    String show = Time.replace("22:", "10:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                } else if (Time.startsWith("23:")) {
                    // The last branch maps 23 to 11 PM. A slice that starts with none of 00: to
                    // 23: falls through all branches, so for that match no event fires and time is
                    // left unchanged.
                    String show = Time.replace("23:", "11:");
                    time = show + " PM";
                    String phoneTime;
                    DateFormat dateFormat = new SimpleDateFormat("h:mm a");
                    Calendar cal = Calendar.getInstance();
                    phoneTime = dateFormat.format(cal.getTime());
                    String PHONE_TIME = "";
                    Device_Time = phoneTime;
                    if (phoneTime.length() == 7) {
                        PHONE_TIME = "0" + phoneTime;
                    } else if (phoneTime.length() == 8) {
                        PHONE_TIME = phoneTime;
                    }
                    if (PHONE_TIME.contains(show)) {
                        Time_Yes();
                    } else {
                        Time_No();
                    }
                }
            }

        }}, 5000);

    }

    /**
     * Background task that downloads each given URL with an HTTP GET and joins the body lines into
     * one string. It then renders that string from HTML to text on the main thread and stores the
     * result in Text and Date_Text.
     */
    private class Check extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            // Stays "" when every request fails, and an empty page gives the parsers no match and
            // so no events.
            String response = "";
            for (String url : strings) {
                // A new client is made for each URL and shut down after that URL, so connections
                // are not carried over between URLs.
                DefaultHttpClient client = new DefaultHttpClient();
                HttpGet httpGet = new HttpGet(url);
                try {
                    HttpResponse execute = client.execute(httpGet);
                    InputStream content = execute.getEntity().getContent();
                    // InputStreamReader without a charset decodes with the platform default
                    // charset.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(content));
                    String inputLine;
                    while ((inputLine = reader.readLine()) != null) {
                        // Lines are joined with no separator, so line breaks disappear and the
                        // parsers' character offsets count against the joined text.
                        response = response + inputLine;
                    }
                } catch (Exception e) {
                    // A failure is only printed. Any text read before it stays in response, and
                    // onPostExecute still runs with whatever was collected.
                    e.printStackTrace();
                }
                // Runs after both success and a caught failure, because the catch does not leave
                // the loop.
                client.getConnectionManager().shutdown();
            }
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            // fromHtml drops tags and decodes entities, so the parsers' offsets count characters
            // of the rendered text, not of the raw HTML.
            String DATA = Html.fromHtml(result).toString();
            // Text is a shared field, so when calls overlap, the parser reads whichever page was
            // stored last.
            Text = DATA;
            // Text feeds the time parser and Date_Text the date parser. Both always receive the
            // same page.
            Date_Text = DATA;
        }
    }

    @SimpleFunction(description = "ExampleDev - Online Click Extension")
    public String Online_Time() {
        // Returns the value left by the most recent time parse, or "" if none has matched yet.
        return time;
    }

    //    Date_Code-OnlineDate Output

    @SimpleFunction(description = "ExampleDev - Online Clock Extension")
    public String Online_Date() {

        // Returns the date slice from the most recent Online_Date_Checker match after month
        // translation, or "" before any.
        return DATE;
    }

    @SimpleFunction(description = "ExampleDev - Online Clock Extension")
    public String Device_Date() {

        // Set only inside the date parser's loop, so it stays "" until a page containing
        // "Current:" has been parsed.
        return Device_Date;
    }

    @SimpleFunction(description = "ExampleDev - Online Clock Extension")
    public String Device_Time() {

        // Set only inside a matched hour branch of the time parser.
        return Device_Time;
    }

    @SimpleFunction()
    public void Online_Date_Checker() {
        // Same literal marker as the time parser. The date is taken from the text just before it,
        // not after.
        String WORD_TO_FIND = "Current:";
        Pattern p = Pattern.compile(WORD_TO_FIND);
        // Date_Text is read at once and nothing is fetched here. This checker sees only a page
        // that an earlier Online_Clock_Checker call already delivered, and before that no event
        // fires.
        Matcher m = p.matcher(Date_Text);
        // One pass, and one Date_Yes or Date_No event, for each marker found. With no match,
        // nothing fires and DATE and Device_Date keep their values.
        while (m.find()) {
            int end = m.start();
            // The date is the 16 characters ending right where "Current:" begins. With the match
            // at index 100, start is 84 and the slice is Date_Text[84,100). Fewer than 16 preceding
            // characters make substring throw.
            int start = m.end() - 24;
            String DATE_CHK = Date_Text.substring(start, end);
            // Each month test looks for the Hindi name as a substring and swaps it for the English
            // abbreviation, so the slice can be compared with the device's "MMM" month. The first
            // month found wins, and if none is found DATE keeps its previous value.
            if (DATE_CHK.contains(Jan)) {
                DATE = DATE_CHK.replace(Jan, "Jan");
            } else if (DATE_CHK.contains(Feb)) {
                DATE = DATE_CHK.replace(Feb, "Feb");
            } else if (DATE_CHK.contains(Mar)) {
                DATE = DATE_CHK.replace(Mar, "Mar");
            } else if (DATE_CHK.contains(Feb)) {
                DATE = DATE_CHK.replace(Feb, "Feb");
            } else if (DATE_CHK.contains(Apr)) {
                DATE = DATE_CHK.replace(Apr, "Apr");
            } else if (DATE_CHK.contains(May)) {
                DATE = DATE_CHK.replace(May, "May");
            } else if (DATE_CHK.contains(Jun)) {
                DATE = DATE_CHK.replace(Jun, "Jun");
            } else if (DATE_CHK.contains(Jul)) {
                DATE = DATE_CHK.replace(Jul, "Jul");
            } else if (DATE_CHK.contains(Aug)) {
                DATE = DATE_CHK.replace(Aug, "Aug");
            } else if (DATE_CHK.contains(Sep)) {
                DATE = DATE_CHK.replace(Sep, "Sep");
            } else if (DATE_CHK.contains(Oct)) {
                DATE = DATE_CHK.replace(Oct, "Oct");
            } else if (DATE_CHK.contains(Nov)) {
                DATE = DATE_CHK.replace(Nov, "Nov");
            } else if (DATE_CHK.contains(Dec)) {
                DATE = DATE_CHK.replace(Dec, "Dec");
            }
            String date;
            // Here the day is not zero-padded, so day 5 is written "5" and day 25 "25". The month
            // abbreviation follows the device's default locale.
            DateFormat dateFormat = new SimpleDateFormat("d MMM yyyy");
            Calendar cal = Calendar.getInstance();
            date = dateFormat.format(cal.getTime());
            // Recomputed on every match, so it reflects the device clock at the moment of each
            // comparison.
            Device_Date = date;
            // Date_Yes requires the device date to appear inside the extracted slice, its day not
            // following another digit. One event fires per occurrence of "Current:".
            if (Pattern.compile("(?<!\\d)" + Pattern.quote(date)).matcher(DATE).find()) {
                // DATE may hold a value from an earlier slice when no month name was replaced in
                // the current one, and the comparison then uses that older text.
                Date_Yes();
            } else {
                Date_No();
            }

        }

    }

    //    ................................................Month_Declaration (Hindi month names)........................................................

    private String Jan = "जनवरी";
    private String Feb = "फ़रवरी";
    private String Mar = "मार्च";
    private String Apr = "अप्रैल";
    private String May = "मई";
    private String Jun = "जून";
    private String Jul = "जुलाई";
    private String Aug = "अगस्त";
    private String Sep = "सितंबर";
    private String Oct = "अक्टूबर";
    private String Nov = "नवंबर";
    private String Dec = "दिसंबर";


}
