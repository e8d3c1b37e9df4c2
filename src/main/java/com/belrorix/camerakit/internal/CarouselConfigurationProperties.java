/*
 * Value holder for carousel settings. It keeps an AtomicReference for the item-options consumer
 * and an insertion-ordered LinkedHashMap of attached widget consumers, both created by the
 * constructor, and equals, hashCode and toString all work from those two fields.
 */
package com.belrorix.camerakit.internal;

import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class CarouselConfigurationProperties {

    public final AtomicReference itemOptionsConsumer;

    public final LinkedHashMap attachedCarouselWidgetsConsumers;

    public CarouselConfigurationProperties() {
        AtomicReference itemOptionsConsumer = new AtomicReference();
        LinkedHashMap attachedCarouselWidgetsConsumers = new LinkedHashMap();

        this.itemOptionsConsumer = itemOptionsConsumer;
        this.attachedCarouselWidgetsConsumers = attachedCarouselWidgetsConsumers;
    }

    /**
     * The same instance is equal at once; otherwise the other object must be this type and va2.v
     * must accept both field pairs.
     */
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CarouselConfigurationProperties) {
                CarouselConfigurationProperties other = (CarouselConfigurationProperties) object;
                if (va2.v(this.itemOptionsConsumer, other.itemOptionsConsumer)
                        && va2.v(
                                this.attachedCarouselWidgetsConsumers, other.attachedCarouselWidgetsConsumers)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * The result is 31 times the reference's hash plus the map's hash. AtomicReference keeps
     * Object's identity hash, so a fresh instance with an empty map hashes to 31 times that
     * identity value.
     */
    public final int hashCode() {
        return this.attachedCarouselWidgetsConsumers.hashCode()
                + ((this.itemOptionsConsumer.hashCode() + 0) * 31);
    }

    /**
     * observedGroupIdsProvidedAsync=false is fixed text with no field behind it.
     */
    public final String toString() {
        return "InternalCarouselConfigurationProperties(observedGroupIdsProvidedAsync=false, itemOptionsConsumer="
                + this.itemOptionsConsumer
                + ", attachedCarouselWidgetsConsumers="
                + this.attachedCarouselWidgetsConsumers
                + ")";
    }
}
