/*
 * Turns the FAQ from the repository into one flat list in which each category header comes right
 * before its question and answer items.
 */
package uz.untec.yoto.ui.support.questions

import uz.untec.yoto.domain.remote.repository.SupportRepository
import uz.untec.yoto.domain.remote.repository.SupportRepositoryImpl
import uz.untec.yoto.ui.support.questions.model.QuestionAnswer
import uz.untec.yoto.ui.support.questions.model.QuestionCategory

class QuestionInteractorImpl : QuestionInteractor {

    /**
     * The repository is created on first use, at the first load.
     */
    private val supportRepository: SupportRepository by lazy { SupportRepositoryImpl() }

    override suspend fun loadQuestions(): List<Any> {
        val data = supportRepository.getFaq()
        val questionsList = mutableListOf<Any>()
        // Example: category A with two pairs and B with one gives [A, qa, qa, B, qa]. A category
        // with no pairs still adds its header.
        data.forEach { category ->
            questionsList.add(QuestionCategory(category.name))
            category.qa.forEach {
                questionsList.add(QuestionAnswer(it.question, it.answer))
            }

        }
        return questionsList
    }
}
