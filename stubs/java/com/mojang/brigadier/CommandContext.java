package com.mojang.brigadier;

import java.util.Map;

/** Stand-in for Brigadier's command context: the source and the parsed arguments. */
public record CommandContext<S>(S getSource, Map<String, Object> arguments) {
    @SuppressWarnings("unchecked")
    public <V> V getArgument(String name) {
        return (V) arguments.get(name);
    }
}
