package com.lannoren.appmakerstorenative.utils;

import com.lannoren.appmakerstorenative.data.entity.AppContent;

/**
 * Settings of the app content that was loaded last. Until content has loaded, the theme is light.
 */
public class AppContentSettings {

    private static final AppContentSettings INSTANCE = new AppContentSettings();

    private AppContent appContent;

    public static AppContentSettings getInstance() {
        return INSTANCE;
    }

    public void setAppContent(AppContent appContent) {
        this.appContent = appContent;
    }

    public boolean isLight() {
        return appContent == null || appContent.light;
    }
}
