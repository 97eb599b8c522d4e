/*
 * Fixed set of profile link targets. Each one pairs a key with a title string resource, a web
 * address, an optional config key and a flag for appending a legacy web language. The seven
 * constants are built once in the static initializer, and they compare, hash and print by value
 * like a data record. Every built-in target leaves the config key null and the flag false.
 */
package unnamed;

import com.jalsalix.app.R;

public final class ProfileWebTarget {
    public static final ProfileWebTarget API;
    public static final ProfileWebTarget BLENDER_ADDONS;
    public static final ProfileWebTarget DISCORD;
    public static final ProfileWebTarget INSTAGRAM;
    public static final ProfileWebTarget REDDIT;
    public static final ProfileWebTarget TWITTER;
    public static final ProfileWebTarget YOUTUBE;
    public final boolean appendLegacyWebLanguage;
    /**
     * Null on every built-in target; equals and hashCode both allow null here.
     */
    public final ConfigKey configKey;
    public final String key;
    public final int titleRes;
    public final String url;

    static {
        // API and BLENDER_ADDONS go through locals and are assigned last; because no constant
        // reads another, this order changes no value.
        ProfileWebTarget profileWebTarget = new ProfileWebTarget("api", R.string.profile_api_label, "https://www.samplestudio.example/share/api", null, false);
        ProfileWebTarget profileWebTarget2 = new ProfileWebTarget("blender_addons", R.string.profile_3d_tools_label, "https://www.samplestudio.example/share/blender-addons", null, false);
        DISCORD = new ProfileWebTarget("discord", R.string.profile_discord_label, "https://discord.com/invite/samplestudio", null, false);
        YOUTUBE = new ProfileWebTarget("youtube", R.string.profile_youtube_label, "https://www.youtube.com/channel/samplestudio", null, false);
        TWITTER = new ProfileWebTarget("twitter", R.string.common_share_twitter_button, "https://x.com/SampleStudio", null, false);
        INSTAGRAM = new ProfileWebTarget("instagram", R.string.common_instagram_label, "https://www.instagram.com/samplestudio/", null, false);
        REDDIT = new ProfileWebTarget("reddit", R.string.profile_reddit_label, "https://www.reddit.com/r/SampleStudio/", null, false);
        API = profileWebTarget;
        BLENDER_ADDONS = profileWebTarget2;
    }

    /**
     * Stores the arguments unchecked; a null key would make hashCode throw, because it calls
     * key.hashCode() directly.
     */
    public ProfileWebTarget(String str, int i, String str2, ConfigKey configKey2, boolean z) {
        this.key = str;
        this.titleRes = i;
        this.url = str2;
        this.configKey = configKey2;
        this.appendLegacyWebLanguage = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileWebTarget)) {
            return false;
        }
        ProfileWebTarget profileWebTarget = (ProfileWebTarget) obj;
        // The config key is compared by reference, while key and url go through Objects2.equal;
        // all five fields must match.
        if (Objects2.equal(this.key, profileWebTarget.key) && this.titleRes == profileWebTarget.titleRes && Objects2.equal(this.url, profileWebTarget.url) && this.configKey == profileWebTarget.configKey && this.appendLegacyWebLanguage == profileWebTarget.appendLegacyWebLanguage) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines key, titleRes and url with multiplier 31, adds the config key's hash (or 0 when
        // it is null), multiplies by 31 and then adds the flag's hash.
        int hashInt = ComposerErrors.hashCombineString(TextUtils.hashInt(this.titleRes, this.key.hashCode() * 31, 31), 31, this.url);
        ConfigKey configKey2 = this.configKey;
        return Boolean.hashCode(this.appendLegacyWebLanguage) + ((hashInt + (configKey2 == null ? 0 : configKey2.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ProfileWebTarget(key=");
        sb.append(this.key);
        sb.append(", titleRes=");
        sb.append(this.titleRes);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", configKey=");
        sb.append(this.configKey);
        sb.append(", appendLegacyWebLanguage=");
        // Output looks like ProfileWebTarget(key=..., titleRes=..., url=..., configKey=...,
        // appendLegacyWebLanguage=...), with ErrorLogBuilder appending the flag and the closing
        // bracket.
        return ErrorLogBuilder.appendBoolean(sb, this.appendLegacyWebLanguage, ")");
    }
}
