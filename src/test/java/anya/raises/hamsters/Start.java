/*
 * Picks the activity to start: the package's launch intent by default, or a manifest activity
 * matched by -Dactivity. It builds that activity through its whole setup and waits with
 * waitForBackgroundWork, which the other tests reuse. It then prints the visible view tree and any
 * activity it started.
 */
package anya.raises.hamsters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test (the default test run leaves it out): launches under
 * Robolectric the manifest's MAIN/LAUNCHER activity, or the one named by -Dactivity, with the data
 * server at -Dserver if given, waits for its background work and prints its screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        if (System.getProperty("server") != null) {
            SetUp.dataServer = System.getProperty("server");
        }
        String name = System.getProperty("activity");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // getLaunchIntentForPackage gives null when the manifest has no launcher activity, and
        // this line then throws a NullPointerException.
        String component = pm.getLaunchIntentForPackage(BuildConfig.APPLICATION_ID).getComponent().getClassName();
        for (ActivityInfo info : pm.getPackageInfo(BuildConfig.APPLICATION_ID, PackageManager.GET_ACTIVITIES).activities) {
            // -Dactivity may be the full class name or the part after a dot, so HelloActivity
            // matches anya.raises.hamsters.manchao.HelloActivity; if several match, the last in
            // the manifest wins, and with no match the launcher stays.
            if (name != null && (info.name.equals(name) || info.name.endsWith("." + name))) {
                component = info.name;
            }
        }
        // setup() runs create, start, postCreate, resume and visible, so the screen starts any
        // fetch it makes there.
        Activity activity = Robolectric.buildActivity(Class.forName(component).asSubclass(Activity.class)).setup().get();
        waitForBackgroundWork();
        System.out.println("Screen of " + component + ":");
        print(activity.findViewById(android.R.id.content), "  ");
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            System.out.println("It started: " + next);
        }
    }

    /** Runs the main looper until no AsyncTask is working and nothing is left to run. */
    public static void waitForBackgroundWork() throws InterruptedException {
        // Android's AsyncTask.THREAD_POOL_EXECUTOR is a ThreadPoolExecutor, and its active count
        // tells whether a task's background part is still running.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Each pass sleeps 100 ms of real time so pool threads can progress, then moves the main
        // looper 100 ms forward to run results they posted. It loops while a task is active or the
        // looper still has work, so every call takes at least one pass.
        do {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        } while (pool.getActiveCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Prints one line per view, for example "    ListView id=lsvgame". It descends only into
     * visible groups, so the children of a gone or invisible layout are left out.
     */
    private static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" id=").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" text=\"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof WebView) {
            line.append(" url=").append(shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
