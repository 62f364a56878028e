package net.minecraft;

import com.mojang.brigadier.ArgumentType;
import com.mojang.brigadier.CommandContext;
import com.mojang.brigadier.CommandSyntaxException;

/** Stand-in for the game's player argument: a player name, resolved among the online players. */
public final class class_2186 implements ArgumentType<String> {
    public static class_2186 method_9305() {
        return new class_2186();
    }

    public static class_3222 method_9315(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        class_3222 player = context.getSource().server().getPlayer(context.getArgument(name));
        if (player == null) throw new CommandSyntaxException("No player was found");
        return player;
    }

    @Override
    public String parse(String word) {
        return word;
    }
}
