/*
 * Registers two chat commands that open chest-style menus over stored death records. The first
 * menu is a history list, and a pick from it shows either that record's ender chest contents or
 * its main inventory through MappedInventory. Each menu overrides its click method, so a click
 * only reaches default item handling where a branch calls super. A restore runs performRestore
 * either at once or after a confirmation menu. performRestore copies stacks back into the clicking
 * player's inventory, marks the record restored and saves all data.
 */
package com.example.invdeath;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1707;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3917;
import net.minecraft.class_747;
import net.minecraft.class_9290;
import net.minecraft.class_9296;
import net.minecraft.class_9334;

public class InvDeathCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // With no argument the caller views their own records. The "player" branch is gated by the
        // source's level-2 permission check, so only sources that pass it can open someone else's
        // records. Both commands share openHistory and differ only in the ender flag.
        dispatcher.register(class_2170.method_9247("invdeath")
                .executes(context -> openHistory(context.getSource(), null, false))
                .then(class_2170.method_9244("player", class_2186.method_9305())
                        .requires(source -> source.method_9259(2))
                        .executes(context -> openHistory(context.getSource(), class_2186.method_9315(context, "player"), false))));

        dispatcher.register(class_2170.method_9247("invdeath-ender")
                .executes(context -> openHistory(context.getSource(), null, true))
                .then(class_2170.method_9244("player", class_2186.method_9305())
                        .requires(source -> source.method_9259(2))
                        .executes(context -> openHistory(context.getSource(), class_2186.method_9315(context, "player"), true))));
    }

    /**
     * Returns 1 when a menu opened and 0 otherwise. That means 0 for a source with no player
     * behind it, or for a target with no records.
     */
    private static int openHistory(class_2168 source, class_3222 target, boolean ender) {
        class_3222 player = source.method_44023();
        if (player == null) return 0;

        class_3222 targetPlayer = target != null ? target : player;
        // recordDeath adds each record at index 0, so Death #1 below is the most recent death.
        List<InvDeathMod.DeathData> records = InvDeathMod.getDeathRecords(targetPlayer.method_5667());

        if (records.isEmpty()) {
            source.method_9213(class_2561.method_43470("No death records found for " + targetPlayer.method_5477().getString() + "!"));
            return 0;
        }

        // One stack per record in list order, so slot index equals list index; the click handler
        // relies on this to find the record.
        class_1277 historyInv = new class_1277(27);
        for (int i = 0; i < records.size(); i++) {
            InvDeathMod.DeathData data = records.get(i);
            class_1799 item = new class_1799(class_1802.field_8575);
            item.method_57379(class_9334.field_49631, class_2561.method_43470("Death #" + (i + 1)).method_27692(class_124.field_1065));
            item.method_57379(class_9334.field_49617, new class_9296(targetPlayer.method_7334()));

            List<class_2561> loreList = new ArrayList<>();
            loreList.add(class_2561.method_43470("Time: ").method_27692(class_124.field_1080).method_10852(class_2561.method_43470(data.timestamp).method_27692(class_124.field_1068)));
            loreList.add(class_2561.method_43470("Dimension: ").method_27692(class_124.field_1080).method_10852(class_2561.method_43470(data.dimension).method_27692(class_124.field_1068)));
            // Each coordinate is printed with one decimal, e.g. x = 12.345 shows as 12.3.
            loreList.add(class_2561.method_43470("Coords: ").method_27692(class_124.field_1080).method_10852(class_2561.method_43470(String.format("%.1f, %.1f, %.1f", data.x, data.y, data.z)).method_27692(class_124.field_1068)));
            // The status line appears only for records whose restored flag is set.
            if (data.restored) {
                loreList.add(class_2561.method_43470("Status: ").method_27692(class_124.field_1080).method_10852(class_2561.method_43470("Already Restored").method_27692(class_124.field_1060)));
            }
            loreList.add(class_2561.method_43470(""));
            loreList.add(class_2561.method_43470("Click to view items").method_27692(class_124.field_1054));

            item.method_57379(class_9334.field_49632, new class_9290(loreList));
            historyInv.method_5447(i, item);
        }

        player.method_17355(new class_747((syncId, inv, playerEntity) -> new class_1707(class_3917.field_17326, syncId, inv, historyInv, 3) {
            @Override
            public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
                // A click on slot i opens record i. Clicks on slots past the last record or at
                // negative indices do nothing, and because super is never called, no stack can be
                // taken from this list.
                if (slotIndex >= 0 && slotIndex < records.size()) {
                    openSpecificDeath(player, targetPlayer, records.get(slotIndex), ender);
                }
            }
            @Override
            public boolean method_7597(class_1657 player) { return true; }
        }, class_2561.method_43470("Death History: " + targetPlayer.method_5477().getString())));

        return 1;
    }

    private static void openSpecificDeath(class_1657 player, class_3222 targetPlayer, InvDeathMod.DeathData data, boolean ender) {
        // Compares the UUIDs of viewer and owner. When they differ, the main inventory menu below
        // ignores every click, even from players who could otherwise restore or edit.
        boolean isInspectingOther = !player.method_5667().equals(targetPlayer.method_5667());
        String title = (ender ? "Death Ender Chest: " : "Death Inventory: ") + targetPlayer.method_5477().getString();

        if (ender) {
            // The record's stored ender container is shown directly with an empty click handler,
            // so this view only displays it.
            player.method_17355(new class_747((syncId, inv, playerEntity) -> new class_1707(class_3917.field_17326, syncId, inv, data.enderChest, 3) {
                @Override
                public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {}
                @Override
                public boolean method_7597(class_1657 player) { return true; }
            }, class_2561.method_43470(title)));
        } else {
            // Wraps the 41-slot record in a 54-slot view for the six-row layout. Writes through
            // the view land directly in data.inventory.
            MappedInventory mappedInv = new MappedInventory(data.inventory);
            player.method_17355(new class_747((syncId, inv, playerEntity) -> new class_1707(class_3917.field_17327, syncId, inv, mappedInv, 6) {
                @Override
                public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
                    if (isInspectingOther) {
                        return; // Cancel all interactions in inspector menus
                    }

                    // Both checks run on every click rather than once at open time, so a change in
                    // the player's state takes effect while the menu is open.
                    boolean isOp = player.method_5687(2);
                    boolean isCreative = player.method_7337();

                    if (!isOp && !isCreative) {
                        player.method_7353(class_2561.method_43470("You need to be OP or in Creative mode to perform this action.").method_27692(class_124.field_1061), false);
                        return;
                    }

                    // Restore button is at slot 53 in MappedInventory
                    if (slotIndex == 53) {
                        handleRestoreClick(player, data);
                        return;
                    }

                    // Allow manipulation if in Creative
                    if (isCreative) {
                        // Prevent moving the decoration panes
                        if (slotIndex >= 0 && slotIndex < 54 && isDecorationSlot(slotIndex)) return;

                        // Default click handling edits the saved record through the write-through
                        // view, and the save that follows persists the change.
                        super.method_7593(slotIndex, button, actionType, player);
                        // Automatically sync to disk to ensure persistence
                        InvDeathMod.saveAllData();
                    }
                }

                private boolean isDecorationSlot(int slot) {
                    // This must list the same slots as MappedInventory.isDecoration, which draws
                    // panes there. Keep the two in step.
                    return (slot >= 0 && slot <= 8) || slot == 45 || slot == 46 || slot == 51;
                }

                @Override
                public boolean method_7597(class_1657 player) { return true; }
            }, class_2561.method_43470(title)));
        }
    }

    /**
     * Creative players restore at once unless the record is already restored, in which case they
     * must confirm first. Players who pass only the permission check always get the confirmation
     * menu, worded for the restored flag. Anyone else gets nothing here.
     */
    private static void handleRestoreClick(class_1657 player, InvDeathMod.DeathData data) {
        if (player.method_7337()) {
            if (data.restored) {
                openConfirmationUI(player, data, true);
            } else {
                performRestore(player, data);
            }
        } else if (player.method_5687(2)) {
            openConfirmationUI(player, data, data.restored);
        }
    }

    private static void openConfirmationUI(class_1657 player, InvDeathMod.DeathData data, boolean alreadyRestored) {
        ConfirmationInventory confirmInv = new ConfirmationInventory();
        // The replacement text goes into INFO_SLOT before the menu opens, because the constructor
        // always places the default wording.
        if (alreadyRestored) {
            class_1799 info = new class_1799(class_1802.field_8407);
            info.method_57379(class_9334.field_49631, class_2561.method_43470("You have already restored these items, would you like to do it again?").method_27692(class_124.field_1054));
            confirmInv.method_5447(ConfirmationInventory.INFO_SLOT, info);
        }

        player.method_17355(new class_747((syncId, inv, playerEntity) -> new class_1707(class_3917.field_17326, syncId, inv, confirmInv, 3) {
            @Override
            public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
                // Only YES_SLOT and NO_SLOT react, and super is never called, so filler and info
                // stacks cannot be taken. The YES path closes the menu inside performRestore.
                if (slotIndex == ConfirmationInventory.YES_SLOT) {
                    performRestore(player, data);
                } else if (slotIndex == ConfirmationInventory.NO_SLOT) {
                    // Only server-side players are closed here; the cancel message is sent either
                    // way.
                    if (player instanceof class_3222 sp) {
                        sp.method_7346();
                    }
                    player.method_7353(class_2561.method_43470("Restoration cancelled.").method_27692(class_124.field_1080), true);
                }
            }

            @Override
            public boolean method_7597(class_1657 player) { return true; }
        }, class_2561.method_43470("Confirm Restoration")));
    }

    /**
     * Record slot i goes back into player slot i when that slot is empty. Otherwise the stack is
     * handed to method_7398, which drops it when the inventory is full. The record is never
     * cleared, so it can be restored again.
     */
    private static void performRestore(class_1657 player, InvDeathMod.DeathData data) {
        // Record indices match player inventory indices because recordDeath copied slot i into
        // slot i. For example, a saved stack in slot 5 lands in slot 5 if that slot is empty; if
        // slot 5 is occupied, the copy goes through method_7398 instead.
        class_1661 playerInv = player.method_31548();
        for (int i = 0; i < data.inventory.method_5439(); i++) {
            class_1799 savedStack = data.inventory.method_5438(i);
            if (!savedStack.method_7960()) {
                if (playerInv.method_5438(i).method_7960()) {
                    playerInv.method_5447(i, savedStack.method_7972());
                } else {
                    playerInv.method_7398(savedStack.method_7972());
                }
            }
        }
        // The flag is set after copying and saved before the menu closes, so the "Already
        // Restored" status survives a restart.
        data.restored = true;
        InvDeathMod.saveAllData();
        if (player instanceof class_3222 sp) {
            sp.method_7346();
        }
        player.method_7353(class_2561.method_43470("Inventory restored to original slots!").method_27692(class_124.field_1060), true);
    }
}
