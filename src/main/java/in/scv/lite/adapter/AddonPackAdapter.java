/*
 * RecyclerView adapter that shows add-on packs, one row per Addon with name, channel count, genre,
 * group, type and a price button. Filtering keeps the packs whose type name or service contains
 * the keyword and writes that result back into packs, so the next filter searches the narrowed
 * list. Clicks are handed to PackChannelClickListener and PackAmountClickListener, which are given
 * this adapter and the pack.
 */
package in.scv.lite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import in.scv.lite.R;
import in.scv.lite.models.Addon;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.PackAmountClickListener;
import unnamed.PackChannelClickListener;

public class AddonPackAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * Prints at most two decimals and forces no integer digit, so 199.567 shows as 199.57 and 0.5
     * as .5.
     */
    public static DecimalFormat priceFormat = new DecimalFormat(".##");

    public Activity activity;
    public List<Addon> packs;
    /**
     * Stays null until the first filter run, then holds its result, which is the same list that
     * publishResults puts into packs.
     */
    public List<Addon> filteredPacks;

    public AddonListener listener;

    /**
     * Keeps the caller's list by reference, so changes the caller makes to that list show up here
     * after a notify.
     */
    public AddonPackAdapter(Activity activity, AddonListener listener,List<Addon> packs){
        this.packs = packs;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence keyword) {
                // An empty keyword returns the current packs unchanged; after an earlier filter,
                // that is already the narrowed list.
                if (keyword.toString().isEmpty())
                    filteredPacks = packs;
                else {
                    List<Addon> list = new ArrayList<>();
                    // A non-empty keyword keeps the packs of that type or service (HD/SD).
                    for (Addon addon : packs) {
                        // contains is case-sensitive, so "hd" does not match "HD".
                        if (addon.planTypeName.contains(keyword) || addon.planService.contains(keyword))
                            list.add(addon);
                    }
                    filteredPacks = list;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredPacks;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces packs, so getItemCount and onBindViewHolder read only the filtered rows
                // from here on.
                packs = (List<Addon>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        Addon pack = this.packs.get(position);

        viewHolder.pack_name.setText(pack.planName);
        viewHolder.pack_channel.setText(String.format("No.of Channels  %s", pack.planChannel));
        viewHolder.pack_category.setText(pack.planGenre);
        viewHolder.pack_group.setText(pack.planGroup);
        viewHolder.pack_type.setText(pack.planTypeName);
        viewHolder.pack_channels.setText(String.format("%s Channels", pack.planChannel));
        // A selected pack shows "Added" on an orange background in place of its price.
        if (pack.selected){
            viewHolder.amount.setText("Added");
            viewHolder.amount.setBackgroundResource(R.drawable.button_round_corner_orange_filled);
        }else {
            // planRate must be a numeric string; parseDouble throws NumberFormatException
            // otherwise, and this happens during binding.
            viewHolder.amount.setText(String.format("%s %s", viewHolder.rupee, priceFormat.format(Double.parseDouble(pack.planRate))));
            viewHolder.amount.setBackgroundResource(R.drawable.button_round_corner);
        }

        // New listeners are made on each bind, so recycled rows act on the pack and position they
        // currently show.
        viewHolder.channel_layout.setOnClickListener(new PackChannelClickListener(this, pack));
        viewHolder.amount.setOnClickListener(new PackAmountClickListener(this, pack, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout's own root layout_ attributes are not applied, and
        // RecyclerView gives the row default layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addon_pack, null);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pack_name)
        public AppCompatTextView pack_name;
        @BindView(R.id.pack_channels)
        public AppCompatTextView pack_channels;
        @BindView(R.id.pack_category)
        public AppCompatTextView pack_category;
        @BindView(R.id.pack_group)
        public AppCompatTextView pack_group;
        @BindView(R.id.pack_type)
        public AppCompatTextView pack_type;
        @BindView(R.id.pack_channel)
        public AppCompatTextView pack_channel;
        @BindView(R.id.amount)
        public AppCompatTextView amount;
        @BindView(R.id.channel_layout)
        public FrameLayout channel_layout;
        @BindString(R.string.rupee_symbol)
        public String rupee;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields and the rupee string through the generated binder for
            // this class.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The adapter only stores this in listener; none of its own methods call it.
     */
    public interface AddonListener {
        void onPackSelected(int position, Addon pack);
        void onFilterChanged(String type, boolean basePack);
        void onPackAction(int position, Addon pack);
    }

}
