/*
 * Builds fifteen text style constants once, at class initialization, by deriving each from the
 * shared DefaultSpanStyle.DEFAULT_STYLE. Each style gets its own size, weight, family, letter
 * spacing and line height tokens. The five groups, display, headline, title, body and label, each
 * have large, medium and small variants. Every call passes the same remaining arguments, so the
 * styles differ only in those five tokens. Fifteen further styles from the EXTRA tokens are
 * created in the same block after all fields are set.
 */
package unnamed;

public abstract class TextStyleDefaults {

    /**
     * Final and assigned only in the static block, so each style exists before first use and is
     * shared by every reader; none can be replaced at run time.
     */
    public static final TextStyleConfig displayLarge;
    public static final TextStyleConfig displayMedium;
    public static final TextStyleConfig displaySmall;
    /**
     * Headline variants, each built from the HEADLINE tokens of the matching size.
     */
    public static final TextStyleConfig headlineLarge;
    public static final TextStyleConfig headlineMedium;
    public static final TextStyleConfig headlineSmall;
    /**
     * Title variants, each built from the TITLE tokens of the matching size.
     */
    public static final TextStyleConfig titleLarge;
    public static final TextStyleConfig titleMedium;
    public static final TextStyleConfig titleSmall;
    /**
     * Body variants, each built from the BODY tokens of the matching size.
     */
    public static final TextStyleConfig bodyLarge;
    public static final TextStyleConfig bodyMedium;
    public static final TextStyleConfig bodySmall;
    /**
     * Label variants, each built from the LABEL tokens of the matching size.
     */
    public static final TextStyleConfig labelLarge;
    public static final TextStyleConfig labelMedium;
    public static final TextStyleConfig labelSmall;

