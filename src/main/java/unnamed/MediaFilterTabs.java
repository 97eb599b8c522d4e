/*
 * Draws a row of filter tabs, one per media filter type, over a background, plus an indicator bar
 * whose horizontal offset follows the selected tab. The composer remembers the tab names, each
 * tab's measured width and an animate flag across recompositions. The widths feed the bar's
 * offset, and an unmeasured selected tab hides the bar. Clicking a tab passes its filter type to
 * onFilterChange. Nodes open as outer box, inner box, row, then one box per tab, and close in
 * reverse, so each start call needs its matching endGroup.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaFilterTabs {
  /**
   * Indicator bar width, in dp.
   */
  public static final float IndicatorThickness = 8.0f;
  /**
   * Indicator bar height and corner radius, in dp.
   */
  public static final float IndicatorStrokeWidth = 3.0f;
  /**
   * The bar is lifted up by this many dp from its aligned position.
   */
  public static final float IndicatorOffset = 4.0f;
  /**
   * Both label sizes are equal, so selection changes only the color of the visible label.
   */
  public static final long SelectedLabelSize = TextUnits.sp(14);
  public static final long UnselectedLabelSize = TextUnits.sp(14);

  public static final void renderFilterTabs(
    MediaFilterType selectedFilterType, OneArgFunction onFilterChange,
    TreeComposer composer, int changed) {
    NodeUpdater setModifier = UiStatics.setModifier;
    NodeUpdater setCompositeKeyHash = UiStatics.setCompositeKeyHash;
    NodeUpdater setLocalMap = UiStatics.setLocalMap;
    NodeUpdater setMeasurePolicy = UiStatics.setMeasurePolicy;
    composer.startRestartGroup(1387415954);
    // Bits 2 or 4 record whether the filter type changed and bits 16 or 32 whether the callback
    // did, on top of the caller's bits. For example, nothing changed and changed == 0 gives 2|16 =
    // 18, so (flags & 0x13) == 18 and the body may be skipped.
    int flags = changed | (composer.changedInt(selectedFilterType.ordinal()) ? 4 : 2)
      | (composer.changedInstance(onFilterChange) ? 32 : 16);
    if (composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
      ScreenDensity density = (ScreenDensity) composer.consume(CompositionLocals.localDensity);
      EnumEntryList entries = MediaFilterType.entries;
      boolean entriesChanged = composer.changed(entries);
      Object rememberedNames = composer.rememberedValue();
      EmptyMarker empty = ComposerConstants.empty;
      // Names are rebuilt only on first composition or when entries change; the list serves only
      // as a key for the next two remembered values.
      if (entriesChanged || rememberedNames == empty) {
        ArrayList nameList = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
        rememberedNames = nameList;
        MultiIterator entryIterator = new MultiIterator(entries, (byte) 0);
        while (entryIterator.hasNext()) {
          nameList.add(((MediaFilterType) entryIterator.next()).name());
        }
        composer.updateRememberedValue(rememberedNames);
      }
      List names = (List) rememberedNames;

      // Measured width of every tab, filled in once the tabs are laid out
      boolean namesChanged = composer.changed(names);
      Object rememberedWidths = composer.rememberedValue();
      // One zero per entry, where zero means the tab has not been measured yet; new names reset
      // all widths so stale ones are dropped.
      if (namesChanged || rememberedWidths == empty) {
        int count = entries.getSize();
        ArrayList initialWidths = new ArrayList<>(count);
        for (int position = 0; position < count; position++) {
          initialWidths.add(Integer.valueOf(0));
        }
        rememberedWidths = StateFactory.mutableStateOf(initialWidths);
        composer.updateRememberedValue(rememberedWidths);
      }
      MutableValue tabWidths = (MutableValue) rememberedWidths;

      boolean namesChangedAgain = composer.changed(names);
      Object rememberedAnimate = composer.rememberedValue();
      // Reset to false whenever names change; while false, the bar snaps to its target instead of
      // animating.
      if (namesChangedAgain || rememberedAnimate == empty) {
        rememberedAnimate = StateFactory.mutableStateOf(Boolean.FALSE);
        composer.updateRememberedValue(rememberedAnimate);
      }
      MutableValue animateIndicator = (MutableValue) rememberedAnimate;

      int indexOf = entries.indexOf(selectedFilterType);
      Integer validIndex = indexOf;
      // A filter type not found in entries falls back to the first tab.
      if (indexOf < 0 || indexOf >= entries.getSize()) {
        validIndex = null;
      }
      int selectedIndex;
      if (validIndex != null) {
        selectedIndex = validIndex;
      } else {
        selectedIndex = 0;
      }
      Integer selectedWidth = (Integer) ListUtils.getOrNull(selectedIndex, (List) tabWidths.getValue());
      int selectedWidthPx;
      if (selectedWidth != null) {
        selectedWidthPx = selectedWidth;
      } else {
        selectedWidthPx = 0;
      }
      float indicatorWidth = MediaFilterTabs.IndicatorThickness;
      float targetOffset;
      // An unmeasured selected tab targets offset 0. Example otherwise: widths 100, 120 and 90 px,
      // selected index 1, and an 8 dp bar at density 2 (16 px) give 60 + 100 − 8 = 152 px, which
      // is 76 dp.
      if (selectedWidthPx == 0) {
        targetOffset = 0.0F;
      } else {
        // Center of the selected tab minus half the indicator width
        targetOffset = density.toDp(selectedWidthPx / 2.0F
          + ListUtils.sum(ListUtils.take((List) tabWidths.getValue(), selectedIndex))
          - density.toPx(indicatorWidth) / 2.0F);
      }
      AnimSpec spec;
      BaseList tabs;
      // True uses a 250 ms tween with the standard easing; false jumps to the target at once.
      if ((Boolean) animateIndicator.getValue()) {
        EasingCurve easing = Easings.standard;
        tabs = entries;
        spec = UiHelpers.tween(250, 0, easing, 2);
      } else {
        tabs = entries;
        spec = new SnapSpec();
      }
      ValueState indicatorOffset = Animations.animateDpAsState(targetOffset, spec,
        "LocalMediaFilterIndicatorOffset", composer, 384, 8);
      boolean showIndicator;
      // The bar is shown only when there are entries and the selected tab's measured width is
      // above zero.
      if (!tabs.isEmpty()) {
        Integer width = (Integer) ListUtils.getOrNull(selectedIndex, (List) tabWidths.getValue());
        if ((width != null ? width.intValue() : 0) > 0) {
          showIndicator = true;
        } else {
          showIndicator = false;
        }
      } else {
        showIndicator = false;
      }
      Boolean showKey = showIndicator;
      // The effect is rebuilt when visibility or the animate state object changes, and launched
      // keyed on showIndicator, so it restarts each time the bar appears or disappears; this
      // method never writes animateIndicator itself.
      boolean effectChanged = composer.changedBoolean(showIndicator) | composer.changed(animateIndicator);
      Object rememberedEffect = composer.rememberedValue();
      if (effectChanged || rememberedEffect == empty) {
        rememberedEffect = new EffectLambda(showIndicator, animateIndicator, null, (byte) 0);
        composer.updateRememberedValue(rememberedEffect);
      }
      Effects.launchedEffect((TwoArgFunction) rememberedEffect, composer, showKey);

      EmptyModifier modifier = SizeModifiers.base;
      UiModifier outerModifier = Backgrounds.background(modifier, Palette.tabBackground, Shapes.tabsShape);
      BoxAlign boxAlignment = UiStatics.boxAlignment;
      MeasureRule outerPolicy = BoxLayouts.measurePolicy(boxAlignment, false);
      // Every node here is created on first composition or reused afterwards, then gets its
      // measure policy, locals, key hash and modifier in that order.
      int outerKeyHash = Long.hashCode(composer.compoundKeyHash);
      LocalValueMap outerLocals = composer.currentLocalMap();
      UiModifier outerMaterialized = ModifierMaterializer.materialize(composer, outerModifier);
      composer.startReusableNode();
      boolean inserting = composer.inserting;
      NodeCreator nodeCreator = NodeConstructors.layoutNode;
      if (inserting) {
        composer.createNode(nodeCreator);
      } else {
        composer.useNode();
      }
      NodeUpdates.set(setMeasurePolicy, composer, outerPolicy);
      NodeUpdates.set(setLocalMap, composer, outerLocals);
      ComposeHelpers.setKeyHash(outerKeyHash, composer, setCompositeKeyHash, composer);
      NodeUpdates.set(setModifier, composer, outerMaterialized);

      // Inner box, 44 dp tall with 16 dp horizontal padding; it holds the row and, after it, the
      // indicator.
      UiModifier innerModifier = MiscUtils.paddingSymmetric(SizeModifiers.height(modifier, 44.0F), 16.0F, 0.0F, 2);
      MeasureRule innerPolicy = BoxLayouts.measurePolicy(boxAlignment, false);
      int innerKeyHash = Long.hashCode(composer.compoundKeyHash);
      LocalValueMap innerLocals = composer.currentLocalMap();
      UiModifier innerMaterialized = ModifierMaterializer.materialize(composer, innerModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(nodeCreator);
      } else {
        composer.useNode();
      }
      NodeUpdates.set(setMeasurePolicy, composer, innerPolicy);
      NodeUpdates.set(setLocalMap, composer, innerLocals);
      ComposeHelpers.setKeyHash(innerKeyHash, composer, setCompositeKeyHash, composer);
      NodeUpdates.set(setModifier, composer, innerMaterialized);

      // Row of tabs, also 44 dp tall, arranged from the start edge.
      UiModifier rowModifier = Semantics.semantics(SizeModifiers.height(modifier, 44.0F), false,
        new SemanticsLambda((byte) 2));
      RowRule rowPolicy = RowLayouts.measurePolicy(Arrangements.start, UiStatics.rowAlignment, composer, 0);
      int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
      LocalValueMap rowLocals = composer.currentLocalMap();
      UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(nodeCreator);
      } else {
        composer.useNode();
      }
      NodeUpdates.set(setMeasurePolicy, composer, rowPolicy);
      NodeUpdates.set(setLocalMap, composer, rowLocals);
      ComposeHelpers.setKeyHash(rowKeyHash, composer, setCompositeKeyHash, composer);
      NodeUpdates.set(setModifier, composer, rowMaterialized);

      composer.startReplaceGroup(-283276057);
      MultiIterator tabIterator = new MultiIterator(tabs, (byte) 0);
      int index = 0;
      BaseModifier modifierRoot;
      while (true) {
        boolean hasNext = tabIterator.hasNext();
        modifierRoot = BaseModifier.INSTANCE;
        if (!hasNext) {
          break;
        }
        Object next = tabIterator.next();
        int nextIndex = index + 1;
        // Throws once the running index has wrapped negative from overflow.
        if (index < 0) {
          CollectionUtils.throwIndexOverflow();
          throw null;
        }
        MediaFilterType filterType = (MediaFilterType) next;
        boolean selected;
        if (selectedIndex == index) {
          selected = true;
        } else {
          selected = false;
        }
        // Each tab takes an equal share of the row width (weight 1) at 44 dp tall.
        UiModifier weighted = SizeModifiers.height(new WeightModifier(1.0F, true), 44.0F);
        // The layout callback captures this tab's index and the width state, and observeLayout
        // attaches it so the tab's layout reaches its own slot in tabWidths; it is rebuilt when
        // either key changes.
        boolean widthCallbackChanged = composer.changed(tabWidths) | composer.changedInt(index);
        Object rememberedWidthCallback = composer.rememberedValue();
        if (widthCallbackChanged || rememberedWidthCallback == empty) {
          rememberedWidthCallback = new IndexedStateLambda(index, tabWidths, (byte) 0);
          composer.updateRememberedValue(rememberedWidthCallback);
        }
        UiModifier measured = LayoutCallbacks.observeLayout(weighted, (OneArgFunction) rememberedWidthCallback);
        // The interaction source is created only when nothing is remembered in this slot yet.
        Object rememberedSource = composer.rememberedValue();
        if (rememberedSource == empty) {
          rememberedSource = ComposeHelpers.rememberInteractionSource(composer);
        }
        InteractionSource interactionSource = (InteractionSource) rememberedSource;
        UiRole role = new UiRole(4);
        // True when the callback bits say the caller passed a different onFilterChange; this, or a
        // changed ordinal, rebuilds the click lambda.
        boolean callbackChanged = (flags & 0x70) == 32;
        boolean clickChanged = composer.changedInt(filterType.ordinal()) | callbackChanged;
        Object rememberedClick = composer.rememberedValue();
        if (clickChanged || rememberedClick == empty) {
          rememberedClick = new ValueCallbackLambda(onFilterChange, filterType, (byte) 16);
          composer.updateRememberedValue(rememberedClick);
        }
        UiModifier tabModifier = MiscUtils.paddingSymmetric(
          Selection.selectable(measured, selected, interactionSource, true, role, (NoArgFunction) rememberedClick),
          10.0F, 0.0F, 2);
        MeasureRule tabPolicy = BoxLayouts.measurePolicy(UiStatics.tabAlignment, false);
        int tabKeyHash = Long.hashCode(composer.compoundKeyHash);
        LocalValueMap tabLocals = composer.currentLocalMap();
        UiModifier tabMaterialized = ModifierMaterializer.materialize(composer, tabModifier);
        composer.startReusableNode();
        if (composer.inserting) {
          composer.createNode(nodeCreator);
        } else {
          composer.useNode();
        }
        NodeUpdates.set(setMeasurePolicy, composer, tabPolicy);
        NodeUpdates.set(setLocalMap, composer, tabLocals);
        ComposeHelpers.setKeyHash(tabKeyHash, composer, setCompositeKeyHash, composer);
        NodeUpdates.set(setModifier, composer, tabMaterialized);
        // Ordinals 0, 1 and 2 pick the all, photo and video labels; any other ordinal throws.
        int ordinal = filterType.ordinal();
        String label;
        if (ordinal != 0) {
          if (ordinal != 1) {
            if (ordinal != 2) {
              throw ComposeErrors.noWhenBranch(-1791707688, composer, false);
            }
            label = ResourceText.stringInGroup(composer, -1791700564, R.string.scan_input_video_label, composer, false);
          } else {
            label = ResourceText.stringInGroup(composer, -1791703418, R.string.scan_photo_label, composer, false);
          }
        } else {
          label = ResourceText.stringInGroup(composer, -1791706266, R.string.common_all_label, composer, false);
        }
        Object rememberedSemantics = composer.rememberedValue();
        // Created once; it clears the semantics of the hidden label copy.
        if (rememberedSemantics == empty) {
          rememberedSemantics = new SemanticsBlock((byte) 9);
          composer.updateRememberedValue(rememberedSemantics);
        }
        UiModifier hiddenModifier = Semantics.clearAndSetSemantics(modifierRoot, (OneArgFunction) rememberedSemantics);
        // The transparent first copy only takes up space at the selected size, so the box keeps
        // one size whatever the state; the second copy draws the visible text on top.
        long hiddenColor = Colors.transparent;
        FontWeightValue weight = FontWeightValue.tabLabel;
        long selectedSize = MediaFilterTabs.SelectedLabelSize;
        // Label drawn at the selected size, hidden from semantics
        TextViews.text(label, hiddenModifier, hiddenColor, null, selectedSize, weight, 0L, null, null, selectedSize,
          0, false, 1, 0, null, composer, 1597824, 27696, 235432);
        // Unselected labels use a fixed color built from an ARGB int.
        long textColor = selected ? Palette.selectedText : ColorUtils.fromArgb(1713776166);
        long unselectedSize = MediaFilterTabs.UnselectedLabelSize;
        long labelSize = selected ? selectedSize : unselectedSize;
        TextViews.text(label, null, textColor, null, labelSize, weight, 0L, null, null, labelSize,
          0, false, 1, 0, null, composer, 1572864, 27648, 235434);
        // Closes this tab's box.
        composer.endGroup(true);
        index = nextIndex;
      }
      // Closes the tab loop group and then the row, so the indicator below is placed inside the
      // inner box, not in the row.
      composer.endGroup(false);
      composer.endGroup(true);
      if (showIndicator) {
        composer.startReplaceGroup(1722705695);
        BoxAlign indicatorAlignment = UiStatics.indicatorAlignment;
        // The bar is aligned in the inner box, then shifted right by the animated offset and up by
        // IndicatorOffset.
        UiModifier placed = UiHelpers.offset(BoxScopes.INSTANCE.align(modifierRoot, indicatorAlignment),
          ((DpValue) indicatorOffset.getValue()).value, -IndicatorOffset);
        float strokeWidth = MediaFilterTabs.IndicatorStrokeWidth;
        BoxLayouts.box(Backgrounds.background(SizeModifiers.size(placed, indicatorWidth, strokeWidth),
          Palette.indicator, CornerShapes.rounded(strokeWidth)), composer, 0);
        composer.endGroup(false);
      } else {
        // The empty group keeps the group structure the same when the bar is hidden.
        composer.startReplaceGroup(1723417796);
        composer.endGroup(false);
      }
      // Closes the inner box and then the outer box.
      composer.endGroup(true);
      composer.endGroup(true);
    } else {
      // Nothing relevant changed, so the whole body is skipped and the previous output is kept.
      composer.skipToGroupEnd();
    }
    RecomposeScopeState scope = composer.endRestartGroup();
    if (scope != null) {
      // Registers a restart block with the same arguments so that this function alone can be
      // rerun.
      scope.block = new RestartLambda(selectedFilterType, onFilterChange, changed, (byte) 28);
    }
  }
}
