package uz.untec.yoto.ui.home

import uz.untec.yoto.domain.local.entity.Ads
import uz.untec.yoto.ui.home.adapter.AdsBannerPagerAdapter
import uz.untec.yoto.ui.home.adapter.NewsAdapter
import uz.untec.yoto.ui.home.menu.MenuFragment

// Setter-style calls used by HomeActivity, mapped onto the Kotlin properties.

fun NewsAdapter.setItems(items: List<Any>) {
    this.items = items
}

fun NewsAdapter.setListener(listener: NewsAdapter.Listener) {
    this.listener = listener
}

fun AdsBannerPagerAdapter.setItems(items: List<Ads>) {
    this.items = items
}

fun AdsBannerPagerAdapter.setListener(listener: AdsBannerPagerAdapter.Listener) {
    this.listener = listener
}

fun MenuFragment.setListener(listener: MenuFragment.Listener) {
    this.listener = listener
}
