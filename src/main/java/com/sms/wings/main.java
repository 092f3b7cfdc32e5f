package com.sms.wings;

import android.app.Activity;

public class main extends Activity{
    public static Class<?> getObject() {
        return main.class;
    }
    /**
     * Any exception from wings._process_globals, checked or not, reaches the caller wrapped in a
     * RuntimeException, so callers need no throws clause.
     */
    public static void initializeProcessGlobals() {
        try {
            wings._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
