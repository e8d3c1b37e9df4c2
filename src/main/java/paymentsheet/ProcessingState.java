/*
 * Empty abstract base for processing states, extended by FinishProcessing.
 */
package paymentsheet;

public abstract class ProcessingState {}
