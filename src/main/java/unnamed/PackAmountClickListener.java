package unnamed;

import android.view.View;

import in.scv.lite.adapter.AddonPackAdapter;
import in.scv.lite.models.Addon;

/**
 * Price tap on a pack row: hands the pack to the adapter's listener, which picks or drops it.
 */
public class PackAmountClickListener implements View.OnClickListener {

    public final AddonPackAdapter adapter;
    public final Addon pack;
    /**
     * The position is fixed when the listener is made. If the list shifts before the tap, the old
     * position is still sent.
     */
    public final int position;

    public PackAmountClickListener(AddonPackAdapter adapter, Addon pack, int position) {
        this.adapter = adapter;
        this.pack = pack;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onPackSelected(position, pack);
    }
}
