/*
 * Orders list holders by their timestamp alone; the default, Long.MIN_VALUE + 1, sorts below every
 * larger timestamp.
 */
package unnamed;

import java.util.ArrayList;

public final class TimestampedItem implements Comparable {

	public long timestamp = -9223372036854775807L;

	public final ArrayList items = new ArrayList();

	@Override
	public final int compareTo(Object other) {
		TimestampedItem item = (TimestampedItem) other;
		return Long.compare(timestamp, item.timestamp);
	}
}
