/*
 * Serializes a completed-upload request to JSON and wraps it as an OkHttp request body. The
 * top-level object carries serialize, path and uploadId as strings plus completedEtag, an array
 * with one partNumber/etag object per completed part, ordered by the comparator before
 * serialization.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.RequestBody$Companion$toRequestBody$3;

public abstract class CompleteUploadBodies {
    public static final RequestBody$Companion$toRequestBody$3 buildCompleteUploadBody(LocalUploadCompleteRequest localUploadCompleteRequest) {
        localUploadCompleteRequest.getClass();
        // LinkedHashMap keeps insertion order, so the JSON text lists serialize, path, uploadId
        // and then completedEtag, and each part object lists partNumber before etag.
        LinkedHashMap jsonObject = new LinkedHashMap();
        LocalizedText previousSerialize = (LocalizedText) jsonObject.put("serialize", ParamValues.fromString(localUploadCompleteRequest.serialize));
        LocalizedText previousPath = (LocalizedText) jsonObject.put("path", ParamValues.fromString(localUploadCompleteRequest.path));
        LocalizedText previousUploadId = (LocalizedText) jsonObject.put("uploadId", ParamValues.fromString(localUploadCompleteRequest.uploadId));
        // Parts are ordered here rather than by the caller; an empty completedEtags list still
        // writes the completedEtag key, with an empty array.
        List sortedParts = (List) CollectionUtils2.sortedWith(localUploadCompleteRequest.completedEtags, new SortComparators((byte) 3));
        ArrayList partList = new ArrayList();
        Iterator it = sortedParts.iterator();
        while (it.hasNext()) {
            CompletedPart part = (CompletedPart) it.next();
            LinkedHashMap partObject = new LinkedHashMap();
            LocalizedText previousPartNumber = (LocalizedText) partObject.put("partNumber", ParamValues.fromNumber(part.partNumber));
            LocalizedText previousEtag = (LocalizedText) partObject.put("etag", ParamValues.fromString(part.etag));
            partList.add(new JsonObjectValue(partObject));
        }
        JsonArrayValue etagArray = new JsonArrayValue(partList);
        LocalizedText previousCompletedEtag = (LocalizedText) jsonObject.put("completedEtag", etagArray);
        String json = new JsonObjectValue(jsonObject).toString();
        // An unparsable media type is sent as no content type
        MediaType mediaType = null;
        try {
            mediaType = MediaType.Companion.a("application/json;charset=UTF-8");
        } catch (IllegalArgumentException e) {
        }
        return RequestBody.Companion.a(json, mediaType);
    }
}
