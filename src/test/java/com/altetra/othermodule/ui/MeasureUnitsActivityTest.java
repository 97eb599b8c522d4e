/*
 * Robolectric test that goes from the app settings row to MeasureUnitsActivity. It checks that
 * feet and inches is selected at first, picks millimeters and confirms, and then opens a fresh
 * units screen to see that millimeters is still the selection. The teardown removes the stored
 * unit under KEY_MEASURE_UNIT, so the default holds again for the next test.
 */
package com.altetra.othermodule.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.altetra.othermodule.R;
import com.belnovik.libcore.util.SafeSPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Measurement units: the settings row opens the units screen, and the confirmed unit stays chosen. */
@RunWith(RobolectricTestRunner.class)
public class MeasureUnitsActivityTest {
    @After
    public void forgetChoice() {
        // Let the last click's app-wide click lock lapse, so that it does not outlive the test.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        SafeSPUtils.INSTANCE.remove("KEY_MEASURE_UNIT");
    }

    @Test
    public void theChosenUnitIsKept() {
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class).setup().get();
        settings.findViewById(R.id.layout_measure_units).performClick();
        // Lets the click's posted work run before the started intent is read.
        ShadowLooper.shadowMainLooper().idle();
        Intent opened = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(MeasureUnitsActivity.class.getName(), opened.getComponent().getClassName());

        // Built from the intent the settings screen sent, so any extras it carries are present.
        MeasureUnitsActivity units = Robolectric.buildActivity(MeasureUnitsActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, units.findViewById(R.id.iv_feet_inches_selected).getVisibility());
        units.findViewById(R.id.cl_millimeters).performClick();
        units.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.shadowMainLooper().idle();
        // Confirming closes the screen.
        assertTrue(units.isFinishing());

        // Built with no intent, so the selection can come only from what was stored.
        MeasureUnitsActivity reopened = Robolectric.buildActivity(MeasureUnitsActivity.class).setup().get();
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.iv_millimeters_selected).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.iv_feet_inches_selected).getVisibility());
    }
}
