package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Stand-in for the game's profile component of a player head. */
public record class_9296(GameProfile profile) {
}
