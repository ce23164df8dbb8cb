/*
 * Supplies the maps for KeyedMapBuilder, each one from MapFactory.withExpectedSize(8).
 */
package unnamed;

import java.util.Map;

public final class SizedMapProvider extends KeyedMapBuilder {
    @Override // unnamed.KeyedMapBuilder
    public final Map createMap() {
        return MapFactory.withExpectedSize(8);
    }
}
