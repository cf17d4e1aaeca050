/*
 * Posts a notification built from the broadcast's title, subtitle and code extras, and makes
 * tapping it open the app's launch activity. The code is both the notification id and the pending
 * intent's request code. So a second broadcast with the same code replaces the shown notification
 * and, through FLAG_UPDATE_CURRENT, updates its tap intent.
 */
package AGEngineFunctions;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts a local notification scheduled by AGEngineFunctions.addGeneralNotification; tapping it
 * opens the game.
 */
public class AGNotificationReceiver extends BroadcastReceiver
{
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUBTITLE = "subtitle";
    public static final String EXTRA_CODE = "code";
    public static final String CHANNEL_ID = "general";

    @Override
    public void onReceive(Context context, Intent intent)
    {
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null)
        {
            return;
        }
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // From API 26 a notification needs a channel; creating the same channel id again on
            // later broadcasts does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        }
        else
        {
            builder = new Notification.Builder(context);
        }

        // A missing code reads as 0, so notifications sent without one all share id 0 and replace
        // each other.
        int code = intent.getIntExtra(EXTRA_CODE, 0);
        // An application icon of 0 means none is set, so the system info icon is used instead,
        // because a notification cannot be posted without a small icon.
        builder.setContentTitle(intent.getStringExtra(EXTRA_TITLE))
                .setContentText(intent.getStringExtra(EXTRA_SUBTITLE))
                .setSmallIcon(context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon : android.R.drawable.ic_dialog_info)
                .setAutoCancel(true);

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch activity the notification is still posted, but it has no tap action.
        if (launch != null)
        {
            builder.setContentIntent(PendingIntent.getActivity(context, code, launch, pendingIntentFlags()));
        }

        manager.notify(code, builder.build());
    }

    /**
     * Update in place; immutable where the platform has the flag (API 23+).
     */
    static int pendingIntentFlags()
    {
        return PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
    }
}
