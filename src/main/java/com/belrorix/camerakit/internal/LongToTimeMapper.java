/*
 * Maps an incoming numeric argument to the current value of a RunningStatistics. Every switchId,
 * from 0 to 18 and also the default, runs the same two steps. The result therefore depends only on
 * clock.getValue2() at the moment of the call, never on switchId or on the argument's numeric
 * value.
 */
package com.belrorix.camerakit.internal;

public final class LongToTimeMapper implements Function3 {

    /**
     * Fixed per instance; the branches behave identically, so any int gives the same result.
     */
    public final int switchId;
    /**
     * Read once on every apply call; nothing is stored between calls.
     */
    public final RunningStatistics clock;

    public LongToTimeMapper(RunningStatistics stats, int switchId) {
        this.switchId = switchId;
        clock = stats;
    }

    @Override
    public final Object apply(Object expiryMilli) {
        // Before returning, each branch casts the argument to Number and unboxes it. A non-Number
        // throws ClassCastException and null throws NullPointerException, so only a Number can
        // succeed. For example, apply(5000L) returns whatever getValue2() yields at that moment.
        switch (switchId) {
            case 0 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 1 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 2 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 3 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 4 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 5 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 6 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 7 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 8 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 9 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 10 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 11 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 12 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 13 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 14 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 15 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 16 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 17 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            case 18 -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
            // Covers negative ids and anything above 18, with the same effect as the numbered
            // cases.
            default -> {
                ((Number) expiryMilli).longValue();
                return clock.getValue2();
            }
        }
    }
}
