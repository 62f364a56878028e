package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1263;
import net.minecraft.class_1282;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.class_7225;
import net.minecraft.class_9290;
import net.minecraft.class_9334;

/** Stand-in for the game server: a console that reads what players do, a line each, and prints what they see. */
public class MinecraftServer {
    private final Path world;
    private final PrintStream out;
    private final Map<String, class_3222> players = new HashMap<>();
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final class_7225.class_7874 registries = new class_7225.class_7874() {};

    public MinecraftServer(Path world, PrintStream out) {
        this.world = world;
        this.out = out;
    }

    public class_7225.class_7874 method_30611() {
        return registries;
    }

    public Path method_27050(class_5218 path) {
        return world.resolve(path.relativePath()).normalize();
    }

    public class_3222 getPlayer(String name) {
        return players.get(name);
    }

    public void print(String who, String text) {
        out.println("[" + who + "] " + text);
    }

    /** A line for each non-empty slot: id, count, then the custom name and lore lines where set. */
    public void printSlots(class_1263 inventory) {
        for (int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if (stack.method_7960()) continue;
            StringBuilder line = new StringBuilder("  " + slot + ": " + stack.getItem().id() + " x" + stack.getCount());
            class_2561 name = stack.get(class_9334.field_49631);
            if (name != null) line.append(" \"").append(name.getString()).append('"');
            class_9290 lore = stack.get(class_9334.field_49632);
            if (lore != null) lore.lines().forEach(text -> line.append(" | ").append(text.getString()));
            out.println(line);
        }
    }

    /** Fires command registration and server start, runs each line until stop or the end, then fires server stop. */
    public void run(BufferedReader in) throws IOException {
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(dispatcher, registries, true));
        ServerLifecycleEvents.SERVER_STARTING.listeners().forEach(listener -> listener.onServer(this));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                handle(line.trim());
            } catch (RuntimeException e) {
                out.println("cannot run \"" + line + "\": " + e);
            }
        }
        ServerLifecycleEvents.SERVER_STOPPING.listeners().forEach(listener -> listener.onServer(this));
    }

    private void handle(String line) {
        String[] words = line.split(" +");
        switch (words[0]) {
            case "" -> { }
            case "join" -> {
                // A repeated join reuses the same player with its items and place, resetting only
                // the flags, while the game builds a new player entity at each login.
                class_3222 player = players.computeIfAbsent(words[1], name -> new class_3222(this, name));
                List<String> flags = List.of(words).subList(2, words.length);
                // Levels come only from the op flag, 4 or 0, unlike the game, which reads them
                // from its operator list.
                player.permissionLevel = flags.contains("op") ? 4 : 0;
                player.creative = flags.contains("creative");
            }
            case "give", "ender" -> {
                class_3222 player = player(words[1]);
                class_1799 stack = new class_1799(new class_1792(words[3].contains(":") ? words[3] : "minecraft:" + words[3]),
                        words.length > 4 ? Integer.parseInt(words[4]) : 1);
                (words[0].equals("give") ? player.method_31548() : player.method_7274()).method_5447(Integer.parseInt(words[2]), stack);
            }
            case "tp" -> player(words[1]).teleport(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                    words.length > 5 ? words[5] : "minecraft:overworld");
            case "die" -> player(words[1]).onDeath(new class_1282());
            case "cmd" -> {
                class_3222 player = words[1].equals("console") ? null : player(words[1]);
                try {
                    print(words[1], "result " + dispatcher.execute(line.split(" +", 3)[2], new class_2168(this, player)));
                } catch (CommandSyntaxException e) {
                    print(words[1], "error: " + e.getMessage());
                }
            }
            case "click" -> {
                class_3222 player = player(words[1]);
                if (player.getScreen() == null) print(words[1], "has no open screen");
                else player.getScreen().method_7593(Integer.parseInt(words[2]), 0, class_1713.PICKUP, player);
            }
            case "inv" -> printSlots(player(words[1]).method_31548());
            default -> out.println("unknown line: " + line);
        }
    }

    private class_3222 player(String name) {
        class_3222 player = players.get(name);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }
}
