/*
 * Shared singleton of the tl1 base, built with 5, 5 and the pattern \d+ (one or more digits).
 */
package app.payment3;

import com.belrorix.camerakit.internal.tl1;

public final class DigitPattern extends tl1 {
    public static final DigitPattern INSTANCE = new DigitPattern(5, 5, new bu.m_2("\\d+"));

    public DigitPattern(int i, int i2, bu.m_2 regex) {
        super(i, i2, regex);
    }
}
