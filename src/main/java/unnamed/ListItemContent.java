/*
 * Builds the upload-setup screen with Jetpack Compose. UploadSetupScreen obtains an
 * UploadSetupViewModel, collects its uiState and starts effects for the arguments, the lifecycle
 * and an event collector. It then passes the current state to UploadSetupContent, which lays out
 * the top bar, the option section and footer, an optional bottom sheet, the dialog for the current
 * DialogState, and a tips dialog. User input returns through small wrapper objects around
 * onAction, each cached between passes and rebuilt only when its changed bits or inputs differ.
 * Helpers choose localized tip text and images, preferring a non-empty local file over a URL.
 * Every composable finishes by storing on scope.d an object that holds its own arguments.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.jalsalix.app.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static members: layout and color constants plus the composables and tip helpers.
 * Nothing in the shown code creates an instance.
 */
public abstract class ListItemContent {
    /**
     * Shape built from 12, passed as the tips card's shape in UploadTipsDialog.
     */
    public static final c18 cornerRadius = d18.a(12.0F);
    public static final float iconSize = 24.0F;
    /**
     * Passed with the incoming modifier to no8.d to form the progress bar's modifier.
     */
    public static final float smallSpacing = 6.0F;
    public static final float mediumSpacing = 4.0F;
    public static final long colorBackground = r00.f(4293783021L);
    /**
     * Despite its name, this is the background color of the content column in UploadSetupContent,
     * applied through e08.f.
     */
    public static final long colorPrimaryText = r00.f(4294506744L);
    /**
     * Tint of the full-screen layer behind the tips card in UploadTipsDialog.
     */
    public static final long colorSecondaryText = r00.f(2568624666L);
    /**
     * Passed through hj2.h0 to get swipeThreshold, which the tips banner uses for swipe detection
     * and as one of its pointer-input keys.
     */
    public static final float buttonHeight = 40.0F;

