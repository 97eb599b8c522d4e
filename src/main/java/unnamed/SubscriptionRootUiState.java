/*
 * Immutable state for the subscription screen: loading and failure flags, purchase progress, an
 * account snapshot, the plan cards with a selected index, and an optional purchase dialog. copy
 * builds a modified state, choosing each of the 13 values from the old state or an argument by one
 * mask bit. The derived getters work out visible cards, the selected card with fallbacks, and
 * whether purchase is allowed, recomputing from planCards on every call.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SubscriptionRootUiState {
   public final SubscriptionSource source;
   public final boolean isLoadingCatalog;
   public final boolean catalogLoadFailed;
   public final boolean isLoadingPromotion;
   public final boolean storePriceLoadFailed;
   public final boolean storePriceFailureAcknowledged;
   public final boolean isPurchasing;
   public final boolean isCheckingPurchaseActivation;
   public final boolean hasSuccessfulPurchase;
   public final SubscriptionState accountSnapshot;
   /**
    * The index may be out of range, and the selection getters then fall back to the first card or
    * to SubscriptionPlan2.DEFAULT.
    */
   public final int selectedCardIndex;
   /**
    * equals, the getters and isPurchaseAllowed all call methods on this list, so it must be
    * non-null.
    */
   public final List planCards;
   public final ErrorInfo purchaseDialog;

   public SubscriptionRootUiState(SubscriptionSource source, boolean isLoadingCatalog, boolean catalogLoadFailed, boolean isLoadingPromotion, boolean storePriceLoadFailed, boolean storePriceFailureAcknowledged, boolean isPurchasing, boolean isCheckingPurchaseActivation, boolean hasSuccessfulPurchase, SubscriptionState accountSnapshot, int selectedCardIndex, List planCards, ErrorInfo purchaseDialog) {
      // Only source is null-checked here. copy also checks the planCards value it chooses.
      source.getClass();
      this.source = source;
      this.isLoadingCatalog = isLoadingCatalog;
      this.catalogLoadFailed = catalogLoadFailed;
      this.isLoadingPromotion = isLoadingPromotion;
      this.storePriceLoadFailed = storePriceLoadFailed;
      this.storePriceFailureAcknowledged = storePriceFailureAcknowledged;
      this.isPurchasing = isPurchasing;
      this.isCheckingPurchaseActivation = isCheckingPurchaseActivation;
      this.hasSuccessfulPurchase = hasSuccessfulPurchase;
      this.accountSnapshot = accountSnapshot;
      this.selectedCardIndex = selectedCardIndex;
      this.planCards = planCards;
      this.purchaseDialog = purchaseDialog;
   }

   // Each set bit of mask takes that value from state instead of the argument.
   public static SubscriptionRootUiState copy(SubscriptionRootUiState state, SubscriptionSource source, boolean isLoadingCatalog, boolean catalogLoadFailed, boolean isLoadingPromotion, boolean storePriceLoadFailed, boolean storePriceFailureAcknowledged, boolean isPurchasing, boolean isCheckingPurchaseActivation, boolean hasSuccessfulPurchase, SubscriptionState accountSnapshot, int selectedCardIndex, List planCards, ErrorInfo purchaseDialog, int mask) {
      SubscriptionSource newSource;
      // Bits go in parameter order from 1 for source to 4096 for purchaseDialog. Example: mask
      // 3072 keeps selectedCardIndex and planCards from state, and mask 8191 keeps all 13 values.
      if ((mask & 1) != 0) {
         newSource = state.source;
      } else {
         newSource = source;
      }

      boolean newIsLoadingCatalog;
      if ((mask & 2) != 0) {
         newIsLoadingCatalog = state.isLoadingCatalog;
      } else {
         newIsLoadingCatalog = isLoadingCatalog;
      }

      boolean newCatalogLoadFailed;
      if ((mask & 4) != 0) {
         newCatalogLoadFailed = state.catalogLoadFailed;
      } else {
         newCatalogLoadFailed = catalogLoadFailed;
      }

      boolean newIsLoadingPromotion;
      if ((mask & 8) != 0) {
         newIsLoadingPromotion = state.isLoadingPromotion;
      } else {
         newIsLoadingPromotion = isLoadingPromotion;
      }

      boolean newStorePriceLoadFailed;
      if ((mask & 16) != 0) {
         newStorePriceLoadFailed = state.storePriceLoadFailed;
      } else {
         newStorePriceLoadFailed = storePriceLoadFailed;
      }

      boolean newStorePriceFailureAcknowledged;
      if ((mask & 32) != 0) {
         newStorePriceFailureAcknowledged = state.storePriceFailureAcknowledged;
      } else {
         newStorePriceFailureAcknowledged = storePriceFailureAcknowledged;
      }

      boolean newIsPurchasing;
      if ((mask & 64) != 0) {
         newIsPurchasing = state.isPurchasing;
      } else {
         newIsPurchasing = isPurchasing;
      }

      boolean newIsCheckingPurchaseActivation;
      if ((mask & 128) != 0) {
         newIsCheckingPurchaseActivation = state.isCheckingPurchaseActivation;
      } else {
         newIsCheckingPurchaseActivation = isCheckingPurchaseActivation;
      }

      boolean newHasSuccessfulPurchase;
      if ((mask & 256) != 0) {
         newHasSuccessfulPurchase = state.hasSuccessfulPurchase;
      } else {
         newHasSuccessfulPurchase = hasSuccessfulPurchase;
      }

      SubscriptionState newAccountSnapshot;
      if ((mask & 512) != 0) {
         newAccountSnapshot = state.accountSnapshot;
      } else {
         newAccountSnapshot = accountSnapshot;
      }

      int newSelectedCardIndex;
      if ((mask & 1024) != 0) {
         newSelectedCardIndex = state.selectedCardIndex;
      } else {
         newSelectedCardIndex = selectedCardIndex;
      }

      List newPlanCards;
      if ((mask & 2048) != 0) {
         newPlanCards = state.planCards;
      } else {
         newPlanCards = planCards;
      }

      ErrorInfo newPurchaseDialog;
      if ((mask & 4096) != 0) {
         newPurchaseDialog = state.purchaseDialog;
      } else {
         newPurchaseDialog = purchaseDialog;
      }

      // The null checks run after the selection, so they apply to whichever source and planCards
      // were chosen.
      state.getClass();
      newSource.getClass();
      newPlanCards.getClass();
      return new SubscriptionRootUiState(newSource, newIsLoadingCatalog, newCatalogLoadFailed, newIsLoadingPromotion, newStorePriceLoadFailed, newStorePriceFailureAcknowledged, newIsPurchasing, newIsCheckingPurchaseActivation, newHasSuccessfulPurchase, newAccountSnapshot, newSelectedCardIndex, newPlanCards, newPurchaseDialog);
   }

   /**
    * After a successful purchase the stored list itself is returned. Otherwise copyItemsWithFlags
    * builds a copy, with flagged true when the promotion is loading or isPurchaseAllowed holds.
    * Example: no purchase, promotion idle, no available plan, catalog loading gives flagged true.
    */
   public final List getVisibleCards() {
      if (this.hasSuccessfulPurchase) {
         return this.planCards;
      } else {
         boolean flagged;
         if (!this.isLoadingPromotion && !this.isPurchaseAllowed()) {
            flagged = false;
         } else {
            flagged = true;
         }

         return ProvidedValues.copyItemsWithFlags(this.planCards, flagged, false);
      }
   }

   /**
    * An in-range index picks that card. Otherwise the first card is used, or DEFAULT for an empty
    * list. Example: index 5 with 3 cards returns the card at position 0.
    */
   public final SubscriptionPlan2 getSelectedCard() {
      List cards = this.planCards;
      int index = this.selectedCardIndex;
      SubscriptionPlan2 card;
      if (index >= 0 && index < cards.size()) {
         card = (SubscriptionPlan2)cards.get(this.selectedCardIndex);
      } else {
         card = (SubscriptionPlan2)CollectionUtils2.firstOrNull(cards);
         if (card == null) {
            card = SubscriptionPlan2.DEFAULT;
         }
      }

      return card;
   }

   /**
    * This applies the same fallback rules to the visible list. On fallback getVisibleCards runs a
    * second time, so copyItemsWithFlags builds the list again.
    */
   public final SubscriptionPlan2 getSelectedVisibleCard() {
      List cards = this.getVisibleCards();
      int index = this.selectedCardIndex;
      SubscriptionPlan2 card;
      if (index >= 0 && index < cards.size()) {
         card = (SubscriptionPlan2)cards.get(this.selectedCardIndex);
      } else {
         card = (SubscriptionPlan2)CollectionUtils2.firstOrNull(this.getVisibleCards());
         if (card == null) {
            card = SubscriptionPlan2.DEFAULT;
         }
      }

      return card;
   }

   /**
    * The result is true only when there is no successful purchase, no plan reports isAvailable,
    * and the promotion or the catalog is loading. An empty card list skips the scan and depends on
    * the loading flags alone.
    */
   public final boolean isPurchaseAllowed() {
      if (this.hasSuccessfulPurchase) {
         return false;
      } else {
         List cards = this.planCards;
         label52: {
            if (!cards.isEmpty()) {
               Iterator iterator = cards.iterator();

               while(true) {
                  if (!iterator.hasNext()) {
                     break label52;
                  }

                  SubscriptionPlan2 plan = (SubscriptionPlan2)iterator.next();
                  if (plan.isAvailable()) {
                     return false;
                  }
               }
            }
         }

         return this.isLoadingPromotion || this.isLoadingCatalog;
      }
   }

   /**
    * Fields are compared in declaration order. planCards uses List.equals, so elements are
    * compared in order, and the nullable references go through Objects2.isEqual.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SubscriptionRootUiState)) {
            return false;
         }

         SubscriptionRootUiState state = (SubscriptionRootUiState)other;
         if (!Objects2.isEqual(this.source, state.source)) {
            return false;
         }

         if (this.isLoadingCatalog != state.isLoadingCatalog) {
            return false;
         }

         if (this.catalogLoadFailed != state.catalogLoadFailed) {
            return false;
         }

         if (this.isLoadingPromotion != state.isLoadingPromotion) {
            return false;
         }

         if (this.storePriceLoadFailed != state.storePriceLoadFailed) {
            return false;
         }

         if (this.storePriceFailureAcknowledged != state.storePriceFailureAcknowledged) {
            return false;
         }

         if (this.isPurchasing != state.isPurchasing) {
            return false;
         }

         if (this.isCheckingPurchaseActivation != state.isCheckingPurchaseActivation) {
            return false;
         }

         if (this.hasSuccessfulPurchase != state.hasSuccessfulPurchase) {
            return false;
         }

         if (!Objects2.isEqual(this.accountSnapshot, state.accountSnapshot)) {
            return false;
         }

         if (this.selectedCardIndex != state.selectedCardIndex) {
            return false;
         }

         if (!this.planCards.equals(state.planCards)) {
            return false;
         }

         if (!Objects2.isEqual(this.purchaseDialog, state.purchaseDialog)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The source hash times 31 is folded with the eight flags in field order by combineHash.
      // source is non-null because the constructor checks it.
      int result = ComposerErrors.combineHash(ComposerErrors.combineHash(ComposerErrors.combineHash(ComposerErrors.combineHash(ComposerErrors.combineHash(ComposerErrors.combineHash(ComposerErrors.combineHash(ComposerErrors.combineHash(this.source.hashCode() * 31, 31, this.isLoadingCatalog), 31, this.catalogLoadFailed), 31, this.isLoadingPromotion), 31, this.storePriceLoadFailed), 31, this.storePriceFailureAcknowledged), 31, this.isPurchasing), 31, this.isCheckingPurchaseActivation), 31, this.hasSuccessfulPurchase);
      SubscriptionState snapshot = this.accountSnapshot;
      int partial;
      if (snapshot == null) {
         partial = 0;
      } else {
         partial = snapshot.hashCode();
      }

      // A null accountSnapshot counts as 0. The running value is multiplied by 31 before
      // selectedCardIndex and planCards are folded in, and a null purchaseDialog adds 0 at the
      // end.
      result = (result + partial) * 31;
      partial = HashUtils.combineInt(this.selectedCardIndex, result, 31);
      result = DistanceUtils.combineWithList(partial, 31, this.planCards);
      ErrorInfo dialog = this.purchaseDialog;
      int dialogHash = 0;
      if (dialog != null) {
         dialogHash = dialog.hashCode();
      }

      return dialogHash + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("SubscriptionRootUiState(source=");
      builder.append(this.source);
      builder.append(", isLoadingCatalog=");
      builder.append(this.isLoadingCatalog);
      builder.append(", catalogLoadFailed=");
      // Each call is given two flags and the labels that follow them, so the last label written
      // belongs to the value appended next.
      BuilderHelper.appendFlagPair(", isLoadingPromotion=", ", storePriceLoadFailed=", builder, this.catalogLoadFailed, this.isLoadingPromotion);
      BuilderHelper.appendFlagPair(", storePriceFailureAcknowledged=", ", isPurchasing=", builder, this.storePriceLoadFailed, this.storePriceFailureAcknowledged);
      BuilderHelper.appendFlagPair(", isCheckingPurchaseActivation=", ", hasSuccessfulPurchase=", builder, this.isPurchasing, this.isCheckingPurchaseActivation);
      builder.append(this.hasSuccessfulPurchase);
      builder.append(", accountSnapshot=");
      builder.append(this.accountSnapshot);
      builder.append(", selectedCardIndex=");
      builder.append(this.selectedCardIndex);
      builder.append(", planCards=");
      builder.append(this.planCards);
      builder.append(", purchaseDialog=");
      builder.append(this.purchaseDialog);
      builder.append(")");
      return builder.toString();
   }
}
