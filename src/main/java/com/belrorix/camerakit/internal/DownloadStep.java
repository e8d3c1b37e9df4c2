// Stands for the camera SDK's download step after a lens lookup (kind 2): once the lens is found, the spec is handed to
// the loader's executor and its download is the step's result.
package com.belrorix.camerakit.internal;

public final class DownloadStep implements Function3 {
    public final int kind;
    public final AssetLoader loader;
    public final DownloadSpec spec;

    public DownloadStep(int kind, AssetLoader loader, DownloadSpec spec) {
        this.kind = kind;
        this.loader = loader;
        this.spec = spec;
    }

    @Override
    public Object apply(Object lens) {
        return loader.executor.submit(new DownloadTask(spec, DownloadPriority.DEFAULT, false));
    }
}
