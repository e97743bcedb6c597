/*
 * One static slot shared by all screens; each selection overwrites the last.
 */
package app.model;

import android.content.pm.PackageInfo;

/**
 * The app tapped in a list, handed on to the details screen.
 */
public class SelectedApp {
    public static PackageInfo packageInfo;
}
