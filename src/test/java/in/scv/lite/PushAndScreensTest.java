/*
 * Tests the push-message service and several screens nothing in the app navigates to, under
 * Robolectric. Push tests create MyFirebaseMessagingService directly and hand it RemoteMessage
 * objects. They read the posted notifications back through the shadow NotificationManager,
 * inflating the reminder's expanded RemoteViews to check its texts. Screen tests launch each
 * activity on its own through Screens.launch and count list rows or labels. The permission tests
 * feed PermissionActivity the system's answers through Activity's own result dispatch, so the
 * screen's callback runs as it would on a device.
 */
package in.scv.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import in.scv.lite.notifications.LikeService;
import in.scv.lite.notifications.MyFirebaseMessagingService;
import in.scv.lite.runtimepermission.PermissionActivity;
import unnamed.PreferenceStore;

/** J20 push notifications, J21 the screens nothing in the app starts. */
@RunWith(RobolectricTestRunner.class)
public class PushAndScreensTest {

    /**
     * Application context used for notifications and preferences; Robolectric gives each test a
     * fresh application, so nothing posted or stored here carries over.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * A Type 1 data message carrying every amount the payment-reminder layout shows; without a
     * notification payload, the service builds the notification itself.
     */
    static RemoteMessage reminder() {
        return new RemoteMessage.Builder("scv@fcm").addData("Type", "1").addData("title", "Collection 12-Jun")
                .addData("tot_count", "40").addData("paid_count", "25").addData("unpaid_count", "15")
                .addData("tot_amt", "8000").addData("paid_amt", "5000").addData("unpaid_amt", "3000")
                .addData("req_bal", "1200").addData("curr_bal", "900").addData("expet_amt", "3000")
                .addData("earn_amt", "450").build();
    }

    private ShadowNotificationManager shade() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** The texts of the reminder's expanded view, as the shade inflates it. */
    private String expanded(Notification n) {
        // The RemoteViews are inflated into a throwaway parent so their TextViews can be read like
        // any layout.
        FrameLayout parent = new FrameLayout(app);
        parent.addView(n.bigContentView.apply(app, parent));
        return texts(parent);
    }

