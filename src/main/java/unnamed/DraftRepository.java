/*
 * Builds one list of a user's photo and video drafts from the two DAOs, and deletes single drafts
 * by a tagged key. resolveDraftSource turns a photo draft into a DraftSource. It merges the files
 * the user chose with the paths in the draft's MD5 JSON, filters them through
 * collectFilteredPaths, and falls back to scanning the draft folder. A video draft's source is
 * built directly from its video and cover files on disk. loadDrafts gives each DraftItem an id
 * made of the type name, a colon and the row id, and findDraft searches that list by id.
 */
package unnamed;

import com.altetra.core.database.dao.PhotoDraftDao;
import com.altetra.core.database.dao.VideoDraftDao;
import com.altetra.core.database.draft.PhotoDraftFileState;
import com.altetra.core.database.draft.PhotoDraftMd5State;
import com.altetra.core.database.entity.PhotoDraftEntity;
import com.altetra.core.database.entity.VideoDraftEntity;

import java.io.File;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DraftRepository {
    /**
     * Every method here uses these DAOs. Photo rows are read with loadCurrentWithDraft and removed
     * by id; video rows are read with getAll and found by room id.
     */
    public final PhotoDraftDao photoDao;
    public final VideoDraftDao videoDao;

    public DraftRepository(PhotoDraftDao photoDao, VideoDraftDao videoDao) {
        this.photoDao = photoDao;
        this.videoDao = videoDao;
    }

    /**
     * Runs the candidates through nested hn2 and d83 stages, built from LocalPhotoParamsQuery on
     * the folder and two CaseDispatchFunction variants. The remaining entries are mapped with
     * DraftFileMapper using the path-to-MD5 map, and jd8.l0 produces the returned list.
     */
    public static List collectFilteredPaths(AbstractList list, String folder, Map pathMd5Map) {
        return jd8.l0(new hn2(new hn2(new d83(new hn2(tn1.O0(list), new LocalPhotoParamsQuery(folder, (byte) 7), (byte) 1), true, new CaseDispatchFunction((byte) 27)), new CaseDispatchFunction((byte) 28), (byte) 0), new DraftFileMapper(pathMd5Map, (byte) 0), (byte) 1));
    }

    /**
     * Returns a DraftFileListResult holding the draft folder and its files, or EmptyDraftSource
     * when uy8.K rejects the folder or no file is left after filtering.
     */
    public static DraftSource resolveDraftSource(PhotoDraftEntity photoDraftEntity) {
        String localSaveFolder = photoDraftEntity.getLocalSaveFolder();
        // Null is replaced before the uy8.K test, so the folder is never null from here on,
        // including in CoreUtils.resolveAbsolutePath and new File below.
        if (localSaveFolder == null) {
            localSaveFolder = "";
        }
        boolean zK = uy8.K(localSaveFolder);
        DraftSource emptySource = EmptyDraftSource.INSTANCE;
        if (zK) {
            return emptySource;
        }
        String pathMD5 = photoDraftEntity.getPathMD5();
        // Stays lw2.a unless the MD5 JSON decodes. In that case both the lookup given to
        // collectFilteredPaths and the keys added to the candidates come from lw2.a.
        Map map = lw2.a;
        if (pathMD5 != null && !uy8.K(pathMD5)) {
            Object decoded;
            // Any decoding error is caught and wrapped in vx7, which the next check turns into
            // null. A malformed pathMD5 is therefore treated as absent instead of failing the
            // whole draft.
            try {
                za4 json = DraftJson.json;
                decoded = (PhotoDraftMd5State) json.b((nd4) PhotoDraftMd5State.Companion.serializer(), pathMD5);
            } catch (Throwable th) {
                decoded = new vx7(th);
            }
            PhotoDraftMd5State md5State = (PhotoDraftMd5State) (decoded instanceof vx7 ? null : decoded);
            if (md5State != null) {
                Map fileMD5Map = md5State.getFileMD5Map();
                ArrayList pairs = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) fileMD5Map.entrySet()) {
                    String str = (String) entry.getKey();
                    px6 pair;
                    // Entries whose name uy8.K rejects are dropped. Every other entry becomes a
                    // pair of the name resolved against the draft folder and that file's MD5, so
                    // the map is keyed by resolved path.
                    if (uy8.K(str)) {
                        pair = null;
                    } else {
                        String stringResolveAbsolutePath = CoreUtils.resolveAbsolutePath(str, localSaveFolder);
                        String fileMD5 = ((PhotoDraftFileState) entry.getValue()).getFileMD5();
                        pair = new px6(stringResolveAbsolutePath, fileMD5);
                    }
                    if (pair != null) {
                        pairs.add(pair);
                    }
                }
                map = s95.k0(pairs);
            }
        }
        // Candidate order: files from the local picker first, then every path key of the MD5 map.
        qq4 listK = un1.K();
        if (photoDraftEntity.isFromLocalChoose()) {
            String fileList = photoDraftEntity.getFileList();
            List chosenFiles = kw2.a;
            if (fileList != null && !uy8.K(fileList)) {
                Object decodedList;
                try {
                    za4 json = DraftJson.json;
                    // A null decode result keeps the kw2.a default and a failure leaves
                    // chosenFiles unchanged, so a bad fileList just adds no candidates.
                    decodedList = (List) json.b((nd4) y75.m(new c00(ry8.a, (byte) 0)), fileList);
                    if (decodedList == null) {
                        decodedList = chosenFiles;
                    }
                } catch (Throwable th) {
                    decodedList = new vx7(th);
                }
                if (!(decodedList instanceof vx7)) {
                    chosenFiles = (List) decodedList;
                }
            }
            listK.addAll(chosenFiles);
        }
        listK.addAll((Collection) map.keySet());
        List listCollectFilteredPaths = collectFilteredPaths(un1.G(listK), localSaveFolder, map);
        // When none of the recorded paths survive, the folder's current contents become the
        // candidates. listFiles returns null for a missing or non-directory folder, and this
        // becomes an empty array instead of failing.
        if (listCollectFilteredPaths.isEmpty()) {
            File[] fileArrListFiles = new File(localSaveFolder).listFiles();
            if (fileArrListFiles == null) {
                fileArrListFiles = new File[0];
            }
            ArrayList arrayList3 = new ArrayList<>(fileArrListFiles.length);
            for (File file : fileArrListFiles) {
                arrayList3.add(file.getAbsolutePath());
            }
            listCollectFilteredPaths = collectFilteredPaths(arrayList3, localSaveFolder, map);
        }
        return !listCollectFilteredPaths.isEmpty() ? new DraftFileListResult(localSaveFolder, listCollectFilteredPaths) : emptySource;
    }

    /**
     * Parses the tagged key and dispatches on its type ordinal: 0 goes to deletePhotoDraft, 1
     * deletes a video draft by room id, 2 falls through to false, and any other ordinal calls
     * Unreachable.raise. Returns true only when a row was deleted. An unparsable key or id, a
     * missing row or a failed owner check gives false.
     */
    public final boolean deleteDraft(String str, String str2) {
        DraftKey draftKeyParseKeyValueTag = InternalUtils.parseKeyValueTag(str);
        if (draftKeyParseKeyValueTag != null) {
            String str3 = draftKeyParseKeyValueTag.value;
            int iOrdinal = draftKeyParseKeyValueTag.type.ordinal();
            if (iOrdinal == 0) {
                return deletePhotoDraft(str3, str2);
            }
            if (iOrdinal != 1) {
                if (iOrdinal != 2) {
                    Unreachable.raise();
                    return false;
                }
            } else {
                // The value must parse as a Long room id; otherwise nothing is deleted.
                Long lLB = bz8.B(str3);
                if (lLB != null) {
                    long jLongValue = lLB;
                    VideoDraftDao videoDraftDao = this.videoDao;
                    VideoDraftEntity videoDraftEntityQueryByRoomId = videoDraftDao.queryByRoomId(jLongValue);
                    // Same eligibility rule that loadDrafts uses when listing: status 3, and an
                    // email that uy8.K accepts or that ci1.q matches against str2.
                    if (videoDraftEntityQueryByRoomId != null && videoDraftEntityQueryByRoomId.getCurrentStatus() == 3 && (uy8.K(videoDraftEntityQueryByRoomId.getEmail()) || ci1.q(videoDraftEntityQueryByRoomId.getEmail(), str2))) {
                        try {
                            // The row is deleted before the files. A DAO failure returns false
                            // with the files untouched, while a failed file delete still reports
                            // success.
                            videoDraftDao.delete(videoDraftEntityQueryByRoomId);
                            // Only the video and cover paths that uy8.K does not reject are
                            // deleted.
                            String[] candidatePaths = {videoDraftEntityQueryByRoomId.getVideoPath(), videoDraftEntityQueryByRoomId.getCoverPath()};
                            ArrayList paths = new ArrayList<>();
                            for (String candidatePath : candidatePaths) {
                                if (!uy8.K(candidatePath)) {
                                    paths.add(candidatePath);
                                }
                            }
                            for (Object path : paths) {
                                String str4 = (String) path;
                                try {
                                    new File(str4).delete();
                                } catch (Throwable th) {
                                    // file removal is best effort
                                }
                            }
                            return true;
                        } catch (Throwable th2) {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Deletes the photo draft with the given numeric id, then its folder. The owner check is ci1.q
     * on the username alone, without the uy8.K allowance that the video branch gives the email.
     */
    public final boolean deletePhotoDraft(String str, String str2) {
        Long lLB = bz8.B(str);
        if (lLB == null) {
            return false;
        }
        long jLongValue = lLB;
        PhotoDraftDao photoDraftDao = this.photoDao;
        PhotoDraftEntity photoDraftEntityQueryByRoomId = photoDraftDao.queryByRoomId(jLongValue);
        if (photoDraftEntityQueryByRoomId == null || !ci1.q(photoDraftEntityQueryByRoomId.getUsername(), str2)) {
            return false;
        }
        String localSaveFolder = photoDraftEntityQueryByRoomId.getLocalSaveFolder();
        if (localSaveFolder == null) {
            localSaveFolder = "";
        }
        try {
            // The row is deleted first. Only a DAO failure makes the result false; errors while
            // removing the folder are ignored.
            photoDraftDao.deleteById(jLongValue);
            if (!uy8.K(localSaveFolder)) {
                try {
                    File folder = new File(localSaveFolder);
                    // Only an existing directory is passed to w73.h0; a missing path or a plain
                    // file is left alone.
                    if (folder.isDirectory()) {
                        w73.h0(folder);
                    }
                } catch (Throwable th) {
                    // folder removal is best effort
                }
            }
            return true;
        } catch (Throwable th2) {
            return false;
        }
    }

    /**
     * Rebuilds the full list with loadDrafts for str2 and returns the first item whose id equals
     * str, or null. Each call therefore re-reads both DAOs and the file system.
     */
    public final DraftItem findDraft(String str, String str2) {
        Iterator it = loadDrafts(str2).iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object next = it.next();
            if (((DraftItem) next).id.equals(str)) {
                return (DraftItem) next;
            }
        }
    }

    /**
     * Builds items from the loadCurrentWithDraft rows for str, then from the video rows that pass
     * the status and email check, and returns them sorted. Photo rows with a null id, or a folder
     * that uy8.K rejects, are skipped.
     */
    public final List loadDrafts(String str) {
        qq4 listK = un1.K();
        Iterable iterableLoadCurrentWithDraft = this.photoDao.loadCurrentWithDraft(str);
        ArrayList arrayList = new ArrayList<>();
        ModelKind photoKind = ModelKind.Photo;
        ModelKind featurelessKind = ModelKind.Featureless;
        ModelKind threeDgsKind = ModelKind.ThreeDgs;
        for (Object element : iterableLoadCurrentWithDraft) {
            PhotoDraftEntity photoDraftEntity = (PhotoDraftEntity) element;
            Long id = photoDraftEntity.getId();
            DraftItem draftItem = null;
            if (id != null) {
                long jLongValue = id;
                String localSaveFolder = photoDraftEntity.getLocalSaveFolder();
                if (localSaveFolder == null) {
                    localSaveFolder = "";
                }
                if (!uy8.K(localSaveFolder)) {
                    Long createTime = photoDraftEntity.getCreateTime();
                    // A missing create time becomes 0.
                    long jLongValue2 = createTime != null ? createTime.longValue() : 0L;
                    DraftSource draftSource = resolveDraftSource(photoDraftEntity);
                    DraftFileListResult draftFileListResult = draftSource instanceof DraftFileListResult ? (DraftFileListResult) draftSource : null;
                    List list = draftFileListResult != null ? draftFileListResult.files : null;
                    if (list == null) {
                        list = kw2.a;
                    }
                    String localSaveFolder2 = photoDraftEntity.getLocalSaveFolder();
                    if (localSaveFolder2 == null) {
                        localSaveFolder2 = "";
                    }
                    String str3;
                    if (uy8.K(localSaveFolder2)) {
                        str3 = "";
                    } else {
                        // Cover choice in order: cover.jpg in the folder if it is a regular file,
                        // then the first listed file whose w73.i0 value equals jpg ignoring case,
                        // then the first resolved draft file's path, then an empty string.
                        File file = new File(localSaveFolder2, "cover.jpg");
                        if (!file.isFile()) {
                            file = null;
                        }
                        if (file == null || (str3 = file.getAbsolutePath()) == null) {
                            File[] fileArrListFiles = new File(localSaveFolder2).listFiles();
                            if (fileArrListFiles == null) {
                                fileArrListFiles = new File[0];
                            }
                            // fall back to the first jpg in the folder
                            File jpgFile = null;
                            for (File candidate : fileArrListFiles) {
                                if (candidate.isFile() && w73.i0(candidate).equalsIgnoreCase("jpg")) {
                                    jpgFile = candidate;
                                    break;
                                }
                            }
                            str3 = jpgFile != null ? jpgFile.getAbsolutePath() : null;
                            if (str3 == null) {
                                str3 = "";
                            }
                        }
                    }
                    if (uy8.K(str3)) {
                        DraftFile draftFile = (DraftFile) tn1.Y0(list);
                        str3 = draftFile != null ? draftFile.path : null;
                        if (str3 == null) {
                            str3 = "";
                        }
                    }
                    String idText = String.valueOf(jLongValue);
                    DraftType draftType = DraftType.LegacyPhoto;
                    // The item id is the source type name, a colon and the row id; for row 42 it
                    // ends in :42. findDraft matches against this string.
                    String str5 = StringConcat.concat(AppUtils.getSourceTypeName(draftType), ":", idText);
                    DraftKey draftKey = new DraftKey(draftType, String.valueOf(jLongValue));
                    String two = photoDraftEntity.getTwo();
                    if (two == null) {
                        two = "";
                    }
                    String lowerCase = two.toLowerCase(Locale.ROOT);
                    // The lowercased getTwo value is tested with uy8.C for 3dgs before feature, so
                    // a value matching both becomes ThreeDgs. Anything else, including null,
                    // becomes Photo.
                    ModelKind modelKind = uy8.C(lowerCase, "3dgs", false) ? threeDgsKind : uy8.C(lowerCase, "feature", false) ? featurelessKind : photoKind;
                    String modelName = photoDraftEntity.getModelName();
                    if (modelName == null) {
                        modelName = "";
                    }
                    int size = list.size();
                    // True when the resolved file list is not empty.
                    boolean zIsEmpty = !list.isEmpty();
                    String modelName2 = photoDraftEntity.getModelName();
                    String str6 = modelName2 == null ? "" : modelName2;
                    Boolean booleanB = CoreUtils.parseBoolean(photoDraftEntity.getThree());
                    boolean zBooleanValue;
                    // The mask flag prefers the parsed getThree value, then isMask, then true. The
                    // remove-back flag below checks the same two sources in the opposite order, so
                    // the two can differ when both are set.
                    if (booleanB == null && (booleanB = photoDraftEntity.isMask()) == null) {
                        zBooleanValue = true;
                    } else {
                        zBooleanValue = booleanB;
                    }
                    Boolean boolIsRemoveBack = photoDraftEntity.isRemoveBack();
                    boolean zBooleanValue2;
                    if (boolIsRemoveBack == null && (boolIsRemoveBack = CoreUtils.parseBoolean(photoDraftEntity.getThree())) == null) {
                        zBooleanValue2 = true;
                    } else {
                        zBooleanValue2 = boolIsRemoveBack;
                    }
                    Boolean switchAi = photoDraftEntity.getSwitchAi();
                    // The AI switch and visibility default to true when unset.
                    boolean zBooleanValue3 = switchAi != null ? switchAi.booleanValue() : true;
                    Boolean boolIsVisible = photoDraftEntity.isVisible();
                    boolean zBooleanValue4 = boolIsVisible != null ? boolIsVisible.booleanValue() : true;
                    String modelQualitySelectedName = photoDraftEntity.getModelQualitySelectedName();
                    String obj;
                    Integer numA;
                    // Quality indices come from bz8.A applied to uy8.g0 of the selected names. A
                    // null name or an unparsable result gives 0, and so does a missing file format
                    // id.
                    int iIntValue = (modelQualitySelectedName != null && (obj = uy8.g0(modelQualitySelectedName).toString()) != null && (numA = bz8.A(obj)) != null) ? numA.intValue() : 0;
                    String modelTextureQualitySelectedName = photoDraftEntity.getModelTextureQualitySelectedName();
                    String obj2;
                    Integer numA2;
                    int iIntValue2 = (modelTextureQualitySelectedName != null && (obj2 = uy8.g0(modelTextureQualitySelectedName).toString()) != null && (numA2 = bz8.A(obj2)) != null) ? numA2.intValue() : 0;
                    Integer fileFormatSelectedId = photoDraftEntity.getFileFormatSelectedId();
                    DraftUpdate draftUpdate = new DraftUpdate(str6, zBooleanValue, zBooleanValue2, zBooleanValue3, zBooleanValue4, iIntValue, iIntValue2, fileFormatSelectedId != null ? fileFormatSelectedId.intValue() : 0, 4);
                    draftItem = new DraftItem(str5, draftKey, modelKind, DraftMediaType.Photo, modelName, jLongValue2, str3, size, zIsEmpty, draftUpdate, draftSource);
                }
            }
            if (draftItem != null) {
                arrayList.add(draftItem);
            }
        }
        listK.addAll(arrayList);
        Iterable all = this.videoDao.getAll();
        ArrayList arrayList2 = new ArrayList<>();
        for (Object next : all) {
            VideoDraftEntity videoDraftEntity = (VideoDraftEntity) next;
            // Video drafts need status 3 and an email that uy8.K accepts or that ci1.q matches
            // against str, the same rule deleteDraft applies.
            if (videoDraftEntity.getCurrentStatus() == 3 && (uy8.K(videoDraftEntity.getEmail()) || ci1.q(videoDraftEntity.getEmail(), str))) {
                arrayList2.add(next);
            }
        }
        ArrayList arrayList3 = new ArrayList<>(un1.H(arrayList2, 10));
        for (Object next : arrayList2) {
            VideoDraftEntity videoDraftEntity2 = (VideoDraftEntity) next;
            String videoPath = videoDraftEntity2.getVideoPath();
            File file2 = new File(videoPath);
            DraftSource videoSource;
            // When the video file is missing, the source is EmptyDraftSource and the availability
            // flag below is false, but the item is still listed.
            if (!file2.isFile()) {
                videoSource = EmptyDraftSource.INSTANCE;
            } else {
                String coverPath = videoDraftEntity2.getCoverPath();
                File file3 = new File(coverPath);
                if (!file3.isFile()) {
                    file3 = null;
                }
                String absolutePath = file2.getAbsolutePath();
                // Without a cover file, the cover path and cover MD5 are empty and the cover
                // length is 0.
                String absolutePath2 = file3 != null ? file3.getAbsolutePath() : null;
                if (absolutePath2 == null) {
                    absolutePath2 = "";
                }
                long videoTimeSeconds = videoDraftEntity2.getVideoTimeSeconds();
                // Duration and lengths are clamped at 0, so the source never carries negative
                // values.
                if (videoTimeSeconds < 0) {
                    videoTimeSeconds = 0;
                }
                String videoFileMd5 = videoDraftEntity2.getVideoFileMd5();
                String coverFileMd5 = file3 != null ? videoDraftEntity2.getCoverFileMd5() : null;
                String str7 = coverFileMd5 != null ? coverFileMd5 : "";
                long length2 = file2.length();
                if (length2 < 0) {
                    length2 = 0;
                }
                long coverLength;
                if (file3 != null) {
                    coverLength = file3.length();
                    if (coverLength < 0) {
                        coverLength = 0;
                    }
                } else {
                    coverLength = 0;
                }
                videoSource = new VideoInfo2(absolutePath, absolutePath2, videoTimeSeconds, videoFileMd5, str7, length2, coverLength, false);
            }
            String roomIdText = String.valueOf(videoDraftEntity2.getRoomId());
            DraftType draftType = DraftType.LegacyVideoEntity;
            String str8 = StringConcat.concat(AppUtils.getSourceTypeName(draftType), ":", roomIdText);
            DraftKey draftKey2 = new DraftKey(draftType, String.valueOf(videoDraftEntity2.getRoomId()));
            int modelType = videoDraftEntity2.getModelType();
            // Model type 2 maps to Featureless, 3 to ThreeDgs, and any other value to Photo.
            ModelKind modelKind4 = modelType != 2 ? modelType != 3 ? photoKind : threeDgsKind : featurelessKind;
            String modelName4 = videoDraftEntity2.getModelName();
            long createTime = videoDraftEntity2.getCreateTime();
            // The video item passes the stored cover path, and puts the duration in seconds where
            // photo items put their file count. Its availability flag is whether a VideoInfo2 was
            // built.
            String coverPath2 = videoDraftEntity2.getCoverPath();
            int videoTimeSeconds2 = videoDraftEntity2.getVideoTimeSeconds();
            boolean z5 = videoSource instanceof VideoInfo2;
            String modelName5 = videoDraftEntity2.getModelName();
            boolean masking = videoDraftEntity2.getMasking();
            // getMasking supplies both mask flags of the DraftUpdate.
            boolean masking2 = videoDraftEntity2.getMasking();
            boolean trainAi = videoDraftEntity2.getTrainAi();
            boolean visibility = videoDraftEntity2.getVisibility();
            int qualityIndex = videoDraftEntity2.getQualityIndex();
            int textureQualityIndex = videoDraftEntity2.getTextureQualityIndex();
            int fileFormat = videoDraftEntity2.getFileFormat();
            DraftUpdate draftUpdate = new DraftUpdate(modelName5, masking, masking2, trainAi, visibility, qualityIndex, textureQualityIndex, fileFormat, 4);
            arrayList3.add(new DraftItem(str8, draftKey2, modelKind4, DraftMediaType.Video, modelName4, createTime, coverPath2, videoTimeSeconds2, z5, draftUpdate, videoSource));
        }
        listK.addAll(arrayList3);
        // Photo items are added before video items, then tn1.q1 sorts the combined list with
        // CaseDispatchComparator(17).
        return tn1.q1(un1.G(listK), new CaseDispatchComparator((byte) 17));
    }
}
