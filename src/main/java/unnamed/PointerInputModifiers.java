/*
 * Holds a default pointer-event state built from empty items, and a helper that chains a
 * suspending pointer-input element, keyed by one object, onto a modifier.
 */
package unnamed;

import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public abstract class PointerInputModifiers {
    public static final PointerEventState defaultPointerInput = new PointerEventState(EmptyItems.INSTANCE, null);

    public static final UiModifier pointerInputModifier(UiModifier receiver, Object key, PointerInputHandler block) {
        return receiver.then(new SuspendPointerInputElement(key, null, block, 6));
    }
}
