/*
 * One two-argument function class that does three unrelated jobs, chosen by the tag each
 * constructor sets; the shared fields enabled, isActive, content, extra and payload mean different
 * things per tag. Tag 0 composes a settings row with a switch, tag 1 forwards to
 * AppUtils2.renderToggle, and tag 2 acts as a measure policy that lays out title, price and offer
 * slots. invoke casts its arguments and fields to the types its tag needs, so an instance must be
 * invoked only in the role its constructor set up.
 */
package unnamed;

public final class RowContentLambda implements TwoArgFunction {

    public final boolean enabled;

    public final boolean isActive;

    public final byte tag;

    public final Object payload;

    public final Object extra;

    public final Object content;

    /**
     * Tag 0: content is the check-change callback, extra is an optional trailing composable,
     * payload is the title and isActive is the checked state.
     */
    public RowContentLambda(boolean enabled, OneArgFunction content, boolean isActive, TwoArgFunction extra, String payload) {
        this.tag = (byte) 0;
        this.enabled = enabled;
        this.content = content;
        this.isActive = isActive;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Tag 1: three no-argument callbacks are kept in content, extra and payload and are passed in
     * that order to renderToggle.
     */
    public RowContentLambda(boolean enabled, boolean isActive, NoArgFunction content, NoArgFunction extra, NoArgFunction payload, int flags) {
        this.tag = (byte) 1;
        this.enabled = enabled;
        this.isActive = isActive;
        this.content = content;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Tag 2: enabled selects the smaller global-offer layout; payload is the title, content its
     * appearance, extra the price info, and isActive is handed to the price slot.
     */
    public RowContentLambda(boolean enabled, String payload, TitleAppearance content, PriceInfo extra, boolean isActive) {
        this.tag = (byte) 2;
        this.enabled = enabled;
        this.payload = payload;
        this.content = content;
        this.extra = extra;
        this.isActive = isActive;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte tag = this.tag;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        int noOffset = 0;
        Object extra = this.extra;
        Object content = this.content;
        Object payload = this.payload;
        switch (tag) {
            case 0: {
                // Composes a column holding a clickable row of title text and a switch. When the
                // row is checked and a trailing composable is present, a padded column with that
                // content follows.
                OneArgFunction onCheckedChange = (OneArgFunction) content;
                TwoArgFunction trailing = (TwoArgFunction) extra;
                String title = (String) payload;
                UiComposer composer = (UiComposer) p1;
                int changed = (Integer) p2;
                // Work happens only when the composer agrees to run this group; otherwise
                // skipToGroupEnd keeps what was composed before.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    EmptyModifier emptyModifier = Modifiers.EMPTY;
                    VerticalArrangement top = Arrangements.TOP;
                    HorizontalAlignment start = ComposeConstants.START;
                    ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap localMap = composer.currentLocalMap();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, emptyModifier);
                    // Each node here follows the same steps: start the node, create it while
                    // inserting or reuse the existing one otherwise, then set measure policy,
                    // local map, key hash and modifier before emitting children.
                    composer.startNode();
                    boolean inserting = composer.inserting;
                    NodeConstructor nodeConstructor = LayoutNodes.CONSTRUCTOR;
                    if (inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeConstants.SET_MEASURE_POLICY;
                    NodeUpdater.update(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocalMap = ComposeConstants.SET_LOCAL_MAP;
                    NodeUpdater.update(setLocalMap, composer, localMap);
                    Integer boxedKeyHash = keyHash;
                    NodeSetter setKeyHash = ComposeConstants.SET_COMPOSITE_KEY_HASH;
                    NodeUpdater.update(setKeyHash, composer, boxedKeyHash);
                    NodeUpdater.updateReusedHash(composer);
                    NodeSetter setModifier = ComposeConstants.SET_MODIFIER;
                    NodeUpdater.update(setModifier, composer, materialized);
                    UiModifier rowHeight = Modifiers.height(emptyModifier, 50.0F);
                    Object remembered = composer.rememberedValue();
                    EmptyMarker empty = ComposeEmpty.VALUE;
                    // The interaction tracker is created once and reused on every recomposition.
                    InteractionTracker interactions = (InteractionTracker) (remembered == empty ? SharedHelpers.createRemembered(composer) : remembered);
                    boolean callbackChanged = composer.changed(onCheckedChange);
                    boolean checked = this.isActive;
                    // The click handler is rebuilt only when the callback or the checked state
                    // changed or nothing is remembered yet; otherwise the clickable keeps the same
                    // handler instance.
                    boolean invalid = callbackChanged | composer.changedBoolean(checked);
                    Object clickHandler = composer.rememberedValue();
                    if (invalid || clickHandler == empty) {
                        clickHandler = new ToggleClick(onCheckedChange, checked, (byte) 1);
                        composer.updateRememberedValue(clickHandler);
                    }
                    NoArgFunction onClick = (NoArgFunction) clickHandler;
                    boolean enabled = this.enabled;
                    // The 50-high row is made clickable, gated by enabled, and then gets 16 of
                    // horizontal padding.
                    UiModifier rowModifier = Paddings.paddingSymmetric(Clickables.clickable(rowHeight, interactions, null, enabled, null, onClick, 24), 16.0F, 0.0F, 2);
                    VerticalAlignment centerVertically = ComposeConstants.CENTER_VERTICALLY;
                    RowPolicy rowPolicy = RowPolicies.rowPolicy(Arrangements.START, centerVertically, composer, 48);
                    int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                    LocalMap rowLocalMap = composer.currentLocalMap();
                    UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(setMeasurePolicy, composer, rowPolicy);
                    NodeUpdater.update(setLocalMap, composer, rowLocalMap);
                    SharedHelpers.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer);
                    NodeUpdater.update(setModifier, composer, rowMaterialized);
                    // Weight 1 gives the title all width the switch does not take, which pushes
                    // the switch to the end of the row.
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    long textColor = ColorFactory.fromArgb(4280690214L);
                    long fontSize = TextUnits.sp(14);
                    long lineHeight = TextUnits.sp(20);
                    TextComposable.text(title, weight, textColor, null, fontSize, FontWeights.MEDIUM, 0L, null, null, lineHeight, 2, false, 1, 0, null, composer, 1597824, 25008,
                            239528);
                    SwitchComposable.switchControl(checked, null, null, enabled, 0.0F, 0.0F, 0.0F, 0.0F, null, composer, 48, 500);
                    // Closes the row node while the outer column stays open for the trailing
                    // section.
                    composer.end(true);
                    // Each branch opens a replaceable group under its own key, so switching
                    // between them replaces the trailing section as a whole; the empty group keeps
                    // both branches at the same group depth.
                    if (checked && trailing != null) {
                        composer.startReplaceableGroup(-1545402787);
                        UiModifier trailingModifier = Paddings.paddingSides(emptyModifier, 17.0F, 0.0F, 17.0F, 18.0F, 2);
                        ColumnPolicy trailingPolicy = ColumnPolicies.columnPolicy(top, start, composer, 0);
                        int trailingKeyHash = Long.hashCode(composer.compoundKeyHash);
                        LocalMap trailingLocalMap = composer.currentLocalMap();
                        UiModifier trailingMaterialized = ModifierMaterializer.materialize(composer, trailingModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.update(setMeasurePolicy, composer, trailingPolicy);
                        NodeUpdater.update(setLocalMap, composer, trailingLocalMap);
                        SharedHelpers.updateCompositeKeyHash(trailingKeyHash, composer, setKeyHash, composer);
                        NodeUpdater.update(setModifier, composer, trailingMaterialized);
                        trailing.invoke(composer, 0);
                        // Closes the trailing column node first, then the replaceable group around
                        // it.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-1545148122);
                        composer.end(false);
                    }
                    // Closes the outer column node.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                NoArgFunction first = (NoArgFunction) content;
                NoArgFunction second = (NoArgFunction) extra;
                NoArgFunction third = (NoArgFunction) payload;
                UiComposer composer = (UiComposer) p1;
                // The flags passed on are always computed from 1; p2 is not read in this branch.
                int changedFlags = RecomposeHelpers.updateChangedFlags(1);
                AppUtils2.renderToggle(this.enabled, this.isActive, first, second, third, composer, changedFlags);
                return unit;
            }
            default: {
                String title = (String) payload;
                TitleAppearance titleAppearance = (TitleAppearance) content;
                PriceInfo priceInfo = (PriceInfo) extra;
                SlotMeasureScope scope = (SlotMeasureScope) p1;
                ConstraintsHolder constraints = (ConstraintsHolder) p2;
                int maxWidth = ConstraintsHolder.maxWidth(constraints.value);
                boolean globalOffer = this.enabled;
                // The offer box is 91 by 61 for a global offer and 115 by 77 otherwise, in
                // density-independent units that roundToPx converts to pixels.
                int offerWidth = scope.roundToPx(globalOffer ? 91.0F : 115.0F);
                int offerHeight = scope.roundToPx(globalOffer ? 61.0F : 77.0F);
                // The text area ends where the offer begins, plus an overlap of 4 or 12. With
                // density 1, maxWidth 360 and a global offer: offerWidth is 91, contentLeft is 360
                // - 91 + 4 = 273 and textWidth is 273 - 4 = 269. For narrow constraints
                // contentLeft is clamped at 0 and textWidth at 1.
                int contentLeft = maxWidth - offerWidth + scope.roundToPx(globalOffer ? 4.0F : 12.0F);
                if (contentLeft < 0) {
                    contentLeft = 0;
                }
                int textWidth = contentLeft - scope.roundToPx(4.0F);
                if (textWidth < 1) {
                    textWidth = 1;
                }
                TitleSlot titleSlot = new TitleSlot(title, titleAppearance, (byte) 16);
                // Each slot gets its own subcompose key so its composition stays separate, and
                // only the first measurable a slot emits is measured. The title's bound is
                // textWidth for a global offer and maxWidth otherwise; the price is always bounded
                // by textWidth.
                LayoutBox titleBox = ((ModelAccessor) ListHelpers.firstItem(scope.subcompose("title", new ContentSlot(1940617545, true, titleSlot))))
                        .getFrame(ConstraintsFactory.createDefault(0, globalOffer ? textWidth : maxWidth, 0, 0, 13));
                PriceSlot priceSlot = new PriceSlot(priceInfo, this.isActive, (byte) 4);
                LayoutBox priceBox = ((ModelAccessor) ListHelpers.firstItem(scope.subcompose("price", new ContentSlot(1772925653, true, priceSlot))))
                        .getFrame(ConstraintsFactory.createDefault(0, textWidth, 0, 0, 13));
                OfferSlot offerSlot = new OfferSlot((byte) 2, globalOffer);
                ModelAccessor offer = (ModelAccessor) ListHelpers.firstItem(scope.subcompose("offer", new ContentSlot(-2092345310, true, offerSlot)));
                if (((offerWidth >= 0 ? 1 : 0) & (offerHeight >= 0 ? 1 : 0)) == 0) {
                    LayoutErrors.fail("width and height must be >= 0");
                }
                // The offer is measured at exactly offerWidth by offerHeight.
                LayoutBox offerBox = offer.getFrame(ConstraintsFactory.create(offerWidth, offerWidth, offerHeight, offerHeight));
                int titleHeight = titleBox.layoutY;
                // The price starts 24 below the title's bottom. The offer starts at the title's
                // bottom, except for a global offer, which starts at the top.
                int priceTop = scope.roundToPx(24.0F) + titleHeight;
                int offerTop = !globalOffer ? titleBox.layoutY : noOffset;
                // Height is the larger of the price and offer bottoms, kept within the
                // constraints. With density 1, a title of 40, a price of 30 and a global offer of
                // 61 give max(64 + 30, 0 + 61) = 94.
                int height = ConstraintsFactory.constrainHeight(Math.max(priceTop + priceBox.layoutY, offerTop + offerBox.layoutY), constraints.value);
                PlacementData placement = new PlacementData(titleBox, priceBox, priceTop, offerBox, contentLeft, offerTop);
                // Reports the full maxWidth as the width and leaves placing the three boxes to
                // PlacementData.
                return scope.layout(maxWidth, height, EmptyMapHolder.EMPTY, placement);
            }
        }
    }
}
