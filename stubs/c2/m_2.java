// Stand-in for a minified class of the JSON serialization library (its string writer; not on the class
// path), under the name the app's code names. Only the members app.camera.ActionHolder calls: a
// growable char buffer [c] filled up to [b].
package c2;

import java.util.Arrays;

public class m_2 {
    /** The number of chars written. */
    public int b;

    /** The buffer; chars 0 until b are the text written so far. */
    public char[] c = new char[128];

    public m_2() {
    }

    /** Makes room for count more chars after position. */
    public void h(int position, int count) {
        int needed = position + count;
        if (c.length <= needed) {
            c = Arrays.copyOf(c, Math.max(needed, c.length * 2));
        }
    }

    /** Appends text as it is. */
    public void q(String text) {
        int length = text.length();
        if (length == 0) {
            return;
        }
        h(b, length);
        text.getChars(0, length, c, b);
        b += length;
    }

    @Override
    public String toString() {
        return new String(c, 0, b);
    }
}
