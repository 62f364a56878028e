package net.minecraft;

/** Stand-in for the game's item: only its id. */
public record class_1792(String id) {
}
