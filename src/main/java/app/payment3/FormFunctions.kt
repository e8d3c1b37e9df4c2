package app.payment3

import app.cinema.model.CandyBarOption
import app.cinema.model.CandyBarSelection
import app.cinema.model.CandyCartItem
import app.cinema.model.CandySubConfigsExpandedState
import app.events.NowItem
import app.ui4.CandyBarConfig
import app.ui4.CommentaryOption
import app.ui4.DescriptionItem
import app.ui4.CandyBarImageItem
import app.ui4.OptionItem
import app.ui4.OptionsPreviewItem
import app.ui4.Item
import app.ui4.MovieInfoItem
import app.ui4.NowMovieHeader
import app.viewmodel2.AvailabilityLevel

/**
 * Three-value combiner for the view models' joined live data, chosen by [kind]. Kind 3 builds the
 * candy bar item detail's rows from PaymentViewModel's item in the cart, its expanded configs and
 * its expanded sub configs (passed as C, A, B); kind 4 builds the Now list's rows from
 * FilterViewModel's now items, the ids whose details are shown, and the time limit.
 */
class FormFunctions(@JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any? = when (kind) {
        3 -> candyRows(arg1 as CandyCartItem?, arg2 as Map<*, *>?, arg3 as Set<*>?)
        else -> {
            val items = (arg1 as List<*>?).orEmpty().filterIsInstance<NowItem>()
            val shownIds = (arg2 as List<*>?).orEmpty()
            // The time limit (arg3) only re-runs the rows: the server already applied it.
            val rows = ArrayList<Item>()
            for (item in items) {
                val nowId = item.id ?: continue
                val movie = item.movie ?: continue
                val session = item.session ?: continue
                val sessionDate = session.session ?: continue
                val isShowingInfo = nowId in shownIds
                rows.add(
                    NowMovieHeader(
                        nowId,
                        movie.posterThumbUrl ?: movie.getImageUrl().orEmpty(),
                        movie.getTitleOrEmpty(),
                        movie.details?.classification,
                        movie.details?.subtitle,
                        movie.findSessionGroup(session.id ?: "")?.getTitle().orEmpty(),
                        session.id.orEmpty(),
                        item.cinema?.name.orEmpty(),
                        sessionDate,
                        session.availability ?: AvailabilityLevel.MEDIUM,
                        isShowingInfo
                    )
                )
                // An expanded entry is followed by its movie's detail rows.
                if (isShowingInfo) {
                    movie.details?.infoRows.orEmpty().forEach {
                        rows.add(MovieInfoItem(nowId, it as app.viewmodel2.MovieInfoItem))
                    }
                }
            }
            rows
        }
    }

    /**
     * The image, the description, then each config's header followed, while it is expanded, by its
     * options (and under each picked option its sub configs, the same way) or, while collapsed, by
     * a preview of what is picked; last the commentary's header and, expanded, its text.
     */
    private fun candyRows(cartItem: CandyCartItem?, expanded: Map<*, *>?, subExpanded: Set<*>?): List<Item> {
        val item = cartItem ?: return emptyList()
        val rows = ArrayList<Item>()
        rows.add(CandyBarImageItem(item.candyBarItem.imageUrl))
        rows.add(DescriptionItem(item.candyBarItem.description))
        val selection = item.selectionState
        for (config in selection.configs) {
            val isExpanded = expanded?.get(config.id) == true
            rows.add(CandyBarConfig(config.id, config.name, config.min > 0, isExpanded, null))
            if (!isExpanded) {
                selection.describe(config.id)?.let { rows.add(OptionsPreviewItem(it)) }
                continue
            }
            for (option in config.options) {
                rows.add(optionRow(option, config, selection, null))
                // A picked option's own configs follow it, keyed by its id.
                val picked = selection.getSelections(config.id).firstOrNull { it.optionId == option.id } ?: continue
                for (sub in option.subConfigs) {
                    val subIsExpanded = subExpanded.orEmpty().any {
                        it is CandySubConfigsExpandedState && it.optionId == option.id && it.subConfigId == sub.id && it.isExpanded
                    }
                    rows.add(CandyBarConfig(sub.id, sub.name, sub.min > 0, subIsExpanded, option.id))
                    if (subIsExpanded) {
                        sub.options.forEach { rows.add(optionRow(it, sub, picked, config.id)) }
                    } else {
                        picked.describe(sub.id)?.let { rows.add(OptionsPreviewItem(it)) }
                    }
                }
            }
        }
        val commentaryExpanded = expanded?.get(COMMENTARY_CONFIG_ID) == true
        rows.add(CandyBarConfig(COMMENTARY_CONFIG_ID, "", false, commentaryExpanded, null))
        if (commentaryExpanded) {
            rows.add(CommentaryOption(item.commentary))
        }
        return rows
    }

    /** An option's row; a config that allows one pick shows it as a single choice. */
    private fun optionRow(
        option: CandyBarOption,
        config: app.cinema.model.CandyBarConfig,
        selection: CandyBarSelection,
        parentConfigId: String?
    ): OptionItem = OptionItem(
        option.id,
        config.id,
        option.name,
        option.price,
        selection.isSelected(config.id, option.id),
        config.max == 1,
        parentConfigId
    )

    private companion object {
        const val COMMENTARY_CONFIG_ID = "com.cytatro.CandyBarItemDetailsAdapter.ItemDetail.Config.COMMENTARY_CONFIG_ID"
    }
}
