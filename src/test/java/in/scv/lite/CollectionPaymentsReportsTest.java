package in.scv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J15 bulk offline collection, J16 UPI top-up, J17 own UPI QR, J18 reports. */
@RunWith(RobolectricTestRunner.class)
public class CollectionPaymentsReportsTest {

    private String saved;

    @Before
    public void keep() throws Exception {
        saved = Screens.server().data.toString();
    }

    @After
    public void restore() throws Exception {
        JSONObject before = new JSONObject(saved);
        for (String key : before.keySet()) {
            Screens.server().data.put(key, before.get(key));
        }
    }

    @Test
    public void twoBillsPaidOfflineAreListedAsABulkJob() throws Exception {
        Activity main = Screens.login("9876543210", "1234");
        main.findViewById(R.id.search_all).performClick();
        Screens.settle(2000);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        System.out.println(Screens.texts(main));
    }
}
