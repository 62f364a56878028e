package com.mojang.brigadier;

/** Stand-in for Brigadier's argument type: parses one word of a command. */
public interface ArgumentType<T> {
    T parse(String word) throws CommandSyntaxException;
}
