package uz.untec.yoto.ui.support.questions.model

/**
 * One FAQ entry in the questions list; the answer is shown when the row is opened.
 */
data class QuestionAnswer(val question: String, val answer: String)
