package com.belnovik.libcore.widget.camera;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The shutter speeds are sensor exposure times in nanoseconds, as the camera reports and takes them. */
public class CameraConfigTest {
    @Test
    public void anExposureReportedInNanosecondsShowsItsShutterSpeed() {
        CameraConfig.Companion config = CameraConfig.Companion;
        assertEquals(1_000_000_000L, config.getShutterSpeedSupportList().get(0).getShutterSpeed()); // "1": one second
        assertEquals("1/30", config.getShutterSpeedSupportList().get(config.findShutterSpeed(33_333_333L)).getShowName());
    }
}
