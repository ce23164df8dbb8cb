// Hand-on names for the Compose runtime's snapshot collections the recovered code uses.
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateMap

/** androidx.compose.runtime.snapshots.SnapshotStateMap (`mutableStateMapOf()`). */
typealias StateMap = SnapshotStateMap<Any?, Any?>

/** SnapshotStateMap.values. */
val StateMap.valuesView: MutableCollection<Any?> get() = values
