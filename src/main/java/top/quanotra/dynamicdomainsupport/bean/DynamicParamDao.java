package top.quanotra.dynamicdomainsupport.bean;

import java.util.List;

import zj.Nullable2;

/**
 * Declares no accessors, so these private fields are reachable only by reflection.
 */
public final class DynamicParamDao {

    private @Nullable2 Long id;
    private boolean isLimitValue;
    private @Nullable2 String keyName;
    private @Nullable2 Object value;
    private @Nullable2 List<Object> valueList;
}
