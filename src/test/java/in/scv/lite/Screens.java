package in.scv.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.ServerStandIn;
import unnamed.PreferenceStore;

/**
 * Drives the app under Robolectric as a user would: starts screens, lets the main looper and the
 * network run, follows the screens the app opens, reads and draws what a screen shows.
 */
public final class Screens {

    /**
     * Created on the first server() call and reused after that; this class never stops it.
     */
    private static ServerStandIn server;

    /** The one server stand-in of this run (the native stand-in reads its address). */
    public static synchronized ServerStandIn server() throws Exception {
        if (server == null) {
            server = ServerStandIn.start();
        }
        return server;
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        // Gives posted work and the first network replies time to land before the caller reads the
        // screen.
        settle(300);
        return activity;
    }

    /** Runs the main looper, moving its clock and letting background work finish, for a while. */
    public static void settle(long millis) {
        // Works in 50 ms steps of looper time, so millis is rounded up: settle(120) runs three
        // steps (150 ms), and 0 or less runs none.
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // idleFor moves only the main looper's clock, so this real pause gives background
                // threads wall-clock time to finish.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag and goes on looping instead of cutting the settle
                // short.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Settles until the activity starts another screen, then starts that screen; null if none. */
    public static Activity follow(Activity from, long maxMillis) throws Exception {
        // Checks every 100 ms of settling, so a maxMillis of 8000 allows up to 80 checks.
        for (long t = 0; t < maxMillis; t += 100) {
            // Taking the next intent removes it from the queue, so each started screen is seen
            // only once.
            Intent next = shadowOf(from).getNextStartedActivity();
            // An intent without an explicit component has already been taken off the queue, so it
            // is dropped and the wait goes on.
            if (next != null && next.getComponent() != null) {
                // Throws ClassCastException if the named class is not an Activity.
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                return launch(cls, next);
            }
            settle(100);
        }
        return null;
    }

    /**
     * Starts the app as a registered operator (the mobile number and code that registration stores) and
     * logs in with the PIN on the login screen; returns the screen that opens (MainActivity).
     */
    public static Activity login(String mobile, String pin) throws Exception {
        org.json.JSONArray operators = server().data.getJSONArray("operators");
        for (int i = 0; i < operators.length(); i++) {
            // Stores the cc of every operator with this mobile, so the last match wins. With no
            // match, OPERATOR_CC keeps its old value.
            if (operators.getJSONObject(i).getString("mobile").equals(mobile)) {
                PreferenceStore.putString(RuntimeEnvironment.getApplication(), "OPERATOR_CC", operators.getJSONObject(i).getString("cc"));
            }
        }
        PreferenceStore.putString(RuntimeEnvironment.getApplication(), "OPERATOR_MOB", mobile);
        // If no login screen opens within 8 s, loginScreen is null and the next line throws
        // NullPointerException.
        Activity loginScreen = follow(launch(LoadingPage.class, new Intent()), 8000);
        ((TextView) loginScreen.findViewById(R.id.otpView)).setText(pin);
        loginScreen.findViewById(R.id.login_btn).performClick();
        return follow(loginScreen, 8000);
    }

    /** The visible texts of the screen, one per line. */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        // A hidden or gone view is skipped together with all its children, even visible ones.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text takes priority over the hint. A hint shows only for an empty field, in
            // brackets: a hint Mobile gives [Mobile].
            if (text != null && text.length() > 0) {
                sb.append(text).append('\n');
            } else if (hint != null && hint.length() > 0) {
                sb.append('[').append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps createBitmap from throwing on a view that has not been laid out yet (0 ×
        // 0).
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Needs a path with a parent folder, because a bare file name gives a null parent here.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
