package com.sms.wings;

import static com.sms.wings.WingsTest.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (mvn test -Dtest=WingsHost): Robolectric hosts the service and this does the phone's part.
 * It writes the answering mode's files as the settings screen would, delivers an SMS, rings a call,
 * and prints each SMS that the phone sent, then the service's log.
 */
@RunWith(RobolectricTestRunner.class)
public class WingsHost {
    @Test
    public void run() throws Exception {
        // This class does not extend WingsTest, so that class's @Before does not run here and the
        // reset is called by hand.
        new WingsTest().newProcess();
        // Only the presence of this file turns the answering mode on; its text stays empty.
        write(false, "settings.dat", "");
        write(true, "temp.txt", "Je suis occupé, je vous rappelle.");
        sms(PDU_A);
        System.out.println("== SMS sent for the SMS from +33612345678: " + lastSms());
        // lastSms keeps only the most recent SMS, so the SMS reply has to be printed before the
        // call replaces it.
        ring("+33611111111");
        System.out.println("== SMS sent for the call from +33611111111: " + lastSms());
        System.out.println("== Log:\n" + log());
    }
}
