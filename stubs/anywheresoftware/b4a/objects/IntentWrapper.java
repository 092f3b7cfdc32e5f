// Stand-in for B4A's IntentWrapper: read access to a wrapped Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

public class IntentWrapper {
    private Intent intent;

    public void setObject(Intent intent) {
        this.intent = intent;
    }

    public boolean IsInitialized() {
        return intent != null;
    }

    public String getAction() {
        return intent.getAction();
    }

    public boolean HasExtra(String name) {
        return intent.hasExtra(name);
    }

    public Object GetExtra(String name) {
        return intent.getExtras().get(name);
    }

    public String ExtrasToString() {
        Bundle extras = intent.getExtras();
        if (extras == null)
            return "no extras";
        extras.isEmpty(); // unparcels, so that the values are listed
        return extras.toString();
    }
}
