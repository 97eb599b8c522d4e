/*
 * Holds twelve final Android device and build fields, with equals, hashCode and toString that each
 * cover every field in declaration order.
 */
package unnamed;

public final class AndroidClientInfo extends ClientInfoBase {
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Stores each argument as given with no null check; equals and hashCode later call methods on
     * every field, so a null field makes them throw NullPointerException.
     */
    public AndroidClientInfo(
            Integer sdkVersion,
            String model,
            String hardware,
            String device,
            String product,
            String osBuild,
            String manufacturer,
            String fingerprint,
            String locale,
            String country,
            String mccMnc,
            String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override
    public final boolean equals(Object o) {
        // The same-instance shortcut returns true without comparing any field.
        if (o == this) {
            return true;
        }
        // Any ClientInfoBase passes this check and is then cast to AndroidClientInfo field by
        // field; all twelve fields must be equal through equals for true, and the && chain stops
        // at the first mismatch.
        if (o instanceof ClientInfoBase) {
            ClientInfoBase that = (ClientInfoBase) o;
            return this.sdkVersion.equals(((AndroidClientInfo) that).sdkVersion)
                    && this.model.equals(((AndroidClientInfo) that).model)
                    && this.hardware.equals(((AndroidClientInfo) that).hardware)
                    && this.device.equals(((AndroidClientInfo) that).device)
                    && this.product.equals(((AndroidClientInfo) that).product)
                    && this.osBuild.equals(((AndroidClientInfo) that).osBuild)
                    && this.manufacturer.equals(((AndroidClientInfo) that).manufacturer)
                    && this.fingerprint.equals(((AndroidClientInfo) that).fingerprint)
                    && this.locale.equals(((AndroidClientInfo) that).locale)
                    && this.country.equals(((AndroidClientInfo) that).country)
                    && this.mccMnc.equals(((AndroidClientInfo) that).mccMnc)
                    && this.applicationBuild.equals(((AndroidClientInfo) that).applicationBuild);
        }
        // Null and objects outside ClientInfoBase give false.
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 and then
        // XORs in that field's hash, with int overflow wrapping silently. Example: with sdkVersion
        // 30 the first step gives 1 * 1000003 = 1000003, then 1000003 ^ 30 = 1000029.
        int h = 1;
        h *= 1000003;
        h ^= sdkVersion.hashCode();
        h *= 1000003;
        h ^= model.hashCode();
        h *= 1000003;
        h ^= hardware.hashCode();
        h *= 1000003;
        h ^= device.hashCode();
        h *= 1000003;
        h ^= product.hashCode();
        h *= 1000003;
        h ^= osBuild.hashCode();
        h *= 1000003;
        h ^= manufacturer.hashCode();
        h *= 1000003;
        h ^= fingerprint.hashCode();
        h *= 1000003;
        h ^= locale.hashCode();
        h *= 1000003;
        h ^= country.hashCode();
        h *= 1000003;
        h ^= mccMnc.hashCode();
        h *= 1000003;
        h ^= applicationBuild.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Builds "AndroidClientInfo{" plus name=value pairs separated by ", ", and hands the
        // builder, the last value and the closing brace to DistanceUtils.format; null fields print
        // as "null" through StringBuilder.append.
        return DistanceUtils.format(new StringBuilder("AndroidClientInfo{")
                .append("sdkVersion=").append(sdkVersion).append(", ")
                .append("model=").append(model).append(", ")
                .append("hardware=").append(hardware).append(", ")
                .append("device=").append(device).append(", ")
                .append("product=").append(product).append(", ")
                .append("osBuild=").append(osBuild).append(", ")
                .append("manufacturer=").append(manufacturer).append(", ")
                .append("fingerprint=").append(fingerprint).append(", ")
                .append("locale=").append(locale).append(", ")
                .append("country=").append(country).append(", ")
                .append("mccMnc=").append(mccMnc).append(", ")
                .append("applicationBuild="), applicationBuild, "}");
    }

}
