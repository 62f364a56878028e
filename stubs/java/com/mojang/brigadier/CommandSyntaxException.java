package com.mojang.brigadier;

/** Stand-in for Brigadier's checked error of a command. */
public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
