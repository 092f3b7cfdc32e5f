// Stand-in for the JavaObject library: wraps an object, or a class for its static methods, and runs
// the public method or constructor whose parameter types fit the arguments.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.BA;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class JavaObject {
    private Object object;

    public JavaObject InitializeContext(BA ba) {
        object = ba.context;
        return this;
    }

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        object = Class.forName(className);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        for (Constructor<?> c : Class.forName(className).getConstructors())
            if (fits(c.getParameterTypes(), args)) {
                object = c.newInstance(args);
                return this;
            }
        throw new NoSuchMethodException(className + ".<init>");
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        if (args == null)
            args = new Object[0];
        boolean isStatic = object instanceof Class;
        for (Method m : (isStatic ? (Class<?>) object : object.getClass()).getMethods())
            if (m.getName().equals(method) && fits(m.getParameterTypes(), args))
                return m.invoke(isStatic ? null : object, args);
        throw new NoSuchMethodException(method);
    }

    /** Primitive parameters take their boxed values; null fits any object parameter. */
    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length)
            return false;
        for (int i = 0; i < types.length; i++)
            if (args[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]))
                return false;
        return true;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }
}
