/*
 * Declares the callbacks a login presenter sends to its screen. The documented ones form a chain:
 * login success, then saved user info, then the device report, then close. The rest report
 * code-sending failure, signature parameters, logout, user info updates, errors, and the start and
 * end of a request.
 */
package contract;

import com.callatra.qiudashitiyu.bean.AutographResultBean;

import app.base.BaseView;

/**
 * 登录相关回调。登录页、一键登录、绑定手机和设置页各自只用其中一部分，
 * 所以每个方法都有空的默认实现，实现方只覆写自己需要的。
 */
public interface LoginView extends BaseView {

    /**
     * 第三方账号尚未绑定手机，rowData 原样带到绑定手机页
     */
    default void onNeedBindPhone(String rowData) {
    }

    /**
     * 登录成功，token 已保存，下一步请求用户信息
     */
    default void onLoginSuccess() {
    }

    /**
     * 用户信息已保存，下一步上报设备
     */
    default void loadLoginData() {
    }

    /**
     * 设备上报完成，登录流程结束
     */
    default void onCloseRequested() {
    }

    default void onSendCodeFailed(String errorReason) {
    }

    /**
     * 获取到短信签名参数
     */
    default void onAutographResult(AutographResultBean autographResultBean) {
    }

    default void onHideLoading() {
    }

    default void onLogoutSuccess() {
    }

    default void onUserInfoUpdated() {
    }

    default void onError(String message) {
    }

    default void onRequestStart() {
    }

    default void onFinish() {
    }

    default void onToast(String toastMessage) {
    }
}
