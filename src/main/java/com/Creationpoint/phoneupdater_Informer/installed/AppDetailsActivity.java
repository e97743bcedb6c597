/*
 * Builds a details screen for whatever PackageInfo sits in SelectedApp.packageInfo. That field
 * must be set before this activity starts, because onCreate dereferences it at once. Label and
 * icon come from the PackageManager. Package, version and the two timestamps become AppEntry rows,
 * shown through InfoListAdapter in a vertical RecyclerView. SystemAppDetailsActivity reuses all of
 * this unchanged.
 */
package com.Creationpoint.phoneupdater_Informer.installed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Creationpoint.phoneupdater_Informer.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.list.InfoListAdapter;
import app.model.AppEntry;
import app.model.SelectedApp;

/**
 * Details of the app that a list row put in SelectedApp.packageInfo.
 */
public class AppDetailsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        PackageInfo packageInfo = SelectedApp.packageInfo;
        PackageManager packageManager = getPackageManager();
        setTitle(packageManager.getApplicationLabel(packageInfo.applicationInfo));
        ((ImageView) findViewById(R.id.ivIcon)).setImageDrawable(packageManager.getApplicationIcon(packageInfo.applicationInfo));

        // Formats in the default locale and time zone; both timestamps are milliseconds since the
        // epoch, so each is wrapped in a Date first.
        DateFormat dateFormat = DateFormat.getDateTimeInstance();
        ArrayList<AppEntry> entries = new ArrayList<>();
        entries.add(new AppEntry("Package", packageInfo.packageName));
        entries.add(new AppEntry("Version", packageInfo.versionName));
        entries.add(new AppEntry("Installed on", dateFormat.format(new Date(packageInfo.firstInstallTime))));
        entries.add(new AppEntry("Last updated", dateFormat.format(new Date(packageInfo.lastUpdateTime))));
        RecyclerView recyclerView = findViewById(R.id.rvInfo);
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new InfoListAdapter(this, entries));
    }
}
