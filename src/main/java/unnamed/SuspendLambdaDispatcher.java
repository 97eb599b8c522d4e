/*
 * Holds up to three captured objects, one flag and a kind, and calls one composable with them when
 * invoked with a composer and a changed value. Each constructor places its arguments in the first,
 * second and third slots in its own layout. invoke casts the slots back according to kind, so a
 * mismatch between kind and the stored types fails with ClassCastException at call time, not at
 * construction. Every branch returns KotlinUnit.INSTANCE.
 */
package unnamed;

import java.util.Set;

// kind selects which composable this lambda calls with the captured values.
public final class SuspendLambdaDispatcher implements Function2 {
   public final byte kind;
   public final Object first;
   public final Object second;
   public final boolean flag;
   public final Object third;

   /**
    * Kind 9 layout: the modifier goes in first, the store in second and the action in third, as
    * the rating button branch reads them.
    */
   public SuspendLambdaDispatcher(Modifier2 modifier, StoreHolder store, boolean flag, Action2 action, int changed) {
      this.kind = 9;
      this.first = modifier;
      this.second = store;
      this.flag = flag;
      this.third = action;
   }

   /**
    * The target goes in third, the source in second and the callback in first. This layout matches
    * what kind 3 and the default branch read.
    */
   public SuspendLambdaDispatcher(Object target, ResourceSource source, boolean flag, SuspendFunction1 callback, int changed, byte kind) {
      this.kind = kind;
      this.third = target;
      this.second = source;
      this.flag = flag;
      this.first = callback;
   }

   /**
    * The target goes in third, the callback in first and the extra in second. This layout matches
    * what kinds 1 and 8 read.
    */
   public SuspendLambdaDispatcher(Object target, boolean flag, SuspendFunction1 callback, Object extra, int changed, byte kind) {
      this.kind = kind;
      this.third = target;
      this.flag = flag;
      this.first = callback;
      this.second = extra;
   }

   /**
    * The state goes in first, the action in third and the extra in second. This layout matches
    * what kinds 2, 5, 6 and 7 read.
    */
   public SuspendLambdaDispatcher(Object state, boolean flag, Object action, Object extra, int changed, byte kind) {
      this.kind = kind;
      this.first = state;
      this.flag = flag;
      this.third = action;
      this.second = extra;
   }

   /**
    * Kind 4 layout: the navigator goes in first, the item set in second and the action in third.
    */
   public SuspendLambdaDispatcher(boolean flag, NavigationDispatcher navigator, Set items, Action2 action, int changed) {
      this.kind = 4;
      this.flag = flag;
      this.first = navigator;
      this.second = items;
      this.third = action;
   }

