/*
 * Another empty abstract Supplier base; get is left to subclasses.
 */
package app.supplier;

public abstract class BaseSupplier implements Supplier {}
