package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import com.teldarex.trinum.trinumdal.models.NewModel
import models.NewsItem

/**
 * The news of the news activity, shared by its list and detail screens: the loaded list, the
 * article opened from it and the list position picked.
 */
class NewsDetailViewModel : BaseViewModel() {
    val newsList = MutableLiveData<List<NewsItem>>()
    val article = MutableLiveData<NewsItem?>()
    val selectedPosition = MutableLiveData<Int?>()

    fun setNews(news: List<NewModel>) {
        newsList.value = news.map { NewsItem(it) }
    }
}
