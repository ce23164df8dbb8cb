/*
 * Fills a column scope for one content category: a padded column with the category label, a hint
 * chosen by the profile's childMode, and a flow row of chips, followed by either a loading label
 * or a lazy list driven by the items state. The chips content and the list content are both given
 * the same profile, onToggle and category. The list content object is kept between passes and
 * rebuilt only when the list, profile, category, callback or scrollOffset differs.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CategorySheetContent implements dy {
   public final ChildProfile sheetState;
   public final ContentCategory category;
   public final Function1 onToggle;
   public final long scrollOffset;
   public final MutableState items;

   public CategorySheetContent(ChildProfile sheetState, ContentCategory category, Function1 onToggle, long scrollOffset, MutableState items) {
      this.sheetState = sheetState;
      this.category = category;
      this.onToggle = onToggle;
      this.scrollOffset = scrollOffset;
      this.items = items;
   }

   /**
    * Casts the three untyped arguments to ColumnScope, Composer and an int taken from Number,
    * delegates to invoke, and always returns Unit.INSTANCE.
    */
   @Override
   public final Object f(Object scope, Object composer, Object changed) {
      this.invoke((ColumnScope)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(ColumnScope $this$ModalBottomSheet, Composer $composer, int $changed) {
      Intrinsics.checkNotNullParameter($this$ModalBottomSheet, "$this$ModalBottomSheet");
      // The body runs unless ($changed & 17) equals 16 and $composer.D() returns true; in that one
      // case only $composer.R() is called and nothing below is emitted.
      if (($changed & 17) != 16 || !$composer.D()) {
         Modifier modifier = Modifier.Companion;
         float padding = ComposeWidgets.defaultSpacing;
         // The column takes ComposeWidgets.defaultSpacing as the first padding value and 0 as the
         // second; the same spacing is reused later as all four content paddings of the list.
         Modifier columnModifier = PaddingModifiers.padding(modifier, padding, 0.0F, 2);
         ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.spacedBy(10), Alignments.start, $composer, 6);
         int columnHash = $composer.P;
         XV columnLocals = $composer.m();
         Modifier nodeModifier = ComposeSupport.materialize($composer, columnModifier);
         Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
         $composer.a0();
         if ($composer.O) {
            $composer.l(factory);
         } else {
            $composer.j0();
         }

         Updaters.update($composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
         Updaters.update($composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), columnLocals);
         Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is written only when $composer.O is true or $composer.M() is not equal to
         // columnHash.
         if ($composer.O || !Intrinsics.areEqual($composer.M(), columnHash)) {
            ComposeHelpers.updateKeyHash(columnHash, $composer, columnHash, setHash);
         }

         Updaters.update($composer, ComposeUiNode.Companion.getSetModifier(), nodeModifier);
         ContentCategory category = this.category;
         Ub0 localTypography = TypographyStyles.LocalTypography;
         // The label style comes from $composer.k(localTypography).headlineSmall; the hint below
         // reads bodySmall from the same local.
         TextViews.text(category.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographyStyles)$composer.k(localTypography)).headlineSmall, $composer, 0, 0, 65534);
         ChildProfile profile = this.sheetState;
         String hint;
         // With childMode true, the hint tells the user to check what the child may see, and says
         // everything else, new categories included, stays hidden. Otherwise it tells the user to
         // uncheck what they do not want, and that the star adds the category as a row on the home
         // screen.
         if (profile.childMode) {
            hint = "Coche ce que l'enfant peut voir. Le reste est caché, y compris les nouvelles catégories.";
         } else {
            hint = "Décoche ce que tu ne veux pas voir. L'étoile ajoute la catégorie en ligne sur l'accueil.";
         }

         TextStyleValue hintStyle = ((TypographyStyles)$composer.k(localTypography)).bodySmall;
         TextViews.text(hint, null, AppColors.secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, $composer, 0, 0, 65530);
         float chipSpacing = 8;
         Function1 onToggle = this.onToggle;
         State items = this.items;
         // Chips are laid out with 8 between items in both directions; CategoryChipsContent gets
         // the same items state that decides the list branch below.
         FlowRows.flowRow(null, Arrangements.spacedBy(chipSpacing), Arrangements.spacedBy(chipSpacing), 0, 0, null, ComposeUtils.composableLambda(217729879, new CategoryChipsContent(profile, onToggle, category, items, 2), $composer), $composer, 1573296);
         // This q(true) pairs with the a0() above, so the loading label or list that follows comes
         // after the column block.
         $composer.q(true);
         List value = (List)items.getValue();
         // Only a null list shows the loading label; an empty list still takes the lazyColumn
         // branch.
         if (value == null) {
            $composer.W(486218226);
            // The placeholder fills the width and has a fixed height of 200.
            ComposeWidgets.LabelText("Chargement…", SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 200), $composer, 54, 0);
            $composer.q(false);
         } else {
            $composer.W(486223824);
            Modifier listModifier = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            PaddingValuesBox contentPadding = new PaddingValuesBox(padding, padding, padding, padding);
            SpacedArrangement itemSpacing = Arrangements.spacedBy(4);
            $composer.W(486229900);
            // The five checks are OR-ed so that a change in any one of them rebuilds
            // CategoryListContent; with none true and a slot not equal to Composers.empty, the
            // earlier object is passed on.
            boolean changed = $composer.h(value) | $composer.h(profile) | $composer.f(category) | $composer.f(onToggle) | $composer.e(this.scrollOffset);
            Object listContent = $composer.M();
            if (changed || listContent == Composers.empty) {
               listContent = new CategoryListContent(value, this.sheetState, this.onToggle, category, this.scrollOffset);
               $composer.g0(listContent);
            }

            $composer.q(false);
            LazyDsl.lazyColumn(listModifier, null, contentPadding, false, itemSpacing, null, null, false, (Function1)listContent, $composer, 24966, 234);
            $composer.q(false);
         }
      } else {
         $composer.R();
      }

   }
}