    /**
     * Turns a DialogState into a dialog. A SystemNoticeState gets its own SystemNoticeDialog.
     * Every other supported state becomes a DialogContent plus confirm and dismiss DialogActions,
     * shown through ShowDialog. Each button callback wraps onAction so that it forwards the chosen
     * action. A state with no matching branch throws.
     */
    public static final void UploadDialogContent(DialogState dialogState, ml3 onAction, jn3 composer, int changed) {
        composer.f0(-326608368);
        int dirty;
        // Bits 0x6 describe dialogState and 0x30 describe onAction. When the caller leaves them
        // clear, the method probes the argument itself and sets 4 or 32 on a true result, 2 or 16
        // otherwise. For example, changed 0 with both probes true gives dirty 36.
        if ((changed & 6) == 0) {
            // Bit 8 in changed selects which probe is used for dialogState: f when it is clear, h
            // when it is set.
            dirty = (((changed & 8) == 0 ? composer.f(dialogState) : composer.h(dialogState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onAction) ? 32 : 16;
        }
        boolean trueFlag = true;
        // 18 means both arguments carry their "probe false" bits (2|16). Any other combination, or
        // bit 1, forces the body to run. Otherwise the else branch runs composer.X() in place of
        // the body.
        if (composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            // A null state draws nothing but still stores an UploadStepAction (tag 0) and returns
            // early, before the common scope code at the end.
            if (dialogState == null) {
                oq7 scope = composer.u();
                if (scope != null) {
                    scope.d = new UploadStepAction(dialogState, onAction, changed, (byte) 0);
                    return;
                }
                return;
            }
            boolean isSystemNotice = dialogState instanceof SystemNoticeState;
            wz empty = ht1.a;
            // The notice path builds three cached callbacks in a fixed order: a checked-change
            // callback (tag 12), a confirm action (tag 7) and a dismiss action (tag 8). It shows
            // the dialog and returns with its own UploadStepAction (tag 1).
            if (isSystemNotice) {
                composer.d0(-1888734386);
                boolean checked = ((SystemNoticeState) dialogState).checked;
                // actionBits equals 32 only when onAction was flagged as changed. Example: changed
                // 0 and h(onAction) true give dirty bit 32, so all three wrappers are rebuilt with
                // the new onAction. With 16 they keep the cached wrappers unless the slot still
                // holds the empty marker.
                int actionBits = dirty & 0x70;
                int actionChanged = actionBits == 32 ? 1 : 0;
                Object checkedSlot = composer.P();
                if (actionChanged != 0 || checkedSlot == empty) {
                    checkedSlot = new ForwardingCallback(onAction, (byte) 12);
                    composer.n0(checkedSlot);
                }
                ml3 onCheckedChange = (ml3) checkedSlot;
                int confirmChanged = actionBits == 32 ? 1 : 0;
                Object confirmSlot = composer.P();
                if (confirmChanged != 0 || confirmSlot == empty) {
                    confirmSlot = new ForwardingAction(onAction, (byte) 7);
                    composer.n0(confirmSlot);
                }
                kl3 onConfirm = (kl3) confirmSlot;
                int dismissChanged = actionBits == 32 ? 1 : 0;
                Object dismissSlot = composer.P();
                if (dismissChanged != 0 || dismissSlot == empty) {
                    dismissSlot = new ForwardingAction(onAction, (byte) 8);
                    composer.n0(dismissSlot);
                }
                SystemNoticeDialogKt.SystemNoticeDialog(checked, onCheckedChange, onConfirm, (kl3) dismissSlot, composer, 0);
                composer.q(false);
                oq7 scope = composer.u();
                if (scope != null) {
                    scope.d = new UploadStepAction(dialogState, onAction, changed, (byte) 1);
                    return;
                }
                return;
            }
            composer.d0(-1888330766);
            composer.q(false);
            if (isSystemNotice) {
                composer.d0(1205340168);
                composer.q(false);
                lr2.o("\u81ea\u52a8\u8499\u7248\u63d0\u793a\u4f7f\u7528\u72ec\u7acb\u5f39\u7a97\u5e03\u5c40");
                return;
            }
            // Singleton states are matched with equals() and states that carry data with
            // instanceof. Both this branch chain and the action mapping below must cover a new
            // DialogState subtype. Otherwise it falls through to the throw.
            DiscardState discard = DiscardState.INSTANCE;
            boolean isDiscard = dialogState.equals(discard);
            TakePhotosState takePhotos = TakePhotosState.INSTANCE;
            SaveDraftState saveDraft = SaveDraftState.INSTANCE;
            DialogContent dialogContent;
            if (isDiscard) {
                composer.d0(1205343072);
                String title = qy8.f(R.string.scan_video_discard_confirmation_message, composer);
                String confirmText = qy8.f(R.string.common_ok_button, composer);
                String dismissText = qy8.f(R.string.common_cancel_button, composer);
                // Discard, delete-item, save-draft and take-photos all show a title with confirm
                // and cancel texts and no message or status type.
                dialogContent = new DialogContent(title, null, null, confirmText, dismissText, 32);
                composer.q(false);
            } else if (dialogState instanceof DeleteItemState) {
                composer.d0(1205355641);
                String title = qy8.f(R.string.common_delete_confirmation_title, composer);
                String confirmText = qy8.f(R.string.common_ok_button, composer);
                String dismissText = qy8.f(R.string.common_cancel_button, composer);
                dialogContent = new DialogContent(title, null, null, confirmText, dismissText, 32);
                composer.q(false);
            } else if (dialogState instanceof DeleteLastPhotoState) {
                composer.d0(1205368402);
                String title = qy8.f(R.string.scan_capture_delete_last_photo_title, composer);
                String message = qy8.f(R.string.scan_capture_delete_last_photo_desc, composer);
                String confirmText = qy8.f(R.string.common_delete_button, composer);
                String dismissText = qy8.f(R.string.common_cancel_button, composer);
                long confirmColor = r00.f(4294913365L);
                // Only the delete-last-photo branch supplies a description message and an explicit
                // confirm color. Its confirm label is the delete text rather than OK.
                dialogContent = new DialogContent(title, message, null, confirmText, dismissText, confirmColor);
                composer.q(false);
            } else if (dialogState.equals(NetworkErrorState.INSTANCE)) {
                composer.d0(1205384150);
                String title = qy8.f(R.string.scan_upload_network_error, composer);
                String confirmText = qy8.f(R.string.common_ok_button, composer);
                StatusType statusType = StatusType.Warning;
                // Network error, success and storage error pass null as the dismiss text. The
                // dismiss-button step below then yields no dismiss button, so these dialogs show a
                // single confirm button.
                dialogContent = new DialogContent(title, null, statusType, confirmText, null, 48);
                composer.q(false);
            } else if (dialogState instanceof SuccessState) {
                composer.d0(1205394321);
                String title = qy8.f(R.string.scan_upload_success_title, composer);
                String message = qy8.f(R.string.scan_upload_success_description, composer);
                String confirmText = qy8.f(R.string.common_ok_button, composer);
                StatusType statusType = StatusType.Success;
                dialogContent = new DialogContent(title, message, statusType, confirmText, null, 48);
                composer.q(false);
            } else if (dialogState.equals(saveDraft)) {
                composer.d0(1205406274);
                String title = qy8.f(R.string.scan_draft_save_for_later_title, composer);
                String confirmText = qy8.f(R.string.scan_draft_save_exit_button, composer);
                String dismissText = qy8.f(R.string.common_cancel_button, composer);
                dialogContent = new DialogContent(title, null, null, confirmText, dismissText, 32);
                composer.q(false);
            } else if (dialogState.equals(takePhotos)) {
                composer.d0(1205418878);
                String title = qy8.f(R.string.scan_photo_minimum_count_title, composer);
                String confirmText = qy8.f(R.string.scan_take_photos_button, composer);
                String dismissText = qy8.f(R.string.common_cancel_button, composer);
                dialogContent = new DialogContent(title, null, null, confirmText, dismissText, 32);
                composer.q(false);
            } else {
                if (!dialogState.equals(StorageErrorState.INSTANCE)) {
                    // Any state not matched above, such as a new subtype, ends here. The value
                    // returned by bt7.j is thrown.
                    throw bt7.j(1205340882, composer, false);
                }
                composer.d0(1205431272);
                String title = qy8.f(R.string.scan_storage_insufficient_error, composer);
                String confirmText = qy8.f(R.string.common_ok_button, composer);
                dialogContent = new DialogContent(title, null, null, confirmText, null, 48);
                composer.q(false);
            }
            boolean isSuccess = dialogState instanceof SuccessState;
            DialogAction dismissAction = NoAction.INSTANCE;
            NoopAction noopAction = NoopAction.INSTANCE;
            DialogAction confirmAction;
            // Maps the state to the action sent on confirm. Example: DeleteLastPhotoState with
            // index 3 confirms with DeleteAction(3) and dismisses with NoAction. NetworkErrorState
            // and StorageErrorState fall to the final else, so both confirm and dismiss send
            // NoAction.
            if (isSuccess) {
                confirmAction = noopAction;
            } else if (dialogState instanceof DeleteItemState) {
                int index = ((DeleteItemState) dialogState).index;
                confirmAction = new DeleteAction(index);
            } else if (dialogState instanceof DeleteLastPhotoState) {
                int index = ((DeleteLastPhotoState) dialogState).index;
                confirmAction = new DeleteAction(index);
            } else if (dialogState.equals(discard)) {
                confirmAction = DiscardAction.INSTANCE;
            } else if (dialogState.equals(saveDraft)) {
                confirmAction = SaveDraftAction.INSTANCE;
            } else if (dialogState.equals(takePhotos)) {
                confirmAction = TakePhotosAction.INSTANCE;
            } else {
                confirmAction = dismissAction;
            }
            // For SuccessState both confirm and dismiss send NoopAction rather than NoAction.
            if (isSuccess) {
                dismissAction = noopAction;
            }
            String dismissText = dialogContent.dismissText;
            ButtonSpec dismissButton;
            // A null dismiss text skips the cached dismiss callback entirely and passes a null
            // button to ShowDialog.
            if (dismissText == null) {
                composer.d0(-1887105926);
                composer.q(false);
                dismissButton = null;
            } else {
                composer.d0(-1887105925);
                // Uses non-short-circuit | so that composer.h(dismissAction) is evaluated on every
                // pass, even when the onAction bits already force a rebuild.
                boolean dismissChanged = (dirty & 0x70) == 32 | composer.h(dismissAction);
                Object dismissSlot = composer.P();
                if (dismissChanged || dismissSlot == empty) {
                    dismissSlot = new DialogActionLambda(onAction, dismissAction, (byte) 0);
                    composer.n0(dismissSlot);
                }
                kl3 onDismissClick = (kl3) dismissSlot;
                // The dismiss button gets 0L in the position where the confirm button gets the
                // content's confirm color.
                dismissButton = new ButtonSpec(dismissText, onDismissClick, false, 0L, 28);
                composer.q(false);
            }
            int actionBits = dirty & 0x70;
            boolean confirmChanged = actionBits == 32 | composer.h(confirmAction);
            Object confirmSlot = composer.P();
            if (confirmChanged || confirmSlot == empty) {
                // Tags 0, 1 and 2 separate the three DialogActionLambda wrappers: dismiss button,
                // confirm button, and the dialog-level dismiss request. The first and third both
                // send dismissAction.
                confirmSlot = new DialogActionLambda(onAction, confirmAction, (byte) 1);
                composer.n0(confirmSlot);
            }
            kl3 onConfirmClick = (kl3) confirmSlot;
            String confirmText = dialogContent.confirmText;
            long confirmColor = dialogContent.confirmColor;
            ButtonSpec confirmButton = new ButtonSpec(confirmText, onConfirmClick, false, confirmColor, 20);
            // Same test as actionBits == 32, written through trueFlag. The result is ORed with the
            // probe on dismissAction.
            boolean actionChanged = actionBits != 32 ? false : trueFlag;
            boolean onDismissChanged = composer.h(dismissAction) | actionChanged;
            Object onDismissSlot = composer.P();
            if (onDismissChanged || onDismissSlot == empty) {
                onDismissSlot = new DialogActionLambda(onAction, dismissAction, (byte) 2);
                composer.n0(onDismissSlot);
            }
            // The dialog-level dismiss request, title, message, status type and both ButtonSpecs
            // are the only non-default arguments passed to ShowDialog.
            DialogComponentsKt.ShowDialog((kl3) onDismissSlot, null, 0L, 0L, 0.0F, 0.0F, dialogContent.statusType, null,
                    dialogContent.title, null, dialogContent.message, null, null, dismissButton, confirmButton, null,
                    false, null, null, null, composer, 0, 0, 0, 2045374);
        } else {
            composer.X();
        }
        // Normal exit, reached after the generic dialog or a skipped body. It stores
        // UploadStepAction with tag 2, while the two early returns used tags 0 and 1.
        oq7 scope = composer.u();
        if (scope != null) {
            scope.d = new UploadStepAction(dialogState, onAction, changed, (byte) 2);
        }
    }

    /**
     * Draws a bar whose fill comes from progress, a fraction such as 0.45F for 45 percent. Unlike
     * UploadDialogContent, it ORs the probe bit for progress straight into changed without first
     * checking the caller's bits.
     */
    public static final void UploadProgressBar(float progress, af6 modifier, jn3 composer, int changed) {
        composer.f0(176588099);
        int dirty = (composer.c(progress) ? 4 : 2) | changed;
        if (composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            af6 barModifier = no8.d(modifier, smallSpacing);
            // (dirty & 0xe) == 4 marks progress as changed. The ProgressDrawer holding the old
            // value is then replaced, so the bar never draws a stale fraction.
            int progressChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object drawSlot = composer.P();
            if (progressChanged != 0 || drawSlot == ht1.a) {
                drawSlot = new ProgressDrawer(progress, (byte) 7);
                composer.n0(drawSlot);
            }
            b22.b(0, (ml3) drawSlot, composer, barModifier);
        } else {
            composer.X();
        }
        oq7 scope = composer.u();
        if (scope != null) {
            scope.d = new ProgressBarRestart(progress, modifier, changed, (byte) 1);
        }
    }

    /**
     * Shows a column with a status row (label, flexible gap, percentage), a progress bar, a
     * description and a cancel button that calls onCancel. Parameter order differs from the other
     * composables: changed comes second and modifier last.
     */
    public static final void UploadingPanel(int percent, int changed, kl3 onCancel, jn3 composer, af6 modifier) {
        composer.f0(-510833485);
        // Bits 4/2 come from the percent probe and 32/16 from the onCancel probe. Both are ORed
        // into changed without checking whether the caller already set them.
        int dirty = (composer.d(percent) ? 4 : 2) | changed | (composer.h(onCancel) ? 32 : 16);
        if (composer.U(dirty & 1, (dirty & 0x93) != 146)) {
            // Padding of 16 on three sides and 20 on the fourth, passed to oya.H. The result feeds
            // the outer column's modifier.
            af6 paddedModifier = oya.H(modifier, 16.0F, 16.0F, 16.0F, 20.0F);
            qo1 columnPolicy = po1.a(xa5.c, bu2.n, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            j27 columnLocals = composer.l();
            af6 columnModifier = w75.u(composer, paddedModifier);
            // Node setup used for every layout in this file: when composer.S is true, a node is
            // created from ni4.b1, otherwise q0 runs. The measure policy, locals, key and modifier
            // are then applied through ys8.k. Each such group is closed later by composer.q(true).
            composer.h0();
            boolean inserting = composer.S;
            rb4 nodeFactory = ni4.b1;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            vr1 setMeasurePolicy = bu2.x;
            ys8.k(setMeasurePolicy, composer, columnPolicy);
            vr1 setLocals = bu2.w;
            ys8.k(setLocals, composer, columnLocals);
            Integer columnKeyValue = columnKey;
            vr1 setCompositeKey = bu2.y;
            ys8.k(setCompositeKey, composer, columnKeyValue);
            ys8.h(composer);
            vr1 setModifier = bu2.v;
            ys8.k(setModifier, composer, columnModifier);
            a83 baseModifier = no8.a;
            af6 rowModifier = no8.d(baseModifier, 18.0F);
            rm0 verticalAlignment = bu2.l;
            m18 rowPolicy = k18.a(xa5.a, verticalAlignment, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            j27 rowLocals = composer.l();
            af6 rowNodeModifier = w75.u(composer, rowModifier);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ys8.k(setMeasurePolicy, composer, rowPolicy);
            ys8.k(setLocals, composer, rowLocals);
            pv0.s(rowKey, composer, setCompositeKey, composer);
            ys8.k(setModifier, composer, rowNodeModifier);
            String statusLabel = qy8.f(R.string.scan_uploading_status_label, composer);
            long textColor = ye4.d;
            long labelFontSize = su8.e(14);
            long labelLineHeight = su8.e(14);
            rg3 labelWeight = rg3.h;
            hk9.b(statusLabel, null, textColor, null, labelFontSize, labelWeight, 0L, null, null, labelLineHeight, 0, false, 0,
                    0, null, composer, 1597440, 48, 260010);
            // A cj4 with weight 1 and fill true sits between the two texts, so the label and the
            // percentage are pushed to opposite ends of the row.
            rs8.d(composer, new cj4(1.0F, true));
            // Shows the raw integer followed by a percent sign, for example 45 becomes "45%". No
            // clamping is done here, so 130 shows "130%".
            hk9.b(percent + "%", null, textColor, null, su8.e(14), labelWeight, 0L, null, null, su8.e(14), 0, false, 0, 0,
                    null, composer, 1597440, 48, 260010);
            composer.q(true);
            // The same percent becomes the bar's fraction by dividing by 100, for example 45
            // becomes 0.45F. The value 48 is passed as the bar's changed bits.
            UploadProgressBar(percent / 100.0F, oya.I(baseModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13), composer, 48);
            String description = qy8.f(R.string.scan_upload_in_progress_description, composer);
            af6 descriptionModifier = oya.F(baseModifier, 26.0F, 16.0F);
            long descriptionFontSize = su8.e(12);
            long descriptionLineHeight = su8.e(12);
            hk9.b(description, descriptionModifier, textColor, null, descriptionFontSize, rg3.f, 0L, null, new mh9(3),
                    descriptionLineHeight, 0, false, 0, 0, null, composer, 1597488, 48, 258984);
            af6 buttonModifier = no8.d(baseModifier, 49.0F);
            ds0 buttonColors = es0.a(r00.f(4294111986L), ye4.e, ye4.i, ye4.j, composer, 0);
            c18 buttonShape = d18.a(8.0F);
            long buttonFontSize = su8.e(18);
            long buttonLineHeight = su8.e(24);
            rg3 buttonWeight = rg3.g;
            gl9 buttonTextStyle = new gl9(0L, buttonFontSize, buttonWeight, 0L, 0L, 3, buttonLineHeight, null, null, 16613369);
            AppButtonKt.AppButton(qy8.f(R.string.common_cancel_button, composer), buttonModifier, false, buttonColors,
                    buttonShape, buttonTextStyle, null, 0.0F, null, null, null, onCancel, composer, 48,
                    dirty << 3 & 0x380, 4004);
            composer.q(true);
        } else {
            composer.X();
        }
        oq7 scope = composer.u();
        if (scope != null) {
            scope.d = new UploadingPanelRestart(percent, changed, onCancel, modifier);
        }
    }

    /**
     * Shows the tips as a paged card over a tinted full-screen layer. Tips are resolved for the
     * current locale, a page holder is kept, an effect keyed on page is started, and
     * TipsCardContent draws the card with onDismiss. The modifier bits 0xc00 are always marked.
     */
    public static final void UploadTipsDialog(List tips, float page, kl3 onDismiss, af6 modifier, jn3 composer, int changed) {
        composer.f0(-1229278360);
        int dirty = changed | (composer.f(tips) ? 4 : 2) | (composer.c(page) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128)
                | 0xc00;
        af6 restartModifier;
        if (composer.U(dirty & 1, (dirty & 0x493) != 1170)) {
            Resources resources = (Resources) composer.j(gk.c);
            // The locale is recomputed only when the Configuration probe reports a change. A null
            // configuration locale falls back to Locale.getDefault().
            boolean configurationChanged = composer.f(resources.getConfiguration());
            Object localeSlot = composer.P();
            wz empty = ht1.a;
            if (configurationChanged || localeSlot == empty) {
                Configuration configuration = resources.getConfiguration();
                Locale configuredLocale = configuration.locale;
                if (configuredLocale == null) {
                    configuredLocale = Locale.getDefault();
                }
                localeSlot = configuredLocale;
                composer.n0(localeSlot);
            }
            Locale locale = (Locale) localeSlot;
            Object pageSlot = composer.P();
            // The page holder starts at 0 and is created only while the slot still holds the empty
            // marker. It is not keyed on tips or page, unlike the banner's holder.
            if (pageSlot == empty) {
                pageSlot = new my6(0);
                composer.n0(pageSlot);
            }
            my6 currentPage = (my6) pageSlot;
            // The resolved list is rebuilt when tips were flagged changed (bits 4) or the locale
            // probe reports a change.
            boolean contentChanged = (dirty & 0xe) == 4 | composer.f(locale);
            Object contentSlot = composer.P();
            if (contentChanged || contentSlot == empty) {
                ArrayList contents = new ArrayList<>(un1.H(tips, 10));
                for (TipEntry entry : (List<TipEntry>) tips) {
                    // Both forms are offered to findLocalized, for example "en" and "en-US" for
                    // Locale.US. An entry stored as either form then matches.
                    String language = locale.getLanguage();
                    String languageTag = locale.toLanguageTag();
                    LocalizedValue localizedImage = findLocalized(language, languageTag, entry.localizedImages);
                    LocalizedValue localizedText = findLocalized(language, languageTag, entry.localizedTexts);
                    // Prefer a downloaded image file, localized first, then the entry's own.
                    String image = null;
                    // Example: if the localized image's localPath is a 2 KB file, it is used. If
                    // that file is missing or empty, the entry's imagePath file is tried, and only
                    // then a URL.
                    if (localizedImage != null) {
                        image = localizedImage.localPath;
                        if (!isNonEmptyFile(image)) {
                            image = null;
                        }
                    }
                    if (image == null) {
                        image = entry.imagePath;
                        if (!isNonEmptyFile(image)) {
                            image = null;
                        }
                    }
                    // The URL comes from the localized image value unless it is null or uy8.K
                    // reports true for it; then entry.imageUrl is used. This URL becomes the image
                    // only when neither file qualified.
                    String imageUrl = localizedImage != null ? localizedImage.value : null;
                    if (imageUrl == null || uy8.K(imageUrl)) {
                        imageUrl = entry.imageUrl;
                    }
                    if (image == null) {
                        image = imageUrl;
                    }
                    // Text resolves the same way: the localized value first, falling back to
                    // entry.text when it is null or uy8.K reports true.
                    String text = localizedText != null ? localizedText.value : null;
                    if (text == null || uy8.K(text)) {
                        text = entry.text;
                    }
                    contents.add(new TipContent(image, text));
                }
                // An empty tips list still yields one TipContent with empty image and text, so the
                // card always has at least one page.
                if (contents.isEmpty()) {
                    contentSlot = un1.b0(new TipContent("", ""));
                } else {
                    contentSlot = contents;
                }
                composer.n0(contentSlot);
            }
            List contents = (List) contentSlot;
            Float pageKey = page;
            int pageChanged = (dirty & 0x70) == 32 ? 1 : 0;
            Object effectSlot = composer.P();
            // TipsPageEffect is rebuilt when page was flagged changed (bits 32) and runs through
            // d72.h with page as its key. It receives the page value and the page holder.
            if (pageChanged != 0 || effectSlot == empty) {
                effectSlot = new TipsPageEffect(page, currentPage, null);
                composer.n0(effectSlot);
            }
            d72.h((am3) effectSlot, composer, pageKey);
            // Fills the whole area with colorSecondaryText and adds ModifierLambda tag 16. This
            // box is the layer behind the centered card.
            af6 scrimModifier = w75.k(e08.f(no8.c, colorSecondaryText, wa2.f), new ModifierLambda((byte) 16));
            mb5 boxPolicy = qp0.c(bu2.f, false);
            int boxKey = Long.hashCode(composer.T);
            j27 boxLocals = composer.l();
            af6 boxModifier = w75.u(composer, scrimModifier);
            composer.h0();
            if (composer.S) {
                composer.k(ni4.b1);
            } else {
                composer.q0();
            }
            ys8.k(bu2.x, composer, boxPolicy);
            ys8.k(bu2.w, composer, boxLocals);
            Integer boxKeyValue = boxKey;
            ys8.k(bu2.y, composer, boxKeyValue);
            ys8.h(composer);
            ys8.k(bu2.v, composer, boxModifier);
            // Card sized 340 by 509 with horizontal padding of 15, with ModifierLambda tag 17
            // added.
            af6 cardModifier = w75.k(no8.i(oya.G(no8.a, 15.0F, 0.0F, 2), 340.0F, 509.0F), new ModifierLambda((byte) 17));
            long cardColor = ye4.a;
            lr1 cardContent = d72.J(567023881, new TipsCardContent(contents, onDismiss, currentPage, (byte) 0), composer);
            le9.a(cardModifier, cornerRadius, cardColor, 0L, 0.0F, 0.0F, null, cardContent, composer, 12779568, 88);
            composer.q(true);
            // When the body ran, xe6.b is stored for the next call instead of the incoming
            // modifier. A skipped body keeps the caller's modifier.
            restartModifier = xe6.b;
        } else {
            composer.X();
            restartModifier = modifier;
        }
        oq7 scope = composer.u();
        if (scope != null) {
            scope.d = new TipsDialogRestart(tips, page, onDismiss, restartModifier, changed);
        }
    }

    /**
     * Screen entry point. It resolves the view model, collects uiState, starts the argument,
     * lifecycle and event effects, then renders UploadSetupContent, the host from hostState and a
     * loading layer. The navigation callbacks are given only to the event collector, not to the
     * content.
     */
    public static final void UploadSetupScreen(UploadSetupArgs args, kl3 onBack, kl3 onExit, ml3 onNavigate, ml3 onUploaded,
            ml3 onError, UploadSetupViewModel viewModel, jn3 composer, int changed) {
        composer.f0(1040508818);
        int dirty;
        // Each parameter owns 3 bits: args 0xe, onBack 0x70, onExit 0x380, onNavigate 0x1c00,
        // onUploaded 0xe000 and onError 0x70000. A probe sets the higher value of each pair only
        // when the caller left that range clear.
        if ((changed & 6) == 0) {
            dirty = (composer.h(args) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onBack) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onExit) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(onNavigate) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onUploaded) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onError) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            // The view-model range 0x380000 is always marked 0x80000 without probing it. Both
            // branches below then clear that range into bodyDirty.
            dirty |= 0x80000;
        }
        UploadSetupViewModel model;
        if (composer.U(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.Z();
            int bodyDirty;
            // When bit 1 is set and composer.B() is false, the passed viewModel is kept. Otherwise
            // one is looked up from the store owner through ms8.e with its factory and extras.
            if ((changed & 1) != 0 && !composer.B()) {
                composer.X();
                bodyDirty = dirty & ~0x380000;
                model = viewModel;
            } else {
                aha storeOwner = iz4.a(composer);
                // With no ViewModelStoreOwner, lr2.o receives the message and the method returns
                // without composing anything further.
                if (storeOwner == null) {
                    lr2.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                wga factory = oya.M(os8.c(storeOwner), composer);
                x32 extras = os8.b(storeOwner);
                model = (UploadSetupViewModel) ms8.e(is7.a(UploadSetupViewModel.class), storeOwner, factory, extras, composer);
                bodyDirty = dirty & ~0x380000;
            }
            composer.r();
            cv8 uiState = e08.i(model.uiState, composer);
            zo4 lifecycleOwner = (zo4) composer.j(zs4.a);
            fj6 currentResources = mr8.e((Resources) composer.j(gk.c), composer);
            Object hostSlot = composer.P();
            wz empty = ht1.a;
            // hostSlot is reused when filled. Otherwise pv0.j supplies the host state object.
            ur9 hostState = (ur9) (hostSlot == empty ? pv0.j(composer) : hostSlot);
            // The argument effect is keyed on these four fields, so it reruns when any of
            // projectId, taskId, mode or origin changes, even if args is otherwise the same.
            Object[] argKeys = {args.projectId, args.taskId, args.mode, args.origin};
            boolean argsChanged = composer.h(model) | composer.h(args);
            Object argsEffect = composer.P();
            if (argsChanged || argsEffect == empty) {
                argsEffect = new ArgsChangedEffect(model, args, null, (byte) 22);
                composer.n0(argsEffect);
            }
            d72.k(argKeys, (am3) argsEffect, composer);
            // The lifecycle effect is rebuilt when either the model or the lifecycle owner probe
            // reports a change. d72.e receives both as keys.
            boolean lifecycleChanged = composer.h(model) | composer.h(lifecycleOwner);
            Object lifecycleSlot = composer.P();
            if (lifecycleChanged || lifecycleSlot == empty) {
                lifecycleSlot = new LifecycleEffect(lifecycleOwner, model, (byte) 17);
                composer.n0(lifecycleSlot);
            }
            ml3 lifecycleEffect = (ml3) lifecycleSlot;
            d72.e(lifecycleOwner, model, lifecycleEffect, composer);
            // The collector must see the current callbacks, so it is rebuilt when any callback's
            // bit range shows its "changed" value. Examples: onError 131072 within 0x70000, onExit
            // 256 within 0x380. It is also rebuilt when the model or resources change.
            boolean eventsChanged = (bodyDirty & 0x70000) == 131072 | (composer.h(model) | composer.f(currentResources)
                    | (bodyDirty & 0x380) == 256 | (bodyDirty & 0x70) == 32 | (0xe000 & bodyDirty) == 16384
                    | (bodyDirty & 0x1c00) == 2048);
            Object eventsSlot = composer.P();
            if (eventsChanged || eventsSlot == empty) {
                EventCollectorEffect collector = new EventCollectorEffect(model, hostState, onExit, onBack, onUploaded,
                        onNavigate, onError, currentResources, null, (byte) 6);
                composer.n0(collector);
                eventsSlot = collector;
            }
            // The collector effect is keyed on the model only, while the callbacks it captures are
            // refreshed through the cache above.
            d72.h((am3) eventsSlot, composer, model);
            a83 fillModifier = no8.c;
            mb5 boxPolicy = qp0.c(bu2.b, false);
            int boxKey = Long.hashCode(composer.T);
            j27 boxLocals = composer.l();
            af6 boxModifier = w75.u(composer, fillModifier);
            composer.h0();
            if (composer.S) {
                composer.k(ni4.b1);
            } else {
                composer.q0();
            }
            ys8.k(bu2.x, composer, boxPolicy);
            ys8.k(bu2.w, composer, boxLocals);
            Integer boxKeyValue = boxKey;
            ys8.k(bu2.y, composer, boxKeyValue);
            ys8.h(composer);
            ys8.k(bu2.v, composer, boxModifier);
            // Reads the current state once for the content. The loading check below reads uiState
            // again.
            UploadSetupUiState state = (UploadSetupUiState) uiState.getValue();
            boolean modelChanged = composer.h(model);
            Object dispatchSlot = composer.P();
            if (modelChanged || dispatchSlot == empty) {
                // Wraps the model's dispatch(Object) method as the onAction callback. All user
                // actions from the content reach this one method.
                dispatchSlot = new DispatchReference(1, model, UploadSetupViewModel.class, "dispatch",
                        "dispatch(Ljava/lang/Object;)V", 0, (byte) 13);
                composer.n0(dispatchSlot);
            }
            ml3 dispatch = (ml3) dispatchSlot;
            boolean backChanged = composer.f(uiState) | composer.h(model);
            Object backSlot = composer.P();
            if (backChanged || backSlot == empty) {
                // The content's back callback is built from the model and uiState rather than from
                // this method's onBack parameter.
                backSlot = new StateBoundCallback(model, uiState, (byte) 25);
                composer.n0(backSlot);
            }
            UploadSetupContent(state, dispatch, (kl3) backSlot, null, composer, 0);
            ei8.b(hostState, null, null, composer, 6, 6);
            // While isLoading is true, a full-size layer tinted with 0.3 of zn1.b, with
            // ModifierLambda tag 18 and the loading indicator, is added as the box's last child
            // after the content and host.
            if (((UploadSetupUiState) uiState.getValue()).isLoading) {
                composer.d0(-2139613967);
                xr0.k(w75.k(e08.f(fillModifier, zn1.b(zn1.b, 0.3F), wa2.f), new ModifierLambda((byte) 18)), null,
                        UploadSetupLambdas.loadingIndicator, composer, 384, 2);
                composer.q(false);
            } else {
                composer.d0(-2139343926);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.X();
            model = viewModel;
        }
        oq7 scope = composer.u();
        if (scope != null) {
            // Stores the resolved model, not only the viewModel argument, so the object built here
            // holds the instance used in this pass.
            scope.d = new UploadSetupScreenRestart(args, onBack, onExit, onNavigate, onUploaded, onError, model, changed);
        }
    }

    /**
     * Lays out the editing screen for one state. It shows a top bar and, unless uploading, the
     * options and footer, followed by any open bottom sheet, the dialog for state.dialog and the
     * tips dialog. Actions go to onAction through cached wrappers, and back presses go to onBack.
     */
    public static final void UploadSetupContent(UploadSetupUiState state, ml3 onAction, kl3 onBack, af6 modifier, jn3 composer,
            int changed) {
        boolean isLoading = state.isLoading;
        boolean hasPhotos = state.hasPhotos;
        boolean isUploading = state.isUploading;
        composer.f0(375597703);
        int dirty = changed | (composer.f(state) ? 4 : 2) | (composer.h(onAction) ? 32 : 16) | (composer.h(onBack) ? 256 : 128)
                | 0xc00;
        af6 restartModifier;
        if (composer.U(dirty & 1, (dirty & 0x493) != 1170)) {
            boolean sessionChanged = composer.f(state.sessionId);
            Object sheetVisibleSlot = composer.P();
            wz empty = ht1.a;
            // Sheet visibility is local state, reset to false whenever sessionId changes, so a new
            // session starts with the sheet closed.
            if (sessionChanged || sheetVisibleSlot == empty) {
                sheetVisibleSlot = mr8.d(Boolean.FALSE);
                composer.n0(sheetVisibleSlot);
            }
            fj6 sheetVisible = (fj6) sheetVisibleSlot;
            UploadSheet sheet = state.sheet;
            // The sheet shows only when the local flag is true and state.sheet is not
            // UploadSheetNone. Example: flag true with UploadSheetNone shows nothing.
            boolean showSheet = ((Boolean) sheetVisible.getValue()).booleanValue() && !(sheet instanceof UploadSheetNone);
            boolean dismissChanged = (dirty & 0xe) == 4 | composer.f(sheetVisible);
            Object dismissSlot = composer.P();
            if (dismissChanged || dismissSlot == empty) {
                dismissSlot = new StateBoundCallback(state, sheetVisible, (byte) 26);
                composer.n0(dismissSlot);
            }
            kl3 dismissSheet = (kl3) dismissSlot;
            // onBack is third here and third for UploadTopBar, so its bits (0x380) pass unchanged.
            // The rebuild test compares them with 256.
            int backBits = dirty & 0x380;
            int backChanged = backBits == 256 ? 1 : 0;
            Object backSlot = composer.P();
            if (backChanged != 0 || backSlot == empty) {
                backSlot = new BackPressHandler(onBack, (byte) 18);
                composer.n0(backSlot);
            }
            e08.a(false, (kl3) backSlot, composer, 0, 1);
            a83 fillModifier = no8.c;
            mb5 boxPolicy = qp0.c(bu2.b, false);
            int boxKey = Long.hashCode(composer.T);
            j27 boxLocals = composer.l();
            af6 boxModifier = w75.u(composer, fillModifier);
            composer.h0();
            boolean inserting = composer.S;
            rb4 nodeFactory = ni4.b1;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            vr1 setMeasurePolicy = bu2.x;
            ys8.k(setMeasurePolicy, composer, boxPolicy);
            vr1 setLocals = bu2.w;
            ys8.k(setLocals, composer, boxLocals);
            Integer boxKeyValue = boxKey;
            vr1 setCompositeKey = bu2.y;
            ys8.k(setCompositeKey, composer, boxKeyValue);
            ys8.h(composer);
            vr1 setModifier = bu2.v;
            ys8.k(setModifier, composer, boxModifier);
            af6 backgroundModifier = e08.f(fillModifier, colorPrimaryText, wa2.f);
            tz verticalArrangement = xa5.c;
            qm0 horizontalAlignment = bu2.n;
            qo1 columnPolicy = po1.a(verticalArrangement, horizontalAlignment, composer, 0);
            int columnKey = Long.hashCode(composer.T);
            j27 columnLocals = composer.l();
            af6 columnModifier = w75.u(composer, backgroundModifier);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ys8.k(setMeasurePolicy, composer, columnPolicy);
            ys8.k(setLocals, composer, columnLocals);
            pv0.s(columnKey, composer, setCompositeKey, composer);
            ys8.k(setModifier, composer, columnModifier);
            composer.d0(-1012482566);
            UploadTopBarKt.UploadTopBar(qy8.f(R.string.common_edit_button, composer), ye4.a, onBack, null, composer, backBits, 8);
            // While uploading, the options column and footer are skipped, and only the group
            // opened just above is closed.
            if (isUploading) {
                composer.q(false);
            } else {
                af6 optionsModifier = oya.F(bk6.u0(new cj4(1.0F, true).d(no8.a), bk6.s0(composer), true), 16.0F, 30.0F);
                qo1 optionsPolicy = po1.a(verticalArrangement, horizontalAlignment, composer, 0);
                int optionsKey = Long.hashCode(composer.T);
                j27 optionsLocals = composer.l();
                af6 optionsNodeModifier = w75.u(composer, optionsModifier);
                composer.h0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.q0();
                }
                ys8.k(setMeasurePolicy, composer, optionsPolicy);
                ys8.k(setLocals, composer, optionsLocals);
                pv0.s(optionsKey, composer, setCompositeKey, composer);
                ys8.k(setModifier, composer, optionsNodeModifier);
                ScanMode scanMode = state.scanMode;
                int ordinal = scanMode.ordinal();
                // Which option rows are shown depends on the scan mode.
                OptionVisibility visibility;
                // Ordinal 0 sets the first three visibility flags and ordinal 2 the last three.
                // Ordinal 1 hides all six. Any other ordinal calls ko1.a() and returns.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            ko1.a();
                            return;
                        }
                        visibility = new OptionVisibility(false, false, false, true, true, true);
                    } else {
                        visibility = new OptionVisibility(false, false, false, false, false, false);
                    }
                } else {
                    visibility = new OptionVisibility(true, true, true, false, false, false);
                }
                UploadSheet currentSheet = state.sheet;
                boolean visibleChanged = composer.f(sheetVisible);
                Object openSheetSlot = composer.P();
                if (visibleChanged || openSheetSlot == empty) {
                    // Tag 1 of SheetVisibilityCallback is passed as the open-sheet callback. The
                    // input sheet's close callback uses tag 0 with the same state.
                    openSheetSlot = new SheetVisibilityCallback(sheetVisible, (byte) 1);
                    composer.n0(openSheetSlot);
                }
                kl3 openSheet = (kl3) openSheetSlot;
                boolean optionsEnabled = state.optionsEnabled;
                boolean nameEditable = state.nameEditable;
                // All option wrappers share one rule: each is rebuilt only when onAction was
                // flagged changed (32) or its slot holds the empty marker. Each gets its own byte
                // tag.
                int actionBits = dirty & 0x70;
                int nameClickChanged = actionBits == 32 ? 1 : 0;
                Object nameClickSlot = composer.P();
                if (nameClickChanged != 0 || nameClickSlot == empty) {
                    nameClickSlot = new ForwardingAction(onAction, (byte) 6);
                    composer.n0(nameClickSlot);
                }
                kl3 onNameClick = (kl3) nameClickSlot;
                String projectName = state.projectName;
                int nameChangeChanged = actionBits == 32 ? 1 : 0;
                Object nameChangeSlot = composer.P();
                if (nameChangeChanged != 0 || nameChangeSlot == empty) {
                    nameChangeSlot = new ForwardingCallback(onAction, (byte) 6);
                    composer.n0(nameChangeSlot);
                }
                ml3 onNameChange = (ml3) nameChangeSlot;
                boolean isPublic = state.isPublic;
                int publicChanged = actionBits == 32 ? 1 : 0;
                Object publicSlot = composer.P();
                if (publicChanged != 0 || publicSlot == empty) {
                    publicSlot = new ForwardingCallback(onAction, (byte) 7);
                    composer.n0(publicSlot);
                }
                ml3 onPublicChange = (ml3) publicSlot;
                QualityOption qualityOption = state.qualityOption;
                int qualityChanged = actionBits == 32 ? 1 : 0;
                Object qualitySlot = composer.P();
                if (qualityChanged != 0 || qualitySlot == empty) {
                    qualitySlot = new ForwardingCallback(onAction, (byte) 8);
                    composer.n0(qualitySlot);
                }
                ml3 onQualityChange = (ml3) qualitySlot;
                TextureOption textureOption = state.textureOption;
                int textureChanged = actionBits == 32 ? 1 : 0;
                Object textureSlot = composer.P();
                if (textureChanged != 0 || textureSlot == empty) {
                    textureSlot = new ForwardingCallback(onAction, (byte) 9);
                    composer.n0(textureSlot);
                }
                ml3 onTextureChange = (ml3) textureSlot;
                MeshOption meshOption = state.meshOption;
                int meshChanged = actionBits == 32 ? 1 : 0;
                Object meshSlot = composer.P();
                if (meshChanged != 0 || meshSlot == empty) {
                    meshSlot = new ForwardingCallback(onAction, (byte) 10);
                    composer.n0(meshSlot);
                }
                ml3 onMeshChange = (ml3) meshSlot;
                FormatOption formatOption = state.formatOption;
                int formatChanged = actionBits == 32 ? 1 : 0;
                Object formatSlot = composer.P();
                if (formatChanged != 0 || formatSlot == empty) {
                    formatSlot = new ForwardingCallback(onAction, (byte) 11);
                    composer.n0(formatSlot);
                }
                ml3 onFormatChange = (ml3) formatSlot;
                boolean cropEnabled = state.cropEnabled;
                int cropChanged = actionBits == 32 ? 1 : 0;
                Object cropSlot = composer.P();
                if (cropChanged != 0 || cropSlot == empty) {
                    cropSlot = new ForwardingCallback(onAction, (byte) 13);
                    composer.n0(cropSlot);
                }
                ml3 onCropChange = (ml3) cropSlot;
                boolean maskEnabled = state.maskEnabled;
                int maskChanged = actionBits == 32 ? 1 : 0;
                Object maskSlot = composer.P();
                if (maskChanged != 0 || maskSlot == empty) {
                    maskSlot = new ForwardingCallback(onAction, (byte) 2);
                    composer.n0(maskSlot);
                }
                ml3 onMaskChange = (ml3) maskSlot;
                boolean denoiseEnabled = state.denoiseEnabled;
                int denoiseChanged = actionBits == 32 ? 1 : 0;
                Object denoiseSlot = composer.P();
                if (denoiseChanged != 0 || denoiseSlot == empty) {
                    denoiseSlot = new ForwardingCallback(onAction, (byte) 3);
                    composer.n0(denoiseSlot);
                }
                UploadOptionsKt.UploadOptionsSection(visibility, currentSheet, openSheet, optionsEnabled, nameEditable,
                        onNameClick, projectName, onNameChange, isPublic, onPublicChange, qualityOption, onQualityChange,
                        textureOption, onTextureChange, meshOption, onMeshChange, formatOption, onFormatChange, cropEnabled,
                        onCropChange, maskEnabled, onMaskChange, denoiseEnabled, (ml3) denoiseSlot, null, composer, 0);
                composer.q(true);
                String sizeLabel = qy8.g(R.string.scan_upload_size_label, new Object[]{state.uploadSize}, composer);
                UploadOption uploadOption = state.uploadOption;
                // Example: with photos present and no upload, loading or tips, uploadEnabled is
                // true. optionEnabled is still false if uploadOption is None.
                boolean optionEnabled = uploadOption != UploadOption.None && hasPhotos && !isUploading && !isLoading
                        && !state.isTipsVisible();
                boolean uploadEnabled = hasPhotos && !isUploading && !isLoading && !state.isTipsVisible();
                int optionClickChanged = actionBits == 32 ? 1 : 0;
                Object optionClickSlot = composer.P();
                if (optionClickChanged != 0 || optionClickSlot == empty) {
                    optionClickSlot = new ForwardingAction(onAction, (byte) 3);
                    composer.n0(optionClickSlot);
                }
                kl3 onOptionClick = (kl3) optionClickSlot;
                int uploadClickChanged = actionBits == 32 ? 1 : 0;
                Object uploadClickSlot = composer.P();
                if (uploadClickChanged != 0 || uploadClickSlot == empty) {
                    uploadClickSlot = new ForwardingAction(onAction, (byte) 4);
                    composer.n0(uploadClickSlot);
                }
                UploadOptionsKt.UploadFooter(sizeLabel, uploadOption, optionEnabled, uploadEnabled, onOptionClick,
                        (kl3) uploadClickSlot, composer, 0);
                composer.q(false);
            }
            composer.q(true);
            if (showSheet) {
                composer.d0(-1314358372);
                // While a sheet shows, the same e08.a call that took the back handler earlier now
                // takes dismissSheet.
                e08.a(false, dismissSheet, composer, 0, 1);
                if (sheet instanceof UploadSheetSelection) {
                    composer.d0(-1314200830);
                    UploadSheetSelection selection = (UploadSheetSelection) sheet;
                    ArrayList options = selection.options;
                    int selectChanged = (dirty & 0x70) == 32 ? 1 : 0;
                    Object selectSlot = composer.P();
                    if (selectChanged != 0 || selectSlot == empty) {
                        selectSlot = new ForwardingCallback(onAction, (byte) 4);
                        composer.n0(selectSlot);
                    }
                    // Only the selection sheet forwards its multiSelect flag. The list sheet
                    // passes false. Both mark the current item with state.selectedSheetItem().
                    UploadSheetsKt.SelectionBottomSheet(options, dismissSheet, (ml3) selectSlot, selection.multiSelect,
                            state.selectedSheetItem(), null, composer, 0, 32);
                    composer.q(false);
                } else if (sheet instanceof UploadSheetList) {
                    composer.d0(-1313652130);
                    ArrayList items = ((UploadSheetList) sheet).items;
                    int selectChanged = (dirty & 0x70) == 32 ? 1 : 0;
                    Object selectSlot = composer.P();
                    if (selectChanged != 0 || selectSlot == empty) {
                        selectSlot = new ForwardingCallback(onAction, (byte) 5);
                        composer.n0(selectSlot);
                    }
                    UploadSheetsKt.SelectionBottomSheet(items, dismissSheet, (ml3) selectSlot, false,
                            state.selectedSheetItem(), null, composer, 0, 40);
                    composer.q(false);
                } else if (sheet instanceof UploadSheetInput) {
                    composer.d0(-1313170111);
                    String text = ((UploadSheetInput) sheet).text;
                    boolean visibleChanged = composer.f(sheetVisible);
                    Object closeSlot = composer.P();
                    if (visibleChanged || closeSlot == empty) {
                        closeSlot = new SheetVisibilityCallback(sheetVisible, (byte) 0);
                        composer.n0(closeSlot);
                    }
                    UploadSheetsKt.InputBottomSheet(text, (kl3) closeSlot, null, composer, 0);
                    composer.q(false);
                } else {
                    // Any sheet type other than the three handled above and UploadSheetNone throws
                    // the value returned by bt7.j.
                    if (!ci1.q(sheet, UploadSheetNone.INSTANCE)) {
                        throw bt7.j(-873679033, composer, false);
                    }
                    composer.d0(-873636143);
                    composer.q(false);
                }
                composer.q(false);
            } else {
                composer.d0(-1312889003);
                composer.q(false);
            }
            DialogState dialog = state.dialog;
            int actionBits = dirty & 0x70;
            // Passes only onAction's bits as changed. UploadDialogContent then trusts those bits
            // for onAction and probes dialogState itself, since its range 0x6 is clear.
            UploadDialogContent(dialog, onAction, composer, actionBits);
            // The tips dialog receives the state's page, and its close callback is
            // ForwardingAction tag 5 around onAction.
            if (state.isTipsVisible()) {
                composer.d0(-1312725540);
                List tips = state.tips;
                float tipsPage = state.tipsPage;
                int closeChanged = actionBits == 32 ? 1 : 0;
                Object closeSlot = composer.P();
                if (closeChanged != 0 || closeSlot == empty) {
                    closeSlot = new ForwardingAction(onAction, (byte) 5);
                    composer.n0(closeSlot);
                }
                UploadTipsDialog(tips, tipsPage, (kl3) closeSlot, null, composer, 0);
                composer.q(false);
            } else {
                composer.d0(-1312486251);
                composer.q(false);
            }
            composer.q(true);
            restartModifier = xe6.b;
        } else {
            composer.X();
            restartModifier = modifier;
        }
        oq7 scope = composer.u();
        if (scope != null) {
            scope.d = new UploadSetupContentRestart(state, onAction, onBack, restartModifier, changed);
        }
    }

