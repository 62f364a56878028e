package com.mojang.brigadier;

/** Stand-in for Brigadier's command: what a node runs. */
@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> context) throws CommandSyntaxException;
}
