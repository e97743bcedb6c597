/*
 * Backs an AdapterView with InstalledApp items, drawing each one in a backup_cell card that shows
 * its icon, label, installed version and package name. Cells are recycled through a holder kept in
 * the view tag, so child views are looked up once per inflated cell. Tapping a card stores that
 * row's PackageInfo in the static SelectedApp.packageInfo and then opens SystemAppDetailsActivity
 * with a slide transition. The static is set before the activity starts.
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
import com.Creationpoint.phoneupdater_Informer.system.SystemAppDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.InstalledApp;
import app.model.SelectedApp;

public class BackupListAdapter extends BaseAdapter {
    public Activity activity;
    public PackageManager packageManager;
    public List<InstalledApp> items;
    /**
     * This field is overwritten on each getView call, so it holds the row bound last, not the one
     * the user tapped. The click handler uses its own captured packageInfo instead.
     */
    public InstalledApp currentItem;

    public BackupListAdapter(Activity activity, ArrayList<InstalledApp> items, PackageManager packageManager) {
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
        BackupViewHolder holder;
        LayoutInflater inflater = this.activity.getLayoutInflater();
        // A null convertView means there is no cell to reuse, so one is inflated, its children are
        // found once, and the holder is stored as its tag. Otherwise the holder comes back from
        // that tag.
        if (view == null) {
            view = inflater.inflate(R.layout.backup_cell, null);
            holder = new BackupViewHolder();
            holder.appNameView = view.findViewById(R.id.app_name);
            holder.installedVersionView = view.findViewById(R.id.app_install);
            holder.latestVersionView = view.findViewById(R.id.app_server);
            holder.packageNameView = view.findViewById(R.id.tvPackage);
            // The latest-version line is hidden when the cell is created, though its text is still
            // set on each bind below.
            holder.latestVersionView.setVisibility(View.GONE);
            holder.iconView = view.findViewById(R.id.app_icon);
            holder.checkView = view.findViewById(R.id.check_view);
            ImageView downloadView = view.findViewById(R.id.download);
            view.setTag(holder);
        } else {
            holder = (BackupViewHolder) view.getTag();
        }

        currentItem = this.items.get(position);
        final PackageInfo packageInfo = currentItem.packageInfo;
        // Icon and label come from the item's own ApplicationInfo, so no NameNotFoundException
        // handling is needed here, unlike the name-based lookups.
        Drawable appIcon = this.packageManager.getApplicationIcon(packageInfo.applicationInfo);
        String appLabel = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
        final String packageName = packageInfo.applicationInfo.packageName;
        holder.iconView.setImageDrawable(appIcon);
        holder.appNameView.setText(appLabel);
        // When versionName is null, StringBuilder.append writes the text "null" after the label.
        holder.installedVersionView.setText(new StringBuilder("Installed Version :\n").append(packageInfo.versionName).toString());
        holder.latestVersionView.setText(new StringBuilder("Latest Version :\n").append(this.currentItem.latestVersion).toString());
        holder.packageNameView.setText(packageName);
        // The cell has two separate tag slots. The plain tag holds the package name, and the keyed
        // slot under R.id.check_view holds "check", so neither overwrites the other.
        holder.checkView.setTag(packageInfo.applicationInfo.packageName);
        holder.checkView.setTag(R.id.check_view, "check");
        // Each bind replaces the card's listener, so a reused cell opens the app it currently
        // shows.
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is written before startActivity, so the new screen can find this row's
                // PackageInfo as soon as it starts.
                SelectedApp.packageInfo = packageInfo;
                Intent intent = new Intent(BackupListAdapter.this.activity, SystemAppDetailsActivity.class);
                BackupListAdapter.this.activity.startActivity(intent);
                BackupListAdapter.this.activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            }
        });
        return view;
    }

    public class BackupViewHolder {
        public TextView appNameView;
        public TextView installedVersionView;
        public TextView latestVersionView;
        public TextView packageNameView;
        public ImageView iconView;
        public CardView checkView;

        private BackupViewHolder() {
        }
    }
}
