package net.minecraft;

import com.mojang.brigadier.ArgumentBuilder;
import com.mojang.brigadier.ArgumentType;

/** Stand-in for the game's command manager: builds literal and argument nodes. */
public final class class_2170 {
    public static ArgumentBuilder<class_2168> method_9247(String name) {
        return new ArgumentBuilder<>(name, null);
    }

    public static ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<?> type) {
        return new ArgumentBuilder<>(name, type);
    }
}
