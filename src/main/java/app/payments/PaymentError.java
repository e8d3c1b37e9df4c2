/*
 * Abstract PaymentOption subtype that declares no members of its own.
 */
package app.payments;

public abstract class PaymentError extends PaymentOption {}
