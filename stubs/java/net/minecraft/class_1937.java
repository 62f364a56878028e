package net.minecraft;

/** Stand-in for the game's world: only its dimension key. */
public record class_1937(class_5321 method_27983) {
}
