package net.minecraft;

/** Stand-in for the game's item list: the items the mod builds its menus from. */
public final class class_1802 {
    public static final class_1792 field_8575 = new class_1792("minecraft:player_head");
    public static final class_1792 field_8581 = new class_1792("minecraft:lime_wool");
    public static final class_1792 field_8407 = new class_1792("minecraft:paper");
    public static final class_1792 field_8879 = new class_1792("minecraft:red_wool");
    public static final class_1792 field_8871 = new class_1792("minecraft:gray_stained_glass_pane");
}
