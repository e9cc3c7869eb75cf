package in.scv.lite;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.ServerStandIn;

/** J12 packs, J13 new activation, J14 refresh and box actions, J19 barcode. */
@RunWith(RobolectricTestRunner.class)
public class PacksActivationRefreshTest {

    @Test
    public void suspendThenUnsuspend() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        ServerStandIn server = Screens.server();
        long t0 = System.currentTimeMillis();
        unnamed.PreferenceStore.putString(org.robolectric.RuntimeEnvironment.getApplication(), "OPERATOR_CC", "CC1001");
        Activity main = Screens.login("9876543210", "1234");
        System.out.println("LOGIN ms " + (System.currentTimeMillis() - t0));
        main.findViewById(R.id.cust_refresh_layout).performClick();
        Screens.settle(500);
        ((TextView) main.findViewById(R.id.refresh_req_val)).setText("000011114444");
        main.findViewById(R.id.search_cust).performClick();
        Screens.settle(2000);
        System.out.println("TEXTS:\n" + Screens.texts(main));
        Screens.png(main, new File("target/shots/refresh1.png"));
        main.findViewById(R.id.action_suspend).performClick();
        Screens.settle(2000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        assertEquals("suspended", server.customer("000011114444").getString("status"));
        main.findViewById(R.id.search_cust).performClick();
        Screens.settle(2000);
        System.out.println("TEXTS2:\n" + Screens.texts(main));
        main.findViewById(R.id.action_unsuspend).performClick();
        Screens.settle(2000);
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        assertEquals("active", server.customer("000011114444").getString("status"));
    }
}
