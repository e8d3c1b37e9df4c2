package screens

import androidx.fragment.app.ScreenPresenter
import menuviews.MenuView
import viewmodels.MenuViewModel

/** Drives a screen's options menu: b is the screen while it lives. */
class MenuPresenter(view: MenuView, val viewModel: MenuViewModel) : ScreenPresenter<MenuView>(view, 3)
