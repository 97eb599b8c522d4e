/*
 * Builds Android RenderEffects from a RuntimeShader. applyUniforms runs a callback that fills a
 * UniformBuilder, then, while holding the owner's shared state object, resets uniforms that
 * earlier calls set but this call leaves out, applies and records the new ones, and builds the
 * effect through createShaderEffect. createShaderEffect picks which shader uniform receives the
 * content and chains the non-null input effects in front of the runtime shader. After every build,
 * input shader slots are pointed at a lazily created fallback shader.
 */
package unnamed;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.graphics.Shader;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

public abstract class ShaderEffects {
    /**
     * Lazily created shader that is put into every recorded input shader slot once an effect has
     * been built.
     */
    public static final LazyHolder fallbackShader;

    static {
        fallbackShader = new LazyHolder(new IndexedProvider((byte)9));
    }

    /**
     * Preconditions: at least one name, and no fewer names than inputs; otherwise ComposerErrors
     * reports the problem, and null is returned if that call comes back.
     */
    public static final RenderEffect createShaderEffect(RuntimeShader shader, String[] shaderEntrypoint, RenderEffect[] inputs) {
        RenderEffect auxInput;
        if (shaderEntrypoint.length == 0) {
            ComposerErrors.invalidArgument("shaderNames must contain at least one shader uniform name");
        } else {
            if (shaderEntrypoint.length >= inputs.length) {
                int idx = 0;
                int inputCount = inputs.length;
                String entryPoint;
                // Index of the first missing input, or -1 when every input is present
                while (true) {
                    if (idx >= inputCount) {
                        idx = -1;
                        break;
                    }

                    RenderEffect inp = inputs[idx];
                    if (inp == null) {
                        break;
                    }

                    ++idx;
                }

                // The name at the first missing input's index is used, otherwise the first name;
                // for inputs [a, null] and names [x, y] the index is 1, giving y, while with both
                // inputs present it is x.
                if (idx >= 0) {
                    entryPoint = (String) CollectionUtils.getOrNull(idx, shaderEntrypoint);
                    if (entryPoint == null) {
                        entryPoint = (String)CollectionUtils.first(shaderEntrypoint);
                    }
                } else {
                    entryPoint = (String)CollectionUtils.first(shaderEntrypoint);
                }

                try {
                    auxInput = null;
                    // For present inputs a, b and c the loop builds chain(c, chain(b, a)); the
                    // result is chain(shaderEffect, chain(c, chain(b, a))), so a is applied
                    // innermost and the runtime shader last.
                    Iterator presentInputs = CollectionUtils.filterNotNull(inputs).iterator();

                    RenderEffect retValue;
                    if (presentInputs.hasNext()) {
                        RenderEffect combined;
                        for(auxInput = (RenderEffect)presentInputs.next(); presentInputs.hasNext(); auxInput = combined) {
                            combined = RenderEffect.createChainEffect((RenderEffect)presentInputs.next(), auxInput);
                        }
                    }

                    retValue = RenderEffect.createRuntimeShaderEffect(shader, entryPoint);
                    if (auxInput != null) {
                        retValue = RenderEffect.createChainEffect(retValue, auxInput);
                    }

                    return retValue;
                } catch (ShaderException e) {
                    throw e;
                } catch (RuntimeException e) {
                    throw new ShaderException("Unable to construct a runtime shader render effect", e);
                }
            }

            // Reached when there are fewer names than inputs.
            ComposerErrors.invalidSize("shaderNames (" + shaderEntrypoint.length + ") must be >= inputs (" + inputs.length + ")");
        }

        return null;
    }

