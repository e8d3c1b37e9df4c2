/*
 * Map entry node that sits both in a binary tree (parent, left, right, height) and in a circular
 * doubly linked list (next, prev). The no-argument constructor makes a list header that links to
 * itself. The other constructor splices a new node between prev and next. equals and hashCode
 * follow the Map.Entry contract on key and value.
 */
package com.belrorix.camerakit.internal;

import java.util.Map;

public final class TreeNode implements Map.Entry {

    public Object value;
    public TreeNode left;
    public TreeNode parent;
    public TreeNode right;
    public TreeNode next;
    public TreeNode prev;
    public final Object key;
    /**
     * Nodes made by the four-argument constructor start at 1; the header keeps 0.
     */
    public int height;

    public TreeNode() {
        this.key = null;
        // A header that points to itself stands for an empty list.
        next = prev = this;
    }


    public TreeNode(TreeNode parent, Object key, TreeNode next,
            TreeNode prev) {
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.next = next;
        this.prev = prev;
        // After these two writes, following next from prev reaches this node and then next.
        prev.next = this;
        next.prev = this;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = false;
        if (!(obj instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) obj;
        // A null key or value matches only null.
        if (key == null ? entry.getKey() == null : key.equals(entry.getKey())) {
            if (value == null ? entry.getValue() == null : value.equals(entry.getValue())) {
                equal = true;
            }
        }
        return equal;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        Object key = this.key;
        int i = 0;
        int hashCode = key == null ? 0 : key.hashCode();
        Object obj = this.value;
        if (obj != null) {
            i = obj.hashCode();
        }
        // Null parts hash as 0; for example, a key hash of 5 and a value hash of 3 give 5 ^ 3 = 6.
        return hashCode ^ i;
    }

    @Override
    public final Object setValue(Object value) {
        Object oldValue = this.value;
        this.value = value;
        // Returns the previous value, as Map.Entry.setValue requires.
        return oldValue;
    }

    @Override
    public final String toString() {
        return this.key + "=" + this.value;
    }
}
