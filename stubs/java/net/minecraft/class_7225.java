package net.minecraft;

/** Stand-in for the game's registry lookups, which the mod only hands on. */
public interface class_7225 {
    interface class_7874 {
    }
}
