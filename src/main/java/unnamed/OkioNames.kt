// Hand-on names for okio, used by the trie writer.
package unnamed

import okio.ByteString

/** ByteString.size. */
fun ByteString.length(): Int = size

/** ByteString.getByte(index). */
fun ByteString.byteAt(index: Int): Byte = this[index]
