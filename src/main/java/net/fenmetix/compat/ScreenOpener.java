/*
 * Opens a Screen by calling a setScreen method found through reflection, choosing the strategy on
 * first use and caching it in a static field. It first tries setScreen(Screen) declared on
 * Minecraft or one of its superclasses. If that fails it tries setScreen on the object held in
 * Minecraft's public gui field. Otherwise it returns a lambda that looks up the public
 * Minecraft.setScreen on every call.
 */
package net.fenmetix.compat;

import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class ScreenOpener {
    /**
     * Set lazily by open and kept for the rest of the run.
     */
    private static Opener opener;

    private ScreenOpener() {
    }

    public static void open(Screen screen) {
        if (opener == null) opener = resolve();
        opener.open(screen);
    }

    private static Opener resolve() {
        // Captured once here, so every cached strategy targets the Minecraft instance that was
        // current at first use.
        var minecraft = Minecraft.getInstance();

        // 1) Minecraft.setScreen(Screen)
        Method mcMethod = findMethod(Minecraft.class, "setScreen", Screen.class);
        if (mcMethod != null) {
            return screen -> {
                try {
                    mcMethod.invoke(minecraft, screen);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("[RLE] Не удалось открыть экран через Minecraft.setScreen", e);
                }
            };
        }

        // 2) запасной вариант: Minecraft.gui.setScreen(Screen)
        try {
            // Failures to find or read the field are swallowed, so resolution falls through to the
            // last strategy.
            Object gui = Minecraft.class.getField("gui").get(minecraft);
            Method guiMethod = findMethod(gui.getClass(), "setScreen", Screen.class);

            if (guiMethod != null) {
                return screen -> {
                    try {
                        guiMethod.invoke(gui, screen);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException("[RLE] Не удалось открыть экран через gui.setScreen", e);
                    }
                };
            }
        } catch (ReflectiveOperationException ignored) {
        }

        // 3) поиск публичного Minecraft.setScreen при каждом вызове
        return screen -> {
            try {
                // Looked up again on every open, so a missing method is reported only when a
                // screen is actually opened.
                Method m = Minecraft.class.getMethod("setScreen", Screen.class);
                m.invoke(minecraft, screen);
            } catch (NoSuchMethodException e) {
                throw new RuntimeException("[RLE] Не найден способ открыть экран в этой версии Minecraft", e);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("[RLE] Ошибка открытия экрана", e);
            }
        };
    }

    /**
     * Walks up from type and returns the first declared method with this name and exactly these
     * parameter types, or null once the top of the hierarchy is passed.
     */
    private static Method findMethod(Class<?> type, String name, Class<?>... params) {
        Class<?> cur = type;
        while (cur != null) {
            try {
                return cur.getDeclaredMethod(name, params);
            } catch (NoSuchMethodException ignored) {
                cur = cur.getSuperclass();
            }
        }
        return null;
    }

    private interface Opener {
        void open(Screen screen);
    }
}
