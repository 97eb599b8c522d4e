/*
 * Unrelated static helpers sit alongside an abstract typeface-creation contract. They pick the
 * closest font variant, load a typeface from a font resource through a temporary file, and adjust
 * video encoder capabilities for a requested size. They also build and send purchase, billing and
 * subscription analytics events, shorten log tags, generate EC key pairs and map logging levels to
 * Android priorities. Among the analytics helpers, only reportPaymentEvent reuses
 * buildPurchaseParams.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.Size;
import android.view.KeyEvent;

import androidx.camera.video.internal.compat.quirk.MediaCodecInfoReportIncorrectInfoQuirk;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

public abstract class ProviderUtils
{
    public ProviderUtils() {
        new ConcurrentHashMap();
    }
    
    /**
     * Bit 0 of `style` asks for weight 700 rather than 400, and bit 1 asks for italic. Each
     * candidate scores twice its weight distance plus 1 on an italic mismatch, and the lowest
     * score wins. Example: style 3 with (400, italic) scores 600 and (700, upright) scores 1, so
     * the 700 upright font is chosen. On a tie the earlier entry is kept. An empty array returns
     * null.
     */
    public static FontFileEntry chooseBestConfig(final FontFileEntry[] fonts, final int style) {
        final FontFileEntry none = null;
        int weight;
        if ((style & 0x1) == 0x0) {
            weight = 400;
        }
        else {
            weight = 700;
        }
        final boolean italic = (style & 0x2) != 0x0;
        int bestScore = Integer.MAX_VALUE;
        final FontFileEntry[] candidates = fonts;
        FontFileEntry best = none;
        for (int length = candidates.length, i = 0; i < length; ++i) {
            final FontFileEntry candidate = candidates[i];
            final int abs = Math.abs(candidate.weight - weight);
            final int italicPenalty = (candidate.italic != italic) ? 1 : 0;
            final int score = abs * 2 + italicPenalty;
            // The null check makes the first candidate the starting best, whatever its score.
            if (best == null || bestScore > score) {
                best = candidate;
                bestScore = score;
            }
        }
        return best;
    }
    
    public Typeface createFromFontInfoWithFallback(final Context context, final List list, final int n) {
        // In this base class the fallback path is not available and always throws.
        throw new IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+");
    }
    
    public abstract Typeface createFromFontInfo(final Context p0, final FontFamilyInfo p1, final Resources p2, final int p3);
    
    public abstract Typeface createFromFontFamilyFiles(final Context p0, final FontFileEntry[] p1, final int p2);
    
    /**
     * Copies the font resource to a temporary file and then builds a Typeface from that file's
     * path. Returns null when no temp file can be had, when the copy fails, or when a
     * RuntimeException is thrown.
     */
    public Typeface createFromResourcesFontFile(final Context context, final Resources resources, final int id, final String path, final int style) {
        final File file = FontFileUtils.getTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            if (FontFileUtils.copyToFile(file, resources, id)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        }
        catch (final RuntimeException ex) {
            return null;
        }
        finally {
            // The temp file is deleted on every path, including the success path, after
            // createFromFile has already read it.
            file.delete();
        }
    }
    
    /**
     * Returns the info wrapped in EncoderCapabilitiesWrapper when the
     * MediaCodecInfoReportIncorrectInfoQuirk is present, or when a size is given that the info
     * reports as unsupported. A wrapper is then given that size as an extra size. Example: with no
     * quirk, a size the info accepts returns the info unchanged. A size it rejects logs a warning
     * and comes back wrapped with the size added.
     */
    public static EncoderCapabilities applySizeToEncoderInfo(EncoderCapabilities info, final Size size) {
        if (!(info instanceof EncoderCapabilitiesWrapper)) {
            boolean wrap = true;
            // With the quirk present, the size is never checked and wrapping always happens.
            if (VideoQuirks.QUIRKS.get(MediaCodecInfoReportIncorrectInfoQuirk.class) == null) {
                if (size == null || info.isSizeSupported(size.getWidth(), size.getHeight())) {
                    wrap = false;
                }
                else {
                    final StringBuilder sb = new StringBuilder("Detected that the device does not support a size ");
                    sb.append(size);
                    sb.append(" that should be valid in widths/heights = ");
                    sb.append(info.widths());
                    sb.append("/");
                    sb.append(info.heights());
                    CameraLog.warn("VideoEncoderInfoWrapper", sb.toString());
                }
            }
            if (wrap) {
                info = new EncoderCapabilitiesWrapper(info);
            }
        }
        // This also runs when the caller passed in an existing wrapper, so sizes build up on that
        // same wrapper.
        if (size != null && info instanceof EncoderCapabilitiesWrapper) {
            ((EncoderCapabilitiesWrapper)info).extraSizes.add(size);
        }
        return info;
    }
    
    public static final boolean isKeyEventMatching(final int n, final KeyEvent keyEvent) {
        // Compares only the upper 32 bits of the key id with `n`; the lower half is ignored.
        return (int)(CoreUtils.toKeyId(keyEvent) >> 32) == n;
    }
    
    /**
     * Builds the ten shared purchase fields, whose order is fixed by linkedMapOf. A non-blank
     * suffix is joined to the content with ':'. Example: "pro" with "annual" gives "pro:annual",
     * while a blank suffix leaves "pro". A null amount becomes 0.0, and `success` becomes 1 or 0.
     */
    public static final LinkedHashMap buildPurchaseParams(final Double amount, String content, String contentSuffix, final String transactionId, final String orderId, final String currency, final String fallbackCurrency, final String source, final String email, final boolean success) {
        final StringParam stringParam = new StringParam("Google");
        final ApiParam typeParam = new ApiParam("type", stringParam);
        if (contentSuffix != null) {
            if (StringUtils.isBlank(contentSuffix)) {
                contentSuffix = null;
            }
            if (contentSuffix != null) {
                content = content + ":" + contentSuffix;
            }
        }
        final ApiParam contentParam = new ApiParam("content", Lists.stringParam(content));
        final ApiParam transactionParam = new ApiParam("transaction_id", new StringParam(transactionId));
        final ApiParam orderParam = new ApiParam("order_id", Lists.stringParam(orderId));
        double doubleValue;
        if (amount != null) {
            doubleValue = amount.doubleValue();
        }
        else {
            doubleValue = 0.0;
        }
        final NumberParam numberParam = new NumberParam(doubleValue);
        final ApiParam moneyParam = new ApiParam("money", numberParam);
        // A blank currency is replaced by the fallback currency.
        final ApiParam currencyParam = new ApiParam("currency", Lists.stringParam(StringUtils.isBlank(currency) ? fallbackCurrency : currency));
        final long successFlag = success ? 1L : 0L;
        final BoolParam boolParam = new BoolParam(successFlag);
        final ApiParam successParam = new ApiParam("is_success", boolParam);
        final StringParam serializeValue = new StringParam("");
        final ApiParam serializeParam = new ApiParam("serialize", serializeValue);
        final ApiParam sourceParam = new ApiParam("source", Lists.optionalStringParam(source));
        final StringParam emailValue = new StringParam(email);
        return Lists.linkedMapOf(typeParam, contentParam, transactionParam, orderParam, moneyParam, currencyParam, successParam, serializeParam, sourceParam, new ApiParam("email", emailValue));
    }
    
    /**
     * Uses two composer slots in a fixed order. The first holds the state, created once from
     * `initial`. The second holds the update block, rebuilt when `function2` changes. The effect
     * is run with key1 and key2 as its keys. The same state object is returned on each
     * recomposition.
     */
    public static final MutableState2 renderWithState(final Object initial, final Object key1, final Object key2, final Function2 function2, final Composer composer, final int flags) {
        Object state;
        if ((state = composer.rememberedValue()) == ComposeEmpty.EMPTY) {
            state = StateFactory.create(initial);
            composer.updateRememberedValue(state);
        }
        final MutableState2 mutableState2 = (MutableState2)state;
        final boolean functionChanged = composer.changed(function2);
        Object effect;
        // A new StateUpdateBlock is made when the function changed or when nothing has been
        // remembered yet. Otherwise the remembered block is reused.
        if (functionChanged || (effect = composer.rememberedValue()) == ComposeEmpty.EMPTY) {
            effect = new StateUpdateBlock(function2, mutableState2, null, (byte)1);
            composer.updateRememberedValue(effect);
        }
        ModelDialogKt.runEffect(key1, key2, (Function2)effect, composer);
        return mutableState2;
    }
    
    public static final void reportBillingState(final AnalyticsTracker analyticsTracker, final BillingStateType stateType, final String message, final String email) {
        // The getClass() calls reject a null tracker or message with NullPointerException.
        analyticsTracker.getClass();
        message.getClass();
        final StringParam typeValue = new StringParam(stateType.value);
        final ApiParam typeParam = new ApiParam("type", typeValue);
        final StringParam messageValue = new StringParam(message);
        final ApiParam messageParam = new ApiParam("message", messageValue);
        final StringParam emailValue = new StringParam(email);
        // Sends one "BillingSDKState" event with type, message and email, in that order.
        analyticsTracker.track(new AnalyticsEvent(Lists.linkedMapOf(typeParam, messageParam, new ApiParam("email", emailValue)), "BillingSDKState"));
    }
    
    /**
     * Sends "UserChangeSubscription" for plan changes and "UserPayment" otherwise. Only non-change
     * events carry has_free_trial. A failure adds fail_step and fail_reason on top of the purchase
     * fields. An outcome that is neither success nor failure reaches noBranch and returns without
     * tracking anything.
     */
    public static final void reportPaymentEvent(final AnalyticsTracker analyticsTracker, final PurchaseOutcome outcome, final String email, final boolean hasFreeTrial) {
        analyticsTracker.getClass();
        final boolean isSuccess = outcome instanceof PurchaseSuccess;
        boolean isChange;
        if (isSuccess) {
            isChange = ((PurchaseSuccess)outcome).isChange;
        }
        else {
            if (!(outcome instanceof PurchaseFailure)) {
                Unreachable.noBranch();
                return;
            }
            isChange = ((PurchaseFailure)outcome).isChange;
        }
        Map trialInfo;
        if (isChange) {
            trialInfo = EmptyMap.INSTANCE;
        }
        else {
            final long trialFlag = hasFreeTrial ? 1L : 0L;
            final BoolParam boolParam = new BoolParam(trialFlag);
            final ApiParam trialParam = new ApiParam("has_free_trial", boolParam);
            trialInfo = Lists.linkedMapOf(trialParam);
        }
        boolean isChangeEvent;
        if (isSuccess) {
            isChangeEvent = ((PurchaseSuccess)outcome).isChange;
        }
        else {
            if (!(outcome instanceof PurchaseFailure)) {
                Unreachable.noBranch();
                return;
            }
            isChangeEvent = ((PurchaseFailure)outcome).isChange;
        }
        final String eventName = isChangeEvent ? "UserChangeSubscription" : "UserPayment";
        LinkedHashMap linkedHashMap;
        if (isSuccess) {
            final PurchaseSuccess purchase = (PurchaseSuccess)outcome;
            linkedHashMap = buildPurchaseParams(purchase.price, purchase.productId, purchase.offerId, purchase.transactionId, purchase.orderId, purchase.currency, purchase.defaultCurrency, purchase.source, email, true);
        }
        else {
            if (!(outcome instanceof PurchaseFailure)) {
                Unreachable.noBranch();
                return;
            }
            final PurchaseFailure failure = (PurchaseFailure)outcome;
            final ErrorSource step = failure.step;
            final LinkedHashMap baseParams = buildPurchaseParams(failure.price, failure.productId, failure.offerId, failure.transactionId, failure.orderId, failure.currency, failure.defaultCurrency, failure.source, email, false);
            String stepText;
            // Failure steps are grouped by ordinal: 0, 2, 3 and 6 share one text, 1 has its own,
            // and 4 and 5 send an empty text. An unknown ordinal ends the method without an event.
            switch (step.ordinal()) {
                case 0:
                case 2:
                case 3:
                case 6: {
                    stepText = "\u8c03\u7528 SDK \u8d2d\u4e70\u5931\u8d25";
                    break;
                }
                case 1: {
                    stepText = "\u68c0\u67e5\u4e0a\u4e00\u7b14\u8ba2\u5355\u4fe1\u606f\u5931\u8d25";
                    break;
                }
                case 4: {
                    stepText = "";
                    break;
                }
                case 5: {
                    stepText = "";
                    break;
                }
                default: {
                    Unreachable.noBranch();
                    return;
                }
            }
            final StringParam stepValue = new StringParam(stepText);
            final ApiParam failStepParam = new ApiParam("fail_step", stepValue);
            final String message = failure.message;
            String reason;
            // A VERIFY_ORDER failure with an empty message reports "ServerVerifyFailed". Otherwise
            // a blank message falls back to the step's code.
            if (step == ErrorSource.VERIFY_ORDER && Objects2.equal(message, "")) {
                reason = "ServerVerifyFailed";
            }
            else {
                reason = StringUtils.isBlank(message) ? step.code : message;
            }
            // fail_reason joins its parts with " | ", skipping any null or blank part. Example:
            // reason "timeout", storeCode 3, storeMessage "timeout" and no errorCode give "timeout
            // | storeCode=3". The store message is dropped because it repeats the reason.
            final MediaList parts = Lists.newList();
            parts.add(reason);
            final Number storeCode = failure.storeCode;
            if (storeCode != null) {
                parts.add("storeCode=" + storeCode.intValue());
            }
            String storeMessage = failure.storeMessage;
            if (StringUtils.isBlank(storeMessage) || storeMessage.equals(reason)) {
                storeMessage = null;
            }
            if (storeMessage != null) {
                parts.add("storeMsg=".concat(storeMessage));
            }
            final Number errorCode = failure.errorCode;
            if (errorCode != null) {
                parts.add("errorCode=" + errorCode.intValue());
            }
            // The failure fields are placed after the ten base purchase fields.
            linkedHashMap = MapCopy.merge(baseParams, Lists.linkedMapOf(failStepParam, new ApiParam("fail_reason", new StringParam(CollectionUtils2.joinToString(Lists.toList(parts), " | ", null, null, 0, null, 62)))));
        }
        // trialInfo goes last and is empty for plan changes, so the change event has no
        // has_free_trial key.
        final LinkedHashMap merged = MapCopy.merge(linkedHashMap, trialInfo);
        analyticsTracker.track(new AnalyticsEvent(merged, eventName));
    }
    
    /**
     * Sends a "UserSupplement" event. is_success is 1 only for Recovered. fail_step and
     * fail_reason are added only for Failed. The null checks reject a null tracker, order result
     * or email.
     */
    public static final void reportSubscriptionEvent(final AnalyticsTracker analyticsTracker, final OrderResult orderResult, final EventSource eventSource, final String email) {
        analyticsTracker.getClass();
        orderResult.getClass();
        email.getClass();
        final RecoveryResult status = orderResult.status;
        String offerId = null;
        Map failureInfo;
        if (status == RecoveryResult.Failed) {
            final ErrorSource errorSource = orderResult.errorSource;
            StringParam stepValue;
            if (errorSource != null) {
                String stepText;
                // Every known ordinal maps to an empty step text. An unknown ordinal ends the
                // method, so no event is tracked.
                switch (errorSource.ordinal()) {
                    case 0:
                    case 1:
                    case 3:
                    case 6: {
                        stepText = "";
                        break;
                    }
                    case 2: {
                        stepText = "";
                        break;
                    }
                    case 4: {
                        stepText = "";
                        break;
                    }
                    case 5: {
                        stepText = "";
                        break;
                    }
                    default: {
                        Unreachable.noBranch();
                        return;
                    }
                }
                stepValue = new StringParam(stepText);
            }
            else {
                // With no error source, fail_step is still added, but with a null value.
                stepValue = null;
            }
            final ApiParam failStepParam = new ApiParam("fail_step", stepValue);
            final ApiParam failReasonParam = new ApiParam("fail_reason", Lists.stringParam(orderResult.reason));
            failureInfo = Lists.linkedMapOf(failStepParam, failReasonParam);
        }
        else {
            failureInfo = EmptyMap.INSTANCE;
        }
        final long recoveredFlag = status == RecoveryResult.Recovered ? 1L : 0L;
        final BoolParam boolParam = new BoolParam(recoveredFlag);
        final ApiParam successParam = new ApiParam("is_success", boolParam);
        final StringParam sourceValue = new StringParam(eventSource.value);
        final ApiParam sourceParam = new ApiParam("source", sourceValue);
        // purchase_info is joined with ';'. Example:
        // "order_id=A;product_id=B;offer_id=C;status=Failed". offer_id is left out when the offer
        // is null or blank.
        final MediaList parts = Lists.newList();
        parts.add("order_id=" + orderResult.orderId);
        parts.add("product_id=" + orderResult.productId);
        final String rawOfferId = orderResult.offerId;
        if (rawOfferId != null) {
            if (!StringUtils.isBlank(rawOfferId)) {
                offerId = rawOfferId;
            }
            if (offerId != null) {
                parts.add("offer_id=".concat(offerId));
            }
        }
        parts.add("status=" + status.name());
        final StringParam purchaseValue = new StringParam(CollectionUtils2.joinToString(Lists.toList(parts), ";", null, null, 0, null, 62));
        final ApiParam purchaseParam = new ApiParam("purchase_info", purchaseValue);
        final StringParam emailValue = new StringParam(email);
        final LinkedHashMap merged = MapCopy.merge(Lists.linkedMapOf(successParam, sourceParam, purchaseParam, new ApiParam("email", emailValue)), failureInfo);
        analyticsTracker.track(new AnalyticsEvent(merged, "UserSupplement"));
    }
    
    public static int murmurMix(final int n) {
        // Multiplies, rotates left by 15 and multiplies again. Each product is cut to its low 32
        // bits by the int casts.
        return (int)(461845907L * Integer.rotateLeft((int)(-862048943L * n), 15));
    }
    
    /**
     * Names longer than 23 characters are first cut to the text after the last '.' or '$'. When
     * neither is present, the separator index goes from -1 to 0 and the whole name is kept. The
     * result is then capped at 23 characters, so a long simple class name is still cut. A null
     * name throws.
     */
    public static String getShortTag(String s) {
        // Long names are cut down to the part after the last '.' or '$'
        if (s.length() > 23) {
            final int length = s.length();
            int separator = -1;
            for (int i = length - 1; i >= 0; --i) {
                final char c = s.charAt(i);
                if (c == '.' || c == '$') {
                    separator = i;
                    break;
                }
            }
            ++separator;
            s = s.substring(separator);
        }
        final String tag = "".concat(s);
        return tag.substring(0, Math.min(tag.length(), 23));
    }
    
    /**
     * Picks the parameter spec for P-256, P-384 or P-521 and throws GeneralSecurityException for
     * any other curve. It then generates a key pair and stores the public point W, together with
     * `n`, in the public key data. The private scalar S is wrapped next to it.
     */
    public static EcPrivateKeyData generateEcKeyPair(final EciesParameters eciesParameters, final Integer n) throws GeneralSecurityException {
        final EcCurve curveType = eciesParameters.curveType;
        ECParameterSpec ecParameterSpec;
        if (curveType == EcCurve.NIST_P256) {
            ecParameterSpec = CurveSpecs.P256;
        }
        else if (curveType == EcCurve.NIST_P384) {
            ecParameterSpec = CurveSpecs.P384;
        }
        else {
            if (curveType != EcCurve.NIST_P521) {
                throw new GeneralSecurityException("Unsupported curve type: " + curveType);
            }
            ecParameterSpec = CurveSpecs.P521;
        }
        final List list = Collections.EMPTY_LIST;
        final KeyPairGenerator keyPairGenerator = (KeyPairGenerator)CrashlyticsHolder.CURVE_FACTORY.createInstance("");
        keyPairGenerator.initialize(ecParameterSpec);
        final KeyPair generateKeyPair = keyPairGenerator.generateKeyPair();
        final ECPrivateKey ecPrivateKey = (ECPrivateKey)generateKeyPair.getPrivate();
        return EcPrivateKeyData.create(EcPublicKeyData.create(eciesParameters, ((ECPublicKey)generateKeyPair.getPublic()).getW(), n), new TaggedHolder(ecPrivateKey.getS(), (byte)29));
    }
    
    /**
     * Maps a java.util.logging level to an Android log priority by threshold: SEVERE or above
     * gives 6 (ERROR), WARNING 5 (WARN), INFO 4 (INFO), FINE 3 (DEBUG), and anything lower 2
     * (VERBOSE). Example: CONFIG (700) is below INFO (800) but at least FINE (500), so it gives 3.
     */
    public static int toAndroidLogPriority(final Level level) {
        final int intValue = level.intValue();
        if (intValue >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (intValue >= Level.WARNING.intValue()) {
            return 5;
        }
        if (intValue >= Level.INFO.intValue()) {
            return 4;
        }
        if (intValue >= Level.FINE.intValue()) {
            return 3;
        }
        return 2;
    }
}
