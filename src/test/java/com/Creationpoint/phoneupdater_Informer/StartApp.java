/*
 * Supplies a runnable walkthrough and the helpers the other tests share: installing the three
 * packages, tapping a first row, starting the next activity and reading a screen's texts. A row
 * tap or button press only records an intent, so next() must build the requested activity itself.
 * texts() and tapFirstRow() idle the main looper first, so that lists have laid out their rows
 * before they are read.
 */
package com.Creationpoint.phoneupdater_Informer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.Creationpoint.phoneupdater_Informer.scan.InstalledAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command. Robolectric stands in for the phone: this class does the host's
 * part only. It installs two launchable user apps and one system app, starts MainActivity,
 * presses each button, taps the first row of each list and prints every screen reached.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        installApps();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(main);
        // The start screen is the installed list, so this tap opens AppDetailsActivity; System is
        // pressed next to reach the other adapter.
        print(tapFirstRow(main, main.listView));
        main.findViewById(R.id.btnSystem).performClick();
        print(main);
        print(tapFirstRow(main, main.listView));
        main.findViewById(R.id.btnInstalled).performClick();
        print(main);
        main.findViewById(R.id.btnScan).performClick();
        // The cast holds because btnScan always targets InstalledAppActivity.
        InstalledAppActivity scan = (InstalledAppActivity) next(main);
        print(scan);
        print(tapFirstRow(scan, scan.recyclerView));
    }

    /** Installs Notes and Weather (user apps) and System Settings (a system app), each launchable. */
    public static void installApps() {
        install("com.example.notes", "Notes", "2.1", 0, Color.BLUE);
        install("com.example.weather", "Weather", "1.4.0", 0, Color.YELLOW);
        install("com.example.settings", "System Settings", "15", ApplicationInfo.FLAG_SYSTEM, Color.RED);
    }

    /**
     * Every package gets the same install and update times, which MainActivityTest formats to
     * check the details dates; the icon colour tells packages apart in PackageQueryTest.
     */
    private static void install(String packageName, String label, String version, int flags, int color) {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionName = version;
        packageInfo.firstInstallTime = 1_700_000_000_000L;
        packageInfo.lastUpdateTime = 1_750_000_000_000L;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = packageName;
        packageInfo.applicationInfo.nonLocalizedLabel = label;
        packageInfo.applicationInfo.flags = flags;
        shadowOf(packageManager).installPackage(packageInfo);
        shadowOf(packageManager).setApplicationIcon(packageName, new ColorDrawable(color));
        // A MAIN/LAUNCHER activity named after the package plus ".Main" makes each package
        // launchable, as the scan list test expects of its rows.
        ComponentName launcher = new ComponentName(packageName, packageName + ".Main");
        shadowOf(packageManager).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(launcher, filter);
    }

    /** Clicks the first row of a list on the given screen and returns the screen that it starts. */
    public static Activity tapFirstRow(Activity activity, ViewGroup list) throws Exception {
        // Running pending main-thread work lets the list lay out its children; before that,
        // getChildAt(0) can return null.
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).performClick();
        return next(activity);
    }

    /** Starts the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity activity) throws Exception {
        // Takes the oldest started intent not yet consumed and removes it from the shadow's queue,
        // so each started intent is used only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Only explicit intents work here: the component's class name is loaded and cast, and
        // setup() runs the new activity to resumed with that intent.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts that the screen shows, in order. */
    public static List<String> texts(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        // Starts from the content root, so only the activity's own views are read, not the window
        // decor.
        collect(activity.findViewById(android.R.id.content), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Buttons are TextViews too, so their labels appear in the result. A hidden TextView is
        // skipped, but a hidden ViewGroup is still walked, and non-text leaves such as images add
        // nothing.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle());
        for (String text : texts(activity)) {
            // Newlines become spaces so that a two-line row prints on one line.
            System.out.println("   " + text.replace("\n", " "));
        }
    }
}
