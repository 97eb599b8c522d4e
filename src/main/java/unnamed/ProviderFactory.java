/*
 * A single Action2 whose invoke builds a different value for each kind byte. The values include
 * serializers for subscription enums, routes, entries and pages, simple state and value holders, a
 * set of backported-fix bit indices read from a system property, and a disk cache configuration
 * sized from the storage volume's total capacity. Kinds 17 and 18 yield null, and any unlisted
 * kind yields KotlinUnit.
 */
package unnamed;

import android.os.StatFs;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.BitSet;
import java.util.List;

public final class ProviderFactory implements Action2 {
    public final byte kind;

    /**
     * The argument is ignored and kind is fixed at 16, the backported-fixes branch.
     */
    public ProviderFactory(BackportedFixesSource source) {
        this.kind = 16;
    }

    public ProviderFactory(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return PlanFeature.Companion.serializer();
            case 1:
                return AnalyticsEvent.Companion.serializer();
            case 2:
                return new SingletonSerializer("com.altetra.feature.subscription.api.SubscriptionBottomBarEntry.ProfileProPlan", ProfileProPlanEntry.INSTANCE, new Annotation[0]);
            case 3:
                BottomBarHostLayout[] values = BottomBarHostLayout.values();
                // getClass() here serves only as a null check on the values array.
                values.getClass();
                return new EnumValuesSerializer("com.altetra.feature.subscription.api.SubscriptionBottomBarHostLayout", values);
            case 4:
                PlanFeature[] values2 = PlanFeature.values();
                values2.getClass();
                return new EnumValuesSerializer("com.altetra.feature.subscription.api.SubscriptionPaywallFeature", values2);
            case 5:
                AnalyticsEvent[] values3 = AnalyticsEvent.values();
                values3.getClass();
                return new EnumValuesSerializer("com.altetra.feature.subscription.api.SubscriptionPaywallSource", values3);
            case 6:
                return SubscriptionPage.Companion.serializer(SubscriptionPurchaseHistoryRecordResponseSerializer.INSTANCE);
            case 7:
                return StateFactory.createState(Boolean.FALSE);
            case 8:
                FixedRootSource[] values4 = FixedRootSource.values();
                values4.getClass();
                return new EnumValuesSerializer("com.altetra.feature.subscription.api.SubscriptionRootSource.Fixed", values4);
            case 9:
                return BottomBarEntry.Companion.serializer();
            case 10:
                return BottomBarHostLayout.Companion.serializer();
            case 11:
                return new SingletonSerializer("com.altetra.feature.subscription.api.SubscriptionRoutes.MemberCenter", DefaultScope.INSTANCE, new Annotation[0]);
            case 12:
                return new SingletonSerializer("com.altetra.feature.subscription.api.SubscriptionRoutes.PrivacyPolicy", PrivacyPolicyRoute.INSTANCE, new Annotation[0]);
            case 13:
                return SubscriptionRoute.Companion.serializer();
            case 14:
                return new SingletonSerializer("com.altetra.feature.subscription.api.SubscriptionRoutes.TermsOfService", TermsOfServiceRoute.INSTANCE, new Annotation[0]);
            case 15:
                return new Param(0.0f);
            case 16:
                // The empty default makes a missing property or a failed reflective call end in
                // the empty result below.
                String str = "";
                try {
                    // SystemProperties is reached by reflection. Any exception is swallowed and
                    // leaves str empty.
                    Class<?> cls = Class.forName("android.os.SystemProperties");
                    Method method = cls.getMethod("get", String.class, String.class);
                    Object invoke = method.invoke(cls, "ro.build.backported_fixes.alias_bitset.long_list", "");
                    invoke.getClass();
                    str = (String) invoke;
                } catch (Exception unused) {
                }
                MutableListBuilder builder = CollectionUtils2.createListBuilder();
                // Each comma-separated piece is parsed as a long, and each long becomes one 64-bit
                // word of the bitset.
                for (String str2 : (List<String>) StringUtils.split(str, new char[]{','}, 6)) {
                    try {
                        builder.add(Long.valueOf(Long.parseLong(str2)));
                    } catch (NumberFormatException unused2) {
                        // Parsing stops at the first entry that is not a number
                        break;
                    }
                }
                BitSet valueOf = BitSet.valueOf(LongArrayUtils.toLongArray(CollectionUtils2.build(builder)));
                // BitSet.valueOf drops trailing zero words and size() counts 64 bits per kept
                // word, so size is 0 only when no nonzero number was parsed. That case returns
                // EmptyFilter.EMPTY.
                int size = valueOf.size();
                if (size != 0) {
                    IntSetBuilder bitIndices = new IntSetBuilder(size);
                    int nextSetBit = 0;
                    // Index 0 is tested directly because the scan starts there. After that,
                    // nextSetBit jumps to the next set bit and returns -1 when none remain. For
                    // the property "5", bits 0 and 2 are added and the loop then ends.
                    while (nextSetBit >= 0) {
                        if (valueOf.get(nextSetBit)) {
                            bitIndices.add(nextSetBit);
                        }
                        // Stops before nextSetBit + 1 would overflow past Integer.MAX_VALUE.
                        if (nextSetBit == Integer.MAX_VALUE) {
                            break;
                        }
                        nextSetBit = valueOf.nextSetBit(nextSetBit + 1);
                    }
                    return AppUtilKt.getBoundsOrDefault(bitIndices);
                }
                return EmptyFilter.EMPTY;
            case 17:
            case 18:
                return null;
            case 19:
                return DefaultSpanStyle.DEFAULT_STYLE;
            case 20:
                return new LongValueHolder(0L);
            case 21:
                return new LongValueHolder(0L);
            case 22:
                return EmptyValue.INSTANCE;
            case 23:
                return new StateHolder();
            case 24:
                return new ElementListSerializer(UploadTipTranslationResponseSerializer.INSTANCE, (byte) 0);
            case 25:
                return new ElementListSerializer(UploadTipTranslationResponseSerializer.INSTANCE, (byte) 0);
            case 26:
                return new ElementListSerializer(UploadTipTranslationResponseSerializer.INSTANCE, (byte) 0);
            case 27:
                return new ElementListSerializer(ElementSerializer.INSTANCE, (byte) 0);
            case 28:
                CacheFileSystem fileSystem = DiskCacheDefaults.fileSystem;
                CachePath e = DiskCacheDefaults.cacheDirectory.resolve("coil3_disk_cache");
                // The 10 MiB lower bound is also the fallback size. 262144000 bytes is the 250 MiB
                // upper bound.
                long j = 10485760;
                try {
                    File file = e.toFile();
                    file.mkdir();
                    StatFs statFs = new StatFs(file.getAbsolutePath());
                    long blockCountLong = statFs.getBlockCountLong();
                    // The size is 2% of the volume's total bytes (block size times block count),
                    // bounded by 10 MiB and 250 MiB. For a 64 GiB volume, 2% is about 1.28 GiB,
                    // which is cut to 250 MiB. Any exception from the file or StatFs calls keeps
                    // the 10 MiB default.
                    j = CoreUtils.coerceLongBetween((long) (0.02d * (statFs.getBlockSizeLong() * blockCountLong)), j, 262144000L);
                } catch (Exception unused3) {
                }
                return new DiskCacheConfig(j, fileSystem, e);
            default:
                return KotlinUnit.INSTANCE;
        }
    }
}
