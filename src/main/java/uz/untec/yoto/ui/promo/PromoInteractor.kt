/*
 * Contract for activating a promo code and returning its amount as a Float.
 */
package uz.untec.yoto.ui.promo

interface PromoInteractor {
    suspend fun activate(code: String): Float
}
