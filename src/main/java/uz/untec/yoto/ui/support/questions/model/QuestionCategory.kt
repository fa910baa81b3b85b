package uz.untec.yoto.ui.support.questions.model

/**
 * A FAQ category header in the questions list.
 */
data class QuestionCategory(val title: String)
