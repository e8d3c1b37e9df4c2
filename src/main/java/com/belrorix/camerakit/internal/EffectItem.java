package com.belrorix.camerakit.internal;

/**
 * The SDK's element message of an effect's item list (protobuf-nano style). Its users set and read
 * no fields of it, so it keeps only the unknown fields it reads and writes them back.
 */
public final class EffectItem extends NanoMessage {
    public static volatile EffectItem[] emptyArray;

    public EffectItem() {
        this.unknownFields = null;
        this.memoizedSize = -1;
    }

    public static EffectItem[] emptyArray() {
        if (emptyArray == null) {
            synchronized (LazyInit.LOCK) {
                if (emptyArray == null) {
                    emptyArray = new EffectItem[0];
                }
            }
        }
        return emptyArray;
    }

    @Override
    public final NanoMessage mergeFrom(CodedInput input) throws InvalidMessageException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !parseUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
