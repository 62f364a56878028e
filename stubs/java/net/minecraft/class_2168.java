package net.minecraft;

import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's command source: a player, or the console when player is null. */
public record class_2168(MinecraftServer server, class_3222 player) {
    public class_3222 method_44023() {
        return player;
    }

    public void method_9213(class_2561 message) {
        server.print(player == null ? "console" : player.method_5477().getString(), "error: " + message.getString());
    }

    public boolean method_9259(int level) {
        return player == null || player.method_5687(level);
    }
}
