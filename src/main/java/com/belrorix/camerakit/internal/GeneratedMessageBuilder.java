package com.belrorix.camerakit.internal;

/**
 * Builder of a GeneratedMessageLite: setters write into instance after copyOnWrite(), which copies
 * the message first once build() has handed it out.
 */
public class GeneratedMessageBuilder {

    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite instance;
    private boolean built;

    public GeneratedMessageBuilder(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.instance = (GeneratedMessageLite) defaultInstance.handleMethod(GeneratedMessageLite.NEW_MUTABLE_INSTANCE);
    }

    public final void copyOnWrite() {
        if (built) {
            instance = instance.copy();
            built = false;
        }
    }

    public final GeneratedMessageLite build() {
        built = true;
        return instance;
    }

    public final GeneratedMessageLite buildPartial() {
        return build();
    }
}
