/*
 * Finds resource ids by name in the app's own package. Android's getIdentifier returns 0 when the
 * name does not exist.
 */
package com.telteza.base;

/**
 * Looks up the app's resources by name.
 */
final class ResourceIds {
    private ResourceIds() {
    }

    static int getId(String name) {
        return lookup(name, "id");
    }

    static int getLayout(String name) {
        return lookup(name, "layout");
    }

    private static int lookup(String name, String type) {
        return App.getInstance().getApplication().getResources().getIdentifier(name, type, App.getAppPackageName());
    }
}
