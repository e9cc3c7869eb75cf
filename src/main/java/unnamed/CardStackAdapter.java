package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import in.scv.lite.R;

/**
 * Builds the cards of a CardStackLayout: one card a position, inflated from the card layout and
 * filled by the subclass.
 */
public abstract class CardStackAdapter {
    public final Context context;

    public CardStackAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemCount();

    public abstract void bindCard(LinearLayout card, int position);

    public LinearLayout createCard(ViewGroup parent, int position) {
        // attachToRoot is false: parent only supplies layout params, and the caller adds the card
        // itself.
        LinearLayout card = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.item_cust_card, parent, false);
        // The card is filled before it is returned, so the caller always gets a bound card.
        bindCard(card, position);
        return card;
    }
}
