package in.scv.lite;

import android.app.Application;
import android.content.Context;

import com.activeandroid.ActiveAndroid;
import com.google.firebase.FirebaseApp;

/**
 * The application: holds the session values of the running process, opens the local database and
 * starts Firebase.
 */
public class AppGlobal extends Application {

    /**
     * The session token from device authentication (LoadingPage), signed into every request by
     * ApiClient.
     */
    public static String token;

    /**
     * Set in onCreate, before any screen starts; null until then.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Must run before any Select or Delete on the app's tables.
        ActiveAndroid.initialize(this);
        // On a device FirebaseInitProvider does this first; then the running app is returned.
        FirebaseApp.initializeApp(this);
    }
}
