/*
 * Nine shared ValueSupplier constants, each built with its own integer from 0 to 8.
 * PaymentSheetComponent wraps several of them in DoubleCheck.provider instead of creating its own
 * instances.
 */
package app.payment;

public abstract class Providers {
    public static final ValueSupplier NULL_PROVIDER = new ValueSupplier(0);
    public static final ValueSupplier LU_SINGLETON_PROVIDER = new ValueSupplier(1);
    public static final ValueSupplier TRUE_PROVIDER = new ValueSupplier(2);
    public static final ValueSupplier WRAPPER_PROVIDER = new ValueSupplier(3);
    public static final ValueSupplier YM_SINGLETON_PROVIDER = new ValueSupplier(4);
    public static final ValueSupplier EVENT_MODE_PROVIDER = new ValueSupplier(5);
    public static final ValueSupplier LOCALE_PROVIDER = new ValueSupplier(6);
    public static final ValueSupplier SET_PROVIDER = new ValueSupplier(7);
    public static final ValueSupplier FALSE_PROVIDER = new ValueSupplier(8);
}
