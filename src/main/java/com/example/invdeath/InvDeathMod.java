/*
 * Keeps up to ten death snapshots per player UUID in a static map, newest first. Each snapshot
 * holds copies of the main and ender chest containers, plus the time, position, dimension and a
 * restored flag. On server start it captures the registry lookup and the world's invdeath_data
 * directory, clears the map and loads one .nbt file per player. Saves happen on server stop, after
 * each recorded death and whenever InvDeathCommand calls saveAllData. Every save rewrites the file
 * of every player in the map.
 */
package com.example.invdeath;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2507;
import net.minecraft.class_3222;
import net.minecraft.class_5218;
import net.minecraft.class_7225;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class InvDeathMod implements ModInitializer {
	public static final String MOD_ID = "invdeath";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * recordDeath drops the oldest entry once a list grows past this cap; loadData does not apply
	 * it.
	 */
	private static final int MAX_RECORDS = 10;
	private static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	// Track death records for each player
	private static final Map<UUID, List<DeathData>> deathRecords = new HashMap<>();

	/**
	 * Both are set at server start; until then saveData returns without writing anything.
	 */
	private static Path dataPath;
	private static class_7225.class_7874 registryLookup;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Inventory Death Mod 1.0.0");

		// Register commands
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
			InvDeathCommand.register(dispatcher)
		);

		// Initialize data storage
		ServerLifecycleEvents.SERVER_STARTING.register(server -> {
			registryLookup = server.method_30611();
			dataPath = server.method_27050(class_5218.field_24188).resolve("invdeath_data");
			// Clearing before loading keeps records from an earlier server run in the same process
			// apart from the new world's files.
			deathRecords.clear();
			loadData(registryLookup);
		});

		ServerLifecycleEvents.SERVER_STOPPING.register(server -> saveData(registryLookup));
	}

	public static void recordDeath(class_3222 player) {
		// Copy player inventory including armor and offhand
		class_1277 savedInv = new class_1277(41);
		for (int i = 0; i < player.method_31548().method_5439(); i++) {
			savedInv.method_5447(i, player.method_31548().method_5438(i).method_7972());
		}

		class_1277 savedEnder = new class_1277(27);
		for (int i = 0; i < player.method_7274().method_5439(); i++) {
			savedEnder.method_5447(i, player.method_7274().method_5438(i).method_7972());
		}

		DeathData data = new DeathData(
				savedInv,
				savedEnder,
				LocalDateTime.now().format(DATE_TIME_FORMATTER),
				player.method_23317(),
				player.method_23318(),
				player.method_23321(),
				player.method_37908().method_27983().method_29177().toString(),
				false
		);

		List<DeathData> records = deathRecords.computeIfAbsent(player.method_5667(), k -> new ArrayList<>());
		// With ten records stored, an eleventh pushes the size to 11, and the entry at index 10,
		// the oldest, is removed.
		records.add(0, data); // Add newest at the beginning

		if (records.size() > MAX_RECORDS) {
			records.remove(records.size() - 1);
		}

		// Uses the player's server lookup rather than the stored one. This writes the files of all
		// players, not only this one.
		saveData(player.method_5682().method_30611());
		LOGGER.info("Recorded death for player: {}", player.method_5477().getString());
	}

	public static List<DeathData> getDeathRecords(UUID uuid) {
		// Returns the stored list itself, or an immutable empty list when the UUID has no records.
		return deathRecords.getOrDefault(uuid, Collections.emptyList());
	}

	public static void saveAllData() {
		if (registryLookup != null) {
			saveData(registryLookup);
		}
	}

	private static void saveData(class_7225.class_7874 registries) {
		if (dataPath == null || registries == null) return;
		File dir = dataPath.toFile();
		if (!dir.exists()) dir.mkdirs();

		for (Map.Entry<UUID, List<DeathData>> entry : deathRecords.entrySet()) {
			// One file per player, named by UUID. Its Records list is written in list order, so
			// loading restores the newest-first order.
			File file = new File(dir, entry.getKey().toString() + ".nbt");
			class_2487 nbt = new class_2487();
			class_2499 list = new class_2499();

			for (DeathData data : entry.getValue()) {
				class_2487 dataNbt = new class_2487();
				dataNbt.method_10566("Inventory", writeSlots(data.inventory, registries));
				dataNbt.method_10566("EnderChest", writeSlots(data.enderChest, registries));
				dataNbt.method_10582("Time", data.timestamp);
				dataNbt.method_10549("X", data.x);
				dataNbt.method_10549("Y", data.y);
				dataNbt.method_10549("Z", data.z);
				dataNbt.method_10582("Dim", data.dimension);
				dataNbt.method_10556("Restored", data.restored);
				list.add(dataNbt);
			}
			nbt.method_10566("Records", list);
			// A failed write is logged and the loop moves on to the next player.
			try {
				class_2507.method_10630(nbt, file.toPath());
			} catch (IOException e) {
				LOGGER.error("Failed to save death data for {}", entry.getKey(), e);
			}
		}
	}

	private void loadData(class_7225.class_7874 registries) {
		if (dataPath == null || registries == null) return;
		File dir = dataPath.toFile();
		if (!dir.exists()) return;

		File[] files = dir.listFiles((d, name) -> name.endsWith(".nbt"));
		if (files == null) return;

		for (File file : files) {
			try {
				// The file name minus .nbt must parse as a UUID. Otherwise the exception is caught
				// below and that file is skipped.
				String uuidStr = file.getName().replace(".nbt", "");
				UUID uuid = UUID.fromString(uuidStr);
				class_2487 nbt = class_2507.method_10633(file.toPath());
				class_2499 list = nbt.method_10554("Records", 10);

				List<DeathData> records = new ArrayList<>();
				for (int i = 0; i < list.size(); i++) {
					class_2487 dataNbt = list.method_10602(i);
					// Sizes match what recordDeath creates. Slots absent from the saved list stay
					// empty.
					class_1277 inv = new class_1277(41);
					readSlots(inv, dataNbt.method_10554("Inventory", 10), registries);
					class_1277 ender = new class_1277(27);
					readSlots(ender, dataNbt.method_10554("EnderChest", 10), registries);

					records.add(new DeathData(inv, ender,
							dataNbt.method_10558("Time"),
							dataNbt.method_10574("X"),
							dataNbt.method_10574("Y"),
							dataNbt.method_10574("Z"),
							dataNbt.method_10558("Dim"),
							dataNbt.method_10577("Restored")));
				}
				// The list is stored only after every record has parsed, so one broken record
				// loses that player's whole file rather than part of it.
				deathRecords.put(uuid, records);
			} catch (Exception e) {
				LOGGER.error("Failed to load death data from {}", file.getName(), e);
			}
		}
	}

	/** Each stack is saved with its slot, so armour and offhand load back in place. */
	private static class_2499 writeSlots(class_1277 inventory, class_7225.class_7874 registries) {
		class_2499 list = new class_2499();
		for (int i = 0; i < inventory.method_5439(); i++) {
			// Empty slots are not written.
			if (!inventory.method_5438(i).method_7960()) {
				class_2487 slotNbt = new class_2487();
				slotNbt.method_10567("Slot", (byte) i);
				list.add(inventory.method_5438(i).method_57376(registries, slotNbt));
			}
		}
		return list;
	}

	/** Stacks saved with no slot, as older files hold them, are packed from slot 0. */
	private static void readSlots(class_1277 inventory, class_2499 list, class_7225.class_7874 registries) {
		for (int i = 0; i < list.size(); i++) {
			class_2487 slotNbt = list.method_10602(i);
			// The saved slot byte is used directly as the index.
			inventory.method_5447(slotNbt.method_10545("Slot") ? slotNbt.method_10571("Slot") : i, class_1799.method_57359(registries, slotNbt));
		}
	}

	/**
	 * Only restored changes after construction, and performRestore is what sets it. The two
	 * containers are final references, but creative edits in InvDeathCommand change their
	 * contents.
	 */
	public static class DeathData {
		public final class_1277 inventory;
		public final class_1277 enderChest;
		public final String timestamp;
		public final double x, y, z;
		public final String dimension;
		public boolean restored;

		public DeathData(class_1277 inventory, class_1277 enderChest, String timestamp, double x, double y, double z, String dimension, boolean restored) {
			this.inventory = inventory;
			this.enderChest = enderChest;
			this.timestamp = timestamp;
			this.x = x;
			this.y = y;
			this.z = z;
			this.dimension = dimension;
			this.restored = restored;
		}
	}
}
