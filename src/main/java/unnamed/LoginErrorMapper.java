/*
 * One coroutine lambda class whose byte variant picks the case run by create, invoke and
 * invokeSuspend: camera, config, load and lifecycle state predicates, mappings from AuthResponse
 * codes to result objects, pass-through of the input, and a few logging steps. invoke casts its
 * first argument to the type that variant expects and calls create to get a fresh instance of the
 * same variant holding that argument in input. It then runs invokeSuspend on that instance with
 * KotlinUnit.INSTANCE. invokeSuspend returns a Boolean, a result object, the input itself, null or
 * KotlinUnit.INSTANCE, depending on the variant.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class LoginErrorMapper extends SuspendLambda2
        implements Function2 {
    /**
     * Set at construction and copied unchanged by create; values 0 to 20 have their own cases, and
     * any other value falls to the default cases.
     */
    public final byte variant;

    /**
     * The first argument goes straight to SuspendLambda2, and create always passes 2; input is not
     * set here, so an instance built directly has a null input until create fills it.
     */
    public LoginErrorMapper(int i, Continuation2 flowCollector, byte variant) {
        super(i, flowCollector);
        this.variant = variant;
    }

    /**
     * Argument captured by create for invokeSuspend to read; each variant casts it to its own type
     * there.
     */
    public Object input;

    @Override
    public final Continuation2 create(Object object, Continuation2 flowCollector) {
        // Returns a new instance rather than changing this one, so the same lambda can be invoked
        // again with other arguments; the new instance keeps this variant and holds object in
        // input.
        switch (this.variant) {
            case 0: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 0);
                mapper.input = object;
                return mapper;
            }

            case 1: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 1);
                mapper.input = object;
                return mapper;
            }

            case 2: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 2);
                mapper.input = object;
                return mapper;
            }

            case 3: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 3);
                mapper.input = object;
                return mapper;
            }

            case 4: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 4);
                mapper.input = object;
                return mapper;
            }

            case 5: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 5);
                mapper.input = object;
                return mapper;
            }

            case 6: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 6);
                mapper.input = object;
                return mapper;
            }

            case 7: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 7);
                mapper.input = object;
                return mapper;
            }

            case 8: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 8);
                mapper.input = object;
                return mapper;
            }

            case 9: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 9);
                mapper.input = object;
                return mapper;
            }

            case 10: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 10);
                mapper.input = object;
                return mapper;
            }

            case 11: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 11);
                mapper.input = object;
                return mapper;
            }

            case 12: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 12);
                mapper.input = object;
                return mapper;
            }

            case 13: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 13);
                mapper.input = object;
                return mapper;
            }

            case 14: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 14);
                mapper.input = object;
                return mapper;
            }

            case 15: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 15);
                mapper.input = object;
                return mapper;
            }

            case 16: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 16);
                mapper.input = object;
                return mapper;
            }

            case 17: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 17);
                mapper.input = object;
                return mapper;
            }

            case 18: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 18);
                mapper.input = object;
                return mapper;
            }

            case 19: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 19);
                mapper.input = object;
                return mapper;
            }

            case 20: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 20);
                mapper.input = object;
                return mapper;
            }

            // Any variant outside 0 to 20, including negative bytes, yields variant 21, which then
            // takes the default cases of invoke and invokeSuspend.
            default: {
                LoginErrorMapper mapper = new LoginErrorMapper(2, flowCollector, (byte) 21);
                mapper.input = object;
                return mapper;
            }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each case casts object to the input type its invokeSuspend branch reads, so a mismatched
        // argument fails here with ClassCastException before any work; object2 must likewise be a
        // Continuation2.
        switch (this.variant) {
            case 0:
                return ((LoginErrorMapper) create((CameraState) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 1:
                return ((LoginErrorMapper) create((CameraState) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 2:
                return ((LoginErrorMapper) create((AuthResponse) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 3:
                return ((LoginErrorMapper) create((AuthResponse) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 4:
                return ((LoginErrorMapper) create((AuthResponse) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 5:
                return ((LoginErrorMapper) create((AuthResponse) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 6:
                // Variant 6 skips the cast because its branch returns the input untouched,
                // whatever its type.
                return ((LoginErrorMapper) create(object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 7:
                return ((LoginErrorMapper) create((CameraState) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 8:
                return ((LoginErrorMapper) create((ConfigState) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 9:
                return ((LoginErrorMapper) create((LoadResult) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 10:
                return ((LoginErrorMapper) create((ClipRef) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 11:
                return ((LoginErrorMapper) create((LoadResult) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 12:
                return ((LoginErrorMapper) create((LoadResult) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            // Variants 13, 15 and 17 ignore what invokeSuspend returns and answer
            // KotlinUnit.INSTANCE themselves.
            case 13:
                ((LoginErrorMapper) create((LoadResult) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 14:
                return ((LoginErrorMapper) create((List) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 15:
                ((LoginErrorMapper) create((Void) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 16:
                return ((LoginErrorMapper) create((LifecycleState) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 17:
                ((LoginErrorMapper) create((String) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
                return KotlinUnit.INSTANCE;
            case 18:
                return ((LoginErrorMapper) create((CameraState) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 19:
                return ((LoginErrorMapper) create((LaunchPhase) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            case 20:
                return ((LoginErrorMapper) create((LoadResult) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
            default:
                return ((LoginErrorMapper) create((LoadResult) object, (Continuation2) object2)).invokeSuspend(KotlinUnit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(final Object object) {
        // Every branch passes the resume value to ResultUtils.throwIfFailed before computing its
        // result.
        switch (this.variant) {
            // True when the camera state is closing or closed; any other state, and a null input,
            // give false.
            case 0: {
                ResultUtils.throwIfFailed(object);
                final CameraState cameraState = (CameraState) input;

                return cameraState instanceof CameraStateClosing || cameraState instanceof CameraClosedState;
            }

            // Narrower than variant 0: only CameraClosedState gives true.
            case 1: {
                ResultUtils.throwIfFailed(object);
                final CameraState cameraState2 = (CameraState) input;

                return cameraState2 instanceof CameraClosedState;
            }

            case 2: {
                final AuthResponse authResponse3 = (AuthResponse) input;

                ResultUtils.throwIfFailed(object);
                final Object authResult;
                // Reads code directly, so input must be non-null. Four codes map to singleton
                // results; for example 1014 gives LockedResult.INSTANCE, while an unlisted code
                // such as 1000 gives null.
                switch (authResponse3.code) {
                    case 1001:
                        authResult = VoidResult.INSTANCE;
                        break;
                    case 1002:
                        authResult = ExpiredResult.INSTANCE;
                        break;
                    case 1014:
                        authResult = LockedResult.INSTANCE;
                        break;
                    case 1015:
                        authResult = TimeoutResult.INSTANCE;
                        break;
                    default:
                        authResult = null;
                        break;
                }
                return authResult;
            }

            case 3: {
                final AuthResponse authResponse2 = (AuthResponse) input;

                ResultUtils.throwIfFailed(object);
                // Logs the whole response at level 5 under the core.data tag before mapping, so
                // every code is logged, including those that map to null.
                Logger2.log(5, "core.data", "registerForLogin error:" + authResponse2);
                final Object authResult22;
                // Several codes share a result: -1, 1005 and 2002 all give
                // NetworkFailureResult.INSTANCE, and 1000 or 1001 give a new BooleanResult(false)
                // on each call; unlisted codes give null.
                switch (authResponse2.code) {
                    case -1:
                    case 1005:
                    case 2002:
                        authResult22 = NetworkFailureResult.INSTANCE;
                        break;
                    case 400:
                        authResult22 = BadRequestResult.INSTANCE;
                        break;
                    case 1000:
                    case 1001:
                        authResult22 = new BooleanResult(false);
                        break;
                    case 1014:
                        authResult22 = LockedAccountResult.INSTANCE;
                        break;
                    case 1015:
                        authResult22 = NotAllowedResult.INSTANCE;
                        break;
                    default:
                        authResult22 = null;
                        break;
                }
                return authResult22;
            }

            case 4: {
                final AuthResponse authResponse33 = (AuthResponse) input;

                ResultUtils.throwIfFailed(object);
                final AuthError authError;
                // Code 1000 becomes a RecoveryError wrapping AccountNotFound, and 1014 and 1015
                // pick the Google and Apple bound-email errors; any other code leaves authError
                // null, and null is returned instead of a wrapper.
                switch (authResponse33.code) {
                    case 1000:
                        authError = AuthError.AccountNotFound;
                        break;
                    case 1014:
                        authError = AuthError.EmailBoundToGoogle;
                        break;
                    case 1015:
                        authError = AuthError.EmailBoundToApple;
                        break;
                    default:
                        authError = null;
                        break;
                }
                return authError != null ? new RecoveryError(authError) : null;
            }

            case 5: {
                final AuthResponse authResponse25 = (AuthResponse) input;

                ResultUtils.throwIfFailed(object);
                final Object authResult25;
                // Codes 1000 and 1005 both give SuccessResult.INSTANCE; all others give null.
                switch (authResponse25.code) {
                    case 1000:
                    case 1005:
                        authResult25 = SuccessResult.INSTANCE;
                        break;
                    default:
                        authResult25 = null;
                        break;
                }
                return authResult25;
            }

            // Returns the captured input as is; variant 14 does the same for a List.
            case 6:
                ResultUtils.throwIfFailed(object);

                return input;

            case 7: {
                ResultUtils.throwIfFailed(object);
                final CameraState cameraState = (CameraState) input;

                // Uses instanceof, so any CameraStateOpening instance gives false, whereas variant
                // 18 compares against the single CameraStateOpening.INSTANCE value.
                return !(cameraState instanceof CameraStateOpening);
            }

            case 8: {
                final ConfigState pagerError2 = (ConfigState) input;

                ResultUtils.throwIfFailed(object);

                // True only when Objects2.areEqual reports the state equal to
                // ConfigReady.INSTANCE.
                return Objects2.areEqual(pagerError2, ConfigReady.INSTANCE);
            }

            // Variants 9, 11, 12, 20 and the default all return true for any LoadResult that is
            // not Idle, so a null input also gives true.
            case 9: {
                final LoadResult pagerError3 = (LoadResult) input;

                ResultUtils.throwIfFailed(object);

                return !(pagerError3 instanceof Idle);
            }

            case 10: {
                final ClipRef pagerState = (ClipRef) input;

                ResultUtils.throwIfFailed(object);

                // True unless the value is a RetryableError; a null input gives true.
                return !(pagerState instanceof RetryableError);
            }

            case 11: {
                final LoadResult pagerError = (LoadResult) input;

                ResultUtils.throwIfFailed(object);

                return !(pagerError instanceof Idle);
            }

            case 12: {
                final LoadResult loadResult3 = (LoadResult) input;

                ResultUtils.throwIfFailed(object);

                return !(loadResult3 instanceof Idle);
            }

            case 13: {
                final LoadResult error;
                error = (LoadResult) input;

                ResultUtils.throwIfFailed(object);

                // Only an ErrorResult is logged, at level 5 under the feature.model tag, with text
                // from SharedHelpers.describeError; every other result is ignored, and
                // KotlinUnit.INSTANCE is returned either way.
                if (error instanceof ErrorResult) {
                    Logger2.log(5, "feature.model", "rating comment record failed:error=".concat(SharedHelpers.describeError(((ErrorResult) error).error)));
                }

                return KotlinUnit.INSTANCE;
            }

            case 14:
                ResultUtils.throwIfFailed(object);

                return input;

            case 15:
                ResultUtils.throwIfFailed(object);

                return KotlinUnit.INSTANCE;

            case 16: {
                ResultUtils.throwIfFailed(object);
                final LifecycleState lifecycleState = (LifecycleState) input;

                // Reference comparison against the ShutDown constant; true only for that state.
                return lifecycleState == LifecycleState.ShutDown;
            }

            case 17:
                ResultUtils.throwIfFailed(object);
                // Logs the input at error level under the FirebaseSessions tag; the cast needs a
                // String or null, and null prints as "null".
                Log.e("FirebaseSessions", "Error failed to fetch the remote configs: " + (String) input);

                return KotlinUnit.INSTANCE;

            case 18: {
                ResultUtils.throwIfFailed(object);
                final CameraState cameraState3 = (CameraState) input;

                return !Objects2.areEqual(cameraState3, CameraStateOpening.INSTANCE);
            }

            case 19: {
                final LaunchPhase launchPhase = (LaunchPhase) input;

                ResultUtils.throwIfFailed(object);

                // Reference comparison: true for every launch phase except START, including a null
                // input.
                return launchPhase != LaunchPhase.START;
            }

            case 20: {
                final LoadResult photoEditorState = (LoadResult) input;

                ResultUtils.throwIfFailed(object);

                return !(photoEditorState instanceof Idle);
            }

            default: {
                final LoadResult result = (LoadResult) input;

                ResultUtils.throwIfFailed(object);

                return !(result instanceof Idle);
            }
        }
    }
}
