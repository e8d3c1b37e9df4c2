/*
 * Shared singleton of the tl1 base, built with 1, Integer.MAX_VALUE and the pattern .*, which
 * matches any string, including an empty one.
 */
package app.payment3;

import com.belrorix.camerakit.internal.tl1;

public final class WildcardPattern extends tl1 {
    public static final WildcardPattern INSTANCE = new WildcardPattern(1, Integer.MAX_VALUE, new bu.m_2(".*"));

    public WildcardPattern(int i, int i2, bu.m_2 regex) {
        super(i, i2, regex);
    }
}
