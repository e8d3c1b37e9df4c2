package com.belrorix.camerakit.internal;

/**
 * One named value of an object's string form (the list app.multi.helper.MultiRoleHelper prints):
 * b its name, c its value, d the next one.
 */
public final class q82 {
    public final int kind;
    public final boolean flag;
    public Object b;
    public Object c;
    public Object d;

    public q82(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
