/*
 * Holds one candy bar product with value equality over all ten constructor fields, a hash that
 * matches it, and a display price derived from the stored one.
 */
package app.cinema.model

class CandyBarItem(val id: String, val name: String, val type: Long?, val description: String, val imageUrl: String, val thumbUrl: String, val price: Double, val blockIds: ArrayList<Any?>, val configs: ArrayList<Any?>, val comments: String?) {

    /**
     * Prices under 900 are returned as is and 900 or more are divided by 100, so 1250.0 gives 12.5
     * while 850.0 stays 850.0.
     */
    val priceValue : Double get() = if (price < 900) price else price / 100

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CandyBarItem) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (type != other.type) return false
        if (description != other.description) return false
        if (imageUrl != other.imageUrl) return false
        if (thumbUrl != other.thumbUrl) return false
        // Double.compareTo treats NaN as equal to NaN and 0.0 as unlike -0.0, which keeps equals
        // in line with Double.hashCode below.
        if (price.compareTo(other.price) != 0) return false
        // List equality goes element by element in order, so the same ids in another order make
        // two items unequal.
        if (blockIds != other.blockIds) return false
        if (configs != other.configs) return false
        if (comments != other.comments) return false
        return true
    }

    override fun hashCode(): Int {
        // Mixes fields in the same order as equals with multiplier 31, and a null type or comments
        // adds 0.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + thumbUrl.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + blockIds.hashCode()
        result = 31 * result + configs.hashCode()
        result = 31 * result + (comments?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CandyBarItemViewModel(id=$id, name=$name, type=$type, description=$description, imageUrl=$imageUrl, thumbUrl=$thumbUrl, price=$price, blockIds=$blockIds, configs=$configs, comments=$comments)"
    }
}
