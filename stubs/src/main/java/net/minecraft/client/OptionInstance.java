// Stand-in for Minecraft's option: a caption, a value in its value set, and a callback on each change.
package net.minecraft.client;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public final class OptionInstance<T> {
    /** An on/off option is a button that flips its value. */
    private static final ValueSet<Boolean> BOOLEAN_VALUES = option -> Button.builder(option.label(), button -> {
        option.set(!option.value);
        button.setMessage(option.label());
    }).build();

    private final Component caption;
    private final CaptionBasedToString<T> toString;
    private final ValueSet<T> values;
    private final Consumer<T> onValueUpdate;
    private T value;

    public OptionInstance(String key, TooltipSupplier<T> tooltip, CaptionBasedToString<T> toString, ValueSet<T> values,
                          T initialValue, Consumer<T> onValueUpdate) {
        this.caption = Component.translatable(key);
        this.toString = toString;
        this.values = values;
        this.value = initialValue;
        this.onValueUpdate = onValueUpdate;
    }

    public static OptionInstance<Boolean> createBoolean(String key, boolean initialValue, Consumer<Boolean> onValueUpdate) {
        return new OptionInstance<>(key, noTooltip(),
                (caption, value) -> Component.literal(caption.getString() + ": " + (value ? "ON" : "OFF")),
                BOOLEAN_VALUES, initialValue, onValueUpdate);
    }

    public static <T> TooltipSupplier<T> noTooltip() {
        return value -> null;
    }

    public Component label() {
        return toString.toString(caption, value);
    }

    /**
     * Here each set stores the value and calls back, even when the value has not changed. The
     * game's option first checks the value against its value set and calls back only on a change.
     */
    public void set(T value) {
        this.value = value;
        onValueUpdate.accept(value);
    }

    public Button createButton() {
        return values.createButton(this);
    }

    public interface TooltipSupplier<T> {
        Component apply(T value);
    }

    public interface CaptionBasedToString<T> {
        Component toString(Component caption, T value);
    }

    public interface ValueSet<T> {
        Button createButton(OptionInstance<T> option);
    }

    /** A whole number option is a slider kept inside this range. */
    public record IntRange(int minInclusive, int maxInclusive) implements ValueSet<Integer> {
        @Override
        public Button createButton(OptionInstance<Integer> option) {
            return new AbstractSliderButton(option.label()) {
                @Override
                public void setValue(int value) {
                    option.set(Math.max(minInclusive, Math.min(maxInclusive, value)));
                    setMessage(option.label());
                }
            };
        }
    }
}
