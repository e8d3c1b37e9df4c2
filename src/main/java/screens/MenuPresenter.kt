package screens

import androidx.fragment.app.m_2
import menuviews.MenuView
import viewmodels.MenuViewModel

/** Drives a screen's options menu: b is the screen while it lives. */
class MenuPresenter(view: MenuView, val viewModel: MenuViewModel) : m_2<MenuView>(view, 3)
