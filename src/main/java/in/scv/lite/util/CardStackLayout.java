package in.scv.lite.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import unnamed.CardStackAdapter;

/**
 * Cards from a CardStackAdapter laid over each other, each showing a strip of its top below the
 * previous one. Tapping a card brings it forward to the top; tapping it again puts it back.
 */
public class CardStackLayout extends FrameLayout {

    /** Height of the strip of each card left showing, in dp. */
    public static final int CARD_GAP_DP = 64;
    /**
     * Length of the slide, in milliseconds.
     */
    public static final long DURATION = 250;

    public final FrameLayout cardContainer;
    public View currentCard;
    public CardStackAdapter cardAdapter;
    public OnCardSelectedListener onCardSelectedListener;

    public interface OnCardSelectedListener {
        void onCardSelected(View v, int pos);
    }

    public CardStackLayout(Context context) {
        this(context, null);
    }

    public CardStackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardContainer = new FrameLayout(context);
        // Cards live in this inner container, so clearing the cards leaves any other child of the
        // layout alone.
        addView(cardContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setOnCardSelectedListener(OnCardSelectedListener listener) {
        onCardSelectedListener = listener;
    }

    /** Drops the cards shown and builds one card a position of the adapter. */
    public void setAdapter(CardStackAdapter adapter) {
        cardContainer.removeAllViews();
        // The old front card has just been removed, so no card is in front.
        currentCard = null;
        cardAdapter = adapter;
        if (adapter == null) {
            return;
        }
        // E.g. at density 3.0 the strip is 192 px, so card 2 starts 384 px down.
        final int gap = (int) (CARD_GAP_DP * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            final LinearLayout card = adapter.createCard(cardContainer, i);
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Later cards are added later and so drawn over earlier ones, each leaving a strip of
            // the one before it showing.
            params.topMargin = i * gap;
            // The position is read back as an Integer when the card is reported.
            card.setTag(i);
            card.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCard(v);
                }
            });
            cardContainer.addView(card, params);
        }
    }

    /**
     * Moves the card to the top, drawn above the others, and reports it; the card already in
     * front goes back to its place in the stack.
     */
    public void selectCard(View card) {
        // At most one card is in front: the previous one always goes back before another comes
        // forward.
        View previous = currentCard;
        if (previous != null) {
            previous.animate().translationY(0).setDuration(DURATION);
            previous.setTranslationZ(0);
            currentCard = null;
        }
        // Tapping the front card only sends it back; nothing is reported.
        if (previous == card) {
            return;
        }
        currentCard = card;
        // A translation Z equal to the card count draws it above the other cards, which stay at 0.
        card.setTranslationZ(cardContainer.getChildCount());
        // Slides up by its own top margin so it lines up with the top of the container, e.g. -384
        // px for card 2 with a 192 px gap.
        card.animate().translationY(-((MarginLayoutParams) card.getLayoutParams()).topMargin)
                .setDuration(DURATION);
        if (onCardSelectedListener != null) {
            onCardSelectedListener.onCardSelected(card, (Integer) card.getTag());
        }
    }
}
