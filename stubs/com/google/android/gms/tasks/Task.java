/*
 * Stand-in for Google Play services' Task (Google Pay is a payment service and is not rebuilt; Play
 * services are not served on Maven Central). No member is called: the Google Pay launcher only passes
 * a task on.
 */
package com.google.android.gms.tasks;

public abstract class Task<TResult> {
}
