@file:Suppress("UNCHECKED_CAST")
// Hand-on classes for the Compose ui, foundation and material3 names ChannelScreens and GuideUi use.
// Each hands on to the real library or to the hand-on already in the tree.
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle

/** A two-axis alignment as ChannelScreens holds it; every BoxAlign is one. */
interface BoxAlignment : Alignment

/** A box's MeasurePolicy as ChannelScreens holds it. */
class LayoutPolicy(real: MeasurePolicy) : MeasurePolicyBox(real)

/** androidx.compose.foundation.shape.RoundedCornerShape, as the Java code holds it (o40 is one). */
open class RoundedCornerShape(real: Shape) : FW(real)

/** RoundedCornerShapeKt: `a` is CircleShape, `a(radius)` a rounded-corner shape (p40's). */
object RoundedCornerShapeKt {
    @JvmField
    val a: RoundedCornerShape = p40.a

    @JvmStatic
    fun a(radius: Float): RoundedCornerShape = p40.a(radius)
}

/** RectangleShape as ChannelScreens holds it. */
class RectShape(real: Shape) : FW(real)

/** ClipKt.clip. */
object ClipModifiers {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = rE.t(modifier, shape)
}

/** RowScopeInstance.weight(Modifier, 1f, true), outlined. */
object RowWeights {
    @JvmStatic
    fun weightOne(): Modifier = w40.a()
}

/** The column of the live screen keeps clear of the status bar (WindowInsetsPaddingKt). */
object InsetModifiers {
    @JvmStatic
    fun applyInsets(modifier: Modifier): Modifier = DO.of(DO.unwrap(modifier).statusBarsPadding())
}

/** androidx.compose.ui.semantics.Role by its int value (1 is Checkbox). */
class SemanticRole(value: Int) : ButtonRole(value)

/** An ImageVector as ChannelScreens holds it. */
class IconImage(real: ImageVector) : HC(real)

/** material3 IconKt.Icon(imageVector, contentDescription, modifier, tint), with the default mask. */
object IconView {
    @JvmStatic
    fun icon(icon: IconImage, description: String?, modifier: Modifier?, tint: Long, composer: RealComposer, changed: Int, defaults: Int) =
        iC.a(icon, description, modifier, tint, composer, changed, defaults)
}

/** A ContentScale as ChannelScreens holds it. */
class ConstantValue(real: ContentScale) : Q8(real)

/** The channel logos' scale: the whole logo fits its box. */
object ImageScales {
    @JvmField
    val logoScale = ConstantValue(ContentScale.Fit)
}

/** Coil's AsyncImage under ChannelScreens' name (KM's form). */
object RemoteImage {
    @JvmStatic
    fun show(
        model: Any?, contentDescription: String?, modifier: Modifier?, transform: Any?, contentScale: ContentScale?, alpha: Float,
        composer: RealComposer, changed: Int, defaults: Int,
    ) = KM.a(model, contentDescription, modifier, transform, contentScale, alpha, composer, changed, defaults)
}

/** androidx.compose.ui.graphics.LinearGradient(colors, stops, start, end, tileMode), built through Brush.linearGradient. */
class zJ(colors: List<*>, stops: List<Float>?, start: Long, end: Long, tileMode: Int) {
    val brush: Brush = Brush.linearGradient(colors.map { Color((it as Sg).a.toULong()) }, offsetOf(start), offsetOf(end))

    override fun equals(other: Any?) = other is zJ && other.brush == brush

    override fun hashCode() = brush.hashCode()

    /** An Offset from its packed bits (x high, y low), as jM.a packs it. */
    private fun offsetOf(bits: Long) = Offset(Float.fromBits((bits ushr 32).toInt()), Float.fromBits(bits.toInt()))
}

/** A TextStyle as ChannelScreens holds it. */
class TextAppearance(real: TextStyle) : Rf0(real)

