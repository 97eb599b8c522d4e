/*
 * Adapts one callback to many UI inputs. The byte kind fixed at construction picks which case of
 * invoke runs. Each case casts the incoming object, usually wraps it in an event object, and
 * passes it to the stored callback. Most cases return KotlinUnit.INSTANCE. Case 23 instead returns
 * a new search state built from the callback's result. The enum-mapping cases return null after
 * Unreachable.fail() when they meet an unexpected ordinal.
 */
package unnamed;

public final class ActionDispatcher implements SuspendFunction1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case, and every other value
     * falls through to the default VoiceType case.
     */
    public final byte kind;
    /**
     * Receives the converted value. Its return value is ignored in every case except 23.
     */
    public final SuspendFunction1 callback;

    public ActionDispatcher(SuspendFunction1 function1, byte b) {
        this.kind = b;
        this.callback = function1;
    }

    @Override // unnamed.SuspendFunction1
    public final Object invoke(Object obj) {
        Object selection = null;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        SuspendFunction1 suspendFunction1 = this.callback;
        switch (this.kind) {
            case 0:
                CreateType it = (CreateType) obj;
                suspendFunction1.invoke(it);
                return kotlinUnit;
            case 1:
                CreateType it2 = (CreateType) obj;
                suspendFunction1.invoke(new CreateClickedEvent(it2));
                return kotlinUnit;
            case 2:
                ActivityEntry activity = (ActivityEntry) obj;
                suspendFunction1.invoke(new ActivityEntryClicked(activity));
                return kotlinUnit;
            case 3:
                Item model = (Item) obj;
                suspendFunction1.invoke(new ItemClicked(model));
                return kotlinUnit;
            case 4:
                // Widens the integer to a float before passing it on, so 3 arrives as 3.0f. A null
                // Integer throws NullPointerException on unboxing.
                suspendFunction1.invoke((float) ((Integer) obj).intValue());
                return kotlinUnit;
            case 5:
                Float f = (Float) obj;
                // The unboxed result is discarded, but calling it on a null Float throws
                // NullPointerException before the callback runs.
                f.floatValue();
                suspendFunction1.invoke(f);
                return kotlinUnit;
            case 6:
                int intValue2 = (Integer) obj;
                suspendFunction1.invoke(new IndexSelected(intValue2));
                return kotlinUnit;
            case 7:
                ModelCardUiState it3 = (ModelCardUiState) obj;
                suspendFunction1.invoke(new ModelCardClicked(it3));
                return kotlinUnit;
            case 8:
                ModelCardUiState it4 = (ModelCardUiState) obj;
                suspendFunction1.invoke(new ModelInfoClicked(it4));
                return kotlinUnit;
            case 9:
                String it5 = (String) obj;
                suspendFunction1.invoke(new QueryTextChanged(it5));
                return kotlinUnit;
            case 10:
                SelectionOption it6 = (SelectionOption) obj;
                suspendFunction1.invoke(new OptionSelected(it6));
                return kotlinUnit;
            case 11:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                suspendFunction1.invoke(new SwitchToggled(booleanValue));
                return kotlinUnit;
            case 12:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                suspendFunction1.invoke(new CheckToggled(booleanValue2));
                return kotlinUnit;
            case 13:
                VariantOption it7 = (VariantOption) obj;
                suspendFunction1.invoke(new VariantSelected(it7));
                return kotlinUnit;
            case 14:
                EditToolOption tool = (EditToolOption) obj;
                // A null tool is allowed here: selection stays null and the callback receives
                // null.
                if (tool != null) {
                    int toolOrdinal = tool.ordinal();
                    if (toolOrdinal == 0) {
                        selection = EditAction.Rotate;
                    } else if (toolOrdinal == 1) {
                        selection = EditAction.Crop;
                    } else if (toolOrdinal == 2) {
                        selection = EditAction.Texture;
                    } else if (toolOrdinal == 3) {
                        selection = EditAction.Rescale;
                    } else {
                        // Reached only for an ordinal above 3, and null is returned only if fail()
                        // returns normally.
                        Unreachable.fail();
                        return null;
                    }
                }
                suspendFunction1.invoke(selection);
                return kotlinUnit;
            case 15:
                VoiceOption voice = (VoiceOption) obj;
                // Unlike case 14 there is no null guard, so a null voice throws
                // NullPointerException at ordinal().
                int ordinal = voice.ordinal();
                Axis axis;
                if (ordinal == 0) {
                    axis = Axis.X;
                } else if (ordinal == 1) {
                    axis = Axis.Y;
                } else {
                    if (ordinal != 2) {
                        Unreachable.fail();
                        return null;
                    }
                    axis = Axis.Z;
                }
                suspendFunction1.invoke(axis);
                return kotlinUnit;
            case 16:
                TransitionSetting transition = (TransitionSetting) obj;
                // Maps the setting's axis by ordinal (0 to X, 1 to Y, 2 to Z) and carries its
                // enabled flag into the new TransitionState.
                int ordinal2 = transition.axis.ordinal();
                TransitionAxis transitionAxis;
                if (ordinal2 == 0) {
                    transitionAxis = TransitionAxis.X;
                } else if (ordinal2 == 1) {
                    transitionAxis = TransitionAxis.Y;
                } else {
                    if (ordinal2 != 2) {
                        Unreachable.fail();
                        return null;
                    }
                    transitionAxis = TransitionAxis.Z;
                }
                suspendFunction1.invoke(new TransitionState(transitionAxis, transition.enabled));
                return kotlinUnit;
            case 17:
                PhotoItem item = (PhotoItem) obj;
                // The conversion from PhotoItem to the outgoing action is delegated to
                // PhotoItemComposable.toAction.
                suspendFunction1.invoke(PhotoItemComposable.toAction(item));
                return kotlinUnit;
            case 18:
                ModelCardUiState it8 = (ModelCardUiState) obj;
                suspendFunction1.invoke(new ModelCardPressed(it8));
                return kotlinUnit;
            case 19:
                String it9 = (String) obj;
                suspendFunction1.invoke(new SearchQueryChanged(it9));
                return kotlinUnit;
            case 20:
                String it10 = (String) obj;
                suspendFunction1.invoke(new SearchQuerySubmitted(it10));
                return kotlinUnit;
            case 21:
                String it11 = (String) obj;
                suspendFunction1.invoke(new SearchTagSelected(it11));
                return kotlinUnit;
            case 22:
                ModelCardUiState it12 = (ModelCardUiState) obj;
                suspendFunction1.invoke(new ModelCardLongPressed(it12));
                return kotlinUnit;
            case 23:
                ModelSearchUiState state = (ModelSearchUiState) obj;
                // Here the callback acts as a transform. The five filter fields of the current
                // state go in as a SearchFilters, and the callback's result must itself be a
                // SearchFilters or the cast fails.
                SearchFilters filters = (SearchFilters) suspendFunction1.invoke(new SearchFilters(state.sortOption, state.styleFilter, state.priceFilter, state.sourceFilter, state.licenseFilter));
                // Returns a copy of the incoming state, instead of KotlinUnit, in which the five
                // filter values come from the callback's result.
                return ModelSearchUiState.copy$default(state, null, null, null, false, false, null, 0, 0, false, false, false, null, filters.sortOption, filters.styleFilter, filters.priceFilter, filters.sourceFilter, filters.licenseFilter, 65535);
            case 24:
                String it13 = (String) obj;
                suspendFunction1.invoke(new AssetQueryChanged(it13));
                return kotlinUnit;
            case 25:
                String assetId = (String) obj;
                suspendFunction1.invoke(new AssetSelected(assetId));
                return kotlinUnit;
            case 26:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                suspendFunction1.invoke(new AssetToggleChanged(booleanValue3));
                return kotlinUnit;
            case 27:
                TransitionState transitionState = (TransitionState) obj;
                suspendFunction1.invoke(new TransitionStateChanged(transitionState));
                return kotlinUnit;
            case 28:
                int intValue3 = (Integer) obj;
                suspendFunction1.invoke(new TransitionValueChanged(intValue3));
                return kotlinUnit;
            default:
                // Any kind not listed above lands here, so an unexpected kind casts obj to
                // VoiceType.
                VoiceType voiceType = (VoiceType) obj;
                suspendFunction1.invoke(new VoiceTypeSelected(voiceType));
                return kotlinUnit;
        }
    }
}
