// The camera SDK's default lenses carousel configuration: what the carousel uses unless an extension replaces it.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensesComponent;

public final class CarouselConfiguration implements LensesComponent.Carousel.Configuration {
}
