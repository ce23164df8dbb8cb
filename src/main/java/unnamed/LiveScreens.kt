@file:Suppress("UNCHECKED_CAST")
// The LIVE tab: ChannelScreens' channel list and its lambdas (view mode, category chips, channel
// rows with their star), the guide "À la une" (GuideUi) and its sections, and the opening of a
// channel in the player with its list as the player's queue.
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RealComposer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

object LiveScreens {
    /** The LIVE tab: ChannelScreens' channel list, its guide "À la une" for adults. */
    @Composable
    @JvmStatic
    fun Live(host: Host, profile: ChildProfile) =
        ChannelScreens.channelsScreen(host, profile, Composer.of(currentComposer), 0)

    /** A centred icon over a message while something loads. */
    @Composable
    @JvmStatic
    fun LoadingPlaceholder(modifier: Modifier?, message: String, icon: ImageVector) {
        Column(
            (modifier?.let(ModifierWrapper::unwrap) ?: Modifier).fillMaxWidth().padding(vertical = 48.dp, horizontal = 24.dp),
            Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally,
        ) {
            Icon(icon, null, Modifier.size(36.dp), tint = AppColors.Muted)
            Text(message, color = AppColors.Muted, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** Plays the channel (or title) for the profile in the player. */
    @JvmStatic
    fun play(context: Context, profile: FilterState, title: Programme) = PlayerLauncher.open(
        context,
        PlaybackRequest((profile as ChildProfile).id, title.id, title.category, title.streamId, null, title.title, null, title.logo(), null),
    )

    /** Opens a channel of the guide: its row's channels become the player's queue (GuideUi.openProgram). */
    internal fun open(context: Context, profile: FilterState, channel: Programme, row: List<Programme>) =
        GuideUi.openProgram(context, profile, channel, ArrayList(row))
}

/** The first value of the chosen category chip (rememberSaveable's init): "Tout", no category. */
class ValueInit(private val kind: Int) : ClickAction {
    override fun invoke(): Any? = StateUtils.mutableStateOf(null, Policy.structural)
}

/** The view chips: 0 "À la une", 1 "Catégories"; the choice is kept for the profile. */
class ViewModeSwitch(private val profile: ChildProfile, private val mode: MutableState, private val kind: Int) : ClickAction {
    override fun invoke(): Any? {
        ChannelScreens.setSpotlightMode(profile, mode, kind == 0)
        return Unit
    }
}

/**
 * A channel family of the guide tapped (onFamily): the category view opens on the family's
 * chip, its channels listed; the kept view choice stays as it is.
 */
class SpotlightContent(
    private val theme: MutableState, private val selected: State, private val profile: ChildProfile, private val mode: MutableState,
    private val kind: Int,
) : ValueChangeAction {
    override fun invoke(param: Any?): Any? {
        val header = param as HeaderInfo
        theme.setValue(header)
        (selected as MutableState).setValue(header.categoryIds.firstOrNull())
        mode.setValue(false)
        return Unit
    }
}

/** The guide "À la une" under ChannelScreens' name (GuideUi.ProgramGuide). */
object SpotlightScreen {
    @JvmStatic
    fun show(profile: ChildProfile, onFamily: ValueChangeAction, composer: Composer, changed: Int) =
        GuideUi.ProgramGuide(profile, onFamily, composer, changed)
}

/** The category chips' row (LazyBlockAction's branch 5) under ChannelScreens' name. */
class CategoryRowContent(data: Any?, context: Any?, listener: Any?, branch: Int) : ValueChangeAction {
    private val real = LazyBlockAction(data, context, listener, branch)

    override fun invoke(scope: Any?): Any? = real.invoke(scope)
}

/**
 * The channel rows: each channel with what it shows now (or next) from the programme guide, its
 * star (kept by the store), and a tap that plays it with the list as the player's queue.
 */
class ChannelListContent(
    private val channels: List<*>, private val profile: ChildProfile, private val context: Context, private val guide: State,
    private val now: Long, private val favorites: MutableState,
) : ValueChangeAction {
    override fun invoke(scope: Any?): Any? {
        val list = channels as List<Programme>
        (scope as LazyListScope).real.items(list, key = { it.id }) { channel ->
            val slots = (guide.getValue() as Map<String, List<Slot>>)[channel.epgId].orEmpty()
            val slot = slots.firstOrNull { it.start <= now && now < it.end } ?: slots.firstOrNull { it.start > now }
            val starred = channel.id in (favorites.getValue() as Set<*>)
            ChannelScreens.favoriteItem(
                channel, slot, starred,
                object : ClickAction {
                    override fun invoke(): Any? {
                        AppGraph.store.setFavorite(profile.id, channel.id, !starred)
                        val ids = favorites.getValue() as Set<Any?>
                        favorites.setValue(if (starred) ids - channel.id else ids + channel.id)
                        return Unit
                    }
                },
                object : ClickAction {
                    override fun invoke(): Any? = LiveScreens.open(context, profile, channel, list)
                },
                Composer.of(currentComposer), 0,
            )
        }
        return Unit
    }
}

/**
 * The guide's list (GuideUi.ProgramGuide's content): the programmes put first, what the favourite
 * (or first) channels show now, each event of the coming hour, the films starting now, the
 * evening, then the channel families, whose tap goes to onFamily.
 */
class Ya0(
    private val isEmpty: Boolean, private val guide: ItemGroup, private val now: Long, private val context: Context,
    private val profile: FilterState, private val onFamily: (Any?) -> Any?,
) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        val scope = (param as LazyListScope).real
        fun section(title: String, subtitle: String, content: (Any?) -> Any?) = scope.item {
            GuideUi.SectionHeader(title, subtitle, content, Composer.of(currentComposer), 0)
        }
        if (isEmpty) {
            scope.item { CommonUi.EmptyState("Rien \u00e0 la une pour l'instant", null, currentComposer, 0, 2) }
        }
        if (guide.firstRow.isNotEmpty()) section("\u00c0 la une", "\u00c0 ne pas manquer", SectionRenderer(guide, now, context, profile, 0))
        if (guide.secondRow.isNotEmpty()) {
            section(if (guide.thirdRow) "Sur tes cha\u00eenes" else "Sur tes favoris", "En ce moment", SectionRenderer(guide, now, context, profile, 1))
        }
        guide.fourthRow.forEach { (label, entries) ->
            section(label, "${entries.size} cha\u00eene" + if (entries.size > 1) "s" else "", SectionRenderer(ArrayList(entries), now, context, profile, 3))
        }
        if (guide.fifthRow.isNotEmpty()) section("Films", "Ils commencent maintenant", SectionRenderer(ArrayList(guide.fifthRow), now, context, profile, 3))
        if (guide.sixthRow.isNotEmpty()) section("Ce soir", "Jusqu'\u00e0 23 h", SectionRenderer(guide, now, context, profile, 2))
        if (guide.items.isNotEmpty()) section("Par th\u00e8me", "Les cha\u00eenes de chaque th\u00e8me", ThemeRow(guide.items, onFamily))
        return Unit
    }
}

/** The channel families' row: a card per theme; a tap hands the theme to onFamily. */
class ThemeRow(private val themes: List<HeaderInfo>, private val onFamily: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(param: Any?): Any? {
        (param as LazyListScope).real.items(themes, key = { it.theme }) { header ->
            GuideUi.ChannelsHeader(header, object : () -> Any? {
                override fun invoke(): Any? = onFamily.invoke(header)
            }, Composer.of(currentComposer), 0)
        }
        return Unit
    }
}

/** A function of a LazyListScope (a section's content, a Function1) whose `invoke` SectionRenderer calls `renderSection`. */
interface ScopeFunction : (Any?) -> Any? {
    fun renderSection(receiver: Any?): Any?

