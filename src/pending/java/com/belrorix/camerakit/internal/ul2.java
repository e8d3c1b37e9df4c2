/*
 * Provider that assembles the carousel widget attachables. It groups the configured widget
 * consumers by layer and always adds the media picker builder to the above layer. It then inflates
 * the above, behind and in-front stub views inside the composite view and turns each layer's
 * builders into one attachable bound to its view. All widgets share one scope named
 * attachLensesCarouselViews, and the result is a LinkedHashSet in the order above, behind, in
 * front.
 */
package com.belrorix.camerakit.internal;

import com.cytatro.R;
import com.belrorix.camerakit.common.Consumer;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class ul2 implements ls2 {
    public final mf2 a;
    public final a1_2 b;
    public final ls2 c;
    public final ls2 d;
    public final mf2 e;
    public final ls2 f;
    public final cs1 g;
    public final ls2 h;
    public final ls2 i;
    public final ls2 j;
    public final a1_2 k;

    public ul2(mf2 lensesComponentProvider, a1_2 attachmentProvider, ls2 carouselConfigurationProvider, ls2 compositeViewProvider, mf2 externalOptionsHolder, ls2 internalConfigurationProvider, cs1 initializerProvider, ls2 disposeOnCloseProvider, ls2 windowPositionProvider, ls2 mediaPickerBuilderProvider, a1_2 loggerProvider) {
        this.a = lensesComponentProvider;
        this.b = attachmentProvider;
        this.c = carouselConfigurationProvider;
        this.d = compositeViewProvider;
        this.e = externalOptionsHolder;
        this.f = internalConfigurationProvider;
        this.g = initializerProvider;
        this.h = disposeOnCloseProvider;
        this.i = windowPositionProvider;
        this.j = mediaPickerBuilderProvider;
        this.k = loggerProvider;
    }

    @Override
    public final Object get() {
        mg2 lensesComponent = (mg2) this.a.b;
        g32 attachment = (g32) this.b.get();
        t61 carouselConfiguration = (t61) this.c.get();
        em0 compositeView = (em0) this.d.get();
        AtomicReference externalOptions = (AtomicReference) this.e.b;
        za1 internalConfiguration = (za1) this.f.get();
        // The initializer provider is called before any view is built; its value is not kept.
        this.g.get();
        bh0 disposeOnClose = (bh0) this.h.get();
        w32 windowPositionSubject = (w32) this.i.get();
        mt2 mediaPickerBuilder = (mt2) this.j.get();
        ya1 logger = (ya1) this.k.get();
        va2.G(lensesComponent, "lensesComponent");
        va2.G(carouselConfiguration, "carouselConfiguration");
        va2.G(compositeView, "compositeView");
        va2.G(externalOptions, "externalOptions");
        va2.G(internalConfiguration, "internalCarouselConfiguration");
        va2.G(disposeOnClose, "disposeOnClose");
        va2.G(windowPositionSubject, "carouselWindowPositionSubject");
        va2.G(mediaPickerBuilder, "mediaPickerBuilder");
        pl1 options = (pl1) externalOptions.get();
        Map consumers = internalConfiguration.b;
        ll.b_2 aboveLayer = ll.b_2.b;
        Object empty = lp0.e;
        va2.G(consumers, "carouselWidgetsConsumers");
        // Insertion-ordered map from layer to builder list; each list is created the first time
        // its layer is seen.
        LinkedHashMap buildersByLayer = new LinkedHashMap<>();
        vo1 scope = logger.a("attachLensesCarouselViews");
        if (!consumers.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) consumers.entrySet()) {
                ll.c_2 layer = (ll.c_2) entry.getKey();
                for (Consumer consumer : (List<Consumer>) entry.getValue()) {
                    Object existing = buildersByLayer.get(layer);
                    if (existing == null) {
                        existing = new ArrayList<>();
                        buildersByLayer.put(layer, existing);
                    }
                    List builders = (List) existing;
                    // Each consumer becomes an o40 in the shared scope and is registered with
                    // disposeOnClose through va2.p before it joins its layer's list.
                    o40 widget = new o40(scope, consumer);
                    va2.p(widget, disposeOnClose);
                    builders.add(widget);
                }
            }
        }
        // The above-layer list is created if no consumer targeted it. The media picker is appended
        // after any configured widgets, so the above layer is never empty.
        Object aboveBuilders = buildersByLayer.get(aboveLayer);
        if (aboveBuilders == null) {
            aboveBuilders = new ArrayList<>();
            buildersByLayer.put(aboveLayer, aboveBuilders);
        }
        ((List) aboveBuilders).add(mediaPickerBuilder);
        // Only the above view is chained with an oa0 over the carousel window position subject;
        // the behind and in-front views are plain stub inflations.
        em0 aboveView = eo_2.a(compositeView, attachment, scope, R.id.camerakit_default_above_carousel_widgets_view_stub,
                R.layout.camera_kit_above_carousel_widgets).q(new oa0(compositeView, new a7_2(windowPositionSubject, 3), scope));
        e0_2 behindView = eo_2.a(compositeView, attachment, scope, R.id.camerakit_behind_carousel_view_stub,
                R.layout.camera_kit_behind_carousel_view);
        e0_2 inFrontView = eo_2.a(compositeView, attachment, scope, R.id.camerakit_in_front_carousel_view_stub,
                R.layout.camera_kit_in_front_carousel_view);
        // A set, so identical entries collapse. With no consumers, behind and in-front both yield
        // lp0.e, and the result holds two entries: the above attachable and one lp0.e.
        AbstractCollection attachables = new LinkedHashSet<>();
        Iterable above = (List) buildersByLayer.get(aboveLayer);
        Object aboveAttachable;
        // Never null here, because the above list was put into the map earlier.
        if (above != null) {
            ArrayList list = new ArrayList<>(i_2.w(above));
            for (mt2 builder : (Iterable<mt2>) above) {
                va2.G(builder, "attachableBuilder");
                list.add(new ib_2(builder, 0));
            }
            // The above views use uk2.b as the stub initializer; the behind and in-front views use
            // jp2.b.
            aboveAttachable = eo_2.b(list, aboveView, lensesComponent, scope, uk2.b);
        } else {
            aboveAttachable = empty;
        }
        attachables.add(aboveAttachable);
        // The behind and in-front attachables are built only if a consumer targeted that layer;
        // otherwise the shared empty value is added.
        Iterable behind = (List) buildersByLayer.get(ll.b_2.c);
        jp2 stubInitializer = jp2.b;
        Object behindAttachable;
        if (behind != null) {
            ArrayList list = new ArrayList<>(i_2.w(behind));
            for (mt2 builder : (Iterable<mt2>) behind) {
                va2.G(builder, "attachableBuilder");
                list.add(new ib_2(builder, 0));
            }
            behindAttachable = eo_2.b(list, behindView, lensesComponent, scope, stubInitializer);
        } else {
            behindAttachable = empty;
        }
        attachables.add(behindAttachable);
        Iterable inFront = (List) buildersByLayer.get(ll.b_2.d);
        Object inFrontAttachable;
        if (inFront != null) {
            ArrayList list = new ArrayList<>(i_2.w(inFront));
            for (mt2 builder : (Iterable<mt2>) inFront) {
                va2.G(builder, "attachableBuilder");
                list.add(new ib_2(builder, 0));
            }
            inFrontAttachable = eo_2.b(list, inFrontView, lensesComponent, scope, stubInitializer);
        } else {
            inFrontAttachable = empty;
        }
        attachables.add(inFrontAttachable);
        return attachables;
    }
}
