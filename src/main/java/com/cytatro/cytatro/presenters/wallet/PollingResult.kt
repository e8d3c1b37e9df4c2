/*
 * Internal sealed result type for polling; implementations must share this package.
 */
package com.cytatro.cytatro.presenters.wallet

internal sealed interface PollingResult
