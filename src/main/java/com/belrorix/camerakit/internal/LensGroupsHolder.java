// The camera SDK's lens subscriber over its per-group lens repositories (ComponentInitializer kind 2, used while the
// lenses component is open; EmptyLensSubscriber stands in once it is closed). Behaviour read from the call shape:
// a request for groups or for one lens of a group follows those groups' repositories and hands the consumer the
// lenses found (SomeLenses) or NoneValue; the subscriptions live in the component's disposables until closed.
package com.belrorix.camerakit.internal;

import com.belrorix.camerakit.common.Consumer;
import com.google.android.gms.internal.measurement.y3_2;

import app.user.SnapResultConsumer;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lens.model.AvailableGroups;
import lens.model.LensByIdAndGroup;
import lens.model.LensSubscriber;
import lens.model.NoneValue;
import lens.model.SomeLenses;
import lensapi.SimpleCloseable;

public final class LensGroupsHolder implements LensSubscriber {
    public final GroupRepositoryProvider groupRepository;
    public final CompositeDisposable disposable;

    public LensGroupsHolder(GroupRepositoryProvider groupRepository, CompositeDisposable disposable) {
        this.groupRepository = groupRepository;
        this.disposable = disposable;
    }

    @Override
    public final Closeable subscribe(y3_2 request, Consumer consumer) {
        if (request instanceof AvailableGroups) {
            // The latest lenses of each group, in the order the groups are asked for.
            final Map<Object, List> lensesByGroup = new LinkedHashMap<>();
            final List<Disposable> handles = new ArrayList<>();
            for (Object groupId : ((AvailableGroups) request).groupIds) {
                GroupLensRepository repository = (GroupLensRepository) this.groupRepository.get(groupId);
                if (repository == null) {
                    continue;
                }
                // The group takes its place before any answer, so the merged list keeps the asked order.
                synchronized (lensesByGroup) {
                    lensesByGroup.put(groupId, new ArrayList());
                }
                handles.add(repository.getState().subscribeCallbacks(lenses -> {
                    // Merged and handed on under one lock: the answers land one after the other, the
                    // last one handed on holds every group answered so far.
                    synchronized (lensesByGroup) {
                        lensesByGroup.put(groupId, new ArrayList(((Map) lenses).values()));
                        List all = new ArrayList();
                        for (List groupLenses : lensesByGroup.values()) {
                            all.addAll(groupLenses);
                        }
                        consumer.accept(all.isEmpty() ? NoneValue.INSTANCE : new SomeLenses(all));
                    }
                }, SharedUtils.poolOfTen, SharedUtils.noOpInstance));
            }
            if (handles.isEmpty()) {
                consumer.accept(NoneValue.INSTANCE);
            }
            return hold(handles);
        }
        if (request instanceof LensByIdAndGroup) {
            final LensByIdAndGroup byId = (LensByIdAndGroup) request;
            GroupLensRepository repository = (GroupLensRepository) this.groupRepository.get(byId.groupId);
            if (repository == null) {
                consumer.accept(NoneValue.INSTANCE);
                return new SimpleCloseable(0);
            }
            return hold(Collections.singletonList(repository.getState().subscribeCallbacks(lenses -> {
                Object lens = ((Map) lenses).get(byId.lensId);
                consumer.accept(lens == null ? NoneValue.INSTANCE : new SomeLenses(Collections.singletonList(lens)));
            }, SharedUtils.poolOfTen, SharedUtils.noOpInstance)));
        }
        return new SimpleCloseable(0);
    }

    @Override
    public final void notifyAvailable(AvailableGroups available, SnapResultConsumer consumer) {
        subscribe(available, consumer);
    }

    /** Keeps the subscriptions with the component's disposables; closing ends them. */
    private Closeable hold(final List<? extends Disposable> handles) {
        for (Disposable handle : handles) {
            this.disposable.add(handle);
        }
        return () -> {
            for (Disposable handle : handles) {
                this.disposable.remove(handle);
            }
        };
    }
}
