/*
 * Builds one of many two-argument results chosen by the opcode fixed when the instance is made,
 * and keeps no other state. Each call casts both arguments to the types that opcode expects and
 * derives a value from them. The results include set and list lookups, a Basic auth header, an
 * entry comparator, checkout progress, candy-bar favourites, coupon and filter list items, and
 * list forms of values saved through CoroutineFinalizer savers in a MapHolder scope. Some branches
 * read one argument only as a type check.
 */
package app.catalog

import android.util.Base64
import android.webkit.URLUtil
import app.animation.Animations
import app.animation.Easings
import app.cinema.model.CandyBarCategoryViewModel
import app.cinema.model.CandyBarItem
import app.cinema.model.CouponCategoryViewModel
import app.cinema.model.CouponPromoViewModel
import app.cinema.model.CouponBlockViewModel
import app.cinema.model.CouponViewModel
import app.cinema.model.CouponsState
import app.cinema.model.WalletCardViewModel
import app.cinema.model.FilterOption
import app.cinema.model.IntPair
import app.cinema.model.WidePromoViewModel
import app.coroutines.CoroutineElement
import app.dispatch4.StringPrefixChecks
import app.effects.ImageEffect
import app.entries.FooterEntry
import app.entries.ListEntry
import app.entries.TrailingEntry
import geometry.OffsetValue
import app.graphics.ColorValue
import app.graphics.StreamController
import app.models.CheckoutStep
import app.payment3.FieldIdentifier
import app.region.RegionValue
import app.runtime.RenderContext
import app.runtime.RenderFlags
import app.saveable.MapHolder
import app.filters.Selectable
import app.style.FlagValue
import app.style.FloatPair
import app.style.FloatValue
import app.style.LongPair
import app.ui4.CategoryItem
import app.ui4.PromosItem
import app.ui4.CouponBlockItem
import app.ui4.FilterItem
import app.ui4.CarouselImageItem
import app.units.Measure
import app.units.UnitValue
import dispatch.CoroutineFinalizer
import dispatch.PackedRange
import dispatch.RangeEntry
import dispatch.StyledValue
import dispatch.TaggedValue

public class CatalogFunction : Function2<Any?, Any?, Any?> {
   @JvmField
   public val opcode: Int

   // The single-argument constructor always selects opcode 5.
   public constructor(opcode: Int) {
      this.opcode = 5
   }

   /**
    * The marker only gives this constructor its own signature; the opcode is stored exactly as
    * passed.
    */
   public constructor(opcode: Int, marker: Byte) {
      this.opcode = opcode
   }

