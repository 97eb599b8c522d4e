/*
 * Tracks autofill entries and tells each one what changed in the sink's snapshot. notifyChanges
 * compares an old snapshot with the sink's current one column by column: type, text, toggle, value
 * and enabled. It reports visibility changes and new autofill values through each entry's
 * installation and enabled changes through its visibility tracker. newSnapshotRequest starts a
 * request over a fresh snapshot bound to the same sink and view state provider.
 */
package unnamed;

import android.view.autofill.AutofillValue;

public final class AutofillUpdater {
   public final ResponseSink sink;
   public final ViewStateProvider viewStateProvider;
   public final AutofillDelegate delegate;
   /**
    * notifyChanges reads this queue's items array and size fields directly, so only the first size
    * slots hold entries.
    */
   public final BufferedQueue entries;

   public AutofillUpdater(ResponseSink sink, ViewStateProvider viewStateProvider, AutofillDelegate delegate) {
      this.sink = sink;
      this.viewStateProvider = viewStateProvider;
      this.delegate = delegate;
      this.entries = new BufferedQueue(2);
   }

   /**
    * Each call builds a new, empty AutofillSnapshot, so requests never share snapshot state.
    */
   public final SnapshotRequest newSnapshotRequest() {
      AutofillSnapshot snapshot = new AutofillSnapshot();
      return new SnapshotRequest(this.viewStateProvider, false, this.sink, snapshot);
   }

