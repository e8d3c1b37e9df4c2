/*
 * Holds four device-description strings (model, manufacturer, brand and board) as a lite
 * protocol-buffer style message on top of GeneratedMessageLite. One default instance is created
 * and registered when the class loads. Both newBuilder and the dispatch in dynamicMethod hand out
 * objects tied to that instance. The static setters write fields directly. dynamicMethod answers
 * operation requests such as a new instance, a builder, the field schema or a shared parser.
 */
package com.belrorix.camerakit.internal;

import enums.FieldNumbers;

public final class DeviceInfo extends GeneratedMessageLite {

    public static final int MODEL_FIELD_NUMBER = 1;

    public static final int MANUFACTURER_FIELD_NUMBER = 2;

    public static final int BRAND_FIELD_NUMBER = 3;

    public static final int BOARD_FIELD_NUMBER = 4;

    private static final DeviceInfo DEFAULT_INSTANCE;

    private String model_;

    private String manufacturer_;

    private String brand_;

    private String board_;

    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    private static volatile MessageParser PARSER;

    static {
        DEFAULT_INSTANCE = new DeviceInfo();
        GeneratedMessageLite.registerDefaultInstance(DeviceInfo.class, DEFAULT_INSTANCE);
    }

    /**
     * Every field starts as a non-null empty string, so the getters on a fresh instance return ""
     * until a setter runs.
     */
    public DeviceInfo() {
        super();
        this.model_ = "";
        this.manufacturer_ = "";
        this.brand_ = "";
        this.board_ = "";
    }

    public static DeviceInfoBuilder newBuilder() {
        return ((DeviceInfoBuilder)(DeviceInfo.DEFAULT_INSTANCE.createBuilder()));
    }

    /**
     * The setters are static and take the target message as an argument. They assign with no
     * check, so a null value is stored and later returned as-is by the matching getter.
     */
    public static void setBoard(DeviceInfo $this, String value) {
        $this.board_ = value;
    }

    public static void setBrand(DeviceInfo $this, String value) {
        $this.brand_ = value;
    }

    public static void setManufacturer(DeviceInfo $this, String value) {
        $this.manufacturer_ = value;
    }

    public static void setModel(DeviceInfo $this, String value) {
        $this.model_ = value;
    }

    public static DeviceInfo getDefaultInstance() {
        return DeviceInfo.DEFAULT_INSTANCE;
    }

    public final String getBoard() {
        return this.board_;
    }

    public final String getBrand() {
        return this.brand_;
    }

    public final String getManufacturer() {
        return this.manufacturer_;
    }

    public final String getModel() {
        return this.model_;
    }

    @Override
    public final Object dynamicMethod(int method) {
        Object o = null;
        // The incoming code is first turned into an ordinal and then remapped through
        // MethodSwitchMap.ordinals, so the case labels follow that table rather than the raw
        // method value.
        switch (MethodSwitchMap.ordinals[enums.FieldNumbers.ordinal(method)]) {
            case 1: {
                o = new DeviceInfo();
            }
            break;
            case 2: {
                o = new DeviceInfoBuilder(DeviceInfo.DEFAULT_INSTANCE);
            }
            break;
            case 3: {
                // Field names are listed in field-number order, 1 to 4, matching the constants
                // above.
                final Object[] arguments = new Object[4];
                arguments[0] = "model_";
                arguments[1] = "manufacturer_";
                arguments[2] = "brand_";
                arguments[3] = "board_";
                final String info = "";
                o = new MessageInfo(DeviceInfo.DEFAULT_INSTANCE, info, arguments);
            }
            break;
            case 4: {
                o = DeviceInfo.DEFAULT_INSTANCE;
            }
            break;
            case 5: {
                // Double-checked locking: the unsynchronized read serves the usual case. The
                // second read inside the lock stops two threads that both saw null from each
                // creating a parser.
                MessageParser parser;
                if ((parser = PARSER) == null) {
                    MessageParser parser2;
                    synchronized (DeviceInfo.class) {
                        if ((parser2 = PARSER) == null) {
                            parser2 = new DefaultMessageParser(DeviceInfo.DEFAULT_INSTANCE);
                            PARSER = parser2;
                        }
                    }
                    parser = parser2;
                }
                o = parser;
            }
            break;
            case 6: {
                // Boxed to a Byte because the method returns Object.
                o = (byte) 1;
            }
            break;
            case 7: {
                o = null;
            }
            break;
            // Any code that the table maps outside 1 to 7 is rejected here.
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return o;
    }

}
