/*
 * Serves either a CustSearchFragment or a CustSingleViewActivity, depending on which constructor
 * was used; the other field stays null. A tap opens a confirm dialog on the host activity. Only
 * the Remove button reads the entry, decodes its group and calls the matching host's static
 * cancelPack with the tapped view.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import in.scv.lite.CustSearchFragment;
import in.scv.lite.CustSingleViewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

/**
 * Asks before removing an add-on row, then sends the pack cancel for the add-on at the tapped
 * view's tag. Entries are "name|total$group", the URL-encoded group naming the pack.
 */
public class PackRemoveListener implements View.OnClickListener {
    public final CustSearchFragment fragment;
    public final CustSingleViewActivity activity;
    public final List<String> packs;

    public PackRemoveListener(CustSearchFragment fragment, List<String> packs) {
        this.fragment = fragment;
        this.activity = null;
        this.packs = packs;
    }

    public PackRemoveListener(CustSingleViewActivity activity, List<String> packs) {
        this.fragment = null;
        this.activity = activity;
        this.packs = packs;
    }

    @Override
    public void onClick(final View view) {
        Activity host = activity != null ? activity : fragment.mainActivity;
        new AlertDialog.Builder(host)
                .setTitle("REMOVE PACK")
                .setMessage("Do you want to remove this pack?")
                .setCancelable(false)
                .setPositiveButton("Remove", (dialog, which) -> remove(view))
                .setNegativeButton("Cancel", (dialog, which) -> dialog.cancel())
                .create().show();
    }

    public void remove(View view) {
        // The tapped view's tag must be an Integer index into packs. For "Movies|300$Sports%20HD",
        // the text after the first '$' decodes to "Sports HD". An entry without '$' gives indexOf
        // -1, so the whole entry is decoded.
        String entry = packs.get((int) view.getTag());
        String group;
        try {
            group = URLDecoder.decode(entry.substring(entry.indexOf('$') + 1), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java requires every runtime to support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
        if (activity != null) {
            CustSingleViewActivity.cancelPack(activity, view, group);
        } else {
            CustSearchFragment.cancelPack(fragment, view, group);
        }
    }
}
