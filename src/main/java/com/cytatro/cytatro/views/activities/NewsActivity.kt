package com.cytatro.cytatro.views.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import app.cinema.ui.NewsCallback
import app.cinema.ui.NewsFragment
import app.databinding.FeaturedMovieBinding
import app.ui.views.BaseActivity
import com.cytatro.R
import com.teldarex.trinum.trinumdal.managers.NewManager
import models.NewsItem

/**
 * The news list the drawer opens: NewsFragment is its presenter, NewsCallback fills the
 * presenter's view model from NewManager.getNews, and a tapped article opens in its detail sheet.
 */
class NewsActivity : BaseActivity() {

    var presenter: NewsFragment? = null

    /** The list's adapter: shows each loaded article's title. */
    var newsAdapter: NewsListAdapter? = null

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
        val adapter = NewsListAdapter(this)
        newsAdapter = adapter
        list.adapter = adapter
        list.setOnItemClickListener { _, _, position, _ -> presenter?.openDetailSheet(adapter.items[position] as NewsItem) }
        newsPresenter.viewModel.newsList.observe(this) { news ->
            hideLoading()
            adapter.items = news
            adapter.refresh()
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

/** Titles of the loaded articles, one simple row each; [refresh] redraws after [items] changes. */
class NewsListAdapter(activity: NewsActivity) : ArrayAdapter<Any?>(activity, android.R.layout.simple_list_item_1) {
    var items: List<*> = emptyList<Any?>()

    fun refresh() = notifyDataSetChanged()

    override fun getCount(): Int = items.size

    override fun getItem(position: Int): Any? = items[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = super.getView(position, convertView, parent) as android.widget.TextView
        row.text = (items[position] as NewsItem).title ?: ""
        return row
    }
}
