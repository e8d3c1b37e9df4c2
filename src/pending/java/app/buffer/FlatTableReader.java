/*
 * Looks up field offsets in a ByteBuffer table located at tablePos.
 */
package app.buffer;

import common.SwitchLambda;

import java.nio.ByteBuffer;

public abstract class FlatTableReader {
    public int tablePos;
    public ByteBuffer buffer;

    static {
        new SwitchLambda(9);
        new SwitchLambda(10);
        new ThreadLocal<>();
    }

    /**
     * Subtracts the int at tablePos to reach a table of shorts: tablePos 100 holding 20 gives 80.
     * If the short there is 8, index 4 reads the short at 84 and index 10 gives 0.
     */
    public final int getFieldOffset(int fieldIndex) {
        int vtable = this.tablePos - this.buffer.getInt(this.tablePos);
        return fieldIndex < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + fieldIndex) : 0;
    }
}
