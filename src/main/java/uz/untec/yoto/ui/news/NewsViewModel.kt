/*
 * Loads every news item through HomeInteractor, remembers where the requested id sits in that list
 * and publishes the list to news for NewsActivity.
 */
package uz.untec.yoto.ui.news

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.local.entity.News
import uz.untec.yoto.ui.home.HomeInteractor
import uz.untec.yoto.ui.home.HomeInteractorImpl

class NewsViewModel : BaseViewModel() {

    var currentPosition = 0
    val interactor: HomeInteractor by lazy { HomeInteractorImpl() }

    val news = MutableLiveData<List<News>>()

    fun getNews(currentId: Int) {
        vmScope.launch {
            val result = interactor.getNewsSingle()
            // If no item has the id, currentPosition keeps its old value, which is 0 at first.
            result.find { it.id == currentId }?.let {
                currentPosition = result.indexOf(it)
            }
            news.postValue(result)
        }

    }
}
