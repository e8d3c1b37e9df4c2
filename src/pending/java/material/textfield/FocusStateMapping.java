/*
 * Builds a table once, at class load, that maps indices 0 to 2 to the case numbers 1 to 3, sized
 * by the number of PurchaseEventCache values.
 */
package material.textfield;

public abstract class FocusStateMapping
{
    // Ordinal lookup table for switches over PurchaseEventCache
    public static final int[] $SwitchMap$textfield$PurchaseEventCache;

    static
    {
        // Entries past index 2 are never written, so they stay 0.
        int[] map = new int[PurchaseEventCache.values().length];
        // Each store sits in its own try block, so a NoSuchFieldError in one leaves the others
        // set.
        try
        {
            PurchaseEventCache phase = PurchaseEventCache.Focused;
            map[0] = 1;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            PurchaseEventCache phase = PurchaseEventCache.Focused;
            map[1] = 2;
        }
        catch (NoSuchFieldError e) {}
        try
        {
            PurchaseEventCache phase = PurchaseEventCache.Focused;
            map[2] = 3;
        }
        catch (NoSuchFieldError e) {}
        $SwitchMap$textfield$PurchaseEventCache = map;
    }
}
