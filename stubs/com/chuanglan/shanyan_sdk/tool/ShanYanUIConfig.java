// Stand-in for the Shanyan one-key login SDK (not served): the look of the one-key auth page,
// built with ShanYanUIConfig.Builder. The stand-in never opens that page (see OneKeyLoginManager),
// so the settings are only kept.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShanYanUIConfig {
    private final int appPrivacyBaseColor;
    private final int appPrivacyColor;
    private final String privacyOneName;
    private final String privacyOneUrl;
    private final String privacyTwoName;
    private final String privacyTwoUrl;
    private final boolean authNavHidden;
    private final boolean authNavTransparent;
    private final int checkBoxWidth;
    private final int checkBoxHeight;
    private final Drawable checkedImg;
    private final boolean lightColor;
    private final int logBtnHeight;
    private final Drawable logBtnImg;
    private final int logBtnOffsetY;
    private final String logBtnText;
    private final int logBtnTextColor;
    private final int logBtnTextSize;
    private final int logoHeight;
    private final Drawable logoImg;
    private final int logoOffsetY;
    private final int logoWidth;
    private final int navColor;
    private final int navReturnBtnHeight;
    private final int navReturnBtnOffsetX;
    private final int navReturnBtnWidth;
    private final boolean navReturnImgHidden;
    private final Drawable navReturnImg;
    private final String navText;
    private final int navTextColor;
    private final int navTextSize;
    private final int numFieldOffsetY;
    private final boolean numberBold;
    private final int numberColor;
    private final int numberSize;
    private final String privacyCustomToastText;
    private final boolean privacyOffsetGravityLeft;
    private final int privacyOffsetY;
    private final boolean privacySmhHidden;
    private final boolean privacyState;
    private final String[] privacyText;
    private final int privacyTextSize;
    private final int sloganOffsetY;
    private final int sloganTextColor;
    private final int sloganTextSize;
    private final int statusBarColor;
    private final boolean statusBarHidden;
    private final Drawable uncheckedImg;
    private final int checkBoxOffsetX;
    private final int checkBoxOffsetY;
    private final List<CustomView> customViews;

    private ShanYanUIConfig(Builder builder) {
        appPrivacyBaseColor = builder.appPrivacyBaseColor;
        appPrivacyColor = builder.appPrivacyColor;
        privacyOneName = builder.privacyOneName;
        privacyOneUrl = builder.privacyOneUrl;
        privacyTwoName = builder.privacyTwoName;
        privacyTwoUrl = builder.privacyTwoUrl;
        authNavHidden = builder.authNavHidden;
        authNavTransparent = builder.authNavTransparent;
        checkBoxWidth = builder.checkBoxWidth;
        checkBoxHeight = builder.checkBoxHeight;
        checkedImg = builder.checkedImg;
        lightColor = builder.lightColor;
        logBtnHeight = builder.logBtnHeight;
        logBtnImg = builder.logBtnImg;
        logBtnOffsetY = builder.logBtnOffsetY;
        logBtnText = builder.logBtnText;
        logBtnTextColor = builder.logBtnTextColor;
        logBtnTextSize = builder.logBtnTextSize;
        logoHeight = builder.logoHeight;
        logoImg = builder.logoImg;
        logoOffsetY = builder.logoOffsetY;
        logoWidth = builder.logoWidth;
        navColor = builder.navColor;
        navReturnBtnHeight = builder.navReturnBtnHeight;
        navReturnBtnOffsetX = builder.navReturnBtnOffsetX;
        navReturnBtnWidth = builder.navReturnBtnWidth;
        navReturnImgHidden = builder.navReturnImgHidden;
        navReturnImg = builder.navReturnImg;
        navText = builder.navText;
        navTextColor = builder.navTextColor;
        navTextSize = builder.navTextSize;
        numFieldOffsetY = builder.numFieldOffsetY;
        numberBold = builder.numberBold;
        numberColor = builder.numberColor;
        numberSize = builder.numberSize;
        privacyCustomToastText = builder.privacyCustomToastText;
        privacyOffsetGravityLeft = builder.privacyOffsetGravityLeft;
        privacyOffsetY = builder.privacyOffsetY;
        privacySmhHidden = builder.privacySmhHidden;
        privacyState = builder.privacyState;
        privacyText = builder.privacyText;
        privacyTextSize = builder.privacyTextSize;
        sloganOffsetY = builder.sloganOffsetY;
        sloganTextColor = builder.sloganTextColor;
        sloganTextSize = builder.sloganTextSize;
        statusBarColor = builder.statusBarColor;
        statusBarHidden = builder.statusBarHidden;
        uncheckedImg = builder.uncheckedImg;
        checkBoxOffsetX = builder.checkBoxOffsetX;
        checkBoxOffsetY = builder.checkBoxOffsetY;
        customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    /** The views added with addCustomView. */
    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public boolean isPrivacyState() {
        return privacyState;
    }

    /** A custom view of the auth page and how it behaves. */
    public static final class CustomView {
        public final View view;
        public final boolean isFinish;
        public final boolean type;
        public final ShanYanCustomInterface listener;

        CustomView(View view, boolean isFinish, boolean type, ShanYanCustomInterface listener) {
            this.view = view;
            this.isFinish = isFinish;
            this.type = type;
            this.listener = listener;
        }
    }

    public static final class Builder {
        private int appPrivacyBaseColor;
        private int appPrivacyColor;
        private String privacyOneName;
        private String privacyOneUrl;
        private String privacyTwoName;
        private String privacyTwoUrl;
        private boolean authNavHidden;
        private boolean authNavTransparent;
        private int checkBoxWidth;
        private int checkBoxHeight;
        private Drawable checkedImg;
        private boolean lightColor;
        private int logBtnHeight;
        private Drawable logBtnImg;
        private int logBtnOffsetY;
        private String logBtnText;
        private int logBtnTextColor;
        private int logBtnTextSize;
        private int logoHeight;
        private Drawable logoImg;
        private int logoOffsetY;
        private int logoWidth;
        private int navColor;
        private int navReturnBtnHeight;
        private int navReturnBtnOffsetX;
        private int navReturnBtnWidth;
        private boolean navReturnImgHidden;
        private Drawable navReturnImg;
        private String navText;
        private int navTextColor;
        private int navTextSize;
        private int numFieldOffsetY;
        private boolean numberBold;
        private int numberColor;
        private int numberSize;
        private String privacyCustomToastText;
        private boolean privacyOffsetGravityLeft;
        private int privacyOffsetY;
        private boolean privacySmhHidden;
        private boolean privacyState;
        private String[] privacyText;
        private int privacyTextSize;
        private int sloganOffsetY;
        private int sloganTextColor;
        private int sloganTextSize;
        private int statusBarColor;
        private boolean statusBarHidden;
        private Drawable uncheckedImg;
        private int checkBoxOffsetX;
        private int checkBoxOffsetY;
        private final List<CustomView> customViews = new ArrayList<>();

        public Builder addCustomView(View view, boolean isFinish, boolean type, ShanYanCustomInterface listener) {
            customViews.add(new CustomView(view, isFinish, type, listener));
            return this;
        }

        public Builder setAppPrivacyColor(int appPrivacyBaseColor, int appPrivacyColor) {
            this.appPrivacyBaseColor = appPrivacyBaseColor;
            this.appPrivacyColor = appPrivacyColor;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            this.privacyOneName = name;
            this.privacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            this.privacyTwoName = name;
            this.privacyTwoUrl = url;
            return this;
        }

        public Builder setAuthNavHidden(boolean hidden) {
            this.authNavHidden = hidden;
            return this;
        }

        public Builder setAuthNavTransparent(boolean transparent) {
            this.authNavTransparent = transparent;
            return this;
        }

        public Builder setCheckBoxWH(int width, int height) {
            this.checkBoxWidth = width;
            this.checkBoxHeight = height;
            return this;
        }

        public Builder setCheckedImgPath(Drawable drawable) {
            this.checkedImg = drawable;
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            this.lightColor = lightColor;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            this.logBtnHeight = height;
            return this;
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            this.logBtnImg = drawable;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            this.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setLogBtnText(String text) {
            this.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            this.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            this.logBtnTextSize = size;
            return this;
        }

        public Builder setLogoHeight(int height) {
            this.logoHeight = height;
            return this;
        }

        public Builder setLogoImgPath(Drawable drawable) {
            this.logoImg = drawable;
            return this;
        }

        public Builder setLogoOffsetY(int offsetY) {
            this.logoOffsetY = offsetY;
            return this;
        }

        public Builder setLogoWidth(int width) {
            this.logoWidth = width;
            return this;
        }

        public Builder setNavColor(int color) {
            this.navColor = color;
            return this;
        }

        public Builder setNavReturnBtnHeight(int height) {
            this.navReturnBtnHeight = height;
            return this;
        }

        public Builder setNavReturnBtnOffsetX(int offsetX) {
            this.navReturnBtnOffsetX = offsetX;
            return this;
        }

        public Builder setNavReturnBtnWidth(int width) {
            this.navReturnBtnWidth = width;
            return this;
        }

        public Builder setNavReturnImgHidden(boolean hidden) {
            this.navReturnImgHidden = hidden;
            return this;
        }

        public Builder setNavReturnImgPath(Drawable drawable) {
            this.navReturnImg = drawable;
            return this;
        }

        public Builder setNavText(String text) {
            this.navText = text;
            return this;
        }

        public Builder setNavTextColor(int color) {
            this.navTextColor = color;
            return this;
        }

        public Builder setNavTextSize(int size) {
            this.navTextSize = size;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            this.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setNumberBold(boolean bold) {
            this.numberBold = bold;
            return this;
        }

        public Builder setNumberColor(int color) {
            this.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size) {
            this.numberSize = size;
            return this;
        }

        public Builder setPrivacyCustomToastText(String text) {
            this.privacyCustomToastText = text;
            return this;
        }

        public Builder setPrivacyOffsetGravityLeft(boolean left) {
            this.privacyOffsetGravityLeft = left;
            return this;
        }

        public Builder setPrivacyOffsetY(int offsetY) {
            this.privacyOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacySmhHidden(boolean hidden) {
            this.privacySmhHidden = hidden;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            this.privacyState = checked;
            return this;
        }

        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            this.privacyText = new String[]{text1, text2, text3, text4, text5};
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            this.privacyTextSize = size;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            this.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            this.sloganTextColor = color;
            return this;
        }

        public Builder setSloganTextSize(int size) {
            this.sloganTextSize = size;
            return this;
        }

        public Builder setStatusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }

        public Builder setStatusBarHidden(boolean hidden) {
            this.statusBarHidden = hidden;
            return this;
        }

        public Builder setUncheckedImgPath(Drawable drawable) {
            this.uncheckedImg = drawable;
            return this;
        }

        public Builder setcheckBoxOffsetXY(int offsetX, int offsetY) {
            this.checkBoxOffsetX = offsetX;
            this.checkBoxOffsetY = offsetY;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