   /**
    * Kind 0 layout: the callback goes in first, the first action in third and the second action in
    * second.
    */
   public SuspendLambdaDispatcher(boolean flag, SuspendFunction1 callback, Action2 firstAction, Action2 secondAction, int changed) {
      this.kind = 0;
      this.flag = flag;
      this.first = callback;
      this.third = firstAction;
      this.second = secondAction;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      byte kind = this.kind;
      KotlinUnit unit = KotlinUnit.INSTANCE;
      Object first = this.first;
      Object second = this.second;
      Object third = this.third;
      // The changed argument must be an Integer, or the unboxing throws. Each branch passes its
      // own fixed constant through updateChangedFlags as the changed value for the call.
      switch(kind) {
         case 0: {
            SuspendFunction1 callback = (SuspendFunction1)first;
            Action2 firstAction = (Action2)third;
            Action2 secondAction = (Action2)second;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).intValue();
            int updated = ScanSheetKt.updateChangedFlags(1);
            SettingsBuilder.build(this.flag, callback, firstAction, secondAction, composer, updated);
            return unit;
         }
         case 1: {
            CaptureType2 captureType = (CaptureType2)third;
            SuspendFunction1 firstCallback = (SuspendFunction1)first;
            SuspendFunction1 secondCallback = (SuspendFunction1)second;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).intValue();
            int updated = ScanSheetKt.updateChangedFlags(1);
            CaptureScreenComponents.CaptureTypeContent(captureType, this.flag, firstCallback, secondCallback, composer, updated);
            return unit;
         }
         case 2: {
            PermissionStatus status = (PermissionStatus)first;
            Modifier2 modifier = (Modifier2)third;
            ContentSlot content = (ContentSlot)second;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).intValue();
            int updated = ScanSheetKt.updateChangedFlags(3457);
            CoreUtils.PermissionStatusContent(status, this.flag, modifier, content, composer, updated);
            return unit;
         }
         case 3: {
            ScreenState screenState = (ScreenState)third;
            ResourceSource source = (ResourceSource)second;
            SuspendFunction1 callback = (SuspendFunction1)first;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).intValue();
            int updated = ScanSheetKt.updateChangedFlags(49);
            ComposeSupport.ScreenContent(screenState, source, this.flag, callback, composer, updated);
            return unit;
         }
         case 4: {
            NavigationDispatcher navigator = (NavigationDispatcher)first;
            Set items = (Set)second;
            Action2 action = (Action2)third;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).intValue();
            int updated = ScanSheetKt.updateChangedFlags(65);
            LoadingIndicator.show(this.flag, navigator, items, action, composer, updated);
            return unit;
         }
         case 5: {
            FailureInfo failure = (FailureInfo)first;
            Action2 action = (Action2)third;
            Modifier2 modifier = (Modifier2)second;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).intValue();
            int updated = ScanSheetKt.updateChangedFlags(1);
            FailureBase.showFailure(failure, this.flag, action, modifier, composer, updated);
            return unit;
         }
         case 6: {
            ModelCardUiState cardState = (ModelCardUiState)first;
            Action2 action = (Action2)third;
            Modifier2 modifier = (Modifier2)second;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).intValue();
            int updated = ScanSheetKt.updateChangedFlags(9);
            LoadingKt.renderModelCard(cardState, this.flag, action, modifier, composer, updated);
            return unit;
         }
         case 7: {
            ExportDialogState dialogState = (ExportDialogState)first;
            Action2 firstAction = (Action2)third;
            Action2 secondAction = (Action2)second;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).intValue();
            int updated = ScanSheetKt.updateChangedFlags(1);
            AppUtils.ExportDialogBody(dialogState, this.flag, firstAction, secondAction, composer, updated);
            return unit;
         }
         case 8: {
            HomeState homeState = (HomeState)third;
            SuspendFunction1 callback = (SuspendFunction1)first;
            Modifier2 modifier = (Modifier2)second;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).intValue();
            int updated = ScanSheetKt.updateChangedFlags(9);
            AppUiUtils.ModelHomeMediaPanel(homeState, this.flag, callback, modifier, composer, updated);
            return unit;
         }
         case 9: {
            Modifier2 modifier = (Modifier2)first;
            StoreHolder store = (StoreHolder)second;
            Action2 action = (Action2)third;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).intValue();
            int updated = ScanSheetKt.updateChangedFlags(1);
            RatingComponents.ratingButton(modifier, store, this.flag, action, composer, updated);
            return unit;
         }
         // Any kind outside 0 to 9 lands here and expects a ResourceConfig in third, a
         // ResourceSource in second and a callback in first.
         default: {
            ResourceConfig config = (ResourceConfig)third;
            ResourceSource source = (ResourceSource)second;
            SuspendFunction1 callback = (SuspendFunction1)first;
            Composer composer = (Composer)composerObject;
            ((Integer)changedObject).intValue();
            int updated = ScanSheetKt.updateChangedFlags(49);
            AppUtilKt.QuirkSettingsItem(config, source, this.flag, callback, composer, updated);
            return unit;
         }
      }
   }
}
