/*
 * Contract for a query source: most methods return DeferredResult handles for data by ID, by list,
 * by selection, filtered or latest. queryRange works on a list by start, end and total count,
 * awaitResult runs a suspending block, and close releases resources.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

public interface PagedQueryApi {

    DeferredResult loadWithParams(QueryParams params, Map additionalParams);

    List queryRange(ArrayList items, int startIndex, int endIndex, int totalCount);

    DeferredResult flowById(int id);

    DeferredResult flowAll(List ids);

    DeferredResult flowSelection(LinkedHashSet keyword, boolean enabled);

    DeferredResult flowFiltered(Map location, Filter filter);

    DeferredResult flowWithFilter(
            Map needIntercept,
            CameraKey filterController,
            Filter filter
    );

    DeferredResult flowLatest();

    DeferredResult observeState();

    Object awaitResult(SuspendLambda2 block);

    /** 关闭资源 */
    void close();
}
