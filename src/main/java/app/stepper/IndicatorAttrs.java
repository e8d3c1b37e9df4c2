/*
 * Holds a constant table of twenty-six consecutive attribute ids; code that reads attributes
 * through it by index depends on each id keeping its position.
 */
package app.stepper;

public abstract class IndicatorAttrs {
    /**
     * Ids rise by one, so index i holds the first id plus i.
     */
    public static final int[] ATTR_IDS = {
            2130904360,
            2130904361,
            2130904362,
            2130904363,
            2130904364,
            2130904365,
            2130904366,
            2130904367,
            2130904368,
            2130904369,
            2130904370,
            2130904371,
            2130904372,
            2130904373,
            2130904374,
            2130904375,
            2130904376,
            2130904377,
            2130904378,
            2130904379,
            2130904380,
            2130904381,
            2130904382,
            2130904383,
            2130904384,
            2130904385
    };
}
