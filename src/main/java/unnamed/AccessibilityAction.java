/*
 * Immutable value pairing an optional text label with an ActionCallback, compared and hashed by
 * both fields so equal pairs are interchangeable as map keys or semantics values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AccessibilityAction {
    public final String label;
    public final ActionCallback action;

    public AccessibilityAction(String label, ActionCallback action) {
        this.label = label;
        this.action = action;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object that is not an AccessibilityAction, including null, is unequal;
        // Intrinsics.areEqual below treats two null labels or two null actions as equal.
        if (!(obj instanceof AccessibilityAction other)) {
            return false;
        }
        String otherLabel = other.label;
        if (!Intrinsics.areEqual(this.label, otherLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, other.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String label = this.label;
        // Null fields hash as 0, giving 31 * labelHash + actionHash, which stays consistent with
        // equals.
        int result = (label == null ? 0 : label.hashCode()) * 31;
        ActionCallback action = this.action;
        return result + (action != null ? action.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AccessibilityAction(label=" + this.label + ", action=" + this.action + ')';
    }
}