    static {
        // Every style below starts from this base, so a change to DEFAULT_STYLE reaches all thirty
        // created styles. Each final field must be assigned exactly once in this block, or the
        // class will not compile.
        TextStyleConfig base = DefaultSpanStyle.DEFAULT_STYLE;

        // After the base come 0L, then the size, weight, family, letter spacing and line height
        // tokens, then two nulls and the int 16645977. Only the five token arguments change from
        // line to line, so a new style is this call with its own tokens.
        displayLarge = TextStyleConfig.create(base, 0L, TextStyleTokens.DISPLAY_LARGE_SIZE, TextStyleTokens.DISPLAY_LARGE_WEIGHT, TextStyleTokens.DISPLAY_LARGE_FAMILY, TextStyleTokens.DISPLAY_LARGE_LETTER_SPACING, TextStyleTokens.DISPLAY_LARGE_LINE_HEIGHT, null, null, 16645977);
        displayMedium = TextStyleConfig.create(base, 0L, TextStyleTokens.DISPLAY_MEDIUM_SIZE, TextStyleTokens.DISPLAY_MEDIUM_WEIGHT, TextStyleTokens.DISPLAY_MEDIUM_FAMILY, TextStyleTokens.DISPLAY_MEDIUM_LETTER_SPACING, TextStyleTokens.DISPLAY_MEDIUM_LINE_HEIGHT, null, null, 16645977);
        displaySmall = TextStyleConfig.create(base, 0L, TextStyleTokens.DISPLAY_SMALL_SIZE, TextStyleTokens.DISPLAY_SMALL_WEIGHT, TextStyleTokens.DISPLAY_SMALL_FAMILY, TextStyleTokens.DISPLAY_SMALL_LETTER_SPACING, TextStyleTokens.DISPLAY_SMALL_LINE_HEIGHT, null, null, 16645977);
        // Same argument pattern as the display lines, switched to the HEADLINE tokens.
        headlineLarge = TextStyleConfig.create(base, 0L, TextStyleTokens.HEADLINE_LARGE_SIZE, TextStyleTokens.HEADLINE_LARGE_WEIGHT, TextStyleTokens.HEADLINE_LARGE_FAMILY, TextStyleTokens.HEADLINE_LARGE_LETTER_SPACING, TextStyleTokens.HEADLINE_LARGE_LINE_HEIGHT, null, null, 16645977);
        headlineMedium = TextStyleConfig.create(base, 0L, TextStyleTokens.HEADLINE_MEDIUM_SIZE, TextStyleTokens.HEADLINE_MEDIUM_WEIGHT, TextStyleTokens.HEADLINE_MEDIUM_FAMILY, TextStyleTokens.HEADLINE_MEDIUM_LETTER_SPACING, TextStyleTokens.HEADLINE_MEDIUM_LINE_HEIGHT, null, null, 16645977);
        headlineSmall = TextStyleConfig.create(base, 0L, TextStyleTokens.HEADLINE_SMALL_SIZE, TextStyleTokens.HEADLINE_SMALL_WEIGHT, TextStyleTokens.HEADLINE_SMALL_FAMILY, TextStyleTokens.HEADLINE_SMALL_LETTER_SPACING, TextStyleTokens.HEADLINE_SMALL_LINE_HEIGHT, null, null, 16645977);
        // Same argument pattern, switched to the TITLE tokens.
        titleLarge = TextStyleConfig.create(base, 0L, TextStyleTokens.TITLE_LARGE_SIZE, TextStyleTokens.TITLE_LARGE_WEIGHT, TextStyleTokens.TITLE_LARGE_FAMILY, TextStyleTokens.TITLE_LARGE_LETTER_SPACING, TextStyleTokens.TITLE_LARGE_LINE_HEIGHT, null, null, 16645977);
        titleMedium = TextStyleConfig.create(base, 0L, TextStyleTokens.TITLE_MEDIUM_SIZE, TextStyleTokens.TITLE_MEDIUM_WEIGHT, TextStyleTokens.TITLE_MEDIUM_FAMILY, TextStyleTokens.TITLE_MEDIUM_LETTER_SPACING, TextStyleTokens.TITLE_MEDIUM_LINE_HEIGHT, null, null, 16645977);
        titleSmall = TextStyleConfig.create(base, 0L, TextStyleTokens.TITLE_SMALL_SIZE, TextStyleTokens.TITLE_SMALL_WEIGHT, TextStyleTokens.TITLE_SMALL_FAMILY, TextStyleTokens.TITLE_SMALL_LETTER_SPACING, TextStyleTokens.TITLE_SMALL_LINE_HEIGHT, null, null, 16645977);
        // Same argument pattern, switched to the BODY tokens.
        bodyLarge = TextStyleConfig.create(base, 0L, TextStyleTokens.BODY_LARGE_SIZE, TextStyleTokens.BODY_LARGE_WEIGHT, TextStyleTokens.BODY_LARGE_FAMILY, TextStyleTokens.BODY_LARGE_LETTER_SPACING, TextStyleTokens.BODY_LARGE_LINE_HEIGHT, null, null, 16645977);
        bodyMedium = TextStyleConfig.create(base, 0L, TextStyleTokens.BODY_MEDIUM_SIZE, TextStyleTokens.BODY_MEDIUM_WEIGHT, TextStyleTokens.BODY_MEDIUM_FAMILY, TextStyleTokens.BODY_MEDIUM_LETTER_SPACING, TextStyleTokens.BODY_MEDIUM_LINE_HEIGHT, null, null, 16645977);
        bodySmall = TextStyleConfig.create(base, 0L, TextStyleTokens.BODY_SMALL_SIZE, TextStyleTokens.BODY_SMALL_WEIGHT, TextStyleTokens.BODY_SMALL_FAMILY, TextStyleTokens.BODY_SMALL_LETTER_SPACING, TextStyleTokens.BODY_SMALL_LINE_HEIGHT, null, null, 16645977);
        // Same argument pattern, switched to the LABEL tokens; labelSmall below is the last field
        // assigned.
        labelLarge = TextStyleConfig.create(base, 0L, TextStyleTokens.LABEL_LARGE_SIZE, TextStyleTokens.LABEL_LARGE_WEIGHT, TextStyleTokens.LABEL_LARGE_FAMILY, TextStyleTokens.LABEL_LARGE_LETTER_SPACING, TextStyleTokens.LABEL_LARGE_LINE_HEIGHT, null, null, 16645977);
        labelMedium = TextStyleConfig.create(base, 0L, TextStyleTokens.LABEL_MEDIUM_SIZE, TextStyleTokens.LABEL_MEDIUM_WEIGHT, TextStyleTokens.LABEL_MEDIUM_FAMILY, TextStyleTokens.LABEL_MEDIUM_LETTER_SPACING, TextStyleTokens.LABEL_MEDIUM_LINE_HEIGHT, null, null, 16645977);
        labelSmall = TextStyleConfig.create(base, 0L, TextStyleTokens.LABEL_SMALL_SIZE, TextStyleTokens.LABEL_SMALL_WEIGHT, TextStyleTokens.LABEL_SMALL_FAMILY, TextStyleTokens.LABEL_SMALL_LETTER_SPACING, TextStyleTokens.LABEL_SMALL_LINE_HEIGHT, null, null, 16645977);
        // The remaining styles are built but not kept.
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA1_SIZE, TextStyleTokens.EXTRA1_WEIGHT, TextStyleTokens.EXTRA1_FAMILY, TextStyleTokens.EXTRA1_LETTER_SPACING, TextStyleTokens.EXTRA1_LINE_HEIGHT, null, null, 16645977);
        // Built with the same base, 0L, nulls and int as the fields, varying only in the EXTRA
        // tokens.
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA2_SIZE, TextStyleTokens.EXTRA2_WEIGHT, TextStyleTokens.EXTRA2_FAMILY, TextStyleTokens.EXTRA2_LETTER_SPACING, TextStyleTokens.EXTRA2_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA3_SIZE, TextStyleTokens.EXTRA3_WEIGHT, TextStyleTokens.EXTRA3_FAMILY, TextStyleTokens.EXTRA3_LETTER_SPACING, TextStyleTokens.EXTRA3_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA4_SIZE, TextStyleTokens.EXTRA4_WEIGHT, TextStyleTokens.EXTRA4_FAMILY, TextStyleTokens.EXTRA4_LETTER_SPACING, TextStyleTokens.EXTRA4_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA5_SIZE, TextStyleTokens.EXTRA5_WEIGHT, TextStyleTokens.EXTRA5_FAMILY, TextStyleTokens.EXTRA5_LETTER_SPACING, TextStyleTokens.EXTRA5_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA6_SIZE, TextStyleTokens.EXTRA6_WEIGHT, TextStyleTokens.EXTRA6_FAMILY, TextStyleTokens.EXTRA6_LETTER_SPACING, TextStyleTokens.EXTRA6_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA7_SIZE, TextStyleTokens.EXTRA7_WEIGHT, TextStyleTokens.EXTRA7_FAMILY, TextStyleTokens.EXTRA7_LETTER_SPACING, TextStyleTokens.EXTRA7_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA8_SIZE, TextStyleTokens.EXTRA8_WEIGHT, TextStyleTokens.EXTRA8_FAMILY, TextStyleTokens.EXTRA8_LETTER_SPACING, TextStyleTokens.EXTRA8_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA9_SIZE, TextStyleTokens.EXTRA9_WEIGHT, TextStyleTokens.EXTRA9_FAMILY, TextStyleTokens.EXTRA9_LETTER_SPACING, TextStyleTokens.EXTRA9_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA10_SIZE, TextStyleTokens.EXTRA10_WEIGHT, TextStyleTokens.EXTRA10_FAMILY, TextStyleTokens.EXTRA10_LETTER_SPACING, TextStyleTokens.EXTRA10_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA11_SIZE, TextStyleTokens.EXTRA11_WEIGHT, TextStyleTokens.EXTRA11_FAMILY, TextStyleTokens.EXTRA11_LETTER_SPACING, TextStyleTokens.EXTRA11_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA12_SIZE, TextStyleTokens.EXTRA12_WEIGHT, TextStyleTokens.EXTRA12_FAMILY, TextStyleTokens.EXTRA12_LETTER_SPACING, TextStyleTokens.EXTRA12_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA13_SIZE, TextStyleTokens.EXTRA13_WEIGHT, TextStyleTokens.EXTRA13_FAMILY, TextStyleTokens.EXTRA13_LETTER_SPACING, TextStyleTokens.EXTRA13_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA14_SIZE, TextStyleTokens.EXTRA14_WEIGHT, TextStyleTokens.EXTRA14_FAMILY, TextStyleTokens.EXTRA14_LETTER_SPACING, TextStyleTokens.EXTRA14_LINE_HEIGHT, null, null, 16645977);
        TextStyleConfig.create(base, 0L, TextStyleTokens.EXTRA15_SIZE, TextStyleTokens.EXTRA15_WEIGHT, TextStyleTokens.EXTRA15_FAMILY, TextStyleTokens.EXTRA15_LETTER_SPACING, TextStyleTokens.EXTRA15_LINE_HEIGHT, null, null, 16645977);
    }
}