    /**
     * Shows one tip at a time with a crossfade and lets swipes change the page. The page holder
     * resets to 0 whenever tips is flagged changed. A swiping flag and a density-based threshold
     * feed both the page effect and the pointer handler.
     */
    public static final void UploadTipsBanner(List tips, af6 modifier, jn3 composer, int changed) {
        composer.f0(-966588389);
        int dirty = (composer.f(tips) ? 4 : 2) | changed | (composer.f(modifier) ? 32 : 16);
        if (composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            int tipsBits = dirty & 0xe;
            int tipsChanged = tipsBits != 4 ? 0 : 1;
            Object pageSlot = composer.P();
            wz empty = ht1.a;
            if (tipsChanged != 0 || pageSlot == empty) {
                pageSlot = new my6(0);
                composer.n0(pageSlot);
            }
            my6 currentPage = (my6) pageSlot;
            Object swipingSlot = composer.P();
            if (swipingSlot == empty) {
                swipingSlot = mr8.d(Boolean.FALSE);
                composer.n0(swipingSlot);
            }
            fj6 swiping = (fj6) swipingSlot;
            // The threshold is passed through hj2.h0 from buttonHeight, which is 40.
            float swipeThreshold = ((hj2) composer.j(gu1.h)).h0(buttonHeight);
            Integer pageIndex = currentPage.h();
            Boolean swipingValue = (Boolean) swiping.getValue();
            boolean effectChanged = tipsBits == 4 | composer.f(currentPage);
            Object effectSlot = composer.P();
            if (effectChanged || effectSlot == empty) {
                TipsBannerEffect effect = new TipsBannerEffect(tips, swiping, currentPage, null, (byte) 7);
                composer.n0(effect);
                effectSlot = effect;
            }
            // The effect restarts when tips, the page index or the swiping flag changes. It is
            // rebuilt when tips or the page holder changes.
            d72.j(tips, pageIndex, swipingValue, (am3) effectSlot, composer);
            // The index comes from currentPage, so it must stay within tips' bounds, and tips must
            // hold at least one entry for this get to succeed.
            Object currentTip = tips.get(currentPage.h());
            Object[] inputKeys = {tips, currentPage.h(), swipeThreshold};
            boolean tipsKeyChanged = tipsBits == 4;
            // The handler captures tips, the swiping flag, the threshold and the page holder. It
            // is rebuilt when any of them changes, and the same values (with the current page) key
            // the pointer input.
            boolean handlerChanged = composer.c(swipeThreshold) | tipsKeyChanged | composer.f(currentPage);
            Object handlerSlot = composer.P();
            if (handlerChanged || handlerSlot == empty) {
                handlerSlot = new TipsSwipeHandler(tips, swiping, swipeThreshold, currentPage);
                composer.n0(handlerSlot);
            }
            yw1.e(currentTip, ef9.c(modifier, inputKeys, (PointerInputEventHandler) handlerSlot), kd8.f0(600, 0, null, 6),
                    "UploadSetupTipsBannerCrossfade", UploadSetupLambdas.tipContent, composer, 28032, 0);
        } else {
            composer.X();
        }
        oq7 scope = composer.u();
        if (scope != null) {
            scope.d = new TipsBannerRestart(tips, modifier, changed, (byte) 0);
        }
    }

