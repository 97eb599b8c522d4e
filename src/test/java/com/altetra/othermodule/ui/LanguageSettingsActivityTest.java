/*
 * Robolectric tests of LanguageSettingsActivity. Each test picks a row in the language list and
 * taps the change button. The tests then check the language held by MKMultiLanguageHelper, the
 * launch of HomeNaviActivity, and either the reopened settings list or the Me tab's text. The JVM
 * default locale is saved before each test and restored after it, together with a reset of the
 * helper, because changing the language alters both.
 */
package com.altetra.othermodule.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.altetra.othermodule.R;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivity;
import com.jalsalix.app.app_entrance.ui.HomeNaviActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.Locale;

import top.quanotra.mkbaselib.helper.MKMultiLanguageHelper;

/** Language settings: the chosen language is saved, the main screen reopens in it, and the choice shows on reopening. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingsActivityTest {
    /**
     * The locale in force before the test; the teardown puts it back.
     */
    private Locale startLocale;

    @Before
    public void keepLocale() {
        startLocale = Locale.getDefault();
    }

    @After
    public void forgetChoice() {
        HomeNaviActivityTest.closeHomes();
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        // The helper is reset with nulls before the JVM default locale is restored.
        MKMultiLanguageHelper.Companion.getInstance().updateLanguage(null, null);
        // Changing the language also set the JVM's default locale; later tests run in the one they started with.
        Locale.setDefault(startLocale);
    }

    /**
     * scrollToPosition only records a target. Measuring at an exact 1000 by 2000 and laying out
     * makes the list create and bind holders, and without this findViewHolderForAdapterPosition
     * would return null.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aChosenLanguageIsKeptAndTheMainScreenReopens() {
        LanguageSettingsActivity screen = Robolectric.buildActivity(LanguageSettingsActivity.class).setup().get();
        RecyclerView languages = screen.findViewById(R.id.rv_language);
        // Three languages are offered, and row 0 is marked selected before any choice is made.
        assertEquals(3, languages.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(languages, 0).findViewById(R.id.aciv_language_select_status).getVisibility());
        // Row 2 is expected to be Japanese.
        View japanese = row(languages, 2);
        assertEquals("日本語", ((TextView) japanese.findViewById(R.id.actv_language_name)).getText().toString());
        japanese.findViewById(R.id.cl_root).performClick();
        // The change button is a shared widget, so the click goes to its inner tv_action view.
        screen.findViewById(R.id.fl_change_button).findViewById(com.belnovik.libcore.R.id.tv_action).performClick();
        // Gives posted work 200 ms to run before the results are read.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(200));

        // Only the language code is compared, so a country part of the locale does not matter.
        assertEquals(Locale.JAPANESE.getLanguage(), MKMultiLanguageHelper.Companion.getInstance().getLanguageLocale().getLanguage());
        assertEquals(HomeNaviActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A fresh screen has only the saved choice to go on, so its mark on row 2 shows that the
        // choice persisted.
        RecyclerView reopened = Robolectric.buildActivity(LanguageSettingsActivity.class).setup().get().findViewById(R.id.rv_language);
        assertEquals(View.VISIBLE, row(reopened, 2).findViewById(R.id.aciv_language_select_status).getVisibility());
    }

    @Test
    public void afterChangingToChineseTheMeTabIsInChinese() {
        LanguageSettingsActivity screen = Robolectric.buildActivity(LanguageSettingsActivity.class).setup().get();
        View chinese = row(screen.findViewById(R.id.rv_language), 1);
        // Only the first two characters are compared, since the label may go on past "中文".
        assertEquals("中文", ((TextView) chinese.findViewById(R.id.actv_language_name)).getText().toString().substring(0, 2));
        chinese.findViewById(R.id.cl_root).performClick();
        screen.findViewById(R.id.fl_change_button).findViewById(com.belnovik.libcore.R.id.tv_action).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(200));

        // The home screen is built from the very intent the settings screen started.
        HomeNaviActivity home = HomeNaviActivityTest.home(Shadows.shadowOf(screen).getNextStartedActivity()).get();
        // Opens the Me tab, whose settings row must now read in Chinese.
        home.findViewById(com.jalsalix.app.R.id.cl_mine).performClick();
        ShadowLooper.shadowMainLooper().idle();
        ViewGroup settingsRow = home.findViewById(com.altetra.usermodule.R.id.me_settings_ly);
        assertEquals("设置", ((TextView) settingsRow.getChildAt(0)).getText().toString());
    }
}
