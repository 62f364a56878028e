package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's item stack: an item, a count and its components. */
public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_9334<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) {
        this(item, 1);
    }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    public <T> void method_57379(class_9334<T> type, T value) {
        components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(class_9334<T> type) {
        return (T) components.get(type);
    }

    public class_1792 getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    /** Writes the item id and count into prefix and returns it. */
    public class_2487 method_57376(class_7225.class_7874 registries, class_2487 prefix) {
        prefix.values.put("id", item.id());
        prefix.values.put("count", count);
        return prefix;
    }

    public static class_1799 method_57359(class_7225.class_7874 registries, class_2487 nbt) {
        return new class_1799(new class_1792(nbt.method_10558("id")), (Integer) nbt.values.get("count"));
    }

    /** Takes up to amount off this stack and returns it as a new stack. */
    class_1799 split(int amount) {
        class_1799 taken = method_7972();
        taken.count = Math.min(amount, count);
        count -= taken.count;
        return taken;
    }
}
