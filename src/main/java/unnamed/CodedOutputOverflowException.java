/*
 * Checked IOException that wraps the IndexOutOfBoundsException raised when a flat byte array runs
 * out of space, with a fixed message.
 */
package unnamed;

import java.io.IOException;

/**
 * Thrown when a flat byte[] buffer overflows.
 */
public final class CodedOutputOverflowException extends IOException {
  public CodedOutputOverflowException(IndexOutOfBoundsException e) {
    super("CodedOutputStream was writing to a flat byte array and ran out of space.", e);
  }

  public CodedOutputOverflowException(String s, IndexOutOfBoundsException e) {
    // The detail is appended after ": ", and String.concat throws NullPointerException when s is
    // null.
    super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(s), e);
  }
}
