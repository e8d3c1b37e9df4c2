// Stand-in for the lens engine's core configuration (part of the native core's stand-in, see
// LSCoreManagerWrapper): it keeps what the builder was given. The stand-in core brings no render
// driver of its own, so renderDriver stays null.
package com.dalmenix.sdk.domain;

import android.content.Context;
import com.dalmenix.sdk.RenderDriver;
import com.dalmenix.sdk.media.DefaultVideoCodecFactory;
import java.io.File;

public final class CoreConfiguration {
    public final Context context;
    public final ResourcesInitMode resourcesInitMode;
    public final boolean disableTracking;
    public final Object externalFaceDetectorFactory;
    public final Object instrumentationDelegatesFactory;
    public final DefaultVideoCodecFactory videoCodecFactory;
    public final Object configurationProvider;
    public final InvocationDeviceType invocationDeviceType;
    public final File documentsPath;
    public final File cachePath;
    public final File userDataPath;
    public final Object eglContextCheckerFactory;
    public final RenderDriver renderDriver = null;

    CoreConfiguration(CoreConfigurationBuilder builder) {
        context = builder.context;
        resourcesInitMode = builder.resourcesInitMode;
        disableTracking = builder.disableTracking;
        externalFaceDetectorFactory = builder.externalFaceDetectorFactory;
        instrumentationDelegatesFactory = builder.instrumentationDelegatesFactory;
        videoCodecFactory = builder.videoCodecFactory;
        configurationProvider = builder.configurationProvider;
        invocationDeviceType = builder.invocationDeviceType;
        documentsPath = builder.documentsPath;
        cachePath = builder.cachePath;
        userDataPath = builder.userDataPath;
        eglContextCheckerFactory = builder.eglContextCheckerFactory;
    }

    public static final class CoreConfigurationBuilder {
        private final Context context;
        private ResourcesInitMode resourcesInitMode = ResourcesInitMode.Lazy;
        private boolean disableTracking;
        private Object externalFaceDetectorFactory;
        private Object instrumentationDelegatesFactory;
        private DefaultVideoCodecFactory videoCodecFactory;
        private Object configurationProvider;
        private InvocationDeviceType invocationDeviceType = InvocationDeviceType.ANDROID;
        private File documentsPath;
        private File cachePath;
        private File userDataPath;
        private Object eglContextCheckerFactory;

        public CoreConfigurationBuilder(Context context) {
            this.context = context;
        }

        public CoreConfigurationBuilder setResourcesInitMode(ResourcesInitMode mode) {
            resourcesInitMode = mode;
            return this;
        }

        public CoreConfigurationBuilder setDisableTracking(boolean disable) {
            disableTracking = disable;
            return this;
        }

        public CoreConfigurationBuilder setExternalFaceDetectorFactory(Object factory) {
            externalFaceDetectorFactory = factory;
            return this;
        }

        public CoreConfigurationBuilder setInstrumentationDelegatesFactory(Object factory) {
            instrumentationDelegatesFactory = factory;
            return this;
        }

        public CoreConfigurationBuilder setVideoCodecFactory(DefaultVideoCodecFactory factory) {
            videoCodecFactory = factory;
            return this;
        }

        public CoreConfigurationBuilder setConfigurationProvider(Object provider) {
            configurationProvider = provider;
            return this;
        }

        public CoreConfigurationBuilder setInvocationDeviceType(InvocationDeviceType type) {
            invocationDeviceType = type;
            return this;
        }

        public CoreConfigurationBuilder setDocumentsPath(File path) {
            documentsPath = path;
            return this;
        }

        public CoreConfigurationBuilder setCachePath(File path) {
            cachePath = path;
            return this;
        }

        public CoreConfigurationBuilder setUserDataPath(File path) {
            userDataPath = path;
            return this;
        }

        public CoreConfigurationBuilder setEglContextCheckerFactory(Object factory) {
            eglContextCheckerFactory = factory;
            return this;
        }

        public CoreConfiguration build() {
            return new CoreConfiguration(this);
        }
    }
}