   // Reports to every entry what changed between the old snapshot and the sink's current one.
   public final void notifyChanges(ResponseSink sink, AutofillSnapshot oldSnapshot) {
      BufferedQueue entries = this.entries;
      Object[] items = entries.items;
      int size = entries.size;

      // size is read once before the loop, so the loop covers exactly the entries present when it
      // starts.
      for(int index = 0; index < size; ++index) {
         CacheEntry entry = (CacheEntry)items[index];
         entry.getClass();
         // The current snapshot is fetched again for every entry and may be null. In that case
         // every new column below reads as null.
         AutofillSnapshot newSnapshot = sink.snapshot();
         int virtualId = sink.virtualId;
         TypedHolder2 installation = entry.installation;
         ViewNode node = entry.node;
         AutofillType oldType;
         // A null snapshot and a missing TYPE column both give a null old type.
         if (oldSnapshot != null) {
            Object value = oldSnapshot.values.get(ColumnKeys.TYPE_COLUMN);
            if (value == null) {
               value = null;
            }

            oldType = (AutofillType)value;
         } else {
            oldType = null;
         }

         AutofillType newType;
         if (newSnapshot != null) {
            Object value = newSnapshot.values.get(ColumnKeys.TYPE_COLUMN);
            if (value == null) {
               value = null;
            }

            newType = (AutofillType)value;
         } else {
            newType = null;
         }

         // A null old type is not equal to NONE, so a change from null to NONE is reported as
         // hidden. When the new type is NONE, the text, toggle and value checks are skipped.
         AutofillType none = AutofillTypes.NONE;
         if (Objects2.isEqual(newType, none)) {
            if (!Objects2.isEqual(oldType, none)) {
               installation.notifyVisibilityChanged(node, virtualId, false);
            }
         } else {
            // Moving from NONE to any other type reports the node as visible, and the field
            // comparisons still run afterwards.
            if (Objects2.isEqual(oldType, none) && !Objects2.isEqual(newType, none)) {
               installation.notifyVisibilityChanged(node, virtualId, true);
            }

            // The text is taken from TextValue.text. A missing snapshot, column or TextValue all
            // give null.
            String oldText;
            if (oldSnapshot != null) {
               Object value = oldSnapshot.values.get(ColumnKeys.TEXT_COLUMN);
               if (value == null) {
                  value = null;
               }

               TextValue textValue = (TextValue)value;
               if (textValue != null) {
                  oldText = textValue.text;
               } else {
                  oldText = null;
               }
            } else {
               oldText = null;
            }

            String newText;
            if (newSnapshot != null) {
               Object value = newSnapshot.values.get(ColumnKeys.TEXT_COLUMN);
               if (value == null) {
                  value = null;
               }

               TextValue textValue = (TextValue)value;
               if (textValue != null) {
                  newText = textValue.text;
               } else {
                  newText = null;
               }
            } else {
               newText = null;
            }

            // The strings are compared by value. Text appearing or vanishing is sent as a
            // visibility change, and only a TEXT field reports the new text, sanitized.
            if (!Objects2.isEqual(oldText, newText)) {
               if (oldText == null) {
                  installation.notifyVisibilityChanged(node, virtualId, true);
               } else if (newText == null) {
                  installation.notifyVisibilityChanged(node, virtualId, false);
               } else if (Objects2.isEqual(newType, AutofillTypes.TEXT)) {
                  AutofillValue textAutofill = AutofillValue.forText(TextSanitizer.sanitize(newText));
                  installation.getAutofillManager().notifyValueChanged(node, virtualId, textAutofill);
               }
            }

            ToggleState oldToggle;
            if (oldSnapshot != null) {
               Object value = oldSnapshot.values.get(ColumnKeys.LIST_COLUMN);
               if (value == null) {
                  value = null;
               }

               oldToggle = (ToggleState)value;
            } else {
               oldToggle = null;
            }

            ToggleState newToggle;
            if (newSnapshot != null) {
               Object value = newSnapshot.values.get(ColumnKeys.LIST_COLUMN);
               if (value == null) {
                  value = null;
               }

               newToggle = (ToggleState)value;
            } else {
               newToggle = null;
            }

            // Toggles are compared by reference, and a change only matters when the two differ.
            if (oldToggle != newToggle) {
               if (oldToggle == null) {
                  installation.notifyVisibilityChanged(node, virtualId, true);
               } else if (newToggle == null) {
                  installation.notifyVisibilityChanged(node, virtualId, false);
               } else if (Objects2.isEqual(newType, AutofillTypes.TOGGLE)) {
                  // Ordinal 0 maps to checked, ordinal 1 maps to unchecked, and any other ordinal
                  // sends no value.
                  int ordinal = newToggle.ordinal();
                  Boolean checked;
                  if (ordinal != 0) {
                     if (ordinal != 1) {
                        checked = null;
                     } else {
                        checked = Boolean.FALSE;
                     }
                  } else {
                     checked = Boolean.TRUE;
                  }

                  if (checked != null) {
                     AutofillValue toggleAutofill = AutofillValue.forToggle(checked);
                     installation.getAutofillManager().notifyValueChanged(node, virtualId, toggleAutofill);
                  }
               }
            }

            ValueWrapper oldValue;
            if (oldSnapshot != null) {
               Object value = oldSnapshot.values.get(ColumnKeys.VALUE_COLUMN);
               if (value == null) {
                  value = null;
               }

               oldValue = (ValueWrapper)value;
            } else {
               oldValue = null;
            }

            ValueWrapper newValue;
            if (newSnapshot != null) {
               Object value = newSnapshot.values.get(ColumnKeys.VALUE_COLUMN);
               if (value == null) {
                  value = null;
               }

               newValue = (ValueWrapper)value;
            } else {
               newValue = null;
            }

            // When both values are present and differ, the stored AutofillValue is forwarded
            // without the type check that text and toggle changes need.
            if (!Objects2.isEqual(oldValue, newValue)) {
               if (oldValue == null) {
                  installation.notifyVisibilityChanged(node, virtualId, true);
               } else if (newValue == null) {
                  installation.notifyVisibilityChanged(node, virtualId, false);
               } else {
                  AutofillValue autofillValue = newValue.value;
                  installation.getAutofillManager().notifyValueChanged(node, virtualId, autofillValue);
               }
            }
         }

         // Enabled means the ENABLED key is present, whatever value it holds. This check runs for
         // every entry, including those whose type is NONE.
         boolean wasEnabled = oldSnapshot != null && oldSnapshot.values.containsKey(ColumnKeys.ENABLED_COLUMN);
         boolean isEnabled = newSnapshot != null && newSnapshot.values.containsKey(ColumnKeys.ENABLED_COLUMN);
         // The tracker is called only when the flag flips: show when the key appears, hide when it
         // disappears.
         if (wasEnabled != isEnabled) {
            VisibilityTracker tracker = entry.visibilityTracker;
            if (isEnabled) {
               tracker.show(virtualId);
            } else {
               tracker.hide(virtualId);
            }
         }
      }

   }
}
