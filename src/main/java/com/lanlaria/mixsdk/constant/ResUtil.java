/*
 * Looks up resource ids by name in the host app's package, so SDK layouts, styles and view ids
 * must be merged into it; an unknown name yields 0.
 */
package com.lanlaria.mixsdk.constant;

import android.content.Context;

/**
 * 按名称查找资源id，SDK不直接引用R
 */
public class ResUtil {

    public static int getStyleId(Context context, String name) {
        return getId(context, name, "style");
    }

    public static int getLayoutId(Context context, String name) {
        return getId(context, name, "layout");
    }

    public static int getViewId(Context context, String name) {
        return getId(context, name, "id");
    }

    private static int getId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
