/*
 * A single Function0 whose invoke result is chosen by the kind byte fixed at construction.
 * Depending on kind it returns serializers for route objects and enums, shared singletons, newly
 * built service objects, Unit or null. Nothing is cached, so every invoke of a constructing case
 * builds new objects.
 */
package unnamed;

import android.graphics.PathMeasure;

import com.altetra.core.database.draft.PhotoDraftMd5State;

import java.lang.annotation.Annotation;

import okhttp3.OkHttpClient;

public final class RouteProvider implements Function0 {
    /**
     * Values 0 to 28 pick the listed cases. Every other value, negative bytes included, falls to
     * the default branch.
     */
    public final byte kind;

    public RouteProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Each object serializer pairs a serial name with the singleton it represents and
                // carries no annotations.
                return new ObjectSerializer("com.altetra.feature.model.api.ModelRoutes.Explore", ExploreRoute.INSTANCE, new Annotation[0]);
            case 1:
                return new ObjectSerializer("com.altetra.feature.model.api.ModelRoutes.Main", MainRoute.INSTANCE, new Annotation[0]);
            case 2:
                return ModelSource.Companion.serializer();
            case 3:
                return ScanType3.Companion.serializer();
            case 4:
                return PanelType.Companion.serializer();
            case 5:
                return new c00(EnumSerializers.INSTANCE, (byte) 0);
            case 6:
                // Kinds 6 to 9 and 21 all yield Unit.INSTANCE, and kinds 18 and 20 yield null, so
                // callers of those kinds get no useful object.
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                // The object from kj0.b is passed to kj0.x together with null before it is
                // returned.
                xy1 coroutineScope = kj0.b(hw2.a);
                kj0.x(coroutineScope, null);
                return coroutineScope;
            case 11:
                return AppDefaults.INSTANCE;
            case 12:
                return AppProviders.INSTANCE;
            case 13:
                // Each call creates a new OkHttpClient, with its own connection pool and
                // dispatcher, and wraps it in HttpService.
                OkHttpClient okHttpClient = new OkHttpClient();
                return new HttpService(okHttpClient);
            case 14:
                return new ClockProvider();
            case 15:
                return new PathMeasureWrapper(new PathMeasure());
            case 16:
                return PhotoDraftMd5State.firstLazyValue();
            case 17:
                return PhotoDraftMd5State.secondLazyValue();
            case 18:
                return null;
            case 19:
                te2 dispatcher = lm2.a;
                return qd2.c;
            case 20:
                return null;
            case 21:
                return Unit.INSTANCE;
            case 22:
                PageLayer[] values = PageLayer.values();
                // getClass only forces a NullPointerException if values() returned null. The enum
                // constants are then handed to EnumSerializer under the given serial name.
                values.getClass();
                return new EnumSerializer("com.altetra.feature.profile.api.ProfileFeedbackPresentation", values);
            case 23:
                MeasureUnits[] unitValues = MeasureUnits.values();
                unitValues.getClass();
                return new EnumSerializer("com.altetra.feature.profile.api.ProfileMeasureUnitsPresentation", unitValues);
            case 24:
                return new ObjectSerializer("com.altetra.feature.profile.api.ProfileRoutes.About", SliderScope.INSTANCE, new Annotation[0]);
            case 25:
                return new ObjectSerializer("com.altetra.feature.profile.api.ProfileRoutes.AccountSettings", DividerScope.INSTANCE, new Annotation[0]);
            case 26:
                return new ObjectSerializer("com.altetra.feature.profile.api.ProfileRoutes.EditNickName", IconScope.INSTANCE, new Annotation[0]);
            case 27:
                return PageLayer.Companion.serializer();
            case 28:
                return new ObjectSerializer("com.altetra.feature.profile.api.ProfileRoutes.Language", CardScope.INSTANCE, new Annotation[0]);
            // Reached for kind 29 and for any value not listed above.
            default:
                return new ObjectSerializer("com.altetra.feature.profile.api.ProfileRoutes.Main", SwitchScope.INSTANCE, new Annotation[0]);
        }
    }
}
