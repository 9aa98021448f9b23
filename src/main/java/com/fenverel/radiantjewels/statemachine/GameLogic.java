/*
 * Keeps the kinds of the 64 cells in one array, row by row, with one NewButton per cell drawn with
 * that kind's image. makeButtons lays out a fresh board. Each tap goes through jewelTapped, which
 * selects a cell or swaps it with an adjacent selection. It then calls removeLines repeatedly,
 * scoring each round through the view, until a round removes nothing. The buttons are re-imaged
 * from the array only after all rounds, so the screen shows the settled board.
 */
package com.fenverel.radiantjewels.statemachine;

import com.fenverel.radiantjewels.components.NewButton;
import com.fenverel.radiantjewels.views.GameView;
import com.am.activity.tools.ImageHelper;

import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * The 8x8 board of six kinds of jewel: swaps, lines of three or more, falling and refilling.
 */
public class GameLogic {
    private static final int SIZE = 8;
    private static final int KINDS = 6;
    private static final int CELL = 30;
    /**
     * Added to the 40-pixel top margin when the board is laid out. Nothing in this class sets it.
     */
    public int delta;
    /**
     * The key of cell i sits at position i, so keys.elementAt(i) finds that cell's button in the
     * shared table.
     */
    public Vector keys = new Vector();
    int[] kinds = new int[SIZE * SIZE];
    private GameView view;
    private Hashtable buttons;
    /**
     * Index of the selected cell, or -1 for none.
     */
    private int selected = -1;
    private Random random = new Random();

    public GameLogic(GameView view) {
        this.view = view;
    }

    /**
     * Fills the board with random kinds, none three in a row or column, one button a cell.
     */
    public void makeButtons(Hashtable buttons) {
        this.buttons = buttons;
        selected = -1;
        // Centres the 240-pixel-wide board, so a 240-wide screen gives 0.
        int left = (StateMachine.displayWidth - SIZE * CELL) / 2;
        for (int i = 0; i < SIZE * SIZE; i++) {
            // Draws again while the new cell would complete a run of three with the two cells to
            // its left or the two above. For example, cell 10 is checked only against 9 and 8,
            // because it is in the second row.
            do {
                kinds[i] = random.nextInt(KINDS);
            } while (i % SIZE > 1 && kinds[i] == kinds[i - 1] && kinds[i] == kinds[i - 2]
                    || i / SIZE > 1 && kinds[i] == kinds[i - SIZE] && kinds[i] == kinds[i - 2 * SIZE]);
            NewButton btn = NewButton.createButtonWithImage(view, image(kinds[i]), i);
            btn.setPosition(left + i % SIZE * CELL, delta + 40 + i / SIZE * CELL);
            Integer key = new Integer(i);
            buttons.put(key, btn);
            keys.addElement(key);
        }
    }

    public void removeButtons() {
        for (int i = 0; i < keys.size(); i++) view.removeButton((NewButton) buttons.get(keys.elementAt(i)));
        buttons.clear();
        keys.removeAllElements();
    }

    /**
     * A tap on a cell: selects it, drops the selection, or swaps it with the selected neighbour.
     */
    public void jewelTapped(int index) {
        int first = selected;
        selected = -1;
        if (first == index) return;
        int distance = Math.abs(first - index);
        // A cell is not adjacent when it is neither directly above or below (difference 8) nor
        // beside in the same row. Cells 7 and 8 differ by 1 but lie in different rows. A tap on a
        // non-neighbour becomes the new selection.
        if (first == -1 || distance != SIZE && (distance != 1 || first / SIZE != index / SIZE)) {
            selected = index;
            return;
        }
        swap(first, index);
        int points = removeLines() * 10;
        // If no line formed, the swap is reversed, leaving the board as it was.
        if (points == 0) swap(first, index);
        // Refilled cells can form new lines, so rounds repeat and each round is scored separately.
        while (points > 0) {
            view.printScore(points);
            points = removeLines() * 10;
        }
        for (int i = 0; i < SIZE * SIZE; i++) {
            ((NewButton) buttons.get(keys.elementAt(i))).setImage(image(kinds[i]), CELL, CELL);
        }
    }

    private void swap(int a, int b) {
        int kind = kinds[a];
        kinds[a] = kinds[b];
        kinds[b] = kind;
    }

    /**
     * Removes every line of three or more, lets the jewels above fall and fills the top with new
     * ones. Returns how many jewels went.
     */
    private int removeLines() {
        boolean[] gone = new boolean[SIZE * SIZE];
        for (int i = 0; i < SIZE * SIZE; i++) {
            // Marks every triple along rows and columns. Longer runs are covered by overlapping
            // triples, and a cell in both a row line and a column line is counted once.
            if (i % SIZE < SIZE - 2) mark(gone, i, 1);
            if (i / SIZE < SIZE - 2) mark(gone, i, SIZE);
        }
        int count = 0;
        for (int column = 0; column < SIZE; column++) {
            // Compacts each column downward, with to as the lowest cell still to fill. For
            // example, with rows 5 to 7 of column 0 gone, cell 32 moves to 56, 24 to 48 and so on,
            // and then cells 16, 8 and 0 get new random kinds.
            int to = SIZE * (SIZE - 1) + column;
            for (int from = to; from >= 0; from -= SIZE) {
                if (gone[from]) {
                    count++;
                } else {
                    kinds[to] = kinds[from];
                    to -= SIZE;
                }
            }
            for (; to >= 0; to -= SIZE) kinds[to] = random.nextInt(KINDS);
        }
        return count;
    }

    private void mark(boolean[] gone, int i, int step) {
        if (kinds[i] == kinds[i + step] && kinds[i] == kinds[i + 2 * step]) {
            gone[i] = gone[i + step] = gone[i + 2 * step] = true;
        }
    }

    private Image image(int kind) {
        return ImageHelper.loadCached("/img/jewel" + kind + ".png");
    }
}
