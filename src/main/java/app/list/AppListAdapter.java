/*
 * Feeds a RecyclerView with one card per package name. Each bind looks up the label, version name
 * and icon through PackageManager, fills the card, and attaches a ScanItemClickListener that
 * carries those values. On a tap, that listener copies the values into the static selected fields,
 * which is how the tapped row's data is shared outside the adapter.
 */
package app.list;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Creationpoint.phoneupdater_Informer.R;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
	public Context context;
	/**
	 * This list is static, so every instance shares it. The constructor replaces it, and
	 * getItemCount and onBindViewHolder read whichever list the most recently built adapter was
	 * given.
	 */
	public static List<String> packages;
	/**
	 * These fields are written by ScanItemClickListener on each tap and keep the last tapped row's
	 * values until the next tap.
	 */
	public static int selectedPosition;
	public static String selectedName;
	public static String selectedPackage;
	public static String selectedVersion;
	public static Drawable selectedIcon;

	public AppListAdapter(Context context, List<String> packages) {
		this.context = context;
		this.packages = packages;
	}
    
	@Override
	public AppViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
		return new AppViewHolder(LayoutInflater.from(this.context).inflate(R.layout.app_list_item, parent, false));
	}

	@Override
	public void onBindViewHolder(AppViewHolder holder, final int position) {
		String appName="";
		String version ="";
		Drawable appIcon;
		// The lookups below run again on every bind, including when a recycled holder is rebound
		// while scrolling. A failed lookup leaves its fallback, which is "" for both name and
		// version.
		String packageName = packages.get(position);
		
		PackageManager packageManager = this.context.getPackageManager();
        ApplicationInfo applicationInformation;
        try {
        	applicationInformation = packageManager.getApplicationInfo(packageName, 0);
            if(applicationInformation!= null)
            	appName = (String) packageManager.getApplicationLabel(applicationInformation);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        // An existence check comes first and then the package info, so an unknown package leaves
        // version as "".
        PackageManager pckManager = this.context.getPackageManager();
        ApplicationInfo applicationInfor;
        try {
        	applicationInfor = pckManager.getApplicationInfo(packageName, 0);
            if (applicationInfor != null){
                PackageInfo packageInfo = pckManager.getPackageInfo(packageName, 0);
                version = packageInfo.versionName;
                }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

		try {
			appIcon = this.context.getPackageManager().getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Placeholder icon when the package cannot be found.
			appIcon = ContextCompat.getDrawable(this.context, R.drawable.ic_wait);
		}
		
		holder.nameView.setText(appName);
		holder.packageView.setText(packageName);
		holder.logoView.setImageDrawable(appIcon);
		// A new listener is made on each bind and captures this row's values and position, so a
		// recycled card always reports the row it currently shows.
		holder.cardView.setOnClickListener(new ScanItemClickListener(this, appName, packageName, appIcon, version, position));
	}

	@Override
	public int getItemCount() {
		return this.packages.size();
	}

public static class AppViewHolder extends RecyclerView.ViewHolder{
   public CardView cardView;
   public ImageView logoView;
   public TextView nameView;
   public TextView packageView;
   
   public AppViewHolder(View view){
        super(view);
        // These ids must exist in app_list_item. Otherwise findViewById returns null and the first
        // setText in onBindViewHolder throws.
        this.cardView = view.findViewById(R.id.card_view1);
        this.logoView = view.findViewById(R.id.ivLogo);
        this.nameView = view.findViewById(R.id.tvName);
        this.packageView = view.findViewById(R.id.tvPackage);
    }
}
}
