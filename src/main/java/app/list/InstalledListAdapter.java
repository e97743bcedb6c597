/*
 * Binds and recycles rows the same way as the backup list: InstalledApp items are drawn in the
 * backup_cell layout with the latest-version line hidden. A tap shares more, though. Besides the
 * static SelectedApp.packageInfo, it writes the tapped package name into the static
 * selectedPackage and then opens AppDetailsActivity with a slide transition. Both statics are set
 * before startActivity and keep the last tapped row's values until the next tap.
 */
package app.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.Creationpoint.phoneupdater_Informer.R;
import com.Creationpoint.phoneupdater_Informer.installed.AppDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.InstalledApp;
import app.model.SelectedApp;

public class InstalledListAdapter extends BaseAdapter {
    public Activity activity;
    public PackageManager packageManager;
    public List<InstalledApp> items;
    /**
     * This field is reassigned on every getView, so it names the row bound last, which may not be
     * the tapped one. The click handler relies on captured locals instead.
     */
    public InstalledApp currentItem;
    /**
     * Static and shared by all instances. It holds the package name of the last tapped row.
     */
    public static String selectedPackage;

    public InstalledListAdapter(Activity activity, ArrayList<InstalledApp> items, PackageManager packageManager) {
        this.activity = activity;
        this.items = items;
        this.packageManager = packageManager;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("WrongConstant")
	public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        InstalledViewHolder holder;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        // Child views are inflated and cached only when no recycled cell is offered, and a
        // recycled cell brings its holder back through getTag.
        if (view == null) {
            view = inflater.inflate(R.layout.backup_cell, null);
            holder = new InstalledViewHolder();
            holder.appNameView = view.findViewById(R.id.app_name);
            holder.installedVersionView = view.findViewById(R.id.app_install);
            holder.latestVersionView = view.findViewById(R.id.app_server);
            holder.packageNameView = view.findViewById(R.id.tvPackage);
            // The line is hidden once, at inflation. Because the same view is reused, a recycled
            // cell stays hidden too.
            holder.latestVersionView.setVisibility(View.GONE);
            holder.iconView = view.findViewById(R.id.app_icon);
            holder.checkView = view.findViewById(R.id.check_view);
            ImageView downloadView = view.findViewById(R.id.download);
            view.setTag(holder);
        } else {
            holder = (InstalledViewHolder) view.getTag();
        }

        currentItem = this.items.get(position);
        final PackageInfo packageInfo = currentItem.packageInfo;
        // Uses the ApplicationInfo already held in the item rather than a name lookup, so no
        // NameNotFoundException needs handling here.
        Drawable appIcon = this.packageManager.getApplicationIcon(packageInfo.applicationInfo);
        String appLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        final String packageName = packageInfo.applicationInfo.packageName;
        holder.iconView.setImageDrawable(appIcon);
        holder.appNameView.setText(appLabel);
        // A null versionName shows as the text "null" after the label.
        holder.installedVersionView.setText(new StringBuilder("Installed Version :\n").append(packageInfo.versionName).toString());
        holder.latestVersionView.setText(new StringBuilder("Latest Version :\n").append(this.currentItem.latestVersion).toString());
        holder.packageNameView.setText(packageName);
        // The plain tag gets the package name, while the keyed tag under R.id.check_view gets
        // "check" in a separate slot.
        holder.checkView.setTag(packageInfo.applicationInfo.packageName);
        holder.checkView.setTag(R.id.check_view, "check");
        // The listener is replaced on every bind. Because packageInfo and packageName are final
        // locals, it keeps this row's values even after the cell is reused for another position.
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectedApp.packageInfo = packageInfo;
                // Stores the package name, as AppListAdapter.selectedPackage does.
                InstalledListAdapter.selectedPackage = packageName;
                // The activity is started only after both statics have been written.
                Intent intent = new Intent(InstalledListAdapter.this.activity, AppDetailsActivity.class);
                InstalledListAdapter.this.activity.startActivity(intent);
                InstalledListAdapter.this.activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
        return view;
    }

    public class InstalledViewHolder {
        public TextView appNameView;
        public TextView installedVersionView;
        public TextView latestVersionView;
        public TextView packageNameView;
        public ImageView iconView;
        public CardView checkView;

        private InstalledViewHolder() {
        }
    }
}
