// Stand-in for Rive's RendererType (not served here).
package app.rive.runtime.kotlin.core

enum class RendererType { Skia }
