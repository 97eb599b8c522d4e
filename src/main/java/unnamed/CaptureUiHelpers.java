/*
 * UI functions for a capture screen, each a static method that takes a composer and a changed
 * bitmask and follows one pattern. It derives a dirty mask from its arguments, runs its body only
 * when composer.U agrees, and caches each callback or object through composer.n0 so it is rebuilt
 * only when its inputs change. It then registers a restart lambda holding the original arguments.
 * CaptureScreen resolves a CaptureViewModel, reads resolvedViewModel.d into a CaptureState,
 * installs view, lifecycle, argument, result and event effects, and hands the state and a callback
 * built around the view model's dispatch method to CaptureContent. CaptureContent draws the state
 * and calls Vibrate with state.s and ScanErrorDialog with state.o, while CameraPreview hosts and
 * binds a preview view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.view.View;

import com.jalsalix.app.R;

/**
 * Has no fields, only static methods; anything kept between calls is what these methods store
 * through composer.n0.
 */
public abstract class CaptureUiHelpers {
    /**
     * Creates a preview view for the current Context and keeps it across calls. It binds the view
     * through d72.e using mr8.e wrappers of onBind and onError, then passes a factory for that
     * view to zj2.h with the caller's modifier.
     */
    public static final void CameraPreview(am3 onBind, ml3 onError, af6 modifier, jn3 composer, int changed) {
        composer.f0(2101914555);
        // onBind fills the 2/4 slot and onError the 16/32 slot; nothing is computed for modifier,
        // so its slot comes only from changed.
        int dirty = changed | (composer.h(onBind) ? 4 : 2) | (composer.h(onError) ? 32 : 16);
        // Example: with both h checks false, dirty is changed | 2 | 16. If changed also carries
        // 128 and not bit 0, dirty & 0x93 is 0x92 = 146, so U's second argument is false. A true h
        // check sets 4 or 32 instead, and the comparison no longer matches.
        if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.j(gk.b);
            zo4 lifecycleOwner = (zo4) composer.j(zs4.a);
            // The binding below captures these wrappers rather than the raw lambdas, and its cache
            // key checks the wrappers with composer.f.
            fj6 currentOnBind = mr8.e(onBind, composer);
            fj6 currentOnError = mr8.e(onError, composer);
            boolean contextChanged = composer.f(context);
            Object rememberedView = composer.P();
            wz empty = ht1.a;
            // A new view is made only on the first pass or when the Context differs. Otherwise the
            // binding and the factory below keep referring to the same cached instance.
            if (contextChanged || rememberedView == empty) {
                ic7 createdView = new ic7(context);
                rememberedView = createdView;
                // Implementation mode and scale type are set only when the view is created;
                // changing them here has no effect on a view already cached for this Context.
                createdView.setImplementationMode(fc7.COMPATIBLE);
                createdView.setScaleType(gc7.FILL_CENTER);
                composer.n0(rememberedView);
            }
            ic7 previewView = (ic7) rememberedView;
            // The binding is rebuilt when either wrapper, the view instance or the lifecycle owner
            // changes; DispatchingLambda with tag 1 captures all four.
            boolean bindChanged = composer.f(currentOnBind) | composer.h(previewView) | composer.h(lifecycleOwner)
                    | composer.f(currentOnError);
            Object rememberedBinding = composer.P();
            if (bindChanged || rememberedBinding == empty) {
                DispatchingLambda binding = new DispatchingLambda(currentOnBind, previewView, lifecycleOwner, currentOnError, (byte) 1);
                composer.n0(binding);
                rememberedBinding = binding;
            }
            // d72.e receives the view and the lifecycle owner as keys, alongside the cached
            // binding.
            d72.e(previewView, lifecycleOwner, (ml3) rememberedBinding, composer);
            boolean viewChanged = composer.h(previewView);
            Object rememberedFactory = composer.P();
            // The factory depends only on the view, so it is replaced exactly when a new view was
            // created above.
            if (viewChanged || rememberedFactory == empty) {
                rememberedFactory = new DispatchFunction(previewView, (byte) 28);
                composer.n0(rememberedFactory);
            }
            zj2.h((ml3) rememberedFactory, modifier, null, composer, 48, 4);
        } else {
            // Skip path: nothing is created or rebound, and the cached view, binding and factory
            // stay as they were.
            composer.X();
        }
        oq7 recomposeScope = composer.u();
        if (recomposeScope != null) {
            // The restart lambda stores the caller's changed value, not dirty, together with all
            // three arguments.
            recomposeScope.d = new SessionCallback2(onBind, onError, modifier, changed, (byte) 5);
        }
    }

    /**
     * Maps a MinimumCountSpec to one dialog, and a null spec shows nothing. Every button and
     * dismiss callback wraps onAction in an Action2Holder with its own byte tag, so every user
     * response reaches the caller through the single onAction.
     */
    public static final void ScanErrorDialog(MinimumCountSpec minimumCountSpec, ml3 onAction, jn3 composer, int changed) {
        composer.f0(-270316046);
        int dirty;
        if ((changed & 6) == 0) {
            // The spec is checked here only when the caller left bits 2 and 4 clear; bit 8 of
            // changed picks composer.h over composer.f. CaptureContent passes only its onAction
            // bits, so from there the spec is always checked, and with composer.f.
            dirty = (((changed & 8) == 0 ? composer.f(minimumCountSpec) : composer.h(minimumCountSpec)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skipped when the caller already filled the onAction slot. From CaptureContent that slot
        // always holds 16 or 32, so composer.h(onAction) is not called again here and the caller's
        // result carries over.
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onAction) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bits of the spec and onAction slots. The second argument is
        // false only for 18, meaning spec bits 2 and onAction bits 16 with bit 0 clear.
        if (composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            // With no dialog requested nothing is emitted. The restart block is registered before
            // returning because the return bypasses the registration at the end.
            if (minimumCountSpec == null) {
                oq7 recomposeScope = composer.u();
                if (recomposeScope != null) {
                    recomposeScope.d = new ScanErrorDialog2(minimumCountSpec, onAction, changed, (byte) 0);
                    return;
                }
                return;
            }
            // VideoTooShort, ExitConfirmation, DeleteConfirmation, DeleteLastPhoto and
            // StorageInsufficient are matched by equals against their a instances. ScanIssue,
            // TooFewPhotos and PhotoLimitReached are matched by type, so any instance of those
            // matches whatever its fields hold.
            boolean isVideoTooShort = minimumCountSpec.equals(VideoTooShort.a);
            wz empty = ht1.a;
            if (isVideoTooShort) {
                // Every branch opens with d0 and its own integer key and closes with q(false); a
                // new branch needs the same pairing with a key of its own.
                composer.d0(-2075675409);
                // actionBits is 32 when composer.h(onAction) returned true here or the caller
                // passed 32. In that case each Action2Holder below is rebuilt around the current
                // onAction; with 16 the cached wrappers are reused.
                int actionBits = dirty & 0x70;
                boolean dismissChanged = actionBits == 32;
                Object rememberedDismiss = composer.P();
                if (dismissChanged || rememberedDismiss == empty) {
                    // Tag 11 serves dismissal and tag 12 the OK button, both around the same
                    // onAction.
                    rememberedDismiss = new Action2Holder(onAction, (byte) 11);
                    composer.n0(rememberedDismiss);
                }
                kl3 onDismiss = (kl3) rememberedDismiss;
                String title = qy8.f(R.string.scan_video_minimum_length_title, composer);
                String description = qy8.f(R.string.scan_video_minimum_length_description, composer);
                String okLabel = qy8.f(R.string.common_ok_button, composer);
                boolean okChanged = actionBits == 32;
                Object rememberedOk = composer.P();
                if (okChanged || rememberedOk == empty) {
                    rememberedOk = new Action2Holder(onAction, (byte) 12);
                    composer.n0(rememberedOk);
                }
                kl3 onOk = (kl3) rememberedOk;
                // Only title, description and a single confirm button are filled here; the other
                // LayoutId.b arguments stay null, zero or false. The trailing integers differ from
                // branch to branch along with which arguments are filled.
                LayoutId.b(onDismiss, null, 0L, 0L, 0.0F, 0.0F, null, null, title, null, description, null, null, null,
                        new ZeroEntry(okLabel, onOk, false, 0L, 28), null, false, null, null, null, composer, 0, 0, 0, 2061822);
                composer.q(false);
            } else if (minimumCountSpec instanceof ScanIssue) {
                composer.d0(-2075659112);
                // The ScanIssue is handed to un1.c with only the onAction bits; the spec's own
                // slot bits are not forwarded.
                un1.c((ScanIssue) minimumCountSpec, onAction, composer, dirty & 0x70);
                composer.q(false);
            } else if (minimumCountSpec.equals(ExitConfirmation.a)) {
                composer.d0(79178681);
                int actionBits = dirty & 0x70;
                boolean dismissChanged = actionBits == 32;
                Object rememberedDismiss = composer.P();
                if (dismissChanged || rememberedDismiss == empty) {
                    // ExitConfirmation uses tags 13, 14 and 15 for dismissal, discard and save.
                    rememberedDismiss = new Action2Holder(onAction, (byte) 13);
                    composer.n0(rememberedDismiss);
                }
                kl3 onDismiss = (kl3) rememberedDismiss;
                String message = qy8.f(R.string.scan_draft_save_exit_confirmation_message, composer);
                String discardLabel = qy8.f(R.string.scan_draft_discard_button, composer);
                boolean discardChanged = actionBits == 32;
                Object rememberedDiscard = composer.P();
                if (discardChanged || rememberedDiscard == empty) {
                    rememberedDiscard = new Action2Holder(onAction, (byte) 14);
                    composer.n0(rememberedDiscard);
                }
                kl3 onDiscard = (kl3) rememberedDiscard;
                // discardButton fills the argument position that cancelButton fills in the delete
                // branches, and save takes the position every branch uses for its confirm button.
                ZeroEntry discardButton = new ZeroEntry(discardLabel, onDiscard, false, 0L, 28);
                String saveLabel = qy8.f(R.string.common_save_button, composer);
                boolean saveChanged = actionBits == 32;
                Object rememberedSave = composer.P();
                if (saveChanged || rememberedSave == empty) {
                    rememberedSave = new Action2Holder(onAction, (byte) 15);
                    composer.n0(rememberedSave);
                }
                kl3 onSave = (kl3) rememberedSave;
                // Unlike the other branches, this call passes true after the confirm button and
                // 12582912 as its second mask. The message sits in the title position and no
                // description is given.
                LayoutId.b(onDismiss, null, 0L, 0L, 0.0F, 0.0F, null, null, message, null, null, null, null, discardButton,
                        new ZeroEntry(saveLabel, onSave, false, 0L, 28), null, true, null, null, null, composer, 0, 12582912, 0, 1916414);
                composer.q(false);
            } else if (minimumCountSpec instanceof TooFewPhotos) {
                composer.d0(79943358);
                int actionBits = dirty & 0x70;
                boolean dismissChanged = actionBits == 32;
                Object rememberedDismiss = composer.P();
                if (dismissChanged || rememberedDismiss == empty) {
                    // TooFewPhotos uses tags 16 and 17 and shows a title with neither description
                    // nor second button.
                    rememberedDismiss = new Action2Holder(onAction, (byte) 16);
                    composer.n0(rememberedDismiss);
                }
                kl3 onDismiss = (kl3) rememberedDismiss;
                String title = qy8.f(R.string.scan_photo_minimum_count_title, composer);
                String okLabel = qy8.f(R.string.common_ok_button, composer);
                boolean okChanged = actionBits == 32;
                Object rememberedOk = composer.P();
                if (okChanged || rememberedOk == empty) {
                    rememberedOk = new Action2Holder(onAction, (byte) 17);
                    composer.n0(rememberedOk);
                }
                kl3 onOk = (kl3) rememberedOk;
                LayoutId.b(onDismiss, null, 0L, 0L, 0.0F, 0.0F, null, null, title, null, null, null, null, null,
                        new ZeroEntry(okLabel, onOk, false, 0L, 28), null, false, null, null, null, composer, 0, 0, 0, 2063870);
                composer.q(false);
            } else if (minimumCountSpec.equals(DeleteConfirmation.a)) {
                composer.d0(80431825);
                int actionBits = dirty & 0x70;
                boolean dismissChanged = actionBits == 32;
                Object rememberedDismiss = composer.P();
                if (dismissChanged || rememberedDismiss == empty) {
                    // DeleteConfirmation uses tags 18 and 19 for dismissal and cancel; its OK
                    // button below uses tag 3.
                    rememberedDismiss = new Action2Holder(onAction, (byte) 18);
                    composer.n0(rememberedDismiss);
                }
                kl3 onDismiss = (kl3) rememberedDismiss;
                String title = qy8.f(R.string.common_delete_confirmation_title, composer);
                String cancelLabel = qy8.f(R.string.common_cancel_button, composer);
                boolean cancelChanged = actionBits == 32;
                Object rememberedCancel = composer.P();
                if (cancelChanged || rememberedCancel == empty) {
                    rememberedCancel = new Action2Holder(onAction, (byte) 19);
                    composer.n0(rememberedCancel);
                }
                kl3 onCancel = (kl3) rememberedCancel;
                ZeroEntry cancelButton = new ZeroEntry(cancelLabel, onCancel, false, 0L, 28);
                String okLabel = qy8.f(R.string.common_ok_button, composer);
                boolean okChanged = actionBits == 32;
                Object rememberedOk = composer.P();
                if (okChanged || rememberedOk == empty) {
                    rememberedOk = new Action2Holder(onAction, (byte) 3);
                    composer.n0(rememberedOk);
                }
                kl3 onOk = (kl3) rememberedOk;
                LayoutId.b(onDismiss, null, 0L, 0L, 0.0F, 0.0F, null, null, title, null, null, null, null, cancelButton,
                        new ZeroEntry(okLabel, onOk, false, 0L, 28), null, false, null, null, null, composer, 0, 0, 0, 2047486);
                composer.q(false);
            } else if (minimumCountSpec.equals(DeleteLastPhoto.a)) {
                composer.d0(81161782);
                int actionBits = dirty & 0x70;
                boolean dismissChanged = actionBits == 32;
                Object rememberedDismiss = composer.P();
                if (dismissChanged || rememberedDismiss == empty) {
                    // DeleteLastPhoto uses tags 4, 5 and 6 for dismissal, cancel and delete, and
                    // is the only branch with both a description and two buttons besides
                    // ExitConfirmation's two buttons.
                    rememberedDismiss = new Action2Holder(onAction, (byte) 4);
                    composer.n0(rememberedDismiss);
                }
                kl3 onDismiss = (kl3) rememberedDismiss;
                String title = qy8.f(R.string.scan_capture_delete_last_photo_title, composer);
                String description = qy8.f(R.string.scan_capture_delete_last_photo_desc, composer);
                String cancelLabel = qy8.f(R.string.common_cancel_button, composer);
                boolean cancelChanged = actionBits == 32;
                Object rememberedCancel = composer.P();
                if (cancelChanged || rememberedCancel == empty) {
                    rememberedCancel = new Action2Holder(onAction, (byte) 5);
                    composer.n0(rememberedCancel);
                }
                kl3 onCancel = (kl3) rememberedCancel;
                ZeroEntry cancelButton = new ZeroEntry(cancelLabel, onCancel, false, 0L, 28);
                String deleteLabel = qy8.f(R.string.common_delete_button, composer);
                boolean deleteChanged = actionBits == 32;
                Object rememberedDelete = composer.P();
                if (deleteChanged || rememberedDelete == empty) {
                    rememberedDelete = new Action2Holder(onAction, (byte) 6);
                    composer.n0(rememberedDelete);
                }
                kl3 onDelete = (kl3) rememberedDelete;
                // deleteColor is computed from the fixed constant and given only to the delete
                // button, which also passes 20 instead of 28 as its last argument; every other
                // button passes 0L for that color position.
                long deleteColor = r00.f(4294913365L);
                LayoutId.b(onDismiss, null, 0L, 0L, 0.0F, 0.0F, null, null, title, null, description, null, null, cancelButton,
                        new ZeroEntry(deleteLabel, onDelete, false, deleteColor, 20), null, false, null, null, null, composer, 0, 0, 0, 2045438);
                composer.q(false);
            } else if (minimumCountSpec instanceof PhotoLimitReached) {
                composer.d0(82021660);
                int actionBits = dirty & 0x70;
                boolean dismissChanged = actionBits == 32;
                Object rememberedDismiss = composer.P();
                if (dismissChanged || rememberedDismiss == empty) {
                    // PhotoLimitReached uses tags 7 and 8 and puts its message in the title
                    // position.
                    rememberedDismiss = new Action2Holder(onAction, (byte) 7);
                    composer.n0(rememberedDismiss);
                }
                kl3 onDismiss = (kl3) rememberedDismiss;
                String message = qy8.f(R.string.scan_photo_limit_reached_message, composer);
                String okLabel = qy8.f(R.string.common_ok_button, composer);
                boolean okChanged = actionBits == 32;
                Object rememberedOk = composer.P();
                if (okChanged || rememberedOk == empty) {
                    rememberedOk = new Action2Holder(onAction, (byte) 8);
                    composer.n0(rememberedOk);
                }
                kl3 onOk = (kl3) rememberedOk;
                LayoutId.b(onDismiss, null, 0L, 0L, 0.0F, 0.0F, null, null, message, null, null, null, null, null,
                        new ZeroEntry(okLabel, onOk, false, 0L, 28), null, false, null, null, null, composer, 0, 0, 0, 2063870);
                composer.q(false);
            } else {
                // Each other recognised case is handled above, so a spec other than
                // StorageInsufficient that reaches here throws whatever bt7.j returns. A new
                // MinimumCountSpec kind needs its own branch before this one.
                if (!minimumCountSpec.equals(StorageInsufficient.a)) {
                    throw bt7.j(-2075673306, composer, false);
                }
                composer.d0(82506717);
                int actionBits = dirty & 0x70;
                boolean dismissChanged = actionBits == 32;
                Object rememberedDismiss = composer.P();
                if (dismissChanged || rememberedDismiss == empty) {
                    // StorageInsufficient uses tags 9 and 10, the same layout as PhotoLimitReached
                    // with a different message.
                    rememberedDismiss = new Action2Holder(onAction, (byte) 9);
                    composer.n0(rememberedDismiss);
                }
                kl3 onDismiss = (kl3) rememberedDismiss;
                String message = qy8.f(R.string.scan_storage_insufficient_error, composer);
                String okLabel = qy8.f(R.string.common_ok_button, composer);
                boolean okChanged = actionBits == 32;
                Object rememberedOk = composer.P();
                if (okChanged || rememberedOk == empty) {
                    rememberedOk = new Action2Holder(onAction, (byte) 10);
                    composer.n0(rememberedOk);
                }
                kl3 onOk = (kl3) rememberedOk;
                LayoutId.b(onDismiss, null, 0L, 0L, 0.0F, 0.0F, null, null, message, null, null, null, null, null,
                        new ZeroEntry(okLabel, onOk, false, 0L, 28), null, false, null, null, null, composer, 0, 0, 0, 2063870);
                composer.q(false);
            }
        } else {
            // Skip path: no dialog is rebuilt and the cached Action2Holder wrappers stay in their
            // slots.
            composer.X();
        }
        oq7 recomposeScope = composer.u();
        if (recomposeScope != null) {
            // Stores changed rather than dirty, so the mask is derived from scratch whenever this
            // lambda runs.
            recomposeScope.d = new ScanErrorDialog2(minimumCountSpec, onAction, changed, (byte) 1);
        }
    }

    /**
     * Resolves or reuses a CaptureViewModel, reads its state, installs view, lifecycle, argument,
     * result and event effects, and then emits a full-size container holding CaptureContent and
     * the snackbar host. layoutScope supplies the keys a, b, c and d for the argument effect, and
     * its d flag also forces a modified state copy.
     */
    public static final void CaptureScreen(LayoutScope layoutScope, kl3 onClose, kl3 onCompleted, ml3 onResult, ml3 onNavigate,
            CaptureViewModel viewModel, jn3 composer, int changed) {
        // forceFlag is read before the null checks, so a null layoutScope throws
        // NullPointerException here.
        boolean forceFlag = layoutScope.d;
        // Each getClass call throws NullPointerException for a null callback before the composer
        // is touched.
        onClose.getClass();
        onCompleted.getClass();
        onResult.getClass();
        onNavigate.getClass();
        composer.f0(474573035);
        int dirty;
        // Slot layout: 2/4 for layoutScope, 16/32 for onClose, 128/256 for onCompleted, 1024/2048
        // for onResult and 8192/16384 for onNavigate. Each slot is computed only when the caller
        // left it at zero.
        if ((changed & 6) == 0) {
            dirty = (composer.h(layoutScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onClose) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onCompleted) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onResult) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onNavigate) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            // viewModel is never compared: its slot is set to 0x10000 when the caller left it
            // empty, and both default paths below clear bits 0x70000 anyway.
            dirty |= 0x10000;
        }
        CaptureViewModel resolvedViewModel;
        // 0x12493 checks bit 0 and the low bit of all six slots, and 74898 is 0x12492. The
        // comparison fails only when every slot holds its low value (2, 16, 128, 1024, 8192 and
        // 0x10000) with bit 0 clear.
        if (composer.U(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.Z();
            int defaultsDirty;
            // When bit 0 of changed is set and composer.B() returns false, the caller's viewModel
            // is kept; otherwise one is fetched through the store owner.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.X();
                defaultsDirty = dirty & ~0x70000;
                resolvedViewModel = viewModel;
            } else {
                aha storeOwner = iz4.a(composer);
                // Without a store owner lr2.o is called and the method returns. That skips
                // composer.r(), all content and the restart registration.
                if (storeOwner == null) {
                    lr2.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                wga factory = oya.M(os8.c(storeOwner), composer);
                x32 extras = os8.b(storeOwner);
                // The lookup uses the CaptureViewModel class key with a factory and extras both
                // derived from the same store owner.
                resolvedViewModel = (CaptureViewModel) ms8.e(is7.a(CaptureViewModel.class), storeOwner, factory, extras, composer);
                defaultsDirty = dirty & ~0x70000;
            }
            composer.r();
            cv8 stateHolder = e08.i(resolvedViewModel.d, composer);
            // With forceFlag set, the collected state is replaced by a CaptureState.a copy that
            // carries true as its sixth argument and the mask 524255; otherwise the collected
            // value is used unchanged. The copy is made again on every pass.
            CaptureState state = forceFlag
                    ? CaptureState.a((CaptureState) stateHolder.getValue(), null, null, null, null, null, true, false, null, false, null, null,
                    null, null, null, null, null, false, false, 0L, 524255) : (CaptureState) stateHolder.getValue();
            Context context = (Context) composer.j(gk.b);
            View view = (View) composer.j(gk.f);
            boolean viewChanged = composer.h(view);
            Object rememberedViewEffect = composer.P();
            wz empty = ht1.a;
            if (viewChanged || rememberedViewEffect == empty) {
                rememberedViewEffect = new x0(view, (byte) 1);
                composer.n0(rememberedViewEffect);
            }
            // The x0 tag 1 object is rebuilt only when the View instance changes and is registered
            // through d72.d with that view as key.
            d72.d(view, (ml3) rememberedViewEffect, composer);
            zo4 lifecycleOwner = (zo4) composer.j(zs4.a);
            fj6 currentResources = mr8.e((Resources) composer.j(gk.c), composer);
            Object rememberedHost = composer.P();
            // The snackbar host state comes from the slot when it is already filled, and from
            // pv0.j otherwise.
            ur9 snackbarHostState = (ur9) (rememberedHost == empty ? pv0.j(composer) : rememberedHost);
            Object rememberedTypeFlag = composer.P();
            if (rememberedTypeFlag == empty) {
                // captureTypeState starts false; within this class it is passed only to the qe1
                // tag 0 effect and to the pe1 overlay content.
                rememberedTypeFlag = mr8.d(Boolean.FALSE);
                composer.n0(rememberedTypeFlag);
            }
            fj6 captureTypeState = (fj6) rememberedTypeFlag;
            Object rememberedResumed = composer.P();
            if (rememberedResumed == empty) {
                // The initial value is computed once, from the lifecycle state at that moment:
                // true when it is RESUMED or later (compareTo >= 0). The holder is never replaced
                // afterwards, and the s1 observer receives this same holder.
                rememberedResumed = mr8.d(((ep4) lifecycleOwner.getLifecycle()).h.compareTo(lo4.RESUMED) >= 0);
                composer.n0(rememberedResumed);
            }
            fj6 resumedState = (fj6) rememberedResumed;
            Object[] noInputs = new Object[0];
            Object rememberedInit = composer.P();
            if (rememberedInit == empty) {
                rememberedInit = new k80((byte) 19);
                composer.n0(rememberedInit);
            }
            // The k80 tag 19 initializer is cached once, and d72.K is given it with an empty input
            // array and 48 as mask.
            fj6 savedState = (fj6) d72.K(noInputs, (kl3) rememberedInit, composer, 48);
            boolean callbackChanged = composer.h(context) | composer.f(savedState) | composer.h(resolvedViewModel);
            Object rememberedCallback = composer.P();
            if (callbackChanged || rememberedCallback == empty) {
                // The u tag 12 callback captures context, view model and savedState and is rebuilt
                // when any of them changes. mr8.e then wraps it, and the observer and the events
                // effect take that wrapper instead of the callback itself.
                rememberedCallback = new u(context, resolvedViewModel, savedState, (byte) 12);
                composer.n0(rememberedCallback);
            }
            fj6 currentCallback = mr8.e((ml3) rememberedCallback, composer);
            // The argument effect is keyed on layoutScope's a, b and c plus forceFlag, while its
            // o5 tag 11 object is rebuilt only for a new view model or a new layoutScope instance.
            Object[] argumentKeys = {layoutScope.a, layoutScope.b, layoutScope.c, forceFlag};
            boolean argumentsChanged = composer.h(resolvedViewModel) | composer.h(layoutScope);
            Object rememberedArgumentsEffect = composer.P();
            if (argumentsChanged || rememberedArgumentsEffect == empty) {
                rememberedArgumentsEffect = new o5(resolvedViewModel, layoutScope, null, (byte) 11);
                composer.n0(rememberedArgumentsEffect);
            }
            d72.k(argumentKeys, (am3) rememberedArgumentsEffect, composer);
            CaptureType captureType = state.b;
            boolean stateChanged = composer.h(state);
            Object rememberedTypeEffect = composer.P();
            if (stateChanged || rememberedTypeEffect == empty) {
                // qe1 tag 0 receives the state and captureTypeState. d72.h registers it with
                // state.b as key, while the object itself is rebuilt whenever the state instance
                // changes.
                rememberedTypeEffect = new qe1(state, captureTypeState, null, (byte) 0);
                composer.n0(rememberedTypeEffect);
            }
            d72.h((am3) rememberedTypeEffect, composer, captureType);
            boolean observerChanged = composer.f(savedState) | composer.f(currentCallback) | composer.h(resolvedViewModel)
                    | composer.h(lifecycleOwner);
            Object rememberedObserver = composer.P();
            if (observerChanged || rememberedObserver == empty) {
                // The observer captures lifecycle owner, view model, resumedState, savedState and
                // currentCallback. Its cache key omits resumedState because that holder is created
                // once and never replaced.
                rememberedObserver = new s1(lifecycleOwner, resolvedViewModel, resumedState, savedState, currentCallback, (byte) 4);
                composer.n0(rememberedObserver);
            }
            ml3 lifecycleObserver = (ml3) rememberedObserver;
            int stableFlags = CaptureViewModel.B;
            d72.e(lifecycleOwner, resolvedViewModel, lifecycleObserver, composer);
            fj6 currentOnResult = mr8.e(onResult, composer);
            boolean resultChanged = composer.h(lifecycleOwner) | composer.h(resolvedViewModel) | composer.f(currentOnResult);
            Object rememberedResultEffect = composer.P();
            if (resultChanged || rememberedResultEffect == empty) {
                // The result effect captures currentOnResult rather than onResult. d72.i registers
                // it with the view model and the lifecycle owner as keys.
                rememberedResultEffect = new g6(lifecycleOwner, resolvedViewModel, currentOnResult, null, (byte) 15);
                composer.n0(rememberedResultEffect);
            }
            d72.i(resolvedViewModel, lifecycleOwner, (am3) rememberedResultEffect, composer);
            // The events effect is rebuilt for a new view model, context, currentCallback or
            // currentResources. It is also rebuilt when onClose (0x70 == 32), onCompleted (0x380
            // == 256), onResult (0x1c00 == 2048) or onNavigate (0xe000 == 16384) holds its high
            // value. It captures onResult directly as well as currentCallback.
            boolean eventsChanged = composer.h(resolvedViewModel) | (defaultsDirty & 0x70) == 32 | (defaultsDirty & 0x380) == 256
                    | (0xe000 & defaultsDirty) == 16384 | composer.f(currentCallback)
                    | composer.f(currentResources) | composer.h(context) | (defaultsDirty & 0x1c00) == 2048;
            Object rememberedEventsEffect = composer.P();
            if (eventsChanged || rememberedEventsEffect == empty) {
                BatchValidation eventsEffect = new BatchValidation(resolvedViewModel, onClose, onCompleted, onNavigate, snackbarHostState,
                        onResult, currentCallback, currentResources, context, null);
                composer.n0(eventsEffect);
                rememberedEventsEffect = eventsEffect;
            }
            d72.h((am3) rememberedEventsEffect, composer, resolvedViewModel);
            a83 fillMaxSize = no8.c;
            mb5 measurePolicy = qp0.c(bu2.b, false);
            int compositeKey = Long.hashCode(composer.T);
            j27 localMap = composer.l();
            af6 materializedModifier = w75.u(composer, fillMaxSize);
            ps1.b0.getClass();
            composer.h0();
            // When composer.S is true a node is created through ni4.b1; otherwise q0 is called.
            // Either way the measure policy, local map, composite key and materialized modifier
            // are then set through ys8.k, and the q(true) further down closes the node.
            if (composer.S) {
                composer.k(ni4.b1);
            } else {
                composer.q0();
            }
            ys8.k(bu2.x, composer, measurePolicy);
            ys8.k(bu2.w, composer, localMap);
            Integer compositeKeyValue = compositeKey;
            ys8.k(bu2.y, composer, compositeKeyValue);
            ys8.h(composer);
            ys8.k(bu2.v, composer, materializedModifier);
            boolean viewModelChanged = composer.h(resolvedViewModel);
            Object rememberedDispatch = composer.P();
            if (viewModelChanged || rememberedDispatch == empty) {
                // The dispatch callback is built from the view model, its class, and the name and
                // descriptor of CaptureViewModel.dispatch(Object). It is rebuilt only for a new
                // view model.
                rememberedDispatch = new l5(1, resolvedViewModel, CaptureViewModel.class, "dispatch", "dispatch(Ljava/lang/Object;)V", 0, (byte) 8);
                composer.n0(rememberedDispatch);
            }
            // 3080 is CaptureContent's changed mask, 3072 in the overlay slot plus 8;
            // CaptureContent forces its own modifier slot. The overlay is d72.J over a pe1 built
            // from state, view model, captureTypeState and resumedState.
            CaptureContent(state, (ml3) (fd4) rememberedDispatch, null,
                    d72.J(1547141454, new pe1(state, resolvedViewModel, captureTypeState, resumedState), composer), composer, 3080);
            // The snackbar host is emitted after CaptureContent inside the same container node.
            ei8.b(snackbarHostState, null, null, composer, 6, 6);
            composer.q(true);
        } else {
            composer.X();
            // On the skip path the passed viewModel is kept, so the restart lambda receives
            // whatever the caller supplied.
            resolvedViewModel = viewModel;
        }
        oq7 recomposeScope = composer.u();
        if (recomposeScope != null) {
            // The restart lambda stores changed rather than dirty, along with the resolved view
            // model.
            recomposeScope.d = new h41(layoutScope, onClose, onCompleted, onResult, onNavigate, resolvedViewModel, changed, (byte) 1);
        }
    }

    /**
     * Draws a CaptureState without touching any view model: every user response goes to onAction
     * through cached wrappers, and UI-only state lives in holders created here (the expanded flag,
     * hint visibility and three fade animations). Inside a root box it emits the ixb.a area with
     * overlayContent, Vibrate, an optional expanded layer, the fading controls and a column of top
     * items. After those come the pending, sheet, dialog and guide layers, in that order.
     */
    public static final void CaptureContent(CaptureState state, ml3 onAction, af6 modifier, lr1 overlayContent, jn3 composer, int changed) {
        CaptureType captureType = state.b;
        dea notice = state.e;
        vf1 autoCapture = state.m;
        boolean autoCaptureActive = autoCapture.a;
        boolean sessionFlag = state.f;
        ShutterMode shutterMode = state.c;
        hb1 sheet = state.p;
        i37 progress = state.l;
        Number pendingValue = progress.h;
        MinimumCountSpec dialog = state.o;
        onAction.getClass();
        composer.f0(1371350303);
        // 0x180 is ORed in unconditionally, so the modifier slot always reads 128|256 and the
        // parameter is never compared. state uses 2/4 and onAction 16/32.
        int dirty = changed | (composer.h(state) ? 4 : 2) | (composer.h(onAction) ? 32 : 16) | 0x180;
        af6 resultModifier;
        // 0x493 covers bit 0 and the low bits of the state, onAction, modifier and overlay slots,
        // and 1170 is 0x492. Since 0x180 always supplies 128, matching also needs state 2,
        // onAction 16, the overlay's 1024 from changed, and bit 0 clear.
        if (composer.U(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean hasPending;
            // hasPending is simply progress.h != null. It drives the controls fade, the shutter
            // wrapper and the pending layer.
            if (pendingValue != null) {
                hasPending = true;
            } else {
                hasPending = false;
            }
            Object[] noInputs = new Object[0];
            Object rememberedInit = composer.P();
            wz empty = ht1.a;
            if (rememberedInit == empty) {
                rememberedInit = new k80((byte) 18);
                composer.n0(rememberedInit);
            }
            // expandedState comes from d72.K with the k80 tag 18 initializer. The qe1 tag 1 effect
            // receives it and is registered by d72.h under state.e().
            fj6 expandedState = (fj6) d72.K(noInputs, (kl3) rememberedInit, composer, 48);
            Boolean stateKey = state.e();
            int stateBits = dirty & 0xe;
            // When stateBits is already 4, the short-circuit skips a second composer.h(state)
            // call; the effect is also rebuilt for a new expandedState holder.
            boolean stateKeyChanged = (stateBits == 4 || composer.h(state)) | composer.f(expandedState);
            Object rememberedStateEffect = composer.P();
            if (stateKeyChanged || rememberedStateEffect == empty) {
                rememberedStateEffect = new qe1(state, expandedState, null, (byte) 1);
                composer.n0(rememberedStateEffect);
            }
            d72.h((am3) rememberedStateEffect, composer, stateKey);
            boolean sessionFlagChanged = composer.g(sessionFlag);
            Object rememberedHint = composer.P();
            if (sessionFlagChanged || rememberedHint == empty) {
                // Example: autoCaptureActive true and sessionFlag false give a holder starting
                // true. When sessionFlag flips to true, composer.g reports it, and a fresh holder
                // starting false replaces the old one and drops whatever it held.
                rememberedHint = mr8.d(autoCaptureActive && !sessionFlag);
                composer.n0(rememberedHint);
            }
            fj6 hintState = (fj6) rememberedHint;
            Boolean pendingKey = hasPending;
            Boolean progressKey = progress.i;
            boolean pendingChanged = composer.g(hasPending) | (stateBits == 4 || composer.h(state)) | composer.f(hintState);
            Object rememberedPendingEffect = composer.P();
            if (pendingChanged || rememberedPendingEffect == empty) {
                // f6 tag 24 receives hasPending, state and hintState, and d72.i registers it under
                // hasPending and progress.i. The object is rebuilt when hasPending flips, the
                // state instance changes or a new hint holder appears.
                rememberedPendingEffect = new f6(hasPending, state, hintState, null, (byte) 24);
                composer.n0(rememberedPendingEffect);
            }
            d72.i(pendingKey, progressKey, (am3) rememberedPendingEffect, composer);
            // Controls fade to 0 while a pending value exists and back to 1 once it clears. All
            // three fades use kd8.f0(600, 0, null, 6), each with its own label.
            float controlsTarget = hasPending ? 0.0F : 1.0F;
            cv8 controlsAlpha = hq.b(controlsTarget, kd8.f0(600, 0, null, 6), "CaptureControlsAlpha", null, composer, 3120, 20);
            CaptureType arCore = CaptureType.ArCore;
            float miniSceneTarget;
            // The mini scene targets 1 only for ArCore with progress.f set, no pending value and
            // autoCapture.a off; every other combination fades it to 0.
            if (captureType == arCore && progress.f && progress.h == null && !autoCapture.a) {
                miniSceneTarget = 1.0F;
            } else {
                miniSceneTarget = 0.0F;
            }
            cv8 miniSceneAlpha = hq.b(miniSceneTarget, kd8.f0(600, 0, null, 6), "CaptureMiniSceneAlpha", null, composer, 3120, 20);
            cv8 switcherAlpha = hq.b(state.i() ? 1.0F : 0.0F, kd8.f0(600, 0, null, 6), "CaptureModeSwitcherAlpha", null, composer, 3120,
                    20);
            // showSwitcher stays true while the alpha is above 0. When state.i() turns false, the
            // switcher therefore stays composed through its fade from 1 to 0 instead of vanishing
            // at once.
            boolean showSwitcher = state.i() || ((Number) switcherAlpha.getValue()).floatValue() > 0.0F;
            // The two flags exclude each other: with a dialog both are false, and without one the
            // first needs a sheet and the second needs none. The third call below is enabled by
            // the expanded state alone.
            boolean sheetBackEnabled = dialog == null && sheet != null;
            int actionBits = dirty & 0x70;
            boolean sheetBackChanged = actionBits == 32;
            Object rememberedSheetBack = composer.P();
            if (sheetBackChanged || rememberedSheetBack == empty) {
                rememberedSheetBack = new i5(onAction, (byte) 25);
                composer.n0(rememberedSheetBack);
            }
            e08.a(sheetBackEnabled, (kl3) rememberedSheetBack, composer, 0, 0);
            boolean defaultBackEnabled = dialog == null && sheet == null;
            boolean defaultBackChanged = actionBits == 32;
            Object rememberedDefaultBack = composer.P();
            if (defaultBackChanged || rememberedDefaultBack == empty) {
                rememberedDefaultBack = new Action2Holder(onAction, (byte) 2);
                composer.n0(rememberedDefaultBack);
            }
            e08.a(defaultBackEnabled, (kl3) rememberedDefaultBack, composer, 0, 0);
            boolean expanded = (Boolean) expandedState.getValue();
            boolean expandedChanged = composer.f(expandedState);
            Object rememberedCollapse = composer.P();
            if (expandedChanged || rememberedCollapse == empty) {
                rememberedCollapse = new g1(expandedState, (byte) 4);
                composer.n0(rememberedCollapse);
            }
            e08.a(expanded, (kl3) rememberedCollapse, composer, 0, 0);
            a83 fillMaxSize = no8.c;
            af6 rootModifier = e08.f(p1b.j(fillMaxSize), t51.b, wa2.f);
            sm0 topStart = bu2.b;
            mb5 rootPolicy = qp0.c(topStart, false);
            int rootKey = Long.hashCode(composer.T);
            j27 rootLocals = composer.l();
            af6 rootMaterialized = w75.u(composer, rootModifier);
            ps1.b0.getClass();
            composer.h0();
            boolean inserting = composer.S;
            rb4 nodeFactory = ni4.b1;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            vr1 setMeasurePolicy = bu2.x;
            ys8.k(setMeasurePolicy, composer, rootPolicy);
            vr1 setLocalMap = bu2.w;
            ys8.k(setLocalMap, composer, rootLocals);
            Integer rootKeyValue = rootKey;
            vr1 setCompositeKey = bu2.y;
            ys8.k(setCompositeKey, composer, rootKeyValue);
            ys8.h(composer);
            vr1 setModifier = bu2.v;
            ys8.k(setModifier, composer, rootMaterialized);
            // ixb.a gets state.j, state.l(), full size and a d72.J content wrapping
            // overlayContent, state, miniSceneAlpha and showSwitcher; 3456 is its mask.
            ixb.a(state.j, state.l(), fillMaxSize, d72.J(129973259, new dv5((byte) 1, overlayContent, state, miniSceneAlpha, showSwitcher), composer), composer, 3456);
            long eventTime = state.s;
            ShutterMode manual = ShutterMode.Manual;
            // Vibrate is enabled only in Manual shutter mode and is keyed by state.s; 384 fills
            // its modifier slot.
            Vibrate(eventTime, shutterMode == manual, fillMaxSize, composer, 384);
            // While expanded, a full-size qp0.a layer is added, whose d30.I handler is g1 tag 5
            // over expandedState. The same holder feeds the m1 tag 8 toggle passed to r51.a.
            if ((Boolean) expandedState.getValue()) {
                composer.d0(-142176648);
                boolean dismissChanged = composer.f(expandedState);
                Object rememberedDismiss = composer.P();
                if (dismissChanged || rememberedDismiss == empty) {
                    rememberedDismiss = new g1(expandedState, (byte) 5);
                    composer.n0(rememberedDismiss);
                }
                qp0.a(d30.I(fillMaxSize, null, null, false, null, (kl3) rememberedDismiss, 28), composer, 0);
                composer.q(false);
            } else {
                composer.d0(-142018083);
                composer.q(false);
            }
            CaptureType photo = CaptureType.Photo;
            xe6 modifierCompanion = xe6.b;
            dq0 boxScope = dq0.a;
            // While pending, the controls box stays composed until controlsAlpha reaches exactly
            // 0. Example: a pending value appears, the target drops to 0, and the box keeps
            // drawing as alpha falls from 1 until it hits 0.0.
            if (hasPending && !(((Number) controlsAlpha.getValue()).floatValue() > 0.0F)) {
                composer.d0(-139709699);
                composer.q(false);
            } else {
                composer.d0(-141892130);
                boolean alphaChanged = composer.f(controlsAlpha);
                Object rememberedAlphaBlock = composer.P();
                if (alphaChanged || rememberedAlphaBlock == empty) {
                    rememberedAlphaBlock = new oa1(controlsAlpha, (byte) 1);
                    composer.n0(rememberedAlphaBlock);
                }
                // oa1 tag 1 reads controlsAlpha and is cached per alpha holder; jab.u applies it
                // to the whole controls box.
                af6 controlsModifier = jab.u(fillMaxSize, (ml3) rememberedAlphaBlock);
                mb5 controlsPolicy = qp0.c(topStart, false);
                int controlsKey = Long.hashCode(composer.T);
                j27 controlsLocals = composer.l();
                af6 controlsMaterialized = w75.u(composer, controlsModifier);
                composer.h0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.q0();
                }
                ys8.k(setMeasurePolicy, composer, controlsPolicy);
                ys8.k(setLocalMap, composer, controlsLocals);
                pv0.s(controlsKey, composer, setCompositeKey, composer);
                ys8.k(setModifier, composer, controlsMaterialized);
                mx6 maskPainter = ci1.I(R.drawable.bg_scan_capture_bottom_masking, 0, composer);
                sm0 bottomCenter = bu2.i;
                un1.h(maskPainter, null, bk6.I(boxScope.a(modifierCompanion, bottomCenter).d(no8.a), 1.4312977F), null, ky1.c, 0.0F, composer, 24632, 104);
                if (!hasPending && state.j()) {
                    composer.d0(-238654054);
                    // The flag is true only when state.j() holds and progress.f is false,
                    // progress.a is 0, progress.e is empty, and progress.c, state.n.d and
                    // progress.i are all false, with no pending value. The outer check already
                    // guarantees state.j() and no pending value.
                    d2c.a(state.j() && !progress.f && progress.a == 0 && progress.e.isEmpty() && !progress.c && !state.n.d && !progress.i
                            && progress.h == null, null, composer, 0);
                    composer.q(false);
                } else {
                    composer.d0(-238551227);
                    composer.q(false);
                }
                // me1 captures hasPending, so it is rebuilt when pending presence flips or when
                // onAction holds 32.
                boolean shutterChanged = composer.g(hasPending) | actionBits == 32;
                Object rememberedShutter = composer.P();
                if (shutterChanged || rememberedShutter == empty) {
                    rememberedShutter = new me1(hasPending, onAction);
                    composer.n0(rememberedShutter);
                }
                ml3 onShutter = (ml3) rememberedShutter;
                float switcherValue = ((Number) switcherAlpha.getValue()).floatValue();
                af6 bottomModifier = boxScope.a(modifierCompanion, bottomCenter);
                boolean expandedValue = (Boolean) expandedState.getValue();
                boolean toggleChanged = composer.f(expandedState);
                Object rememberedToggle = composer.P();
                if (toggleChanged || rememberedToggle == empty) {
                    rememberedToggle = new m1(expandedState, (byte) 8);
                    composer.n0(rememberedToggle);
                }
                // 8 | stateBits passes state's slot bits on to r51.a.
                r51.a(state, onShutter, switcherValue, bottomModifier, expandedValue, (ml3) rememberedToggle, composer, 8 | stateBits);
                autoControls: {
                    // In Auto mode the auto controls show when autoCapture.a is set. Otherwise
                    // state.g must be false, and then either, with sessionFlag, state.i false, a
                    // Photo capture and a Sensor or Timer trigger, or, without sessionFlag,
                    // anything but ArCore with progress.f. Each rejection closes a d0/q(false)
                    // pair keyed -237146555 before leaving the labeled block.
                    if (shutterMode == ShutterMode.Auto) {
                        if (!autoCapture.a) {
                            if (state.g) {
                                composer.d0(-237146555);
                                composer.q(false);
                                break autoControls;
                            }
                            if (sessionFlag) {
                                if (state.i || captureType != photo) {
                                    composer.d0(-237146555);
                                    composer.q(false);
                                    break autoControls;
                                }
                                CaptureTrigger trigger = state.h;
                                if (trigger != CaptureTrigger.Sensor && trigger != CaptureTrigger.Timer) {
                                    composer.d0(-237146555);
                                    composer.q(false);
                                    break autoControls;
                                }
                            } else if (captureType == arCore && progress.f) {
                                composer.d0(-237146555);
                                composer.q(false);
                                break autoControls;
                            }
                        }
                        composer.d0(-238024909);
                        // controlsEnabled needs state.b() and no pending value. The hint flag and
                        // its m1 tag 9 callback both come from hintState.
                        boolean controlsEnabled = state.b() && !hasPending;
                        boolean stateCheck = state.c();
                        boolean hintVisible = (Boolean) hintState.getValue();
                        boolean hintChanged = composer.f(hintState);
                        Object rememberedHideHint = composer.P();
                        if (hintChanged || rememberedHideHint == empty) {
                            rememberedHideHint = new m1(hintState, (byte) 9);
                            composer.n0(rememberedHideHint);
                        }
                        un1.d(autoCapture, controlsEnabled, stateCheck, hintVisible, (ml3) rememberedHideHint, onAction,
                                oya.I(gd1.z(boxScope.a(modifierCompanion, bu2.h)), 16.0F, 0.0F, 0.0F, t51.j + t51.g + t51.i, 6), composer,
                                dirty << 12 & 0x70000);
                        composer.q(false);
                    } else {
                        composer.d0(-237146555);
                        composer.q(false);
                    }
                }
                // q(true) closes the controls box node and q(false) the d0 group opened with
                // -141892130.
                composer.q(true);
                composer.q(false);
            }
            af6 columnModifier = boxScope.a(modifierCompanion, bu2.c);
            qo1 columnPolicy = po1.a(xa5.c, bu2.n, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            j27 columnLocals = composer.l();
            af6 columnMaterialized = w75.u(composer, columnModifier);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ys8.k(setMeasurePolicy, composer, columnPolicy);
            ys8.k(setLocalMap, composer, columnLocals);
            pv0.s(columnKey, composer, setCompositeKey, composer);
            ys8.k(setModifier, composer, columnMaterialized);
            // The notice is passed only when notice.b() is true, with noticeHidden as its
            // negation. Auto capture data goes in only in Auto mode while autoCaptureActive holds,
            // else null.
            boolean noticeHidden = !notice.b();
            vf1 activeAutoCapture = shutterMode == ShutterMode.Auto && autoCaptureActive ? autoCapture : null;
            dea visibleNotice = notice.b() ? notice : null;
            boolean firstTopChanged = actionBits == 32;
            Object rememberedFirstTop = composer.P();
            if (firstTopChanged || rememberedFirstTop == empty) {
                rememberedFirstTop = new i5(onAction, (byte) 21);
                composer.n0(rememberedFirstTop);
            }
            kl3 onTopStart = (kl3) rememberedFirstTop;
            boolean secondTopChanged = actionBits == 32;
            Object rememberedSecondTop = composer.P();
            if (secondTopChanged || rememberedSecondTop == empty) {
                rememberedSecondTop = new i5(onAction, (byte) 22);
                composer.n0(rememberedSecondTop);
            }
            // Both top callbacks, i5 tags 21 and 22, wrap onAction and are rebuilt together when
            // actionBits is 32.
            ixb.b(onTopStart, (kl3) rememberedSecondTop, null, activeAutoCapture, visibleNotice, noticeHidden, composer, 0);
            // Manual settings appear only for Photo capture in Manual shutter mode. They read
            // state.k.e and report through o51 tags 5 and 6, kf7 tag 1 and i5 tag 23.
            if (captureType == photo && shutterMode == manual) {
                composer.d0(-356431464);
                e37 manualSettings = state.k.e;
                boolean settingChanged = actionBits == 32;
                Object rememberedSetting = composer.P();
                if (settingChanged || rememberedSetting == empty) {
                    rememberedSetting = new o51(onAction, (byte) 5);
                    composer.n0(rememberedSetting);
                }
                ml3 onSettingChange = (ml3) rememberedSetting;
                boolean secondSettingChanged = actionBits == 32;
                Object rememberedSecondSetting = composer.P();
                if (secondSettingChanged || rememberedSecondSetting == empty) {
                    rememberedSecondSetting = new o51(onAction, (byte) 6);
                    composer.n0(rememberedSecondSetting);
                }
                ml3 onSecondSettingChange = (ml3) rememberedSecondSetting;
                boolean pairChanged = actionBits == 32;
                Object rememberedPair = composer.P();
                if (pairChanged || rememberedPair == empty) {
                    rememberedPair = new kf7(onAction, (byte) 1);
                    composer.n0(rememberedPair);
                }
                am3 onPairChange = (am3) rememberedPair;
                boolean resetChanged = actionBits == 32;
                Object rememberedReset = composer.P();
                if (resetChanged || rememberedReset == empty) {
                    rememberedReset = new i5(onAction, (byte) 23);
                    composer.n0(rememberedReset);
                }
                kl3 onReset = (kl3) rememberedReset;
                qm0 centerEnd = bu2.p;
                ba1.f(manualSettings, onSettingChange, onSecondSettingChange, onPairChange, onReset,
                        oya.I(new dx3(centerEnd), 0.0F, 0.0F, 16.0F, 0.0F, 11), composer, 8);
                composer.q(false);
            } else {
                composer.d0(-355555993);
                composer.q(false);
            }
            // q(true) closes the column node opened for the top items.
            composer.q(true);
            if (pendingValue == null) {
                composer.d0(-138026090);
                composer.q(false);
            } else {
                composer.d0(-138026089);
                // Both ke1 callbacks capture the pending value as a long, and composer.e compares
                // it, so a new value rebuilds them even when onAction is unchanged.
                long pendingLong = pendingValue.longValue();
                boolean firstActionChanged = actionBits == 32;
                boolean firstChanged = composer.e(pendingLong) | firstActionChanged;
                Object rememberedFirst = composer.P();
                if (firstChanged || rememberedFirst == empty) {
                    rememberedFirst = new ke1(onAction, pendingLong, (byte) 0);
                    composer.n0(rememberedFirst);
                }
                kl3 onPendingFirst = (kl3) rememberedFirst;
                boolean secondActionChanged = actionBits == 32;
                boolean secondChanged = composer.e(pendingLong) | secondActionChanged;
                Object rememberedSecond = composer.P();
                if (secondChanged || rememberedSecond == empty) {
                    rememberedSecond = new ke1(onAction, pendingLong, (byte) 1);
                    composer.n0(rememberedSecond);
                }
                // jib.d receives the value, both callbacks and full size; 3072 fills the
                // fillMaxSize slot.
                jib.d(pendingLong, onPendingFirst, (kl3) rememberedSecond, fillMaxSize, composer, 3072);
                composer.q(false);
            }
            // The sheet layer exists only while state.p is non-null. Its ten callbacks use i5 tags
            // 24 and 26 to 29 and o51 tags 7 to 10, all around onAction.
            if (sheet == null) {
                composer.d0(-137608241);
                composer.q(false);
            } else {
                composer.d0(-137608240);
                boolean changed1 = actionBits == 32;
                Object remembered1 = composer.P();
                if (changed1 || remembered1 == empty) {
                    remembered1 = new i5(onAction, (byte) 24);
                    composer.n0(remembered1);
                }
                kl3 sheetDismiss = (kl3) remembered1;
                boolean changed2 = actionBits == 32;
                Object remembered2 = composer.P();
                if (changed2 || remembered2 == empty) {
                    remembered2 = new o51(onAction, (byte) 7);
                    composer.n0(remembered2);
                }
                ml3 sheetSelect = (ml3) remembered2;
                boolean changed3 = actionBits == 32;
                Object remembered3 = composer.P();
                if (changed3 || remembered3 == empty) {
                    remembered3 = new i5(onAction, (byte) 26);
                    composer.n0(remembered3);
                }
                kl3 sheetConfirm = (kl3) remembered3;
                boolean changed4 = actionBits == 32;
                Object remembered4 = composer.P();
                if (changed4 || remembered4 == empty) {
                    remembered4 = new o51(onAction, (byte) 8);
                    composer.n0(remembered4);
                }
                ml3 sheetUpdate = (ml3) remembered4;
                boolean changed5 = actionBits == 32;
                Object remembered5 = composer.P();
                if (changed5 || remembered5 == empty) {
                    remembered5 = new i5(onAction, (byte) 27);
                    composer.n0(remembered5);
                }
                kl3 sheetRetry = (kl3) remembered5;
                boolean changed6 = actionBits == 32;
                Object remembered6 = composer.P();
                if (changed6 || remembered6 == empty) {
                    remembered6 = new i5(onAction, (byte) 28);
                    composer.n0(remembered6);
                }
                kl3 sheetCancel = (kl3) remembered6;
                boolean changed7 = actionBits == 32;
                Object remembered7 = composer.P();
                if (changed7 || remembered7 == empty) {
                    remembered7 = new o51(onAction, (byte) 9);
                    composer.n0(remembered7);
                }
                ml3 sheetToggle = (ml3) remembered7;
                boolean changed8 = actionBits == 32;
                Object remembered8 = composer.P();
                if (changed8 || remembered8 == empty) {
                    remembered8 = new o51(onAction, (byte) 10);
                    composer.n0(remembered8);
                }
                ml3 sheetChange = (ml3) remembered8;
                boolean changed9 = actionBits == 32;
                Object remembered9 = composer.P();
                if (changed9 || remembered9 == empty) {
                    remembered9 = new i5(onAction, (byte) 29);
                    composer.n0(remembered9);
                }
                // dialog == null is passed as a flag, the same test that enables the two back
                // callbacks above.
                axb.f(sheet, sheetDismiss, sheetSelect, sheetConfirm, sheetUpdate, sheetRetry, sheetCancel, sheetToggle, sheetChange,
                        (kl3) remembered9, dialog == null, fillMaxSize, composer, 0);
                composer.q(false);
            }
            // Runs on every pass, and a null dialog emits nothing. Passing actionBits means
            // ScanErrorDialog skips its own onAction check and compares the spec with composer.f.
            ScanErrorDialog(dialog, onAction, composer, actionBits);
            // The guide layer shows while state.q is set, using state.a and Action2Holder tags 0
            // and 1.
            if (state.q) {
                composer.d0(-136257353);
                nt4 guide = state.a;
                boolean firstGuideChanged = actionBits == 32;
                Object rememberedFirstGuide = composer.P();
                if (firstGuideChanged || rememberedFirstGuide == empty) {
                    rememberedFirstGuide = new Action2Holder(onAction, (byte) 0);
                    composer.n0(rememberedFirstGuide);
                }
                kl3 onGuideFirst = (kl3) rememberedFirstGuide;
                boolean secondGuideChanged = actionBits == 32;
                Object rememberedSecondGuide = composer.P();
                if (secondGuideChanged || rememberedSecondGuide == empty) {
                    rememberedSecondGuide = new Action2Holder(onAction, (byte) 1);
                    composer.n0(rememberedSecondGuide);
                }
                f71.d(guide, onGuideFirst, (kl3) rememberedSecondGuide, fillMaxSize, composer, 3072);
                composer.q(false);
            } else {
                composer.d0(-135944067);
                composer.q(false);
            }
            // q(true) closes the root box node.
            composer.q(true);
            // On this path the restart block receives xe6.b as modifier; on the skip path it gets
            // the caller's modifier.
            resultModifier = modifierCompanion;
        } else {
            composer.X();
            resultModifier = modifier;
        }
        oq7 recomposeScope = composer.u();
        if (recomposeScope != null) {
            recomposeScope.d = new a06(state, onAction, resultModifier, overlayContent, changed);
        }
    }

    /**
     * Looks up the device vibrator once per Context and registers VibrateEffect under the event
     * time and that vibrator. While enabled, it draws a box over the modifier's area filled with
     * zn1.b whenever flashVisible is true. flashVisible starts false, and apart from the read
     * below, VibrateEffect is the only code handed it.
     */
    public static final void Vibrate(long eventTime, boolean enabled, af6 modifier, jn3 composer, int changed) {
        composer.f0(1557096123);
        // eventTime fills 2/4 through composer.e and enabled fills 16/32 through composer.g. The
        // modifier slot comes only from changed, where CaptureContent passes 384.
        int dirty = changed | (composer.e(eventTime) ? 4 : 2) | (composer.g(enabled) ? 32 : 16);
        if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
            Context context = (Context) composer.j(gk.b);
            boolean contextChanged = composer.f(context);
            Object rememberedVibrator = composer.P();
            wz empty = ht1.a;
            if (contextChanged || rememberedVibrator == empty) {
                // getClass throws NullPointerException if the Context yields no application
                // context.
                Context applicationContext = context.getApplicationContext();
                applicationContext.getClass();
                // On API 31 and above, the default vibrator comes from VibratorManager; below
                // that, the "vibrator" service is used when it is a Vibrator. Either path gives
                // null when nothing is available, and null is cached like any other value until
                // the Context changes.
                if (Build.VERSION.SDK_INT >= 31) {
                    VibratorManager vibratorManager = applicationContext.getSystemService(VibratorManager.class);
                    if (vibratorManager != null) {
                        rememberedVibrator = vibratorManager.getDefaultVibrator();
                    } else {
                        rememberedVibrator = null;
                    }
                } else {
                    Object systemService = applicationContext.getSystemService("vibrator");
                    if (systemService instanceof Vibrator) {
                        rememberedVibrator = (Vibrator) systemService;
                    } else {
                        rememberedVibrator = null;
                    }
                }
                composer.n0(rememberedVibrator);
            }
            Vibrator vibrator = (Vibrator) rememberedVibrator;
            Object rememberedFlash = composer.P();
            if (rememberedFlash == empty) {
                rememberedFlash = mr8.d(Boolean.FALSE);
                composer.n0(rememberedFlash);
            }
            fj6 flashVisible = (fj6) rememberedFlash;
            // enabled goes through mr8.e, so the effect reads currentEnabled instead of capturing
            // the parameter, and the effect's cache key checks that wrapper with composer.f.
            fj6 currentEnabled = mr8.e(enabled, composer);
            Long eventTimeKey = eventTime;
            // True when composer.e(eventTime) returned true or the caller supplied 4; either way a
            // new VibrateEffect carrying the new time replaces the cached one.
            boolean eventTimeChanged = (dirty & 0xe) == 4;
            boolean effectChanged = composer.h(vibrator) | eventTimeChanged | composer.f(currentEnabled);
            Object rememberedEffect = composer.P();
            if (effectChanged || rememberedEffect == empty) {
                VibrateEffect vibrateEffect = new VibrateEffect(eventTime, vibrator, flashVisible, currentEnabled, null);
                composer.n0(vibrateEffect);
                rememberedEffect = vibrateEffect;
            }
            // The effect is registered with eventTime and the vibrator as keys, so a new vibrator
            // instance also gets a freshly built effect.
            d72.i(eventTimeKey, vibrator, (am3) rememberedEffect, composer);
            if (enabled && (Boolean) flashVisible.getValue()) {
                composer.d0(1804732999);
                qp0.a(e08.f(modifier, zn1.b, wa2.f), composer, 0);
                composer.q(false);
            } else {
                composer.d0(1804794503);
                composer.q(false);
            }
        } else {
            composer.X();
        }
        oq7 recomposeScope = composer.u();
        if (recomposeScope != null) {
            // oe1 stores the original eventTime, enabled, modifier and changed, not dirty.
            recomposeScope.d = new oe1(eventTime, enabled, modifier, changed);
        }
    }
}