    /**
     * Draws one tip as a column: an image box filling the remaining height, then optional text
     * below it. The placeholder drawable serves as the fallback illustration and is also passed
     * three times to wn8.b with the tip's image.
     */
    public static final void UploadTipItem(TipContent tip, af6 modifier, jn3 composer, int changed) {
        composer.f0(-756387437);
        int dirty;
        // Bits 0x6 belong to tip and 0x30 to modifier. Each is probed only when the caller left
        // its range clear.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.f(tip) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.f(modifier) ? 32 : 16;
        }
        if (composer.U(dirty & 1, (dirty & 0x13) != 18)) {
            mx6 placeholder = ci1.I(R.drawable.ic_scan_upload_tips_default, 0, composer);
            af6 paddedModifier = oya.F(modifier, 16.0F, 24.0F);
            qm0 horizontalAlignment = bu2.o;
            qo1 columnPolicy = po1.a(xa5.c, horizontalAlignment, composer, 48);
            int columnKey = Long.hashCode(composer.T);
            j27 columnLocals = composer.l();
            af6 columnModifier = w75.u(composer, paddedModifier);
            composer.h0();
            boolean inserting = composer.S;
            rb4 nodeFactory = ni4.b1;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            vr1 setMeasurePolicy = bu2.x;
            ys8.k(setMeasurePolicy, composer, columnPolicy);
            vr1 setLocals = bu2.w;
            ys8.k(setLocals, composer, columnLocals);
            Integer columnKeyValue = columnKey;
            vr1 setCompositeKey = bu2.y;
            ys8.k(setCompositeKey, composer, columnKeyValue);
            ys8.h(composer);
            vr1 setModifier = bu2.v;
            ys8.k(setModifier, composer, columnModifier);
            af6 baseModifier = no8.a;
            // Weight 1 with fill true lets the image box take the height left after the text.
            af6 imageBoxModifier = baseModifier.d(new cj4(1.0F, true));
            mb5 boxPolicy = qp0.c(bu2.f, false);
            int boxKey = Long.hashCode(composer.T);
            j27 boxLocals = composer.l();
            af6 boxModifier = w75.u(composer, imageBoxModifier);
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.q0();
            }
            ys8.k(setMeasurePolicy, composer, boxPolicy);
            ys8.k(setLocals, composer, boxLocals);
            pv0.s(boxKey, composer, setCompositeKey, composer);
            ys8.k(setModifier, composer, boxModifier);
            // Without an image source only the default illustration is shown.
            if (uy8.K(tip.image)) {
                composer.d0(-1557992060);
                un1.h(placeholder, null, no8.i(xe6.b, 120.0F, 120.0F), null, null, 0.0F, composer, 440, 120);
                composer.q(false);
            } else {
                composer.d0(-1557734543);
                wn8.b(tip.image, null, no8.c, placeholder, placeholder, placeholder, null, null, ky1.b, composer, 299440, 31680);
                composer.q(false);
            }
            composer.q(true);
            // Text is drawn only when uy8.K reports false for it, 16 below the image, with font
            // size 12 and line height 18.
            if (!uy8.K(tip.text)) {
                composer.d0(639798041);
                String text = tip.text;
                af6 textModifier = oya.I(baseModifier, 0.0F, 16.0F, 0.0F, 0.0F, 13);
                long textColor = ye4.d;
                long fontSize = su8.e(12);
                long lineHeight = su8.e(18);
                hk9.b(text, textModifier, textColor, null, fontSize, rg3.f, 0L, null, new mh9(5), lineHeight, 2, false, 0, 0,
                        null, composer, 1597488, 432, 254888);
                composer.q(false);
            } else {
                composer.d0(640219269);
                composer.q(false);
            }
            composer.q(true);
        } else {
            composer.X();
        }
        oq7 scope = composer.u();
        if (scope != null) {
            scope.d = new TipItemRestart(tip, modifier, changed, (byte) 22);
        }
    }

    /**
     * Returns the first entry whose language equals either the bare language or the full tag, or
     * null when none match. Order decides ties: for a list ["en", "en-US"] and Locale.US, the "en"
     * entry wins because it comes first.
     */
    public static final LocalizedValue findLocalized(String language, String languageTag, ArrayList list) {
        int size = list.size();
        for (int index = 0; index < size; index++) {
            LocalizedValue value = (LocalizedValue) list.get(index);
            if (bz8.t(value.language, language) || bz8.t(value.language, languageTag)) {
                return value;
            }
        }
        return null;
    }

    /**
     * True only for a path naming an existing regular file with at least one byte. A directory, a
     * missing file or an empty file all return false, and a path for which uy8.K reports true
     * never reaches File.
     */
    public static final boolean isNonEmptyFile(String path) {
        if (!uy8.K(path)) {
            File file = new File(path);
            if (file.isFile() && file.length() > 0L) {
                return true;
            }
        }
        return false;
    }
}
