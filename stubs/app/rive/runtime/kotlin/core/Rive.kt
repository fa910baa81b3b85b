// Stand-in for Rive's runtime entry point (not served here; its renderer is a native library):
// init loads nothing.
package app.rive.runtime.kotlin.core

import android.content.Context

object Rive {
    fun init(context: Context, rendererType: RendererType = RendererType.Skia) {
    }
}
