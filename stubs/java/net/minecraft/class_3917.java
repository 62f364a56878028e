package net.minecraft;

/** Stand-in for the game's screen handler types: chests of 3 and 6 rows. */
public enum class_3917 {
    field_17326, field_17327
}
