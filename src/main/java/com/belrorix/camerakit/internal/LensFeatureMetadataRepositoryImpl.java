/*
 * Implements LensFeatureMetadataRepository but declares no fields or methods of its own.
 */
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.lenses.LensFeatureMetadataRepository;

public final class LensFeatureMetadataRepositoryImpl implements LensFeatureMetadataRepository {}
