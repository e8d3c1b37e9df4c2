package app.cinema.views

/** The promotions screen as its presenter holds it. */
interface PromotionsView
