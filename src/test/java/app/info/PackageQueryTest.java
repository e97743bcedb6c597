/*
 * Checks PackageQuery against the packages StartApp installs. A known package yields its own
 * label, version and icon, and an unknown one yields fallbacks instead of failing.
 */
package app.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.Creationpoint.phoneupdater_Informer.R;
import com.Creationpoint.phoneupdater_Informer.StartApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageQueryTest {
    private PackageQuery query;

    @Before
    public void install() {
        StartApp.installApps();
        query = new PackageQuery(RuntimeEnvironment.getApplication());
    }

    @Test
    public void installedPackageGivesItsOwnValues() {
        assertEquals("Notes", query.getAppLabel("com.example.notes"));
        assertEquals("2.1", query.getVersionName("com.example.notes"));
        // StartApp gives Notes a blue ColorDrawable icon, so the cast holds and the colour proves
        // that the right icon came back.
        assertEquals(Color.BLUE, ((ColorDrawable) query.getAppIcon("com.example.notes")).getColor());
    }

    @Test
    public void missingPackageGivesFallbacks() {
        assertEquals("", query.getAppLabel("com.example.missing"));
        assertEquals("", query.getVersionName("com.example.missing"));
        // The fallback icon is identified by the resource id its drawable was created from, which
        // the shadow records.
        assertEquals(R.drawable.ic_wait, shadowOf(query.getAppIcon("com.example.missing")).getCreatedFromResId());
    }
}
