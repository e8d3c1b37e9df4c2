// Stands for the camera SDK image processor's GL-thread step run before a still image is cropped and processed; the
// behaviour is read from the call shape and from the frame path beside it (RunnableTask): the image's configuration
// (none when it carries none) goes to the lens core before the image is handed over.
package com.belrorix.camerakit.internal;

public final class StillImageConfigTask implements Runnable {
    public final LensCoreImageProcessor processor;
    public final StillImageInput image;
    public final LensCoreImageProcessor target;

    public StillImageConfigTask(LensCoreImageProcessor processor, StillImageInput image, LensCoreImageProcessor target) {
        this.processor = processor;
        this.image = image;
        this.target = target;
    }

    @Override
    public void run() {
        Object config = image instanceof ConfigProvider ? ((ConfigProvider) image).getConfig() : EmptySingleton.INSTANCE;
        target.pipelineScope.matrixA.get().accept(config);
    }
}
