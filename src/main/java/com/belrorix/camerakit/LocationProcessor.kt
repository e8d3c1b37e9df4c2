/*
 * Processor subtype that adds only an empty nested Input marker interface.
 */
package com.belrorix.camerakit

interface LocationProcessor : Processor {
    interface Input
}
