/*
 * Builds a fixed 27-slot confirmation layout: an info stack at slot 13, "No" and "Yes" stacks at
 * slots 21 and 23, and a blank-named filler stack in every other slot. Callers may overwrite the
 * info slot before showing it. Click handling lives in the menu that displays this inventory.
 */
package com.example.invdeath;

import net.minecraft.class_124;
import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_9334;

public class ConfirmationInventory extends class_1277 {
    /**
     * With 9 columns, 23 is the third row, column 5, and NO_SLOT 21 is the same row, column 3, so
     * the two sit on either side of the centre column. INFO_SLOT 13 is the centre of the second
     * row.
     */
    public static final int YES_SLOT = 23;
    public static final int NO_SLOT = 21;
    public static final int INFO_SLOT = 13;

    public ConfirmationInventory() {
        super(27);

        // Info/Warning item
        class_1799 info = new class_1799(class_1802.field_8407);
        info.method_57379(class_9334.field_49631, class_2561.method_43470("Are you sure you want to restore all items?").method_27692(class_124.field_1054));
        this.method_5447(INFO_SLOT, info);

        // Yes Button
        class_1799 yes = new class_1799(class_1802.field_8581);
        yes.method_57379(class_9334.field_49631, class_2561.method_43470("Yes").method_27692(class_124.field_1060).method_27692(class_124.field_1067));
        this.method_5447(YES_SLOT, yes);

        // No Button
        class_1799 no = new class_1799(class_1802.field_8879);
        no.method_57379(class_9334.field_49631, class_2561.method_43470("No").method_27692(class_124.field_1061).method_27692(class_124.field_1067));
        this.method_5447(NO_SLOT, no);

        class_1799 glass = new class_1799(class_1802.field_8871);
        glass.method_57379(class_9334.field_49631, class_2561.method_43470(""));
        // The filler pass runs after the three buttons are placed and only fills empty slots, so
        // it never overwrites them. Each slot gets its own copy of the filler.
        for (int i = 0; i < this.method_5439(); i++) {
            if (this.method_5438(i).method_7960()) {
                this.method_5447(i, glass.method_7972());
            }
        }
    }
}
