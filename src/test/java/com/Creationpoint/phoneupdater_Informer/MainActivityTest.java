/*
 * Drives MainActivity through its buttons and list rows with the three StartApp packages
 * installed. It checks which adapter and texts each list shows, and which details screen a
 * first-row tap opens. Each test gets a fresh activity from setup(), which runs it through create,
 * start and resume, so the installed list is already showing when a test begins.
 */
package com.Creationpoint.phoneupdater_Informer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.Creationpoint.phoneupdater_Informer.installed.AppDetailsActivity;
import com.Creationpoint.phoneupdater_Informer.system.SystemAppDetailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.list.InstalledListAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;

    @Before
    public void startApp() {
        StartApp.installApps();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void launcherOpensMainActivityOnTheInstalledList() {
        Intent launch = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        // The manifest's launcher entry must resolve to MainActivity, and that screen must open on
        // the installed adapter.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(main.listView.getAdapter() instanceof InstalledListAdapter);
    }

    @Test
    public void installedListShowsUserAppsOnly() {
        // Pressing System first proves that the Installed button brings the user list back, rather
        // than the test just seeing the start state.
        main.findViewById(R.id.btnSystem).performClick();
        main.findViewById(R.id.btnInstalled).performClick();
        List<String> texts = StartApp.texts(main);
        assertTrue(texts.contains("Notes"));
        assertTrue(texts.contains("com.example.notes"));
        // A row shows its version after a newline, so the text is matched whole.
        assertTrue(texts.contains("Installed Version :\n2.1"));
        assertFalse(texts.contains("System Settings"));
    }

    @Test
    public void systemListShowsSystemAppsOnly() {
        main.findViewById(R.id.btnSystem).performClick();
        List<String> texts = StartApp.texts(main);
        assertTrue(texts.contains("System Settings"));
        assertTrue(texts.contains("com.example.settings"));
        assertTrue(texts.contains("Installed Version :\n15"));
        assertFalse(texts.contains("Notes"));
    }

    @Test
    public void installedRowOpensItsDetails() throws Exception {
        // On the installed list the first row is this app's own package, so the test expects the
        // label Security and version 1.0.
        Activity details = StartApp.tapFirstRow(main, main.listView);
        assertEquals(AppDetailsActivity.class, details.getClass());
        assertEquals("Security", details.getTitle());
        List<String> texts = StartApp.texts(details);
        assertTrue(texts.contains(": com.Creationpoint.phoneupdater_Informer"));
        assertTrue(texts.contains(": 1.0"));
    }

    @Test
    public void systemRowOpensItsDetails() throws Exception {
        main.findViewById(R.id.btnSystem).performClick();
        Activity details = StartApp.tapFirstRow(main, main.listView);
        assertEquals(SystemAppDetailsActivity.class, details.getClass());
        assertEquals("System Settings", details.getTitle());
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        // The whole screen text is compared in order. Each AppEntry appears as its name, then ": "
        // and its info. Both dates are formatted here with the same default DateFormat, from the
        // fixed times StartApp sets.
        assertEquals(List.of("Package", ": com.example.settings", "Version", ": 15",
                "Installed on", ": " + dateFormat.format(new Date(1_700_000_000_000L)),
                "Last updated", ": " + dateFormat.format(new Date(1_750_000_000_000L))), StartApp.texts(details));
    }
}
