/*
 * Value holder pairing a ripple color with optional alpha settings; the no-argument constructor
 * sets the color to unspecified and the alpha to null. Equality uses colorEquals for the color and
 * a null-aware comparison for the alpha. The hash is the color's long hash times 31 plus the
 * alpha's hash, or 0 when the alpha is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RippleConfiguration {

	public final long color;
	public final RippleAlpha rippleAlpha;

	public RippleConfiguration() {
		long g = Color2.unspecified;
		this.color = g;
		this.rippleAlpha = null;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RippleConfiguration)) {
			return false;
		}
		RippleConfiguration w = (RippleConfiguration) obj;
		long a = w.color;
		if (!Color2.colorEquals(this.color, a)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.rippleAlpha, w.rippleAlpha)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int h = Color2.hashBase;
		long j6 = this.color;
		int iHashCode = Long.hashCode(j6) * 31;
		RippleAlpha alpha = this.rippleAlpha;
		return iHashCode + (alpha == null ? 0 : alpha.hashCode());
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("RippleConfiguration(color=");
		OutlinedCalls.appendColor(this.color, ", rippleAlpha=", sb);
		sb.append(this.rippleAlpha);
		sb.append(')');
		return sb.toString();
	}
}
