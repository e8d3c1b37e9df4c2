/*
 * Single-method source of a value; get returns an untyped Object, leaving its type to the caller.
 */
package app.supplier;

public interface Supplier {
    Object get();
}
