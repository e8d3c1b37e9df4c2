// Stand-in for a class of the card payment SDK, under the name the app's code imports (the payment
// processor's SDK is not rebuilt): the result a payment launcher's arguments carry. Only the type that
// app.payments.PaymentConfig names.
package app.models;

public interface ResultModel {
}
