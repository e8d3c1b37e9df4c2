// Stands for the SDK's switch tables of its keyboard request codes: keyboard types (Text, Number, Phone, Url) and return keys (Done, Go, Next, Return, Search, Send), each ordinal to case ordinal + 1.
package com.belrorix.camerakit.internal;

public abstract class KeyboardEnumMappings {
    public static final int[] keyboardTypeMapping = {1, 2, 3, 4};
    public static final int[] returnKeyTypeMapping = {1, 2, 3, 4, 5, 6};
}
