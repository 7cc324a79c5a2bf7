// Stand-in for Minecraft's settings sub-screen: an options list that addOptions() fills, and Done.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class OptionsSubScreen extends Screen {
    protected final Screen lastScreen;
    protected OptionsList list;

    /**
     * The options are ignored and never saved here, unlike the game's sub-screens, which save them
     * when closed.
     */
    public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
    }

    @Override
    protected void init() {
        list = new OptionsList(width);
        addOptions();
        list.widgets().forEach(this::addRenderableWidget);
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> minecraft.setScreen(lastScreen))
                .pos((width - 200) / 2, height - 27).width(200).build());
    }

    protected abstract void addOptions();
}
