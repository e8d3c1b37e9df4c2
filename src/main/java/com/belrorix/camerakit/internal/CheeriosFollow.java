/*
 * String-named value type built on StringEnumBase, with one shared constant named CHEERIOS_FOLLOW.
 */
package com.belrorix.camerakit.internal;

public final class CheeriosFollow extends StringEnumBase {
    public static final CheeriosFollow CHEERIOS_FOLLOW = new CheeriosFollow("CHEERIOS_FOLLOW");

    public CheeriosFollow(String str) {
        super(str);
    }
}
