package menuviews

/** A screen with an options menu that is rebuilt once its entries have loaded. */
interface MenuView
