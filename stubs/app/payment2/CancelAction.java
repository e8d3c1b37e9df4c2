/*
 * Stand-in for the card payment SDK's cancel action, under the name the app's code names (the
 * payment processor's SDK is not rebuilt). app.payment2.Canceled carries one and compares it by
 * reference; no user reads a member of it.
 */
package app.payment2;

/** What was to happen when the user cancelled a payment step. */
public interface CancelAction {
}
