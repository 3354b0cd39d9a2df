package app.webbridge;

/** JS回调宿主 */
public interface JsHost {

    /**
     * 运行UI线程
     *
     * @param runnable {@link Runnable}
     */
    void runOnUiThread(Runnable runnable);

    /** 隐藏返回按钮 */
    void hideBackButton();

    /**
     * 设置标题
     *
     * @param title 标题
     */
    void setTitle(String title);

    /** 移除关闭按钮 */
    void hideCloseButton();

    /** 关闭页面 */
    void closeWindow();

    /**
     * 展示或隐藏分享按钮
     *
     * @param visible 是否展示
     */
    void setShareButtonVisible(boolean visible);

    /**
     * 上传设备通讯录
     * @param callBack 成功回调
     */
    void uploadContacts(String callBack);
}
