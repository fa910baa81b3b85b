/*
 * Holds a named group and its qa list from a JSON response.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class FaqResponse(
    @field:Json(name = "name")
    val name: String,
    @field:Json(name = "qa")
    val qa: List<Qa>
)
