// Hand-on for the image-loading composable the recovered code calls as KM.a: Coil's AsyncImage.
package unnamed

import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/**
 * coil.compose.SingletonAsyncImageKt.AsyncImage(model, contentDescription, modifier, transform,
 * onState, alignment, contentScale, alpha, ...), compiled order with arguments dropped by R8:
 * model, contentDescription, modifier, (one null), contentScale, alpha; default mask bit 6 is
 * contentScale, bit 7 alpha. Coil 2's singleton image loader fetches http(s) through OkHttp.
 */
object KM {
    @JvmStatic
    fun a(
        model: Any?, contentDescription: String?, modifier: Modifier?, transform: Any?, contentScale: ContentScale?, alpha: Float,
        composer: RealComposer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = if (given(2) && modifier != null) ModifierWrapper.unwrap(modifier) else Modifier,
            contentScale = if (given(6) && contentScale != null) (if (contentScale is ContentScaleBox) contentScale.real else contentScale) else ContentScale.Fit,
            alpha = if (given(7)) alpha else 1f,
        )
    }
}
