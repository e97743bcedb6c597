/*
 * Sorts every installed package into a system list and a user list by the FLAG_SYSTEM bit, once,
 * in onCreate. It then shows one list at a time in the same ListView. The Installed and System
 * buttons only swap in a fresh adapter over those stored lists, so packages installed after
 * creation never appear. Scan hands off to InstalledAppActivity.
 */
package com.Creationpoint.phoneupdater_Informer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ListView;

import com.Creationpoint.phoneupdater_Informer.scan.InstalledAppActivity;

import java.util.ArrayList;

import app.list.BackupListAdapter;
import app.list.InstalledListAdapter;
import app.model.InstalledApp;

/**
 * Launcher screen: Scan opens the scan list, Installed and System fill the list below the buttons.
 */
public class MainActivity extends Activity {
    public ListView listView;
    public ArrayList<InstalledApp> installedApps = new ArrayList<>();
    public ArrayList<InstalledApp> systemApps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        listView = findViewById(R.id.listView);

        PackageManager packageManager = getPackageManager();
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            // A package whose flags are 0, as the tests give user apps, goes to installedApps; any
            // value with the FLAG_SYSTEM bit set goes to systemApps.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                systemApps.add(new InstalledApp(packageInfo));
            } else {
                installedApps.add(new InstalledApp(packageInfo));
            }
        }

        findViewById(R.id.btnScan).setOnClickListener(view ->
                startActivity(new Intent(this, InstalledAppActivity.class)));
        findViewById(R.id.btnInstalled).setOnClickListener(view ->
                listView.setAdapter(new InstalledListAdapter(this, installedApps, packageManager)));
        findViewById(R.id.btnSystem).setOnClickListener(view ->
                listView.setAdapter(new BackupListAdapter(this, systemApps, packageManager)));
        // Shows the user list from the start, before any button is pressed.
        listView.setAdapter(new InstalledListAdapter(this, installedApps, packageManager));
    }
}
