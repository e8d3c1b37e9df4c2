/*
 * Holds a handler configuration made of a name, a Codec, an EventPublisher, an int count and a
 * long byte limit. Its equality, hash and readable toString all cover these five fields.
 */
package com.belrorix.camerakit.internal;

public final class EventHandler {
    public final Codec converter;
    public final int countToPublish;
    public final long maxBatchSizeBytesToPublish;
    public final String name;
    public final EventPublisher publisher;
    public EventHandler(String str, Codec converter, EventPublisher event, int countToPublish, long maxBatchSizeBytesToPublish) {
        this.name = str;
        this.converter = converter;
        this.publisher = event;
        this.countToPublish = countToPublish;
        this.maxBatchSizeBytesToPublish = maxBatchSizeBytesToPublish;
    }
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EventHandler) {
            EventHandler eventHandler = (EventHandler) obj;
            // Two handlers are equal only when all five fields match, the objects by equals() and
            // the numbers by ==.
            if (this.name.equals(eventHandler.name) && this.converter.equals(eventHandler.converter) && this.publisher.equals(eventHandler.publisher) && this.countToPublish == eventHandler.countToPublish && this.maxBatchSizeBytesToPublish == eventHandler.maxBatchSizeBytesToPublish) {
                return true;
            }
            return false;
        }
        return false;
    }
    @Override
    public final int hashCode() {
        // Each field is folded in with the multiply-by-31 pattern, in the same order that equals()
        // compares them.
        int iHashCode = ((((((this.name.hashCode() * 31) + this.converter.hashCode()) * 31) + this.publisher.hashCode()) * 31) + this.countToPublish) * 31;
        long j = this.maxBatchSizeBytesToPublish;
        // The long is folded to 32 bits by an XOR of its halves. For example, 4294967297 (2^32 +
        // 1) XOR 1 gives 4294967296, whose low 32 bits cast to int are 0.
        return iHashCode + ((int) (j ^ (j >>> 32)));
    }
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EventHandler(name=");
        builder.append(this.name);
        builder.append(", converter=");
        builder.append(this.converter);
        builder.append(", publisher=");
        builder.append(this.publisher);
        builder.append(", countToPublish=");
        builder.append(this.countToPublish);
        builder.append(", maxBatchSizeBytesToPublish=");
        // The byte limit and the closing parenthesis are appended through the shared builder
        // helper.
        return text.BuilderUtils.appendClosing(builder, this.maxBatchSizeBytesToPublish, ')');
    }
}
