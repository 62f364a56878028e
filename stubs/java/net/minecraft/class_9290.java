package net.minecraft;

import java.util.List;

/** Stand-in for the game's lore component: the lines shown under an item's name. */
public record class_9290(List<class_2561> lines) {
}
