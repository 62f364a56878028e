package net.minecraft;

/** Stand-in for the game's named screen handler factory. */
public record class_747(Factory factory, class_2561 title) {
    public interface Factory {
        class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player);
    }
}