    public static final RenderEffect applyUniforms(InputViewOwner obj,
                                                   final String[] shaderName,
                                                   final RenderEffect[] inputs,
                                                   final SuspendFunction1 onChange) {

        final UniformBuilder builder = new UniformBuilder();
        // The callback fills the builder before the shared state is fetched or locked, so it never
        // runs while the lock is held.
        onChange.invoke(builder);
        AppSessionManager state;
        try {
            state = obj.obtainShaderState();
        } catch (ShaderException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new ShaderException("Unable to construct a runtime shader render effect", (Throwable)e);
        }

        RenderEffect effect;
        // Every reset and set below targets the one RuntimeShader in the state, so calls sharing
        // that state are serialized here.
        synchronized (state) {
            // Uniforms set by an earlier call but not given now are reset
            for(Iterator names = ((HashSet) state.config).iterator(); names.hasNext(); ) {
                String key = (String)names.next();
                if (!builder.ints.containsKey(key)) {
                    ShaderUniforms.resetIntUniform((RuntimeShader) state.ownerState, key);
                }
            }

            // The length of each float uniform is remembered; for example, a uniform last set with
            // 3 values and absent now is reset to a zeroed float[3].
            for(Iterator sizes = ((HashMap) state.prefs).entrySet().iterator(); sizes.hasNext(); ) {
                Map.Entry entry = (Map.Entry)sizes.next();
                String key = (String)entry.getKey();
                int intValue = ((Number)entry.getValue()).intValue();
                if (!builder.floats.containsKey(key)) {
                    RuntimeShader shader = (RuntimeShader) state.ownerState;
                    // Zero-filled arrays are cached by length
                    HashMap zeroArrays = (HashMap) state.store;
                    Integer size = intValue;
                    Object zeros = zeroArrays.get(size);
                    if (zeros == null) {
                        zeros = new float[intValue];
                        zeroArrays.put(size, zeros);
                    }

                    shader.setFloatUniform(key, (float[]) zeros);
                }
            }

            // Color uniforms set earlier but missing from the builder are reset.
            for(Iterator names = ((HashSet) state.dao).iterator(); names.hasNext(); ) {
                String key = (String)names.next();
                if (!builder.colors.containsKey(key)) {
                    ShaderUniforms.resetColorUniform((RuntimeShader) state.ownerState, key);
                }
            }

            // Each new int uniform is applied and its name recorded so that a later call that
            // omits it can reset it.
            Iterator entries = builder.ints.entrySet().iterator();

            while(entries.hasNext()) {
                Map.Entry entry = (Map.Entry)entries.next();
                String key = (String)entry.getKey();
                int value = ((Number)entry.getValue()).intValue();
                ((RuntimeShader) state.ownerState).setIntUniform(key, value);
                ((HashSet) state.config).add(key);
            }

            entries = builder.floats.entrySet().iterator();

            while(entries.hasNext()) {
                Map.Entry entry = (Map.Entry)entries.next();
                String key = (String)entry.getKey();
                float[] values = (float[])entry.getValue();
                ((RuntimeShader) state.ownerState).setFloatUniform(key, values);
                ((HashMap) state.prefs).put(key, values.length);
            }

            entries = builder.colors.entrySet().iterator();

            while(entries.hasNext()) {
                Map.Entry entry = (Map.Entry)entries.next();
                String key = (String)entry.getKey();
                ColorValue value = (ColorValue)entry.getValue();
                ((RuntimeShader) state.ownerState).setColorUniform(key, value.color);
                ((HashSet) state.dao).add(key);
            }

            entries = builder.shaders.entrySet().iterator();

            while(entries.hasNext()) {
                Map.Entry entry = (Map.Entry)entries.next();
                String key = (String)entry.getKey();
                Shader value = (Shader)entry.getValue();
                ((RuntimeShader) state.ownerState).setInputShader(key, value);
                ((HashSet) state.dataSource).add(key);
            }

            try {
                // The finally block runs whether or not the effect is built, so input slots are
                // reset even when construction throws.
                RenderEffect result = createShaderEffect((RuntimeShader) state.ownerState, shaderName, inputs);
                effect = result;
            } finally {
                // Input shaders are replaced by the fallback so the shader holds no reference to them
                Iterator names = ((HashSet) state.dataSource).iterator();

                while(names.hasNext()) {
                    String key = (String)names.next();
                    ((RuntimeShader) state.ownerState).setInputShader(key, (Shader) fallbackShader.getValue());
                }
            }
        }

        return effect;
    }
}
