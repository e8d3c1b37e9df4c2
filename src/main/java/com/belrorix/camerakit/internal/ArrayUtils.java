/*
 * Holds a shared empty String array and a UTF-8 charset, plus an intersection helper that compares
 * elements with equals in two nested loops.
 */
package com.belrorix.camerakit.internal;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.ArrayList;

public abstract class ArrayUtils {

    public static final String[] EMPTY_STRING_ARRAY = new String[0];

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /** Returns the elements of {@code first} that also occur in {@code second}, as a String array. */
    public static Object[] intersect(Object[] first, Object[] second) {
        ArrayList arrayList = new ArrayList();
        int length = first.length;
        int index = 0;
        // Each element of first is checked against second in order, and the inner loop stops at
        // the first equal element. A value repeated in first is therefore added once per
        // repetition, and the object added is the one from second. For example, first {a, a} and
        // second {a} give {a, a}.
        while (index < length) {
            Object obj = first[index];
            int otherLength = second.length;
            int otherIndex = 0;
            while (true) {
                if (otherIndex >= otherLength) {
                    break;
                }
                Object other = second[otherIndex];
                if (obj.equals(other)) {
                    arrayList.add(other);
                    break;
                }
                otherIndex++;
            }
            index++;
        }
        Class<String> cls = String.class;
        // The destination is created as a String array of exactly the result size, so toArray
        // fills it in place.
        return arrayList.toArray((Object[]) Array.newInstance(cls, arrayList.size()));
    }
}
