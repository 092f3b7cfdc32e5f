// Stand-in for B4A's GPS library: raises <event>_LocationChanged for each fix of Android's GPS provider.
package anywheresoftware.b4a.gps;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import anywheresoftware.b4a.BA;

public class GPS {
    private String event;
    private LocationListener listener;

    public void Initialize(String event) {
        this.event = event;
    }

    public boolean IsInitialized() {
        return event != null;
    }

    public void Start(BA ba, long minimumTime, float minimumDistance) {
        listener = location -> ba.raiseEvent(this, event + "_locationchanged", new LocationWrapper(location));
        manager().requestLocationUpdates(LocationManager.GPS_PROVIDER, minimumTime, minimumDistance, listener, Looper.getMainLooper());
    }

    public void Stop() {
        manager().removeUpdates(listener);
    }

    private static LocationManager manager() {
        return (LocationManager) BA.applicationContext.getSystemService(Context.LOCATION_SERVICE);
    }
}
