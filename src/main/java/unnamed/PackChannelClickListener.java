package unnamed;

import android.view.View;

import in.scv.lite.adapter.AddonPackAdapter;
import in.scv.lite.models.Addon;

/**
 * Channel-count tap on a pack row: the adapter's listener lists the pack's channels.
 */
public class PackChannelClickListener implements View.OnClickListener {

    public final AddonPackAdapter adapter;
    public final Addon pack;

    public PackChannelClickListener(AddonPackAdapter adapter, Addon pack) {
        this.adapter = adapter;
        this.pack = pack;
    }

    @Override
    public void onClick(View v) {
        // The index is looked up at tap time. A pack that is no longer in packs gives -1, and
        // equal packs give the first match.
        adapter.listener.onPackAction(adapter.packs.indexOf(pack), pack);
    }
}
