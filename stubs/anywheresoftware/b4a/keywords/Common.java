// Stand-in for B4A's Common keywords: the constants, logging, toast, sub calls, formatting, service
// stop, and the File, Colors and Application members that the wings service calls.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;
import anywheresoftware.b4a.BA;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.Locale;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /** Read only in B4A's shell mode, which this runtime never enters. */
    public static float Density = 1;

    public static void Log(String text) {
        BA.LogInfo(text);
    }

    public static Object LastException(BA ba) {
        return ba.lastException;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Runs the sub in the processBA of the module (its class). */
    public static Object CallSubNew2(BA ba, Object module, String sub, Object argument) throws Exception {
        BA moduleBA = (BA) ((Class<?>) module).getField("processBA").get(null);
        return moduleBA.raiseEvent(module, sub, argument);
    }

    /** format "i.d": at least i integer digits and at most d decimals. */
    public static String SmartStringFormatter(String format, Object value) {
        String[] digits = format.split("\\.");
        DecimalFormat f = new DecimalFormat();
        f.setGroupingUsed(false);
        f.setMinimumIntegerDigits(Integer.parseInt(digits[0]));
        f.setMaximumFractionDigits(Integer.parseInt(digits[1]));
        return f.format(value);
    }

    /** Stops a service given by its module name or its class. */
    public static void StopService(BA ba, Object service) throws ClassNotFoundException {
        Class<?> c = service instanceof Class ? (Class<?>) service
                : Class.forName(ba.context.getPackageName() + "." + String.valueOf(service).toLowerCase(Locale.ROOT));
        ba.context.stopService(new Intent(ba.context, c));
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static class File {
        public static boolean Exists(String dir, String name) {
            return new java.io.File(dir, name).exists();
        }

        public static String ReadString(String dir, String name) throws java.io.IOException {
            return new String(Files.readAllBytes(new java.io.File(dir, name).toPath()), StandardCharsets.UTF_8);
        }

        public static boolean Delete(String dir, String name) {
            return new java.io.File(dir, name).delete();
        }

        public static String getDirDefaultExternal() {
            return BA.applicationContext.getExternalFilesDir(null).toString();
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }
    }

    public static class Colors {
        public static final int White = 0xFFFFFFFF;

        public static int RGB(int r, int g, int b) {
            return android.graphics.Color.rgb(r, g, b);
        }
    }

    public static class Application {
        public static String getLabelName() {
            Context c = BA.applicationContext;
            return c.getApplicationInfo().loadLabel(c.getPackageManager()).toString();
        }
    }
}
