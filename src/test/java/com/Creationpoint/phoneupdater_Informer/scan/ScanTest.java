/*
 * Opens the scan list the way a user would: it presses Scan on MainActivity and builds the
 * activity from the recorded intent. It then checks which packages the list shows and what a
 * first-row tap displays.
 */
package com.Creationpoint.phoneupdater_Informer.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.Creationpoint.phoneupdater_Informer.MainActivity;
import com.Creationpoint.phoneupdater_Informer.R;
import com.Creationpoint.phoneupdater_Informer.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    private InstalledAppActivity scan;

    @Before
    public void openScan() throws Exception {
        StartApp.installApps();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnScan).performClick();
        scan = (InstalledAppActivity) StartApp.next(main);
    }

    @Test
    public void scanListShowsLaunchableUserAppsOnly() {
        List<String> texts = StartApp.texts(scan);
        assertTrue(texts.contains("Notes"));
        assertTrue(texts.contains("com.example.notes"));
        // System Settings is launchable too, so its absence shows the list drops system apps, not
        // just unlaunchable ones.
        assertFalse(texts.contains("com.example.settings"));
    }

    @Test
    public void scanRowOpensItsDetails() throws Exception {
        Activity details = StartApp.tapFirstRow(scan, scan.recyclerView);
        assertEquals(DisplayListActivity.class, details.getClass());
        assertEquals("Security", details.getTitle());
        // The scan details screen has exactly two rows, package and version, with no dates, unlike
        // AppDetailsActivity.
        assertEquals(List.of("Package", ": com.Creationpoint.phoneupdater_Informer", "Version", ": 1.0"),
                StartApp.texts(details));
    }
}
