/*
 * Answers profile lookups per quality id through a delegate and memoises each computed result,
 * null included, in a per-instance HashMap. hasProfile is true only when the delegate has the id
 * and the transformed entry is non-null, and getProfile returns that same entry. The criteria
 * variant keeps only matching video profiles and drops the entry when none match; the quirk
 * variant rewrites each video profile's width and height for ids 4 to 6 when a
 * stretched-resolution quirk is registered.
 */
package unnamed;

import android.util.Size;

import androidx.camera.video.internal.compat.quirk.StretchedVideoResolutionQuirk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

// Profile source over a delegate; kind 0 filters video profiles by criteria, kind 1 applies the stretched resolution quirk.
public final class StretchedResolutionFilter implements ProfileSource {
    public final byte kind;
    /**
     * Keyed by quality id; a stored null marks an id already checked with no result, which
     * containsKey tells apart from an unchecked id.
     */
    public final HashMap<Integer, ProfileEntry> cache;
    public final ProfileSource delegate;
    /**
     * A ProfileCriteria for kind 0 or a QuirkRegistry for kind 1, cast back where used.
     */
    public final Object filter;

    public StretchedResolutionFilter(ProfileSource profileSource, ProfileCriteria criteria) {
        this.kind = 0;
        this.cache = new HashMap<>();
        this.delegate = profileSource;
        this.filter = criteria;
    }

    @Override
    public final boolean hasProfile(int i) {
        switch (this.kind) {
            case 0:
                // The && short-circuits, so the filtered lookup runs only for ids the delegate
                // has.
                return this.delegate.hasProfile(i) && getMatchingProfile(i) != null;
            default:
                return this.delegate.hasProfile(i) && applyStretchedQuirk(i) != null;
        }
    }

    @Override
    public final ProfileEntry getProfile(int i) {
        switch (this.kind) {
            case 0:
                return getMatchingProfile(i);
            default:
                return applyStretchedQuirk(i);
        }
    }

    /**
     * Returns a cached result when present; otherwise builds an entry from the delegate's video
     * profiles that pass ProfileMatcher, keeping format, codec and level. An id the delegate lacks
     * returns null without being cached.
     */
    public ProfileEntry getMatchingProfile(int i) {
        Integer key = i;
        if (this.cache.containsKey(key)) {
            return this.cache.get(i);
        }
        ProfileEntry matched = null;
        if (this.delegate.hasProfile(i)) {
            ProfileEntry profileEntry = this.delegate.getProfile(i);
            ProfileCriteria criteria = (ProfileCriteria) this.filter;
            if (profileEntry != null) {
                ArrayList arrayList = new ArrayList();
                for (VideoProfile videoProfile : (List<VideoProfile>) profileEntry.getVideoProfiles()) {
                    if (ProfileMatcher.matches(videoProfile, criteria)) {
                        arrayList.add(videoProfile);
                    }
                }
                // If no video profile matches, the result stays null and is cached as such; e.g.
                // three profiles with none matching cache null.
                if (!arrayList.isEmpty()) {
                    matched = ProfileFactory.create(profileEntry.getFormat(), profileEntry.getCodec(), profileEntry.getLevel(), arrayList);
                }
            }
            this.cache.put(i, matched);
        }
        return matched;
    }

    /**
     * Returns a cached result when present; otherwise takes the delegate's entry and, when a quirk
     * applies, swaps a 4:3 size into every video profile. An id the delegate lacks caches and
     * returns null.
     */
    public ProfileEntry applyStretchedQuirk(int i) {
        Integer key = i;
        if (this.cache.containsKey(key)) {
            return this.cache.get(i);
        }
        ProfileEntry profileEntry = null;
        if (this.delegate.hasProfile(i)) {
            profileEntry = this.delegate.getProfile(i);
            // The delegate must return an entry for an id it reports; a null throws
            // NullPointerException here.
            Objects.requireNonNull(profileEntry);
            ArrayList quirks = ((QuirkRegistry) this.filter).getAll(StretchedVideoResolutionQuirk.class);
            int quirkCount = quirks.size();
            Size videoQuality = null;
            // Only the first non-null quirk is consulted; the loop breaks after it whether or not
            // the id is 4, 5 or 6.
            for (int index = 0; index < quirkCount; index++) {
                if ((StretchedVideoResolutionQuirk) quirks.get(index) == null) {
                    continue;
                }
                // Qualities 4, 5 and 6 are replaced by their 4:3 sizes.
                if (i == 4) {
                    videoQuality = new Size(640, 480);
                } else if (i == 5) {
                    videoQuality = new Size(960, 720);
                } else if (i == 6) {
                    videoQuality = new Size(1440, 1080);
                }
                break;
            }
            // With no quirk, or an id other than 4, 5 or 6, the delegate's entry is cached and
            // returned unchanged.
            if (videoQuality == null) {
                this.cache.put(i, profileEntry);
                return profileEntry;
            }
            ArrayList arrayList = new ArrayList();
            for (VideoProfile videoProfile : (List<VideoProfile>) profileEntry.getVideoProfiles()) {
                // Every field but width and height is copied; e.g. id 5 turns a 1280x720 profile
                // into 960x720.
                arrayList.add(new VideoProfile(videoProfile.codec, videoProfile.mime, videoProfile.profile, videoProfile.level, videoQuality.getWidth(), videoQuality.getHeight(), videoProfile.bitDepth, videoProfile.hdrFormat, videoProfile.frameRate, videoProfile.bitrate));
            }
            // An entry without video profiles becomes null.
            if (arrayList.isEmpty()) {
                profileEntry = null;
            } else {
                profileEntry = ProfileFactory.create(profileEntry.getFormat(), profileEntry.getCodec(), profileEntry.getLevel(), arrayList);
            }
        }
        this.cache.put(i, profileEntry);
        return profileEntry;
    }

    /**
     * Builds the quirk variant over the given registry.
     */
    public StretchedResolutionFilter(ProfileSource profileSource, QuirkRegistry quirkRegistry) {
        this.kind = 1;
        this.cache = new HashMap<>();
        this.delegate = profileSource;
        this.filter = quirkRegistry;
    }
}
