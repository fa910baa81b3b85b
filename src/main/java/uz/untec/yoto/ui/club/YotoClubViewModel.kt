/*
 * Loads the user's data and the status list once, when the view model is created, and exposes the
 * list and a loading flag to the activity.
 */
package uz.untec.yoto.ui.club

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import uz.untec.yoto.core.base.BaseViewModel
import uz.untec.yoto.domain.remote.repository.AuthRepository
import uz.untec.yoto.domain.remote.repository.AuthRepositoryImpl
import uz.untec.yoto.domain.remote.response.StatusResponse
import uz.untec.yoto.domain.remote.response.UserEditResponse

class YotoClubViewModel : BaseViewModel() {

    private val repository: AuthRepository by lazy { AuthRepositoryImpl() }

    var currentStatus : UserEditResponse? = null
    val items = MutableLiveData<List<StatusResponse>>()

    init {
        loadData()
    }

    private fun loadData() {
        vmScope.launch {
            loading.postValue(true)
            // Stored before items are posted, because the items observer in the activity reads
            // this field.
            currentStatus = repository.getUserData()
            items.postValue(repository.getStatusList())
        }.invokeOnCompletion {
            loading.postValue(false)
        }
    }

}