/** The app's text styles as ChannelScreens reads them (material3's type scale; `headline` as Typography.headline). */
class TextStyles(typography: Typography) {
    @JvmField val headline = TextAppearance(typography.headline)
    @JvmField val title = TextAppearance(typography.titleMedium)
    @JvmField val caption = TextAppearance(typography.bodySmall)
    @JvmField val label = TextAppearance(typography.labelLarge)
}

/** androidx.compose.foundation.lazy.LazyDslKt: LazyRow and LazyColumn as ChannelScreens calls them, the content getting a ListBuilderScope. */
object LazyLists {
    /** LazyRow, compiled order; its `$default` mask was folded in by R8 (modifier, state and alignment are null when defaulted). */
    @JvmStatic
    fun lazyRow(
        modifier: Modifier?, state: Any?, contentPadding: PaddingValues, reverseLayout: Boolean, horizontalArrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        verticalAlignment: Alignment.Vertical?, flingBehavior: Any?, userScrollEnabled: Boolean, content: ValueChangeAction,
        composer: RealComposer, changed: Int,
    ) = callComposable(composer) {
        LazyRow(
            modifier = modifier?.let(DO::unwrap) ?: Modifier,
            contentPadding = contentPadding,
            horizontalArrangement = horizontalArrangement,
            verticalAlignment = verticalAlignment ?: Alignment.Top,
        ) { content.invoke(ListBuilderScope(this)) }
    }

    /** LazyColumn, compiled order with the default mask (bit n set: parameter n keeps its default). */
    @JvmStatic
    fun lazyColumn(
        modifier: Modifier?, state: Any?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: androidx.compose.foundation.layout.Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: Any?, userScrollEnabled: Boolean, content: ValueChangeAction, composer: RealComposer, changed: Int, defaults: Int,
    ) = callComposable(composer) {
        fun given(bit: Int) = defaults and (1 shl bit) == 0
        LazyColumn(
            modifier = if (given(0) && modifier != null) DO.unwrap(modifier) else Modifier,
            contentPadding = if (given(2) && contentPadding != null) contentPadding else PaddingValues(),
            verticalArrangement = if (given(4) && verticalArrangement != null) verticalArrangement else androidx.compose.foundation.layout.Arrangement.Top,
        ) { content.invoke(ListBuilderScope(this)) }
    }
}

/** The icon of a kind of content (Section.LIVE: the live icon), as the loading placeholders show it. */
object SectionIcons {
    @JvmStatic
    fun iconFor(section: ContentCategory): IconImage = IconImage(
        when (section) {
            ContentCategory.LIVE -> MaterialIcons.live
            else -> MaterialIcons.play
        },
    )
}

/** The kinds of content under the name ChannelScreens gives them. */
object Section {
    @JvmField
    val LIVE = ContentCategory.LIVE
}

/** The star of a channel row: filled when the channel is a favourite. */
object AppIcons {
    @JvmField val starFilled = IconImage(MaterialIcons.starFill)
    @JvmField val starOutline = IconImage(MaterialIcons.star)
}

/** The screen parts the live screen uses: the side padding, a chip (ComposeWidgets.ChipButton), the empty message (CommonUi's). */
object ScreenParts {
    @JvmField
    val horizontalPadding: Float = CommonUi.horizontalPadding

    /** A chip with no icon when the default mask's bit 3 is set. */
    @JvmStatic
    fun filterChip(text: String, selected: Boolean, onClick: ClickAction, icon: IconImage?, composer: RealComposer, changed: Int, defaults: Int) =
        ComposeWidgets.ChipButton(text, selected, object : Wx {
            override fun a(): Any? = onClick()
        }, icon, Composer.of(composer) as nj, changed, defaults)

    @JvmStatic
    fun emptyMessage(message: String, modifier: Modifier?, composer: RealComposer, changed: Int, defaults: Int) =
        CommonUi.emptyMessage(message, modifier, composer, changed, defaults)
}
