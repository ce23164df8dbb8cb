// The names ChannelScreens and GuideUi reach that their package cannot give them: ChannelScreens'
// `Navigator` would be the notification settings (unnamed.Navigator), and GuideUi's `ContentType`
// is a typealias javac cannot see. The two files import these.
package unnamed.live

/** The app's navigation controller under ChannelScreens' name; the nav controller (unnamed.Host) is one. */
interface Navigator

/** The kinds of content (unnamed.ContentCategory) under GuideUi's name. */
object ContentType {
    @JvmField
    val LIVE = unnamed.ContentCategory.LIVE
}
