/*
 * Presenter for the articles screen: constructing it logs the articles screen-view event to
 * analytics and calls the activity's setup with null. Opening an article puts it into
 * NewsDetailViewModel, taken from the activity's ViewModel store, so every lookup of that class
 * through the same store gets the same instance and sees the article.
 */
package app.cinema.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.views.BaseActivity
import com.cytatro.cytatro.views.activities.NewsActivity
import app.screens.NewsDetailFragment
import app.user.Analytics
import models.NewsItem
import app.billing.showFragment
import app.ui.util.TransitionType as AnimationType
import app.viewmodel2.NewsDetailViewModel as NewsViewModel

class NewsFragment constructor(activity: NewsActivity) : androidx.fragment.app.ScreenPresenter<Any>(activity, 3) {

    val viewModel: NewsViewModel = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)[NewsViewModel::class.java]

    init {
        val bundle = Bundle()
        bundle.putString("SCREEN", "ARTICLES")
        Analytics.firebaseAnalytics?.logEvent("screen_view_articles", bundle)
        activity.setup(null)
    }
    fun openDetailSheet(newViewModel: NewsItem) {
        // The article is stored before the detail fragment is created and shown, so it is already
        // in the view model when the fragment opens, sliding in from the bottom and added to the
        // back stack.
        viewModel.article.value = newViewModel
        val fragmentManager = (b as BaseActivity?)?.supportFragmentManager
        val fragment: Fragment = NewsDetailFragment()
        fragment.arguments = Bundle()
        showFragment(fragmentManager, fragment, transitionType = AnimationType.BOTTON_TO_TOP, addToBackStack = true)
    }
}
