/*
 * Passes each c call on to callback.c with null, so the nJ argument is never forwarded.
 */
package unnamed;

public final class ClearCallback implements Pn {
   public final Fa owner;
   public final SE callback;

   public ClearCallback(Fa owner, SE callback) {
      this.owner = owner;
      this.callback = callback;
   }

   @Override
   public final void c(nJ it) {
      this.callback.c((Object)null);
   }
}
