/*
 * Looks up facts about installed packages through the PackageManager of the stored context. One
 * method lists launchable non-system apps, and three take a package name and return its version
 * name, icon or label. Each lookup catches the not-found exception itself and returns a fallback,
 * either an empty string or the ic_wait drawable, so callers never see that exception.
 */
package app.info;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.Creationpoint.phoneupdater_Informer.R;

import java.util.ArrayList;
import java.util.List;

public class PackageQuery {
    public Context context;

    public PackageQuery(Context context) {
        this.context = context;
    }

	public List<String> getNonSystemPackages() {
        ArrayList<String> packageNames = new ArrayList<>();
        // Asks for activities that answer ACTION_MAIN with CATEGORY_LAUNCHER, which are the
        // entries a home screen lists.
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // One name is added per matching activity, so a package with two launcher activities
        // appears twice, and an installed package with none is absent.
        for (ResolveInfo resolveInfo : this.context.getPackageManager().queryIntentActivities(intent, 0)) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            // FLAG_SYSTEM is one bit of the flags mask, and a zero result after masking keeps only
            // apps not marked as system apps.
            if ((activityInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                packageNames.add(resolveInfo.activityInfo.applicationInfo.packageName);
            }
        }
        return packageNames;
    }

    public String getVersionName(String packageName) {
        String versionName = "";
        PackageManager pckManager = context.getPackageManager();
        ApplicationInfo applicationInformation;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package, so that case
            // jumps to the catch and the method returns "". The returned versionName can still be
            // null when the package declares none.
            applicationInformation = pckManager.getApplicationInfo(packageName, 0);
            if (applicationInformation != null){
                PackageInfo packageInfo = pckManager.getPackageInfo(packageName, 0);
                versionName = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public Drawable getAppIcon(String packageName) {
        try {
            return this.context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Placeholder icon for a package that cannot be found.
            return ContextCompat.getDrawable(this.context, R.drawable.ic_wait);
        }
    }

    public String getAppLabel(String packageName) {
        String appLabel = "";
        PackageManager pckManager = context.getPackageManager();
        ApplicationInfo applicationInformation;
        try {
            // This is the same existence lookup as in getVersionName, and on failure the label
            // stays "".
            applicationInformation = pckManager.getApplicationInfo(packageName, 0);
            if(applicationInformation!= null)
                appLabel = (String) pckManager.getApplicationLabel(applicationInformation);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appLabel;
    }
}
