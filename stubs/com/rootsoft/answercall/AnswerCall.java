// Stand-in for the AnswerCall library: waits while the phone rings and tells whether a call rings.
package com.rootsoft.answercall;

import android.content.Context;
import android.telephony.TelephonyManager;
import anywheresoftware.b4a.BA;

public class AnswerCall {
    private BA ba;

    public void Initialize(BA ba, String event) {
        this.ba = ba;
    }

    public void LetPhoneRing(long milliseconds) throws InterruptedException {
        Thread.sleep(milliseconds);
    }

    public boolean isRinging() {
        TelephonyManager tm = (TelephonyManager) ba.context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getCallState() == TelephonyManager.CALL_STATE_RINGING;
    }
}
