package in.scv.lite;

import android.app.Application;
import android.content.Context;

import com.activeandroid.ActiveAndroid;

/**
 * The application: holds the session values of the running process and opens the local database.
 */
public class AppGlobal extends Application {

    /**
     * The session token from device authentication (LoadingPage), signed into every request by
     * ApiClient.
     */
    public static String token;

    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ActiveAndroid.initialize(this);
    }
}
