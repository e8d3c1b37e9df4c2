/*
 * Builds a UUID from two longs drawn from one static Random that every caller shares.
 */
package com.belrorix.camerakit.internal;

import java.util.Random;
import java.util.UUID;

public abstract class UuidGenerator {

    public static final Random random = new Random();

    public static UUID randomUuid() {
        Random random2 = random;
        return new UUID(random2.nextLong(), random2.nextLong());
    }

}
