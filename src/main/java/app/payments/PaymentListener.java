/*
 * Empty interface declaring no methods, usable only as a type.
 */
package app.payments;

public interface PaymentListener {}
