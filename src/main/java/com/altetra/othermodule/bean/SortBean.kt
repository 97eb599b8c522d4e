package com.altetra.othermodule.bean

import java.io.Serializable

/**
 * description: 排序数据实体类
 */
class SortBean : Serializable {

    /**
     * 排序依据的字段名 - 大小、时间、名字
     */
    var sortName = "Time"

    /**
     * 是否为升序
     */
    var isAscent = false

}
