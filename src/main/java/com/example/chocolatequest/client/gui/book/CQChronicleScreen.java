/*
 * The chronicle book: shows chapter currentChapter (zero-based) of ChronicleData, its title, text
 * and page number, with buttons to turn back and forward. It does not pause the game.
 */
package com.example.chocolatequest.client.gui.book;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class CQChronicleScreen extends Screen {
    private final List<ChronicleData.Chapter> chapters = ChronicleData.buildChapters();
    /** Read on every frame, so writing it switches the page shown. */
    int currentChapter;

    public CQChronicleScreen() {
        super(Component.translatable("gui.cqrepoured.chronicle"));
    }

    @Override
    protected void init() {
        addRenderableWidget(Button.builder(Component.literal("<"), b -> currentChapter = Math.max(0, currentChapter - 1))
                .bounds(width / 2 - 80, height - 30, 20, 20).build());
        addRenderableWidget(Button.builder(Component.literal(">"), b -> currentChapter = Math.min(chapters.size() - 1, currentChapter + 1))
                .bounds(width / 2 + 60, height - 30, 20, 20).build());
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        ChronicleData.Chapter chapter = chapters.get(currentChapter);
        graphics.centeredText(font, chapter.title(), width / 2, 20, 0xFFFFFFFF);
        graphics.centeredText(font, chapter.text(), width / 2, 40, 0xFFDDDDDD);
        graphics.centeredText(font, (currentChapter + 1) + " / " + chapters.size(), width / 2, height - 24, 0xFFAAAAAA);
    }
}
