/*
 * Models a lite message carrying a remaining-capacity int as field 1 and a charging flag as field
 * 2. One default instance is built and registered with GeneratedMessageLite when the class loads,
 * and both new builders and the lazily created parser are based on it. The base class calls
 * handleMethod to get instances, builders, the field layout or the parser, while the static
 * setters write fields directly on a given instance.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class BatteryStatus extends GeneratedMessageLite {

    public static final int CHARGING_FIELD_NUMBER = 2;

    private static final BatteryStatus DEFAULT_INSTANCE;

    public static final int REMAINING_CAPACITY_FIELD_NUMBER = 1;

    /**
     * Volatile so that the double-checked creation in handleMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser PARSER;

    private boolean charging_;

    private int remainingCapacity_;

    static {
        BatteryStatus instance = new BatteryStatus();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(BatteryStatus.class, instance);
    }

    /**
     * Static, so callers pass in the message to write; there is no range check, so any int,
     * negative ones included, is stored as given.
     */
    public static void setRemainingCapacity(BatteryStatus batteryStatus, int remainingCapacity) {
        batteryStatus.remainingCapacity_ = remainingCapacity;
    }

    public static void setCharging(BatteryStatus batteryStatus, boolean charging) {
        batteryStatus.charging_ = charging;
    }

    public static BatteryStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static BatteryStatusBuilder newBuilder() {
        return (BatteryStatusBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object handleMethod(int i) {
        // Translates i through FieldNumbers.ordinal and then SwitchMapHolder7.SWITCH_MAP into a
        // case from 1 to 7; any other result throws UnsupportedOperationException.
        switch (SwitchMapHolder7.SWITCH_MAP[FieldNumbers.ordinal(i)]) {
            case 1:
                return new BatteryStatus();
            case 2:
                return new BatteryStatusBuilder(DEFAULT_INSTANCE);
            case 3:
                // Field names are listed in field-number order, with remainingCapacity_ before
                // charging_.
                Object[] objArr = {"remainingCapacity_", "charging_"};
                return new MessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (BatteryStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserImpl(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final boolean isCharging() {
        return this.charging_;
    }

    public final int getRemainingCapacity() {
        return this.remainingCapacity_;
    }
}
