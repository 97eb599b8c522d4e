/*
 * Single-class dispatcher of many zero-argument providers, selected by the id byte given at
 * construction. invoke switches on id. Each case builds or returns one thing: a permission holder
 * with a unique name, a random int, a UUID or its text, a test tag, a frame clock bound to the
 * main thread, enum descriptors, route descriptors or serializers. Some ids only return unit, and
 * ids 4 to 8 report a missing local instead of returning.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.lang.annotation.Annotation;
import java.util.UUID;

public final class ProviderLambda implements Action2 {
    public final byte id;

    public ProviderLambda(PlaneRenderer renderer, EnvironmentLight light, CameraStreamState state) {
        // All three arguments are ignored. This constructor always produces the id 1 provider.
        this.id = 1;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                final Object defaultHolder = PermissionHolder.DEFAULT;
                final String name = "sceneview_ar_permission_" + UUID.randomUUID();
                // A fresh random UUID is appended to the prefix, so every call yields a
                // differently named holder, always with the flag false.
                return new PermissionHolder(name, false);
            }
            case 1: {
                final int flags = FlagsHolder.value;
                return KotlinUnit.INSTANCE;
            }
            case 2: {
                final RandomSource defaultSource = RandomSources.DEFAULT;
                // Adding 65536 lifts a non-negative draw to at least 65536. Because 2147418112 +
                // 65536 equals Integer.MAX_VALUE, a draw below the bound cannot overflow.
                return RandomSources.platform.current().nextInt(2147418112) + 65536;
            }
            case 3:
                return UUID.randomUUID().toString();
            case 4:
                ErrorHelper.missingLocal("LocalConfiguration");
                // If missingLocal returns, throw null raises a NullPointerException, so ids 4 to 8
                // never return a value.
                throw null;
            case 5:
                ErrorHelper.missingLocal("LocalContext");
                throw null;
            case 6:
                ErrorHelper.missingLocal("LocalImageVectorCache");
                throw null;
            case 7:
                ErrorHelper.missingLocal("LocalResourceIdCache");
                throw null;
            case 8:
                ErrorHelper.missingLocal("LocalView");
                throw null;
            case 9:
                return UUID.randomUUID();
            case 10:
                return UUID.randomUUID();
            case 11:
                return "DEFAULT_TEST_TAG";
            case 12: {
                final Object lock = FrameCallbackRegistrar.DEFAULT_LOCK;
                Choreographer choreographer;
                // Choreographer.getInstance returns the calling thread's instance. It is only
                // called directly when already on the main looper.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    choreographer = Choreographer.getInstance();
                } else {
                    // Fetch the main thread's Choreographer by blocking on the main dispatcher
                    final DispatcherBase dispatcher = DispatcherHolder.DEFAULT;
                    choreographer = (Choreographer) CoroutineRunner.block(MainDispatcherHolder.DISPATCHER, new ChoreographerLoader(2, null, (byte) 0));
                }
                final Handler handler = HandlerFactory.create(Looper.getMainLooper());
                final FrameCallbackRegistrar registrar = new FrameCallbackRegistrar(choreographer, handler);
                // The registrar is bound to the main looper's handler, and it is combined with its
                // own frameClock as the result.
                return RuntimeHelpers.combine(registrar, registrar.frameClock);
            }
            case 13:
            case 14:
            case 15:
                return KotlinUnit.INSTANCE;
            case 16: {
                final AuthLegalDocument[] values = AuthLegalDocument.values();
                // getClass() on the values array is a null check before the qualified name and
                // constants are passed to jz2.
                values.getClass();
                return new jz2("com.altetra.feature.auth.api.AuthLegalDocument", values);
            }
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                return KotlinUnit.INSTANCE;
            case 22: {
                final AuthRegisterSource[] values = AuthRegisterSource.values();
                values.getClass();
                return new jz2("com.altetra.feature.auth.api.AuthRegisterSource", values);
            }
            case 23: {
                final AuthResetPasswordSuccessAction[] values = AuthResetPasswordSuccessAction.values();
                values.getClass();
                return new jz2("com.altetra.feature.auth.api.AuthResetPasswordSuccessAction", values);
            }
            case 24:
                // Each route descriptor pairs the route's qualified name with its singleton
                // INSTANCE and an empty annotation array.
                return new ObjectDescriptor("com.altetra.feature.auth.api.AuthRoutes.ChangePassword", ChangePassword.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectDescriptor("com.altetra.feature.auth.api.AuthRoutes.DeleteAccount", DeleteAccount.INSTANCE, new Annotation[0]);
            case 26:
                return AuthLegalDocument.Companion.serializer();
            case 27:
                return AuthRegisterSource.Companion.serializer();
            case 28:
                return new ObjectDescriptor("com.altetra.feature.auth.api.AuthRoutes.RecoverPassword", RecoverPassword.INSTANCE, new Annotation[0]);
            default:
                // Id 29 and every unlisted id, including negative bytes, fall through to this
                // serializer.
                return AuthResetPasswordSuccessAction.Companion.serializer();
        }
    }

    public ProviderLambda(final byte id) {
        this.id = id;
    }
}
