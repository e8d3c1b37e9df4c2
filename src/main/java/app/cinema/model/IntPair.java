/*
 * Final row and column pair; the constructor takes the row first, then the column.
 */
package app.cinema.model;

public final class IntPair {
    public final int column;
    public final int row;

    public IntPair(int i, int i2) {
        this.row = i;
        this.column = i2;
    }
}
