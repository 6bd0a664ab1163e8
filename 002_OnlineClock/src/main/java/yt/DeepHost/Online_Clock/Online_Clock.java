/*
 * Implements an App Inventor non-visible component that downloads a clock web page, reads the
 * current time and date from its text, and compares them with the device's own clock.
 * Online_Clock_Checker starts a Get_Clock AsyncTask, whose onPostExecute stores the tag-stripped
 * page text in both Text and Date_Text. A Handler callback then waits until that task has
 * finished, cuts an hh:mm window in front of each "Current:" label, stores it in 12-hour form in
 * time, and fires Time_Yes or Time_No. Online_Date_Checker starts no download of its own and
 * reuses Date_Text, so it depends on an earlier finished Online_Clock_Checker run; it fills DATE
 * and Device_Date and fires Date_Yes or Date_No. The four getters only return the values the
 * checkers last stored, which are empty strings before any parse.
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
 * App Inventor reads these annotations to list the class as a non-visible extension. The version
 * attribute refers to VERSION, so the designer and the class report the same number.
 */
@DesignerComponent(
        version = Online_Clock.VERSION,
        description = "<p>ExampleDev - Online Clock Extension  <br><br> <a href = \"https://channel.example/c/ExampleDev\" target = \"_blank\">Youtube Channel Link</a> </a></p>",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "http://assets.example/image/ic.png")
@SimpleObject(external = true)
public final class Online_Clock extends AndroidNonvisibleComponent implements Component
{
    /**
     * Annotation attributes need a compile-time constant, so this must stay static final with a
     * literal value.
     */
    public static final int VERSION = 1;
    /**
     * Tag used by the single Log.d call in the constructor.
     */
    private static final String LOG_TAG = "Online Clock";
    /**
     * Final, so it must be assigned exactly once, which the constructor does from the container's
     * context.
     */
    private final Activity activity;
    /**
     * Visible page text from the last finished download. Only onPostExecute writes it, and only
     * the delayed time parser reads it. It is empty until the first download completes.
     */
    private String Text = "";
    /**
     * Device clock formatted with the pattern h:mm a at the moment of the last time comparison,
     * before any zero padding. Device_Time() returns it.
     */
    private String Device_Time = "";
    /**
     * Device date formatted with the pattern d MMM yyyy at the last date comparison. Device_Date()
     * returns it.
     */
    private String Device_Date = "";
    /**
     * Holds the same text as Text. Online_Date_Checker reads only this field, so a date check made
     * before any download has finished works on an empty string.
     */
    private String Date_Text = "";
    /**
     * The 16-character date window from the page, with its month name replaced by the three-letter
     * abbreviation named by the matching field. If no month name is found, it keeps its previous
     * value, which starts as empty.
     */
    private String DATE = "";
    /**
     * Page time in 12-hour form with AM or PM appended, for example "02:05 PM". Online_Time()
     * returns it.
     */
    private String time = "";
    private int Timeer = 0;
    private int count = 0;
    private String Show = "";
    /**
     * Month-name strings that Online_Date_Checker searches for in the date window. Each one is
     * replaced by the English abbreviation matching its field name, so each must equal the page's
     * spelling exactly or that month's branch is never taken.
     */
    private String Jan = "जनवरी",Feb = "\u092b\u093c\u0930\u0935\u0930\u0940",Mar = "मार्च",Apr = "अप्रैल",May = "मई",Jun = "जून",Jul = "जुलाई";
    private String Aug = "अगस्त",Sep = "सितंबर",Oct = "अक्टूबर",Nov = "नवंबर",Dec = "दिसंबर";
    private ComponentContainer container;
    private Context context;
    private CountDownTimer countDownTimer;

