package checkout

/**
 * A checkout screen that shows a payment provider's web page (MasterPass, the card gateway). When
 * the provider returns to the app through a deep link, CheckoutActivity closes such a screen.
 */
interface PaymentWebFragment
