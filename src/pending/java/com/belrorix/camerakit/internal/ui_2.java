/*
 * Provider that builds one of twelve dependencies on each get call, chosen by the kind in a: kinds
 * 0 to 10 each have a case, and any other value takes the default branch. The three constructor
 * arguments fill b, c and d. Each case casts them to the exact provider classes it expects and
 * reads either their get result or, for mf2, the value held in b. If the kind and the provider
 * classes do not match, a ClassCastException is thrown when get runs, not at construction.
 */
package com.belrorix.camerakit.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.cytatro.R;
import com.belrorix.camerakit.common.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class ui_2 implements ls2 {
  // Selects which dependency get() builds.
  public final int a;
  public final ls2 c;
  public final ls2 d;
  public final ls2 b;

  /**
   * Stores first in b, second in c and third in d. The kind must fit the casts in its case; for
   * example, kind 0 needs b to be an mf2 and c and d to be a1_2.
   */
  public ui_2(int kind, mf2 first, ls2 second, ls2 third) {
    a = kind;
    c = second;
    d = third;
    b = first;
  }

  @Override
  public final Object get() {
    switch (a) {
      case 0: {
        // The view stub comes straight from the holder's b value, not from a get call. The
        // composite layout is inflated into it with the attachment, and every scheduling step uses
        // the scheduler of a scope named after this module.
        em0 viewStub = (em0) ((mf2) b).b;
        g32 attachment = (g32) ((a1_2) c).get();
        ya1 logger = (ya1) ((a1_2) d).get();
        va2.G(viewStub, "viewStub");
        l1_2 name = new l1_2("DefaultLensesComponent.Module#compositeView");
        vo1 scope = new vo1(name, logger.a);
        em0 compositeView = viewStub.q(new bv1(R.layout.camera_kit_lenses_composite_layout, ViewGroup.class, attachment, true, false));
        tq_2 scheduler = scope.k;
        return compositeView.y(scheduler).C(scheduler).K().P().u(scheduler);
      }
      case 1: {
        em0 lensCore = (em0) b.get();
        em0 cameraLifecycle = (em0) c.get();
        q5 eventSink = (q5) ((a1_2) d).get();
        va2.G(lensCore, "lensCore");
        va2.G(cameraLifecycle, "cameraLifecycle");
        oj_2 attachable = new oj_2(lensCore, cameraLifecycle, eventSink, 1);
        return new cb0(attachable, 3);
      }
      case 2: {
        em0 source = (em0) ((f1_2) c).get();
        em0 cameraSizeProperties = (em0) ((mf2) b).b;
        em0 cameraScreenZones = (em0) ((mf2) d).b;
        va2.G(cameraSizeProperties, "cameraSizeProperties");
        va2.G(cameraScreenZones, "cameraScreenZones");
        return new fe_2(source, cameraSizeProperties, cameraScreenZones);
      }
      case 3: {
        t00 useCase = (t00) c.get();
        em0 source = (em0) ((ji0) d).get();
        // Unboxing the held Boolean throws NullPointerException if the holder carries null; case 6
        // does the same.
        boolean enabled = (Boolean) ((mf2) b).b;
        va2.G(useCase, "useCase");
        return new us0(useCase, source, enabled);
      }
      case 4: {
        mg2 component = (mg2) ((mf2) b).b;
        em0 viewGroupProvider = (em0) d.get();
        g32 attachment = (g32) ((a1_2) c).get();
        va2.G(component, "component");
        va2.G(viewGroupProvider, "viewGroupProvider");
        // The component is set as both a and c of the builder. The themed context factory, which
        // applies the input theme overlay to the component's context, is wrapped in Lazy before
        // li_2 receives it.
        ir2 builder = new ir2();
        builder.a = component;
        builder.c = component;
        Context context = ((f10) ((nq_2) component).d).e;
        e00.p(context);
        Integer theme = R.style.ThemeOverlay_CameraKit_Lenses_Input;
        jb_2 themedContextFactory = new jb_2(2, theme, context);
        Lazy themedContext = new Lazy(themedContextFactory);
        builder.b = new li_2(themedContext, 12);
        builder.e = em0.H(Boolean.FALSE);
        builder.d = attachment;
        return new x72(builder, viewGroupProvider);
      }
      case 5: {
        jl.a0_2 source = (jl.a0_2) ((a1_2) b).get();
        em0 cameraSizeProperties = (em0) c.get();
        Consumer screenZonesConsumer = (Consumer) d.get();
        va2.G(cameraSizeProperties, "cameraSizeProperties");
        va2.G(screenZonesConsumer, "screenZonesConsumer");
        return new q11(source);
      }
      case 6: {
        boolean enabled = (Boolean) ((mf2) b).b;
        em0 lensCore = (em0) c.get();
        q5 eventSink = (q5) ((a1_2) d).get();
        va2.G(lensCore, "lensCore");
        Object result;
        // When disabled, this returns the shared lp0.e instead of a cb0 attachable.
        if (enabled) {
          ih_2 attachable = new ih_2(lensCore, eventSink, 0);
          result = new cb0(attachable, 3);
        } else {
          result = lp0.e;
        }
        return result;
      }
      case 7: {
        // The builder from the o6_2 provider is changed in place: b becomes the repository-backed
        // vh_2 and d the download priority.
        nd1 builder = (nd1) ((o6_2) b).get();
        ei1 mainLensRepository = (ei1) c.get();
        em0 downloadPriority = (em0) d.get();
        va2.G(mainLensRepository, "mainLensRepository");
        va2.G(downloadPriority, "downloadPriority");
        builder.b = new vh_2(mainLensRepository, downloadPriority, 1);
        builder.d = downloadPriority;
        return builder;
      }
      case 8: {
        j22 repository = (j22) ((mf2) b).b;
        Context context = (Context) ((a1_2) c).get();
        ya1 logger = (ya1) ((a1_2) d).get();
        // A held repository is returned as is. Otherwise every get call builds a new j22 over the
        // lens_persistence preferences, opened with mode 0 (MODE_PRIVATE), because the holder is
        // never updated.
        if (repository == null) {
          SharedPreferences sharedPreferences = context.getSharedPreferences("lens_persistence", 0);
          va2.E(sharedPreferences, "context.getSharedPrefere\u2026CE, Context.MODE_PRIVATE)");
          l1_2 name = new l1_2("DefaultLensesComponent.Module#persistenceRepository");
          vo1 scope = new vo1(name, logger.a);
          repository = new j22(sharedPreferences, scope);
        }
        return repository;
      }
      case 9: {
        fu0 decoder = (fu0) ((f1_2) b).get();
        ya1 logger = (ya1) ((f1_2) c).get();
        pf0 resourceResolver = (pf0) d.get();
        va2.G(resourceResolver, "resourceResolver");
        l1_2 name = new l1_2("DefaultLensContentInfoProvider");
        vo1 scope = new vo1(name, logger.a);
        return new d40(resourceResolver, decoder, scope);
      }
      case 10: {
        em0 lensCore = (em0) c.get();
        ya1 logger = (ya1) ((a1_2) d).get();
        q5 eventSink = (q5) ((mf2) b).b;
        va2.G(lensCore, "lensCore");
        Set set;
        // Without an event sink this returns the shared e62.a. With one, it builds an ih_2 of kind
        // 2 and an oj_2 scoped as ProfilingEventReporters, wraps each in cb0 with 3 in that order,
        // and r62.L turns the list into the returned set.
        if (eventSink != null) {
          l1_2 name = new l1_2("ProfilingEventReporters");
          vo1 scope = new vo1(name, logger.a);
          List attachables = i_2.y(new o81[]{new ih_2(lensCore, eventSink, 2), new oj_2(lensCore, scope, eventSink)});
          ArrayList wrapped = new ArrayList<>(attachables.size());
          for (o81 attachable : (List<o81>) attachables) {
            va2.G(attachable, "attachable");
            wrapped.add(new cb0(attachable, 3));
          }
          set = r62.L(wrapped);
        } else {
          set = e62.a;
        }
        return set;
      }
      // Reached by any kind outside 0 to 10.
      default: {
        em0 selectedLens = (em0) ((mf2) b).b;
        ei1 repository = (ei1) ((yv) c).get();
        jx0 lensDownloadStatusProvider = (jx0) ((mf2) d).b;
        va2.G(selectedLens, "selectedLens");
        va2.G(lensDownloadStatusProvider, "lensDownloadStatusProvider");
        return new mh0(selectedLens, repository, lensDownloadStatusProvider);
      }
    }
  }

  /**
   * Same field mapping as the first constructor, but kind comes last and first may be any ls2.
   */
  public ui_2(ls2 first, ls2 second, ls2 third, int kind) {
    a = kind;
    b = first;
    c = second;
    d = third;
  }

  /**
   * Fixes kind 2. The f1_2 source goes to c, and the two holders go to b and d.
   */
  public ui_2(f1_2 second, mf2 first, mf2 third) {
    a = 2;
    this.c = second;
    this.b = first;
    this.d = third;
  }

  /**
   * Fixes kind 4. The component holder becomes b, the a1_2 attachment provider c and the
   * view-group provider d.
   */
  public ui_2(mf2 first, ls2 third, a1_2 second) {
    a = 4;
    this.b = first;
    this.d = third;
    this.c = second;
  }
}
