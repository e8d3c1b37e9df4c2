package models

import com.teldarex.trinum.trinumdal.models.NewModel
import org.joda.time.DateTime

/**
 * A news article as the news screens show it. The cover is the poster; the publish date is the
 * model's ISO date text read as a DateTime, null when the article has none.
 */
class NewsItem(model: NewModel) {
    val id: String = model.id
    val title: String? = model.title
    val content: String? = model.content
    val posterUrl: String? = model.cover
    val url: String? = model.url
    val formattedPublishDate: DateTime? = model.date?.let { DateTime(it) }
}
