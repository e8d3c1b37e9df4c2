/*
 * Carries a TrinumError as a ConnectionHolder and holds nothing else.
 */
package app.cinema.ui

import com.teldarex.trinum.trinumdal.service.TrinumError

class PaymentErrorResult(val error: TrinumError) : ConnectionHolder
