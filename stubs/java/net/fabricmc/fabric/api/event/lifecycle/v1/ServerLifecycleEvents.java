package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

/** Stand-in for Fabric API's server start and stop events. */
public final class ServerLifecycleEvents {
    public static final Event<ServerEvent> SERVER_STARTING = new Event<>();
    public static final Event<ServerEvent> SERVER_STOPPING = new Event<>();

    public interface ServerEvent {
        void onServer(MinecraftServer server);
    }
}
