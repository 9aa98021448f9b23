/*
 * Plays the game in the headless emulator by tapping screen points, and seeds the board by writing
 * GameLogic's kinds directly. The tests run in name order and share one canvas, so each depends on
 * where the previous one left it. For example, f_ expects a zero score because e_ re-entered the
 * game.
 */
package com.fenverel.radiantjewels.statemachine;

import static org.junit.Assert.*;

import com.fenverel.radiantjewels.views.GameView;
import com.fenverel.radiantjewels.views.MenuView;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest {
    /** Cells that, swapping 50 and 58, make one line of three in the bottom row. */
    private static final int[] ONE_LINE = {56, 0, 57, 0, 50, 0};
    private static StateMachine sm;
    private static GameView game;
    private static GameLogic gl;

    @BeforeClass
    public static void play() throws Exception {
        sm = Phone.start(400);
        // Taps the menu point that opens the game.
        Phone.tap(sm, 120, 200);
        game = (GameView) sm.current;
        gl = (GameLogic) Phone.field(game, "gl");
    }

    /** A board with no line: kind (column + 2 row) mod 6, then the given cells and kinds. */
    private static int[] board(int[] cells) {
        // Neighbours in a row differ by 1 and in a column by 2, so no three in a line match: cells
        // 0, 8 and 16 get 0, 2 and 4. The returned copy keeps the seeded board for later
        // comparison.
        for (int i = 0; i < 64; i++) gl.kinds[i] = (i % 8 + 2 * (i / 8)) % 6;
        for (int i = 0; i < cells.length; i += 2) gl.kinds[cells[i]] = cells[i + 1];
        return (int[]) gl.kinds.clone();
    }

    private static void tapCells(int a, int b) {
        // Taps cell centres on a 30-pixel grid starting at y 100, so cell 58 is tapped at (75,
        // 325).
        Phone.tap(sm, a % 8 * 30 + 15, 100 + a / 8 * 30 + 15);
        Phone.tap(sm, b % 8 * 30 + 15, 100 + b / 8 * 30 + 15);
    }

    private static boolean hasLine(int[] k) {
        for (int i = 0; i < 64; i++) {
            if (i % 8 < 6 && k[i] == k[i + 1] && k[i] == k[i + 2]) return true;
            if (i / 8 < 6 && k[i] == k[i + 8] && k[i] == k[i + 16]) return true;
        }
        return false;
    }

    @Test
    public void a_swapThatLinesUpThreeScores() {
        int[] before = board(ONE_LINE);
        tapCells(50, 58);
        // Cell 58 starts as (2 + 14) mod 6 = 4 and cell 50 is set to 0, so the swap lines up 56,
        // 57 and 58. Refilled cells may add more.
        assertTrue(game.getTotalScore() >= 30);
        assertFalse(java.util.Arrays.equals(before, gl.kinds));
        Phone.tap(sm, 220, 20);
        assertTrue(sm.current instanceof MenuView);
    }

    @Test
    public void b_menuShowsTheLastScoreUntilHelp() throws Exception {
        // This text was set when the game was left at the end of a_.
        assertEquals("Score: " + game.getTotalScore(), Phone.field(sm, "text"));
        Phone.tap(sm, 20, 20);
        Phone.tap(sm, 220, 20);
        assertNull(Phone.field(sm, "text"));
    }

    @Test
    public void c_playAgainStartsANewBoardAt60() {
        Phone.tap(sm, 120, 200);
        assertSame(game, sm.current);
        assertEquals(0, game.getTotalScore());
        assertEquals(60, game.tt.getSeconds());
        assertEquals(64, game.buttons.size());
    }

    @Test
    public void d_rulesOfASwap() {
        int[] before = board(new int[0]);
        tapCells(0, 1);
        assertArrayEquals("a swap that lines up nothing is undone", before, gl.kinds);
        board(ONE_LINE);
        // Selects cell 0, so the tap on 50 is a tap on a non-neighbour that reselects before 58 is
        // swapped.
        Phone.tap(sm, 15, 115);
        tapCells(50, 58);
        assertTrue("a tap on a non-neighbour reselects", game.getTotalScore() >= 30);
        int total = game.getTotalScore();
        // After 56 to 58 vanish, cells 48, 49 and 50 (0, 1 and 1 after the swap) drop into row 7
        // beside 59 = 1, making 57, 58 and 59 a second line.
        board(new int[] {56, 0, 57, 0, 50, 0, 58, 1, 59, 1, 49, 1});
        tapCells(50, 58);
        assertTrue("a cascade scores a second round", game.getTotalScore() - total > 30);
    }

    @Test
    public void e_startingBoardHasNoLine() {
        // Each return to the game builds a new board.
        for (int i = 0; i < 20; i++) {
            Phone.tap(sm, 220, 20);
            Phone.tap(sm, 120, 200);
            assertFalse(hasLine(gl.kinds));
        }
    }

    @Test
    public void f_noMoveOnceTimeIsUp() {
        int[] before = board(ONE_LINE);
        game.tt.setSeconds(0);
        tapCells(50, 58);
        assertArrayEquals(before, gl.kinds);
        assertEquals(0, game.getTotalScore());
    }
}
