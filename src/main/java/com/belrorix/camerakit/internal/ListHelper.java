package com.belrorix.camerakit.internal;

import java.util.List;

/**
 * A protocol message as its writers see it: it turns into wire bytes.
 */
public interface ListHelper {

    byte[] toByteArray();

    /**
     * Adds every value to list; a null value throws a NullPointerException and leaves list as it
     * was.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static void addAll(Iterable values, List list) {
        int begin = list.size();
        for (Object value : values) {
            if (value == null) {
                String message = "Element at index " + (list.size() - begin) + " is null.";
                while (list.size() > begin) {
                    list.remove(list.size() - 1);
                }
                throw new NullPointerException(message);
            }
            list.add(value);
        }
    }
}
