package in.scv.lite;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import in.scv.lite.adapter.AddonPackAdapter;
import in.scv.lite.jni.CallJNI;
import in.scv.lite.models.Addon;
import in.scv.lite.util.MaterialSearchView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AddonSearchRunnable;
import unnamed.ApiClient;
import unnamed.AppLogger;
import unnamed.Dialogs;
import unnamed.ErrorLogger;
import unnamed.PaymentRequestParams;
import unnamed.PreferenceStore;
import unnamed.ShimmerAdapterWrapper;
import unnamed.ShimmerShowTask;
import unnamed.StringCallback;
import unnamed.StringUtils;

/**
 * Lists the packs a customer can take (add-ons, or base packs when changing the pack), lets the
 * user filter them by type, search them by channel and pick some; the pay button buys the picked
 * ones (step 17, see AddPackActivityBinding).
 */
public class AddPackActivity extends BaseActivity implements AddonPackAdapter.AddonListener {

    static {
        // The native purchasePack is resolved from this library; loading it when the class loads
        // puts it in place before any instance can call it.
        System.loadLibrary("native-lib");
    }

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public AppCompatTextView no_data;
    public LinearLayout bottom_sheet;
    public LinearLayout bottom_title_sheet;
    public AppCompatTextView cart_text;
    public TextView text_current_sort_by;
    public AppCompatTextView total_pack_amt;
    public LinearLayout cart_item_layout;
    public MaterialSearchView searchView;

    /**
     * The packs shown: all loaded packs, or the result of the last channel search.
     */
    public ArrayList<Addon> addons = new ArrayList<>();
    /**
     * Shares the addons list object; showAll, a cleared filter and each new filter point its packs
     * back at that list.
     */
    public AddonPackAdapter adapter;
    /**
     * Placeholder rows while the packs load; ShimmerShowTask swaps in the real adapter.
     */
    public ShimmerAdapterWrapper paginator;
    public FilterDialog filterDialog = new FilterDialog();
    /**
     * Runs the delayed channel search; onDestroy drops anything still queued on it.
     */
    public Handler handler = new Handler();
    public MenuItem searchItem;
    public Unbinder unbinder;

