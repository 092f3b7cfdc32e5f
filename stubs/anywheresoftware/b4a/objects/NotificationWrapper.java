// Stand-in for B4A's NotificationWrapper: builds and posts an Android notification. From API 26 it
// posts on channel "channel_<importance>", created with the app's label when it is missing.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class NotificationWrapper {
    public static final int IMPORTANCE_HIGH = NotificationManager.IMPORTANCE_HIGH;
    private int importance;
    private String icon;
    private boolean vibrate, sound, light, autoCancel;
    private CharSequence title, text;
    private PendingIntent contentIntent;

    public void Initialize() {
        Initialize2(NotificationManager.IMPORTANCE_DEFAULT);
    }

    public void Initialize2(int importance) {
        this.importance = importance;
        vibrate = sound = light = true;
        autoCancel = false;
    }

    /** The name of a drawable resource of the app. */
    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public void setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
    }

    /** activity: the class of the activity that a tap opens, or null. */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence text, Object activity) {
        this.title = title;
        this.text = text;
        contentIntent = activity == null ? null : PendingIntent.getActivity(BA.applicationContext, 0,
                new Intent(BA.applicationContext, (Class<?>) activity), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void Notify(int id) {
        manager().notify(id, (Notification) getObject());
    }

    public Object getObject() {
        Context c = BA.applicationContext;
        Notification.Builder b;
        if (Build.VERSION.SDK_INT >= 26) {
            String channel = "channel_" + importance;
            if (manager().getNotificationChannel(channel) == null)
                manager().createNotificationChannel(new NotificationChannel(channel, Common.Application.getLabelName(), importance));
            b = new Notification.Builder(c, channel);
        } else {
            // priorities -2..2 stand where importances 1..5 do
            b = new Notification.Builder(c).setPriority(importance - NotificationManager.IMPORTANCE_DEFAULT);
        }
        return b.setSmallIcon(c.getResources().getIdentifier(icon, "drawable", c.getPackageName()))
                .setContentTitle(title).setContentText(text).setContentIntent(contentIntent).setAutoCancel(autoCancel)
                .setDefaults((vibrate ? Notification.DEFAULT_VIBRATE : 0) | (sound ? Notification.DEFAULT_SOUND : 0)
                        | (light ? Notification.DEFAULT_LIGHTS : 0))
                .build();
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
