// Stand-in for the Reflection library: runs methods, non-public ones too, on Target or a class.
// Parameter types are given by their Java names ("java.lang.String", "[B" for byte[]).
package anywheresoftware.b4a.agraham.reflection;

import anywheresoftware.b4a.BA;
import java.lang.reflect.Method;

public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object RunMethod(String method) throws Exception {
        return run(Target.getClass(), Target, method, new Object[0], new String[0]);
    }

    public Object RunMethod2(String method, String argument, String type) throws Exception {
        return run(Target.getClass(), Target, method, new Object[] {argument}, new String[] {type});
    }

    public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
        return run(Class.forName(className), null, method, args, types);
    }

    private static Object run(Class<?> c, Object target, String method, Object[] args, String[] types) throws Exception {
        Class<?>[] parameterTypes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++)
            parameterTypes[i] = Class.forName(types[i]);
        for (; c != null; c = c.getSuperclass()) {
            try {
                Method m = c.getDeclaredMethod(method, parameterTypes);
                m.setAccessible(true);
                return m.invoke(target, args);
            } catch (NoSuchMethodException e) {
                // declared higher up
            }
        }
        throw new NoSuchMethodException(method);
    }
}
