/*
 * Shows the scanned app from four static fields on AppListAdapter rather than from a PackageInfo,
 * so those fields must be filled before this screen starts. It reuses the details layout but lists
 * only package and version, with no install dates.
 */
package com.Creationpoint.phoneupdater_Informer.scan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Creationpoint.phoneupdater_Informer.R;

import java.util.ArrayList;

import app.list.AppListAdapter;
import app.list.InfoListAdapter;
import app.model.AppEntry;

/**
 * The scanned app that ScanItemClickListener recorded in AppListAdapter's selected fields.
 */
public class DisplayListActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        // Title and icon are taken as already resolved; no PackageManager lookup happens on this
        // screen.
        setTitle(AppListAdapter.selectedName);
        ((ImageView) findViewById(R.id.ivIcon)).setImageDrawable(AppListAdapter.selectedIcon);

        ArrayList<AppEntry> entries = new ArrayList<>();
        entries.add(new AppEntry("Package", AppListAdapter.selectedPackage));
        entries.add(new AppEntry("Version", AppListAdapter.selectedVersion));
        RecyclerView recyclerView = findViewById(R.id.rvInfo);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new InfoListAdapter(this, entries));
    }
}