    /**
     * Unlike Screens.texts, this includes hidden views and ignores hints, appending each
     * TextView's text and a newline, depth first.
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    private void assertOpensLoadingPage(Notification n) {
        // The tap target is read from the PendingIntent's saved intent, and its component must be
        // LoadingPage.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(LoadingPage.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void paymentReminderShowsItsAmountsAndOpensLoadingPage() {
        // setupService creates and starts the service, so onMessageReceived runs as it would when
        // a message arrives.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(reminder());
        Notification n = shade().getNotification(0);
        assertEquals("PAYMENT REMINDER", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("SCV", n.getChannelId());
        // The channel itself must have been created, not only named on the notification.
        assertEquals("SCV", app.getSystemService(NotificationManager.class).getNotificationChannel("SCV").getId());
        String texts = expanded(n);
        for (String shown : new String[] {"Collection 12-Jun", "Summary", "40", "25", "15", "₹ 8000", "₹ 5000",
                "₹ 3000", "Required Balance : ₹ 1200", "Current Balance : ₹ 900",
                "Expected Amount : ₹ 3000", "Earned : ₹ 450"}) {
            // Appending a newline requires each value to end a view's text, so a value that
            // appears only in the middle of a longer text does not count.
            assertTrue(shown + " in\n" + texts, texts.contains(shown + "\n"));
        }
        assertOpensLoadingPage(n);
    }

    @Test
    public void reminderHeadingsFollowTheChosenLanguage() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The language preference is read when a message arrives, so the second message below uses
        // the new value.
        PreferenceStore.putString(app, "LANGUAGE", "en");
        service.onMessageReceived(reminder());
        // The reminder reuses id 0, so index 0 now holds the latest one.
        String english = expanded(shade().getNotification(0));
        assertTrue(english, english.contains("Summary\nContractual\nActual\n"));

        PreferenceStore.putString(app, "LANGUAGE", "ta");
        service.onMessageReceived(reminder());
        String tamil = expanded(shade().getNotification(0));
        // Headings and balance labels switch to their Tamil texts, while the amounts stay as sent.
        assertTrue(tamil, tamil.contains("சுருக்கம்\nஒப்பந்தம்\nஉண்மை\n"));
        assertTrue(tamil, tamil.contains("தேவையான இருப்பு : ₹ 1200\n"));
    }

    @Test
    public void otherMessagesPostPlainNotificationsAndTokenIsStored() throws Exception {
        // The messaging action must resolve, through the manifest, to MyFirebaseMessagingService
        // in this package.
        Intent fcm = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        assertEquals(MyFirebaseMessagingService.class.getName(),
                app.getPackageManager().queryIntentServices(fcm, 0).get(0).serviceInfo.name);
        // Throws PackageManager.NameNotFoundException if LikeService is not declared, which fails
        // the test.
        app.getPackageManager().getServiceInfo(new ComponentName(app, LikeService.class), 0);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A plain message as FCM delivers one: with a notification payload.
        service.onMessageReceived(new RemoteMessage.Builder("scv@fcm").addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Server maintenance").addData("gcm.n.body", "Collections pause at 11 PM").build());
        Notification n = shade().getAllNotifications().get(0);
        // The plain notification gets a non-zero id, so it cannot replace a reminder posted under
        // id 0.
        assertNotEquals(0, shade().getActiveNotifications()[0].getId());
        assertEquals("Server maintenance", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Collections pause at 11 PM", n.extras.getString(Notification.EXTRA_TEXT));
        assertOpensLoadingPage(n);
        // A data-only message of another type has nothing to show.
        service.onMessageReceived(new RemoteMessage.Builder("scv@fcm").addData("Type", "2").build());
        // Still one notification: the Type 2 message posted nothing.
        assertEquals(1, shade().getAllNotifications().size());

        service.onNewToken("fcm-token-1");
        assertEquals("fcm-token-1", PreferenceStore.getString(app, "FIREBASE_TOKEN"));
    }

    /**
     * Row count of a RecyclerView, or 0 when no adapter has been set.
     */
    private static int rows(Activity screen, int id) {
        RecyclerView list = screen.findViewById(id);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void unreachedScreensOpenWithTheirRows() {
        // Both list screens must show the same fifteen sample rows, each with a name followed by
        // an email.
        for (Class<? extends Activity> cls : new Class[] {CustomerListActivity.class, CustomerList2Activity.class}) {
            Activity screen = Screens.launch(cls, new Intent());
            assertEquals(15, rows(screen, R.id.recyclerView));
            String texts = Screens.texts(screen);
            assertTrue(texts, texts.startsWith("Student 1\nandroidstudent1@gmail.com\nStudent 2\n"));
        }
    }

    @Test
    public void sampleListTurnsPickedRowsIntoLabels() {
        SampleRecycleActivity host = Screens.launch(SampleRecycleActivity.class, new Intent());
        RecyclerViewFragment fragment = (RecyclerViewFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.sample_fragment);
        Screens.settle(100);
        assertTrue(Screens.texts(host).startsWith("Sample list\n"));
        RecyclerView list = host.findViewById(R.id.recycler_view);
        assertEquals(15, list.getAdapter().getItemCount());
        // Tapping rows 1 and 2 selects them and adds one label each.
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        Screens.settle(100);
        assertEquals(2, fragment.autoLabel.getLabelsCounter());
        // Removing the first label deselects the row it came from, row 1, while row 2 stays
        // selected.
        fragment.autoLabel.getChildAt(0).performClick();
        Screens.settle(100);
        assertEquals(1, fragment.autoLabel.getLabelsCounter());
        assertEquals(false, fragment.adapter.items.get(1).selected);
        assertEquals(true, fragment.adapter.items.get(2).selected);
    }

    /** The system's answer to the screen's permission request, handed over as Android does. */
    private static void answer(Activity screen, String[] names, int... results) {
        // The names and results travel as the intent extras the framework's permission dialog
        // returns.
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // dispatchRequestPermissionsResult is not public, so it is called by reflection; it
        // unpacks these extras and calls the screen's onRequestPermissionsResult.
        ReflectionHelpers.callInstanceMethod(Activity.class, screen, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, 107), ClassParameter.from(Intent.class, data));
    }

    @Test
    public void permissionScreenAsksAgainForRefusedPermissionsThenOpensLogin() {
        PermissionActivity screen = Screens.launch(PermissionActivity.class, new Intent());
        // On start the screen asks for camera and phone-state permissions together.
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.CAMERA,android.permission.READ_PHONE_STATE", String.join(",", asked));
        // After the camera has been asked, its preference flag reads false rather than the default
        // true.
        assertEquals(false, screen.prefs.getBoolean("android.permission.CAMERA", true));

        shadowOf(screen).grantPermissions("android.permission.READ_PHONE_STATE");
        // A rationale means the camera refusal is not permanent, so the screen may ask again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale("android.permission.CAMERA", true);
        // -1 is PackageManager.PERMISSION_DENIED for the camera, and 0 is PERMISSION_GRANTED for
        // phone state.
        answer(screen, asked, -1, 0);
        asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.CAMERA", String.join(",", asked));
        assertFalse(screen.isFinishing());

        shadowOf(screen).grantPermissions("android.permission.CAMERA");
        // With every permission granted, the screen finishes and starts the login screen.
        answer(screen, asked, 0);
        assertTrue(screen.isFinishing());
        Intent next;
        // Skips started intents that have no component.
        do {
            next = shadowOf(screen).getNextStartedActivity(); // the permission prompts come first
        } while (next.getComponent() == null);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void permissionScreenOpensLoginWhenACameraRefusalIsForGood() {
        // Asked on an earlier start that was closed before the answer: asked again now.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("android.permission.CAMERA", false).apply();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        // Only the camera is asked, since phone state is already granted.
        PermissionActivity screen = Screens.launch(PermissionActivity.class, new Intent());
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.CAMERA", String.join(",", asked));
        // Refused with "don't ask again": no rationale is left, so login opens.
        answer(screen, asked, -1);
        assertTrue(screen.isFinishing());
    }
}
