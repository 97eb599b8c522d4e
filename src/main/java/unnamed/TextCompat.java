/*
 * Provides compatibility helpers for text rendering across Android API levels, plus a few
 * unrelated utilities. buildStaticLayout and createTextLayoutParams assemble layout inputs and add
 * version-gated options only on releases that have them. The padding and line-height setters turn
 * requested pixel values into padding and spacing, using the paint's font metrics. wrapCallback
 * and unwrapCallback pair up around action-mode callbacks on API 26 and 27. The rest map codes to
 * values, turn export settings into payloads, classify UTF-8 bytes and rethrow cancellations found
 * in a cause chain.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.text.InputType;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;

public abstract class TextCompat {

    /**
     * Builds a {@link StaticLayout} for the text from index 0 up to {@code end}.
     *
     * @param source The text to build {@link StaticLayout}.
     * @param paint The base paint used for building text.
     * @param width The width in pixels for building {@link StaticLayout}
     * @param end The end index (exclusive) of the text to lay out.
     * @param textDir The text direction heuristics used for bidi reordering.
     * @param alignment The alignment of the built {@link StaticLayout}.
     * @param maxLines The maximum line that the built {@link StaticLayout} can have.
     * @param ellipsize The ellipsize strategy.
     * @param ellipsizedWidth The width used for performing ellipsize.
     * @return A {@link StaticLayout} instance.
     */
    public static StaticLayout buildStaticLayout(
            CharSequence source,
            TextPaint paint,
            int width,
            int end,
            TextDirectionHeuristic textDir,
            Layout.Alignment alignment,
            int maxLines,
            TextUtils.TruncateAt ellipsize,
            int ellipsizedWidth,
            int justificationMode,
            boolean includePad,
            int breakStrategy,
            int api33HyphenationFallback,
            int api33LineBreakStyle,
            int hyphenationFrequency) {
        if (end < 0) {
            ArgumentChecks.reject("invalid start value");
        }

        int sourceLength = source.length();

        // The laid-out range runs from 0 to end, so end must lie between 0 and the text length;
        // for "hello", end may be 0 to 5.
        if (end < 0 || end > sourceLength) {
            ArgumentChecks.reject("invalid end value");
        }

        if (maxLines < 0) {
            ArgumentChecks.reject("invalid maxLines value");
        }

        if (width < 0) {
            ArgumentChecks.reject("invalid width value");
        }

        if (ellipsizedWidth < 0) {
            ArgumentChecks.reject("invalid ellipsizedWidth value");
        }

        // The start is fixed at 0, so only a prefix of source is ever laid out.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(source, 0, end, paint, width);
        builder.setTextDirection(textDir);
        builder.setAlignment(alignment);
        builder.setMaxLines(maxLines);
        builder.setEllipsize(ellipsize);
        builder.setEllipsizedWidth(ellipsizedWidth);
        // No extra spacing and a multiplier of 1, so lines use the paint's natural height.
        builder.setLineSpacing(0f, 1f);
        builder.setIncludePad(includePad);
        builder.setBreakStrategy(breakStrategy);
        builder.setHyphenationFrequency(hyphenationFrequency);
        // Null arrays mean no left or right indents.
        builder.setIndents(null, null);

        // Each option below applies only from its API level on. On older devices
        // justificationMode, the two API 33 arguments and the API 35 setting have no effect; for
        // example, justificationMode is ignored below API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AndroidCompat.setJustificationMode(builder, justificationMode);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextLayoutHelper.enableFallbackLineSpacing(builder);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            TextBuilderApi33.applyApi33Options(builder, api33HyphenationFallback, api33LineBreakStyle);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            TextBuilderApi35.applyApi35Options(builder);
        }
        return builder.build();
    }

    /**
     * Collects the paint, text direction, break strategy and hyphenation frequency used to lay out
     * the view's text.
     */
    public static TextLayoutParams createTextLayoutParams(CompatTextView view) {
        TextLayoutParams result;

        // From API 28 the view supplies its own metrics parameters; the manual path below rebuilds
        // them for older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            result = new TextLayoutParams(TextViewHelper.getTextMetricsParams(view));
        } else {
            TextDirectionHeuristic textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
            // A copy of the view's paint, so later changes to one do not affect the other.
            TextPaint p = new TextPaint(view.getPaint());
            int breakStrategy = view.getBreakStrategy();
            int hyphenationFrequency = view.getHyphenationFrequency();

            // Password fields are laid out left to right whatever the view's direction setting.
            if (view.getTransformationMethod() instanceof PasswordTransformationMethod) {
                textDir = TextDirectionHeuristics.LTR;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    && (view.getInputType() & InputType.TYPE_MASK_CLASS)
                    == InputType.TYPE_CLASS_PHONE) {
                // Phone numbers follow the direction of the locale's zero digit.
                final DecimalFormatSymbols symbols =
                        DecimalFormatSymbols.getInstance(view.getTextLocale());
                final String[] digitStrings = TextViewHelper.getDigitStrings(symbols);
                String zeroDigit = digitStrings[0];
                byte zeroDigitDirection = Character.getDirectionality(zeroDigit.codePointAt(0));
                textDir = zeroDigitDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                        || zeroDigitDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                        ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR;
            } else {
                final boolean defaultIsRtl =
                        view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                // Unrecognised direction values fall into the default label and are treated as
                // first-strong, with the view's layout direction choosing the fallback used when
                // the text has no strongly directional character.
                switch (view.getTextDirection()) {
                    default:
                    case View.TEXT_DIRECTION_FIRST_STRONG:
                        textDir = defaultIsRtl
                                ? TextDirectionHeuristics.FIRSTSTRONG_RTL
                                : TextDirectionHeuristics.FIRSTSTRONG_LTR;
                        break;
                    case View.TEXT_DIRECTION_ANY_RTL:
                        textDir = TextDirectionHeuristics.ANYRTL_LTR;
                        break;
                    case View.TEXT_DIRECTION_LTR:
                        textDir = TextDirectionHeuristics.LTR;
                        break;
                    case View.TEXT_DIRECTION_RTL:
                        textDir = TextDirectionHeuristics.RTL;
                        break;
                    case View.TEXT_DIRECTION_LOCALE:
                        textDir = TextDirectionHeuristics.LOCALE;
                        break;
                    case View.TEXT_DIRECTION_FIRST_STRONG_LTR:
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR;
                        break;
                    case View.TEXT_DIRECTION_FIRST_STRONG_RTL:
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                        break;
                }
            }

            result = new TextLayoutParams(p, textDir, breakStrategy, hyphenationFrequency);
        }

        return result;
    }

    /**
     * As a signed byte this is -65; UTF-8 continuation bytes 0x80 to 0xBF are -128 to -65 when
     * signed.
     */
    private static final byte MAX_UTF8_CONTINUATION_BYTE = (byte) 0b10_111111;

    /**
     * Anything greater is ASCII or a lead byte: 'A' (65) and 0xC3 (-61) give true, while 0x80
     * (-128) and 0xBF (-65) give false.
     */
    public static boolean isNotUtf8ContinuationByte(byte b) {
        return b > MAX_UTF8_CONTINUATION_BYTE;
    }

    /**
     * Being volatile, a change from one thread is seen by reads on others; the retry count and the
     * two delays are plain statics without that guarantee.
     */
    public static volatile boolean enabled = true;

    public static int maxRetries = 3;

    public static long shortDelayMillis = 3_000L;

    public static long longDelayMillis = 30_000L;

    /**
     * An override source is checked before a default source. Unset and None give null, and any
     * other source type reaches Unreachable.fail().
     */
    public static final ExportJob getEffectiveValue(RequestKey key) {
        SettingSource source = key.source;
        if (source instanceof OverrideSource) {
            return ((OverrideSource) source).job;
        }
        if (source instanceof DefaultSource) {
            return ((DefaultSource) source).job;
        }
        if (!source.equals(UnsetSource.INSTANCE) && !source.equals(NoneSource.INSTANCE)) {
            Unreachable.fail();
        }
        return null;
    }

    public static final DraftFileResult toSettingsPayload(ExportJob job) {
        // Ordinal 0 builds a file list and ordinal 1 a single video description; other ordinals go
        // to Unreachable.fail() and return null.
        int ordinal = job.status.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                Unreachable.fail();
                return null;
            }
            FileInfo info = job.fileInfo;
            // A missing file info or a blank video path skips the video result and ends in
            // DraftFileNone.
            if (info != null && !StringChecks.isBlank(info.videoPath)) {
                String videoPath = info.videoPath;
                String coverPath = info.coverPath;
                long videoDurationSeconds = info.videoDurationSeconds;
                String videoMd5 = info.videoMd5;
                String coverMd5 = info.coverMd5;
                long rawVideoSize = info.videoSizeBytes;
                // Negative sizes are clamped to 0, so -1 becomes 0, while 0 and positive values
                // pass through.
                long videoSizeBytes = rawVideoSize < 0L ? 0L : rawVideoSize;
                long rawCoverSize = info.coverSizeBytes;
                long coverSizeBytes = rawCoverSize < 0L ? 0L : rawCoverSize;
                boolean cropped = info.cropped;
                return new VideoInfo2(videoPath, coverPath, videoDurationSeconds, videoMd5, coverMd5, videoSizeBytes, coverSizeBytes, cropped);
            }
        } else {
            ArrayList<DraftFile> mediaList = new ArrayList<>();
            for (Entry entry : job.files) {
                String path = entry.path;
                // Blank paths count as absent, so such entries are left out rather than added with
                // an empty path.
                if (StringChecks.isBlank(path)) {
                    path = null;
                }
                DraftFile draftFile;
                if (path != null) {
                    String name = entry.name;
                    long sizeBytes = entry.sizeBytes;
                    if (sizeBytes < 0L) {
                        sizeBytes = 0L;
                    }
                    draftFile = new DraftFile(sizeBytes, path, name);
                } else {
                    draftFile = null;
                }
                if (draftFile != null) {
                    mediaList.add(draftFile);
                }
            }
            // An empty list, whether the job had no files or only blank paths, gives DraftFileNone
            // instead of an empty list result.
            if (!mediaList.isEmpty()) {
                return new DraftFileListResult(job.displayName, mediaList);
            }
        }

        return DraftFileNone.INSTANCE;
    }

    public static final void rethrowIfCancellation(Throwable throwable) {
        Throwable cause;
        // Walks the cause chain from the outermost throwable. For example, an exception whose
        // cause is a CancellationException rethrows that inner exception. The walk stops at a null
        // cause or at a throwable that is its own cause, and the method then returns normally.
        for (Throwable t = throwable; t != null; t = cause) {
            if (t instanceof CancellationException) {
                throw (CancellationException) t;
            }

            cause = t.getCause();
            if (cause == t) {
                break;
            }
        }
    }

    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        // A wrapper is unwrapped only on API 26 and later; on older releases it is returned as is.
        if (callback instanceof ActionModeCallbackWrapper && Build.VERSION.SDK_INT >= 26) {
            return ((ActionModeCallbackWrapper) callback).wrapped;
        } else {
            return callback;
        }
    }

    public static void setTopPaddingPx(TextView view, int topPaddingPx) {
        if (topPaddingPx < 0) {
            CrashReportEnqueuer.throwIllegalArgument();
        } else {
            int ascent;
            int padding;
            // From API 28 the platform sets this directly; below that, the padding is derived from
            // font metrics.
            if (Build.VERSION.SDK_INT >= 28) {
                TextViewHelper.setPlatformTopPadding(view, topPaddingPx);
            } else {
                Paint.FontMetricsInt fm = view.getPaint().getFontMetricsInt();
                if (view.getIncludeFontPadding()) {
                    // With font padding on, the top metric is used, otherwise the ascent; both are
                    // negative, measured upward from the baseline.
                    ascent = fm.top;
                } else {
                    ascent = fm.ascent;
                }

                // For example, ascent -20 and a request of 30 set the top padding to 10, placing
                // the first baseline 30 px below the view's top. Requests of 20 or less leave the
                // padding unchanged.
                if (topPaddingPx > Math.abs(ascent)) {
                    padding = view.getPaddingLeft();
                    int paddingRight = view.getPaddingRight();
                    view.setPadding(padding, topPaddingPx + ascent, paddingRight, view.getPaddingBottom());
                }
            }
        }
    }

    public static void setBottomPaddingPx(TextView view, int bottomPaddingPx) {
        if (bottomPaddingPx < 0) {
            CrashReportEnqueuer.throwIllegalArgument();
        } else {
            Paint.FontMetricsInt fm = view.getPaint().getFontMetricsInt();
            int paddingPx;
            if (view.getIncludeFontPadding()) {
                paddingPx = fm.bottom;
            } else {
                // bottom and descent are positive, measured downward from the baseline; this
                // setter has no API-level branch.
                paddingPx = fm.descent;
            }

            // For example, descent 6 and a request of 10 set the bottom padding to 4, so the last
            // baseline sits 10 px above the bottom edge. Requests of 6 or less change nothing.
            if (bottomPaddingPx > Math.abs(paddingPx)) {
                int paddingLeft = view.getPaddingLeft();
                int paddingTop = view.getPaddingTop();
                int paddingRight = view.getPaddingRight();
                view.setPadding(paddingLeft, paddingTop, paddingRight, bottomPaddingPx - paddingPx);
            }

        }
    }

    public static void setLineHeightPx(TextView view, int lineHeightPx) {
        if (lineHeightPx < 0) {
            CrashReportEnqueuer.throwIllegalArgument();
        } else {
            // Passing null returns the font's recommended line spacing without filling a metrics
            // object.
            int baseLineHeight = view.getPaint().getFontMetricsInt((Paint.FontMetricsInt) null);
            if (lineHeightPx != baseLineHeight) {
                // The difference becomes extra spacing with multiplier 1: base 19 and target 24
                // add 5 px, and target 15 adds -4. An equal value leaves the current spacing as it
                // was.
                float lineExtra = (float) (lineHeightPx - baseLineHeight);
                view.setLineSpacing(lineExtra, 1.0F);
            }

        }
    }

    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView view) {
        // Wraps only on API 26 and 27, never a null callback and never one that is already
        // wrapped, so repeated calls do not nest wrappers.
        if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT <= 27 && !(callback instanceof ActionModeCallbackWrapper) && callback != null) {
            return new ActionModeCallbackWrapper(callback, view);
        } else {
            return callback;
        }
    }

    public static int findMatchingValue(int primitive) {
        int[] values = {1, 2, 3, 4, 5, 6};

        // Returns primitive + 1 for inputs 0 to 5, so 3 gives 4; anything else, such as -1 or 6,
        // gives 1.
        for (int val : values) {
            if (val - 1 == primitive) {
                return val;
            }
        }

        return 1;
    }

    public static PorterDuff.Mode toPorterDuffMode(int blendMode) {
        // Codes not listed keep SRC_IN, and 5 also gives SRC_IN; 3 sets SRC_OVER before reaching
        // the break under case 5.
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;

        switch (blendMode) {
            case 9:
                mode = PorterDuff.Mode.SRC_ATOP;
                break;
            case 14:
                mode = PorterDuff.Mode.MULTIPLY;
                break;
            case 15:
                mode = PorterDuff.Mode.SCREEN;
                break;
            case 16:
                mode = PorterDuff.Mode.ADD;
                break;
            case 3:
                mode = PorterDuff.Mode.SRC_OVER;
            case 5:
                break;
        }

        return mode;
    }
}
