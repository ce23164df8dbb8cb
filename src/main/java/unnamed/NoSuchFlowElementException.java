/*
 * NoSuchElementException subtype whose only constructor passes the message to its superclass.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class NoSuchFlowElementException extends NoSuchElementException {
    public NoSuchFlowElementException(String message) { super(message); }
}
