// The catalogue's filter state under the name LazyRowContent gives it. The same recovered name
// is also the profile's base class (unnamed.FilterState, which ChildProfile extends), so this one
// lives in its own package and LazyRowContent imports it.
package unnamed.catalogue

import java.io.Serializable

/** The filters of a catalogue as LazyRowContent reads them: the chosen genre and four toggles. */
abstract class FilterState(
    @JvmField val selection: String?,
    @JvmField val firstActive: Boolean,
    @JvmField val secondActive: Boolean,
    @JvmField val thirdActive: Boolean,
    @JvmField val fourthActive: Boolean,
) : Serializable
