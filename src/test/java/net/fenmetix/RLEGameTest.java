package net.fenmetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import net.fabricmc.loader.Launch;
import net.fenmetix.gui.screens.options.RLESettingsScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Plays the game in this JVM, with the mod's mixins applied by the loader's agent; each test starts on
 * a new title screen.
 */
class RLEGameTest {
    private static Minecraft minecraft;

    @BeforeAll
    static void startGame() throws Exception {
        // Launch.start runs the mods' main entrypoints and builds the game only when Minecraft has
        // no instance yet, so a second call would return this same game.
        minecraft = Launch.start();
    }

    @BeforeEach
    void titleScreen() {
        // setScreen calls init on the new screen, so no button or state from an earlier test
        // carries over.
        minecraft.setScreen(new TitleScreen());
    }

    @Test
    void settingsScreenChangesOptions() {
        minecraft.execute("click Options");
        minecraft.execute("click Настройки RLE");
        assertInstanceOf(RLESettingsScreen.class, minecraft.screen);
        assertTrue(minecraft.execute("screen").contains("button \"Часы: ON\""));

        // The first click switches the loading splashes off. The slider clamps its value as
        // Math.max(min, Math.min(max, value)), so with a top of 20, asking for 25 gives min(20,
        // 25) = 20.
        minecraft.execute("click Сплеши загрузки");
        assertFalse(RLEOptions.enableLoadingSplashes);
        minecraft.execute("set Скорость 25");
        assertEquals(20, RLEOptions.splashSpeed);

        // The second click turns the splashes back on and the speed goes to 10, so
        // levelLoadingScreenShowsClockAndSplash still finds a splash.
        minecraft.execute("click Сплеши загрузки");
        minecraft.execute("set Скорость 10");
    }

    @Test
    void titleScreenShowsRussianVersionLine() {
        assertTrue(minecraft.execute("screen").contains(
                "text \"Шахта и Ремесло 26.1 C\u043d\u0430\u043f\u0448\u043e\u0442 1. Перевод версии 2.4.0\" at 2,230 LEFT\n"));
    }

    @Test
    void splashesAreTranslated() throws ReflectiveOperationException {
        // The two lists are read as pairs by index, so each text must sit at the same position as
        // the private static SplashManager field that holds it.
        List<String> seasonal = List.of("С Рождеством!", "С Новым годом!", "УУуууУУУуууу! Блокировки сайтов!");
        List<String> seasonalFields = List.of("CHRISTMAS", "NEW_YEAR", "HALLOWEEN");
        for (int i = 0; i < seasonal.size(); i++) {
            Field field = SplashManager.class.getDeclaredField(seasonalFields.get(i));
            field.setAccessible(true);
            assertEquals(seasonal.get(i), ((Component) field.get(null)).getString());
        }

        // The test resources hold one splash, "TEST IS YOU"; on a seasonal day the seasonal text shows.
        String frame = minecraft.execute("screen");
        assertTrue(frame.contains("\"TEST - ЭТО ТЫ\"") || seasonal.stream().anyMatch(frame::contains), frame);
    }

    @Test
    void levelLoadingScreenShowsClockAndSplash() {
        minecraft.execute("click Singleplayer");
        // The clock is read before and after the frame, so the test still passes when the minute
        // turns in between: 12:59 before and 13:00 after accepts either text.
        String before = new SimpleDateFormat("HH:mm").format(new Date());
        String frame = minecraft.execute("screen");
        String after = new SimpleDateFormat("HH:mm").format(new Date());
        assertTrue(frame.contains("text \"" + before + "\" at 200,20 CENTER") || frame.contains("text \"" + after + "\" at 200,20 CENTER"), frame);
        // The first splash shown is the file's second, a two-line entry: both lines under one backdrop.
        assertTrue(Pattern.compile("fill (-?\\d+),48 -?\\d+,72 #CC000000\ntext \"Крипер уже рядом.\" at (-?\\d+),50 LEFT\n"
                + "text \"Оглянись!\" at \\2,61 LEFT\n").matcher(frame).find(), frame);

        // assertEquals compares the whole frame, so with both options off any leftover clock,
        // backdrop or splash line fails the check.
        RLEOptions.showTime = false;
        RLEOptions.enableLoadingSplashes = false;
        assertEquals("text \"Loading terrain...\" at 200,120 CENTER\n", minecraft.execute("screen"));
        RLEOptions.showTime = true;
        RLEOptions.enableLoadingSplashes = true;
    }

    @Test
    void debugOverlayIsRussian() {
        // The second f3 turns the overlay off again before the asserts, so a failing assert still
        // leaves the next test without it.
        minecraft.execute("f3");
        String frame = minecraft.execute("screen");
        minecraft.execute("f3");
        assertTrue(frame.contains("\"Графики отладки: [F3+1] FPS: ВКЛ [F3+2] FPS + ТПС: ВЫКЛ [F3+3] Пинг: ВЫКЛ"), frame);
        assertTrue(frame.contains("\"Чтобы редактировать: жми [F3+F6]\""), frame);
        assertTrue(frame.contains("\"Направление: север (Направление отрицательное Z)\""), frame);
    }
}
