/*
 * Drives the home screen by merging profile, balance, news and ads into one HomeUIState flow,
 * while open sessions go out separately through preparedSessions. Construction starts every load
 * at once: cached profile fields show at once, then server data replaces them and is written back
 * to Preference. News is shown from local storage first and refreshed from the server only after
 * that read ends. Each news fetch goes through interactor.updateNews and the list is then re-read
 * from local storage, with a NewsLoading marker added when the fetch returned PAGE_SIZE.
 */
package uz.untec.yoto.ui.home

import androidx.lifecycle.MutableLiveData
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import uz.untec.toolkit.utils.LiveEvent
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.local.pref.Preference
import uz.untec.yoto.domain.remote.response.Session
import uz.untec.yoto.ui.ride.HomeUIState

class HomeViewModel : BaseViewModel() {
    val interactor: HomeInteractor by lazy { HomeInteractorImpl() }

    companion object {
        const val PAGE_SIZE = 10
    }

    /**
     * Last news page asked for by loadMore; it starts at 0, the page updateNews fetches, so the
     * first loadMore asks for page 1.
     */
    var page: Int = 0
    /**
     * Running loadMore coroutine, kept so a newer call can cancel it and decide whether page
     * advances.
     */
    var nextLoadmore: Job? = null
    /**
     * Set on the main thread, and only when the cabinet reports at least one session.
     */
    val preparedSessions: MutableLiveData<List<Session>> = LiveEvent()

    val _uiState = MutableStateFlow(HomeUIState())
    val uiState: StateFlow<HomeUIState> = _uiState.asStateFlow()

    init {
        initUserInfo()
        updateFcmToken()
        // The refresh waits for the local read so the cached list cannot overwrite the newer
        // server result.
        getNewsLocal().invokeOnCompletion { updateNews() }
        getAds()
    }

    fun getAds() {
        vmScope.launch {
            val ads = interactor.getAds()

            _uiState.update {
                it.copy(ads = ads)
            }
        }
    }

    fun getNewsLocal() =
        vmScope.launch {
            val newsList = interactor.getNewsSingle().toMutableList()

            _uiState.update {
                it.copy(
                    news = newsList
                )
            }
        }

    fun updateNews() {
        vmScope.launch {
            // Always fetches page 0; the result is compared with PAGE_SIZE below.
            val res = interactor.updateNews(0)
            val newsList = interactor.getNewsSingle().toMutableList<Any>()
            // A full page means more news may follow
            if (res == PAGE_SIZE) newsList.add(NewsLoading())

            _uiState.update {
                it.copy(
                    news = newsList
                )
            }
        }
    }


    fun updateFcmToken() {
        // The token is sent only when it differs from the stored one and stored only after
        // sendFcmToken returns true, so a rejected token is sent again on the next call.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Timber.w(task.exception, "getInstanceId failed")
                return@addOnCompleteListener
            }

            try {
                task.result?.let { token ->
                    if (token != Preference.user.fcmToken)
                        vmScope.launch {
                            if (interactor.sendFcmToken(token))
                                Preference.user.fcmToken = token
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Passing false refreshes the data without raising the loading flag; checkUserState clears the
     * flag either way.
     */
    fun initUserInfo(showLoading: Boolean = true) {
        if (showLoading)
            _uiState.update {
                it.copy(
                    loading = true
                )
            }


        checkUserState()
        checkStateAndGetBalance()
    }

    private fun checkStateAndGetBalance() {
        vmScope.launch {
            try {
                interactor.state().let { cabinet ->
                    Preference.user.balance = cabinet.balance
                    _uiState.update {
                        it.copy(
                            balance = Preference.user.balance ?: 0F
                        )
                    }

                    if (cabinet.session.isNotEmpty()) {
                        // LiveData value can only be set on the main thread, hence the switch.
                        withContext(Dispatchers.Main) {
                            preparedSessions.value = cabinet.session
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Cached name and source appear at once and are replaced once the server answers.
     */
    private fun checkUserState() {
        _uiState.update {
            it.copy(
                name = Preference.user.fio,
                source = Preference.user.source
            )
        }

        vmScope.launch {
            delay(200)
            interactor.getUserData().let { user ->


                Preference.user.fio = user.name
                Preference.user.source = user.source
                Preference.user.isNotificationEnabled = user.isNotificationEnabled

                interactor.getStatusInfoById(user.statusId).let { status ->
                    _uiState.update {
                        it.copy(
                            name = user.name,
                            source = user.source,
                            profileScore = user.score,
                            statusName = status.title,
                            nextTarget = status.target,
                            statusSource = status.source,
                            loading = false
                        )
                    }
                }
            }
        }.invokeOnCompletion {
            // Runs on success, failure or cancellation, so loading is cleared even if getUserData
            // or getStatusInfoById throws.
            _uiState.update {
                it.copy(
                    loading = false
                )
            }
        }
    }

    fun loadMore() {
        // Only the latest load-more request is kept; a request still running is cancelled so it
        // cannot overwrite the news list afterwards, and its page is asked for again.
        if (nextLoadmore?.isActive != true) page += 1
        // Example: with page 2 still loading, another call leaves page at 2, cancels that job and
        // asks for page 2 again; once it has finished, the next call moves to page 3.
        nextLoadmore?.cancel()
        nextLoadmore = vmScope.launch {
            val res = interactor.updateNews(page)
            val newsList = interactor.getNewsSingle().toMutableList<Any>()
            // A full page means more news may follow
            if (res == PAGE_SIZE) newsList.add(NewsLoading())

            _uiState.update {
                it.copy(
                    news = newsList
                )
            }
        }

    }
}
