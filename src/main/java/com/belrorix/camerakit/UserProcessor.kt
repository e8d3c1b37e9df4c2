/*
 * Processor subtype whose only addition is an empty Input marker.
 */
package com.belrorix.camerakit

interface UserProcessor : Processor {

    interface Input
}
