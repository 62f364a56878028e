package net.minecraft;

/** Stand-in for the game's screen handler types: chests of 3 and 6 rows. */
public record class_3917(int rows) {
    public static final class_3917 field_17326 = new class_3917(3);
    public static final class_3917 field_17327 = new class_3917(6);
}
