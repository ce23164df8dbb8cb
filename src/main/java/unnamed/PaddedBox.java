/*
 * Emits one Boxes.box whose modifier is SizeModifiers.size on Modifier.Companion, with
 * horizontalPadding as its second argument and verticalPadding as its third. The g method casts
 * its two arguments and delegates to invoke.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

/**
 * Emits Boxes.box with a modifier that c.j builds from Modifier.Companion, taking horizontalPadding first and
 * verticalPadding second.
 */
public final class PaddedBox extends qG implements cy {
   public final float horizontalPadding;
   public final float verticalPadding;

   public PaddedBox(float horizontalPadding, float verticalPadding) {
      super(2);
      this.horizontalPadding = horizontalPadding;
      this.verticalPadding = verticalPadding;
   }

   @Override
   public final Object g(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Only when the low two bits of $changed equal 2 and $composer.D() returns true is
      // $composer.R() called instead of emitting the box.
      if (($changed & 3) == 2 && $composer.D()) {
         $composer.R();
      } else {
         Modifier it = SizeModifiers.size(Modifier.Companion, this.horizontalPadding, this.verticalPadding);
         Boxes.box(it, $composer, 0);
      }

   }
}
