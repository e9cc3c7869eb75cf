/*
 * Binds a customer-search fragment's views and click handlers in one pass. The constructor looks
 * up each required view in source through Finder, stores typed references into the target
 * fragment's fields, and attaches debouncing click listeners that forward to fragment methods.
 * Views that get a listener are also kept in this binder's own fields so unbind can detach them
 * later. unbind must run once after construction: it nulls the fragment's view fields, removes the
 * listeners and drops the target, and a second call throws IllegalStateException.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import in.scv.lite.CustSearchFragment;
import in.scv.lite.util.ExpandableLayout;

/**
 * T is bounded by CustSearchFragment so the binder can assign the fragment's view fields and call
 * its handler methods directly.
 */
public class CustSearchBinding<T extends CustSearchFragment> implements Unbinder {
  /**
   * Held until unbind clears it; a null target is how unbind recognises that the bindings were
   * already released.
   */
  public T target;

  /**
   * Each View field in this binder holds a view that received a click listener, kept only so
   * unbind can remove it. The binder's remark_exp_layout and yellow_exp_layout hold the clickable
   * views looked up later, not the ExpandableLayout instances stored on the fragment under the
   * same names.
   */
  public View search;

  public View pack_name;

  public View add_pack;

  public View Submit_auto_pay;

  public View Submit_auto_dc;

  public View cust_info_title;

  public View pay_amt;

  public View auto_dc;

  public View auto_pay;

  public View pack_title;

  public View reseller_title;

  public View remark_exp_layout;

  public View yellow_exp_layout;

  public View barcode;

  public View click_dc_pay;

  public View yellow_name_layout;

  public View clear_val;

  public View clear_btn;

