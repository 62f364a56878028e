/*
 * Presents a stored 41-slot player inventory as a 54-slot, six-row container by translating view
 * slots to record slots through slotMap. Mapped slots read and write straight through to the
 * wrapped container, so edits change the record. The restore slot and decoration slots return a
 * new copy of a fixed stack on each read, and other slots read as empty. Writes or removals on
 * unmapped slots do nothing.
 */
package com.example.invdeath;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_9334;

public class MappedInventory implements class_1263 {
    private final class_1263 original;
    /**
     * Maps view slot to record slot, e.g. view 36 to record 0 and view 44 to record 8. The map is
     * filled once in the constructor.
     */
    private final Map<Integer, Integer> slotMap = new HashMap<>();
    private final class_1799 decorationGlass;
    private final class_1799 restoreButton;

    public MappedInventory(class_1263 original) {
        this.original = original;
        this.decorationGlass = new class_1799(class_1802.field_8871);
        this.decorationGlass.method_57379(class_9334.field_49631, class_2561.method_43470(""));

        this.restoreButton = new class_1799(class_1802.field_8581);
        this.restoreButton.method_57379(class_9334.field_49631, class_2561.method_43470("Restore All Items").method_27692(class_124.field_1060));

        // GUI Layout for 9 columns:
        // Slots 0-8: Decoration
        // Slots 9-35: Main Inventory (Original: 9-35)
        // Slots 36-44: Hotbar (Original: 0-8)
        // Slots 47-50, 52: Armor and Offhand (Original: 39-36, 40)
        // Slot 53: Restore button

        // Main Inventory
        for (int i = 9; i <= 35; i++) {
            // The main rows keep their indices, so view 9 through 35 read record 9 through 35.
            slotMap.put(i, i);
        }

        // Hotbar
        for (int i = 0; i < 9; i++) {
            slotMap.put(36 + i, i);
        }

        // Armor and Offhand (bottom row)
        slotMap.put(47, 39); // Helmet
        slotMap.put(48, 38); // Chest
        slotMap.put(49, 37); // Legs
        slotMap.put(50, 36); // Boots
        slotMap.put(52, 40); // Offhand
    }

    @Override
    public int method_5439() {
        // Returning 54 for the 9x6 container GUI
        return 54;
    }

    @Override
    public boolean method_5442() {
        return original.method_5442();
    }

    @Override
    public class_1799 method_5438(int slot) {
        if (slotMap.containsKey(slot)) {
            return original.method_5438(slotMap.get(slot));
        }
        // Slot 53 shows the button but has no map entry, so removing from it returns empty.
        // InvDeathCommand handles its click before any default handling.
        if (slot == 53) return restoreButton.method_7972();
        // Decorative glass panes
        if (isDecoration(slot)) return decorationGlass.method_7972();
        return class_1799.field_8037;
    }

    /**
     * Must list the same slots as InvDeathCommand's isDecorationSlot.
     */
    private boolean isDecoration(int slot) {
        return (slot >= 0 && slot <= 8) || slot == 45 || slot == 46 || slot == 51;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        if (slotMap.containsKey(slot)) {
            return original.method_5434(slotMap.get(slot), amount);
        }
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_5441(int slot) {
        if (slotMap.containsKey(slot)) {
            return original.method_5441(slotMap.get(slot));
        }
        return class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Writes to decoration, button or out-of-range slots are dropped, so default menu code
        // cannot replace those stacks.
        if (slotMap.containsKey(slot)) {
            original.method_5447(slotMap.get(slot), stack);
        }
    }

    @Override
    public void method_5431() {
        original.method_5431();
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        original.method_5448();
    }
}
