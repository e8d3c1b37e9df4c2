// Stands for the SDK's one-value predicate interface (as TaggedDelegate and ViewAttachSource implement it): test answers whether a value meets the condition.
package com.belrorix.camerakit.internal;

public interface Condition {
    boolean test(Object value);
}
