/*
 * Process-wide static settings with defaults, which the settings screen's option callbacks
 * overwrite directly.
 */
package net.fenmetix;

public class RLEOptions {
    // Дефолтные значения
    public static boolean enableLoadingSplashes = true;
    public static int splashSpeed = 10; // 10 секунд
    public static boolean showTime = true;
    public static String timeFormat = "HH:mm";
}
