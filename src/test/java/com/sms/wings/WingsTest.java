package com.sms.wings;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import java.io.File;
import java.nio.file.Files;
import java.util.HexFormat;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

/** Runs the wings service as Android would: its receiver, its service, the phone's broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class WingsTest {
    /** SMS-DELIVER PDUs: "Hi" from +33612345678, and from +33698765432. */
    static final String PDU_A = "00040B913316325476F800006240217131418002C834";
    static final String PDU_B = "00040B913396785634F200006240217131418002C834";

    @Before
    public void newProcess() {
        // processBA is static and outlives each test's Application, so it is cleared here to keep
        // one test's state out of the next.
        wings.processBA = null;
        // Granted here as a user would have done, so the service's phone state and GPS calls are
        // allowed.
        shadowOf(app()).grantPermissions("android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION");
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams(); // the framework keeps one SmsManager
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Writes a mode or reply file as the settings screen would; external: File.DirDefaultExternal. */
    static void write(boolean external, String name, String text) throws Exception {
        // These are the same directories that Common.File.getDirDefaultExternal and getDirInternal
        // return, so the service reads exactly what is written here.
        Files.writeString(new File(external ? app().getExternalFilesDir(null) : app().getFilesDir(), name).toPath(), text);
    }

    static void idle() {
        // Robolectric queues broadcasts and location callbacks on the main looper, and they run
        // only when it is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An SMS_RECEIVED broadcast; returns the service that the receiver started, created and started. */
    static ServiceController<wings> sms(String... pdus) {
        // Android delivers the "pdus" extra as an Object[] whose items are each a byte[], so the
        // hex strings are wrapped the same way.
        Object[] bytes = new Object[pdus.length];
        for (int i = 0; i < pdus.length; i++)
            bytes[i] = HexFormat.of().parseHex(pdus[i]);
        app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", bytes));
        idle();
        // The receiver only asks for the start, and Robolectric records the request, so the
        // service is built from that recorded intent. Its flags are 0 and its startId is 1.
        return Robolectric.buildService(wings.class, shadowOf(app()).getNextStartedService()).create().startCommand(0, 1);
    }

    static void ring(String number) {
        // The broadcast alone does not change what TelephonyManager reports, so the shadow's call
        // state is set as well and the two agree.
        shadowOf(app().getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_RINGING, number);
        app().sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        idle();
    }

    /** The last SMS that the phone sent, as "number: text", or null. */
    static String lastSms() {
        ShadowSmsManager.TextSmsParams p = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // Gives null when nothing has been sent since the last clear, which newProcess does before
        // each test.
        return p == null ? null : p.getDestinationAddress() + ": " + p.getText();
    }

    static String log() {
        StringBuilder sb = new StringBuilder();
        // Only the B4A tag, which BA.LogInfo writes, is read. Each message ends with a newline,
        // and destroyDetachesTheService relies on that.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("B4A"))
            sb.append(item.msg).append('\n');
        return sb.toString();
    }

    @Test
    public void receiverStartsServiceWithTheBroadcast() {
        // The broadcast carries no PDUs because this test checks only the routing to the service.
        app().sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED"));
        idle();
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(wings.class.getName(), started.getComponent().getClassName());
        // The receiver wraps the broadcast in b4a_internal_intent, and
        // ServiceHelper.StarterHelper.handleStartIntent unwraps it again.
        assertEquals("android.provider.Telephony.SMS_RECEIVED", ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
    }

    @Test
    public void withNoModeFileTheServiceStopsItself() {
        Robolectric.buildService(wings.class).create();
        // stopService from Common.StopService is recorded by Robolectric, which is why the stop
        // can be seen here.
        assertEquals(wings.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void driveModeDeletesTheAnsweringFiles() throws Exception {
        // In drive mode the answering mode's files are deleted, and the service keeps running
        // instead of stopping.
        write(true, "drive.dat", "");
        write(false, "settings.dat", "");
        write(true, "temp.txt", "Busy");
        Robolectric.buildService(wings.class).create();
        assertFalse(new File(app().getFilesDir(), "settings.dat").exists());
        assertFalse(new File(app().getExternalFilesDir(null), "temp.txt").exists());
        assertNull(shadowOf(app()).getNextStoppedService());
    }

    @Test
    public void eachSmsSenderGetsTheReply() throws Exception {
        write(false, "settings.dat", "");
        write(true, "temp.txt", "Busy");
        // Two messages arrive in one broadcast. lastSms shows only the reply to the second sender,
        // so the log is checked for both messages.
        sms(PDU_A, PDU_B);
        assertEquals("+33698765432: Busy", lastSms());
        assertTrue(log(), log().contains("Address=+33612345678, Body=Hi") && log().contains("Address=+33698765432, Body=Hi"));
        // A sender that was already answered in the first broadcast gets the reply again.
        sms(PDU_A);
        assertEquals("+33612345678: Busy", lastSms());
    }

    @Test
    public void withoutReplyTextAnSmsIsNotAnswered() throws Exception {
        write(false, "settings.dat", "");
        sms(PDU_A);
        assertNull(lastSms());
        // Even with no reply text, the received SMS is still logged.
        assertTrue(log().contains("Address=+33612345678"));
    }

    @Test
    public void aRingingCallGetsTheReply() throws Exception {
        write(false, "settings.dat", "");
        write(true, "temp.txt", "Busy");
        // Creating the service without a start command is enough here, because the phone state
        // receiver is registered on create.
        Robolectric.buildService(wings.class).create();
        ring("+33611111111");
        assertEquals("+33611111111: Busy", lastSms());
    }

    @Test
    public void withoutReplyTextACallIsOnlyLogged() throws Exception {
        write(false, "settings.dat", "");
        Robolectric.buildService(wings.class).create();
        ring("+33611111111");
        assertNull(lastSms());
        assertTrue(log().contains("no Send drive SMS phone"));
    }

    @Test
    public void aHiddenCallerGetsNotification2() throws Exception {
        write(false, "settings.dat", "");
        write(true, "temp.txt", "Busy");
        Robolectric.buildService(wings.class).create();
        // The title and text must match the service's strings character for character.
        ring(null); // a hidden number: no SMS can be sent
        Notification n = shadowOf(app().getSystemService(NotificationManager.class)).getNotification(2);
        assertEquals("Identifcation impossible !", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Appel inconnu", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void whileDrivingFastACallGetsTheDriveReply() throws Exception {
        write(true, "drive.dat", "");
        // The service is started as well as created, because the drive reply depends on the GPS
        // fixes that are simulated below.
        Robolectric.buildService(wings.class).create().startCommand(0, 1);
        // 9 m/s is 32.4 km/h and gets the drive reply; 3 m/s, below, is 10.8 km/h and gets none.
        fix(9);
        ring("+33611111111");
        // No reply file is written in this test, so the drive text and its signature come from the
        // service itself.
        assertEquals("+33611111111: Driving\nEnvoyé par android Wings\n\n"
                + "https://play.google.com/store/apps/details?id=com.sms.wings", lastSms());
        fix(3);
        // The last SMS is cleared so that the null below shows no new SMS was sent, rather than an
        // earlier one still being stored.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        ring("+33611111111");
        assertNull(lastSms());
    }

    static void fix(float speed) {
        // Only the speed is set. The fix reaches the service through the GPS listener when the
        // main looper is idled.
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setSpeed(speed);
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(l);
        idle();
    }

    @Test
    public void theNotificationChannelIsCreated() throws Exception {
        write(false, "settings.dat", "");
        Robolectric.buildService(wings.class).create();
        // The channel id is "channel_" + IMPORTANCE_HIGH, which is 4, giving "channel_4". Its name
        // is the app's label.
        NotificationChannel c = app().getSystemService(NotificationManager.class).getNotificationChannel("channel_4");
        assertEquals(NotificationManager.IMPORTANCE_HIGH, c.getImportance());
        assertEquals("Wings", c.getName());
    }

    @Test
    public void belowApi26TheServiceIsInTheForeground() throws Exception {
        // Forcing SDK 25 makes NotificationWrapper take its branch without channels, where the
        // service runs in the foreground.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 25);
        write(false, "settings.dat", "");
        wings service = Robolectric.buildService(wings.class).create().get();
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("Votre répondeur sms est activé !", n.extras.getString(Notification.EXTRA_TITLE));
        // Tapping the foreground notification opens the main activity.
        assertEquals(main.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Robolectric's toasts have no view, so the red background can only be reached, not painted. */
    @Test
    public void aFailedNotificationSetUpBuildsTheErrorToast() throws Exception {
        write(false, "settings.dat", "");
        // The first create and destroy run before _p is cleared, so only the second create meets
        // it as null.
        Robolectric.buildService(wings.class).create().destroy();
        wings._p = null;
        Exception e = assertThrows(NullPointerException.class, () -> Robolectric.buildService(wings.class).create());
        // The top frame is ConcreteViewWrapper.setBackground: the failure surfaces while the error
        // toast is being coloured.
        assertEquals("setBackground", e.getStackTrace()[0].getMethodName());
        assertTrue(log().contains("LastException create : java.lang.NullPointerException"));
    }

    @Test
    public void destroyDetachesTheService() throws Exception {
        write(false, "settings.dat", "");
        Robolectric.buildService(wings.class).create().destroy();
        assertNull(wings.processBA.service);
        assertNull(wings.mostCurrent);
        // The destroy message must be the last thing the service logs.
        assertTrue(log().endsWith("** Service (wings) Destroy **\n"));
        assertFalse(shadowOf(app()).hasReceiverForIntent(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)));
        // The second round turns on drive mode so that destroy must also remove the GPS updates
        // that the fix below started.
        write(true, "drive.dat", "");
        ServiceController<wings> driving = Robolectric.buildService(wings.class).create().startCommand(0, 1);
        fix(9);
        driving.destroy();
        assertFalse(shadowOf(app()).hasReceiverForIntent(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)));
        assertTrue(shadowOf(app().getSystemService(LocationManager.class)).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }
}
