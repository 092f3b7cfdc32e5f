// Stand-in for B4A's Phone library: the SDK version, and SMS sent through Android's SmsManager.
package anywheresoftware.b4a.phone;

import android.os.Build;
import android.telephony.SmsManager;

public class Phone {
    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static class PhoneId {
    }

    public static class PhoneSms {
        public void Send(String phoneNumber, String text) {
            SmsManager.getDefault().sendTextMessage(phoneNumber, null, text, null, null);
        }

        /** No module here listens to the sent and delivered notifications: the text is sent as by Send. */
        public void Send2(String phoneNumber, String text, boolean receiveSentNotification, boolean receiveDeliveredNotification) {
            Send(phoneNumber, text);
        }
    }
}
