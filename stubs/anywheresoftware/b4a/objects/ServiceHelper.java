// Stand-in for B4A's ServiceHelper: a service's foreground controls, and the starts that B4A would
// otherwise hold until its starter service is ready (there is no starter service here).
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static final int AUTOMATIC_FOREGROUND_ALWAYS = 3;
    public int AutomaticForegroundMode;
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    public void StopForeground(int id) {
        service.stopForeground(true);
    }

    public void StopAutomaticForeground() {
        if (AutomaticForegroundMode == AUTOMATIC_FOREGROUND_ALWAYS)
            service.stopForeground(true);
    }

    public static class StarterHelper {
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
            context.startService(intent);
        }

        public static boolean startFromServiceCreate(BA ba, boolean waitForStarter) {
            return true;
        }

        /** Nothing to wait for: the start is handled at once. */
        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable start) {
            start.run();
        }

        public static void removeWaitForLayout() {
        }

        /** The broadcast that started the service (in b4a_internal_intent), else the start intent. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA ba) {
            IntentWrapper w = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            w.setObject(intent);
            return w;
        }
    }
}
