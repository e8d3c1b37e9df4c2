// Stands for the SDK's texture a renderer has drawn, handed with its target surface to the surface's consumer.
package com.belrorix.camerakit.internal;

public interface RenderedTexture {
}
