/*
 * A single callable whose behaviour is picked by the mode byte, using the payload and param fixed
 * at construction plus the value passed to each invoke. Modes 0, 6 and 9 reduce a UI state into a
 * new copied state, mode 7 builds enter and exit transitions, modes 1 and 8 return a Boolean
 * result, and the rest run side effects or compute an offset. Each branch casts payload and value
 * to the types it expects, so a mode paired with the wrong objects fails with ClassCastException.
 * Apart from the holder updated in mode 1, nothing is stored between calls.
 */
package unnamed;

import com.jalsalix.app.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public final class TypedInvoker implements SuspendFunction1 {
    /**
     * Cast per mode to a manager, list, function, holder, load result or scroller.
     */
    public final Object payload;
    /**
     * Read per mode as an index, a target value, a start position or a flag compared with 1.
     */
    public final int param;
    public final byte mode;

    /**
     * Collection form of construction; stores the items as payload with the same fields as the
     * other constructor.
     */
    public TypedInvoker(int param, Collection items, byte mode) {
        this.mode = mode;
        this.param = param;
        this.payload = items;
    }

    public TypedInvoker(byte mode, int param, Object state) {
        this.mode = mode;
        this.payload = state;
        this.param = param;
    }

    /**
     * Dispatches on mode; any mode above 9 falls to the scroll-offset branch.
     */
    @Override
    public final Object invoke(Object value) {
        byte mode = this.mode;
        KotlinUnit unit = KotlinUnit.INSTANCE;
        int param = this.param;
        Object payload = this.payload;
        switch (mode) {
            // Selects an item in a Detail filter, but only when the filter is unflagged, nothing
            // is pending and param is a valid index.
            case 0: {
                DraftSyncManager manager = (DraftSyncManager) payload;
                CaptureState capture = (CaptureState) value;
                capture.getClass();
                // The flush runs on every call, even when the state comes back unchanged.
                manager.saveDebouncer.flush();
                Filter filter = capture.filter;
                if (filter != null && filter.type == PreviewMode.Detail && !filter.flagged && capture.pending == null) {
                    int p = this.param;
                    // With three filter items, param 3 fails this test and the capture is returned
                    // as is.
                    if (p >= 0 && p < filter.items.size()) {
                        // Rebuilds the capture with only its filter replaced by a copy that
                        // carries param.
                        capture = CaptureState.copy(capture, null, null, null, null, null, false, false, null, false, null, null, null, null, null, null, Filter.copy(filter, null, p, null, null, false, 29), false, false, 0L, 491519);
                    }
                }
                return capture;
            }
            // The start result is written into the holder and then returned boxed, so the holder
            // and the caller see the same value.
            case 1: {
                ((ValueHolder) payload).value = ((ServiceStarter) value).start(param);
                return Boolean.valueOf(((ValueHolder) payload).value);
            }
            // Value must be a Float; its negation, param and the payload list go to
            // applyScaleToItems.
            case 2: {
                AppUtils.applyScaleToItems(param, -(Float) value, (ArrayList) payload);
                return unit;
            }
            // The value is only null-checked; an IndexEvent for param is sent to the payload
            // function and its result ignored.
            case 3: {
                ((EventScope) value).getClass();
                ((SuspendFunction1) payload).invoke(new IndexEvent(param));
                return unit;
            }
            // Emits prefetch indices starting at param after handing the current snapshot, its
            // read observer and a non-observable form of it to SnapshotHelper.restore.
            case 4: {
                LayoutState layoutState = ((AnimationOwner) payload).state;
                PrefetchScope scope = (PrefetchScope) value;
                ObservedSnapshot snapshot = SnapshotHelper.current();
                SuspendFunction1 observer = snapshot != null ? snapshot.readObserver() : null;
                SnapshotHelper.restore(snapshot, SnapshotHelper.makeNonObservable(snapshot), observer);
                layoutState.getClass();
                int count = scope.count;
                // A count of -1 becomes 2, so param 10 emits 10 and 11; a count of 0 emits
                // nothing.
                if (count == -1) {
                    count = 2;
                }
                for (int i = 0; i < count; i++) {
                    scope.emit(param + i);
                }
                return unit;
            }
            // Closeness c = 1 − |payload value − param|, clamped so distances of 1 or more give 0.
            case 5: {
                Meter meter = (Meter) value;
                meter.getClass();
                float coerceFloatBetween = 1.0f - CoreUtils.coerceFloatBetween(Math.abs(((Number) ((Action2) payload).invoke()).floatValue() - param), 0.0f, 1.0f);
                float dimension = DimensionUtils.dimension(ScaleBounds.minimum) / DimensionUtils.dimension(ScaleBounds.full);
                // Scale moves linearly from the minimum/full ratio at c = 0 to 1 at c = 1; with
                // ratio 0.8 and c = 0.7 this is 0.7·0.2+0.8 = 0.94.
                float f = (coerceFloatBetween * (1.0f - dimension)) + dimension;
                meter.setPrimary(f);
                meter.setSecondary(f);
                // Alpha runs from 0.4 to 1.0, so c = 0.7 gives 0.82.
                meter.setAlpha((coerceFloatBetween * 0.6f) + 0.4f);
                return unit;
            }
            // Turns one page of ModelItems into card states, optionally puts the pending draft
            // cards first, and prunes known ids to those still shown.
            case 6: {
                ModelListPage modelListPage = (ModelListPage) payload;
                DraftState draftState = (DraftState) value;
                ArrayList items = modelListPage.items;
                // Presizes the output list from the page size.
                ArrayList arrayList = new ArrayList(Lists.sizeHint(items, 10));
                int size = items.size();
                int index = 0;
                while (index < size) {
                    ModelItem next = (ModelItem) items.get(index);
                    index++;
                    String id = next.id;
                    ModelMode modelMode = next.mode;
                    LoadStatus loadStatus = next.status;
                    ModelCategory category = next.category;
                    String title = next.title;
                    // Default subtitle, kept for scan-mode ordinals 0 and 6.
                    int subtitleResId = R.string.common_photo_scan_label;
                    switch (next.scanMode.ordinal()) {
                        case 0:
                        case 6:
                            break;
                        case 1:
                            subtitleResId = R.string.common_featureless_scan_label;
                            break;
                        case 2:
                            subtitleResId = R.string.model_scan_mode_object_capture_label;
                            break;
                        case 3:
                            subtitleResId = R.string.model_scan_mode_3dgs_to_mesh_label;
                            break;
                        case 4:
                            subtitleResId = R.string.model_scan_mode_scene_scan_label;
                            break;
                        case 5:
                            subtitleResId = R.string.model_scan_mode_3dgs_label;
                            break;
                        default:
                            // Ordinals outside 0–6 go to Unreachable.fail, and invoke returns null
                            // if that call returns.
                            Unreachable.fail();
                            return null;
                    }
                    String coverUrl = next.coverUrl;
                    // A blank cover URL is stored as null.
                    String cover = !StringUtils.isBlank(coverUrl) ? coverUrl : null;
                    long createTime = next.createTime;
                    boolean exporting = next.exporting;
                    // Models being edited (or exported) show the editing label instead of their load status
                    int statusResId = R.string.model_status_editing_label;
                    // Editing mode overrides the label only while the status is Processing or
                    // Queuing; an Editing, Failed, non-exporting model takes ordinal 1 and shows
                    // the failed label.
                    if (!exporting && (modelMode != ModelMode.Editing || loadStatus != LoadStatus.Processing && loadStatus != LoadStatus.Queuing)) {
                        int ordinal = loadStatus.ordinal();
                        if (ordinal != 0) {
                            statusResId = R.string.model_status_failed_label;
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        // Ordinals 4 and 5 keep the failed label set above.
                                        if (ordinal != 4 && ordinal != 5) {
                                            Unreachable.fail();
                                            return null;
                                        }
                                    } else {
                                        statusResId = R.string.model_status_queuing_label;
                                    }
                                } else {
                                    statusResId = R.string.model_status_succeeded_label;
                                }
                            }
                        } else {
                            statusResId = R.string.model_status_processing_label;
                        }
                    }
                    // The status enum is mapped from the raw load status, ignoring exporting and
                    // editing, so an exporting card still carries its real status.
                    int ordinal = loadStatus.ordinal();
                    UiStatus uiStatus;
                    if (ordinal == 0) {
                        uiStatus = UiStatus.Processing;
                    } else if (ordinal == 1) {
                        uiStatus = UiStatus.Failed;
                    } else if (ordinal == 2) {
                        uiStatus = UiStatus.Success;
                    } else if (ordinal == 3) {
                        uiStatus = UiStatus.Queuing;
                    } else if (ordinal == 4) {
                        uiStatus = UiStatus.Deleted;
                    } else if (ordinal == 5) {
                        uiStatus = UiStatus.Unknown;
                    } else {
                        Unreachable.fail();
                        return null;
                    }
                    boolean z2 = next.exporting;
                    arrayList.add(new ModelCardUiState(id, category, title, subtitleResId, cover, createTime, statusResId, uiStatus, modelMode, null, false, z2, null, 12288));
                }
                // With param 1 the list holds only this page's cards; any other value puts
                // draftState.pendingItems ahead of them.
                if (param != 1) {
                    arrayList = CollectionUtils2.concat(draftState.pendingItems, arrayList);
                }
                // Ids of every card in the result, pending ones included, in insertion order.
                Collection linkedHashSet = new LinkedHashSet();
                int count = arrayList.size();
                int position = 0;
                while (position < count) {
                    Object card = arrayList.get(position);
                    position++;
                    linkedHashSet.add(((ModelCardUiState) card).id);
                }
                // knownIds and the shown ids go to CollectionUtils2.intersect; page number, size
                // and total count come from the loaded page.
                return DraftState.copy(draftState, arrayList, modelListPage.pageNumber, modelListPage.pageSize, false, false, modelListPage.totalCount, null, CollectionUtils2.intersect((Iterable) draftState.knownIds, linkedHashSet), false, false, 14343);
            }
            // Builds the transition between two keys of the payload list, sliding by param in the
            // chosen direction.
            case 7: {
                List list = (List) payload;
                Pair pair = (Pair) value;
                pair.getClass();
                Object first = pair.first();
                Object second = pair.second();
                // Slide backwards only when moving to an earlier entry of the list
                int direction = -1;
                if (first != null && second != null) {
                    int firstIndex = list.indexOf(first);
                    int secondIndex = list.indexOf(second);
                    // In list [A, B, C] the pair (C, A) has indices 2 and 0, so 0 < 2 and the
                    // direction stays -1; a key missing from the list gives 1.
                    if (firstIndex == -1 || secondIndex == -1 || secondIndex >= firstIndex) {
                        direction = 1;
                    }
                } else {
                    direction = 1;
                }
                EasingCurve easing = Dispatchers2.easing;
                // Entering content fades and slides over 180 units; exit uses 120, and both
                // offsets share direction and param and differ only in their tag byte.
                EnterSpec forward = Transitions.fadeIn(DateFormatter.periodOf(180, 0, easing, 2), 2).combine(Transitions.slideIn(DateFormatter.periodOf(180, 0, easing, 2), new DirectionalOffset(direction, param, (byte) 3)));
                ExitSpec backward = Transitions.fadeOut(DateFormatter.periodOf(120, 0, easing, 2), 2).combine(Transitions.slideOut(DateFormatter.periodOf(120, 0, easing, 2), new DirectionalOffset(direction, param, (byte) 2)));
                DataModel transform = new DataModel(forward, backward);
                ContentSizeLambda sizeLambda = new ContentSizeLambda((byte) 11);
                return pair.using(transform, new SizeSpec(sizeLambda));
            }
            case 8: {
                // Inserts the payload collection into the value list at index param, which must
                // lie in 0..size, and returns addAll's boxed result.
                return Boolean.valueOf(((List) value).addAll(param, (Collection) payload));
            }
            // Maps a loaded purchase-history page into history rows, then either replaces the old
            // rows (param 1) or appends to them.
            case 9: {
                LoadResult loadResult = (LoadResult) payload;
                MemberCenterUiState memberCenterUiState = (MemberCenterUiState) value;
                // Payload must be a LoadSuccess; any other LoadResult fails this cast.
                SubscriptionPurchaseHistoryPage subscriptionPurchaseHistoryPage = (SubscriptionPurchaseHistoryPage) ((LoadSuccess) loadResult).value;
                boolean replace = param == 1;
                memberCenterUiState.getClass();
                subscriptionPurchaseHistoryPage.getClass();
                List list = subscriptionPurchaseHistoryPage.items;
                ArrayList arrayList2 = new ArrayList(Lists.sizeHint(list, 10));
                int size = list.size();
                int index = 0;
                while (index < size) {
                    SubscriptionPurchaseHistoryItem item = (SubscriptionPurchaseHistoryItem) list.get(index);
                    index++;
                    SubscriptionType subscriptionType = item.plan;
                    String productId = item.productId;
                    // Monthly is the style for plan ordinals 0, 2 and 3; only ordinal 1 uses
                    // Yearly.
                    SubscriptionPlan subscriptionPlan = SubscriptionPlan.Monthly;
                    int ordinal2 = subscriptionType.ordinal();
                    HistoryVisual visual;
                    if (ordinal2 == 0) {
                        visual = new HistoryVisual(R.string.subscription_monthly_membership_title, subscriptionPlan);
                    } else if (ordinal2 == 1) {
                        visual = new HistoryVisual(R.string.subscription_yearly_membership_title, SubscriptionPlan.Yearly);
                    } else if (ordinal2 == 2) {
                        visual = new HistoryVisual(R.string.subscription_yearly_membership_title, subscriptionPlan);
                    } else if (ordinal2 == 3) {
                        visual = new HistoryVisual(R.string.subscription_monthly_membership_title, subscriptionPlan);
                    } else {
                        Unreachable.fail();
                        return null;
                    }
                    String remarks = item.remarks;
                    // Known promotion remarks replace the plan-based title and style; null or
                    // unknown remarks keep them.
                    if (remarks != null) {
                        switch (remarks) {
                            case "Returning User Offer":
                                visual = new HistoryVisual(R.string.subscription_returning_user_annual_record_title, SubscriptionPlan.ReturningUserDiscount);
                                break;
                            case "BlackFriday2024":
                                visual = new HistoryVisual(R.string.subscription_black_friday_2023_yearly_record_title, SubscriptionPlan.BlackFriday);
                                break;
                            case "NewbieEvent":
                                visual = new HistoryVisual(R.string.subscription_new_user_yearly_record_title, SubscriptionPlan.NewbieDiscount);
                                break;
                            case "Christmas2024":
                                visual = new HistoryVisual(R.string.subscription_christmas_2023_yearly_record_title, SubscriptionPlan.Christmas);
                                break;
                            case "Biggest Sale2025":
                                visual = new HistoryVisual(R.string.subscription_black_friday_yearly_plan_title, SubscriptionPlan.BlackFriday2025);
                                break;
                            case "Biggest Sale2026":
                                visual = new HistoryVisual(R.string.subscription_black_friday_yearly_plan_title, SubscriptionPlan.BlackFriday2026);
                                break;
                            default:
                                break;
                        }
                    }
                    // Checked after the remarks, so the returning-user yearly product id wins over
                    // any remark.
                    if (Objects2.matches(productId, "kiri.engine.vip.yearly.returning.v1")) {
                        visual = new HistoryVisual(R.string.subscription_returning_user_annual_record_title, SubscriptionPlan.ReturningUserDiscount);
                    }
                    // The anniversary label is set for either anniversary product id and is null
                    // otherwise.
                    arrayList2.add(new SubscriptionHistoryItemUiState(item.orderId, item.createTimeMillis, visual.titleResId, (Objects2.matches(productId, "kiri.engine.vip.monthly.anniversary.v1") || Objects2.matches(productId, "kiri.engine.vip.yearly.anniversary.v1")) ? Integer.valueOf(R.string.subscription_transaction_anniversary_label) : null, visual.style));
                }
                // Paging fields hasMore, nextCursor, page number, size and total come straight
                // from the page.
                return MemberCenterUiState.copy(memberCenterUiState, null, false, null, 0L, subscriptionPurchaseHistoryPage.hasMore, subscriptionPurchaseHistoryPage.nextCursor, replace ? arrayList2 : CollectionUtils2.concat(memberCenterUiState.historyItems, arrayList2), subscriptionPurchaseHistoryPage.pageNumber, subscriptionPurchaseHistoryPage.pageSize, subscriptionPurchaseHistoryPage.totalCount, false, false, false, null, 15);
            }
            default: {
                Scroller scroller = (Scroller) payload;
                ((DensityScope) value).getClass();
                // Position 3, offset 0.25 and param 3 clamp to 0.25; with extent 400 the x offset
                // is −100, sign-extended to long before the shift.
                float offset = scroller.getOffset();
                // x offset packed into the high 32 bits, y left at 0
                long packed = (long) IconKt.roundToInt(-CoreUtils.coerceFloatBetween(scroller.getPosition() + offset - param, 0.0f, 1.0f) * scroller.getRange().extent) << 32;
                return new PackedOffset(packed);
            }
        }
    }
}
