/*
 * Holds one year number, with value equality from data class.
 */
package uz.untec.yoto.ui.history.model

data class YearTitle(val year: Int)
