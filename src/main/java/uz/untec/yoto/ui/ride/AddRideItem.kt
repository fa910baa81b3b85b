/*
 * Marker type that MultiRideAdapter shows as the add-device tile.
 */
package uz.untec.yoto.ui.ride

class AddRideItem
