package net.minecraft;

/** Stand-in for the game's item component types: the key of a value kept on an item stack. */
public final class class_9334<T> {
    public static final class_9334<class_2561> field_49631 = new class_9334<>();
    public static final class_9334<class_9296> field_49617 = new class_9334<>();
    public static final class_9334<class_9290> field_49632 = new class_9334<>();
}
