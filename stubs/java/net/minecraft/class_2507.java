package net.minecraft;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;

/** Stand-in for the game's NBT file io; the file holds the compound in Java serialization. */
public final class class_2507 {
    public static void method_10630(class_2487 compound, Path path) throws IOException {
        try (ObjectOutputStream out = new ObjectOutputStream(Files.newOutputStream(path))) {
            // Writes Java serialization, not the game's binary NBT format.
            out.writeObject(compound);
        }
    }

    public static class_2487 method_10633(Path path) throws IOException {
        try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(path))) {
            return (class_2487) in.readObject();
        } catch (ClassNotFoundException | ClassCastException e) {
            throw new IOException(e);
        }
    }
}
