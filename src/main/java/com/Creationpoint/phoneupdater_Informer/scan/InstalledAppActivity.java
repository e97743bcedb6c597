/*
 * Builds its RecyclerView in code rather than from a layout file, and fills it once, in onCreate,
 * from a PackageQuery over this context.
 */
package com.Creationpoint.phoneupdater_Informer.scan;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.info.PackageQuery;
import app.list.AppListAdapter;

/**
 * Scan list: the launchable user apps, one AppListAdapter row each.
 */
public class InstalledAppActivity extends Activity {
    /**
     * Kept in a field that the tests read to tap the first row.
     */
    public RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AppListAdapter(this, new PackageQuery(this).getNonSystemPackages()));
        setContentView(recyclerView);
    }
}
