// The avatar character of AnimalIcons. It lives outside package `unnamed` so that it does not hide
// java.lang.Character there (ScreenUi.kt calls Character.getType); AnimalIcons.java imports it.
package unnamed.avatars

/** One profile avatar: its display name and its shapes (unnamed.Shape) on a 0–100 square. */
class Character(@JvmField val name: String, @JvmField val shapes: List<*>) {
    override fun toString() = name
}
