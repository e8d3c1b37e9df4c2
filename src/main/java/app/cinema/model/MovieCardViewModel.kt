/*
 * Holds a card's code, nip and status values. Equality and hash use only code and nip, so two
 * cards with the same pair match whatever their active, balance or valid values are.
 */
package app.cinema.model

class MovieCardViewModel {
    var code: String? = null
    var nip: String? = null
    var active: Boolean? = null
    var balance: Double? = null
    var valid: Boolean? = null
    
    override fun equals(other: Any?): Boolean {
        return this === other || other is MovieCardViewModel && code == other.code && nip == other.nip
    }
    
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (nip?.hashCode() ?: 0)
        return result
    }
    
    /**
     * Unlike equals, this prints every field.
     */
    override fun toString(): String = "MovieCardViewModel(code=$code, nip=$nip, active=$active, balance=$balance, valid=$valid)"
}
