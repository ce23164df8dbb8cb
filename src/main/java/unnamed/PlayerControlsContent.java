/*
 * Builds the player overlay: a full-size box with a vertical alpha gradient that holds a top bar,
 * a centered transport row and a bottom area with an optional timeline and two secondary actions.
 * Each click or slider action is an object kept through $composer.M() and $composer.g0. It is
 * rebuilt only when its listed change checks are true, or when the slot holds Composers.empty.
 * isLive is the main switch: it removes both seek buttons and the timeline, and adds "En direct"
 * to the subtitle. isPlaying and isFitScreen are read on every pass to choose labels and icons,
 * and activity.req must be set before invoke runs.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.jaltatia.mobile.player.PlayerActivity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PlayerControlsContent implements dy {
   public final PlayerActivity activity;
   public final boolean isLive;
   public final MutableState onLockScreen;
   public final eV navigation;
   public final yu controller;
   public final MutableState onRewind;
   public final MutableState isPlaying;
   public final fV duration;
   public final fV position;
   public final MutableState onLanguage;
   public final MutableState isFitScreen;

   public PlayerControlsContent(PlayerActivity activity, boolean isLive, MutableState onLockScreen, eV navigation, yu controller, MutableState onRewind, MutableState isPlaying, fV duration, fV position, MutableState onLanguage, MutableState isFitScreen) {
      this.activity = activity;
      this.isLive = isLive;
      this.onLockScreen = onLockScreen;
      this.navigation = navigation;
      this.controller = controller;
      this.onRewind = onRewind;
      this.isPlaying = isPlaying;
      this.duration = duration;
      this.position = position;
      this.onLanguage = onLanguage;
      this.isFitScreen = isFitScreen;
   }

   /**
    * Casts the untyped arguments to h7, Composer and an int taken from Number, delegates to
    * invoke, and always returns Unit.INSTANCE.
    */
   @Override
   public final Object f(Object scope, Object composer, Object changed) {
      this.invoke((h7)scope, (Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   public final void invoke(h7 $this$AnimatedVisibility, Composer $composer, int $changed) {
      // The scope is only null-checked, and $changed is never read, so no branch here bypasses the
      // body.
      Intrinsics.checkNotNullParameter($this$AnimatedVisibility, "$this$AnimatedVisibility");
      Modifier modifier = Modifier.Companion;
      FillElement fillMaxSize = SizeModifiers.fillMaxSize;

      // Vertical scrim: darker at the top and bottom, lighter in the middle
      Pair[] gradientStops = new Pair[]{new Pair(0.0F, new BoxedColor(BoxedColor.withAlpha(BoxedColor.b, 0.7F))), new Pair(0.3F, new BoxedColor(BoxedColor.withAlpha(BoxedColor.b, 0.15F))), new Pair(0.62F, new BoxedColor(BoxedColor.withAlpha(BoxedColor.b, 0.15F))), new Pair(1.0F, new BoxedColor(BoxedColor.withAlpha(BoxedColor.b, 0.8F)))};
      // The four stops at 0, 0.3, 0.62 and 1 give BoxedColor.b alphas of 0.7, 0.15, 0.15 and 0.8.
      // The band from 0.3 to 0.62 therefore keeps one alpha, and the bottom edge is denser than
      // the top.
      Modifier background = FoundationModifiers.background(fillMaxSize, ContentScaleBox.C(gradientStops));
      // Children that need another place than this policy's alignment use boxScope.align: the
      // center row with Alignments.center and the bottom column with Alignments.bottomCenter.
      BoxMeasurePolicy boxPolicy = Boxes.boxPolicy(Alignments.topStart, false);
      // Every node block in this method repeats one sequence. It reads $composer.P and
      // $composer.m(), materializes the modifier, then calls a0(). It calls l(factory) when
      // $composer.O is true, or j0() otherwise. Last, it applies measure policy, resolved locals,
      // key hash and modifier, in that order.
      int boxHash = $composer.P;
      XV boxLocals = $composer.m();
      Modifier boxModifier = ComposeSupport.materialize($composer, background);
      Function0<ComposeUiNode> factory = ComposeUiNode.Companion.getConstructor();
      $composer.a0();
      if ($composer.O) {
         $composer.l(factory);
      } else {
         $composer.j0();
      }

      // The setter functions and the factory are fetched once and reused by every nested node
      // block below.
      Function2<ComposeUiNode, MeasurePolicy, Unit> setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
      Updaters.update($composer, setMeasurePolicy, boxPolicy);
      Function2<ComposeUiNode, CompositionLocalMap, Unit> setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
      Updaters.update($composer, setLocals, boxLocals);
      Function2<ComposeUiNode, Integer, Unit> setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
      // The hash is written only when $composer.O is true or $composer.M() is not equal to
      // boxHash.
      if ($composer.O || !Intrinsics.areEqual($composer.M(), boxHash)) {
         ComposeHelpers.updateKeyHash(boxHash, $composer, boxHash, setHash);
      }

      Function2<ComposeUiNode, Modifier, Unit> setModifier = ComposeUiNode.Companion.getSetModifier();
      Updaters.update($composer, setModifier, boxModifier);
      BoxScopeCalls boxScope = BoxScopeCalls.INSTANCE;

      // Top bar: close button, title and quick actions
      Modifier topBarWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
      // The value 12 is both the top bar's second padding value and the gap of the timeline row
      // further down.
      float spacing = 12;
      Modifier topBarModifier = PaddingModifiers.padding(topBarWidth, 20, spacing);
      Alignment.Vertical centerVertically = Alignments.centerVertically;
      // The gap of 8 spaces both the top bar items and the secondary actions row.
      float gap = 8;
      RowMeasurePolicy topBarPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(gap), centerVertically, $composer, 54);
      int topBarHash = $composer.P;
      XV topBarLocals = $composer.m();
      Modifier topBarNodeModifier = ComposeSupport.materialize($composer, topBarModifier);
      $composer.a0();
      if ($composer.O) {
         $composer.l(factory);
      } else {
         $composer.j0();
      }

      Updaters.update($composer, setMeasurePolicy, topBarPolicy);
      Updaters.update($composer, setLocals, topBarLocals);
      if ($composer.O || !Intrinsics.areEqual($composer.M(), topBarHash)) {
         ComposeHelpers.updateKeyHash(topBarHash, $composer, topBarHash, setHash);
      }

      Updaters.update($composer, setModifier, topBarNodeModifier);
      ImageVector closeIcon = PlayerIcons.close;
      // Size 44 is shared by the close, lock and picture-in-picture buttons; the seek buttons use
      // 56 and the play control 76.
      float buttonSize = 44;
      $composer.W(-326292237);
      PlayerActivity activity = this.activity;
      boolean activityChanged = $composer.h(activity);
      Object closeAction = $composer.M();
      // Composers.empty is compared by reference in each slot check that follows.
      ContentScaleBox empty = Composers.empty;
      // A new PlayerActivityAction(activity, 1) is built when $composer.h(activity) is true or the
      // slot is empty.
      if (activityChanged || closeAction == empty) {
         closeAction = new PlayerActivityAction(activity, 1);
         $composer.g0(closeAction);
      }

      $composer.q(false);
      activity.iconLabelButton(closeIcon, "Fermer le lecteur", buttonSize, true, (Function0)closeAction, $composer, 3510, 0);
      // The title column sits between the close button and the two quick actions, with
      // RowItems.weighted() as its modifier.
      Modifier titleModifier = RowItems.weighted();
      V7 top = Arrangements.top;
      Alignment.Horizontal start = Alignments.start;
      ColumnMeasurePolicy titlePolicy = ColumnMeasure.columnMeasurePolicy(top, start, $composer, 0);
      int titleHash = $composer.P;
      XV titleLocals = $composer.m();
      Modifier titleNodeModifier = ComposeSupport.materialize($composer, titleModifier);
      $composer.a0();
      if ($composer.O) {
         $composer.l(factory);
      } else {
         $composer.j0();
      }

      Updaters.update($composer, setMeasurePolicy, titlePolicy);
      Updaters.update($composer, setLocals, titleLocals);
      if ($composer.O || !Intrinsics.areEqual($composer.M(), titleHash)) {
         ComposeHelpers.updateKeyHash(titleHash, $composer, titleHash, setHash);
      }

      Updaters.update($composer, setModifier, titleNodeModifier);
      PlayerRequest request = activity.req;
      // req must be set before this runs; a null value throws through
      // Intrinsics.throwUninitializedPropertyAccessException, and the throw null after it is never
      // reached.
      if (request == null) {
         Intrinsics.throwUninitializedPropertyAccessException("req");
         throw null;
      }

      Ub0 localTypography = TypographyStyles.LocalTypography;
      TextStyleValue titleStyle = ((TypographyStyles)$composer.k(localTypography)).titleMedium;
      TextViews.text(request.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, titleStyle, $composer, 0, 3120, 55294);
      // req is read a second time with the same null check, so both reads must find it set.
      PlayerRequest subtitleRequest = activity.req;
      if (subtitleRequest == null) {
         Intrinsics.throwUninitializedPropertyAccessException("req");
         throw null;
      }

      String detail = subtitleRequest.detail;
      // A detail that is null, or that StringsKt.isBlank rejects, becomes null before the parts are joined.
      String shownDetail = detail == null || StringsKt.isBlank(detail) ? null : detail;
      boolean isLive = this.isLive;
      // For content that is not live, liveLabel stays null and listOfNotNull drops it, as it drops
      // a null subtitle.
      String liveLabel = isLive ? "En direct" : null;
      // Example: with subtitle "Saison 1", detail "  " and isLive true, the blank detail is turned
      // to null. The list handed to Kg.E0 with the " · " separator is then ["Saison 1", "En
      // direct"].
      String subtitle = Kg.E0(CollectionsKt.listOfNotNull(new String[]{subtitleRequest.subtitle, shownDetail, liveLabel}), " \u00b7 ", null, null, null, 62);
      TextStyleValue subtitleStyle = ((TypographyStyles)$composer.k(localTypography)).bodySmall;
      long secondaryColor = AppColors.secondaryText;
      TextViews.text(subtitle, null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, subtitleStyle, $composer, 0, 3072, 57338);
      // This q(true) pairs with the title column's a0(), so the lock and picture-in-picture
      // buttons follow it inside the top bar block.
      $composer.q(true);
      ImageVector lockIcon = PlayerIcons.lock;
      $composer.W(-326273181);
      Object lockAction = $composer.M();
      eV navigation = this.navigation;
      // This slot has no change check, so the StateAction built from onLockScreen and navigation
      // on the first pass is reused while the slot is not Composers.empty.
      if (lockAction == empty) {
         lockAction = new StateAction(this.onLockScreen, navigation, 0);
         $composer.g0(lockAction);
      }

      $composer.q(false);
      activity.iconLabelButton(lockIcon, "Verrouiller l'écran", buttonSize, true, (Function0)lockAction, $composer, 28086, 0);
      // Two W calls open here and close with the two q(false) calls after the button: the inner
      // pair wraps the slot check, the outer pair the whole picture-in-picture button.
      $composer.W(-326271395);
      ImageVector pipIcon = PlayerIcons.pictureInPicture;
      $composer.W(-326268171);
      boolean pipChanged = $composer.h(activity);
      Object pipAction = $composer.M();
      if (pipChanged || pipAction == empty) {
         // Same class as the close action, with 2 instead of 1.
         pipAction = new PlayerActivityAction(activity, 2);
         $composer.g0(pipAction);
      }

      $composer.q(false);
      activity.iconLabelButton(pipIcon, "Image dans l'image", buttonSize, true, (Function0)pipAction, $composer, 3510, 0);
      $composer.q(false);
      $composer.q(true);

      // Center row: rewind, play/pause and forward
      Alignment center = Alignments.center;
      Modifier centerModifier = boxScope.align(modifier, center);
      // The transport controls sit 64 apart and are centered vertically.
      RowMeasurePolicy centerPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(64), centerVertically, $composer, 54);
      int centerHash = $composer.P;
      XV centerLocals = $composer.m();
      Modifier centerNodeModifier = ComposeSupport.materialize($composer, centerModifier);
      $composer.a0();
      if ($composer.O) {
         $composer.l(factory);
      } else {
         $composer.j0();
      }

      Updaters.update($composer, setMeasurePolicy, centerPolicy);
      Updaters.update($composer, setLocals, centerLocals);
      if ($composer.O || !Intrinsics.areEqual($composer.M(), centerHash)) {
         ComposeHelpers.updateKeyHash(centerHash, $composer, centerHash, setHash);
      }

      Updaters.update($composer, setModifier, centerNodeModifier);
      // This W and its q(false) are emitted whether or not the rewind branch runs; the same holds
      // for the forward branch.
      $composer.W(-326260984);
      yu controller = this.controller;
      MutableState onRewind = this.onRewind;
      // For live content the center row holds only the play control.
      if (!isLive) {
         ImageVector rewindIcon = PlayerIcons.replay;
         float seekSize = 56;
         $composer.W(-326258845);
         // Inside this branch isLive is always false, so SeekAction receives false; it is rebuilt
         // when $composer.g(isLive) or $composer.h(controller) is true.
         boolean seekChanged = $composer.g(isLive) | $composer.h(controller);
         Object rewindAction = $composer.M();
         if (seekChanged || rewindAction == empty) {
            // Rewind and forward share SeekAction with the same arguments, differing only in the
            // last value, 0 here and 1 for forward.
            rewindAction = new SeekAction(isLive, controller, onRewind, navigation, 0);
            $composer.g0(rewindAction);
         }

         $composer.q(false);
         activity.iconLabelButton(rewindIcon, "Reculer de 10 secondes", seekSize, false, (Function0)rewindAction, $composer, 438, 8);
      }

      $composer.q(false);
      // The 76 box is clipped to RoundedShapes.circle before its background of
      // AppColors.background at alpha 0.92 is applied.
      Modifier playSize = ClipKt.clip(SizeModifiers.size(modifier, 76), RoundedShapes.circle);
      long backgroundColor = AppColors.background;
      Modifier playBackground = FoundationModifiers.background(playSize, BoxedColor.withAlpha(backgroundColor, 0.92F), Shapes.rectangle);
      State isPlaying = this.isPlaying;
      // isPlaying is read twice per pass: true gives the label "Pause" and the pause icon, and
      // false gives "Lecture" and the play icon.
      String playLabel = ((Boolean)isPlaying.getValue()).booleanValue() ? "Pause" : "Lecture";
      SemanticRole buttonRole = new SemanticRole(0);
      $composer.W(-326249816);
      boolean controllerChanged = $composer.h(controller);
      Object playAction = $composer.M();
      if (controllerChanged || playAction == empty) {
         // Rebuilt when the controller changes; the timeline's release action uses the same class
         // with 11 and position instead of 10 and navigation.
         playAction = new IndexedAction(controller, 10, navigation);
         $composer.g0(playAction);
      }

      $composer.q(false);
      Modifier playModifier = FoundationModifiers.clickable(playBackground, false, playLabel, buttonRole, (Function0)playAction, 1);
      // The centered box policy keeps the 30-sized icon in the middle of the 76 circle.
      BoxMeasurePolicy playPolicy = Boxes.boxPolicy(center, false);
      int playHash = $composer.P;
      XV playLocals = $composer.m();
      Modifier playNodeModifier = ComposeSupport.materialize($composer, playModifier);
      $composer.a0();
      if ($composer.O) {
         $composer.l(factory);
      } else {
         $composer.j0();
      }

      Updaters.update($composer, setMeasurePolicy, playPolicy);
      Updaters.update($composer, setLocals, playLocals);
      if ($composer.O || !Intrinsics.areEqual($composer.M(), playHash)) {
         ComposeHelpers.updateKeyHash(playHash, $composer, playHash, setHash);
      }

      Updaters.update($composer, setModifier, playNodeModifier);
      ImageVector playIcon = ((Boolean)isPlaying.getValue()).booleanValue() ? PlayerIcons.pause : PlayerIcons.play;
      long iconColor = AppColors.primaryText;
      IconCalls.icon(playIcon, null, SizeModifiers.size(modifier, 30), iconColor, $composer, 432, 0);
      // Pairs with the play box's a0(); the forward button that follows belongs to the center row.
      $composer.q(true);
      $composer.W(-326238680);
      if (!isLive) {
         ImageVector forwardIcon = PlayerIcons.forward;
         float seekSize = 56;
         $composer.W(-326236510);
         boolean seekChanged = $composer.g(isLive) | $composer.h(controller);
         Object forwardAction = $composer.M();
         if (seekChanged || forwardAction == empty) {
            forwardAction = new SeekAction(isLive, controller, onRewind, navigation, 1);
            $composer.g0(forwardAction);
         }

         $composer.q(false);
         activity.iconLabelButton(forwardIcon, "Avancer de 10 secondes", seekSize, false, (Function0)forwardAction, $composer, 438, 8);
      }

      $composer.q(false);
      $composer.q(true);

      // Bottom area: timeline (not for live streams) and secondary actions
      Modifier bottomModifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(boxScope.align(modifier, Alignments.bottomCenter), 1.0F), 24, 10);
      ColumnMeasurePolicy bottomPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.spacedBy(4), start, $composer, 6);
      int bottomHash = $composer.P;
      XV bottomLocals = $composer.m();
      Modifier bottomNodeModifier = ComposeSupport.materialize($composer, bottomModifier);
      $composer.a0();
      if ($composer.O) {
         $composer.l(factory);
      } else {
         $composer.j0();
      }

      Updaters.update($composer, setMeasurePolicy, bottomPolicy);
      Updaters.update($composer, setLocals, bottomLocals);
      if ($composer.O || !Intrinsics.areEqual($composer.M(), bottomHash)) {
         ComposeHelpers.updateKeyHash(bottomHash, $composer, bottomHash, setHash);
      }

      Updaters.update($composer, setModifier, bottomNodeModifier);
      $composer.W(-326226731);
      fV duration = this.duration;
      // The timeline appears only for content that is not live and whose duration.k() is above
      // zero. Live content, or a zero or negative duration, leaves only the actions row, and the
      // slider range always has a positive maximum.
      if (!isLive && duration.k() > 0L) {
         RowMeasurePolicy timelinePolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(spacing), centerVertically, $composer, 54);
         int timelineHash = $composer.P;
         XV timelineLocals = $composer.m();
         Modifier timelineNodeModifier = ComposeSupport.materialize($composer, modifier);
         $composer.a0();
         if ($composer.O) {
            $composer.l(factory);
         } else {
            $composer.j0();
         }

         Updaters.update($composer, setMeasurePolicy, timelinePolicy);
         Updaters.update($composer, setLocals, timelineLocals);
         if ($composer.O || !Intrinsics.areEqual($composer.M(), timelineHash)) {
            ComposeHelpers.updateKeyHash(timelineHash, $composer, timelineHash, setHash);
         }

         Updaters.update($composer, setModifier, timelineNodeModifier);
         fV position = this.position;
         long millisPerSecond = 1000;
         // Long division truncates: a position.k() of 65999 gives 65, so this text changes once
         // per 1000 units.
         TextViews.text(TimeFormat.formatSeconds(position.k() / millisPerSecond), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographyStyles)$composer.k(localTypography)).labelMedium, $composer, 0, 0, 65534);
         // The slider gets the raw position.k() and duration.k() as floats, not the divided
         // values, so its value and range share one unit.
         float sliderValue = position.k();
         float sliderMax = duration.k();
         FloatRangeValue range = new FloatRangeValue(0.0F, sliderMax);
         long accent = AppColors.accent;
         // Both accent arguments use AppColors.accent, and the third is the background color at
         // alpha 0.3.
         SliderColorsValue sliderColors = SliderColorDefaults.colors(accent, accent, BoxedColor.withAlpha(backgroundColor, 0.3F), $composer);
         Modifier sliderModifier = RowItems.weighted();
         $composer.W(-2086077141);
         Object seekTo = $composer.M();
         // seekTo is built once with no change check and passed to the slider as its Function1.
         if (seekTo == empty) {
            seekTo = new SliderAction(position, 1, navigation);
            $composer.g0(seekTo);
         }

         $composer.q(false);
         $composer.W(-2086075138);
         boolean seekControllerChanged = $composer.h(controller);
         Object seekFinished = $composer.M();
         // seekFinished is rebuilt when the controller changes and is passed as the slider's
         // Function0.
         if (seekControllerChanged || seekFinished == empty) {
            seekFinished = new IndexedAction(controller, 11, position);
            $composer.g0(seekFinished);
         }

         $composer.q(false);
         SliderCalls.slider(sliderValue, (Function1)seekTo, sliderModifier, false, range, 0, (Function0)seekFinished, sliderColors, null, $composer, 48, 296);
         // The duration text uses secondaryColor, while the position text passes 0L for its color.
         TextViews.text(TimeFormat.formatSeconds(duration.k() / millisPerSecond), null, secondaryColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((TypographyStyles)$composer.k(localTypography)).labelMedium, $composer, 0, 0, 65530);
         $composer.q(true);
      }

      // Closes the W opened before the timeline check, whether or not the timeline was emitted.
      $composer.q(false);
      // The secondary actions are aligned to the top with the 8 gap.
      RowMeasurePolicy actionsPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(gap), Alignments.top, $composer, 6);
      int actionsHash = $composer.P;
      XV actionsLocals = $composer.m();
      Modifier actionsNodeModifier = ComposeSupport.materialize($composer, modifier);
      $composer.a0();
      if ($composer.O) {
         $composer.l(factory);
      } else {
         $composer.j0();
      }

      Updaters.update($composer, setMeasurePolicy, actionsPolicy);
      Updaters.update($composer, setLocals, actionsLocals);
      if ($composer.O || !Intrinsics.areEqual($composer.M(), actionsHash)) {
         ComposeHelpers.updateKeyHash(actionsHash, $composer, actionsHash, setHash);
      }

      Updaters.update($composer, setModifier, actionsNodeModifier);
      ImageVector languageIcon = PlayerIcons.subtitles;
      $composer.W(-2086056218);
      Object languageAction = $composer.M();
      // Built once from onLanguage and navigation with 1; like the fit action, it has no change
      // check.
      if (languageAction == empty) {
         languageAction = new StateAction(this.onLanguage, navigation, 1);
         $composer.g0(languageAction);
      }

      $composer.q(false);
      activity.actionButton(languageIcon, "Langue et sous-titres", (Function0)languageAction, $composer, 438);
      ImageVector fitIcon = PlayerIcons.aspectRatio;
      MutableState isFitScreen = this.isFitScreen;
      // The label follows isFitScreen on every pass, "Image entière" for true and "Remplir
      // l'écran" for false, while the action below is built only once.
      String fitLabel = ((Boolean)isFitScreen.getValue()).booleanValue() ? "Image entière" : "Remplir l'écran";
      $composer.W(-2086052031);
      Object fitAction = $composer.M();
      if (fitAction == empty) {
         fitAction = new StateAction(isFitScreen, navigation, 2);
         $composer.g0(fitAction);
      }

      $composer.q(false);
      activity.actionButton(fitIcon, fitLabel, (Function0)fitAction, $composer, 390);
      // These three q(true) calls pair with the a0() calls of the actions row, the bottom column
      // and the root box, in that order.
      $composer.q(true);
      $composer.q(true);
      $composer.q(true);
   }
}
