/*
 * Runs commands through the server's command handler from an operator source at permission level 2
 * whose feedback lines are collected, and checks the output of repeat and batch, the range of
 * repeat's count and that level 1 cannot reach either command.
 */
package com.zalretra.artifacts;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import org.junit.jupiter.api.Test;

class CommandsTest {
    private final List<String> out = new ArrayList<>();
    private final CommandSourceStack op = new CommandSourceStack(c -> out.add(c.getString()), Game.SERVER, 2, "Op");

    /**
     * Returns the shared list itself, so a result must be read before the next run clears it.
     */
    private List<String> run(CommandSourceStack source, String command) {
        out.clear();
        Game.SERVER.getCommands().performPrefixedCommand(source, command);
        return out;
    }

    @Test
    void repeatRunsTheCommandCountTimes() {
        // The leading slash is accepted here while the other tests pass commands without it; the
        // last line is the exact summary text.
        assertEquals(List.of("[Op] hi", "[Op] hi", "[Op] hi", "Выполнено 3 раз: say hi"), run(op, "/repeat 3 say hi"));
    }

    @Test
    void repeatKeepsItsBoundsAndPermission() {
        // The count must lie in 1 to 100; the errors are the integer argument's range messages.
        assertEquals(List.of("Integer must not be less than 1, found 0"), run(op, "repeat 0 say hi"));
        assertEquals(List.of("Integer must not be more than 100, found 101"), run(op, "repeat 101 say hi"));
        // At permission level 1 both commands fail as unknown, not with a permission message.
        assertTrue(run(op.withPermission(1), "repeat 2 say hi").get(0).startsWith("Unknown or incomplete command"));
        assertTrue(run(op.withPermission(1), "batch say hi").get(0).startsWith("Unknown or incomplete command"));
    }

    @Test
    void batchRunsEachPieceAndSkipsBlanks() {
        // The input is split on '|', the blank middle piece is skipped, and the summary counts
        // only the two commands run.
        assertEquals(List.of("[Op] a", "[Op] b", "Выполнено команд: 2"), run(op, "batch say a | | say b"));
    }
}