    override fun invoke(param: Any?): Any? = renderSection(param)
}

/** The same wrapper under the name SectionRenderer's default branch gives it. */
class ItemKeyProvider(kind: Int, list: List<*>) : ContentTypeProvider(kind, list)

/**
 * A guide section's item, by kind: 0 the big cards put first, 1 a channel and what it shows now,
 * 2 the evening's cards with their start time. A tap plays the channel, its row as the queue.
 */
class SectionContent(
    private val items: List<*>, private val now: Long, private val context: Context, private val profile: FilterState,
    private val group: ItemGroup, private val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val c = Composer.of(composer as RealComposer)
        val item = items[index as Int]
        if (kind == 1) {
            val (channel, slot) = item as Pair<Programme, Slot?>
            val row = items.map { (it as Pair<Programme, *>).first }
            GuideUi.ProgramRow(channel, slot, openOn(channel, row), c, 0)
        } else {
            val entry = item as GuideEntry
            val row = items.map { (it as GuideEntry).channel }
            GuideUi.ProgramCard(entry, now, if (kind == 0) 280f else 200f, kind == 0, kind == 2, openOn(entry.channel, row), c, 0, 0)
        }
        return Unit
    }

    private fun openOn(channel: Programme, row: List<Programme>) = object : () -> Any? {
        override fun invoke(): Any? = LiveScreens.open(context, profile, channel, row)
    }
}
