package uz.untec.toolkit.utils.amountedittext.controller

/**
 * Handles a deletion that removed only formatting (a group space or part of the currency
 * suffix): the number character just before it is deleted instead, so backspace never looks stuck.
 */
class DeleteController(val maxLength: Int) {

    /**
     * The text after such a deletion of [removed] at [start], with the number character before
     * [start] taken out, and the cursor to put there; null when nothing needs doing.
     */
    fun onDeleted(text: String, start: Int, removed: CharSequence, input: InputController): Pair<String, Int>? {
        if (removed.isEmpty() || removed.any { input.isSignificant(it) }) return null
        val index = (minOf(start, text.length) - 1 downTo 0).firstOrNull { input.isSignificant(text[it]) }
            ?: return null
        return text.removeRange(index, index + 1) to index
    }
}
