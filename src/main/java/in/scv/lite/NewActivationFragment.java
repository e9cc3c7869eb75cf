/*
 * Runs a form that collects a customer's details, an SMC and STB pair and a pack, then posts an
 * activation request. When the view is created, it requests the pack list and the SMC/STB lists
 * from the server. If the static lists already hold data, it puts them straight into the spinners
 * instead. Spinner listeners keep fields such as smcValue, selectedPack, kycType and resType
 * current, and picking a pack after an SMC sends a price request. ActivationProcess validates the
 * typed fields and posts the string built by the native newActivation. The three static lists are
 * shared by all instances and emptied in onDestroy.
 */
package in.scv.lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.Spinner.SearchableSpinner;
import in.scv.lite.barcode.BarcodeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ActivationResponseHandler;
import unnamed.AppLogger;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.LoadingDialog;
import unnamed.PackInfo;
import unnamed.PackInfoResponseHandler;
import unnamed.PackSpinnerAdapter;
import unnamed.PreferenceStore;
import unnamed.PriceResponseHandler;
import unnamed.SearchTextListener;
import unnamed.SmcStbItem;
import unnamed.SpinnerAdapter;
import unnamed.StringUtils;
import unnamed.TextBuilder;

/**
 * Implements the search-text callback so the STB spinner, which gets this fragment as its listener
 * in onViewCreated, can report what the user types.
 */
public class NewActivationFragment extends Fragment implements SearchTextListener.SearchTextChangedListener {

  @BindView(R.id.new_act_res_type_sp) public AppCompatSpinner new_act_res_type_sp;
  @BindView(R.id.new_act_kyc_type_sp) public AppCompatSpinner new_act_kyc_type_sp;
  @BindView(R.id.new_act_pack_sp) public AppCompatSpinner new_act_pack_sp;
  @BindView(R.id.new_act_stb_sp) public SearchableSpinner new_act_stb_sp;
  @BindView(R.id.new_act_smc_sp) public SearchableSpinner new_act_smc_sp;
  @BindView(R.id.new_act_city) public AppCompatTextView new_act_city;
  @BindView(R.id.new_act_cus_name_et) public AppCompatEditText new_act_cus_name_et;
  @BindView(R.id.price_tv) public AppCompatTextView price_tv;
  @BindView(R.id.new_act_cus_mob_et) public AppCompatEditText new_act_cus_mob_et;
  @BindView(R.id.new_act_email_et) public AppCompatEditText new_act_email_et;
  @BindView(R.id.new_act_flat_no_et) public AppCompatEditText new_act_flat_no_et;
  @BindView(R.id.new_act_flat_name_et) public AppCompatEditText new_act_flat_name_et;
  @BindView(R.id.new_act_street_name_et) public AppCompatEditText new_act_street_name_et;
  @BindView(R.id.new_act_landmark_et) public AppCompatEditText new_act_landmark_et;
  @BindView(R.id.new_act_cus_pincode_et) public AppCompatEditText new_act_cus_pincode_et;
  @BindView(R.id.new_act_cont_per_et) public AppCompatEditText new_act_cont_per_et;
  @BindView(R.id.sal_dt) public RadioGroup sal_dt;

  /**
   * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
   * are usable only between those two calls.
   */
  public Unbinder unbinder;
  /**
   * Needs exactly ten digits, the first one 6 to 9. For example "9812345678" matches, and
   * "9x12345678" and "5123456789" do not.
   */
  public Pattern mobilePattern = Pattern.compile("^[6-9]\\d{9}$");

  public String lastText;
  /**
   * Assigned in onAttach by casting the host, so the fragment must be hosted by MainActivity or
   * the cast throws ClassCastException; onCreate and every later callback rely on it being set.
   */
  public MainActivity activity;
  public LoadingDialog loadingDialog;

