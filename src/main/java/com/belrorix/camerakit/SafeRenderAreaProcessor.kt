package com.belrorix.camerakit

/**
 * Safe render area member of the Processor family; Session.Processor and LensesComponent.Processor
 * both extend it.
 */
interface SafeRenderAreaProcessor : Processor
