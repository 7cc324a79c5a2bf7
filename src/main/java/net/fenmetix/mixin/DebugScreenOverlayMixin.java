/*
 * Mixin that swaps English debug-overlay text for Russian. Inside extractRenderState it replaces
 * the results of formatChart and formatKeybind with its own strings, and rewrites the argument of
 * the fifth and seventh List.add calls (ordinals 4 and 6 count from zero). At the head of
 * extractLines it passes every line of the given list through a chain of substring replacements.
 * Keybind text is built the same way on both paths: the modifier key followed by "+" when it is
 * bound, then the key, all in brackets. Everything works on plain strings, so any line whose
 * English wording differs passes through unchanged.
 */
package net.fenmetix.mixin;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.DebugScreenOverlay;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DebugScreenOverlay.class)
public class DebugScreenOverlayMixin {

    // Перехватываем вызов formatChart и заменяем результат
    @Redirect(
            method = "extractRenderState",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/components/DebugScreenOverlay;formatChart(Lnet/minecraft/client/KeyMapping;Lnet/minecraft/client/KeyMapping;Ljava/lang/String;Z)Ljava/lang/String;"
            )
    )
    private String redirectFormatChart(KeyMapping keyDebugModifier, KeyMapping keybind, String name, boolean status) {
        // The chart name is translated first, then the whole label is rebuilt, so the original
        // formatChart is not called at this site.
        String translatedName = translateChartName(name);
        return formatChartReplacement(keyDebugModifier, keybind, translatedName, status);
    }

    // Перехватываем вызов formatKeybind и заменяем результат
    @Redirect(
            method = "extractRenderState",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/components/DebugScreenOverlay;formatKeybind(Lnet/minecraft/client/KeyMapping;Lnet/minecraft/client/KeyMapping;)Ljava/lang/String;"
            )
    )
    private String redirectFormatKeybind(KeyMapping keyDebugModifier, KeyMapping keybind) {
        // Same output as formatKeybindReplacement: a bound modifier F3 and key 1 give "[F3+1]",
        // while an unbound modifier gives "[1]".
        return "[" + (keyDebugModifier.isUnbound() ? "" : keyDebugModifier.getTranslatedKeyMessage().getString() + "+") + keybind.getTranslatedKeyMessage().getString() + "]";
    }

    // Заменяем строку "Debug charts: ..." целиком, ordinal = 4
    @ModifyArg(
            method = "extractRenderState",
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/util/List;add(Ljava/lang/Object;)Z",
                    ordinal = 4
            ),
            index = 0
    )
    private Object modifyDebugChartsLine(Object line) {
        // Non-String arguments and unmatched strings are returned as they are, so if the add call
        // at this ordinal carries some other line it passes through untouched.
        if (line instanceof String str) {
            if (str.startsWith("Debug charts: ")) {
                // A prefix match keeps the rest of the line, e.g. "Debug charts: [F3+1] FPS: ВКЛ"
                // becomes "Графики отладки: [F3+1] FPS: ВКЛ".
                return "Графики отладки: " + str.substring("Debug charts: ".length());
            }
            // запасной вариант на случай других форматов
            if (str.contains("Debug charts:")) {
                // When the phrase appears without the trailing space or not at the start, every
                // occurrence of it is replaced.
                return str.replace("Debug charts:", "Графики отладки:");
            }
        }
        return line;
    }

    // Заменяем строку "To edit: press ..." целиком, ordinal = 6
    @ModifyArg(
            method = "extractRenderState",
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/util/List;add(Ljava/lang/Object;)Z",
                    ordinal = 6
            ),
            index = 0
    )
    private Object modifyToEditLine(Object line) {
        // Same two-step matching as the charts line, applied to the edit hint.
        if (line instanceof String str) {
            if (str.startsWith("To edit: press ")) {
                return "Чтобы редактировать: жми " + str.substring("To edit: press ".length());
            }
            // запасной вариант на случай других форматов
            if (str.contains("To edit: press")) {
                return str.replace("To edit: press", "Чтобы редактировать: жми");
            }
        }
        return line;
    }

    // Заменяем отдельные слова/фразы в строках отладки
    @Inject(method = "extractLines", at = @At("HEAD"), remap = false)
    private void onExtractLines(GuiGraphicsExtractor graphics, List<String> lines, boolean alignLeft, int spacing, CallbackInfo ci) {
        // Edits the caller's list in place before the original method body runs, so the translated
        // lines are the ones drawn; null entries are skipped. remap = false means Mixin looks up
        // the extractLines name exactly as written.
        if (lines != null) {
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);
                if (line == null) continue;
                lines.set(i, translateLine(line));
            }
        }
    }

    /**
     * Plain String.replace calls run in sequence, so order matters: each step sees the output of
     * the steps before it, and matching is by case-sensitive substring, not by whole word.
     */
    private String translateLine(String line) {
        // Специфичные переводы для версионных строк
        line = line.replace("Minecraft", "Шахта и Ремесло");
        line = line.replace("Snapshot", "Снапшот");

        // Общие слова
        line = line.replace("fps", "ФПС");
        line = line.replace("Java", "Ява");
        line = line.replace("OpenGL", "Открытая Граф. Библи.");
        line = line.replace("/fabric", "/ткань");
        line = line.replace("fabric-loader", "ткацкий-загрузчик");
        line = line.replace("Corporation", "Корпорация");
        line = line.replace("MiB/s", "МБайт/с");
        line = line.replace("Filtering", "Фильтрация");
        line = line.replace("CPU", "ЦП");
        line = line.replace("Display", "Экран");
        line = line.replace("Mem", "ОЗУ");
        line = line.replace("Allocation rate", "Скорость выделения");
        line = line.replace("Allocated", "Выделено");

        // Продвинутые API (Sodium, Shaders)
        line = line.replace("Sodium Renderer", "Sodium Рендеринг");
        line = line.replace("Version:", "Версия:");
        line = line.replace("Shaderpack:", "Шейдерпак:");
        line = line.replace("(on)", "(вкл)");
        line = line.replace("(off)", "(выкл)");
        line = line.replace("Color space:", "Цветовое пространство:");
        line = line.replace("Shadows:", "Тени:");
        line = line.replace("Off-Heap:", "Вне-кучи:");
        line = line.replace("Integrated server", "Интегрированный сервер");
        line = line.replace("-snapshot-", "-снапшот-"); // Для подстроки в версии

        line = line.replace("Block", "Блок");
        line = line.replace("Chunk", "Чанк");
        line = line.replace("Facing", "Направление");
        // Lowercase and capitalized directions need separate rules because replace is
        // case-sensitive; "Facing: north" becomes "Направление: север".
        line = line.replace("north", "север");
        line = line.replace("south", "юг");
        line = line.replace("east", "восток");
        line = line.replace("west", "запад");
        line = line.replace("North", "Север");
        line = line.replace("South", "Юг");
        line = line.replace("East", "Восток");
        line = line.replace("West", "Запад");
        line = line.replace("Lightmap", "Световая карта");
        line = line.replace("Towards", "Направление");
        line = line.replace("negative", "отрицательное");
        line = line.replace("positive", "положительное");
        line = line.replace("Section-relative", "Относительно секции");
        line = line.replace("GPU", "Видеокарта");
        line = line.replace("RAM", "ОЗУ");
        // These two repeat the dedicated ModifyArg handlers, so the phrases are also caught in any
        // line passed to extractLines.
        line = line.replace("Debug charts", "Графики отладки");
        line = line.replace("To edit: press", "Чтобы редактировать: жми");

        return line;
    }

    private String formatChartReplacement(KeyMapping keyDebugModifier, KeyMapping keybind, String name, boolean status) {
        // With modifier F3, key 3, name "Пинг" and status true, this gives "[F3+3] Пинг: ВКЛ".
        return formatKeybindReplacement(keyDebugModifier, keybind) + " " + name + ": " + (status ? "ВКЛ" : "ВЫКЛ");
    }

    private String formatKeybindReplacement(KeyMapping keyDebugModifier, KeyMapping keybind) {
        return "[" + (keyDebugModifier.isUnbound() ? "" : keyDebugModifier.getTranslatedKeyMessage().getString() + "+") + keybind.getTranslatedKeyMessage().getString() + "]";
    }

    private String translateChartName(String name) {
        // Exact, case-sensitive match on the English chart names; "FPS" maps to itself and any
        // unknown name is returned unchanged.
        return switch (name) {
            case "FPS" -> "FPS";
            case "FPS + TPS" -> "FPS + ТПС";
            case "Ping" -> "Пинг";
            case "Bandwidth + Ping" -> "Пропускная способность + Пинг";
            case "Profiler" -> "Профайлер";
            default -> name; // если не нашли, возвращаем оригинал
        };
    }
}
