package net.minecraft;

/** Stand-in for the game's slot action types: the console only picks stacks up. */
public enum class_1713 {
    PICKUP
}
