// Stands for the camera SDK's shared lens functions used on repository streams: present-only
// filter, unwrapping of the optional lens, and sameness of two lenses by id.
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class LensFunctions {
    public static final Predicate NOT_NULL = value -> ((OptionalValue<?>) value).isPresent();

    public static final Function3 UNWRAP = value -> ((OptionalValue<?>) value).orNull();

    public static final PairMatcher SAME_ID =
        (previous, current) -> Objects.equals(((LensRef) previous).id, ((LensRef) current).id);

    private LensFunctions() {
    }
}
