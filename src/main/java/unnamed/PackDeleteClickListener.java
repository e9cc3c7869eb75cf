package unnamed;

import android.view.View;

import in.scv.lite.adapter.RemovePackAdapter;

/**
 * Hands the tapped row's position and entry to the adapter's remove listener.
 */
public class PackDeleteClickListener implements View.OnClickListener {
    public final RemovePackAdapter adapter;
    public final String pack;
    public final int position;

    public PackDeleteClickListener(RemovePackAdapter adapter, String pack, int position) {
        this.adapter = adapter;
        this.pack = pack;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position and pack are the values captured when the row was bound. They are passed on
        // even if the list changed since.
        adapter.listener.onPackRemoved(position, pack);
    }
}
