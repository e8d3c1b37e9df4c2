/*
 * Collects the four dependencies of a LoadingOverlayComponent and builds it once all are set. wrap
 * calls attachToViewStub, which builds the loading-overlay view stream from the given view stub
 * and the lens state and stores it as viewStubHolder. wrap then returns this builder for chaining,
 * so wrap or attachToViewStub has to run before build.
 */
package com.belrorix.camerakit.internal;

import android.view.View;

import com.cytatro.R;

public final class LoadingOverlayComponentBuilder extends ComponentBuilder implements WrappingFactory {
    public Observable3 scopeComponent;
    public ParentComponent parentComponent;
    public DefaultLensesComponent module;
    public Observable3 viewStubHolder;

    @Override
    public final Object build() {
        // Requirements are checked in the order module, viewStubHolder, parentComponent,
        // scopeComponent, which decides which missing one is reported first.
        BuilderChecks.checkBuilderRequirement(ComponentHolder.class, this.module);
        BuilderChecks.checkBuilderRequirement(Observable3.class, this.viewStubHolder);
        BuilderChecks.checkBuilderRequirement(ParentComponent.class, this.parentComponent);
        BuilderChecks.checkBuilderRequirement(Observable3.class, this.scopeComponent);
        return new LoadingOverlayComponent(this.module, this.viewStubHolder, this.parentComponent, this.scopeComponent);
    }

    @Override
    public final BuilderStep wrap(ObservableDispatchOperator store) {
        this.attachToViewStub(store);
        return this;
    }


    public final void attachToViewStub(final Observable3 viewStub) {
        // The repository and the caption effect both come from this builder's component.
        RepositoryHolder repositoryHolder = ((ConfigFactory) (ComponentHolder) this.getComponent()).getGroupRepository();
        WindowHelper packet = new WindowHelper("LoadingOverlayComponent.Builder#attachToViewStub");
        LensStateHolder lensesStateStore = new LensStateHolder(packet, repositoryHolder.repository);
        GroupRepositoryProvider captionEffect = (GroupRepositoryProvider) ((CameraComponents) ((ConfigFactory) (ComponentHolder) this.getComponent()).components).captionEffectProvider.get();
        BuilderChecks.guard(captionEffect);
        ViewStubSource viewStubSource = new ViewStubSource(R.layout.camera_kit_lens_loading_overlay_view, View.class, captionEffect, false, true);
        MediaState_Proxy mediaState = lensesStateStore.mediaState;
        // The view stub is inflated with the overlay layout, bound to and observed on the same
        // media state, deduplicated and shared. Calling this again replaces the earlier stream.
        this.viewStubHolder = viewStub.inflate(viewStubSource).bindState(mediaState).observeState(mediaState).distinct().share();
    }

}
