/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications and records the
 * device's messaging token. onMessageReceived acts only on API 24 and later. A data field Type of
 * "1" builds a custom payment-summary notification from the data map; any other message is shown
 * as a plain notification from its notification title and body. Both paths post on the "SCV"
 * channel, creating it first on API 26 and later, and both open LoadingPage when tapped.
 * onNewToken saves each new token through PreferenceStore.
 */
package in.scv.lite.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.scv.lite.LoadingPage;
import in.scv.lite.R;

import java.util.Locale;
import java.util.Random;

import unnamed.AppLogger;
import unnamed.PreferenceStore;
import unnamed.StringUtils;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * This field is set only on the plain-notification path; the summary path uses a local manager
     * instead.
     */
    public NotificationManager notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        String lang_pref = StringUtils.getLanguage(getApplicationContext());
        remoteMessage.toString();
        remoteMessage.getData().toString();
        Intent myIntent = new Intent(this, LoadingPage.class);
        AppLogger.log("From: " + remoteMessage.getFrom());
        myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Map.getOrDefault needs API 24, so on earlier versions no notification is posted at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // "Type" 1 carries a payment summary shown with custom layouts
            if (remoteMessage.getData().getOrDefault("Type","0").equals("1")) {
                Intent mainIntent = new Intent(this, LoadingPage.class);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                PendingIntent mainPendingIntent = PendingIntent.getActivity(this, 0,
                        mainIntent, PendingIntent.FLAG_ONE_SHOT);

                Random ran = new Random();
                int x = ran.nextInt(60000);

                Resources resources = getResources();

                // The collapsed view shows only the title from the data map; the expanded view
                // built below holds the full summary.
                RemoteViews notificationLayout = new RemoteViews( getPackageName( ), R.layout.notify_collapsed  );

                notificationLayout.setTextViewText( R.id.title_collapsed, remoteMessage.getData( ).get( "title" ) );

                RemoteViews notificationLayoutExpanded = new RemoteViews( getPackageName( ), R.layout.notify_expanded  );
                // Stamps the expanded view with the current time of day only, without the date.
                notificationLayoutExpanded.setTextViewText( R.id.time_stamp, DateUtils.formatDateTime( this, System.currentTimeMillis( ), DateUtils.FORMAT_SHOW_TIME ) );

               //language check

                if(StringUtils.getLanguage(getApplicationContext()).equals("ta")) {
                    // When the stored language is ta, this switches the service's resources to
                    // Tamil so that the headings and labels read below come out translated. It
                    // must run before those getString calls, and resources is the same object
                    // whose configuration is updated here.
                    Locale myLocale = new Locale("ta");
                    DisplayMetrics dm = getResources().getDisplayMetrics();
                    Configuration conf = getResources().getConfiguration();
                    conf.locale = myLocale;
                    resources.updateConfiguration(conf, dm);

                }

                notificationLayoutExpanded.setTextViewText(R.id.heading1, resources.getString(R.string.summary));
                notificationLayoutExpanded.setTextViewText(R.id.heading2, resources.getString(R.string.contractual));
                notificationLayoutExpanded.setTextViewText(R.id.heading3, resources.getString(R.string.actual));


                notificationLayoutExpanded.setTextViewText( R.id.title, remoteMessage.getData( ).get( "title" ) );
                notificationLayoutExpanded.setTextViewText( R.id.total_count, remoteMessage.getData( ).get( "tot_count" ) );
                notificationLayoutExpanded.setTextViewText( R.id.paid_count, remoteMessage.getData( ).get( "paid_count" ) );
                notificationLayoutExpanded.setTextViewText( R.id.unpaid_count, remoteMessage.getData( ).get( "unpaid_count" ) );
                // Each amount gets a rupee prefix. If a key is missing, get returns null and the
                // concatenation shows it as the text "₹ null".
                notificationLayoutExpanded.setTextViewText( R.id.total_amt, "₹ " + remoteMessage.getData( ).get( "tot_amt" ) );
                notificationLayoutExpanded.setTextViewText( R.id.amt_paid, "₹ " + remoteMessage.getData( ).get( "paid_amt" ) );
                notificationLayoutExpanded.setTextViewText( R.id.amt_unpaid, "₹ " + remoteMessage.getData( ).get( "unpaid_amt" ) );
                // Each balance line joins a localized label directly to the raw value from the
                // data map, with no separator added here.
                notificationLayoutExpanded.setTextViewText( R.id.cm1_amount, resources.getString( R.string.Req_Bal ) + remoteMessage.getData( ).get( "req_bal" ) );
                notificationLayoutExpanded.setTextViewText( R.id.bm2_amount, resources.getString( R.string.Curr_Bal ) + remoteMessage.getData( ).get( "curr_bal" ) );
                notificationLayoutExpanded.setTextViewText( R.id.bm1_amount, resources.getString( R.string.Expd_Amt ) + remoteMessage.getData( ).get( "expet_amt" ) );
                notificationLayoutExpanded.setTextViewText( R.id.cm2_amount, resources.getString( R.string.Earned ) + remoteMessage.getData( ).get( "earn_amt" ) );

                // The channel id "SCV" matches the channel created below. The channel only needs
                // to exist when notify is called, not when the notification is built.
                Notification n = new NotificationCompat.Builder( this, "SCV" )
                        .setCustomContentView( notificationLayout )
                        .setCustomBigContentView( notificationLayoutExpanded )
                        .setSmallIcon( R.drawable.ic_notification )
                        .setContentTitle( "PAYMENT REMINDER" )
                        .setContentText( "SCV" )
                        .setAutoCancel( true )
                        .setChannelId("SCV")
                        .setStyle( new NotificationCompat.DecoratedCustomViewStyle( ) )
                        .setContentIntent( PendingIntent.getActivity( this, 0, new Intent( this, LoadingPage.class ), PendingIntent.FLAG_ONE_SHOT ) )
                        .build( );

                String NOTIFICATION_CHANNEL_ID = "SCV";
                NotificationManager notificationManager = ( NotificationManager ) getSystemService( NOTIFICATION_SERVICE );
                // Notification channels exist only from API 26; before that, the notification is
                // posted without one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = "Channel  title";
                    int importance = NotificationManager.IMPORTANCE_HIGH;

                    NotificationChannel notificationChannel = new NotificationChannel( NOTIFICATION_CHANNEL_ID, name, importance );
                    notificationManager.createNotificationChannel( notificationChannel );
                }
                // The fixed id 0 makes each new summary replace the previous one instead of
                // stacking.
                notificationManager.notify( 0, n );


            } else {
                // A data-only message carries no title or body to show.
                if (remoteMessage.getNotification() == null) return;
                PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, myIntent, PendingIntent.FLAG_ONE_SHOT);
                Random random = new Random();
                // nextInt(60000) gives 0 to 59999, so after the +1 below, m runs from 1 to 60000.
                // It serves as both the request code and the notification id, so plain
                // notifications usually get distinct ids and stack, unlike the summary's fixed id
                // 0.
                int m = random.nextInt(60000);
                Intent myIntent2 = new Intent(this, LoadingPage.class);
                m = m + 1;
                PendingIntent pendingIntent1 = PendingIntent.getActivity(this, m, myIntent2, PendingIntent.FLAG_ONE_SHOT);
                String notificationChannelId = "SCV";
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    CharSequence name = getString(R.string.channel_name);
                    String description = getString(R.string.channel_description);

                    // Unlike the summary path, this channel gets a localized name and description,
                    // red lights and vibration.
                    NotificationChannel mChannel = new NotificationChannel(notificationChannelId, name, NotificationManager.IMPORTANCE_HIGH);
                    mChannel.setDescription(description);
                    mChannel.enableLights(true);
                    mChannel.setLightColor(Color.RED);
                    mChannel.enableVibration(true);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(mChannel);
                    }
                }


                // The title and body come from the message's notification payload, checked
                // non-null above. Tapping opens LoadingPage through pendingIntent1, which
                // FLAG_ONE_SHOT allows to be used only once.
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, notificationChannelId)
                        .setSmallIcon(R.drawable.ic_office_building)
                        .setContentTitle(remoteMessage.getNotification().getTitle())
                        .setContentText(remoteMessage.getNotification().getBody())
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent1);
                notificationManager.notify(m, notificationBuilder.build());
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        // Saves each new token under the key FIREBASE_TOKEN through PreferenceStore, using the
        // application context.
        PreferenceStore.putString(getApplicationContext(), "FIREBASE_TOKEN", token);
    }
}
