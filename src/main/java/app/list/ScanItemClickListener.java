/*
 * Handles a tap on one row of AppListAdapter. It holds the row's name, package, icon, version and
 * position from bind time. On a tap it copies them into AppListAdapter's static selected fields,
 * then starts DisplayListActivity for a result with request code 100.
 */
package app.list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.Creationpoint.phoneupdater_Informer.scan.DisplayListActivity;
import com.Creationpoint.phoneupdater_Informer.scan.InstalledAppActivity;

public class ScanItemClickListener implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final String appName;
    public final String packageName;
    public final Drawable icon;
    public final String version;
    public final int position;

    public ScanItemClickListener(AppListAdapter adapter, String appName, String packageName, Drawable icon, String version, int position) {
        this.adapter = adapter;
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.version = version;
        this.position = position;
    }

    /**
     * The launch casts the adapter's context to InstalledAppActivity, so the adapter must have
     * been built with that activity or the tap throws ClassCastException. The result then returns
     * to that activity under request code 100.
     */
    @Override
    public void onClick(View view) {
        // The fields are written before the launch, so they already describe this row when the
        // next screen starts.
        AppListAdapter.selectedName = this.appName;
        AppListAdapter.selectedPackage = this.packageName;
        AppListAdapter.selectedIcon = this.icon;
        AppListAdapter.selectedVersion = this.version;
        AppListAdapter.selectedPosition = this.position;
        ((InstalledAppActivity) this.adapter.context).startActivityForResult(new Intent(this.adapter.context, DisplayListActivity.class), 100);
    }
}
