package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

/** Stand-in for the game's player: name, permission level, game mode, inventory and open screen. */
public class class_1657 {
    protected final MinecraftServer server;
    private final String name;
    public int permissionLevel;
    public boolean creative;
    private final class_1661 inventory = new class_1661(this);
    protected class_1703 screen;

    public class_1657(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public UUID method_5667() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }

    public boolean method_7337() {
        return creative;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        server.print(name, message.getString());
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1703 getScreen() {
        return screen;
    }

    /** Creates the screen through the factory, keeps it as the open one and shows it. */
    public void method_17355(class_747 factory) {
        screen = factory.factory().createMenu(1, inventory, this);
        server.print(name, "opens \"" + factory.title().getString() + "\"");
        server.printSlots(screen.getContainer());
    }
}
