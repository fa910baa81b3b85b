// Stand-in for Rive's runtime entry point (not served here; its renderer is a native library):
// init loads nothing and only keeps the renderer type asked for.
package app.rive.runtime.kotlin.core

import android.content.Context

object Rive {
    var defaultRendererType: RendererType = RendererType.Skia
        private set

    fun init(context: Context, rendererType: RendererType = RendererType.Skia) {
        defaultRendererType = rendererType
    }
}
