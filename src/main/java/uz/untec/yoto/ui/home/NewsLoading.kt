/*
 * Marker class with no state, compared by identity, not value.
 */
package uz.untec.yoto.ui.home

class NewsLoading
