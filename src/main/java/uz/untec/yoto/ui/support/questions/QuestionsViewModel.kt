/*
 * Starts loading questions as soon as the view model is created: inside vmScope it posts true to
 * loading, posts the interactor's list to questions, then posts false to loading.
 */
package uz.untec.yoto.ui.support.questions

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import uz.untec.yoto.core.base.BaseViewModel

class QuestionsViewModel : BaseViewModel() {
    val interactor: QuestionInteractor by lazy { QuestionInteractorImpl() }
    val questions = MutableLiveData<List<Any>>()

    init {
        loadingData()
    }

    fun loadingData() {
        vmScope.launch {
            loading.postValue(true)
            interactor.loadQuestions().let { questions.postValue(it) }
            loading.postValue(false)
        }
    }
}
