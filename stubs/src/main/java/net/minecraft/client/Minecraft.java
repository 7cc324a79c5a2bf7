// Stand-in for the Minecraft client: a text-mode game. Its renderer prints instead of drawing, and it
// is played with commands, one a line (see the README).
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;

import net.minecraft.SharedConstants;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.LoadingOverlay;
import net.minecraft.client.gui.screens.Overlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.resources.SplashManager;
import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    /**
     * Every screen is laid out on this fixed 400 by 240 area. The real client takes its GUI size
     * from the window size divided by the GUI scale.
     */
    private static final int WIDTH = 400;
    private static final int HEIGHT = 240;
    private static Minecraft instance;
    public final Font font = new Font();
    public final Options options = new Options();
    public Screen screen;
    private Overlay overlay;
    private final ResourceManager resourceManager = new ResourceManager();
    private final TextureManager textureManager = new TextureManager(resourceManager);
    private final SplashManager splashManager = new SplashManager();
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay(this);
    private boolean showDebug;
    private boolean running = true;
    private int fps;
    private int frames;
    private long fpsStart = System.currentTimeMillis();

    /** Starts the game: shows the loading overlay for a few ticks while it loads, then the title screen. */
    public Minecraft() {
        instance = this;
        System.out.println("Window title: " + createTitle());
        LoadingOverlay.registerTextures(textureManager);
        LoadingOverlay loading = new LoadingOverlay(this, true);
        overlay = loading;
        for (int tick = 0; tick < 3; tick++) {
            overlay.tick();
            System.out.print(frame());
        }
        loading.fadeOut();
        setScreen(new TitleScreen());
    }

    public static Minecraft getInstance() {
        return instance;
    }

    private String createTitle() {
        return "Minecraft " + SharedConstants.getCurrentVersion().name();
    }

    public void setScreen(Screen screen) {
        // Here the old screen is simply dropped and null stays null. The real client calls
        // removed() on the old screen and, when no world is loaded, puts a new title screen in
        // place of null.
        this.screen = screen;
        if (screen != null) screen.init(WIDTH, HEIGHT);
    }

    public Overlay getOverlay() {
        return overlay;
    }

    public void setOverlay(Overlay overlay) {
        this.overlay = overlay;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public SplashManager getSplashManager() {
        return splashManager;
    }

    public int getFps() {
        return fps;
    }

    public void stop() {
        running = false;
    }

    /** One frame: the screen, the debug overlay when shown, then the overlay, as the renderer printed them. */
    public String frame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(WIDTH, HEIGHT);
        if (screen != null) screen.extractRenderState(graphics, 0, 0, 0);
        if (showDebug) debugOverlay.extractRenderState(graphics);
        if (overlay != null) overlay.extractRenderState(graphics);
        frames++;
        long now = System.currentTimeMillis();
        if (now - fpsStart >= 1000) {
            fps = frames;
            frames = 0;
            fpsStart = now;
        }
        return graphics.toString();
    }

    public void run(BufferedReader in, PrintStream out) throws IOException {
        String line;
        while (running && (line = in.readLine()) != null) out.print(execute(line));
    }

    /** Plays one command and returns what it printed. */
    public String execute(String command) {
        String[] words = command.trim().split(" ", 2);
        String argument = words.length > 1 ? words[1] : "";
        try {
            switch (words[0]) {
                case "screen":
                    return frame();
                case "click":
                    screen.findButton(argument).onPress();
                    return "Screen: " + screen.getClass().getSimpleName() + "\n";
                case "set":
                    int space = argument.lastIndexOf(' ');
                    if (space < 0) throw new IllegalArgumentException("Usage: set <label> <value>");
                    if (!(screen.findButton(argument.substring(0, space)) instanceof AbstractSliderButton slider)) {
                        throw new IllegalArgumentException("Not a slider: " + argument.substring(0, space));
                    }
                    slider.setValue(Integer.parseInt(argument.substring(space + 1)));
                    return slider.getMessage().getString() + "\n";
                case "f3":
                    showDebug = !showDebug;
                    return "";
                case "wait":
                    Thread.sleep(Long.parseLong(argument));
                    return "";
                case "quit":
                    stop();
                    return "";
                default:
                    return "Unknown command: " + words[0] + "\n";
            }
        } catch (IllegalArgumentException e) {
            return "Error: " + e.getMessage() + "\n";
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return "";
        }
    }
}
