/*
 * Parses a JSON auth response into the idToken, refreshToken and expiresIn fields, and returns
 * itself so calls can be chained.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenResponse implements TagBuilder {
    public String idToken;
    public String refreshToken;
    public long expiresIn = 0;

    @Override // unnamed.TagBuilder
    public final TagBuilder tag(String str) throws ApiParseException {
        try {
            JSONObject jSONObject = new JSONObject(str);
            this.idToken = StringChecks.normalize(jSONObject.optString("idToken", null));
            StringChecks.normalize(jSONObject.optString("displayName", null));
            StringChecks.normalize(jSONObject.optString("email", null));
            this.refreshToken = StringChecks.normalize(jSONObject.optString("refreshToken", null));
            // expiresIn falls back to 0 when absent; an absent idToken or refreshToken gives null
            // to normalize.
            this.expiresIn = jSONObject.optLong("expiresIn", 0L);
            return this;
        } catch (JSONException | NullPointerException e) {
            throw ParseErrors.wrap(e, "z6b", str);
        }
    }
}
