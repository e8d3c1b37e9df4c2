package com.cytatro.cytatro.views.activities

import android.os.Bundle
import app.cinema.ui.WalletFragment
import app.cytatro.views.WalletCallback
import app.databinding.ActivityWalletBinding
import app.databinding.FeaturedMovieBinding
import app.register.BackStackListener
import app.ui.views.BaseActivity
import app.ui4.FilterAdapter
import app.ui4.ImageCarouselAdapter
import com.cytatro.R

/**
 * The digital wallet, which the drawer opens: the user's cards with their type filter, and the
 * buy and add card buttons. WalletFragment is its presenter.
 */
class WalletActivity : BaseActivity() {

    @get:JvmName("getWalletBinding")
    val binding: ActivityWalletBinding by lazy { ActivityWalletBinding.inflate(layoutInflater) }

    var presenter: WalletFragment? = null

    /** The card type filters; a tap selects that wallet type. */
    val filterAdapter = FilterAdapter(WalletCallback(this, 1))

    /** The cards; a tap opens the card's detail. */
    val imageCarouselAdapter = ImageCarouselAdapter(WalletCallback(this, 0))

    override fun getBinding(): FeaturedMovieBinding = binding.toolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        setTitleRes(R.string.nav_wallet)
        binding.recyclerWalletCardTypes.adapter = filterAdapter
        binding.recyclerWalletCards.adapter = imageCarouselAdapter
        presenter = WalletFragment(this)
        // The cards are reloaded whenever the back stack empties again.
        supportFragmentManager.addOnBackStackChangedListener(BackStackListener(this, 2))
    }

    override fun onDestroy() {
        presenter?.b = null
        super.onDestroy()
    }
}
