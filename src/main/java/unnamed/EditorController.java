/*
 * Holds the editable state of one image edit (geometry, region, adjustments and a measurement)
 * alongside the last saved edit and one undo history per category. changes, measurementChanged and
 * adjustmentsChanged compare the current fields with savedState, substituting defaults where
 * nothing is saved. uiState turns those flags, clamped slider values and the buildMeasureUi result
 * into one EditorUiState. reset restores the fields from savedState before resetHistory reseeds
 * every history from them, and it returns its result through update, which pairs a fresh uiState
 * with the effects to run.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class EditorController {
   /**
    * Last applied edit that every change check compares against; null means nothing is saved, so
    * defaults stand in for each part.
    */
   public SavedEdit savedState;
   public EditRegion region;
   public Measurement measurement;
   /**
    * When positive, shown as the measured distance in place of the one computed from the current
    * points.
    */
   public double referenceDistance;
   public EditTool activeTool;
   public boolean toolOpen;
   public boolean busy;
   public boolean pendingSave;
   public EditGeometry geometry;
   public ImageAdjustments adjustments;
   public MeasureUiState measureUi;
   public DisplayMode displayMode;
   public EditOptions options;
   /**
    * While true, a region that differs from the saved one is not counted by changes, though
    * uiState still reports it through hasEdits.
    */
   public boolean regionPristine;
   public final TaggedHolder tags;
   /**
    * Measurements that changes checks a finished measurement against; resetHistory empties it.
    */
   public final ArrayList savedMeasurements;
   /**
    * One history per edit category; uiState picks which one answers undo and redo from the active
    * tool.
    */
   public final EditHistory geometryHistory;
   public final EditHistory regionHistory;
   public final EditHistory adjustmentsHistory;
   public final EditHistory measurementHistory;

   /**
    * Starts with default geometry, levels 0 and 255 and a pristine region; the histories hold
    * nothing until resetHistory seeds them.
    */
   public EditorController() {
      this.geometry = new EditGeometry();
      this.adjustments = new ImageAdjustments(Lists.listOf(new Double[]{0.0, 255.0}));
      this.measureUi = new MeasureUiState(null, 31);
      this.displayMode = DisplayMode.X;
      this.options = new EditOptions();
      this.regionPristine = true;
      this.tags = new TaggedHolder((byte)5);
      this.savedMeasurements = new ArrayList();
      this.geometryHistory = new EditHistory(new StateCopier((byte)5), new StateMatcher((byte)2));
      this.regionHistory = new EditHistory(new StateCopier((byte)6), new StateMatcher((byte)3));
      this.adjustmentsHistory = new EditHistory(new StateCopier((byte)7), new StateMatcher((byte)4));
      this.measurementHistory = new EditHistory(new StateCopier((byte)8), new StateMatcher((byte)5));
   }

   /**
    * A measurement with scale 1.0 in the given unit and neither endpoint placed.
    */
   public static Measurement defaultMeasurement(MeasureUnit unit) {
      return new Measurement(1.0, unit.id, null, null);
   }

   /**
    * Pairs a fresh uiState snapshot with the effect list: with refresh the list is [effect,
    * RefreshEffect.INSTANCE], otherwise just the effect.
    */
   public final EditUpdate update(EditEffect effect, boolean refresh) {
      return new EditUpdate(this.uiState(), refresh ? Lists.listOf(new EditEffect[]{effect, RefreshEffect.INSTANCE}) : Lists.listOfOne(effect), 4);
   }

   /**
    * Each tool flag is true only while a tool is open and it is that tool, so a closed panel sends
    * all four as false; the adjustments come from the argument, not the field.
    */
   public final ToolConfig toolConfig(ImageAdjustments adjustments) {
      boolean open = this.toolOpen;
      boolean crop = open && this.activeTool == EditTool.Crop;
      boolean texture = open && this.activeTool == EditTool.Texture;
      boolean rotate = open && this.activeTool == EditTool.Rotate;
      boolean rescale = open && this.activeTool == EditTool.Rescale;
      EditRegion region = this.region;
      EditGeometry geometry = this.geometry;
      Measurement measurement = this.measurement;
      return new ToolConfig(crop, texture, open, rotate, rescale, region, geometry, adjustments, measurement);
   }

   /**
    * canApply needs at least one change and no busy operation. Example: if only the adjustments
    * differ while busy is set, adjustmentsChanged is true but canApply is false.
    */
   public final ChangeFlags changes() {
      EditGeometry geometry = this.geometry;
      SavedEdit saved = this.savedState;
      EditGeometry savedGeometry;
      // Missing saved geometry is compared with a default EditGeometry, so untouched geometry
      // counts as unchanged.
      if(saved == null || (savedGeometry = saved.geometry) == null) {
         savedGeometry = new EditGeometry();
      }

      boolean geometrySame = CoreUtils.sameGeometry(geometry, savedGeometry);
      boolean geometryChanged = !geometrySame;
      boolean regionSame = CoreUtils.sameRegion(this.region, saved != null ? saved.region : null);
      // A region difference only counts once regionPristine has been cleared.
      boolean regionChanged = !regionSame && !this.regionPristine;
      boolean adjustmentsChanged = this.adjustmentsChanged();
      Measurement current = this.measurement;
      // a finished, changed measurement counts only when it is one of the recorded ones
      boolean measurementEdited = false;
      if(current != null && this.measurementChanged() && current.start != null && current.end != null) {
         ArrayList recorded = this.savedMeasurements;
         for(int i = 0; i < recorded.size(); i++) {
            if(CoreUtils.sameMeasurement((Measurement)recorded.get(i), current)) {
               measurementEdited = true;
               break;
            }
         }
      }

      boolean canApply = !this.busy && (geometryChanged || regionChanged || measurementEdited || adjustmentsChanged);
      return new ChangeFlags(geometryChanged, regionChanged, adjustmentsChanged, measurementEdited, canApply);
   }

   /**
    * If both sides are unset, they count as unchanged. If exactly one is null, they are compared
    * with Objects2.equal. Otherwise scale is compared with a tolerance and both endpoints by
    * position; the unit id is not compared.
    */
   public final boolean measurementChanged() {
      Measurement current = this.measurement;
      SavedEdit saved = this.savedState;
      Measurement savedMeasurement;
      if(saved != null) {
         savedMeasurement = saved.measurement;
      } else {
         savedMeasurement = null;
      }

      boolean same;
      if(!CoreUtils.isUnset(current) || !CoreUtils.isUnset(savedMeasurement)) {
         if(current == null || savedMeasurement == null) {
            same = Objects2.equal(current, savedMeasurement);
         } else if(!CoreUtils.nearlyEqual(current.scale, savedMeasurement.scale)
            || !CoreUtils.samePoint(current.start, savedMeasurement.start)
            || !CoreUtils.samePoint(current.end, savedMeasurement.end)) {
            same = false;
         } else {
            same = true;
         }
      } else {
         same = true;
      }

      return !same;
   }

   /**
    * With no saved adjustments, compares against the same default levels 0 and 255 the constructor
    * uses, so untouched adjustments report no change.
    */
   public final boolean adjustmentsChanged() {
      ImageAdjustments adjustments = this.adjustments;
      SavedEdit saved = this.savedState;
      ImageAdjustments savedAdjustments;
      if(saved == null || (savedAdjustments = saved.adjustments) == null) {
         savedAdjustments = new ImageAdjustments(Lists.listOf(new Double[]{0.0, 255.0}));
      }

      return !CoreUtils.sameAdjustments(adjustments, savedAdjustments);
   }

   /**
    * changes runs first so that its flags feed hasEdits, canApply and textureEdited in the
    * snapshot.
    */
   public final EditorUiState uiState() {
      ChangeFlags flags = this.changes();
      boolean adjustmentsChanged = flags.adjustmentsChanged;
      boolean hasEdits;
      // hasEdits checks the region without regionPristine, so a pristine but differing region
      // still counts here.
      if(!flags.geometryChanged) {
         SavedEdit saved = this.savedState;
         if(CoreUtils.sameRegion(this.region, saved != null ? saved.region : null) && !adjustmentsChanged && !this.measurementChanged()) {
            hasEdits = false;
         } else {
            hasEdits = true;
         }
      } else {
         hasEdits = true;
      }

      EditHistory geometryHistory = this.geometryHistory;
      EditHistory regionHistory = this.regionHistory;
      EditHistory adjustmentsHistory = this.adjustmentsHistory;
      EditHistory measurementHistory = this.measurementHistory;

      EditTool tool = this.activeTool;
      // A null tool maps to -1 and disables undo. Indices 1 to 4 select the geometry, region,
      // adjustments and measurement history. Any other index goes to ContextScopeHelper.unexpected
      // and the method returns null.
      int toolIndex = tool == null ? -1 : ci5.$SwitchMap$unnamed$ii5[tool.ordinal()];
      boolean canUndo;
      switch(toolIndex) {
      case -1:
         canUndo = false;
         break;
      case 1:
         canUndo = geometryHistory.canUndo();
         break;
      case 2:
         canUndo = regionHistory.canUndo();
         break;
      case 3:
         canUndo = adjustmentsHistory.canUndo();
         break;
      case 4:
         canUndo = measurementHistory.canUndo();
         break;
      default:
         ContextScopeHelper.unexpected();
         return null;
      }

      EditTool currentTool = this.activeTool;
      // Redo uses the same tool-to-history mapping as undo above.
      int currentIndex = currentTool == null ? -1 : ci5.$SwitchMap$unnamed$ii5[currentTool.ordinal()];
      boolean canRedo;
      switch(currentIndex) {
      case -1:
         canRedo = false;
         break;
      case 1:
         canRedo = geometryHistory.canRedo();
         break;
      case 2:
         canRedo = regionHistory.canRedo();
         break;
      case 3:
         canRedo = adjustmentsHistory.canRedo();
         break;
      case 4:
         canRedo = measurementHistory.canRedo();
         break;
      default:
         ContextScopeHelper.unexpected();
         return null;
      }

      EditTool shownTool = this.activeTool;
      DisplayMode displayMode = this.displayMode;
      EditGeometry geometry = this.geometry;
      EditOptions options = this.options;
      EditRegion region = this.region;
      ImageAdjustments adjustments = this.adjustments;
      // A missing low level gives black 0; a present one is rounded and held within 0 to 255.
      Double low = (Double)ListLookup.getOrNull(0, adjustments.levels);
      int black;
      if(low != null) {
         black = CoreUtils.clamp(MathUtil.roundToInt(low), 0, 255);
      } else {
         black = 0;
      }

      Double high = (Double)ListLookup.getOrNull(1, adjustments.levels);
      // White is clamped from black upward, so it never falls below black. Example: levels [300,
      // 100] give black 255 and white 255; a missing high level gives 255.
      int white = high != null ? CoreUtils.clamp(MathUtil.roundToInt(high.doubleValue()), black, 255) : 255;
      boolean autoLevels = adjustments.autoLevels;
      ValueRange primaryRange = AdjustmentRanges.PRIMARY;
      // Each slider value is rounded, then clamped into its range from AdjustmentRanges:
      // brightness, exposure and highlights share PRIMARY, and saturation and shadows share
      // SECONDARY.
      int brightness = CoreUtils.clampToRange(MathUtil.roundToInt(adjustments.brightness), primaryRange);
      int contrast = CoreUtils.clampToRange(MathUtil.roundToInt(adjustments.contrast), AdjustmentRanges.CONTRAST);
      int exposure = CoreUtils.clampToRange(MathUtil.roundToInt(adjustments.exposure), primaryRange);
      int highlights = CoreUtils.clampToRange(MathUtil.roundToInt(adjustments.highlights), primaryRange);
      ValueRange secondaryRange = AdjustmentRanges.SECONDARY;
      int saturation = CoreUtils.clampToRange(MathUtil.roundToInt(adjustments.saturation), secondaryRange);
      int shadows = CoreUtils.clampToRange(MathUtil.roundToInt(adjustments.shadows), secondaryRange);
      int sharpness = CoreUtils.clampToRange(MathUtil.roundToInt(adjustments.sharpness), AdjustmentRanges.SHARPNESS);
      AdjustmentValues values = new AdjustmentValues(autoLevels, black, white, brightness, contrast, exposure, highlights, saturation, shadows, sharpness);
      boolean canApply = flags.canApply;
      // True only when the Texture tool is active and the adjustments differ from the saved ones.
      boolean textureEdited = this.activeTool == EditTool.Texture && adjustmentsChanged;
      MeasureUiState measureUi = this.buildMeasureUi();
      return new EditorUiState(shownTool, displayMode, geometry, options, region, values, hasEdits, canApply, canUndo, canRedo, textureEdited, measureUi);
   }

   /**
    * Status follows how many endpoints are placed: none, the start only, or both.
    */
   public final MeasureUiState buildMeasureUi() {
      Measurement current = this.measurement;
      MeasurePoint start = current != null ? current.start : null;
      MeasurePoint end = current != null ? current.end : null;
      MeasureStatus status;
      if(start == null) {
         status = MeasureStatus.TapToMeasure;
      } else if(end == null) {
         status = MeasureStatus.TapAgainToComplete;
      } else {
         status = MeasureStatus.Completed;
      }

      double distance;
      // A positive referenceDistance overrides the distance computed from the current points.
      if(this.referenceDistance > 0.0) {
         distance = this.referenceDistance;
      } else {
         distance = MeasureMath.distance(current);
      }

      String label;
      // Text appears only for a completed measurement with a positive distance, and a missing or
      // non-positive scale falls back to 1.0; in every other case the label is empty.
      if(status == MeasureStatus.Completed && distance > 0.0) {
         double scale;
         if(current != null && current.scale > 0.0) {
            scale = current.scale;
         } else {
            scale = 1.0;
         }

         label = AppUtil.formatMeasurement(distance, scale, this.measureUi.settings.unit);
      } else {
         label = "";
      }

      // Copies the existing measureUi with the new status and label.
      return MeasureUiState.copy$default(this.measureUi, status, label, null, null, null, 28);
   }

   /**
    * Without a saved edit, this returns only a snapshot and no effects. Otherwise it restores each
    * field from the saved edit, defaulting missing parts, and ends with a configure effect
    * followed by a refresh.
    */
   public final EditUpdate reset() {
      SavedEdit saved = this.savedState;
      if(saved == null) {
         return new EditUpdate(this.uiState(), null, 6);
      }

      // The unit is read before the measurement is replaced, so the restored measurement is built
      // with the unit currently shown.
      MeasureUnit unit = this.measureUi.settings.unit;
      this.region = saved.region;
      EditGeometry geometry = saved.geometry;
      this.geometry = geometry == null ? new EditGeometry() : geometry;
      ImageAdjustments adjustments = saved.adjustments;
      this.adjustments = adjustments == null ? new ImageAdjustments(Lists.listOf(new Double[]{0.0, 255.0})) : adjustments;
      Measurement measurement = saved.measurement;
      this.measurement = Measurement.copy$default(measurement == null ? defaultMeasurement(unit) : measurement, 0.0, unit.id, null, null, 13);
      // Derived from the restored points, so the label matches them.
      this.referenceDistance = MeasureMath.distance(this.measurement);
      this.measureUi = this.buildMeasureUi().refreshed();
      this.regionPristine = true;
      this.busy = false;
      this.pendingSave = false;
      // Must follow the restores above because it seeds every history from the current fields; it
      // also clears tags, so the initial entries are added after it.
      this.resetHistory();
      ((LinkedHashSet)this.tags.items).addAll(EditorDefaults.INITIAL_ENTRIES);
      return this.update(new ConfigureEffect(this.toolConfig(this.adjustments)), true);
   }

   /**
    * Restarts each history from the current field values, replacing a null measurement with the
    * default for the current unit, then drops the recorded measurements and tags.
    */
   public final void resetHistory() {
      this.geometryHistory.reset(this.geometry);
      this.regionHistory.reset(this.region);
      this.adjustmentsHistory.reset(this.adjustments);
      Measurement measurement = this.measurement;
      Measurement initial = measurement == null ? defaultMeasurement(this.measureUi.settings.unit) : measurement;
      this.measurementHistory.reset(initial);
      this.savedMeasurements.clear();
      ((LinkedHashSet)this.tags.items).clear();
   }

   /**
    * Seeds the history with the unit's default. When both endpoints exist, it records a copy built
    * from the current measurement; it then records the current measurement itself when any point
    * is placed or its scale is positive.
    */
   public final void restartMeasurementHistory(MeasureUnit unit) {
      Measurement current = this.measurement;
      Measurement initial = defaultMeasurement(unit);
      EditHistory history = this.measurementHistory;
      history.reset(initial);
      if(current != null) {
         MeasurePoint end = current.end;
         MeasurePoint start = current.start;
         if(start != null && end != null) {
            history.record(Measurement.copy$default(current, 0.0, 0, null, null, 7));
         }

         if(start != null || end != null || current.scale > 0.0) {
            history.record(current);
         }
      }
   }

   /**
    * Updates the unit in the UI state and rebuilds the measurement with the new unit's id; a null
    * measurement becomes the unit's default first.
    */
   public final void setUnit(MeasureUnit unit) {
      this.measureUi = this.measureUi.withUnit(unit);
      Measurement current = this.measurement;
      this.measurement = Measurement.copy$default(current == null ? defaultMeasurement(unit) : current, 0.0, unit.id, null, null, 13);
   }
}
