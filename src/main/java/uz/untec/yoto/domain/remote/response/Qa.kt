/*
 * One question and its answer, both read as non-null JSON strings.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class Qa(
    @Json(name = "answer") val answer: String,
    @Json(name = "question") val question: String
)
