package com.mojang.authlib;

import java.util.UUID;

/** Stand-in for authlib's player profile. */
public record GameProfile(UUID id, String name) {
}
