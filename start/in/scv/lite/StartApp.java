/*
 * Walks the app from its first screen and records what each screen shows. start() brings up the
 * server object and then launches LoadingPage. It then repeatedly saves the current screen and
 * follows whichever screen that one opens, stopping when none opens within eight seconds. With the
 * push system property set, it also sends the messaging service a reminder and a plain
 * notification and writes the notification shade's texts to a file.
 */
package in.scv.lite;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import in.scv.lite.notifications.MyFirebaseMessagingService;

/**
 * The start command (README): starts the server stand-in, launches LoadingPage and follows the
 * screens the app opens until it waits for the user, printing each screen's texts and saving a
 * PNG of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Starting the server first gives LoadingPage's requests something to answer them.
        Screens.server();
        Activity screen = Screens.launch(LoadingPage.class, new Intent());
        int n = 1;
        // Screens.follow returns null when no new screen starts within 8 s, which ends the walk at
        // the first screen waiting for input.
        while (screen != null) {
            show(screen, n++);
            screen = Screens.follow(screen, 8000);
        }
        // Boolean.getBoolean reads the JVM system property push, which is true only when it is set
        // to true, as with -Dpush=true.
        if (Boolean.getBoolean("push")) {
            push();
        }
    }

    /** -Dpush=true: hands the push service one message of each kind and prints the shade. */
    private static void push() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A Type 1 reminder with all its amounts, then a message with a notification payload, so
        // both kinds of notification appear in the shade.
        service.onMessageReceived(new RemoteMessage.Builder("scv@fcm").addData("Type", "1")
                .addData("title", "Today's collection").addData("tot_count", "40").addData("paid_count", "25")
                .addData("unpaid_count", "15").addData("tot_amt", "8000").addData("paid_amt", "5000")
                .addData("unpaid_amt", "3000").addData("req_bal", "1200").addData("curr_bal", "900")
                .addData("expet_amt", "3000").addData("earn_amt", "450").build());
        service.onMessageReceived(new RemoteMessage.Builder("scv@fcm").addData("gcm.n.e", "1")
                .addData("gcm.n.title", "Server maintenance").addData("gcm.n.body", "Collections pause at 11 PM").build());
        StringBuilder shade = new StringBuilder();
        // Each posted notification gives one line of title and text.
        for (StatusBarNotification posted : service.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Notification n = posted.getNotification();
            shade.append(n.extras.getCharSequence(Notification.EXTRA_TITLE)).append(" | ")
                    .append(n.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
            // Only the reminder has an expanded view; its texts are flattened onto one line
            // separated by bars.
            if (n.bigContentView != null) {
                FrameLayout parent = new FrameLayout(service);
                parent.addView(n.bigContentView.apply(service, parent));
                shade.append("  ").append(texts(parent).trim().replace("\n", " | ")).append('\n');
            }
        }
        File file = new File("target/screens/notifications.txt");
        // target/screens already exists at this point because Screens.png created it while saving
        // the first screen.
        Files.write(file.toPath(), shade.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println("=== notification shade (" + file + ")");
        System.out.println(shade);
    }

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

    private static void show(Activity screen, int n) throws Exception {
        // Numbering by walk order, as in 1-LoadingPage.png, keeps the PNGs sorted in the order the
        // screens appeared.
        File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        Screens.png(screen, png);
        System.out.println("=== " + screen.getClass().getName() + " (" + png + ")");
        System.out.println(Screens.texts(screen));
    }
}
