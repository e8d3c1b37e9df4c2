/*
 * Precomputed long values, each built once at class load by Keys.of from the integer in its name;
 * for example, VALUE_29 is Keys.of(29). The constants are not in numeric order, and a name's
 * number is its only link to its argument, so a new constant should keep the two in step. Reading
 * one costs nothing beyond that single call at class load.
 */
package app.compose3;

import app.keyboard.Keys;

public abstract class TransitionDurations {

    public static final long VALUE_29 = Keys.of(29);

    public static final long VALUE_31 = Keys.of(31);

    public static final long VALUE_36 = Keys.of(36);

    public static final long VALUE_50 = Keys.of(50);

    public static final long VALUE_53 = Keys.of(53);

    public static final long VALUE_52 = Keys.of(52);
    public static final long VALUE_54 = Keys.of(54);

    public static final long VALUE_73 = Keys.of(73);
    public static final long VALUE_21 = Keys.of(21);
    public static final long VALUE_22 = Keys.of(22);
    public static final long VALUE_19 = Keys.of(19);
    public static final long VALUE_20 = Keys.of(20);
    public static final long VALUE_92 = Keys.of(92);
    public static final long VALUE_93 = Keys.of(93);
    public static final long VALUE_122 = Keys.of(122);
    public static final long VALUE_123 = Keys.of(123);
    public static final long VALUE_124 = Keys.of(124);
    public static final long VALUE_66 = Keys.of(66);
    public static final long VALUE_67 = Keys.of(67);
    public static final long VALUE_112 = Keys.of(112);
    public static final long VALUE_279 = Keys.of(279);

    public static final long VALUE_277 = Keys.of(277);

    public static final long VALUE_278 = Keys.of(278);

    public static final long VALUE_61 = Keys.of(61);
}
