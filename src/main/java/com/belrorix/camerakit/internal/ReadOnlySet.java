package com.belrorix.camerakit.internal;

/** The camera SDK's immutable set whose list form is built once, on first use, by its subclass (createEntrySet). */
public abstract class ReadOnlySet extends ImmutableCollection {
    private transient ImmutableList listView;

    public abstract ImmutableList createEntrySet();

    public final ImmutableList asImmutableList() {
        ImmutableList list = listView;
        if (list == null) {
            list = createEntrySet();
            listView = list;
        }
        return list;
    }

    @Override
    public final ImmutableList asList() {
        return asImmutableList();
    }

    @Override
    public abstract ReadOnlyIterator iterator();
}
