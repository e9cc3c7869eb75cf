/*
 * Launches LoadingPage against the server from Screens.server() and follows where it leads. With
 * min_app_version at 39, the device reaches LoginActivity and the API base path is stored. At 99,
 * no activity follows, and an update toast and dialog appear instead. restore sets 39 again after
 * every test, because the refused case raises it.
 */
package in.scv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ServerStandIn;
import unnamed.PreferenceStore;

/** J1: device authentication at start. */
@RunWith(RobolectricTestRunner.class)
public class LoadingPageTest {

    @After
    public void restore() throws Exception {
        Screens.server().data.put("min_app_version", 39);
    }

    @Test
    public void authenticatedDeviceReachesLogin() throws Exception {
        ServerStandIn server = Screens.server();
        Activity loading = Screens.launch(LoadingPage.class, new Intent());
        // 8000 ms leaves time for the start-up requests before the next activity is taken.
        Activity next = Screens.follow(loading, 8000);
        assertNotNull("LoginActivity opens", next);
        assertEquals(LoginActivity.class, next.getClass());
        // The stored BASE_PATH is the server's address with /api appended.
        assertEquals(server.address + "/api", PreferenceStore.getString(loading, "BASE_PATH"));
    }

    @Test
    public void refusedDeviceSeesStatusAndUpdateDialog() throws Exception {
        // A minimum version of 99 is expected to refuse this app.
        Screens.server().data.put("min_app_version", 99);
        Activity loading = Screens.launch(LoadingPage.class, new Intent());
        // Null means no activity was started within 4000 ms.
        assertNull(Screens.follow(loading, 4000));
        assertEquals("Kindly update the app to continue", ShadowToast.getTextOfLatestToast());
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("Kindly Update the latest App from the PlayStore!",
                ((TextView) update.findViewById(android.R.id.message)).getText().toString());
    }
}
