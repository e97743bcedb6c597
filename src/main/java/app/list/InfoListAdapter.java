/*
 * Shows AppEntry items in a RecyclerView as pairs of name and info text, one info_list_item row
 * each, with no click handling.
 */
package app.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Creationpoint.phoneupdater_Informer.R;

import java.util.ArrayList;

import app.model.AppEntry;

public class InfoListAdapter extends RecyclerView.Adapter<InfoListAdapter.InfoViewHolder> {
    public ArrayList<AppEntry> items;

    public InfoListAdapter(Context context, ArrayList<AppEntry> items) {
        // The list is kept by reference, and later changes to it appear only after the caller
        // notifies the adapter.
        this.items = items;
    }

    @Override
    public InfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the parent's context with attachToRoot false, so the RecyclerView
        // attaches each row itself.
        return new InfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.info_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(InfoViewHolder holder, int position) {
        holder.nameView.setText(this.items.get(position).name);
        // The info is prefixed with ": " so a row reads as the name followed by ": value". A null
        // info shows as "null".
        holder.infoView.setText(new StringBuilder(": ").append(this.items.get(position).info).toString());
    }

    @Override
    public int  getItemCount() {
        return this.items.size();
    }

    public class InfoViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView infoView;

        public InfoViewHolder(View view) {
            super(view);
            this.nameView = view.findViewById(R.id.tvName);
            this.infoView = view.findViewById(R.id.tvInfo);
        }
    }
}
