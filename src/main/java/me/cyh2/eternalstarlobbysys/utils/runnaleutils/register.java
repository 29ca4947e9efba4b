/*
 * Collects start-annotated methods of RunnableUtil classes into one static list and calls each
 * with the same tick; registering a class twice adds its methods twice.
 */
package me.cyh2.eternalstarlobbysys.utils.runnaleutils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class register {
    public static List<Method> runnableMethods = new ArrayList<>();

    public static void registerStarts(Class<? extends RunnableUtil> clazz) {

        for (Method method : clazz.getDeclaredMethods()) {
            if (method.isAnnotationPresent(start.class)) {
                runnableMethods.add(method);
            }
        }
    }


    public static void useMethods(Object instance, int runTick) throws InvocationTargetException, IllegalAccessException {
        for (Method method : runnableMethods) {
            method.setAccessible(true); // 使私有方法可访问
            // The receiver is ignored for static methods such as the shown start methods.
            method.invoke(instance, runTick); // 调用方法
        }
    }
}
