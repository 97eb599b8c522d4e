/*
 * Static helpers for a subscription plan screen, plus a few shared utilities. The plan helpers
 * work on lists of SubscriptionPlan2: they copy eligible plans, put the current plan first, find
 * the index to select after a list change and decide whether to show a network error. The
 * remaining helpers walk the view tree for a lifecycle owner, test spans, update composer slots,
 * format messages leniently, read a stream into a string and replace immutable lists with copies.
 */
package unnamed;

import android.text.Spanned;
import android.view.View;
import android.view.ViewParent;

import com.jalsalix.app.R;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class UiHelpers2 {
    /**
     * Returns a new list in the same order. An unrestored item is replaced by a
     * SubscriptionPlan2.copy when forceRestoreTrialEligibility is set, or when
     * isSelectedInitiallyEligible is set and the item is not current; other items are kept as they
     * are. Example: force false and eligible true turn [current A, B] into [A, copy of B].
     */
    public static final ArrayList copyItemsWithFlags(List list, boolean forceRestoreTrialEligibility, boolean isSelectedInitiallyEligible) {
        ArrayList destination = new ArrayList(Lists.sizeOrDefault(list, 10));
        
        for (var item : (List<SubscriptionPlan2>) list) {
            var result = !item.restored && (forceRestoreTrialEligibility || (isSelectedInitiallyEligible && !item.isCurrent())) ?
                    SubscriptionPlan2.copy(item, 0, null, null, null, null, null, 0, null, false, null, null, true, 0, false, false, false, null, null, 33226751)
                    : item;
            
            destination.add(result);
        }
        
        return destination;
    }
    
    public static final LifecycleOwner3 findLifecycleOwner(View view) {
        // Throws NullPointerException for a null view.
        view.getClass();
        
        View current = view;
        // Walks from the view up through its parents and returns the first LifecycleOwner3 stored
        // under the lifecycle owner tag; the walk ends with null at a parent that is not a View.
        while (current != null) {
            var taggedValue = current.getTag(R.id.view_tree_lifecycle_owner);
            
            LifecycleOwner3 taggedOwner = taggedValue instanceof LifecycleOwner3 ?
                    (LifecycleOwner3) taggedValue
                    : null;
            if (taggedOwner != null) return taggedOwner;
            
            ViewParent parent = PositionMath.parentOf(current);
            var nextView = parent instanceof View ?
                    (View) parent
                    : null;
            
            current = nextView;
        }
        
        return null;
    }
    
    public static final boolean hasSpanOfType(Spanned spanned, Class type) {
        // nextSpanTransition returns the limit, here the text length, when no span of the type
        // begins or ends after the start, so any other result means such a span exists.
        return spanned.nextSpanTransition(-1, spanned.length(), type) != spanned.length();
    }
    
    public static final void setCurrentIndex(ComposerCore composer, Integer currentIndex) {
        var themeSlot = LocalTheme.SETTER;
        
        // Applies the value only while the composer is inserting; otherwise the call does nothing.
        if (composer.inserting) composer.apply(currentIndex, themeSlot);
    }
    
    /**
     * Checks if the given [error] state represents a network/connection issue.
     */
    public static final boolean isNetworkErrorState(ErrorInfo error) {
        // descriptionRes is nullable and is checked first, because comparing it with the int
        // resource unboxes it.
        return error != null &&
                error.titleRes == R.string.common_network_error_title &&
                error.descriptionRes != null &&
                error.descriptionRes == R.string.subscription_google_play_connection_error_description;
    }
    
    /**
     * Builds the eligibility from the config's time range and its enabled flag.
     */
    public static final PromotionEligibility createNavigationInfo(Config2 config) {
        return new PromotionEligibility(
                toTimeRange(config),
                config != null && config.enabled
        );
    }
    
    public static final String readFully(InputStreamReader stream) throws IOException {
        var output = new StringWriter();
        var buffer = new char[8192];
        
        // Reads in 8192-char chunks until read returns -1; an empty stream yields an empty string.
        for (var charsRead = stream.read(buffer); charsRead >= 0; charsRead = stream.read(buffer))
            output.write(buffer, 0, charsRead);
        
        var s = output.toString();
        s.getClass();
        return s;
    }
    
    public static final void setInitialState(ComposerCore realComposer) {
        realComposer.apply(KotlinUnit.INSTANCE, new InitialMarker((byte) 1));
    }
    
    public static final int findCurrentIndex(ArrayList currentItems, List newItems, int currentIndex) {
        // Returns 0 for an empty new list or one with no current plan; otherwise
        // computeIndexOffset decides.
        if (newItems.isEmpty())
            return 0;

        var it = newItems.iterator();
        boolean hasNewCurrent = false;
        while (it.hasNext()) if (((SubscriptionPlan2) it.next()).isCurrent()) {
            hasNewCurrent = true;
            break;
        }

        return !hasNewCurrent ?
                0
                : computeIndexOffset(currentIndex, currentItems, newItems);
    }
    
    public static final int computeIndexOffset(int currentIndex, List currentItems, List newItems) {
        currentItems.getClass();
        newItems.getClass();
        
        var it = currentItems.iterator();
        boolean hasCurrent = false;
        while (it.hasNext()) if (((SubscriptionPlan2) it.next()).isCurrent()) {
            hasCurrent = true;
            break;
        }
        
        // When the current items have a selection, the new items must have one as well
        if (hasCurrent) {
            it = newItems.iterator();
            hasCurrent = false;
            while (it.hasNext()) if (((SubscriptionPlan2) it.next()).isCurrent()) {
                hasCurrent = true;
                break;
            }
            
            if (!hasCurrent) return 0;
        }
        
        // The plan at currentIndex in newItems supplies a type, and the result is the position in
        // currentItems of the first plan with that type, or 0 when none matches. Example:
        // newItems[1] has type T and currentItems has types [S, T], so the result is 1.
        var selected = (SubscriptionPlan2) CollectionUtils2.getOrNull(currentIndex, newItems);
        PlanType selectedType = selected != null ? selected.type : null;
        Iterator currentIterator = currentItems.iterator();
        int index = 0;
        while (true) {
            if (!currentIterator.hasNext()) {
                index = -1;
                break;
            }
            if (((SubscriptionPlan2) currentIterator.next()).type == selectedType) break;
            index++;
        }
        
        return index >= 0 ? index : 0;
    }
    
    public static final void updateValueIfChanged(BinaryFunction block, ComposerCore composer, Object value) {
        // Stores the value and applies the block while inserting or when the value differs from
        // the composer's next slot; an equal value leaves both untouched.
        if (composer.inserting || !Objects2.areEqual(composer.nextSlot(), value)) {
            composer.updateValue(value);
            composer.apply(value, block);
        }
    }
    
    /**
     * Keeps any error other than the network error. Otherwise returns the network error with the
     * given action when the conditions for it hold, or null.
     *
     * @param newItems the subscription plans to search for the current one
     * @param error the currently computed error state
     * @param action the action of the returned network error
     * @return the given error, the network error, or null
     */
    public static final ErrorInfo resolveNetworkError(
            boolean isSelectedInitiallyEligible,
            boolean hasCurrentSelection,
            List newItems,
            ErrorInfo error,
            ErrorAction2 action,
            boolean isRestoringPurchases,
            boolean isLoadingProducts
    ) {
        // First, early return if we don't have a network error
        if (error != null && !isNetworkErrorState(error)) return error;
        
        // Find the current subscription in the list
        Iterator it = newItems.iterator();
        // Only the first current plan in newItems is used.
        SubscriptionPlan2 currentSubscription = null;
        while (it.hasNext()) {
            var item = (SubscriptionPlan2) it.next();
            if (item.isCurrent()) {
                currentSubscription = item;
                break;
            }
        }
        
        // Falls back to the given flag when there is no current subscription
        boolean showExitConfirm = currentSubscription != null ? currentSubscription.confirmOnExit : isSelectedInitiallyEligible;
        
        // A network error is built only when all of these hold: the exit-confirm flag is set,
        // there is no current selection, no current plan is free, purchases are restoring and
        // products are not loading. Otherwise the result is null, so a passed network error is
        // dropped. Example: null error, no current plan, eligible true, no selection, restoring
        // true and not loading give a new error with the given action and 4.
        return showExitConfirm && !hasCurrentSelection && (currentSubscription == null || !currentSubscription.free) && isRestoringPurchases && !isLoadingProducts ?
                new ErrorInfo(
                        R.string.common_network_error_title,
                        R.string.subscription_google_play_connection_error_description,
                        action,
                        4
                )
                : null;
    }

    public static ErrorInfo resolveNavigateBack(boolean isSelectedInitiallyEligible, boolean hasCurrentSelection, List newItems, ErrorInfo error, boolean isLoadingProducts) {
        // Fixes the action to NavigateBack and isRestoringPurchases to true, so the remaining
        // inputs decide the result.
        return resolveNetworkError(isSelectedInitiallyEligible, hasCurrentSelection, newItems, error, ErrorAction2.NavigateBack, true, isLoadingProducts);
    }
    
    /**
     * Maps the config to its time range, or null when it has no positive start.
     */
    public static final TimeRange toTimeRange(Config2 config) {
        if (config != null) {
            Object it;
            // A start time of 0 or below gives no range; otherwise the range runs from startTime
            // to config.endTime().
            if (config.startTime <= 0L) it = null;
            else it = config;
            return it != null ? new TimeRange(config.startTime, config.endTime()) : null;
        } else return null;
    }
    
    public static final ArrayList mergeItems(List newItems, SubscriptionPlan2 currentItem) {
        Iterator iterator = newItems.iterator();
        
        // The first plan that is both current and restored leads the result, or currentItem when
        // there is none. Every non-current plan follows in order, so other current plans are
        // dropped. Example: [current unrestored A, B, C] with currentItem X gives [X, B, C].
        SubscriptionPlan2 restored = null;
        while (iterator.hasNext()) {
            SubscriptionPlan2 it = (SubscriptionPlan2) iterator.next();
            if (it.isCurrent() && it.restored) {
                restored = it;
                break;
            }
        }
        
        SubscriptionPlan2 restoredCurrentSubscription = restored == null ?
                currentItem
                : restored;
        
        var freeEntities = Lists.listOf(restoredCurrentSubscription);
        var paidEntities = new ArrayList();
        
        Iterator itemIterator = newItems.iterator();
        
        while (itemIterator.hasNext()) {
            Object it = itemIterator.next();
            if (!((SubscriptionPlan2) it).isCurrent()) {
                paidEntities.add(it);
            }
        }
        
        return CollectionUtils2.plus(freeEntities, paidEntities);
    }
    
    public static int hashOfItems(ItemCollection actionProvider) {
        int hash = 0;
        
        // Sums element hashes with int overflow wrapping and null counting as 0, so the result
        // does not depend on iteration order.
        for (Iterator iterator = actionProvider.iterator(); iterator.hasNext(); ) {
            Object element = iterator.next();
            hash += element != null ?
                    element.hashCode()
                    : 0;
        }
        
        return hash;
    }

    public static String formatMessage(String template, Object... args) {
        int argCount = args.length;
        // Capacity allows 16 chars per argument on top of the template.
        StringBuilder builder = new StringBuilder(template.length() + (argCount * 16));
        
        int appendedArgCount;
        int templateStart = 0;
        // Each argument replaces the next placeholder from left to right, and the search resumes
        // two characters past it; the loop stops when the arguments run out or no placeholder is
        // found.
        for (appendedArgCount = 0; appendedArgCount < args.length; ++appendedArgCount) {
            var placeholderStart = template.indexOf("", templateStart);
            if (placeholderStart == -1) break;

            builder.append(template, templateStart, placeholderStart);
            builder.append(safeToString(args[appendedArgCount]));
            templateStart = placeholderStart + 2;
        }
        
        int templateLength = template.length();
        builder.append(template, templateStart, templateLength);

        // Leftover arguments are appended after the template as a bracketed, comma-separated list,
        // so two extra arguments x and y add " [x, y]".
        if (appendedArgCount < args.length) {
            String unusedPlaceholderSeparator = " [";
            
            for (int index = appendedArgCount; index < args.length; ++index) {
                builder.append(unusedPlaceholderSeparator);
                builder.append(safeToString(args[index]));
                unusedPlaceholderSeparator = ", ";
            }

            builder.append(']');
        }
        
        return builder.toString();
    }

    public static final ProtoList getOrCreateList(long offset, Object obj) {
        // Reads the list stored in obj at the raw field offset. An immutable list is replaced by a
        // copy with capacity 10 when empty, or double its size otherwise (size 3 gives 6). The
        // copy is written back to the field and returned.
        ProtoList list = (ProtoList) MemoryAccess.getObject(offset, obj);
        if (!((ProtoListBase) list).mutable) {
            int size = list.size();
            int newSize = size == 0 ? 10 : size + size;
            ProtoList list2 = list.copyWithCapacity(newSize);
            MemoryAccess.putObject(obj, offset, list2);
            return list2;
        }
        return list;
    }

    public static String safeToString(Object o) {
        // Shields callers from a throwing toString: null becomes "null", and a failure is logged
        // as a warning and replaced by a marker such as <Foo@1b6d threw
        // java.lang.IllegalStateException>, built from the class name and identity hash.
        if (o == null) {
            return "null";
        }
        try {
            return o.toString();
        } catch (Exception e) {
            String className = o.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(o));
            String objectToString = MiscUtil.concat(new StringBuilder(className.length() + 1 + hash.length()), className, "@", hash);
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(objectToString), e);
            String ns = e.getClass().getName();
            StringBuilder sb = new StringBuilder(objectToString.length() + 8 + ns.length() + 1);
            TextUtil.append4(sb, "<", objectToString, " threw ", ns);
            return sb.append(">").toString();
        }
    }
}
