/*
 * MainActivity wraps each installed PackageInfo in one; latestVersion stays null until something
 * assigns it.
 */
package app.model;

import android.content.pm.PackageInfo;

/**
 * One row of the installed and system lists.
 */
public class InstalledApp {
    public PackageInfo packageInfo;
    public String latestVersion;

    public InstalledApp(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }
}
