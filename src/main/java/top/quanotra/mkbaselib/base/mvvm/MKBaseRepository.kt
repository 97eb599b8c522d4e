/*
 * Supplies repositories with a default tag taken from the implementing class.
 */
package top.quanotra.mkbaselib.base.mvvm

/**
 * 使用框架MVVM形式加载的model基类
 */
interface MKBaseRepository {
    /**
     * Computed on each access from the runtime class, not cached.
     */
    val TAG: String
        get() = javaClass.simpleName
}
