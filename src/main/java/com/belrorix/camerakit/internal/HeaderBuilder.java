/*
 * Collects header entries in one flat list and turns them into a Headers object. set keeps entries
 * as name then value, and removeAll reads the list as such pairs.
 */
package com.belrorix.camerakit.internal;

import java.util.ArrayList;

public final class HeaderBuilder {
    
    public final int kind;
    public final ArrayList namesAndValues;

    /**
     * Kind 1 starts with a default-capacity list; every other kind starts with room for 20
     * entries.
     */
    public HeaderBuilder(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.namesAndValues = new ArrayList();
                break;
            default:
                this.namesAndValues = new ArrayList(20);
                break;
        }
    }

    /** A builder holding a copy of headers' names and values (what headers.newBuilder() gives). */
    public static HeaderBuilder newBuilder(Headers headers) {
        HeaderBuilder builder = new HeaderBuilder(0);
        builder.namesAndValues.addAll(java.util.Arrays.asList(headers.namesAndValues));
        return builder;
    }

    public Headers build() {
        final ArrayList<String> namesAndValues = this.namesAndValues;
        return new Headers((String[])namesAndValues.toArray(new String[0]));
    }

    public void add(final Object obj, final String str) {
        // Appends a single "str=obj" element, not a separate name and value.
        this.namesAndValues.add(str + "=" + obj);
    }

    public void removeAll(String s) {
        int i = 0;
        // Names sit at even indexes; for example, removeAll("a") on [a,1,A,2,b,3] removes both
        // pairs, case-insensitively, and leaves [b,3].
        while (i < this.namesAndValues.size()) {
            if (s.equalsIgnoreCase((String) namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                // Together with the step below this leaves i unchanged, so the pair that moved
                // into place is checked next.
                i -= 2;
            }
            i += 2;
        }
    }

    public void set(String s, String str) {
        EnumValue.checkName(s);
        EnumValue.checkValue(str, s);
        // Removing first leaves exactly one pair with this name, with the value trimmed.
        removeAll(s);
        namesAndValues.add(s);
        namesAndValues.add(StringUtil.trim(str).toString());
    }

    @Override
    public String toString() {
        // Kind 1 shows the list's contents; other kinds fall back to Object.toString.
        switch (kind) {
            case 1:
                return namesAndValues.toString();
            default:
                return super.toString();
        }

    }

}
