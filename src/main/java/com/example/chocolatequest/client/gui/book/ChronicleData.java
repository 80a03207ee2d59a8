/*
 * The chapters of the chronicle book. Each chapter is a title and a text, both translation keys
 * (chronicle.cqrepoured.chapter<N>.title / .text); the book carries no written lore of its own.
 * Every call builds a fresh list.
 */
package com.example.chocolatequest.client.gui.book;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.network.chat.Component;

public final class ChronicleData {
    public static final int CHAPTERS = 3;

    public record Chapter(Component title, Component text) {}

    public static List<Chapter> buildChapters() {
        return IntStream.rangeClosed(1, CHAPTERS)
                .mapToObj(n -> new Chapter(Component.translatable("chronicle.cqrepoured.chapter" + n + ".title"),
                        Component.translatable("chronicle.cqrepoured.chapter" + n + ".text")))
                .toList();
    }

    private ChronicleData() {
    }
}
