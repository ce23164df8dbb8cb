/*
 * Pairs a handle color and a background color, both packed into longs, and compares them with
 * Color2.isEqual, handle first.
 */
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long selectionBackgroundColor;

    public SelectionColors(long selectionHandleColor2, long selectionBackgroundColor2) {
        this.selectionHandleColor = selectionHandleColor2;
        this.selectionBackgroundColor = selectionBackgroundColor2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectionColors)) {
            return false;
        }
        if (!Color2.isEqual(this.selectionHandleColor, ((SelectionColors) obj).selectionHandleColor)) {
            return false;
        }
        if (!Color2.isEqual(this.selectionBackgroundColor, ((SelectionColors) obj).selectionBackgroundColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = Color2.initMarker;
        // The hash is 31 * hash(handle) + hash(background), computed over the raw long values.
        int _hashCode = Long.hashCode(this.selectionHandleColor) * 31;
        return Long.hashCode(this.selectionBackgroundColor) + _hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionColors(selectionHandleColor=");
        // appendLongField gets the handle color, the next label and the builder; the background
        // color is rendered by Color2.toString, giving SelectionColors(selectionHandleColor=…,
        // selectionBackgroundColor=…).
        Formatting.appendLongField(this.selectionHandleColor, ", selectionBackgroundColor=", sb);
        return sb.append(Color2.toString(this.selectionBackgroundColor)).append(')').toString();
    }
}
