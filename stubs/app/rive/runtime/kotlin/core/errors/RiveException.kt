// Stand-in for Rive's RiveException (not served here).
package app.rive.runtime.kotlin.core.errors

open class RiveException(message: String? = null) : RuntimeException(message)
