/*
 * Single-method factory that produces a ThirdPartyLoginService for a given LoginRequest.
 */
package unnamed;

public interface EffectFactory {
    ThirdPartyLoginService create(LoginRequest request);
}
