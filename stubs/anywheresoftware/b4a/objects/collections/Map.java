// Stand-in for B4A's Map: an ordered map.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
    private LinkedHashMap<Object, Object> map;

    public void Initialize() {
        map = new LinkedHashMap<>();
    }

    public void Put(Object key, Object value) {
        map.put(key, value);
    }

    public Object Get(Object key) {
        return map.get(key);
    }

    public java.util.Map<Object, Object> getObject() {
        return map;
    }
}
