package app.contracts

/**
 * The movie screen as CheckoutPresenter drives it: the view that picks a showtime and goes on to
 * checkout. Its callers reach the screen through it ([checkout.navigateToAlameda]) or cast it to
 * the activity.
 */
interface CheckoutViewContract
