package com.zalnomex.payment;

import java.lang.reflect.Method;

/**
 * Reflection helpers.
 */
public final class ReflectionUtils {

    private ReflectionUtils() {
    }

    /**
     * Finds a no-argument method by name on the object's class or its superclasses, whatever its
     * visibility, and makes it accessible.
     */
    public static Method findMethod(Object target, String name) throws NoSuchMethodException {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchMethodException(name + " in " + target.getClass().getName());
    }
}
