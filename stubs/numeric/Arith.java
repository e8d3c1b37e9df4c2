/*
 * Stand-in for an arithmetic helper that the minifier outlined, under the name the code imports:
 * base plus value / divisor times factor (a count of whole groups times the bits per group).
 */
package numeric;

public final class Arith {
    private Arith() {
    }

    public static int scaledSum(int value, int divisor, int factor, int base) {
        return base + value / divisor * factor;
    }
}
