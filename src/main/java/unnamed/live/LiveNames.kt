// The names ChannelScreens and GuideUi reach that their package cannot give them: ChannelScreens'
// `Navigator` would be the notification settings (unnamed.Navigator), its `Unit` and GuideUi's
// `ContentType` are a Kotlin class and typealias javac cannot see. The two files import these.
package unnamed.live

/** The app's navigation controller under ChannelScreens' name; the nav controller (unnamed.Host) is one. */
interface Navigator

/** kotlin.Unit under ChannelScreens' obfuscated field: one constant value, an effect's key. */
class Unit private constructor() {
    companion object {
        @JvmField
        val a = Unit()
    }
}

/** The kinds of content (unnamed.ContentCategory) under GuideUi's name. */
object ContentType {
    @JvmField
    val LIVE = unnamed.ContentCategory.LIVE
}
