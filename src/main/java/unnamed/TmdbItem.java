/*
 * Immutable value of four strings for one item, compared field by field in declaration order, with
 * nulls handled by Intrinsics.areEqual.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TmdbItem {
    public final String id;
    public final String title;
    public final String backdrop;
    public final String overview;

    public TmdbItem(String id, String title, String backdrop, String overview) {
        this.id = id;
        this.title = title;
        this.backdrop = backdrop;
        this.overview = overview;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TmdbItem)) {
            return false;
        }
        TmdbItem tmdbItem = (TmdbItem) obj;
        String id = tmdbItem.id;
        if (!Intrinsics.areEqual(this.id, id)) {
            return false;
        }
        String title = tmdbItem.title;
        if (!Intrinsics.areEqual(this.title, title)) {
            return false;
        }
        String backdrop = tmdbItem.backdrop;
        if (!Intrinsics.areEqual(this.backdrop, backdrop)) {
            return false;
        }
        String overview = tmdbItem.overview;
        if (!Intrinsics.areEqual(this.overview, overview)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.title;
        // id is dereferenced directly, so hashCode requires a non-null id, while a null backdrop
        // or overview counts as 0. The result is ((mixHash(31*hash(id), 31, title) +
        // hash(backdrop)) * 31) + hash(overview).
        int mixHash = Formatting.mixHash(this.id.hashCode() * 31, 31, str);
        String str2 = this.backdrop;
        int hashCode = (mixHash + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.overview;
        return hashCode + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists all four fields in declaration order, printing null fields as null.
        return "TmdbItem(id=" + this.id + ", title=" + this.title + ", backdrop=" + this.backdrop + ", overview=" + this.overview + ")";
    }
}
