/*
 * ComponentRegistrar whose create builds one of three components from a ComponentHolder, picked by
 * kind. Kind 0 builds a HeartbeatController, kind 1 delegates to FirebaseMessagingRegistrar.a and
 * any other kind delegates to RemoteConfigRegistrar.a, each given the qualifier and the holder.
 */
package gif.encoder;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

import appconfig.ProjectIdSource;
import components.ComponentRegistrar;
import components.Qualified;
import app.core.ComponentHolder;
import platform.HeartbeatInfo;

public final class ComponentFactory implements ComponentRegistrar {
    public final int kind;
    public final Qualified qualifier;

    public ComponentFactory(Qualified qualifier, int kind) {
        this.kind = kind;
        this.qualifier = qualifier;
    }

    @Override
    public final Object create(ComponentHolder container) {
        switch (this.kind) {
            case 0:
                // Context, the project id, the GifFrameEncoder set and the HeartbeatInfo provider
                // are looked up by class, while the Executor is the required dependency bound to
                // the qualifier.
                return new HeartbeatController((Context) container.getDependency(Context.class), ((ProjectIdSource) container.getDependency(ProjectIdSource.class)).getProjectId(), container.getSetOf(GifFrameEncoder.class), container.getProvider(HeartbeatInfo.class), (Executor) container.getRequiredDependency(this.qualifier));
            case 1:
                return FirebaseMessagingRegistrar.a(this.qualifier, container);
            default:
                return RemoteConfigRegistrar.a(this.qualifier, container);
        }
    }
}
