/*
 * Loads the FAQ as one flat list of mixed item types.
 */
package uz.untec.yoto.ui.support.questions

interface QuestionInteractor {
    suspend fun loadQuestions(): List<Any>
}
