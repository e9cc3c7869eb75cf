/*
 * Lists pack entries as RecyclerView rows, each showing the text before the first "|" next to a
 * delete icon. Tapping the icon hands this adapter, the full entry and its bind-time position to a
 * PackDeleteClickListener.
 */
package in.scv.lite.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.scv.lite.R;

import java.util.List;

import unnamed.PackDeleteClickListener;

public class RemovePackAdapter extends RecyclerView.Adapter {

    public interface PackRemoveListener {
        void onPackRemoved(int position, String cmd);
    }

    /**
     * Every entry must contain "|", since onBindViewHolder shows only the part before it.
     */
    public List<String> packs;
    public PackRemoveListener listener;

    public RemovePackAdapter(Activity activity, PackRemoveListener listener, List<String> packs) {
        this.packs = packs;
        this.listener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // A null root leaves the layout_ attributes on the row XML's root unapplied.
        View v = layoutInflater.inflate(R.layout.custom_cust_row_pack, null);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        ViewHolder viewHolder = (ViewHolder) holder;
        String pack = packs.get(i);

        // For "Gold|123", indexOf returns 4 and the row shows "Gold"; an entry without "|" gives
        // -1, and substring throws StringIndexOutOfBoundsException.
        viewHolder.cust_pack.setText(pack.substring(0, pack.indexOf("|")));

        // The index is fixed at bind time, so after a removal, rows not yet rebound still carry
        // their old positions.
        viewHolder.delete_img.setOnClickListener(new PackDeleteClickListener(this, pack, i));
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cust_pack)
        public AppCompatTextView cust_pack;
        @BindView(R.id.delete_img)
        public AppCompatImageView delete_img;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
