package app.contracts

/** The wallet card detail screen as its presenter's callbacks see it; they cast it to the fragment. */
interface WalletCardView
