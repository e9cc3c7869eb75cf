package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import in.scv.lite.CustSearchCardFragment;
import in.scv.lite.adapter.CustCardStackAdapter;
import in.scv.lite.jni.CallJNI;
import in.scv.lite.util.CardStackLayout;

/**
 * The card brought to the front fills its sections from a lookup (step 7) of its own smartcard.
 */
public class CardSelectListener implements CardStackLayout.OnCardSelectedListener {
    public final CustSearchCardFragment fragment;

    public CardSelectListener(CustSearchCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardSelected(View v, int pos) {
        PaymentRequestParams params = new PaymentRequestParams();
        params.setPart1(PreferenceStore.getString(fragment.mainActivity, "OPERATOR_ID"));
        // pos indexes fragment.cards, so the stack's positions and the card list must stay in the
        // same order.
        params.setPart4(fragment.cards.get(pos).smcId);
        params.setPart9("1");
        params.setPart11(PreferenceStore.getString(fragment.mainActivity, "OPERATOR_CC"));
        params.setPart20("Customer,Reseller,Pack");
        params.setPart21("16");
        params.setPart22(PreferenceStore.getString(fragment.mainActivity, "OPERATOR_LogIdV2"));
        // The cast assumes the stack's adapter is a CustCardStackAdapter; any other adapter throws
        // ClassCastException.
        CustCardStackAdapter adapter = (CustCardStackAdapter) fragment.cardStack.cardAdapter;
        // The position goes along as text, together with the selected card view, so the loader
        // fills the card that was picked.
        new CallJNI().call(AppLogger.ApiCodes.YEL_ADC_REMARK, params,
                new CustomerInfoLoader(adapter, String.valueOf(pos), (LinearLayout) v));
    }
}
