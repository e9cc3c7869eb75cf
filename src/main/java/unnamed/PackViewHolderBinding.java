/*
 * Butter Knife binder for an AddonPackAdapter.ViewHolder. The constructor looks up eight required
 * views from the source through the Finder, assigns them to the holder's fields and stores the
 * rupee string on the holder. unbind nulls those eight view fields and drops the target, so it can
 * succeed only once per binding.
 */
package unnamed;

import android.content.res.Resources;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import in.scv.lite.R;
import in.scv.lite.adapter.AddonPackAdapter;

public class PackViewHolderBinding<T extends AddonPackAdapter.ViewHolder> implements Unbinder {
    public T target;

    public PackViewHolderBinding(T target, Finder finder, Object source, Resources res) {
        this.target = target;

        // findRequiredViewAsType fails if the view is absent or of another type. The quoted field
        // description names the field in that error.
        target.pack_type = finder.findRequiredViewAsType(source, R.id.pack_type_tv, "field 'pack_type'", AppCompatTextView.class);
        target.pack_channels = finder.findRequiredViewAsType(source, R.id.pack_channels, "field 'pack_channels'", AppCompatTextView.class);
        target.pack_name = finder.findRequiredViewAsType(source, R.id.pack_name, "field 'pack_name'", AppCompatTextView.class);
        target.pack_category = finder.findRequiredViewAsType(source, R.id.pack_category, "field 'pack_category'", AppCompatTextView.class);
        target.pack_channel = finder.findRequiredViewAsType(source, R.id.pack_channel, "field 'pack_channel'", AppCompatTextView.class);
        target.pack_group = finder.findRequiredViewAsType(source, R.id.pack_group, "field 'pack_group'", AppCompatTextView.class);
        target.amount = finder.findRequiredViewAsType(source, R.id.amount, "field 'amount'", AppCompatTextView.class);
        target.channel_layout = finder.findRequiredViewAsType(source, R.id.channel_layout, "field 'channel_layout'", FrameLayout.class);

        // rupee is the only resource string assigned to the holder.
        target.rupee = res.getString(R.string.rupees);
        res.getString(R.string.mo);
        res.getString(R.string.bq);
        res.getString(R.string.qu);
        res.getString(R.string.hy);
        res.getString(R.string.ye);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view references are cleared; rupee keeps its value.
        target.pack_type = null;
        target.pack_channels = null;
        target.pack_name = null;
        target.pack_category = null;
        target.pack_channel = null;
        target.pack_group = null;
        target.amount = null;
        target.channel_layout = null;
    }
}