    /**
     * App Inventor creates the component with its container. The form is passed to the base class,
     * and the container's context is kept in both activity and context.
     */
    public Online_Clock(ComponentContainer container)
    {
        // The base class must be set up first, before any field is assigned.
        super(container.$form());
        Log.d(LOG_TAG, "Online Clock");
        this.container = container;
        this.context = container.$context();
        this.activity = container.$context();

    }
    /**
     * Fired when the page time, converted to 12-hour hh:mm, is found inside the zero-padded device
     * time. Only Online_Clock_Checker calls it, and EventDispatcher passes it on to the app's
     * event block of the same name.
     */
    @SimpleEvent(description = "ExampleDev - Online Clock Extension")
    public void Time_Yes()
    {
        EventDispatcher.dispatchEvent(this, "Time_Yes");
    }
    /**
     * Fired when that comparison fails. This includes the case where the formatted device time has
     * neither 7 nor 8 characters, because the padded copy is then left as an empty string.
     */
    @SimpleEvent(description = "ExampleDev - Online Clock Extension")
    public void Time_No()
    {
        EventDispatcher.dispatchEvent(this, "Time_No");
    }
    /**
     * Fired by Online_Date_Checker when the device date is found in DATE. It fires once for each
     * "Current:" label whose window is compared.
     */
    @SimpleEvent(description = "ExampleDev - Online Clock Extension")
    public void Date_Yes()
    {
        EventDispatcher.dispatchEvent(this, "Date_Yes");
    }
    /**
     * Fired when the device date is not found. This includes the case where no month name matched
     * and DATE still holds an earlier or empty value.
     */
    @SimpleEvent(description = "ExampleDev - Online Clock Extension")
    public void Date_No()
    {
        EventDispatcher.dispatchEvent(this, "Date_No");
    }
    /**
     * Downloads the given URLs off the main thread and hands the joined text to onPostExecute. An
     * AsyncTask instance can run only once, so Online_Clock_Checker creates a new one on every
     * call.
     */
    private class Get_Clock extends AsyncTask<String, Void, String>
    {
        /**
         * Runs on a worker thread. When several URLs are given, their pages are appended one after
         * another into the same string. Only one URL is ever passed here.
         */
        protected String doInBackground(String... links)
        {
            String text = "";
            for(String url: links)
            {
                // A new client is made per URL, and shut down once its page is read.
                DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                // A malformed URL makes this constructor throw IllegalArgumentException outside
                // the try block, which would fail the task.
                HttpGet httpGet = new HttpGet(url);
                try
                {
                    // Any failure inside the try, such as having no network, is printed and the
                    // loop goes on. The text keeps whatever was read before the failure and is
                    // empty if nothing was read, so Text later becomes empty and no event fires.
                    HttpResponse execute = defaultHttpClient.execute(httpGet);
                    InputStream content = execute.getEntity().getContent();
                    BufferedReader buffer = new BufferedReader(new InputStreamReader(content));
                    String s = "";
                    // readLine drops line endings and the lines are joined with no separator. The
                    // parsers' fixed offsets are therefore counted in this joined text, not in the
                    // page with its line breaks.
                    while((s = buffer.readLine()) != null)
                    {
                        text += s;
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                defaultHttpClient.getConnectionManager().shutdown();
            }
            // Becomes the result handed to onPostExecute, or an empty string if every read failed.
            return text;
        }
        /**
         * AsyncTask runs this on the main thread after doInBackground, so Text and Date_Text change
         * only on that thread.
         */
        protected void onPostExecute(String result)
        {
            // Html.fromHtml removes the markup and decodes entities. Every later offset is
            // therefore counted in the visible text; a change here would shift both the time
            // window and the date window.
            String page_text = Html.fromHtml(result).toString();
            Text = page_text;
            // Date_Text is the copy Online_Date_Checker reads; Online_Clock_Checker reads Text.
            Date_Text = page_text;
        }
    }
    /**
     * Starts the page download, then parses Text five seconds later, or once the download has
     * finished if that takes longer.
     */
    @SimpleFunction
    public void Online_Clock_Checker()
    {
        // execute returns at once, and the download runs in the background while this method
        // returns.
        Get_Clock task = new Get_Clock();
        task.execute("https://www.timeanddate.com/time/zone/india/bangalore");
        // Handler() with no arguments binds to the calling thread's Looper, so run() executes on
        // that thread and not on the download thread.
        Handler handler = new Handler();
        // The first check is made after 5000 ms. While the download is still running, the check
        // reschedules itself every 1000 ms, with no limit on the number of retries.
        handler.postDelayed(new Runnable() {
            public void run()
            {
                // Until onPostExecute has run, Text still holds the previous call's text, so look
                // again in a second.
                if(task.getStatus() != AsyncTask.Status.FINISHED)
                {
                    handler.postDelayed(this, 1000);
                    return;
                }
                // Each occurrence of the label is handled in turn. An occurrence whose window
                // starts with a two-digit hour from 00 to 23 and a colon sets time and Device_Time
                // and fires exactly one event, so the last such occurrence decides the stored
                // values. If Text has no label, nothing fires and time keeps its old value.
                String wordToFind = "Current:";
                Pattern word = Pattern.compile(wordToFind);
                Matcher match = word.matcher(Text);
                while(match.find())
                {
                    int end = match.start();
                    // The hour:minute text is taken as a window in front of the label. With the
                    // label at index 100, end becomes 68.
                    end = end - 32;
                    int start = match.end();
                    // match.end() is match.start() + 8 for "Current:", so at index 100 start
                    // becomes 108 − 45 = 63. That is 37 characters before the label.
                    start = start - 45;
                    // So substring(63, 68) gives five characters, such as "14:05". A label within
                    // the first 37 characters gives a negative index and throws
                    // StringIndexOutOfBoundsException.
                    String Time = Text.substring(start, end);
                    // Hour 00 becomes 12 AM: the window "00:30" gives show1 "12:30" and time
                    // "12:30 AM". Only the hh:mm part is compared with the device, so the AM or PM
                    // marker is never checked.
                    if(Time.startsWith("00:"))
                    {
                        String show1 = Time.replace("00:", "12:");
                        time = show1 + " AM";
                        // Device time without a leading zero on the hour, for example "9:05 AM".
                        // The AM or PM text comes from the default locale, and its length decides
                        // which padding branch below is taken.
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        // Padding gives the device hour two digits so it lines up with show1.
                        // "9:05 AM" has 7 characters and becomes "09:05 AM", while "12:30 AM"
                        // already has 8 and is kept. Any other length leaves phone_clock empty, so
                        // contains fails and Time_No fires.
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        // contains looks for hh:mm anywhere in the padded device time. A page hour
                        // of 00 shown as "12:30" therefore matches a device showing "12:30 PM"
                        // just as well as one showing "12:30 AM".
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("01:"))
                    {
                        // Hours 01 to 11 need no change, so this replace leaves the window as it
                        // is: "09:05" gives show1 "09:05" and time "09:05 AM". A device showing
                        // "9:05 AM" pads to "09:05 AM" and Time_Yes fires.
                        String show1 = Time.replace("01:", "01:");
                        time = show1 + " AM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("02:"))
                    {
                        String show1 = Time.replace("02:", "02:");
                        time = show1 + " AM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("03:"))
                    {
                        String show1 = Time.replace("03:", "03:");
                        time = show1 + " AM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("04:"))
                    {
                        // Like the other hour branches, this one repeats the steps of the 00
                        // branch; only the hour prefix, its replacement and the AM or PM suffix
                        // differ. A change to the comparison has to be made in all 24 branches.
                        String show1 = Time.replace("04:", "04:");
                        time = show1 + " AM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("05:"))
                    {
                        String show1 = Time.replace("05:", "05:");
                        time = show1 + " AM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("06:"))
                    {
                        String show1 = Time.replace("06:", "06:");
                        time = show1 + " AM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("07:"))
                    {
                        String show1 = Time.replace("07:", "07:");
                        time = show1 + " AM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("08:"))
                    {
                        String show1 = Time.replace("08:", "08:");
                        time = show1 + " AM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("09:"))
                    {
                        String show1 = Time.replace("09:", "09:");
                        time = show1 + " AM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("10:"))
                    {
                        String show1 = Time.replace("10:", "10:");
                        time = show1 + " AM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("11:"))
                    {
                        String show1 = Time.replace("11:", "11:");
                        time = show1 + " AM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("12:"))
                    {
                        // Hour 12 keeps its digits and takes PM: the window "12:45" gives time
                        // "12:45 PM".
                        String show1 = Time.replace("12:", "12:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("13:"))
                    {
                        // From hour 13 on, the branch takes twelve off the hour:
                        // "13:20".replace("13:", "01:") gives "01:20" and time "01:20 PM". A
                        // device showing "1:20 PM" pads to "01:20 PM", contains finds "01:20", and
                        // Time_Yes fires.
                        String show1 = Time.replace("13:", "01:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("14:"))
                    {
                        // With the worked window "14:05", show1 is "02:05" and time "02:05 PM".
                        // The five-character window holds only one colon, so replace changes only
                        // the hour.
                        String show1 = Time.replace("14:", "02:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("15:"))
                    {
                        String show1 = Time.replace("15:", "03:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("16:"))
                    {
                        String show1 = Time.replace("16:", "04:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("17:"))
                    {
                        String show1 = Time.replace("17:", "05:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("18:"))
                    {
                        String show1 = Time.replace("18:", "06:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("19:"))
                    {
                        String show1 = Time.replace("19:", "07:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("20:"))
                    {
                        String show1 = Time.replace("20:", "08:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("21:"))
                    {
                        String show1 = Time.replace("21:", "09:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("22:"))
                    {
                        String show1 = Time.replace("22:", "10:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                    else if(Time.startsWith("23:"))
                    {
                        // Hour 23 maps to 11 PM and is the last hour handled. A window with any
                        // other prefix reaches no branch, so that label fires no event and leaves
                        // time and Device_Time unchanged.
                        String show1 = Time.replace("23:", "11:");
                        time = show1 + " PM";
                        DateFormat df = new SimpleDateFormat("h:mm a");
                        String phone_time = df.format(Calendar.getInstance().getTime());
                        String phone_clock = "";
                        Device_Time = phone_time;
                        if(phone_time.length() == 7)
                        {
                            phone_clock = "0" + phone_time;
                        }
                        else if(phone_time.length() == 8)
                        {
                            phone_clock = phone_time;
                        }
                        if(phone_clock.contains(show1))
                        {
                            Time_Yes();
                        }
                        else
                        {
                            Time_No();
                        }
                    }
                }
            }
        },  5000);
    }
    /**
     * Returns the value set by the last time branch that ran, or an empty string before that. It
     * starts no download.
     */
    @SimpleFunction(description = "ExampleDev - Online Click Extension")
    public String Online_Time()
    {
        return time;
    }
    /**
     * Returns DATE as left by the last Online_Date_Checker call, with the month name replaced, or
     * an empty string if no month name has matched yet.
     */
    @SimpleFunction(description = "ExampleDev - Online Clock Extension")
    public String Online_Date()
    {
        return DATE;
    }
    /**
     * Only Online_Date_Checker sets this value, and only when it finds a label, so it stays empty
     * until then.
     */
    @SimpleFunction(description = "ExampleDev - Online Clock Extension")
    public String Device_Date()
    {
        return Device_Date;
    }
    /**
     * Only the time branches set this value, so it stays empty until a window starting with an
     * hour from 00 to 23 has been parsed.
     */
    @SimpleFunction(description = "ExampleDev - Online Clock Extension")
    public String Device_Time()
    {
        return Device_Time;
    }
    /**
     * Parses Date_Text straight away, with no download or delay of its own, so it relies on a
     * finished Online_Clock_Checker download. Before that, Date_Text is empty, nothing matches, and
     * no event fires.
     */
    @SimpleFunction
    public void Online_Date_Checker()
    {
        String wordToFind = "Current:";
        Pattern word = Pattern.compile(wordToFind);
        Matcher match = word.matcher(Date_Text);
        // As in the time parser, each label is processed and fires one event, and DATE and
        // Device_Date keep the values from the last label. A label within the first 16 characters
        // gives a negative start, and substring then throws StringIndexOutOfBoundsException.
        while(match.find())
        {
            int end = match.start();
            // With the label at index 100, start is 108 − 24 = 84, so the date window is
            // substring(84, 100), the 16 characters just before the label.
            int start = match.end() - 24;
            String Date = Date_Text.substring(start, end);
            // The first month name found decides the branch. Only that name is replaced, so the
            // day, the year and any other characters in the 16-character window stay as they were.
            // If no name is found, DATE is left untouched and keeps the value from the previous
            // label or call.
            if(Date.contains(Jan))
            {
                DATE = Date.replace(Jan, "Jan");
            }
            else if(Date.contains(Feb))
            {
                DATE = Date.replace(Feb, "Feb");
            }
            else if(Date.contains(Mar))
            {
                DATE = Date.replace(Mar, "Mar");
            }
            else if(Date.contains(Feb))
            {
                DATE = Date.replace(Feb, "Feb");
            }
            else if(Date.contains(Apr))
            {
                DATE = Date.replace(Apr, "Apr");
            }
            else if(Date.contains(May))
            {
                DATE = Date.replace(May, "May");
            }
            else if(Date.contains(Jun))
            {
                DATE = Date.replace(Jun, "Jun");
            }
            else if(Date.contains(Jul))
            {
                DATE = Date.replace(Jul, "Jul");
            }
            else if(Date.contains(Aug))
            {
                DATE = Date.replace(Aug, "Aug");
            }
            else if(Date.contains(Sep))
            {
                DATE = Date.replace(Sep, "Sep");
            }
            else if(Date.contains(Oct))
            {
                DATE = Date.replace(Oct, "Oct");
            }
            else if(Date.contains(Nov))
            {
                DATE = Date.replace(Nov, "Nov");
            }
            else if(Date.contains(Dec))
            {
                DATE = Date.replace(Dec, "Dec");
            }
            // The device date is the day without padding, the month abbreviation from the default
            // locale and a four-digit year. The match below succeeds only when that month text
            // equals the English abbreviation written into DATE.
            DateFormat df = new SimpleDateFormat("d MMM yyyy");
            String date = df.format(Calendar.getInstance().getTime());
            // Set before the comparison, so Device_Date() reports the exact date that was
            // compared.
            Device_Date = date;
            // Substring test on the converted text: the device day must have no leading zero,
            // matching the "d" pattern, for the text to be found inside DATE, and must not follow
            // another digit.
            if(Pattern.compile("(?<!\\d)" + Pattern.quote(date)).matcher(DATE).find())
            {
                // One Date_Yes fires for each label whose converted window contains the device
                // date.
                Date_Yes();
            }
            else
            {
                // Also reached when DATE has never been set, because the device date cannot be
                // found in an empty string.
                Date_No();
            }
        }
    }
}