  public CustSearchBinding(final T target, Finder finder, Object source, Resources res) {
    this.target = target;

    // One local is reused for every lookup that both stores a reference and installs a listener.
    View view;
    // ButterKnife's Finder throws when a required id is absent, so any missing view aborts
    // construction; the description string only labels that error message.
    view = finder.findRequiredView(source, 2131296813, "field 'search' and method 'custSearchSubmit'");
    // The raw View is cast to the fragment's field type, so a layout element of another class
    // fails here with ClassCastException.
    target.search = (AppCompatTextView) view;
    search = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released, so a rapid double tap reaches custSearchSubmit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.custSearchSubmit();
      }
    });
    target.search_spinner = finder.findRequiredViewAsType(source, 2131296828, "field 'search_spinner'", AppCompatSpinner.class);
    target.search_req_val = finder.findRequiredViewAsType(source, 2131296826, "field 'search_req_val'", AppCompatEditText.class);
    target.remark_input = finder.findRequiredViewAsType(source, 2131296784, "field 'remark_input'", AppCompatTextView.class);
    target.cust_smc = finder.findRequiredViewAsType(source, 2131296498, "field 'cust_smc'", AppCompatTextView.class);
    // Looked up only to check that the view exists with the right type; the result is discarded,
    // so neither the fragment nor unbind ever touches cust_stb.
    finder.findRequiredViewAsType(source, 2131296501, "field 'cust_stb'", AppCompatTextView.class);
    view = finder.findRequiredView(source, 2131296731, "field 'pack_name' and method 'moreClick'");
    target.pack_name = (AppCompatTextView) view;
    pack_name = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moreClick();
      }
    });
    // addon_name and bouquet_name, like addon_row, bouquet_row and cust_bal below, are likewise
    // only verified and never stored.
    finder.findRequiredViewAsType(source, 2131296350, "field 'addon_name'", AppCompatTextView.class);
    finder.findRequiredViewAsType(source, 2131296395, "field 'bouquet_name'", AppCompatTextView.class);
    view = finder.findRequiredView(source, 2131296275, "field 'Submit_auto_pay' and method 'clickbyDCPAY'");
    target.Submit_auto_pay = (AppCompatTextView) view;
    Submit_auto_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view v, which is the only thing distinguishing the four views wired
        // to clickbyDCPAY: Submit_auto_pay, Submit_auto_dc, click_dc_pay and yellow_name_layout.
        target.clickbyDCPAY(v);
      }
    });
    view = finder.findRequiredView(source, 2131296274, "field 'Submit_auto_dc' and method 'clickbyDCPAY'");
    target.Submit_auto_dc = (AppCompatTextView) view;
    Submit_auto_dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickbyDCPAY(v);
      }
    });
    target.cust_price_tag = finder.findRequiredViewAsType(source, 2131296493, "field 'cust_price_tag'", AppCompatTextView.class);
    finder.findRequiredViewAsType(source, 2131296351, "field 'addon_row'", TableRow.class);
    finder.findRequiredViewAsType(source, 2131296396, "field 'bouquet_row'", TableRow.class);
    view = finder.findRequiredView(source, 2131296347, "field 'add_pack' and method 'addPackBtn'");
    // The fragment gets no field for add_pack; only this binder keeps the view, for unbinding.
    AppCompatTextView addPackView = (AppCompatTextView) view;
    add_pack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPackBtn();
      }
    });
    target.cust_name = finder.findRequiredViewAsType(source, 2131296489, "field 'cust_name'", AppCompatTextView.class);
    target.cust_mob = finder.findRequiredViewAsType(source, 2131296487, "field 'cust_mob'", AppCompatTextView.class);
    target.cust_total_val = finder.findRequiredViewAsType(source, 2131296502, "field 'cust_total_val'", AppCompatTextView.class);
    target.cust_mrp = finder.findRequiredViewAsType(source, 2131296488, "field 'cust_mrp'", AppCompatTextView.class);
    finder.findRequiredViewAsType(source, 2131296478, "field 'cust_bal'", AppCompatTextView.class);
    target.cust_due = finder.findRequiredViewAsType(source, 2131296483, "field 'cust_due'", AppCompatTextView.class);
    target.cust_info_layout = finder.findRequiredViewAsType(source, 2131296485, "field 'cust_info_layout'", LinearLayout.class);
    target.cust_activated = finder.findRequiredViewAsType(source, 2131296474, "field 'cust_activated'", AppCompatTextView.class);
    target.cust_status = finder.findRequiredViewAsType(source, 2131296500, "field 'cust_status'", AppCompatTextView.class);
    target.cust_dt_code = finder.findRequiredViewAsType(source, 2131296482, "field 'cust_dt_code'", AppCompatTextView.class);
    target.cust_opr_mobile = finder.findRequiredViewAsType(source, 2131296490, "field 'cust_opr_mobile'", AppCompatTextView.class);
    target.cust_cn_name = finder.findRequiredViewAsType(source, 2131296480, "field 'cust_cn_name'", AppCompatTextView.class);
    target.cust_rbuzz_id = finder.findRequiredViewAsType(source, 2131296494, "field 'cust_rbuzz_id'", AppCompatTextView.class);
    view = finder.findRequiredView(source, 2131296742, "field 'pay_amt' and method 'quickPayCustomer'");
    target.pay_amt = (AppCompatTextView) view;
    pay_amt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.quickPayCustomer();
      }
    });
    target.yelow_code_input = finder.findRequiredViewAsType(source, 2131296992, "field 'yelow_code_input'", AppCompatTextView.class);
    view = finder.findRequiredView(source, 2131296486, "field 'cust_info_title' and method 'custTitle'");
    // As with add_pack, cust_info_title is kept only by the binder, not assigned on the fragment.
    RelativeLayout custInfoTitleView = (RelativeLayout) view;
    cust_info_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.custTitle();
      }
    });
    target.remark_exp_layout = finder.findRequiredViewAsType(source, 2131296783, "field 'remark_exp_layout'", ExpandableLayout.class);
    target.yellow_exp_layout = finder.findRequiredViewAsType(source, 2131296989, "field 'yellow_exp_layout'", ExpandableLayout.class);
    target.exp_cust_info_layout = finder.findRequiredViewAsType(source, 2131296546, "field 'exp_cust_info_layout'", ExpandableLayout.class);
    target.exp_pack_info_layout = finder.findRequiredViewAsType(source, 2131296547, "field 'exp_pack_info_layout'", ExpandableLayout.class);
    target.exp_reseller_info_layout = finder.findRequiredViewAsType(source, 2131296548, "field 'exp_reseller_info_layout'", ExpandableLayout.class);
    target.auto_pay_layout = finder.findRequiredViewAsType(source, 2131296369, "field 'auto_pay_layout'", ExpandableLayout.class);
    target.auto_dc_layout = finder.findRequiredViewAsType(source, 2131296366, "field 'auto_dc_layout'", ExpandableLayout.class);
    target.add_pack_parent = finder.findRequiredViewAsType(source, 2131296348, "field 'add_pack_parent'", LinearLayout.class);
    target.auto_pay_dt = finder.findRequiredViewAsType(source, 2131296368, "field 'auto_pay_dt'", LinearLayout.class);
    target.auto_dc_dt = finder.findRequiredViewAsType(source, 2131296365, "field 'auto_dc_dt'", LinearLayout.class);
    target.addon_bouqt = finder.findRequiredViewAsType(source, 2131296349, "field 'addon_bouqt'", AppCompatTextView.class);
    // view_divider stays an untyped View, so no type check or cast is applied to it.
    target.view_divider = finder.findRequiredView(source, 2131296975, "field 'view_divider'");
    target.common_recycle_view = finder.findRequiredViewAsType(source, 2131296461, "field 'common_recycle_view'", LinearLayout.class);
    target.status_title = finder.findRequiredViewAsType(source, 2131296875, "field 'status_title'", AppCompatTextView.class);
    target.recyclerView = finder.findRequiredViewAsType(source, 2131296631, "field 'recyclerView'", RecyclerView.class);
    // From here on, lookups only attach handlers; the fragment receives no field for these views.
    view = finder.findRequiredView(source, 2131296785, "method 'remarkLayout'");
    remark_exp_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.remarkLayout();
      }
    });
    view = finder.findRequiredView(source, 2131296990, "method 'yelowLayout'");
    yellow_exp_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yelowLayout();
      }
    });
    view = finder.findRequiredView(source, 2131296367, "method 'autoDc'");
    auto_dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.autoDc();
      }
    });
    view = finder.findRequiredView(source, 2131296370, "method 'autoPay'");
    auto_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.autoPay();
      }
    });
    view = finder.findRequiredView(source, 2131296730, "method 'packTitle'");
    pack_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.packTitle();
      }
    });
    view = finder.findRequiredView(source, 2131296788, "method 'resellerTitle'");
    reseller_title = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resellerTitle();
      }
    });
    view = finder.findRequiredView(source, 2131296383, "method 'barcode'");
    barcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.barcode();
      }
    });
    view = finder.findRequiredView(source, 2131296786, "method 'clickbyDCPAY'");
    click_dc_pay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickbyDCPAY(v);
      }
    });
    view = finder.findRequiredView(source, 2131296993, "method 'clickbyDCPAY'");
    yellow_name_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickbyDCPAY(v);
      }
    });
    // clear_val and clear_btn both call clear, which gets the clicked view to tell them apart.
    view = finder.findRequiredView(source, 2131296709, "method 'clear'");
    clear_val = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear(v);
      }
    });
    view = finder.findRequiredView(source, 2131296708, "method 'clear'");
    clear_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear(v);
      }
    });
    // rupee_symbol is read from resources once at bind time; it is a String, not a view, so unbind
    // leaves it in place.
    target.rupee_symbol = res.getString(2131689717);
  }

  @Override
  public void unbind() {
    // Copied into a local so the null check and every later write use the same reference.
    T target = this.target;
    // Guards a second unbind. Without it, the writes below would throw NullPointerException
    // instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls the view fields the constructor assigned on the fragment, so the fragment no longer
    // keeps the old view hierarchy alive; the verify-only lookups stored nothing and need no
    // clearing here.
    target.search_spinner = null;
    target.search_req_val = null;
    target.remark_input = null;
    target.cust_smc = null;
    target.pack_name = null;
    target.Submit_auto_pay = null;
    target.Submit_auto_dc = null;
    target.cust_price_tag = null;
    target.cust_name = null;
    target.cust_mob = null;
    target.cust_total_val = null;
    target.cust_mrp = null;
    target.cust_due = null;
    target.cust_info_layout = null;
    target.cust_activated = null;
    target.cust_status = null;
    target.cust_dt_code = null;
    target.cust_opr_mobile = null;
    target.cust_cn_name = null;
    target.cust_rbuzz_id = null;
    target.pay_amt = null;
    target.yelow_code_input = null;
    target.remark_exp_layout = null;
    target.yellow_exp_layout = null;
    target.exp_cust_info_layout = null;
    target.exp_pack_info_layout = null;
    target.exp_reseller_info_layout = null;
    target.auto_pay_layout = null;
    target.auto_dc_layout = null;
    target.add_pack_parent = null;
    target.auto_pay_dt = null;
    target.auto_dc_dt = null;
    target.addon_bouqt = null;
    target.view_divider = null;
    target.common_recycle_view = null;
    target.status_title = null;
    target.recyclerView = null;
    target.search = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target. Views that outlive this call would otherwise keep the fragment reachable.
    search.setOnClickListener(null);
    search = null;
    pack_name.setOnClickListener(null);
    pack_name = null;
    Submit_auto_pay.setOnClickListener(null);
    Submit_auto_pay = null;
    Submit_auto_dc.setOnClickListener(null);
    Submit_auto_dc = null;
    add_pack.setOnClickListener(null);
    add_pack = null;
    pay_amt.setOnClickListener(null);
    pay_amt = null;
    cust_info_title.setOnClickListener(null);
    cust_info_title = null;
    remark_exp_layout.setOnClickListener(null);
    remark_exp_layout = null;
    yellow_exp_layout.setOnClickListener(null);
    yellow_exp_layout = null;
    auto_dc.setOnClickListener(null);
    auto_dc = null;
    auto_pay.setOnClickListener(null);
    auto_pay = null;
    pack_title.setOnClickListener(null);
    pack_title = null;
    reseller_title.setOnClickListener(null);
    reseller_title = null;
    barcode.setOnClickListener(null);
    barcode = null;
    click_dc_pay.setOnClickListener(null);
    click_dc_pay = null;
    yellow_name_layout.setOnClickListener(null);
    yellow_name_layout = null;
    clear_val.setOnClickListener(null);
    clear_val = null;
    clear_btn.setOnClickListener(null);
    clear_btn = null;

    // Cleared last, so any later unbind hits the IllegalStateException above.
    this.target = null;
  }
}
