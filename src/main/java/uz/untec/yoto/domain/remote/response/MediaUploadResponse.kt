/*
 * Wraps the Long id that Moshi reads from the JSON key id.
 */
package uz.untec.yoto.domain.remote.response

import com.squareup.moshi.Json

data class MediaUploadResponse(
    @Json(name = "id") val id: Long
)
