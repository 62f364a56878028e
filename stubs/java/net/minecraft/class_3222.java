package net.minecraft;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's server player: place, ender chest, death and screen closing. */
public class class_3222 extends class_1657 {
    private final class_1277 enderChest = new class_1277(27);
    private class_1937 world = new class_1937(new class_5321(new class_2960("minecraft:overworld")));
    private double x, y, z;

    public class_3222(MinecraftServer server, String name) {
        super(server, name);
    }

    /** Dying drops the whole inventory. */
    public void onDeath(class_1282 damageSource) {
        method_31548().method_5448();
    }

    public void teleport(double x, double y, double z, String dimension) {
        this.x = x;
        this.y = y;
        this.z = z;
        world = new class_1937(new class_5321(new class_2960(dimension)));
    }

    public void method_7346() {
        screen = null;
        // Prints a console line in place of the close-screen packet the game sends to the client.
        server.print(method_5477().getString(), "closes the screen");
    }

    public GameProfile method_7334() {
        return new GameProfile(method_5667(), method_5477().getString());
    }

    public class_1277 method_7274() {
        return enderChest;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public MinecraftServer method_5682() {
        return server;
    }

    public class_1937 method_37908() {
        return world;
    }
}
