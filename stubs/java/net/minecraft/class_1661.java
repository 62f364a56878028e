package net.minecraft;

/** Stand-in for the game's player inventory: 0-8 hotbar, 9-35 main, 36-39 armour feet to head, 40 offhand. */
public class class_1661 extends class_1277 {
    public class_1661() {
        super(41);
    }

    /** Puts the stack into the first empty hotbar or main slot; false when there is none. */
    public boolean method_7394(class_1799 stack) {
        for (int slot = 0; slot < 36; slot++) {
            if (method_5438(slot).method_7960()) {
                method_5447(slot, stack);
                return true;
            }
        }
        return false;
    }
}
