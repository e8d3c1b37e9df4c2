// Stands for the SDK's wire library's shared empty repeated-field list (a message's repeated field before anything is added).
package com.belrorix.camerakit.internal;

import java.util.AbstractList;

public final class ProtoLists {
    public static final ObserverContract EMPTY_LIST = new EmptyList();

    private ProtoLists() {
    }

    static final class EmptyList extends AbstractList<Object> implements ObserverContract {
        @Override
        public Object get(int index) {
            throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
        }

        @Override
        public int size() {
            return 0;
        }
    }
}
