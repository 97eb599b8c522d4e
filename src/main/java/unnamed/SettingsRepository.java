/*
 * Resolves and applies the app's language from three sources: an optional explicit tag, the device
 * locale captured at construction, and a list of supported locales. Lookups chain findByTag into
 * findBestMatch, then resolveLocale, then getEffectiveLocale. Each falls back from the explicit
 * tag to the device locale and finally to tn1.Y0 of the list. setAppLocale canonicalises and
 * stores a new tag and launches a LocaleUpdateTask on scope. It then calls applyLocale to set the
 * JVM default and pass the request on through tt and ga, and, when given a context, rewrites the
 * application Resources configuration.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

public final class SettingsRepository {

    public final SettingsStore2 source;
    public final CoroutineContext2 storage;
    /**
     * Holds a List of SupportedLocale; each lookup pass reads it and casts every entry.
     */
    public final AtomicReference supportedLocales;
    /**
     * Device locale read once at construction; the Locale.setDefault calls in this class do not
     * update it.
     */
    public final AtomicReference currentLocale;
    /**
     * Holds the explicit tag stored by setAppLocale, as a String or null.
     */
    public final gv8 explicitTag;
    public final xy1 scope;

    public SettingsRepository(final SettingsStore2 source, final ClockProvider clockProvider, final CoroutineContext2 storage) {
        this.source = source;
        this.storage = storage;
        this.supportedLocales = new AtomicReference(kw2.a);
        this.currentLocale = new AtomicReference(Locale.getDefault());
        this.explicitTag = kj0.p(null);
        final yc9 job = oy8.c();
        final te2 dispatcher = lm2.a;
        this.scope = kj0.b(fk.S(job, s55.a.f));
    }

    public final void applyLocale() {
        // The JVM default is set to the effective locale before the requested list is built,
        // whichever branch below then runs.
        final Locale effectiveLocale = this.getEffectiveLocale();
        final Object getValue = this.explicitTag.getValue();
        final String languageTag = effectiveLocale.toLanguageTag();
        final String languageTag2 = Locale.getDefault().toLanguageTag();
        Logger2.log(3, "core.locale", "\u5e94\u7528\u9009\u4e2d\u8bed\u8a00\uff1aexplicit=" + getValue + ", effective=" + languageTag + ", processBefore=" + languageTag2);
        Locale.setDefault(effectiveLocale);
        final String s = (String) this.explicitTag.getValue();
        lz4 requested;
        // A null tag, or one on which uy8.K holds, falls back to lz4.b.
        if (s != null && !uy8.K(s)) {
            requested = lz4.a(s);
        } else {
            requested = lz4.b;
        }
        final int sdk = Build.VERSION.SDK_INT;
        lz4 previous;
        // previous is read only for the log line below.
        if (sdk >= 33) {
            final Object manager = tt.b();
            if (manager != null) {
                final LocaleList list = ga.m(manager);
                previous = new lz4(new mz4(list));
            } else {
                previous = lz4.b;
            }
        } else {
            previous = tt.c;
            if (previous == null) {
                previous = lz4.b;
            }
        }
        Logger2.log(4, "core.locale", StringAssembly.concat("\u8bf7\u6c42\u5e94\u7528 AppCompat \u8bed\u8a00\uff1aprevious=", previous.b(), ", requested=", requested.b()));
        // On API 33 and above, the requested tags go to ga.n only when tt.b() is non-null. Below
        // 33, tt.c is replaced under the tt.h lock and tt.a() is called, but only when requested
        // is not equal to tt.c.
        if (sdk >= 33) {
            final Object manager = tt.b();
            if (manager != null) {
                ga.n(manager, LocaleList.forLanguageTags(requested.b()));
                return;
            }
        } else if (!requested.equals(tt.c)) {
            synchronized (tt.h) {
                tt.c = requested;
                tt.a();
                return;
            }
        }
    }

    public final SupportedLocale findByTag(String s) {
        // Returns null when uy8.K holds. Otherwise a case-insensitive tag match comes first, so
        // "EN-us" finds an entry tagged "en-US", before the string is parsed and passed to
        // findBestMatch.
        if (uy8.K(s)) {
            return null;
        }
        SupportedLocale supportedLocale = null;
        for (final Object candidate : (List) this.supportedLocales.get()) {
            if (((SupportedLocale) candidate).tag.equalsIgnoreCase(s)) {
                supportedLocale = (SupportedLocale) candidate;
                break;
            }
        }
        if (supportedLocale != null) {
            return supportedLocale;
        }
        final Locale forLanguageTag = Locale.forLanguageTag(s);
        return this.findBestMatch(forLanguageTag);
    }

    // Exact tag first, then same language and country, then same language only
    public final SupportedLocale findBestMatch(final Locale locale) {
        // Each pass follows list order, so the earliest qualifying entry wins; an empty list
        // returns null.
        final List list = (List) this.supportedLocales.get();
        for (final Object candidate : list) {
            if (((SupportedLocale) candidate).tag.equalsIgnoreCase(locale.toLanguageTag())) {
                return (SupportedLocale) candidate;
            }
        }
        for (final Object candidate : list) {
            final SupportedLocale supportedLocale = (SupportedLocale) candidate;
            if (bz8.t(supportedLocale.locale.getLanguage(), locale.getLanguage())
                    && bz8.t(supportedLocale.locale.getCountry(), locale.getCountry())) {
                return supportedLocale;
            }
        }
        for (final Object candidate : list) {
            if (bz8.t(((SupportedLocale) candidate).locale.getLanguage(), locale.getLanguage())) {
                return (SupportedLocale) candidate;
            }
        }
        return null;
    }

    /**
     * Falls back to the captured device locale only when resolveLocale yields null.
     */
    public final Locale getEffectiveLocale() {
        final SupportedLocale resolveLocale = this.resolveLocale((String) this.explicitTag.getValue());
        if (resolveLocale != null) {
            return resolveLocale.locale;
        }
        return (Locale) this.currentLocale.get();
    }

    /**
     * A null tag skips the findByTag stage. The next stage is the best match for the captured
     * device locale, and the last is tn1.Y0 applied to the supported list.
     */
    public final SupportedLocale resolveLocale(final String s) {
        if (s != null) {
            final SupportedLocale byTag = this.findByTag(s);
            if (byTag != null) {
                return byTag;
            }
        }
        final AtomicReference currentLocale = this.currentLocale;
        final Object value = currentLocale.get();
        final SupportedLocale bestMatch = this.findBestMatch((Locale) value);
        if (bestMatch != null) {
            return bestMatch;
        }
        final Object value2 = this.supportedLocales.get();
        return (SupportedLocale) tn1.Y0((List) value2);
    }

    /**
     * A request is canonicalised to the tag of the entry findByTag returns. A null, uy8.K-matching
     * or unlisted request yields null, which clears the explicit choice once stored; an unlisted
     * non-null request is also logged at level 5.
     */
    public final void setAppLocale(final Context context, final SupportedLocale supportedLocale) {
        final gv8 explicitTag = this.explicitTag;
        final String s = (String) explicitTag.getValue();
        final Locale effectiveLocale = this.getEffectiveLocale();
        final String requestedTag = supportedLocale != null ? supportedLocale.tag : null;
        SupportedLocale byTag;
        String resolvedTag;
        if (requestedTag != null && !uy8.K(requestedTag) && (byTag = this.findByTag(requestedTag)) != null) {
            resolvedTag = byTag.tag;
        } else {
            resolvedTag = null;
        }
        if (supportedLocale != null && resolvedTag == null) {
            Logger2.log(5, "core.locale", "请求的语言不在支持列表中：requested=".concat(supportedLocale.tag));
        }
        // The tag is stored, and a LocaleUpdateTask launched on scope, only when ci1.q(s,
        // resolvedTag) is false. effectiveLocale was captured before storing, so the log shows the
        // before and after values.
        if (!ci1.q(s, resolvedTag)) {
            explicitTag.m(resolvedTag);
            final String requested = supportedLocale != null ? supportedLocale.tag : null;
            final String effectiveBefore = effectiveLocale.toLanguageTag();
            final String effectiveAfter = this.getEffectiveLocale().toLanguageTag();
            final boolean hasContext = context != null;
            final StringBuilder sb = StringAssembly.builder("\u66f4\u65b0\u8bed\u8a00\u9009\u62e9\uff1arequested=", requested, ", explicit=", s, "->");
            StringBuilders.appendAll(sb, resolvedTag, ", effective=", effectiveBefore, "->");
            Logger2.log(4, "core.locale", sb.append(effectiveAfter).append(", hasContext=").append(hasContext).toString());
            final LocaleUpdateTask vb = new LocaleUpdateTask(this, resolvedTag, null, (byte) 1);
            w84.L(this.scope, null, null, vb, 3);
        } else {
            final String requested = supportedLocale != null ? supportedLocale.tag : null;
            final String effective = this.getEffectiveLocale().toLanguageTag();
            final boolean hasContext = context != null;
            Logger2.log(3, "core.locale", StringAssembly.builder("语言选择未变化：requested=", requested, ", explicit=", resolvedTag, ", effective=").append(effective).append(", hasContext=").append(hasContext).toString());
        }
        // Runs on both branches, so repeating an unchanged choice still reapplies the locale.
        this.applyLocale();
        if (context == null) {
            Logger2.log(3, "core.locale", "跳过 Resources 语言更新：context=null");
            return;
        }
        // The application Resources get a copied configuration with a one-entry LocaleList of the
        // effective locale, which also becomes the default LocaleList. The tags before, target and
        // after are then logged.
        final Locale effectiveLocale2 = this.getEffectiveLocale();
        Locale.setDefault(effectiveLocale2);
        final Resources resources = context.getApplicationContext().getResources();
        final Configuration configuration = resources.getConfiguration();
        final String languageTags = configuration.getLocales().toLanguageTags();
        final Configuration configuration2 = new Configuration(resources.getConfiguration());
        final LocaleList localeList = new LocaleList(effectiveLocale2);
        LocaleList.setDefault(localeList);
        configuration2.setLocales(localeList);
        configuration2.setLocale(effectiveLocale2);
        resources.updateConfiguration(configuration2, resources.getDisplayMetrics());
        final String languageTag = effectiveLocale2.toLanguageTag();
        final Configuration configuration3 = resources.getConfiguration();
        final String languageTags2 = configuration3.getLocales().toLanguageTags();
        Logger2.log(4, "core.locale", StringAssembly.builder("更新应用 Resources 语言：previous=", languageTags, ", target=", languageTag, ", applied=").append(languageTags2).toString());
    }
}
