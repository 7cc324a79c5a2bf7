/*
 * Builds Minecraft OptionInstance objects through reflection, so callers never name the callback
 * parameter type that the boolean factory method or the six-argument constructor declares. Each
 * public creator finds a matching member on first use, caches a small factory lambda in a volatile
 * field and reuses it after that. At each creation the matched interface type and the caller's
 * Consumer are handed to FunctionalProxy.callback, and its result is passed as the callback
 * argument; values reaching the Consumer are cast to the expected boxed type. Failing to find a
 * member raises IllegalStateException, and a failed invocation raises RuntimeException carrying
 * the option key.
 */
package net.fenmetix.compat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.function.Consumer;

import net.minecraft.client.OptionInstance;
import net.minecraft.network.chat.Component;

public final class OptionFactory {
    /**
     * Cached resolvers; volatile so a factory set by one thread is seen by others. Two threads
     * racing on first use would both resolve, which only repeats the lookup.
     */
    private static volatile BooleanFactory booleanFactory;
    private static volatile IntFactory intFactory;

    private OptionFactory() {
    }

    public static OptionInstance<Boolean> createBoolean(String key, boolean initial, Consumer<Boolean> onChange) {
        if (booleanFactory == null) booleanFactory = resolveBooleanFactory();
        // The Consumer<Object> given to the factory casts each incoming value to Boolean before
        // passing it on, so a value of another type would throw ClassCastException.
        return booleanFactory.create(key, initial, v -> onChange.accept((Boolean) v));
    }

    public static OptionInstance<Integer> createIntRange(
            String key,
            int min,
            int max,
            int initial,
            OptionInstance.CaptionBasedToString<Integer> formatter,
            Consumer<Integer> onChange
    ) {
        if (intFactory == null) intFactory = resolveIntFactory();
        // Same pattern as createBoolean, with each value cast to Integer before the caller's
        // Consumer sees it.
        return intFactory.create(key, min, max, initial, formatter, v -> onChange.accept((Integer) v));
    }

    /**
     * The caption argument is ignored; prefix "Speed: ", suffix " s" and value 10 give the label
     * "Speed: 10 s".
     */
    public static OptionInstance.CaptionBasedToString<Integer> intFormatter(String prefix, String suffix) {
        return (caption, value) -> Component.literal(prefix + value + suffix);
    }

    private static BooleanFactory resolveBooleanFactory() {
        Class<?> optionClass = OptionInstance.class;

        // Accepts a static createBoolean(String, boolean, X) returning OptionInstance where X is
        // any interface; the first such method in reflection order wins.
        for (Method method : optionClass.getDeclaredMethods()) {
            if (!Modifier.isStatic(method.getModifiers())) continue;
            if (!method.getName().equals("createBoolean")) continue;
            if (method.getReturnType() != OptionInstance.class) continue;

            Class<?>[] params = method.getParameterTypes();
            if (params.length != 3) continue;
            if (params[0] != String.class) continue;
            if (params[1] != boolean.class) continue;
            if (!params[2].isInterface()) continue;

            // Needed so the call works even if the matched method is not public.
            method.setAccessible(true);
            Class<?> callbackType = params[2];
            // Each created option gets a fresh callback object for the matched interface type, and
            // the static method is invoked with a null receiver.
            return (key, initial, onChange) -> {
                Object callback = FunctionalProxy.callback(callbackType, onChange);
                try {
                    @SuppressWarnings("unchecked")
                    OptionInstance<Boolean> result = (OptionInstance<Boolean>) method.invoke(null, key, initial, callback);
                    return result;
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException("[RLE] Не удалось создать булеву OptionInstance: " + key, e);
                }
            };
        }

        // Reached only when no declared method passed every check above.
        throw new IllegalStateException("[RLE] Не найдена перегрузка createBoolean(String, boolean, <callback>) в этой версии Minecraft");
    }

    private static IntFactory resolveIntFactory() {
        Class<?> optionClass = OptionInstance.class;

        Constructor<?> target = null;
        Class<?> callbackType = null;

        // Needs six parameters: a String, then the TooltipSupplier, CaptionBasedToString and
        // ValueSet interfaces nested in OptionInstance, then the initial value (its type is not
        // checked), then any interface as the callback; the first match ends the loop.
        for (Constructor<?> ctor : optionClass.getDeclaredConstructors()) {
            Class<?>[] params = ctor.getParameterTypes();
            if (params.length != 6) continue;
            if (params[0] != String.class) continue;

            // tooltip/caption/value set: OptionInstance$TooltipSupplier, CaptionBasedToString, ValueSet
            if (!isOptionInnerInterface(params[1], "TooltipSupplier")) continue;
            if (!isOptionInnerInterface(params[2], "CaptionBasedToString")) continue;
            if (!isOptionInnerInterface(params[3], "ValueSet")) continue;

            if (!params[5].isInterface()) continue;

            target = ctor;
            callbackType = params[5];
            break;
        }

        if (target == null) {
            throw new IllegalStateException("[RLE] Не найден конструктор OptionInstance(String, TooltipSupplier, CaptionBasedToString, ValueSet, T, <callback>) в этой версии Minecraft");
        }

        target.setAccessible(true);
        // Copied into effectively final locals so the lambda below can capture them.
        var constructor = target;
        Class<?> callbackTypeFinal = callbackType;
        return (key, min, max, initial, formatter, onChange) -> {
            // Each option gets its own IntRange built from min and max, which becomes the ValueSet
            // argument, e.g. 3 and 20 for the speed slider.
            Object intRange = new OptionInstance.IntRange(min, max);
            Object callback = FunctionalProxy.callback(callbackTypeFinal, onChange);

            try {
                @SuppressWarnings("unchecked")
                OptionInstance<Integer> result = (OptionInstance<Integer>) constructor.newInstance(
                        key,
                        OptionInstance.noTooltip(),
                        formatter,
                        intRange,
                        initial,
                        callback
                );
                return result;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("[RLE] Не удалось создать числовую OptionInstance: " + key, e);
            }
        };
    }

    /**
     * True only for an interface declared directly inside OptionInstance whose simple name equals
     * the given one.
     */
    private static boolean isOptionInnerInterface(Class<?> type, String simpleName) {
        if (!type.isInterface()) return false;
        Class<?> enclosing = type.getEnclosingClass();
        if (enclosing != OptionInstance.class) return false;

        return type.getSimpleName().equals(simpleName);
    }

    /**
     * Shape of a resolved factory; onChange takes Object because the callback built by reflection
     * passes values untyped.
     */
    private interface BooleanFactory {
        OptionInstance<Boolean> create(String key, boolean initial, Consumer<Object> onChange);
    }

    private interface IntFactory {
        OptionInstance<Integer> create(String key, int min, int max, int initial, OptionInstance.CaptionBasedToString<Integer> formatter, Consumer<Object> onChange);
    }
}
