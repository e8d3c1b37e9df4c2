// Stands for the SDK's options of its payload-selection mapper (the BoundedPool case that maps a query result to the selected payload); it carries no settings of its own.
package com.belrorix.camerakit.internal;

public final class MapperOptions {
}
