/*
 * Holds one named parameter: an optional id, a limit flag, a single value and a value list, all
 * private.
 */
package top.quanotra.dynamicdomainsupport.bean;

import java.util.List;

import androidx.annotation.Nullable;

public final class DynamicParamDao {

    private @Nullable Long id;
    private boolean isLimitValue;
    private @Nullable String keyName;
    private @Nullable Object value;
    private @Nullable List<Object> valueList;
}
