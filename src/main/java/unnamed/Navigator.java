/*
 * Compose screens for notification preferences and release news. NotificationSettingsPanel loads a
 * profile's settings into remembered state and draws one toggle row per setting, with a remembered
 * handler for each. NotificationPermissionPrompt shows a card that asks whether to notify on this
 * device. Both use rememberNotificationPermissionLauncher, which registers an activity-result
 * launcher and returns the click action that starts the request. Each composable opens groups on
 * the composer and closes them in the same order, and installs a restart block so it can recompose
 * on its own.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.internal.Intrinsics;
import unnamed.navigator.ComposeUiNode;
import unnamed.navigator.ComposeWidgets;

public abstract class Navigator {

	/**
	 * Accent color built from a packed long. NewReleaseItem fills its arrow badge with it, and the
	 * cards use it at 12% alpha as their background.
	 */
	public static final long borderColor = ColorKt.fromLong(4294559779L);

	/**
	 * Draws the settings column for profileId. Bits 1–3 of changed describe profileId: 4 means
	 * changed, 2 unchanged, 0 unknown and compared here. The body is skipped only when profileId
	 * is unchanged, the low force bit is clear and the composer allows skipping.
	 */
	public static final void NotificationSettingsPanel(String profileId, Composer composer, int changed) {
		Intrinsics.checkNotNullParameter(profileId, "profileId");
		composer.startRestartGroup(-997356492);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changed(profileId) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((dirty & 3) != 2 || !composer.getSkipping()) {
			Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
			Repository repository = AppRuntime.repository;
			JsonSource source;
			// With no repository or source there is nothing to load. The restart group is still
			// closed and its restart block installed before returning, so the groups stay balanced
			// and nothing is drawn.
			if (repository == null || (source = repository.source) == null) {
				ScopeUpdate scope = composer.endRestartGroup();
				if (scope != null) {
					scope.block = new SettingsPanelRestart(changed, 0, profileId);
				}
				return;
			}
			// The settings state and the reload callback are remembered inside this replace group,
			// which end(false) closes before the launcher is built.
			composer.startReplaceGroup(-1598065149);
			Object remembered = composer.rememberedValue();
			Object empty = ComposerCompanion.empty;
			if (remembered == empty || (dirty & 0xe) == 4) {
				// Loaded on first composition and again when profileId changes; otherwise the
				// state changes only through the handlers below.
				remembered = StateHelpers.mutableStateOf(source.loadProfile(profileId), IndexedFunction.structuralEquality);
				composer.updateRememberedValue(remembered);
			}
			MutableState settingsState = (MutableState) remembered;
			// The result is handled like a remembered value: it is compared with the empty
			// sentinel and replaced when missing or when profileId changed.
			Object reloadValue = OutlinedCalls.restartReplaceGroup(composer, false, -1598059193);
			if (reloadValue == empty || (dirty & 0xe) == 4) {
				// This callback becomes the launcher's result handler and shares the same settings
				// state.
				reloadValue = new SettingsReloadCallback(0, settingsState);
				composer.updateRememberedValue(reloadValue);
			}
			ValueChangeAction onPermissionResult = (ValueChangeAction) reloadValue;
			composer.end(false);
			int profileIdFlags = dirty & 0xe;
			// 0x30 fills the onResult slot so the launcher treats the callback as unchanged. With
			// changed = 0x34 the launcher's callbackFlags is 0x30 ^ 0x30 = 0, and (changed & 0x30)
			// is 48, not 32. The profileId bits of 4 still count as a change.
			ClickAction requestPermission = rememberNotificationPermissionLauncher(profileId, onPermissionResult, composer,
					profileIdFlags | 0x30);
			SpacedArrangement spacing = Arrangements.spacedBy(8);
			ModifierCompanion modifier = ModifierCompanion.INSTANCE;
			// A column whose children sit 8 apart.
			ColumnMeasurePolicy measurePolicy = ColumnMeasure.columnMeasurePolicy(spacing, AppRuntime.topBias, composer, 6);
			int keyHash = composer.compoundKeyHash;
			CompositionLocalMap localMap = composer.currentCompositionLocalMap();
			Modifier materialized = LayoutKt.materializeModifier(composer, modifier);
			ComposeNode.companion.getClass();
			NodeFactory factory = ComposeUiNode.Constructor;
			// A node is created only while inserting; otherwise the existing one is reused.
			// Measure policy, locals, key hash and modifier are then applied in that order. The
			// key hash is rewritten only when inserting or when it differs from the remembered
			// value. The final end(true) of this branch closes the node.
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeUpdater.set(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy);
			NodeUpdater.set(composer, ComposeUiNode.SetCompositionLocalMap, localMap);
			NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
				OutlinedHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
			}
			NodeUpdater.set(composer, ComposeUiNode.SetModifier, materialized);
			// Each row reads its own field from the current settings value, so replacing the
			// state's value recomposes the rows.
			boolean preferBestVersion = ((NotificationSettings) settingsState.getValue()).preferBestVersion;
			composer.startReplaceGroup(917126896);
			// The handler is rebuilt when the source or context instance changes or profileId
			// changed; otherwise the remembered one is reused so the row can skip. The four toggle
			// handlers differ only by their trailing index 0–3.
			boolean bestChanged = composer.changedInstance(source) | profileIdFlags == 4 | composer.changedInstance(context);
			Object bestValue = composer.rememberedValue();
			if (bestChanged || bestValue == empty) {
				SettingToggleHandler handler = new SettingToggleHandler(settingsState, source, profileId, context, 0);
				composer.updateRememberedValue(handler);
				bestValue = handler;
			}
			ValueChangeAction onBestChange = (ValueChangeAction) bestValue;
			composer.end(false);
			// 54 (0x36) marks both string arguments static, so SettingToggleRow never compares
			// them and only checks checked and the handler.
			SettingToggleRow("Meilleures versions", "Meilleure qualité ou version dans ta langue", preferBestVersion,
					onBestChange, composer, 54);
			boolean newEpisodes = ((NotificationSettings) settingsState.getValue()).newEpisodes;
			composer.startReplaceGroup(917130160);
			boolean episodesChanged = composer.changedInstance(source) | profileIdFlags == 4 | composer.changedInstance(context);
			Object episodesValue = composer.rememberedValue();
			if (episodesChanged || episodesValue == empty) {
				SettingToggleHandler handler = new SettingToggleHandler(settingsState, source, profileId, context, 1);
				composer.updateRememberedValue(handler);
				episodesValue = handler;
			}
			ValueChangeAction onEpisodesChange = (ValueChangeAction) episodesValue;
			composer.end(false);
			SettingToggleRow("Nouveaux épisodes", "Des séries suivies", newEpisodes, onEpisodesChange, composer, 54);
			boolean followLists = ((NotificationSettings) settingsState.getValue()).followLists;
			composer.startReplaceGroup(917133233);
			boolean listsChanged = composer.changedInstance(source) | profileIdFlags == 4 | composer.changedInstance(context);
			Object listsValue = composer.rememberedValue();
			if (listsChanged || listsValue == empty) {
				SettingToggleHandler handler = new SettingToggleHandler(settingsState, source, profileId, context, 2);
				composer.updateRememberedValue(handler);
				listsValue = handler;
			}
			ValueChangeAction onListsChange = (ValueChangeAction) listsValue;
			composer.end(false);
			SettingToggleRow("Suivre d'office mes listes", null, followLists, onListsChange, composer, 54);
			boolean followTitles = ((NotificationSettings) settingsState.getValue()).followTitles;
			composer.startReplaceGroup(917136723);
			boolean titlesChanged = composer.changedInstance(source) | profileIdFlags == 4 | composer.changedInstance(context);
			Object titlesValue = composer.rememberedValue();
			if (titlesChanged || titlesValue == empty) {
				SettingToggleHandler handler = new SettingToggleHandler(settingsState, source, profileId, context, 3);
				composer.updateRememberedValue(handler);
				titlesValue = handler;
			}
			ValueChangeAction onTitlesChange = (ValueChangeAction) titlesValue;
			composer.end(false);
			SettingToggleRow("Suivre d'office les titres commencés", null, followTitles, onTitlesChange, composer, 54);
			boolean notifyOnDevice = ((NotificationSettings) settingsState.getValue()).notifyOnDevice;
			composer.startReplaceGroup(917141534);
			// Unlike the toggle handlers, this one also depends on the request action, so a new
			// action from the launcher rebuilds it.
			boolean deviceChanged = composer.changed(requestPermission) | composer.changedInstance(source)
					| profileIdFlags == 4 | composer.changedInstance(context);
			Object deviceValue = composer.rememberedValue();
			if (deviceChanged || deviceValue == empty) {
				DeviceNotificationToggle toggle = new DeviceNotificationToggle(requestPermission, settingsState, source,
						profileId, context);
				composer.updateRememberedValue(toggle);
				deviceValue = toggle;
			}
			ValueChangeAction onDeviceChange = (ValueChangeAction) deviceValue;
			composer.end(false);
			SettingToggleRow("Notifications sur ce téléphone", "Une par jour au plus, seulement s'il y a du nouveau",
					notifyOnDevice, onDeviceChange, composer, 54);
			TextStyle captionStyle = ((AppTheme) composer.consume(ThemeLocals.LocalTheme)).caption;
			TextKt.Text("Un titre se suit ou ne se suit plus depuis sa fiche (cloche).", null, AppColors.textMuted, 0L,
					null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 65530);
			// Closes the column node opened above.
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		// The normal path and the skipped path both reach this point. The restart block gets the
		// caller's original changed, not dirty.
		ScopeUpdate restartScope = composer.endRestartGroup();
		if (restartScope != null) {
			restartScope.block = new SettingsPanelRestart(changed, 1, profileId);
		}
	}

	/**
	 * The state is set first so readers see the new value, then the profile is written through the
	 * source and the alert job is rescheduled.
	 */
	public static final void saveSettings(JsonSource jsonSource, String str, Context context, MutableState mutableState, NotificationSettings notificationSettings) {
		mutableState.setValue(notificationSettings);
		jsonSource.saveProfile(str, notificationSettings);
		AppRuntime.scheduleAlertJob(context);
	}

	/**
	 * Draws the card that asks to enable notifications on this device. onDone uses bits 4–6 of
	 * changed: 32 means changed, 16 unchanged. The body is skipped only when (dirty & 0x13) == 18,
	 * that is, both arguments unchanged (2 | 16) with the force bit clear.
	 */
	public static final void NotificationPermissionPrompt(String profileId, ClickAction onDone, Composer composer, int changed) {
		Intrinsics.checkNotNullParameter(profileId, "profileId");
		Intrinsics.checkNotNullParameter(onDone, "onDone");
		composer.startRestartGroup(1585484022);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changed(profileId) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changedInstance(onDone) ? 32 : 16;
		}
		if ((dirty & 0x13) == 18 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			composer.startReplaceGroup(1757079270);
			int onDoneFlags = dirty & 0x70;
			int onDoneChanged = onDoneFlags == 32 ? 1 : 0;
			Object remembered = composer.rememberedValue();
			Object empty = ComposerCompanion.empty;
			// The result callback wraps onDone and is rebuilt only when onDone is known to have
			// changed.
			if (onDoneChanged != 0 || remembered == empty) {
				remembered = new NotificationCallback(onDone, 0);
				composer.updateRememberedValue(remembered);
			}
			ValueChangeAction onResult = (ValueChangeAction) remembered;
			composer.end(false);
			int profileIdFlags = dirty & 0xe;
			// Only profileId's bits are forwarded, so the onResult slot reads 0 (unknown). The
			// launcher then compares the callback itself, because callbackFlags = 0 ^ 0x30 = 48,
			// which is greater than 32.
			ClickAction requestPermission = rememberNotificationPermissionLauncher(profileId, onResult, composer, profileIdFlags);
			ModifierCompanion modifier = ModifierCompanion.INSTANCE;
			Modifier padded = PaddingModifiers.padding(modifier, ComposeWidgets.screenPadding, 0.0F, 2);
			// cardInset serves as both the corner radius and the inner padding.
			float cardInset = 14;
			// The card is full width, filled with borderColor at 12% alpha in a shape rounded by
			// cardInset, and padded inside by cardInset.
			Modifier card = PaddingModifiers.padding(FoundationModifiers.background(SizeModifiers.fillMaxWidth(PaddingModifiers.padding(padded,
					0.0F, cardInset, 0.0F, 0.0F, 13), 1.0F), Color2.withAlpha(borderColor, 0.12F), RoundedCornerShapes.of(cardInset)), cardInset);
			float gap = 10;
			ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.spacedBy(gap), AppRuntime.topBias, composer, 6);
			int keyHash = composer.compoundKeyHash;
			CompositionLocalMap localMap = composer.currentCompositionLocalMap();
			Modifier materialized = LayoutKt.materializeModifier(composer, card);
			ComposeNode.companion.getClass();
			NodeFactory factory = ComposeUiNode.Constructor;
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
			NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
			NodeSetter setLocalMap = ComposeUiNode.SetCompositionLocalMap;
			NodeUpdater.set(composer, setLocalMap, localMap);
			NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
				OutlinedHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
			}
			NodeSetter setModifier = ComposeUiNode.SetModifier;
			NodeUpdater.set(composer, setModifier, materialized);
			ProvidableCompositionLocal themeLocal = ThemeLocals.LocalTheme;
			TextKt.Text("Être prévenu sur ce téléphone ?", null, 0L, 0L, null, null, null, 0L, null, null,
					0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(themeLocal)).title, composer, 6, 0, 65534);
			TextStyle captionStyle = ((AppTheme) composer.consume(themeLocal)).caption;
			long secondary = AppColors.textSecondary;
			TextKt.Text("Quand un titre suivi passe en meilleure qualité, arrive dans ta langue ou a un nouvel épisode. Une notification par jour au plus.",
					null, secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 6, 0, 65530);
			// A centered row of the two actions, spaced by gap. It reuses the column's factory and
			// setters.
			RowMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(gap), AppRuntime.centerHorizontalBias, composer, 54);
			int rowKeyHash = composer.compoundKeyHash;
			CompositionLocalMap rowLocalMap = composer.currentCompositionLocalMap();
			Modifier rowModifier = LayoutKt.materializeModifier(composer, modifier);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
			NodeUpdater.set(composer, setLocalMap, rowLocalMap);
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
				OutlinedHelpers.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
			}
			NodeUpdater.set(composer, setModifier, rowModifier);
			// "Oui" runs the request action returned by the launcher.
			ComposeWidgets.primaryButton("Oui", requestPermission, null, null, false, 0.0F, null, gap, composer, 12582918, 124);
			TextStyle labelStyle = ((AppTheme) composer.consume(themeLocal)).label;
			Modifier clipped = ComposeUtils.clip(modifier, RoundedCornerShapes.of(8));
			composer.startReplaceGroup(-2038068215);
			int profileIdChanged;
			if (profileIdFlags == 4) {
				profileIdChanged = 1;
			} else {
				profileIdChanged = 0;
			}
			// The dismiss action captures both onDone and profileId, so it is rebuilt when either
			// is known to have changed.
			int dismissChanged = (onDoneFlags == 32 ? 1 : 0) | profileIdChanged;
			Object dismissValue = composer.rememberedValue();
			if (dismissChanged != 0 || dismissValue == empty) {
				dismissValue = new NotificationDismissAction(onDone, 0, profileId);
				composer.updateRememberedValue(dismissValue);
			}
			ClickAction onDismiss = (ClickAction) dismissValue;
			composer.end(false);
			TextKt.Text("Non merci",
					PaddingModifiers.padding(FoundationModifiers.clickable(clipped, false, null, null, onDismiss,
					7), gap), secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65528);
			// The first end closes the row, the second closes the card column.
			composer.end(true);
			composer.end(true);
		}
		ScopeUpdate scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new PermissionPromptRestart(changed, 0, profileId, onDone);
		}
	}

	/**
	 * Draws one toggle row. The change slots are: title 0xe, subtitle 0x70, checked 0x380,
	 * onChecked 0x1c00. The skip mask takes one bit from each slot plus the force bit. Example:
	 * with changed = 54 and checked and onChecked unchanged, dirty masks to 2 | 16 | 128 | 1024 =
	 * 1170, so the row skips. A changed checked sets 256 instead of 128, which breaks the match.
	 */
	public static final void SettingToggleRow(String title, String subtitle, boolean checked, ValueChangeAction onChecked, Composer composer, int changed) {
		composer.startRestartGroup(-604616581);
		int dirty;
		if ((changed & 6) == 0) {
			dirty = (composer.changed(title) ? 4 : 2) | changed;
		} else {
			dirty = changed;
		}
		if ((changed & 0x30) == 0) {
			dirty |= composer.changed(subtitle) ? 32 : 16;
		}
		if ((changed & 0x180) == 0) {
			dirty |= composer.changed(checked) ? 256 : 128;
		}
		if ((changed & 0xc00) == 0) {
			dirty |= composer.changedInstance(onChecked) ? 2048 : 1024;
		}
		if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ToggleRows.toggleRow(title, subtitle, ComposeUtils.composableLambda(782696290, new ToggleRowSwitch(onChecked, checked), composer),
					composer, dirty & 0x70 | (dirty & 0xe | 0x180));
		}
		ScopeUpdate scope = composer.endRestartGroup();
		if (scope != null) {
			// The restart block captures every argument and the original changed.
			scope.block = new ToggleRowRestart(title, subtitle, checked, onChecked, changed);
		}
	}

	/**
	 * Draws one news row: a round badge with an up arrow, beside a column holding the prefixed
	 * title and an optional detail. It skips under the same rule as the panel, with item compared
	 * by instance.
	 */
	public static final void NewReleaseItem(NewsItem item, Composer composer, int changed) {
		Intrinsics.checkNotNullParameter(item, "u");
		composer.startRestartGroup(350081274);
		if ((((changed & 6) == 0 ? (composer.changedInstance(item) ? 4 : 2) | changed : changed) & 3) == 2 && composer.getSkipping()) {
			composer.skipToGroupEnd();
		} else {
			ModifierCompanion modifier = ModifierCompanion.INSTANCE;
			Modifier fullWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
			long accent = Navigator.borderColor;
			long background = Color2.withAlpha(accent, 0.12F);
			float corner = 12;
			Modifier withBackground = FoundationModifiers.background(fullWidth, background, RoundedCornerShapes.of(corner));
			float gap = 10;
			// The row is full width, filled with borderColor at 12% alpha under corners of 12, and
			// padded by corner and gap.
			Modifier padded = PaddingModifiers.padding(withBackground, corner, gap);
			VerticalAlignment alignment = AppRuntime.centerHorizontalBias;
			RowMeasurePolicy rowPolicy = RowMeasure.rowMeasurePolicy(Arrangements.spacedBy(gap), alignment, composer, 54);
			int keyHash = composer.compoundKeyHash;
			CompositionLocalMap localMap = composer.currentCompositionLocalMap();
			Modifier materialized = LayoutKt.materializeModifier(composer, padded);
			ComposeNode.companion.getClass();
			NodeFactory factory = ComposeUiNode.Constructor;
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeSetter setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
			NodeUpdater.set(composer, setMeasurePolicy, rowPolicy);
			NodeSetter setLocalMap = ComposeUiNode.SetCompositionLocalMap;
			NodeUpdater.set(composer, setLocalMap, localMap);
			NodeSetter setKeyHash = ComposeUiNode.SetCompositeKeyHash;
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
				OutlinedHelpers.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
			}
			NodeSetter setModifier = ComposeUiNode.SetModifier;
			NodeUpdater.set(composer, setModifier, materialized);
			ProvidableCompositionLocal themeLocal = ThemeLocals.LocalTheme;
			TextStyle titleStyle = ((AppTheme) composer.consume(themeLocal)).title;
			long arrowColor = ColorKt.fromLong(4279899141L);
			// A 50% corner size on all four corners makes the badge fully rounded.
			PercentCornerSize cornerSize = new PercentCornerSize(50);
			TextKt.Text("↑",
					PaddingModifiers.padding(FoundationModifiers.background(modifier, accent,
					new RoundedCornerShape(cornerSize, cornerSize, cornerSize, cornerSize)), 9, 1), arrowColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
					titleStyle, composer, 390, 0, 65528);
			ColumnMeasurePolicy columnPolicy = ColumnMeasure.columnMeasurePolicy(Arrangements.top, AppRuntime.topBias, composer, 0);
			int columnKeyHash = composer.compoundKeyHash;
			CompositionLocalMap columnLocalMap = composer.currentCompositionLocalMap();
			Modifier columnModifier = LayoutKt.materializeModifier(composer, modifier);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			NodeUpdater.set(composer, setMeasurePolicy, columnPolicy);
			NodeUpdater.set(composer, setLocalMap, columnLocalMap);
			if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
				OutlinedHelpers.applyCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
			}
			NodeUpdater.set(composer, setModifier, columnModifier);
			NewsItemKind episode = NewsItemKind.EPISODE;
			// Only the EPISODE kind gets the episode prefix; every other kind reads as a new
			// version.
			TextKt.Text(OutlinedHelpers.concat(item.kind == episode ? "Nouvel épisode : " : "Nouvelle version : ", item.title), null, 0L, 0L, null, null,
					null, 0L, null, null, 0L, 0, false, 0, 0, null, ((AppTheme) composer.consume(themeLocal)).title, composer, 0, 0, 65534);
			// The optional detail has its own replace group, so its appearing or disappearing does
			// not shift the groups after it.
			composer.startReplaceGroup(659876870);
			String detail = item.detail;
			if (detail != null) {
				TextStyle captionStyle = ((AppTheme) composer.consume(themeLocal)).caption;
				TextKt.Text(detail, null, AppColors.textSecondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0,
						65530);
			}
			composer.end(false);
			// Closes the column, then the row.
			composer.end(true);
			composer.end(true);
		}
		ScopeUpdate scope = composer.endRestartGroup();
		if (scope != null) {
			scope.block = new NewReleaseRestart(changed, 0, item);
		}
	}

	/**
	 * Returns a remembered click action that requests notification permission for profileId. It
	 * builds the result handler, finds the activity-result registry owner and registers a launcher
	 * under a saveable key. The group opened for the launcher block closes only after the
	 * disposable handle, and the outermost group closes last.
	 */
	public static final ClickAction rememberNotificationPermissionLauncher(String profileId, ValueChangeAction onResult, Composer composer, int changed) {
		composer.startReplaceGroup(-931622151);
		ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.b;
		Context context = (Context) composer.consume(localContext);
		IndexedFunction contract = new IndexedFunction(21);
		composer.startReplaceGroup(1017683811);
		// XOR with 6 turns the unknown slot value 0 into 6, and only then is profileId compared. A
		// slot value of 4 counts as changed directly. With changed = 0x34 the slot is 4, so it
		// counts as changed without a comparison; with 0x32 it counts as unchanged.
		int profileIdFlags = changed & 0xe ^ 6;
		boolean always = true;
		boolean contextChanged = (profileIdFlags > 4 && composer.changed(profileId) || (changed & 6) == 4) | composer.changedInstance(context);
		// The same decoding for onResult in bits 4–6, where 32 means changed.
		int callbackFlags = changed & 0x70 ^ 0x30;
		boolean resultChanged = contextChanged | (callbackFlags > 32 && composer.changed(onResult) || (changed & 0x30) == 32);
		Object remembered = composer.rememberedValue();
		Object empty = ComposerCompanion.empty;
		if (resultChanged || remembered == empty) {
			remembered = new PermissionResultHandler(profileId, context, onResult, 0);
			composer.updateRememberedValue(remembered);
		}
		ValueChangeAction permissionResult = (ValueChangeAction) remembered;
		composer.end(false);
		composer.startReplaceableGroup(-1408504823);
		StateHelpers.rememberUpdatedState(contract, composer);
		// The handler is passed through updated state, and that state object, not the handler, is
		// one of the registration's keys.
		MutableState currentResult = StateHelpers.rememberUpdatedState(permissionResult, composer);
		// The key comes from rememberSaveable with a random-key factory and no inputs, so it stays
		// fixed across recompositions.
		String key = (String) StateHelpers.rememberSaveable(new Object[0], null, KeyFactories.randomKey, composer, 3072, 6);
		RegistryOwnerLocal ownerLocal = ActivityResultLocals.LocalRegistryOwner;
		composer.startReplaceableGroup(1418020823);
		RegistryOwner owner = (RegistryOwner) composer.consume(ActivityResultLocals.LocalRegistryOwner);
		if (owner == null) {
			// Walk the ContextWrapper chain until a registry owner is found
			Context candidate = (Context) composer.consume(localContext);
			while (true) {
				// Only ContextWrapper instances are examined. A wrapper that is a RegistryOwner
				// ends the walk, any other wrapper is unwrapped to its base context, and a context
				// that is not a wrapper yields null.
				if (candidate instanceof ContextWrapper) {
					if (!(candidate instanceof RegistryOwner)) {
						candidate = ((ContextWrapper) candidate).getBaseContext();
						continue;
					}
				} else {
					candidate = null;
				}
				owner = (RegistryOwner) candidate;
				break;
			}
		}
		composer.end(false);
		// With no owner from either source, no launcher can be registered, so this is fatal.
		if (owner == null) {
			throw new IllegalStateException("No ActivityResultRegistryOwner was provided via LocalActivityResultRegistryOwner");
		}
		RegistryActivity activity = (RegistryActivity) owner;
		composer.startReplaceableGroup(-1672765924);
		Object holderValue = composer.rememberedValue();
		// The holder and launcher are created once for this composition position and never
		// rebuilt. The same launcher object is therefore used while the registration, which
		// receives the holder, may be replaced.
		if (holderValue == empty) {
			holderValue = new LauncherHolder();
			composer.updateRememberedValue(holderValue);
		}
		LauncherHolder holder = (LauncherHolder) holderValue;
		composer.end(false);
		composer.startReplaceableGroup(-1672765850);
		Object launcherValue = composer.rememberedValue();
		if (launcherValue == empty) {
			launcherValue = new ManagedLauncher(holder);
			composer.updateRememberedValue(launcherValue);
		}
		ManagedLauncher launcher = (ManagedLauncher) launcherValue;
		composer.end(false);
		composer.startReplaceableGroup(-1672765582);
		boolean holderChanged = composer.changed(holder);
		ResultRegistry registry = activity.activityResultRegistry;
		// The registration is rebuilt when the holder, registry, key, contract or result state
		// changes.
		boolean effectChanged = holderChanged | composer.changed(registry) | composer.changed(key) | composer.changed(contract) | composer.changed(currentResult);
		Object effectValue = composer.rememberedValue();
		if (effectChanged || effectValue == empty) {
			LauncherRegistration registration = new LauncherRegistration(holder, registry, key, contract, currentResult, 0);
			composer.updateRememberedValue(registration);
			effectValue = registration;
		}
		ValueChangeAction effect = (ValueChangeAction) effectValue;
		composer.end(false);
		// The disposable handle is keyed only on registry, key and contract. It wraps whichever
		// registration is current when it is created.
		boolean registryChanged = composer.changed(registry);
		boolean keyChanged = composer.changed(key) | registryChanged;
		boolean contractChanged = composer.changed(contract) | keyChanged;
		Object disposableValue = composer.rememberedValue();
		if (contractChanged || disposableValue == empty) {
			disposableValue = new DisposableEffectHandle(effect);
			composer.updateRememberedValue(disposableValue);
		}
		DisposableEffectHandle disposable = (DisposableEffectHandle) disposableValue;
		composer.end(false);
		composer.startReplaceGroup(1017684755);
		boolean launcherChanged = composer.changedInstance(context) | composer.changedInstance(launcher);
		// The request action is rebuilt on a profileId change, a new context or launcher instance,
		// or an onResult change, decoded as above.
		boolean requestChanged = (profileIdFlags > 4 && composer.changed(profileId) || (changed & 6) == 4) | launcherChanged
				| ((callbackFlags <= 32 || !composer.changed(onResult)) && (changed & 0x30) != 32 ? false : always);
		Object requestValue = composer.rememberedValue();
		if (requestChanged || requestValue == empty) {
			PermissionRequestAction request = new PermissionRequestAction(context, launcher, profileId, onResult, 0);
			composer.updateRememberedValue(request);
			requestValue = request;
		}
		ClickAction requestPermission = (ClickAction) requestValue;
		composer.end(false);
		// Closes the outermost group opened on entry.
		composer.end(false);
		return requestPermission;
	}

	/**
	 * Saves the on-device choice for profileId. It loads the stored settings, writes a copy with
	 * enabled as the copy's third flag, reschedules the alert job and then reports enabled to
	 * onResult. With no repository or no source, nothing is saved and onResult is not called.
	 */
	public static final void setNotificationsEnabled(String profileId, Context context, ValueChangeAction onResult, boolean enabled) {
		Repository repository = AppRuntime.repository;
		if (repository != null) {
			JsonSource source = repository.source;
			if (source != null) {
				source.saveProfile(profileId, NotificationSettings.copy(source.loadProfile(profileId), false, false, enabled, false, false, true, 27));
				AppRuntime.scheduleAlertJob(context);
				onResult.onChange(enabled);
			}
		}
	}
}
