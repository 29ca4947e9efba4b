package me.cyh2.eternalstarlobbysys.utils;

public class PosDecoder {
    /**
     * Generate the position number from x and y
     * @param x x(rows)
     * @param y y(columns)
     * @return the position number
     */
    public static int getPos(int x, int y) {
        // Equals 9*(x-1)+y, so x=2, y=3 gives 18-6=12, and x=1, y=0 gives 0.
        return 9 * x - (9 - y);
    }
}
