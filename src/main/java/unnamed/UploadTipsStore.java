/*
 * Keeps a manifest of upload tips in tips.json under the app's files directory, reading and
 * writing it through a JSON adapter. Static helpers convert server responses into TipEntry values
 * and map remote image paths to local files. They also list the remote paths still lacking a local
 * copy, and set a local path once a file is stored. Other helpers build upload items whose local
 * paths are kept only when usable. isValidFile is the shared test for a usable local file in each
 * of these steps.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.internal._UtilJvmKt;

public final class UploadTipsStore {
    public final Context context;
    public final SimpleMutex cache;
    public final DelegatingAdapter2 json;
    public final OkHttpClient httpClient;

    public UploadTipsStore(Context context) {
        this.context = context;
        this.cache = new SimpleMutex();
        this.json = SharedHelpers.buildPrettyPrinter(new PrettyPrinterFactory((byte) 25));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Timeouts, in seconds.
        builder.n = _UtilJvmKt.b(15L);
        builder.o = _UtilJvmKt.b(60L);
        builder.p = _UtilJvmKt.b(60L);
        builder.m = _UtilJvmKt.b(120L);
        this.httpClient = new OkHttpClient(builder);
    }

    /**
     * No exception reaches the caller. A missing file, or any read or decode failure, gives
     * TipManifest(3, null), and failures are logged at level 5 under "core.data".
     */
    public final TipManifest loadManifest() {
        File filesDir = context.getFilesDir();
        File tipsDir = new File(filesDir, "scan_upload_tips");
        // The result of mkdirs is ignored. If creation fails, isFile below is false and the
        // default manifest is returned.
        if (!tipsDir.exists()) {
            tipsDir.mkdirs();
        }
        File manifestFile = new File(tipsDir, "tips.json");
        if (!manifestFile.isFile()) {
            return new TipManifest(3, null);
        }
        try {
            return (TipManifest) this.json.decode((Serializer) TipManifest.Companion.serializer(), FileUtils.readText(manifestFile));
        } catch (Throwable th) {
            Logger.log(5, "core.data", "read upload tips manifest failed:" + th.getMessage());
            return new TipManifest(3, null);
        }
    }

    /**
     * Writes the JSON to tips.json.tmp first, then replaces tips.json with it. If the rename
     * fails, it copies with overwrite and deletes the temp file.
     */
    public final void saveManifest(TipManifest tipManifest) {
        File filesDir = context.getFilesDir();
        File tipsDir = new File(filesDir, "scan_upload_tips");
        if (!tipsDir.exists()) {
            tipsDir.mkdirs();
        }
        File manifestFile = new File(tipsDir, "tips.json");
        // This is tipsDir, which holds both the temp file and the target, so rename stays within
        // one directory.
        File parentFile = manifestFile.getParentFile();
        if (!(parentFile == null || parentFile.exists())) {
            parentFile.mkdirs();
        }
        String name = TextUtil.concat(manifestFile.getName(), ".tmp");
        File file = new File(parentFile, name);
        Serializer serializer = (Serializer) TipManifest.Companion.serializer();
        FileUtils.writeText(file, this.json.encode(serializer, tipManifest));
        // The old file is removed first because File.renameTo is platform-dependent and can fail
        // when the target exists. A failed delete is only logged, and the copy fallback below then
        // overwrites the target.
        if (manifestFile.exists() && !manifestFile.delete()) {
            Logger.log(5, "core.data", "delete old upload tips manifest failed");
        }
        if (!file.renameTo(manifestFile)) {
            FileUtils.copyTo(file, manifestFile, true);
            file.delete();
        }
    }

    /**
     * Builds a map from remote path to local path. A tip's imgPath and each image translation's
     * value are added only when their local file passes isValidFile.
     */
    public static PathMap toFileMap(TipManifest tipManifest) {
        PathMap pathMap = new PathMap();
        for (TipEntry next : (List<TipEntry>) tipManifest.tips) {
            if (isValidFile(next.localImgPath)) {
                pathMap.put(next.imgPath, next.localImgPath);
            }
            for (TipTranslationEntry entry : (List<TipTranslationEntry>) next.imgTranslations) {
                if (isValidFile(entry.localValue)) {
                    pathMap.put(entry.value, entry.localValue);
                }
            }
        }
        return pathMap.build();
    }

    /**
     * True only for a non-blank path naming an existing regular file longer than zero bytes.
     * Directories, missing files and empty files all give false.
     */
    public static boolean isValidFile(String str) {
        if (StringUtils.isBlank(str)) {
            return false;
        }
        File file = new File(str);
        if (!file.isFile() || file.length() <= 0) {
            return false;
        }
        return true;
    }

    // Remote paths whose local copy is missing or empty.
    public static List collectFilePaths(TipManifest tipManifest) {
        // First flattens each tip into (remote, local) pairs: the main image, then every image
        // translation. Text and video translations are not included.
        Iterable tips = tipManifest.tips;
        ArrayList arrayList = new ArrayList<>();
        for (TipEntry next : (Iterable<TipEntry>) tips) {
            MediaList newList = Lists.newList();
            newList.add(new ApiParam(next.imgPath, next.localImgPath));
            for (TipTranslationEntry entry : (List<TipTranslationEntry>) next.imgTranslations) {
                newList.add(new ApiParam(entry.value, entry.localValue));
            }
            CollectionAppender.appendAll(Lists.asIterable(newList), arrayList);
        }
        ArrayList arrayList3 = new ArrayList<>();
        for (ApiParam apiParam : (List<ApiParam>) arrayList) {
            String str = (String) apiParam.first;
            String str2 = (String) apiParam.second;
            String obj = StringUtils.trim(str).toString();
            // A pair is kept only when its trimmed remote path is non-blank and its local file is
            // not valid. For example, remote " a.png " with local "" yields "a.png".
            if (StringUtils.isBlank(obj) || isValidFile(str2)) {
                obj = null;
            }
            if (obj != null) {
                arrayList3.add(obj);
            }
        }
        return CollectionUtils2.unmodifiableList(CollectionUtils2.distinctCopy(arrayList3));
    }

    /**
     * Turns a server response into a TipEntry, replacing each null string with "" and each null
     * list with an empty one. An id or type that is a LocalizedStringRef is resolved through
     * ParamValues.resolve, falling back to toString when that returns null. All language codes are
     * trimmed.
     */
    public static TipEntry buildTip(UploadTipResponse uploadTipResponse, PathMap map) {
        String str;
        String str2;
        String imgPath = uploadTipResponse.imgPath;
        if (imgPath == null) {
            imgPath = "";
        }
        LocalizedText id = uploadTipResponse.id;
        if (id instanceof LocalizedStringRef) {
            str = ParamValues.resolve((LocalizedStringRef) id);
            if (str == null) {
                str = id.toString();
            }
        } else {
            str = id != null ? id.toString() : "";
        }
        LocalizedText type = uploadTipResponse.type;
        if (type instanceof LocalizedStringRef) {
            str2 = ParamValues.resolve((LocalizedStringRef) type);
            if (str2 == null) {
                str2 = type.toString();
            }
        } else {
            str2 = type != null ? type.toString() : "";
        }
        // map is keyed by remote path, as toFileMap builds it. A missing key gives an empty local
        // path.
        String str8 = (String) map.get(imgPath);
        String localImgPath = str8 == null ? "" : str8;
        String remarks = uploadTipResponse.remarks;
        String str3 = remarks == null ? "" : remarks;
        Iterable empty = CollectionsUtil.EMPTY;
        Iterable textMultiLanguage = uploadTipResponse.textMultiLanguage;
        if (textMultiLanguage == null) {
            textMultiLanguage = empty;
        }
        // Text translations take their value from remarks and always get an empty local value.
        ArrayList arrayList = new ArrayList<>(Lists.capacityOf(textMultiLanguage, 10));
        for (UploadTipTranslationResponse translation : (Iterable<UploadTipTranslationResponse>) textMultiLanguage) {
            String languageCode = translation.languageCode;
            if (languageCode == null) {
                languageCode = "";
            }
            String value = translation.remarks;
            if (value == null) {
                value = "";
            }
            arrayList.add(new TipTranslationEntry(StringUtils.trim(languageCode).toString(), value, ""));
        }
        Iterable imgMultiLanguage = uploadTipResponse.imgMultiLanguage;
        if (imgMultiLanguage == null) {
            imgMultiLanguage = empty;
        }
        ArrayList arrayList2 = new ArrayList<>(Lists.capacityOf(imgMultiLanguage, 10));
        for (UploadTipTranslationResponse translation : (Iterable<UploadTipTranslationResponse>) imgMultiLanguage) {
            // For image translations, remarks holds the remote image path, which also serves as
            // the lookup key into map.
            String value = translation.remarks;
            if (value == null) {
                value = "";
            }
            String localValue = (String) map.get(value);
            if (localValue == null) {
                localValue = "";
            }
            String languageCode = translation.languageCode;
            if (languageCode == null) {
                languageCode = "";
            }
            arrayList2.add(new TipTranslationEntry(StringUtils.trim(languageCode).toString(), value, localValue));
        }
        Iterable videoMultiLanguage = uploadTipResponse.videoMultiLanguage;
        if (videoMultiLanguage == null) {
            videoMultiLanguage = empty;
        }
        // Video translations, like text ones, always get an empty local value.
        ArrayList arrayList3 = new ArrayList<>(Lists.capacityOf(videoMultiLanguage, 10));
        for (UploadTipTranslationResponse translation : (Iterable<UploadTipTranslationResponse>) videoMultiLanguage) {
            String languageCode = translation.languageCode;
            if (languageCode == null) {
                languageCode = "";
            }
            String value = translation.remarks;
            if (value == null) {
                value = "";
            }
            arrayList3.add(new TipTranslationEntry(StringUtils.trim(languageCode).toString(), value, ""));
        }
        return new TipEntry(str, str2, imgPath, localImgPath, str3, arrayList, arrayList2, arrayList3);
    }

    /**
     * Builds one TipUploadItem per tip that has a valid local image. When z is true, it builds one
     * for every tip, using localImgPath "" where the image is not valid. For example, with z false
     * a tip whose local file is zero bytes is skipped.
     */
    public static ArrayList toUploadItems(List list, boolean z) {
        ArrayList arrayList = new ArrayList<>();
        for (TipEntry tipEntry : (List<TipEntry>) list) {
            Object obj = null;
            String localImgPath = isValidFile(tipEntry.localImgPath) ? tipEntry.localImgPath : null;
            if (z || localImgPath != null) {
                String localImgPath2 = localImgPath != null ? localImgPath : "";
                Iterable textTranslations = tipEntry.textTranslations;
                ArrayList arrayList2 = new ArrayList<>(Lists.capacityOf(textTranslations, 10));
                for (TipTranslationEntry entry : (Iterable<TipTranslationEntry>) textTranslations) {
                    // Each translation list goes through toRequestFile, so any local path that
                    // fails isValidFile is sent as "".
                    arrayList2.add(toRequestFile(entry));
                }
                Iterable imgTranslations = tipEntry.imgTranslations;
                ArrayList arrayList3 = new ArrayList<>(Lists.capacityOf(imgTranslations, 10));
                for (TipTranslationEntry entry : (Iterable<TipTranslationEntry>) imgTranslations) {
                    arrayList3.add(toRequestFile(entry));
                }
                Iterable videoTranslations = tipEntry.videoTranslations;
                ArrayList arrayList4 = new ArrayList<>(Lists.capacityOf(videoTranslations, 10));
                for (TipTranslationEntry entry : (Iterable<TipTranslationEntry>) videoTranslations) {
                    arrayList4.add(toRequestFile(entry));
                }
                obj = new TipUploadItem(tipEntry.id, tipEntry.type, tipEntry.imgPath, localImgPath2, tipEntry.remarks, arrayList2, arrayList3, arrayList4);
            }
            if (obj != null) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Keeps languageCode and value, and sets localValue to "" unless it passes isValidFile.
     */
    public static TipTranslation toRequestFile(TipTranslationEntry tipTranslationEntry) {
        String languageCode = tipTranslationEntry.languageCode;
        String value = tipTranslationEntry.value;
        String localValue = tipTranslationEntry.localValue;
        if (!isValidFile(localValue)) {
            localValue = null;
        }
        if (localValue == null) {
            localValue = "";
        }
        return new TipTranslation(languageCode, value, localValue);
    }

    /**
     * Returns a new manifest with the same status. Each tip whose imgPath equals str, and each
     * image translation whose value equals str, gets str2 as its local path. Text and video
     * translations and all other fields are reused unchanged. For example, str "r.png" with str2
     * "/f/r.png" updates both a matching main image and its matching image translations.
     */
    public static TipManifest replacePath(TipManifest tipManifest, String str, String str2) {
        Iterable tips = tipManifest.tips;
        ArrayList arrayList = new ArrayList<>(Lists.capacityOf(tips, 10));
        for (TipEntry tipEntry : (Iterable<TipEntry>) tips) {
            String localImgPath = ObjectUtils.areEqual(tipEntry.imgPath, str) ? str2 : tipEntry.localImgPath;
            Iterable imgTranslations = tipEntry.imgTranslations;
            ArrayList arrayList2 = new ArrayList<>(Lists.capacityOf(imgTranslations, 10));
            for (TipTranslationEntry next : (Iterable<TipTranslationEntry>) imgTranslations) {
                if (ObjectUtils.areEqual(next.value, str)) {
                    next = new TipTranslationEntry(next.languageCode, next.value, str2);
                }
                arrayList2.add(next);
            }
            arrayList.add(new TipEntry(tipEntry.id, tipEntry.type, tipEntry.imgPath, localImgPath, tipEntry.remarks, tipEntry.textTranslations, arrayList2, tipEntry.videoTranslations));
        }
        return new TipManifest(tipManifest.status, (List) arrayList);
    }
}
