package com.cytatro.cytatro.views.activities

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import app.cinema.ui.NewsCallback
import app.cinema.ui.NewsFragment
import app.databinding.FeaturedMovieBinding
import app.ui.views.BaseActivity
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.NewManager

/**
 * The news list the drawer opens: NewsFragment is its presenter, NewsCallback fills the
 * presenter's view model from NewManager.getNews, and a tapped article opens in its detail sheet.
 */
class NewsActivity : BaseActivity() {

    var presenter: NewsFragment? = null

    override fun getBinding(): FeaturedMovieBinding? = null

    /** Titles the screen; null keeps the activity label. */
    fun setup(title: CharSequence?) {
        title?.let { setTitle(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
        val list = findViewById<ListView>(R.id.list_news)
        val newsPresenter = NewsFragment(this)
        presenter = newsPresenter
        newsPresenter.viewModel.newsList.observe(this) { news ->
            hideLoading()
            list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, news.map { it.title ?: "" })
            list.setOnItemClickListener { _, _, position, _ -> presenter?.openDetailSheet(news[position]) }
        }
        showLoading(null)
        NewManager.getNews(NewsCallback(newsPresenter.viewModel, newsPresenter))
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.b = null
        presenter = null
    }
}
