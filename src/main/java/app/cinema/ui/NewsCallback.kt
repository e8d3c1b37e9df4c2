/*
 * Handles the news service's answers: on success it stores the list and, once per push, opens the
 * post a notification pointed to; on error it logs and shows the error on the activity.
 */
package app.cinema.ui

import android.util.Log
import app.user.PreferencesStore
import app.viewmodel2.NewsDetailViewModel
import com.cytatro.cytatro.views.activities.NewsActivity
import com.teldarex.trinum.trinumdal.managers.NewManager
import com.teldarex.trinum.trinumdal.models.NewModel
import com.teldarex.trinum.trinumdal.service.TrinumError

class NewsCallback(val newsModel: NewsDetailViewModel, val newsPresenter: NewsFragment) : NewManager.NewManagerInterface {

    override fun onGetNews(news: ArrayList<NewModel>) {
        Log.d("CYTATRO", "${NewsCallback::class.java.simpleName} -> Service getNews End: Success NewsSize: ${news.size}")
        newsModel.setNews(news);

        // The cast throws for a non-null b that is not a NewsActivity; a null b skips the push
        // handling.
        val mActivity = newsPresenter.b as NewsActivity?
        if (mActivity != null) {
            val prefs = PreferencesStore.preferences
            // When the pending flag is set, the intent's id extra selects a post from the
            // presenter's newsList; the flag is cleared afterwards whether or not a match was
            // found, so the sheet opens at most once per push.
            if (prefs?.getBoolean("FIELDS_FROM_PUSH_PENDING", false) == true) {
                val newsIntent = (mActivity as NewsActivity).intent
                val newsId = newsIntent.getStringExtra("id") ?: null
                if (newsId != null) {
                    val post = newsPresenter.viewModel.newsList.value?.firstOrNull { it.id == newsId }
                    if (post != null) {
                        newsPresenter.openDetailSheet(post)
                    }
                }

                // The flag is cleared even when the id extra is missing.
                val editor = PreferencesStore.preferences?.edit()
                editor?.let {
                    it.putBoolean("FIELDS_FROM_PUSH_PENDING", false)
                    it.apply()
                }
            }
        }
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        Log.d("CYTATRO", "${NewsCallback::class.java.simpleName} -> Service getNews End: Error - ${error.message}")
        (newsPresenter.b as NewsActivity?)?.showError(error)
    }

}
