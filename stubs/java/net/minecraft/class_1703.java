package net.minecraft;

/** Stand-in for the game's screen handler: a container and the stack on the player's cursor. */
public abstract class class_1703 {
    protected final class_1263 container;
    private class_1799 cursor = class_1799.field_8037;

    protected class_1703(class_1263 container) {
        this.container = container;
    }

    public class_1263 getContainer() {
        return container;
    }

    /** A plain click swaps the cursor stack with the stack in the container slot. */
    public void method_7593(int slot, int button, class_1713 actionType, class_1657 player) {
        if (slot < 0 || slot >= container.method_5439()) return;
        class_1799 taken = container.method_5438(slot);
        container.method_5447(slot, cursor);
        cursor = taken;
        container.method_5431();
    }

    public abstract boolean method_7597(class_1657 player);
}
