/*
 * Filters the activity's addon list by a text query. When the query is non-empty and the list
 * already holds entries, it counts Addon rows whose pl_channel_lst contains the query. If there
 * are matches, it replaces the list contents with those rows, re-marks picked items and refreshes
 * the adapter; otherwise it shows the no-channels state.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.activeandroid.query.Select;

import in.scv.lite.AddPackActivity;
import in.scv.lite.models.Addon;

public class AddonSearchRunnable implements Runnable {

    public final AddPackActivity.QueryListener host;
    public final String query;

    public AddonSearchRunnable(AddPackActivity.QueryListener host, String query) {
        this.host = host;
        this.query = query;
    }

    @Override
    public void run() {
        // The search runs only when the query is non-empty and the list already has entries; if
        // the list is empty, this runnable leaves the screen unchanged.
        if (!TextUtils.isEmpty(query) && host.activity.addons.size() > 0) {
            // The same LIKE query runs twice: first a count to choose the branch, then the full
            // select. The '%' on both sides makes it a substring match, so "news" matches a
            // channel list containing "Star News HD".
            if (new Select().from(Addon.class).where("pl_channel_lst LIKE ?",
                    new String[]{'%' + this.query + '%'}).count() > 0) {
                host.activity.recyclerView.setVisibility(View.VISIBLE);
                host.activity.no_data.setVisibility(View.GONE);
                host.activity.addons.clear();
                host.activity.addons.addAll(new Select().from(Addon.class).where("pl_channel_lst LIKE ?",
                        new String[]{'%' + query + '%'}).execute());
                // markPicked runs after the list is replaced, so the picked state is applied to
                // the new rows.
                host.activity.markPicked();
                host.activity.adapter.notifyDataSetChanged();
            } else {
                AppLogger.log("onQueryTextChange hide");
                AddPackActivity.showNoChannels(host.activity, query);
            }
        }
    }
}
