/*
 * Binds a customer search fragment's views into its fields and wires the search button. On click
 * it validates the entered text, builds a payment request from stored operator preferences and the
 * search input, and sends it through the JNI bridge with a callback tied to the fragment. The
 * constructor uses required lookups, so each bound view must exist in the source. unbind clears
 * the fields and the listener and can run only once.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.AppGlobal;
import in.scv.lite.CustSearchCardFragment;
import in.scv.lite.jni.CallJNI;
import in.scv.lite.util.CardStackLayout;

public class CustSearchFragmentBinding<T extends CustSearchCardFragment> implements Unbinder {
  public T target;

  public View searchView;

  public CustSearchFragmentBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.cardStack = finder.findRequiredViewAsType(source, 2131296425, "field 'cardStack'", CardStackLayout.class);
    view = finder.findRequiredView(source, 2131296813, "field 'search' and method 'custSearchSubmit'");
    AppCompatTextView search = (AppCompatTextView) view;
    searchView = view;
    // The listener is debounced so rapid repeated taps do not send several searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        CustSearchCardFragment fragment = target;
        // The search is rejected with an error toast when the field counts as empty.
        if (!TextBuilder.isEmpty(fragment.search_req_val)) {
          int searchType = fragment.searchType;
          // Unused slots are sent as "-1". Types 1 and 2 put the text in the SMC/STB slot, type 3
          // puts it in the mobile slot, and any other type sends both as "-1".
          String smcStb = "-1";
          String mobile;
          if (searchType != 1 && searchType != 2) {
            if (searchType == 3) {
              mobile = fragment.search_req_val.getText().toString();
              // isDigitsOnly returns true for an empty string, so only text containing non-digit
              // characters is refused here.
              if (!TextUtils.isDigitsOnly(mobile)) {
                Dialogs.showErrorToast(fragment.getActivity(), "Enter valid mobile Number");
                return;
              }
            } else {
              mobile = "-1";
            }
          } else {
            smcStb = fragment.search_req_val.getText().toString();
            mobile = "-1";
          }
          PaymentRequestParams request = new PaymentRequestParams();
          request.setPart1(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_ID"));
          request.setPart4(smcStb);
          request.setPart5(mobile);
          // The search type is sent as its decimal string, so type 3 becomes "3".
          request.setPart9(String.valueOf(fragment.searchType));
          request.setPart11(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_CC"));
          request.part20 = "Customer,Reseller,Pack";
          request.part21 = "16";
          request.setPart22(PreferenceStore.getString(AppGlobal.appContext, "OPERATOR_LogIdV2"));
          new CallJNI().call(AppLogger.ApiCodes.YEL_ADC_REMARK, request, new CustomerSearchCallback(fragment));
        } else {
          Dialogs.showErrorToast(fragment.getActivity(), "Enter valid SMC / STB / Mobile");
        }
      }
    });
    // The spinner and text field are bound after the click listener is set. The listener reads
    // search_req_val only when clicked, by which time the field is set.
    target.search_spinner = finder.findRequiredViewAsType(source, 2131296828, "field 'search_spinner'", AppCompatSpinner.class);
    target.search_req_val = finder.findRequiredViewAsType(source, 2131296826, "field 'search_req_val'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardStack = null;
    target.search_spinner = null;
    target.search_req_val = null;

    // Removing the listener drops its reference to the fragment, which it holds through the
    // captured target.
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
