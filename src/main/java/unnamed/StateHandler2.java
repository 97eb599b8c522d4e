/*
 * Packs many small unrelated functions into one class. The key fixed at construction chooses which
 * branch invoke runs on its single argument, and each branch casts that argument to the type it
 * expects. The branches configure a builder, create or tear down a player view, wrap a Throwable
 * as a failure, release render targets, choose an indication by device type, set a semantics role,
 * reset camera control state, or place an orbit camera. Many branches return VoidResult.INSTANCE;
 * the others return the value they create or transform.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import dev.lorberia.kotlin.math.Float3;

public final class StateHandler2 implements SuspendFunction1 {
    /**
     * Selects the branch. Any value not listed in the switch, including negative bytes, falls
     * through to the camera branch.
     */
    public final byte key;

    public StateHandler2(byte key) {
        this.key = key;
    }

    @Override
    public final Object invoke(Object value) {
        final VoidResult done = VoidResult.INSTANCE;
        switch (this.key) {
            case 0: {
                final ConfigBuilder builder = (ConfigBuilder) value;
                builder.ignoreUnknown = true;
                builder.lenient = true;
                builder.coerceValues = true;
                return done;
            }
            case 1:
                // Returns the argument unchanged. The cast only checks that it is a FlowProvider.
                return (FlowProvider) value;
            case 2:
                return done;
            case 3:
                return done;
            case 4: {
                final Context context = (Context) value;
                final View view = new PagPlayer(context);
                // Hide the animation from accessibility services.
                view.setImportantForAccessibility(2);
                return view;
            }
            case 5: {
                final PagPlayer player = (PagPlayer) value;
                // Detaches the listener and marks the player idle before stopping it and dropping
                // its composition. The cache is freed and the pending composition and path are
                // cleared after that.
                player.removeListener(player.playerListener);
                player.loadState = new IdleLoadState();
                player.stop();
                player.setComposition(null);
                player.freeCache();
                player.pendingComposition = null;
                player.pendingPath = null;
                return done;
            }
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
                // Twelve keys share this branch, which turns the Throwable argument into a result
                // through CoreUtils.createFailure.
                return CoreUtils.createFailure((Throwable) value);
            case 18:
                RenderUtils.invalidate((RenderTarget) value);
                return done;
            case 19:
                ((RenderTarget) value).release();
                return done;
            case 20:
                return done;
            case 21:
                return done;
            case 22:
                ((Releasable) value).release();
                return done;
            case 23:
                return done;
            case 24:
                return done;
            case 25: {
                final LocalsNode node = (LocalsNode) value;
                // The context is read from the node's locals on every call, and the leanback
                // feature check below is not cached.
                final Context context = (Context) LocalReads.read(node, Locals.context);
                // TV devices get their own variant.
                if (!context.getPackageManager().hasSystemFeature("android.software.leanback")) {
                    return TouchIndication.DEFAULT;
                }
                return TvIndication.DEFAULT;
            }
            case 26:
                SemanticsUtils.setRole((SemanticsScope) value, 0);
                return done;
            case 27: {
                final CameraControlState state = (CameraControlState) value;
                // Returns what copy$default builds from the state with ControlMode.Auto, using the
                // mask 1022.
                return CameraControlState.copy$default(state, ControlMode.Auto, null, false, null, 0.0F, 0, null, 0, null, 0L, 1022);
            }
            case 28:
            default: {
                // Any object that is not an OrbitCameraNode fails this cast, even though it is
                // stored as a CameraNode.
                final CameraNode node = (OrbitCameraNode) value;
                node.position = new Float3(0.0F, 0.0F, 4.0F, 3, null);
                node.updateTransform();
                // The position is set and the transform updated before lookAt aims the camera at
                // the origin from (0, 0, 4).
                CameraNode.lookAt(node, new Float3(0.0F, 0.0F, 0.0F));
                return done;
            }
        }
    }
}
