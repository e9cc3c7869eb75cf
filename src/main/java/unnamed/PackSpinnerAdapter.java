/*
 * Spinner adapter that shows each PackInfo's planName in a single-line row, with buildView serving
 * both the closed spinner and its dropdown. A ViewHolder kept in the view tag lets recycled rows
 * skip the findViewById lookup.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import in.scv.lite.R;

import java.util.List;

public class PackSpinnerAdapter extends ArrayAdapter<PackInfo> {

    public LayoutInflater inflater;

    /**
     * The context, both resource ids and the list go to ArrayAdapter. Rows, however, come from
     * buildView's own layout, and the last argument is not kept.
     */
    public PackSpinnerAdapter(Context context, int cardperrow, int quotacardlogo, List<PackInfo> bank, int imei) {
        super(context, cardperrow, quotacardlogo, bank);
    }

    public final View buildView(View convertView, int position) {
        PackInfo bank = getItem(position);
        ViewHolder holder;
        // A row is inflated only when there is no view to reuse, and a reused view must carry the
        // ViewHolder tag set in this branch.
        if (convertView == null) {
            holder = new ViewHolder();
            inflater = (LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The row is inflated without a parent, so the layout parameters on the row's root are
            // not applied.
            convertView = inflater.inflate(R.layout.adapter_singleline_spinner, null, false);
            holder.nameView = convertView.findViewById(R.id.txt_field);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameView.setText(bank.planName);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return buildView(convertView, position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return buildView(convertView, position);
    }

    public class ViewHolder {

        public TextView nameView;

    }
}
