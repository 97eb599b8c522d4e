/*
 * Callback with two notices: changePage carries no data, while changeSmallAndBig carries an int
 * proportion.
 */
package com.belnovik.libcore.helper.intf;

// 页面数据变化
public interface IPageChangedEvent {
    void changePage();

    void changeSmallAndBig(int proportion);
}