  /**
   * Value numbers of the chosen SMC and STB items. An SMC and an STB that belong together share
   * the same value, which is how each spinner's listener finds the partner item in the other list.
   */
  public int smcValue, stbValue;
  /**
   * Only kycType has an initial value here; resType stays null until onActivityCreated sets it to
   * the first residence type.
   */
  public String resType,kycType = "Aadhar Card";
  /**
   * Null until the pack spinner reports a selection; while it or either selected text is null,
   * ActivationProcess only shows a toast.
   */
  public PackInfo selectedPack;
  public String selectedSmcText, selectedStbText;
  /**
   * Salutation sent with the activation; the radio listener replaces it only for the three known
   * button ids.
   */
  public String title = "Mr";

  /**
   * Implemented in native-lib; returns the encoded request string that ActivationProcess logs and
   * posts.
   */
  public native String newActivation(Context context, String mobile, String staff,
      String smcValue, String stbValue, String packValue, String previousOS, String title,
      String firstName, String lastName, String email, String city, String state,
      String flatNo, String flatName, String street, String landmark, String pinCode,
      String contactPerson, String resType, String kycType, String kycDetails,
      String operatorId);
  static {
    // Runs once when the class is initialised, before any instance exists, so the four native
    // methods are linked by the time a fragment calls them.
    System.loadLibrary("native-lib");
  }

  public native String getSmcStb(Context context, String s, String s1);
  /**
   * The pack listener fills these positionally: the SMC text, then the pack's planName, planId,
   * subPlanId and totalAmount, the fixed "1", priceId, packId, "-1" and the stored log id.
   */
  public native String getPrice(Context context, String SmcText, String StbText, String STBNumber,
      String MonthsPlan, String PlanValue, String PlanType, String AchievedDays, String PackageId,
      String CUSTID, String LogId);
  public native String getPack(Context context, String s, String s1);


