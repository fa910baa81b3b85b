/*
 * Marker class with no state, compared by identity, not value.
 */
package uz.untec.yoto.ui.history.model

class Loadmore
