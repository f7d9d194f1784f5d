/*
 * Returns a fresh random version-4 UUID in its 36-character text form.
 */
package com.jaldatec.notes_app.utils;

import java.util.UUID;

public class BaseUtil {

    public static String buildUUID() {
        return UUID.randomUUID().toString();
    }

}