  /**
   * Static, so the lists outlive the fragment's view and the instance itself until onDestroy
   * clears them; onViewCreated reuses non-empty lists instead of fetching again.
   */
  public static List<SmcStbItem> smcList = new ArrayList<>();
  public static List<SmcStbItem> stbList = new ArrayList<>();
  public static List<PackInfo> packList = new ArrayList<>();

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Created here because fetchSmcStb shows it when a request starts and dismisses it on finish
    // or failure.
    loadingDialog = new LoadingDialog(getActivity());
    // activity is already set at this point because onAttach runs before onCreate.
    ErrorLogger.logScreen(activity, "NEW ACTIVATION");
  }
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(2131492960, container, false);
    // The returned unbinder is kept so onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }
  @Override public void onDestroy() {
    super.onDestroy();
    AppLogger.log("DESTR = NEW ACTIVATION");
    // Clearing happens in onDestroy rather than onDestroyView, so a view rebuilt from the back
    // stack still finds the lists filled and skips the network, while a new instance fetches
    // again.
    smcList.clear();
    stbList.clear();
    packList.clear();

  }
  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();

  }
  @Override public void onDetach() {
    super.onDetach();
  }
  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AppLogger.log("Array Size 1 "+packList.size()+" "+smcList.size()+" "+stbList.size());
    // Fetches run only while the fragment is added and not hidden, and the list is empty. A hidden
    // fragment leaves the spinners unfilled until its view is created again. (isVisible() would
    // always be false here: the new view is not attached to the window yet.)
    if (isAdded() && !isHidden() && packList.size() == 0) {

      // The pack request carries the operator id and log id from preferences; the handler is given
      // this fragment so the response can reach its fields.
      String enc = getPack(activity,PreferenceStore.getString(activity,"OPERATOR_ID"),PreferenceStore.getString(activity,"OPERATOR_LogIdV2"));
      TextBuilder.log("PACKGET_",enc);
      ApiClient.postSignedRequest(activity, 13, enc, new PackInfoResponseHandler(this));
      AppLogger.log("Array Size 1");
    } else {
      // A pack list that came while the view was gone is shown in the new view.
      new_act_pack_sp.setAdapter(new PackSpinnerAdapter(activity, R.layout.item_spinner, R.id.title, packList, 1));
    }

    new_act_stb_sp.setTitle("Select STB");
    new_act_smc_sp.setTitle("Select SMC");

    // Only the STB spinner reports search text; the SMC spinner gets no such listener.
    new_act_stb_sp.setOnSearchTextChangedListener(this);

    // A fetch runs when either list is empty, because fetchSmcStb refills both from one response.
    if (isAdded() && !isHidden() && (smcList.size() == 0 || stbList.size() == 0) ) {
      fetchSmcStb();
    } else {


      AppLogger.log("SMCSTB " + stbList.size() + " " + smcList.size());

      // Same adapter setup as in fetchSmcStb, applied to lists kept from an earlier fetch.
      SpinnerAdapter spinnerAdapter = new SpinnerAdapter(activity, 2131492973, R.id.title, smcList,1);
      new_act_smc_sp.setAdapter(spinnerAdapter);

      spinnerAdapter = new SpinnerAdapter(activity, 2131492973, R.id.title, stbList,1);
      new_act_stb_sp.setAdapter(spinnerAdapter);
    }

    // The same stored city is also sent as the city in ActivationProcess.
    new_act_city.setText(PreferenceStore.getString(activity, "OPERATOR_CITY"));
  }
  @Override public void onAttach(Context context) {
    super.onAttach(context);
    activity = (MainActivity) getActivity();
  }
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Maps the checked radio button to the title string; an id outside the three cases leaves the
    // previous title.
    sal_dt.setOnCheckedChangeListener((group, checkedId) -> {
      switch (checkedId){
        case R.id.mr:
          title = "Mr";
          break;
        case R.id.mrs:
          title = "Mrs";
          break;
        case R.id.miss:
          title = "Miss";
          break;
      }
    });
    new_act_smc_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The text and value are read at position, while the pairing search reads the parent's
        // selected position, arg2.
        final int arg2 = parent.getSelectedItemPosition();
        AppLogger.log("SP CLI6 " + arg2 + " " + parent.getItemAtPosition(arg2).toString());

        // Guards the get calls, which would throw on an empty list, for instance before the fetch
        // has returned.
        if (smcList.size() > 0) {
          selectedSmcText = smcList.get(position).text;
          smcValue = smcList.get(position).value;

          // select the STB paired with the chosen SMC, or reset both when none matches
          int type = smcList.get(arg2).value;
          boolean match = false;
          // The loop does not stop at the first hit, so if several STB items share the value, the
          // last one is selected. Example: SMC value 5 with STB items at indexes 2 and 7 both
          // valued 5 selects index 7.
          for (int i = 0; i < stbList.size(); i++) {
            if (stbList.get(i).value == type) {
              new_act_stb_sp.setSelection(i);
              match = true;
              AppLogger.log(" match " + stbList.get(i).index + " " + stbList.get(i).value);
            }
          }

          // With no STB sharing the value, both spinners go back to their first item.
          if (!match) {
            new_act_stb_sp.setSelection(0, true);
            new_act_smc_sp.setSelection(0, true);
          }
        }
      }

      @Override
      public void onNothingSelected(final AdapterView<?> parent) {
      }
    });

    new_act_stb_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Mirrors the SMC listener: it moves the SMC spinner to the item with the same value, and
        // the last match wins.
        final int arg2 = parent.getSelectedItemPosition();
        AppLogger.log(arg2 + " " + parent.getItemAtPosition(arg2).toString());

        if (stbList.size() > 0) {
          selectedStbText = stbList.get(position).text;
          stbValue = stbList.get(position).value;

          AppLogger.log(position + "--- " + stbList.get(arg2).value);
          // select the SMC paired with the chosen STB, or reset both when none matches
          int type = stbList.get(arg2).value;
          boolean match = false;
          for (int i = 0; i < smcList.size(); i++) {

            if (smcList.get(i).value == type) {
              new_act_smc_sp.setSelection(i, true);
              match = true;
              AppLogger.log(" match " + smcList.get(i).index + " " + smcList.get(i).value);
            }
          }

          if (!match) {
            new_act_smc_sp.setSelection(0, true);
            new_act_stb_sp.setSelection(0, true);
          }
        }
      }

      @Override
      public void onNothingSelected(final AdapterView<?> parent) {
      }
    });

    // The order here must match the KYC spinner's entries, and the spinner may hold no more than
    // seven items, because kycTypes[position] is read before the spinner's own item replaces it.
    List<String> kycTypeList = new ArrayList<>();
    kycTypeList.add("Aadhar Card");
    kycTypeList.add("Ration Card");
    kycTypeList.add("Passport");
    kycTypeList.add("Driving License");
    kycTypeList.add("Telephone Bill");
    kycTypeList.add("Electricity Bill");
    kycTypeList.add("Others");
    final String [] kycTypes = kycTypeList.toArray(new String[kycTypeList.size()]);
    new_act_kyc_type_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        kycType = kycTypes[position];
        AppLogger.log(" 1 "+kycType);
        kycType = (String) parent.getItemAtPosition(position);
        AppLogger.log(" 2 "+kycType);

      }
      @Override
      public void onNothingSelected(final AdapterView<?> parent) {}
    });

    // A price is requested only once both a pack and an SMC are chosen; picking a pack first shows
    // the toast and sends nothing.
    new_act_pack_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
          final int arg2 = parent.getSelectedItemPosition();
          if (packList.size() > 0) {
            // Indexes packList by the spinner's selected position, so the list must hold packs in
            // the spinner's order.
            selectedPack = packList.get(arg2);
            if (selectedPack != null && selectedSmcText != null){
              AppLogger.log("PRC " + selectedSmcText + " " + selectedPack.subPlanId);
              // Built again on every pack selection, so switching packs asks for a fresh price.
              String enc = getPrice(activity, selectedSmcText, selectedPack.planName, selectedPack.planId,
                  selectedPack.subPlanId, selectedPack.totalAmount, "1", selectedPack.priceId, selectedPack.packId,
                  "-1",PreferenceStore.getString(activity,"OPERATOR_LogIdV2"));
              TextBuilder.log("PRICEGET_",enc);
              ApiClient.postSignedRequest(activity, 14, enc, new PriceResponseHandler(NewActivationFragment.this));
            }
            else {
              Dialogs.showErrorToast(activity, "Fill SMC/STB/Pack details");
            }
          }
      }
      @Override
      public void onNothingSelected(final AdapterView<?> parent) {}
    });

    // resType starts as "Rented" before any selection, and restTypes[position] means the residence
    // spinner must hold at most these two entries, in this order.
    List<String> restTypeList = new ArrayList<>();
    restTypeList.add("Rented");
    restTypeList.add("Owned");
    final String [] restTypes = restTypeList.toArray(new String[restTypeList.size()]);
    resType = restTypes[0];
    new_act_res_type_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        resType = restTypes[position];
      }
      @Override
      public void onNothingSelected(final AdapterView<?> parent) {
        // Falls back to the first type, "Rented", when the selection disappears.
        resType = restTypes[0];}
    });
  }
  /**
   * Handles the scanner result started by barcode(). Every request code is treated alike; only
   * RESULT_OK results are used, and data must carry VALUE and TYPE extras. Example: TYPE "SMC"
   * with a VALUE equal to some SMC item's text moves the SMC spinner there, and its listener then
   * pairs the STB. A TYPE other than STB or SMC, or no matching text, shows "<type> is not
   * available."
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {

    AppLogger.log("REQ_CODE " + requestCode);
    if (resultCode == Activity.RESULT_OK) {
      String value = data.getStringExtra("VALUE");
      String type = data.getStringExtra("TYPE");
      boolean notFound = true;
      AppLogger.log("VALUE " + value + " " + type);
      if (type.equals("STB")) {
        for (int i = 0; i < stbList.size(); i++) {
          if (stbList.get(i).text.equals(value)) {
            new_act_stb_sp.setSelection(i);
            notFound = false;
          }
        }
      } else if (type.equals("SMC")) {
        for (int i = 0; i < smcList.size(); i++) {
          if (smcList.get(i).text.equals(value)) {
            new_act_smc_sp.setSelection(i);
            notFound = false;
          }
        }
      }

      if (notFound)
        Dialogs.showErrorToast(activity, type + " is not available.");

    }
  }
  /**
   * Requests the SMC and STB lists for the stored operator code and log id. A "Success" reply
   * carries a "data" array of objects with Text, Value and Type; items typed "SMC" go to smcList
   * and every other type goes to stbList. Example: entries {Text "A", Value 5, Type "SMC"} and
   * {Text "B", Value 5, Type "STB"} give one item in each list, paired through value 5. A
   * "Failure" reply reads Status from the first data entry.
   */
  public void fetchSmcStb() {
    String enc = getSmcStb(activity,PreferenceStore.getString(activity,"OPERATOR_CC"),PreferenceStore.getString(activity,"OPERATOR_LogIdV2"));
    TextBuilder.log("SMCSTBGET_",enc);
    ApiClient.postSignedRequest(activity, 12, enc, new JsonHttpResponseHandler() {
      @Override
      public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
          AppLogger.log("SMCSTBGET_INFO" + response.toString());
          if (response.get("Response").equals("Success")) {
            JSONArray list = response.getJSONArray("data");
            List<SmcStbItem> records = new ArrayList<>();
            // Clearing first makes a repeat fetch replace the lists rather than append to them; a
            // JSONException partway through leaves only the items parsed before it.
            smcList.clear();
            stbList.clear();
            for (int index = 0; index < list.length(); ++index) {
              JSONObject smcObj = list.getJSONObject(index);
              SmcStbItem smcItem = new SmcStbItem();
              // index is the position in the combined server array, not in smcList or stbList.
              smcItem.index = index;
              smcItem.text = smcObj.getString("Text");
              smcItem.value = smcObj.getInt("Value");
              smcItem.type = smcObj.getString("Type");
              if (smcObj.getString("Type").equals("SMC")) {
                smcList.add(smcItem);
              } else {
                stbList.add(smcItem);
              }
            }
            // Adapters are attached only when both lists are non-empty and the fragment is still
            // added. If either list is empty, the spinners keep their old adapters.
            // Without a view (on the back stack) the next onViewCreated attaches them.
            if (getView() == null) return;
            if (stbList.size() > 0 && smcList.size() > 0 && isAdded()) {
              //for spinner layout
              AppLogger.log("SMCSTB "+stbList.size()+" "+smcList.size());
              SpinnerAdapter spinnerAdapter = new SpinnerAdapter(activity, 2131492973, R.id.title, smcList,1);
              new_act_smc_sp.setAdapter(spinnerAdapter);

              spinnerAdapter = new SpinnerAdapter(activity, 2131492973, R.id.title, stbList,1);
              new_act_stb_sp.setAdapter(spinnerAdapter);
            }
          }
          else if (response.get("Response").equals("Failure")) {
            JSONArray data = response.getJSONArray("data");

            String messg = data.getJSONObject(0).getString("Status");
            // "Invalid Token" goes to the token handler; any other status is localized and shown
            // as a toast.
            if (messg.equals("Invalid Token"))
              AppLogger.handleInvalidToken(activity);
            else
              Dialogs.showErrorToast(activity, StringUtils.localize(messg));

          }
        } catch (JSONException ex) {
          // Parse errors are logged under two keys and nothing is shown to the user.
          ErrorLogger.logError("api_smcstbget_newact", ex);
          ErrorLogger.logError("get_SMC_STB", ex);
        }
      }

      @Override
      public void onFailure(int statusCode, Header[] headers, String errorResponse,
          Throwable throwable) {
        super.onFailure(statusCode, headers, errorResponse, throwable);
        // onFinish also dismisses the dialog, and the library calls onFinish after both success
        // and failure, so the dialog closes either way.
        loadingDialog.dismiss();
        ErrorLogger.logError("get_SMC_STB_fail", throwable);
      }
      @Override
      public void onFinish() {
        super.onFinish();
        loadingDialog.dismiss();
      }
      @Override public void onStart() {
        super.onStart();
        // Shown when the request starts, before any reply arrives.
        loadingDialog.show();
      }
    });
  }
  public void barcode() {
    // The result arrives in onActivityResult, which reads the VALUE and TYPE extras and does not
    // check this request code.
    startActivityForResult(new Intent(activity, BarcodeActivity.class), 721);
  }

  /** The STB spinner's search text, kept as typed. */
  @Override public void onSearchTextChanged(String text) {
    lastText = text;
  }

  /**
   * Checks the form, then sends the activation (step 16) built by the native newActivation.
   * Empty optional fields go as "-1".
   */
  public void ActivationProcess() {
    // All four values are trimmed before the checks, so a field holding only spaces counts as
    // empty.
    String name = new_act_cus_name_et.getText().toString().trim();
    String mobile = new_act_cus_mob_et.getText().toString().trim();
    String email = new_act_email_et.getText().toString().trim();
    String pinCode = new_act_cus_pincode_et.getText().toString().trim();
    // Checks run in order and stop at the first failure, showing its toast. Email is optional but
    // must be well formed when given; the pincode must be exactly six digits, so "560001" passes
    // and "56001" fails.
    if (selectedSmcText == null || selectedStbText == null || selectedPack == null) {
      Dialogs.showErrorToast(activity, "Fill SMC/STB/Pack details");
    } else if (name.isEmpty()) {
      Dialogs.showErrorToast(activity, "Enter customer name");
    } else if (!mobilePattern.matcher(mobile).matches()) {
      Dialogs.showErrorToast(activity, "Enter valid mobile Number");
    } else if (!email.isEmpty() && !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
      Dialogs.showErrorToast(activity, "Enter valid email");
    } else if (!pinCode.matches("\\d{6}")) {
      Dialogs.showErrorToast(activity, "Enter valid pincode");
    } else {
      // Splits at the first space: "A B C" gives first name "A" and last name "B C", and a single
      // word becomes the first name with last name "-1".
      int space = name.indexOf(' ');
      String firstName = space < 0 ? name : name.substring(0, space);
      String lastName = space < 0 ? "-1" : name.substring(space + 1).trim();
      // The log id is passed as staff, and previousOS, state and kycDetails are always "-1";
      // email, flat, street, landmark and contact person go through orUnset.
      String enc = newActivation(activity, mobile,
          PreferenceStore.getString(activity, "OPERATOR_LogIdV2"), selectedSmcText, selectedStbText,
          selectedPack.packId, "-1", title, firstName, lastName, orUnset(email),
          PreferenceStore.getString(activity, "OPERATOR_CITY"), "-1",
          orUnset(new_act_flat_no_et.getText().toString().trim()),
          orUnset(new_act_flat_name_et.getText().toString().trim()),
          orUnset(new_act_street_name_et.getText().toString().trim()),
          orUnset(new_act_landmark_et.getText().toString().trim()), pinCode,
          orUnset(new_act_cont_per_et.getText().toString().trim()), resType, kycType, "-1",
          PreferenceStore.getString(activity, "OPERATOR_ID"));
      TextBuilder.log("ACTIVATION_", enc);
      ApiClient.postSignedRequest(activity, 16, enc, new ActivationResponseHandler(this));
    }
  }

  /**
   * TextUtils.isEmpty treats null and "" alike, so both become "-1". The text is not trimmed here,
   * so " " passes unchanged, which is why callers trim first.
   */
  public static String orUnset(String text) {
    return TextUtils.isEmpty(text) ? "-1" : text;
  }

  /**
   * Static, taking the fragment whose views it resets, so that fragment's view must be bound. Text
   * fields are emptied and the SMC and STB spinners return to their first item; the pack, KYC and
   * residence spinners and the title are left as they are.
   */
  public static void clearForm(NewActivationFragment nv) {
    nv.new_act_cus_name_et.setText(null);
    nv.new_act_cus_mob_et.setText(null);
    nv.new_act_cont_per_et.setText(null);
    nv.new_act_cus_pincode_et.setText(null);
    nv.new_act_email_et.setText(null);
    nv.new_act_flat_name_et.setText(null);
    nv.new_act_flat_no_et.setText(null);
    nv.new_act_street_name_et.setText(null);
    nv.new_act_landmark_et.setText(null);
    nv.new_act_smc_sp.setSelection(0, true);
    nv.new_act_stb_sp.setSelection(0, true);
  }
}
