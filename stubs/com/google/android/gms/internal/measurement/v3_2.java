// Stand-in for a minified class of the Play services measurement SDK (an analytics SDK, not
// rebuilt), under the name the app's code names: one entity of its script model as the SDK reads
// it. It holds only the members com.bumptech.glide.c_2 (O) uses.
package com.google.android.gms.internal.measurement;

import java.util.List;

/** An entity: its type code (2 string, 3 number, 4 boolean, 5 list), name and the content of its type. */
public final class v3_2 {
    private final int type;
    private final String name;
    private final String string;
    private final Double number;
    private final Boolean bool;
    private final List<v3_2> entities;

    public v3_2(int type, String name, String string, Double number, Boolean bool, List<v3_2> entities) {
        this.type = type;
        this.name = name;
        this.string = string;
        this.number = number;
        this.bool = bool;
        this.entities = entities;
    }

    public int x() {
        return type;
    }

    public String q() {
        return name;
    }

    public boolean r() {
        return string != null;
    }

    public String s() {
        return string;
    }

    public boolean v() {
        return number != null;
    }

    public Double w() {
        return number;
    }

    public boolean t() {
        return bool != null;
    }

    public Boolean u() {
        return bool;
    }

    /** The nested entities of a list entity. */
    public List<v3_2> p() {
        return entities;
    }
}
