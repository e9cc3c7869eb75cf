/*
 * Shows channels as a grid in a window 95% of the screen width and 85% of its height, built from
 * the "CHANNEL" intent extra. When "ISBASEPACK" is true the extra is read as a Gson JSON array of
 * ChannelItem. Otherwise it is a delimited string: elements split on "~" when one is present, else
 * on ",". Each element is then split on "^" into a name and an optional url path. An empty channel
 * list closes the activity at once, and the column count depends on how many channels there are.
 */
package in.scv.lite;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ChannelAdapter;
import unnamed.ChannelItem;
import unnamed.AppLogger;

public class ChannelActivity extends BaseActivity {
    public List<ChannelItem> channels = new ArrayList<>();
    public RecyclerView channelRecycler;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Raw "CHANNEL" extra, either JSON or a delimited string depending on ISBASEPACK.
     */
    public String channelsParam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_customer);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // On a screen 2000 px tall the window becomes 1700 px tall.
        params.height = (int) (displaymetrics.heightPixels * 0.85);
        DisplayMetrics displaymetrics2 = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics2);
        params.width = (int) (displaymetrics2.widthPixels * 0.95);
        getWindow().setAttributes(params);

        if (getIntent() != null) {
            channelsParam = getIntent().getStringExtra("CHANNEL");

            if (getIntent().getBooleanExtra("ISBASEPACK", false)) {

                Gson gson = new Gson();
                Type listType = new TypeToken<ArrayList<ChannelItem>>() {
                }.getType();
                // Gson returns null for a null or empty extra, which then counts as no channels.
                List<ChannelItem> list1 = gson.fromJson(channelsParam, listType);
                if (list1 == null) list1 = new ArrayList<>();

                AppLogger.log("CH111LIST " + list1.size());

                channels = list1;

            } else {

                AppLogger.log("ARR =10 " + channelsParam);

                String[] ListElements = null;
                // "~" takes priority, so a string holding both "~" and "," is split only on "~"
                // and commas stay inside elements.
                if (channelsParam.contains("~"))
                    ListElements = TextUtils.split(channelsParam, "~");
                else
                    ListElements = TextUtils.split(channelsParam, ",");

                AppLogger.log("ARR = " + Arrays.toString(ListElements));
                for (int i = 0; i < ListElements.length; i++) {
                    ChannelItem channelItem = new ChannelItem();
                    // Field 1 after splitting on "^" is the name and field 0 is not read, so each
                    // element needs at least two fields.
                    channelItem.name = ListElements[i].split("\\^")[1];
                    // A url is set only when a third field exists and is non-empty; for "x^News"
                    // the url is the empty string.
                    if (ListElements[i].split("\\^").length > 2 &&
                            !TextUtils.isEmpty(ListElements[i].split("\\^")[2]))
                        channelItem.url = "https://app-host.example/" + ListElements[i].split("\\^")[2];
                    else
                        channelItem.url = "";
                    channels.add(channelItem);
                }
            }
        }
        if (channels.size() > 0) {
            channelRecycler = (RecyclerView) findViewById(R.id.channel_recycler);
            // Fewer than four channels get one column each, so they fill a single row.
            if (channels.size() < 4)
                layoutManager = new GridLayoutManager(getApplicationContext(), channels.size());
            else
                layoutManager = new GridLayoutManager(getApplicationContext(), (int) ((getApplicationContext().getResources().getDisplayMetrics().widthPixels / getApplicationContext().getResources().getDisplayMetrics().density) / 130 + 0.5));
            channelRecycler.setLayoutManager(layoutManager);
            adapter = new ChannelAdapter(getApplicationContext(), channels);
            channelRecycler.setAdapter(adapter);
        } else
            finish();
    }
}
