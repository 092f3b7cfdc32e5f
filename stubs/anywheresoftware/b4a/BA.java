// Stand-in for B4A's runtime core (BA): keeps a module's context and its subs, and raises events
// by running the sub of the event's name. No debugger, shell mode or starter service here.
package anywheresoftware.b4a;

import android.app.Service;
import android.content.Context;
import android.util.Log;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public final Context context;
    public Service service;
    public final HashMap<String, Method> htSubs = new HashMap<>();
    public Exception lastException;
    private boolean paused;

    public BA(Context context, Object layout, BA sharedProcessBA, String packageName, String className) {
        this.context = context;
        applicationContext = context.getApplicationContext();
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** Each static method _name of the module is the sub "name". */
    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods())
            if (Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("_"))
                htSubs.put(m.getName().substring(1), m);
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Runs the sub named as the event, if the module has one and is not paused. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method sub = htSubs.get(event.toLowerCase(Locale.ROOT));
        if (sub == null || (paused && !allowDuringPause))
            return null;
        try {
            return sub.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        if (!htSubs.containsKey(hook))
            return false;
        raiseEvent(target, hook, args);
        return true;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static void LogInfo(String text) {
        Log.i("B4A", text);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static long ObjectToLongNumber(Object o) {
        return ((Number) o).longValue();
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static String NumberToString(int number) {
        return String.valueOf(number);
    }

    /** A type's public fields as [Name=value, ...]. */
    public static String TypeToString(Object o, boolean offset) {
        StringBuilder sb = new StringBuilder("[");
        try {
            for (Field f : o.getClass().getFields())
                sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return sb.append(']').toString();
    }
}
