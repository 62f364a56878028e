package net.minecraft;

/** Stand-in for the game's identifier, such as minecraft:overworld. */
public record class_2960(String id) {
    @Override
    public String toString() {
        return id;
    }
}
