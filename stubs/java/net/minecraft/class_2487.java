package net.minecraft;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's NBT compound: named values. */
public class class_2487 implements Serializable {
    final Map<String, Object> values = new HashMap<>();

    public void method_10566(String key, class_2499 list) {
        values.put(key, list);
    }

    public void method_10582(String key, String value) {
        values.put(key, value);
    }

    public void method_10549(String key, double value) {
        values.put(key, value);
    }

    public void method_10567(String key, byte value) {
        values.put(key, value);
    }

    public void method_10556(String key, boolean value) {
        values.put(key, value);
    }

    /** The list under key, or an empty one; the type is the NBT type of its entries, always compounds here. */
    public class_2499 method_10554(String key, int type) {
        // The type argument is ignored, unlike the game's compound, which returns an empty list
        // when entries are of another type.
        return values.get(key) instanceof class_2499 list ? list : new class_2499();
    }

    public String method_10558(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public double method_10574(String key) {
        return values.get(key) instanceof Double value ? value : 0;
    }

    public byte method_10571(String key) {
        return values.get(key) instanceof Byte value ? value : 0;
    }

    public boolean method_10545(String key) {
        return values.containsKey(key);
    }

    public boolean method_10577(String key) {
        return values.get(key) instanceof Boolean value && value;
    }
}
