package top.quanotra.mkbaselib.toast.inner;

import android.view.View;

/**
 * 主要用于处理吐司参数
 */
public interface IToast {

    /**
     * 设置显示时长
     */
    IToast setDuration(int duration);

    /**
     * 设置重心、X轴偏移、Y轴偏移
     */
    IToast setGravity(int gravity, int xOffset, int yOffset);

    /**
     * 设置重心
     */
    IToast setGravity(int gravity);

    /**
     * 设置吐司动画
     */
    IToast setAnimation(int animations);

    /**
     * 设置优先级
     */
    IToast setPriority(int priority);

    /**
     * 设置字号和文字颜色
     */
    IToast setText(int textSize, String textColor);

    /**
     * 自定义 view
     */
    IToast setView(View view);

    /**
     * 取消显示吐司
     */
    void cancel();

    /**
     * 获取吐司的 View
     */
    View getView();

    /**
     * 显示较短时间的吐司
     */
    void show();

    /**
     * 显示较长时间
     */
    void showLong();
}
