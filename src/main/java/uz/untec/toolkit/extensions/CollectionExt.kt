/*
 * Helpers that run a callback only for elements present in a list, compare collections by
 * hashCode, and flatten a Bundle into string values.
 */
package uz.untec.toolkit.extensions

import android.os.Bundle

fun <E> List<E>.doWhenIndexIsSafe(elem: E, modification: List<E>.(Int) -> Unit){
    val index = this.indexOf(elem)
    // indexOf gives -1 when the element is absent, which skips the callback; it targets only the
    // first match.
    if(index >= 0){
        modification(this, index)
    }
}
fun <T> ArrayList<T>?.notSimilarByHash(array: Any?): Boolean {
    array ?: return true
    // A null receiver counts as an empty list, but a null argument always reports a difference.
    return (this ?: ArrayList<T>()).hashCode() != array.hashCode()
}

fun <T> List<T>?.notSimilarByHash(array: Any?): Boolean {
    array ?: return true
    return (this ?: ArrayList<T>()).hashCode() != array.hashCode()
}

fun Bundle.toHashMapWithStringValues(): HashMap<String, String> {
    val map = HashMap<String, String>()
    val keySet = this.keySet()
    for (key in keySet) {
        // Keys whose values are missing or not strings map to "".
        map[key] = this.getString(key) ?: ""
    }
    return map
}
