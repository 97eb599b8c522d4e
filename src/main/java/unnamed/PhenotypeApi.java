/*
 * Holds the Api descriptor "Phenotype.API", built once from a new client key and an ivb builder.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public abstract class PhenotypeApi {
    public static final Api API;

    static {
        Api.ClientKey key = new Api.ClientKey();
        ivb clientBuilder = new ivb();
        API = new Api("Phenotype.API", clientBuilder, key);
    }
}
