/*
 * Separates where camera dynamic-range data comes from: the full supported set, the platform
 * DynamicRangeProfiles and a per-context subset.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface CameraDynamicRangeSource {
    Set getSupportedDynamicRanges();

    DynamicRangeProfiles getDynamicRangeProfiles();

    Set getRangesFor(ProfileContext context);
}
