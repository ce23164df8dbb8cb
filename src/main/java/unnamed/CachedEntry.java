/*
 * Plain mutable holder of two entry parts, a flag, a timestamp and a count.
 */
package unnamed;

public final class CachedEntry {
    public EntryPart primary;
    public EntryPart secondary;
    public boolean flag;
    public long time;
    public int count;
}
