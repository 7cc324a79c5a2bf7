package net.fenmetix.compat;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.function.Consumer;

/**
 * Implements a callback interface that is only known at runtime, so OptionFactory can hand the game
 * a callback of whatever type its OptionInstance expects.
 */
public final class FunctionalProxy {
    private FunctionalProxy() {
    }

    /**
     * Returns an object of callbackType whose single abstract method, found by reflection, hands its one
     * argument to onChange. Object's own methods answer as for any object.
     */
    public static Object callback(Class<?> callbackType, Consumer<Object> onChange) {
        Method single = null;
        for (Method method : callbackType.getMethods()) {
            if (!Modifier.isAbstract(method.getModifiers())) continue;
            if (single != null || method.getParameterCount() != 1) {
                throw new IllegalStateException("[RLE] Колбэк не принимает ровно одно значение: " + callbackType.getName());
            }
            single = method;
        }
        if (single == null) {
            throw new IllegalStateException("[RLE] У колбэка нет абстрактного метода: " + callbackType.getName());
        }

        Method target = single;
        return Proxy.newProxyInstance(callbackType.getClassLoader(), new Class<?>[]{callbackType}, (proxy, method, args) -> {
            if (method.equals(target)) {
                onChange.accept(args[0]);
                return null;
            }
            return switch (method.getName()) {
                case "equals" -> proxy == args[0];
                case "hashCode" -> System.identityHashCode(proxy);
                case "toString" -> "[RLE] колбэк " + callbackType.getName();
                default -> InvocationHandler.invokeDefault(proxy, method, args);
            };
        });
    }
}
