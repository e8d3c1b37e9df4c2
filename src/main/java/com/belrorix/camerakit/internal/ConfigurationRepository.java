/*
 * Holds configuration values in one of three forms, chosen by the constructor and recorded in
 * kind. Kind 0 wraps a Scheduler, kind 1 keeps a concurrent map with one ValueSubject per
 * OptionsSpec, and kind 2 groups other repositories. The map form checks each supplied value
 * against its spec's type before storing it. resolver and defaultResolver switch on kind to build
 * the matching resolver, and for a group they recurse into each member and combine the results.
 * valueOrDefault and valueOrNull read the map form under a lock on the map, which is the same lock
 * the map constructor takes while inserting.
 */
package com.belrorix.camerakit.internal;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class ConfigurationRepository {
    /**
     * Form tag: 0 comes from the Scheduler constructor, 1 from the Map constructor and 2 from the
     * array constructor. Every switch on kind treats any value other than 0 and 1 as a group.
     */
    public final int kind;
    /**
     * Holds the Scheduler for kind 0, a ConcurrentHashMap from OptionsSpec to ValueSubject for
     * kind 1, or a Set of member repositories for kind 2.
     */
    public final Object data;

    public ConfigurationRepository(Scheduler scheduler) {
        this.kind = 0;
        this.data = scheduler;
    }

    // Returns the stored subject, or a fresh one holding the default value without storing it.
    public static final ValueSubject valueOrDefault(ConfigurationRepository repository, OptionsSpec optionsSpec) {
        // data is cast to ConcurrentHashMap, so only a kind-1 repository works here; other kinds
        // throw ClassCastException. A new default subject is built from the spec's defaultValue on
        // every miss, so two misses give two different subjects.
        ValueSubject subject;
        synchronized ((ConcurrentHashMap) repository.data) {
            subject = (ValueSubject) ((ConcurrentHashMap) repository.data).get(optionsSpec);
            if (subject == null) {
                subject = ValueSubject.createDefault(optionsSpec.getSpec().defaultValue);
            }
        }
        return subject;
    }

    public static final ValueSubject valueOrNull(ConfigurationRepository repository, OptionsSpec optionsSpec) {
        // Same lookup and same kind-1 precondition as valueOrDefault, but a missing option gives
        // null instead of a default subject.
        ValueSubject subject;
        synchronized ((ConcurrentHashMap) repository.data) {
            subject = (ValueSubject) ((ConcurrentHashMap) repository.data).get(optionsSpec);
        }
        return subject;
    }

    public final ValueResolver2 resolver(SharedUtils valueResolver3) {
        // Kind 0 passes this repository and the caller's argument with mode 0, and kind 1 uses the
        // two-argument constructor. A group builds each member's resolver with
        // NoOpAnimator.INSTANCE, not with the caller's argument; only the outer combined resolver,
        // in mode 2, receives that argument.
        switch (this.kind) {
            case 0:
                return new ValueResolver2(this, valueResolver3, 0);
            case 1:
                return new ValueResolver2(valueResolver3, this);
            default:
                Set set = (Set) this.data;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(set));
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    arrayList.add(((ConfigurationRepository) it.next()).resolver(NoOpAnimator.INSTANCE));
                }
                return new ValueResolver2(arrayList, valueResolver3, 2);
        }
    }

    // The resolver of this repository's values (the same as resolver), as its callers name it.
    public final ValueResolver2 createProvider(SharedUtils mode) {
        return resolver(mode);
    }

    /**
     * Returns exactly what resolver returns for the same argument.
     */
    public final ValueResolver2 observeConfig(SharedUtils mode) {
        return resolver(mode);
    }

    /** The stream of this repository: it emits the repository once, to whoever reads its values. */
    public final Observable3 createSource() {
        return Observable3.just(this);
    }

    public final ValueResolver defaultResolver() {
        // Mirrors resolver without a caller argument. Kind 0 wraps a ValueResolver2 built with
        // AnimatorTarget.INSTANCE in a Trace, and kind 1 gives a Repository view. A group combines
        // each member's defaultResolver into a Composite, in the set's iteration order.
        switch (this.kind) {
            case 0:
                AnimatorTarget animatorTarget = AnimatorTarget.INSTANCE;
                return new ValueResolver.Trace(new ValueResolver2(this, animatorTarget, 0));
            case 1:
                return new ValueResolver.Repository(this);
            default:
                Set set = (Set) this.data;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(set));
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    arrayList.add(((ConfigurationRepository) it.next()).defaultResolver());
                }
                return new ValueResolver.Composite(arrayList);
        }
    }

    public ConfigurationRepository(Map map) {
        this.kind = 1;
        this.data = new ConcurrentHashMap();
        // An empty map leaves the repository with no stored options. Otherwise each entry is
        // type-checked, then its subject is created if needed and fed the value.
        if (!map.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                OptionsSpec optionsSpec = (OptionsSpec) entry.getKey();
                Object value = entry.getValue();
                // The check is driven by the value's runtime class, so a null value throws
                // NullPointerException here. The message for a mismatch comes from
                // lazyMessage.invoke and is built only when it is thrown.
                Class<?> cls = value.getClass();
                LazyMessage lazyMessage = new LazyMessage(1, cls, optionsSpec);
                // A boxed value must meet the matching primitive type in the spec, while String
                // and byte[] must meet their own class. For example, an Integer 5 under a spec
                // typed int passes, a String "5" under that spec throws, and a Short falls through
                // to the unsupported-type error.
                if (cls.equals(Boolean.TYPE) ? true : cls.equals(Boolean.class)) {
                    if (!Intrinsics.areEqual(optionsSpec.getSpec().type, Boolean.TYPE)) {
                        throw new IllegalArgumentException(lazyMessage.invoke().toString());
                    }
                } else if (cls.equals(Integer.class) ? true : cls.equals(Integer.class)) {
                    if (!Intrinsics.areEqual(optionsSpec.getSpec().type, Integer.TYPE)) {
                        throw new IllegalArgumentException(lazyMessage.invoke().toString());
                    }
                } else if (cls.equals(Long.TYPE) ? true : cls.equals(Long.class)) {
                    if (!Intrinsics.areEqual(optionsSpec.getSpec().type, Long.TYPE)) {
                        throw new IllegalArgumentException(lazyMessage.invoke().toString());
                    }
                } else if (cls.equals(Float.TYPE) ? true : cls.equals(Float.class)) {
                    if (!Intrinsics.areEqual(optionsSpec.getSpec().type, Float.TYPE)) {
                        throw new IllegalArgumentException(lazyMessage.invoke().toString());
                    }
                } else if (cls.equals(Double.TYPE) ? true : cls.equals(Double.class)) {
                    if (!Intrinsics.areEqual(optionsSpec.getSpec().type, Double.TYPE)) {
                        throw new IllegalArgumentException(lazyMessage.invoke().toString());
                    }
                } else if (cls.equals(String.class) ? true : cls.equals(String.class)) {
                    if (!Intrinsics.areEqual(optionsSpec.getSpec().type, String.class)) {
                        throw new IllegalArgumentException(lazyMessage.invoke().toString());
                    }
                } else if (cls.equals(byte[].class) ? true : cls.equals(Byte[].class)) {
                    if (!Intrinsics.areEqual(optionsSpec.getSpec().type, byte[].class)) {
                        throw new IllegalArgumentException(lazyMessage.invoke().toString());
                    }
                } else {
                    throw new IllegalArgumentException("Unsupported input type: [" + cls + "]");
                }
                ValueSubject subject;
                // Gets or creates the subject under the map's lock; putIfAbsent keeps any subject
                // that is already stored.
                synchronized (this.data) {
                    ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) this.data;
                    Object obj = concurrentHashMap.get(optionsSpec);
                    if (obj == null) {
                        obj = ValueSubject.createDefault(optionsSpec.getSpec().defaultValue);
                        Object existing = concurrentHashMap.putIfAbsent(optionsSpec, obj);
                        if (existing != null) {
                            obj = existing;
                        }
                    }
                    subject = (ValueSubject) obj;
                }
                // onNext runs after the lock is released, on the subject that is held in the map.
                subject.onNext(value);
            }
        }
    }

    /**
     * Zero members throw IllegalArgumentException, one member goes into a singleton set, and more
     * go into a LinkedHashSet. In the last case duplicates collapse in first-seen order, so [a, b,
     * a] becomes {a, b}.
     */
    public ConfigurationRepository(ConfigurationRepository[] repositories) {
        Set set;
        this.kind = 2;
        int length = repositories.length;
        if (length == 0) {
            set = java.util.Collections.EMPTY_SET;
        } else if (length != 1) {
            LinkedHashSet linkedHashSet = new LinkedHashSet(SharedUtils.calculateCapacity(repositories.length));
            Assertions.toCollection(repositories, linkedHashSet);
            set = linkedHashSet;
        } else {
            set = Collections.singleton(repositories[0]);
            Intrinsics.checkNotNullExpressionValue(set, "singleton(element)");
        }
        this.data = set;
        // Only the length-0 path reaches the throw, since the other two paths always hold at least
        // one element.
        if (!((Collection) set).isEmpty()) {
            return;
        }
        throw new IllegalArgumentException("Provided configurationRepositories must be non-empty");
    }
}
