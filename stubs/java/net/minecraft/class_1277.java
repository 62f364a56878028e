package net.minecraft;

import java.util.Arrays;

/** Stand-in for the game's simple inventory: a fixed number of slots, saved with their numbers. */
public class class_1277 implements class_1263 {
    private final class_1799[] stacks;

    public class_1277(int size) {
        stacks = new class_1799[size];
        method_5448();
    }

    @Override
    public int method_5439() {
        return stacks.length;
    }

    @Override
    public boolean method_5442() {
        return Arrays.stream(stacks).allMatch(class_1799::method_7960);
    }

    @Override
    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        return stacks[slot].method_7960() ? class_1799.field_8037 : stacks[slot].split(amount);
    }

    @Override
    public class_1799 method_5441(int slot) {
        class_1799 stack = stacks[slot];
        stacks[slot] = class_1799.field_8037;
        return stack;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return true;
    }

    @Override
    public void method_5448() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public class_2499 method_7660(class_7225.class_7874 registries) {
        class_2499 list = new class_2499();
        for (int slot = 0; slot < stacks.length; slot++) {
            if (!stacks[slot].method_7960()) {
                class_2487 tag = new class_2487();
                tag.values.put("Slot", slot);
                tag.values.put("id", stacks[slot].getItem().id());
                tag.values.put("count", stacks[slot].getCount());
                list.add(tag);
            }
        }
        return list;
    }

    public void method_7659(class_2499 list, class_7225.class_7874 registries) {
        method_5448();
        for (class_2487 tag : list) {
            int slot = (Integer) tag.values.get("Slot");
            if (slot >= 0 && slot < stacks.length) {
                stacks[slot] = new class_1799(new class_1792(tag.method_10558("id")), (Integer) tag.values.get("count"));
            }
        }
    }
}
