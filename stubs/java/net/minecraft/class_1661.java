package net.minecraft;

/** Stand-in for the game's player inventory: 0-8 hotbar, 9-35 main, 36-39 armour feet to head, 40 offhand. */
public class class_1661 extends class_1277 {
    private final class_1657 player;

    public class_1661(class_1657 player) {
        super(41);
        this.player = player;
    }

    /** Puts the stack into the first empty hotbar or main slot, or else drops it at the player's feet. */
    public void method_7398(class_1799 stack) {
        for (int slot = 0; slot < 36; slot++) {
            if (method_5438(slot).method_7960()) {
                method_5447(slot, stack);
                return;
            }
        }
        player.server.print(player.method_5477().getString(), "drops " + stack.getItem().id() + " x" + stack.getCount());
    }
}
