package net.minecraft;

/** Stand-in for the game's chest screen handler. */
public class class_1707 extends class_1703 {
    public class_1707(class_3917 type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(inventory);
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return container.method_5443(player);
    }
}