   /**
    * A wrong argument type throws ClassCastException from the cast. Any opcode not listed below,
    * including negatives and values above 28, takes the last branch.
    */
   @Suppress("UNCHECKED_CAST")
   public override operator fun invoke(p1: Any?, p2: Any?): Any? {
      return when (opcode) {
         0 -> {
            val value = p1 as CatalogValue
            // The cast is the only use of p2; p1 comes back unchanged.
            p2 as CoroutineElement
            value
         }
         1 -> {
            val cardBillingIdentifiers = p1 as Set<Any?>
            val externalHiddenIdentifiers = p2 as Set<Any?>
            // Set plus keeps the external identifiers first, then appends card billing identifiers
            // not already present.
            externalHiddenIdentifiers + cardBillingIdentifiers
         }
         2 -> {
            val hiddenIds = p1 as Set<Any?>
            val textFieldControllerIds = p2 as List<FieldIdentifier>
            // Scans from the end, giving the last field that is not hidden, or null when the list
            // is empty or every field is hidden.
            textFieldControllerIds.lastOrNull { !hiddenIds.contains(it) }
         }
         3 -> {
            val first = p1 as ListEntry
            val second = p2 as ListEntry
            // Trailing and footer entries are ordered after all others.
            if (first is TrailingEntry || first is FooterEntry) {
               1
            } else if (second is TrailingEntry || second is FooterEntry) {
               -1
            } else {
               0
            }
         }
         4 -> {
            val user = p1 as String
            val pass = p2 as String
            // Joins user and pass with a colon and UTF-8 encodes the result for an HTTP Basic
            // credential. NO_WRAP keeps the Base64 text free of line breaks, which would otherwise
            // split the header value.
            val bytes = "$user:$pass".toByteArray(Charsets.UTF_8)
            "Basic " + Base64.encodeToString(bytes, Base64.NO_WRAP)
         }
         5 -> {
            val context = p1 as RenderContext
            p2 as Int
            // The Int is only cast-checked; the effect draws into the given context and the branch
            // yields Unit.
            ImageEffect.draw(RenderFlags.update(1), context)
            Unit
         }
         6 -> {
            val first = p1 as List<Selectable>
            val second = p2 as List<Selectable>
            // True when at least one entry in either list is unselected. Two empty lists give
            // false.
            first.any { !it.isSelected() } || second.any { !it.isSelected() }
         }
         7 -> {
            val cinemaId = p1 as String
            val promos = p2 as List<WidePromoViewModel>
            val matching = ArrayList<WidePromoViewModel>()
            for (promo in promos) {
               // A promo matches when its cinema list holds the id converted by toCinemaId, not
               // the raw string.
               if ((promo.cinemas as Iterable<Any?>).contains(StringPrefixChecks.toCinemaId(cinemaId))) {
                  matching.add(promo)
               }
            }
            // One match is picked at random, so repeated calls with the same input can differ. The
            // result is null when nothing matches.
            matching.randomOrNull()
         }
         8 -> {
            val step = p1 as CheckoutStep?
            val steps = p2 as List<Any?>
            // Gives a 1-based position and the total: the third of five steps gives (3, 5). A step
            // not in the list, or none yet, gives position 0.
            IntPair(steps.indexOf(step) + 1, steps.size)
         }
         9 -> {
            val favoriteIds = (p1 as List<Any?>?).orEmpty()
            // Before the catalog arrives there are no categories and so no favourites.
            val categories = (p2 as List<CandyBarCategoryViewModel>?).orEmpty()
            val favorites = ArrayList<CandyBarItem>()
            for (category in categories) {
               val matching = ArrayList<CandyBarItem>()
               for (item in category.items) {
                  // Favourites follow category order, then item order. An item listed in two
                  // categories is added twice.
                  if (favoriteIds.contains(item.id)) {
                     matching.add(item)
                  }
               }
               favorites.addAll(matching)
            }
            // A category is returned even with no favourites; opcode 10 leaves it out when its
            // items are empty.
            CandyBarCategoryViewModel("com.cytatro.CandyBarCategoryViewModel.FAV_ID", "Favoritos", null, null, null, favorites)
         }
         10 -> {
            val categories = (p1 as List<CandyBarCategoryViewModel>?).orEmpty()
            val favCategory = p2 as CandyBarCategoryViewModel?
            val extra: List<CandyBarCategoryViewModel> = if (favCategory == null || favCategory.items.isEmpty()) emptyList() else listOf(favCategory)
            // The favourites category, when present and non-empty, always comes after the regular
            // categories.
            categories + extra
         }
         11 -> {
            val categories = (p1 as List<CandyBarCategoryViewModel>?).orEmpty()
            val categoryId = p2 as String?
            categories.firstOrNull { it.id == categoryId }
         }
         12 -> {
            val categories = (p1 as List<CandyBarCategoryViewModel>?).orEmpty()
            val selectedId = p2 as String?
            categories.map {
               // Only categories whose id equals selectedId are flagged as selected.
               CategoryItem(it.id, it.name, it.iconUnselectedUrl, it.iconSelectedUrl, it.colorHex, selectedId == it.id)
            }
         }
         13 -> {
            val state = p1 as CouponsState
            // No list until a category is chosen (bindCardLabel picks one right after the state); the list handler skips null.
            val category = (p2 ?: return null) as String
            val items = ArrayList<Any>()
            for (block in state.blocks as List<CouponBlockViewModel>) {
               val coupons = ArrayList<CouponViewModel>()
               for (coupon in state.availableCoupons as List<CouponViewModel>) {
                  // A coupon can show up under several blocks, once for each block id it lists.
                  if (coupon.blocksIds.contains(block.couponId)) {
                     // An empty category string keeps every coupon of the block. Otherwise the
                     // coupon must also list that category.
                     if (category.length == 0 || coupon.categoriesIds.contains(category)) {
                        coupons.add(coupon)
                     }
                  }
               }
               // A block whose coupons were all filtered out adds no entry.
               if (!coupons.isEmpty()) {
                  items.add(CouponBlockItem(block, coupons))
               }
            }
            // The promos entry goes at position 2, or at the end if fewer items exist.
            val size = items.size
            // With three block items the promos go to index 2, between the second and third
            // blocks. With one block item they go to index 1, after it. With none they go to index
            // 0.
            items.add(if (size <= 2) size else 2, PromosItem(state.promos as List<CouponPromoViewModel>))
            items.toList()
         }
         14 -> {
            val state = p1 as CouponsState
            // Same mapping as opcode 12, but taken from the coupon state's categories.
            val selectedId = p2 as String?
            (state.categories as List<CouponCategoryViewModel>).map { category ->
               CategoryItem(
                  category.id,
                  category.name,
                  category.iconUnselectedUrl,
                  category.iconSelectedUrl,
                  category.colorHex,
                  category.id == selectedId
               )
            }
         }
         15 -> {
            // Before the settings give the types, only ALL is offered.
            val filters = (p1 as List<FilterOption>?).orEmpty()
            val selected = p2 as String?
            val options = filters + listOf(FilterOption.ALL)
            // An option is flagged as selected when its type equals selected; ALL is compared the
            // same way.
            options.map { FilterItem(it.type, it.label, it.type == selected) }
         }
         16 -> {
            val details = p1 as List<WalletCardViewModel>
            val selected = p2 as String?
            details.mapNotNull { detail ->
               val code = detail.code
               // The literal "All" matches every card type. A card must also have a non-null code
               // that URLUtil accepts as a URL, or it is dropped.
               if ((selected == "All" || detail.type == selected) && code != null && URLUtil.isValidUrl(code)) {
                  // The card's own index is kept, so after filtering the carousel indices may skip
                  // numbers.
                  CarouselImageItem(detail.index, code)
               } else {
                  null
               }
            }
         }
         17 -> {
            val type = p1 as String?
            (p2 as List<FilterOption>).firstOrNull { it.type == type }
         }
         // Like opcode 17 but matches on label; with duplicate labels the first option wins.
         18 -> {
            val label = p1 as String?
            (p2 as List<FilterOption>).firstOrNull { it.label == label }
         }
         19 -> {
            p1 as Measure
            p2 as Measure
            // Both measures are only cast-checked, so every call returns the same fixed animation
            // spec.
            Animations.timed(300, 0, Easings.standard, 2)
         }
         20 -> {
            val scope = p1 as MapHolder
            val tagged = p2 as TaggedValue
            // The tag is stored as is and the item is saved with itemSaver in the same scope. The
            // result is a two-element list.
            listOf(tagged.tag, CoroutineFinalizer.save(tagged.item, CoroutineFinalizer.itemSaver, scope))
         }
         21 -> {
            // This branch and opcodes 24 and 26 ignore the scope and return the wrapped value
            // directly.
            p1 as MapHolder
            (p2 as FlagValue).value
         }
         22 -> {
            p1 as MapHolder
            val pair = p2 as FloatPair
            // The pair becomes a two-element list, first value then second.
            listOf(pair.first, pair.second)
         }
         23 -> {
            val scope = p1 as MapHolder
            val pair = p2 as LongPair
            val saver = CoroutineFinalizer.unitSaver
            // Each long is wrapped as a UnitValue and saved with the same unitSaver, first value
            // before second.
            val first = CoroutineFinalizer.save(UnitValue(pair.first), saver, scope)
            listOf(first, CoroutineFinalizer.save(UnitValue(pair.second), saver, scope))
         }
         24 -> {
            p1 as MapHolder
            (p2 as RegionValue).value
         }
         25 -> {
            val scope = p1 as MapHolder
            val styled = p2 as StyledValue
            listOf(styled.value, CoroutineFinalizer.save(styled.style, CoroutineFinalizer.styleSaver, scope))
         }
         26 -> {
            p1 as MapHolder
            (p2 as FloatValue).value
         }
         27 -> {
            val scope = p1 as MapHolder
            val entries = p2 as List<RangeEntry>
            // Sized to the entry count; each entry is saved in order, giving one element per
            // entry.
            val saved = ArrayList<Any?>(entries.size)
            for (index in 0 until entries.size) {
               saved.add(CoroutineFinalizer.save(entries[index], CoroutineFinalizer.rangeSaver, scope))
            }
            saved
         }
         28 -> {
            p1 as MapHolder
            // With packed = (3 shl 32) or 7 the result is [3, 7]. A low half of 0xFFFFFFFF becomes
            // -1, because toInt keeps the top bit as the sign.
            val range = p2 as PackedRange
            // The packed value holds one int in the high and one in the low 32 bits.
            listOf((range.packed shr 32).toInt(), (range.packed and 0xffffffffL).toInt())
         }
         else -> {
            // Produces colour, offset and radius in that order. Colour and offset are saved
            // through their own savers, while radius is stored unchanged.
            val scope = p1 as MapHolder
            val controller = p2 as StreamController
            val color = CoroutineFinalizer.save(ColorValue(controller.colorBits), CoroutineFinalizer.colorSaver, scope)
            listOf(color, CoroutineFinalizer.save(OffsetValue(controller.offsetBits), CoroutineFinalizer.offsetSaver, scope), controller.radius)
         }
      }
   }
}
