// Stand-in for B4A's PhoneEvents: raises <event>_PhoneStateChanged for each phone state broadcast.
package anywheresoftware.b4a.phone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PhoneEvents {
    private BA ba;
    private String event;
    private BroadcastReceiver receiver;

    public void Initialize(BA ba, String event) {
        StopListening();
        this.ba = ba;
        this.event = event;
    }

    public void InitializeWithPhoneState(BA ba, String event, Phone.PhoneId phoneId) {
        Initialize(ba, event);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                IntentWrapper w = new IntentWrapper();
                w.setObject(intent);
                PhoneEvents.this.ba.raiseEvent(PhoneEvents.this, PhoneEvents.this.event + "_phonestatechanged",
                        intent.getStringExtra(TelephonyManager.EXTRA_STATE),
                        intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER), w);
            }
        };
        BA.applicationContext.registerReceiver(receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    public void StopListening() {
        if (receiver != null)
            BA.applicationContext.unregisterReceiver(receiver);
        receiver = null;
    }
}
