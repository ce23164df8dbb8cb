// TEMPORARY (EDITOR): stand-ins for FilterItemContent.java (kinds 7 and 8: the language and age
// chips) and CategorySheetContent.java (the category sheet body), with exactly the constructors
// ProfileEditor calls, so ProfileEditor compiles while those G3 files are still excluded. They
// draw nothing. Drop this file when FilterItemContent.java and CategorySheetContent.java merge.
package unnamed

/** TEMPORARY: FilterItemContent(kind, state), a FlowRow content lambda. */
class FilterItemContent(private val kind: Int, private val state: UP) : dy {
    override fun f(a: Any?, b: Any?, c: Any?): Any? = Ii0.a
}

/** TEMPORARY: CategorySheetContent(profile, category, onToggle, accent, entries), a sheet content lambda. */
class CategorySheetContent(
    private val profile: ChildProfile, private val category: ContentCategory, private val onToggle: Xx,
    private val accent: Long, private val items: UP,
) : dy {
    override fun f(a: Any?, b: Any?, c: Any?): Any? = Ii0.a
}