    /**
     * True when changing the base pack, false when adding add-ons.
     */
    public boolean isBasePack;
    /**
     * From the SMC extra; sent as part 4 of the step-15 request.
     */
    public String smc;
    public String subscriberId;
    /**
     * The customer as named in the purchase record; this screen knows the customer by the SMC.
     */
    public String customerName;
    /**
     * Recomputed from scratch by updateCart; only the picked packs in the current list count.
     */
    public double totalAmount;
    /**
     * Set while the list holds a channel search result instead of all packs.
     */
    public boolean searched;
    /**
     * Plan ids of the picked packs, kept while a search or its end reloads the list.
     */
    public Set<String> picked = new HashSet<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pack);
        unbinder = ButterKnife.bind(this);

        isBasePack = getIntent().getBooleanExtra("isPackChange", false);
        smc = getIntent().getStringExtra("SMC");
        subscriberId = getIntent().getStringExtra("CUST_ID");
        customerName = smc;
        String title = isBasePack ? "CHANGE PACK" : "ADD PACKS";
        toolbar.setTitle(title);
        if (isBasePack) {
            // The current pack and its date come from the PACK and PACK_DT extras, and are shown
            // only when changing the pack.
            toolbar.setSubtitle(String.format("%s (%s)", getIntent().getStringExtra("PACK"), getIntent().getStringExtra("PACK_DT")));
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ErrorLogger.logScreen(this, title);

        adapter = new AddonPackAdapter(this, this, addons);
        // Any change of the list (load, search, filter, pick) recounts the cart.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateCart();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ShimmerAdapterWrapper.Builder builder = new ShimmerAdapterWrapper.Builder(recyclerView);
        builder.adapter = adapter;
        paginator = new ShimmerAdapterWrapper(builder);
        recyclerView.setAdapter(paginator.config);

        searchView.setOnQueryTextListener(new QueryListener(this));
        searchView.setOnSearchViewListener(new SearchListener(this));
        text_current_sort_by.setText("All");
        // Nothing is picked yet, so this shows "0 Packs" and hides the cart bar until a pick.
        updateCart();
        loadPacks();
    }

    @Override
    public void onDestroy() {
        // A search still queued would otherwise run against a finished screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Added without an id, so onOptionsItemSelected recognises it by identity, not by item id.
        searchItem = menu.add("Search").setIcon(R.drawable.ic_search);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts like back, so an open search is closed before the screen is left.
            onBackPressed();
        } else if (item == searchItem) {
            searchView.showSearch(true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds the step-17 purchase payload: the picked plan ids ("A$B") for the customer.
     */
    public native String purchasePack(Context context, String operatorId, String operatorCc, String packs,
                                      String packType, String custSmcId, String logId, String subscriberId);

    /**
     * Step 15: the packs on offer for the customer, "1" base packs or "2" add-ons.
     */
    public void loadPacks() {
        PaymentRequestParams params = new PaymentRequestParams();
        params.setPart1(PreferenceStore.getString(this, "OPERATOR_ID"));
        params.setPart4(smc);
        params.setPart9(isBasePack ? "1" : "2");
        params.setPart11(PreferenceStore.getString(this, "OPERATOR_CC"));
        params.setPart22(PreferenceStore.getString(this, "OPERATOR_LogIdV2"));
        // The message handed to the callback is what gets posted as step 15.
        new CallJNI().call(AppLogger.ApiCodes.PACK_MIGRATION, params, new StringCallback() {
            @Override
            public void onMessage(String message) {
                ApiClient.postSignedRequest(AddPackActivity.this, 15, message, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        try {
                            onPacksLoaded(response);
                        } catch (JSONException e) {
                            // A malformed reply is only logged; onFinish still removes the
                            // placeholders.
                            ErrorLogger.logError("api_pack_list", e);
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject response) {
                        ErrorLogger.logError("pack_list", t);
                        Dialogs.showErrorToast(AddPackActivity.this, StringUtils.localize(null));
                    }

                    @Override
                    public void onFinish() {
                        // The placeholders give way to the list, loaded or not.
                        recyclerView.post(new ShimmerShowTask(AddPackActivity.this));
                    }
                });
            }
        });
    }

    /**
     * Keeps the offered packs in the Addon table, which the channel search queries, and shows
     * them.
     */
    public void onPacksLoaded(JSONObject response) throws JSONException {
        // Read before the status check, so a reply without "data" throws here whatever its
        // Response.
        JSONArray data = response.getJSONArray("data");
        if (response.getString("Response").equals("Success")) {
            // Only the first data element's Addons are read.
            JSONArray packs = data.getJSONObject(0).getJSONArray("Addons");
            // The table keeps only this load. If a required field is missing partway through, the
            // rows saved so far stay and showAll is never reached.
            new Delete().from(Addon.class).execute();
            for (int i = 0; i < packs.length(); i++) {
                JSONObject pack = packs.getJSONObject(i);
                Addon addon = new Addon();
                // Plan id, name, type and price are required and throw when missing; the other
                // fields default to "".
                addon.planId = pack.getString("FLD_PLAN_ID");
                addon.planName = pack.getString("FLD_PLAN_NAME");
                addon.planType = pack.getString("FLD_PLAN_TYPE");
                addon.planTypeName = pack.optString("FLD_PLAN_TYPE_NAME");
                addon.planRate = pack.getString("FLD_PRICE");
                addon.planChannel = pack.optString("FLD_CHANNEL_COUNT");
                addon.planService = pack.optString("FLD_SERVICE");
                addon.planGenre = pack.optString("FLD_GENRE");
                addon.planBroadcast = pack.optString("FLD_BROADCASTER");
                addon.planGroup = pack.optString("FLD_GROUP");
                addon.planChannelList = pack.optString("FLD_CHANNELS");
                addon.save();
            }
            showAll();
        } else {
            String status = data.getJSONObject(0).getString("Status");
            if (status.equals("Invalid Token")) {
                AppLogger.handleInvalidToken(this);
            } else {
                // This hides the list; its text is then replaced by the server's status.
                showNoChannels(this, "");
                no_data.setText(StringUtils.localize(status));
            }
        }
    }

    /**
     * Shows every stored pack again.
     */
    public void showAll() {
        addons.clear();
        // Rows come back as new objects, so their picks are restored from picked by plan id.
        addons.addAll(new Select().from(Addon.class).execute());
        markPicked();
        // A filter may have pointed the adapter at its own result; this points it back at the full
        // list.
        adapter.packs = addons;
        if (addons.isEmpty()) {
            showNoChannels(this, "");
            no_data.setText("No packs available");
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            no_data.setVisibility(View.GONE);
        }
        // The data observer recounts the cart from the refreshed list.
        adapter.notifyDataSetChanged();
    }

    /**
     * Back from a channel search to the full list.
     */
    public void restoreList() {
        // Only a shown search result is replaced; clearing an empty query again does not reload
        // the table.
        if (searched) {
            searched = false;
            showAll();
        }
    }

    /**
     * A channel search lists its result unfiltered.
     */
    public void startSearch() {
        // Set before the filter is cleared, so the search result is listed under "All".
        searched = true;
        onClearFilterClicked();
    }

    /**
     * Marks the freshly loaded packs the user had picked.
     */
    public void markPicked() {
        for (Addon addon : addons) {
            addon.selected = picked.contains(addon.planId);
        }
    }

    /**
     * Hides the list and shows no_data. Callers in this class pass "" and then replace the text.
     */
    public static void showNoChannels(AddPackActivity activity, String query) {
        activity.recyclerView.setVisibility(View.GONE);
        activity.no_data.setVisibility(View.VISIBLE);
        activity.no_data.setText(String.format("No pack has a channel matching \"%s\"", query));
    }

    /**
     * Counts the picked packs into the cart bar, which shows only while something is picked.
     */
    public void updateCart() {
        int count = 0;
        totalAmount = 0;
        for (Addon addon : addons) {
            if (addon.selected) {
                count++;
                // planRate must parse as a number. For example, picks at "150" and "49.5" show "2
                // Packs" and 199.50.
                totalAmount += Double.parseDouble(addon.planRate);
            }
        }
        // Singular only for exactly one; none reads "0 Packs".
        cart_text.setText(String.format("%d %s", count, count == 1 ? "Pack" : "Packs"));
        total_pack_amt.setText(String.format("%s %.2f", getString(R.string.rupee_symbol), totalAmount));
        bottom_sheet.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    public void onClearFilterClicked() {
        text_current_sort_by.setText("All");
        adapter.packs = addons;
        adapter.notifyDataSetChanged();
    }

    /**
     * Price tap: picks or drops the pack. Only one base pack can be picked.
     */
    @Override
    public void onPackSelected(int position, Addon pack) {
        // For a base pack, picking a new one first drops every pick, including ones outside the
        // current search result. Tapping the picked one leaves nothing picked.
        if (isBasePack && !pack.selected) {
            for (Addon addon : addons) {
                addon.selected = false;
            }
            picked.clear();
        }
        pack.selected = !pack.selected;
        if (pack.selected) {
            picked.add(pack.planId);
        } else {
            picked.remove(pack.planId);
        }
        // The data observer recounts the cart.
        adapter.notifyDataSetChanged();
    }

    /**
     * A type chosen in the filter dialog: only packs of that type are listed.
     */
    @Override
    public void onFilterChanged(String type, boolean basePack) {
        text_current_sort_by.setText(type);
        // Filters from the whole list, not from the previous filter's result.
        adapter.packs = addons;
        adapter.getFilter().filter(type);
    }

    /**
     * Channel tap: lists the pack's channels.
     */
    @Override
    public void onPackAction(int position, Addon pack) {
        Intent intent = new Intent(this, ChannelActivity.class);
        // Passes the pack's raw FLD_CHANNELS value on.
        intent.putExtra("CHANNEL", pack.planChannelList);
        startActivity(intent);
    }

    /**
     * Searches the stored packs by channel as the user types, a moment after the last key.
     */
    public static class QueryListener implements MaterialSearchView.OnQueryTextListener {
        public final AddPackActivity activity;
        /**
         * The last scheduled search; removed before each new key or submit so only one runs.
         */
        public Runnable pending;

        public QueryListener(AddPackActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Submit runs the search at once, on this thread, and drops the queued one.
            activity.handler.removeCallbacks(pending);
            activity.startSearch();
            new AddonSearchRunnable(this, query).run();
            AppLogger.hideKeyboard(activity);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            activity.handler.removeCallbacks(pending);
            // Empty text returns to the full list. The queued search was dropped above, so it
            // cannot bring a result back.
            if (TextUtils.isEmpty(newText)) {
                activity.restoreList();
            } else {
                activity.startSearch();
                pending = new AddonSearchRunnable(this, newText);
                // Typing four keys quickly queues four searches; only the last runs, 300 ms after
                // the final key.
                activity.handler.postDelayed(pending, 300);
            }
            return true;
        }
    }

    /**
     * The cart bar steps aside while the search bar is open; closing it brings the full list back.
     */
    public static class SearchListener implements MaterialSearchView.SearchViewListener {
        public final AddPackActivity activity;

        public SearchListener(AddPackActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSearchViewShown() {
            activity.bottom_sheet.setVisibility(View.GONE);
        }

        @Override
        public void onSearchViewClosed() {
            activity.restoreList();
            // Brings the cart bar back only if something is picked.
            activity.updateCart();
        }
    }

    /**
     * Offers the services (HD/SD) and pack types found in the "filter" argument.
     */
    public static class FilterDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The "filter" argument must be present; requireArguments throws when the dialog has
            // no arguments.
            ArrayList<Addon> packs = requireArguments().getParcelableArrayList("filter");
            final boolean basePack = requireArguments().getBoolean("isBasePack");
            // Services come first, then type names, each once in order of first appearance, with
            // empty values skipped. For example, services HD, SD, HD and types A, B give HD, SD,
            // A, B.
            final List<String> types = new ArrayList<>();
            for (Addon pack : packs) {
                if (!TextUtils.isEmpty(pack.planService) && !types.contains(pack.planService)) {
                    types.add(pack.planService);
                }
            }
            for (Addon pack : packs) {
                if (!TextUtils.isEmpty(pack.planTypeName) && !types.contains(pack.planTypeName)) {
                    types.add(pack.planTypeName);
                }
            }
            // The tapped index picks the same entry from types that was shown.
            return new AlertDialog.Builder(requireActivity()).setTitle("Filter by type")
                    .setItems(types.toArray(new String[0]), (dialog, which) ->
                            ((AddPackActivity) requireActivity()).onFilterChanged(types.get(which), basePack))
                    .create();
        }
    }
}
