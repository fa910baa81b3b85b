// Stand-in for Rive's Fit (not served here): how an artboard would be fitted to its view.
package app.rive.runtime.kotlin.core

enum class Fit { FILL, CONTAIN }
