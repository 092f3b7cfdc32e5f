// Stand-in for B4A's LocationWrapper: a GPS fix.
package anywheresoftware.b4a.gps;

import android.location.Location;

public class LocationWrapper {
    private final Location location;

    public LocationWrapper(Location location) {
        this.location = location;
    }

    /** In metres per second. */
    public float getSpeed() {
        return location.getSpeed();
    }

    @Override
    public String toString() {
        return location.toString();
    }
}
