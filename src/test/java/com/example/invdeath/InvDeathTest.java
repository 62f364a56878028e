package com.example.invdeath;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the mod through the stand-in launcher, as the README's start does, on a fresh world. */
class InvDeathTest {
    private static final String ALICE_DIES = """
            join Alice creative
            give Alice 0 diamond_sword
            give Alice 20 cobblestone 64
            give Alice 36 iron_boots
            give Alice 39 diamond_helmet
            give Alice 40 shield
            ender Alice 3 emerald 12
            tp Alice 10.5 64 -20 minecraft:the_nether
            die Alice
            """;

    @TempDir
    Path world;

    private String run(String input) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Launcher.start(world, new BufferedReader(new StringReader(input)), new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8);
    }

    /** What the last screen that opened shows, and all printed after it. */
    private static String lastScreen(String out) {
        return out.substring(out.lastIndexOf(" opens \""));
    }

    @Test
    void bothCommandsAnswer() throws Exception {
        String out = run("join Alice\ncmd Alice invdeath\ncmd Alice invdeath-ender\ncmd console invdeath");
        assertTrue(out.contains("[Alice] error: No death records found for Alice!\n[Alice] result 0\n[Alice] error: No death records found for Alice!"));
        assertTrue(out.contains("[console] result 0"));
    }

    @Test
    void deathIsRecordedThroughTheMixin() throws Exception {
        String out = run(ALICE_DIES + "cmd Alice invdeath");
        assertTrue(out.matches("(?s).*\"Death #1\" \\| Time: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\| Dimension: minecraft:the_nether \\| Coords: 10.5, 64.0, -20.0 .*"), out);
    }

    @Test
    void recordsAreSavedAndLoadedAgain() throws Exception {
        run(ALICE_DIES);
        Files.writeString(world.resolve("invdeath_data/not-a-uuid.nbt"), "not a record");
        String out = run("join Alice\ncmd Alice invdeath\nclick Alice 0");
        assertTrue(out.contains("\"Death #1\""));
        assertTrue(lastScreen(out).contains("  52: minecraft:shield x1\n"), out);
    }

    @Test
    void invdeathShowsOnlyOwnRecords() throws Exception {
        String out = run(ALICE_DIES + "join Bob\ndie Bob\ncmd Alice invdeath");
        assertTrue(lastScreen(out).startsWith(" opens \"Death History: Alice\"\n  0: minecraft:player_head x1 \"Death #1\" | Time: "));
        assertFalse(out.contains("Death #2"));
    }

    @Test
    void anotherPlayersHistoryNeedsLevelTwo() throws Exception {
        String out = run(ALICE_DIES + "join Bob op\njoin Carol\ncmd Bob invdeath Alice\ncmd Carol invdeath Alice");
        assertTrue(out.contains("[Bob] opens \"Death History: Alice\""));
        assertTrue(out.contains("[Carol] error: "));
        assertFalse(out.contains("[Carol] opens"));
    }

    @Test
    void enderChestOfADeathIsReadOnly() throws Exception {
        String out = run(ALICE_DIES + "cmd Alice invdeath-ender\nclick Alice 0\nclick Alice 3\ncmd Alice invdeath-ender\nclick Alice 0");
        assertTrue(lastScreen(out).equals(" opens \"Death Ender Chest: Alice\"\n  3: minecraft:emerald x12\n"), out);
    }

    @Test
    void recordOpensAsNineBySixView() throws Exception {
        String view = lastScreen(run(ALICE_DIES + "cmd Alice invdeath\nclick Alice 0"));
        assertTrue(view.startsWith(" opens \"Death Inventory: Alice\"\n  0: minecraft:gray_stained_glass_pane x1 \"\"\n"));
        for (String slot : new String[] {"20: minecraft:cobblestone x64", "36: minecraft:diamond_sword", "47: minecraft:diamond_helmet",
                "50: minecraft:iron_boots", "52: minecraft:shield", "53: minecraft:lime_wool x1 \"Restore All Items\""}) {
            assertTrue(view.contains("\n  " + slot), slot);
        }
    }

    @Test
    void creativePlayersEditTheirRecordOthersAreRefused() throws Exception {
        String out = run(ALICE_DIES + """
                cmd Alice invdeath
                click Alice 0
                click Alice 36
                click Alice 37
                cmd Alice invdeath
                click Alice 0
                join Carol
                give Carol 0 stick
                die Carol
                cmd Carol invdeath
                click Carol 0
                click Carol 36
                """);
        assertTrue(out.contains("[Carol] You need to be OP or in Creative mode to perform this action."));
        String view = out.substring(out.lastIndexOf("Death Inventory: Alice"));
        assertTrue(view.contains("  37: minecraft:diamond_sword") && !view.contains("  36: minecraft:diamond_sword"), view);
    }

    @Test
    void restoreGoesToOriginalSlotsThenAsksFirst() throws Exception {
        String out = run(ALICE_DIES + """
                cmd Alice invdeath
                click Alice 0
                click Alice 53
                inv Alice
                cmd Alice invdeath
                click Alice 0
                click Alice 53
                click Alice 21
                cmd Alice invdeath
                click Alice 0
                click Alice 53
                click Alice 23
                inv Alice
                join Bob op
                give Bob 5 apple
                die Bob
                cmd Bob invdeath
                click Bob 0
                click Bob 53
                click Bob 23
                inv Bob
                """);
        assertTrue(out.contains("[Alice] closes the screen\n[Alice] Inventory restored to original slots!\n  0: minecraft:diamond_sword x1\n"
                + "  20: minecraft:cobblestone x64\n  36: minecraft:iron_boots x1\n  39: minecraft:diamond_helmet x1\n  40: minecraft:shield x1\n"));
        assertTrue(out.contains("[Alice] opens \"Confirm Restoration\"") && out.contains("[Alice] Restoration cancelled."));
        assertTrue(out.contains("\"You have already restored these items, would you like to do it again?\""));
        // The second restore finds slot 0 and the others taken, so their items go into free slots.
        assertTrue(out.contains("  0: minecraft:diamond_sword x1\n  1: minecraft:diamond_sword x1\n  2: minecraft:cobblestone x64\n"));
        assertTrue(out.contains("  13: minecraft:paper x1 \"Are you sure you want to restore all items?\""));
        assertTrue(out.endsWith("[Bob] Inventory restored to original slots!\n  5: minecraft:apple x1\n"), out);
    }

    @Test
    void eleventhDeathDropsTheOldest() throws Exception {
        StringBuilder input = new StringBuilder("join Alice\n");
        for (int x = 1; x <= 11; x++) input.append("tp Alice ").append(x).append(" 64 0\ndie Alice\n");
        String out = run(input + "cmd Alice invdeath");
        assertTrue(out.contains("\"Death #1\" | Time: ") && out.contains("Coords: 11.0, 64.0, 0.0"));
        assertTrue(out.contains("\"Death #10\"") && !out.contains("\"Death #11\"") && !out.contains("Coords: 1.0, 64.0"));
    }

    @Test
    void panesAndInspectedRecordsDoNotMove() throws Exception {
        String out = run(ALICE_DIES + """
                join Bob op creative
                cmd Bob invdeath Alice
                click Bob 0
                click Bob 36
                click Bob 37
                cmd Alice invdeath
                click Alice 0
                click Alice 0
                click Alice 37
                cmd Alice invdeath
                click Alice 0
                """);
        String view = lastScreen(out);
        assertTrue(view.contains("  36: minecraft:diamond_sword") && !view.contains("  37: "), view);
    }
}
