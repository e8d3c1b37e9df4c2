package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.extension.Extension;
import com.belrorix.camerakit.lenses.LensFeatureMetadataRepository;

import java.io.Closeable;

public final class LensRepositoryExtensionProvider implements ScreenStateSource {

    /**
     * The extension registry to add an extension to.
     */
    public final Extension.Registry registry;

    /**
     * The lens repository that is checked before the extension is added.
     */
    public final LensAdjustmentsRepository lensRepository;

    public LensRepositoryExtensionProvider(Extension.Registry registry, LensAdjustmentsRepository lensRepository) {
        this.registry = registry;
        this.lensRepository = lensRepository;
    }

    @Override
    public final Observable3 getLensStream() {
        return BaseScheduler.setEnvironment(this);
    }

    @Override
    /**
     * Add an extension to the registry.
     * If the registry is null, no action is taken.
     * If the extension is added successfully, the extension is returned as a Cancellable3.
     * Otherwise, a default cancellable is returned.
     */
    public final Cancellable3 getStatus() {
        Extension.Registry registry = this.registry;
        if (registry != null) {
            LensAdjustmentsRepository lensRepository = this.lensRepository;

            // Add the extension to the registry.
            Closeable closeable;
            try {
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                Preconditions.checkParameterNotNull(lensRepository, "lensRepository");
                LensFeatureMetadataRepository metadataRepository =
                        (LensFeatureMetadataRepository) new LensFeatureMetadataRepositoryImpl();
                Class repositoryType = LensFeatureMetadataRepository.class;

                // Build the extension name from the repository type.
                String className = ClassReferences.forClass(repositoryType).toString();
                String withoutSuffix = StringUtil.replace(className, " (Kotlin reflection is not available)", "");
                String name = StringUtil.replace(withoutSuffix, "$", ".");

                // Add the extension to the registry.
                closeable = registry.extend(metadataRepository, name, null);
            }
            // If the extension types cannot be loaded, a default closeable is used.
            catch (LinkageError | ClassNotFoundException e) {
                closeable = SeatRowViewModel.INSTANCE;
            }

            // Return the extension.
            if (closeable != null) {
                return Checks.fromCloseable(closeable);
            }
        }

        // Return a default cancellable.
        return CodeStrings.defaultRetryPolicy();
    }
}
