/*
 * Declares a service with no behaviour of its own; onBind returns null, so binding to it yields no
 * interface.
 */
package in.scv.lite.notifications;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class LikeService extends Service {
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
