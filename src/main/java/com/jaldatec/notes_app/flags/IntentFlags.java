/*
 * Holds the intent extra key under which EditActivity receives a note id.
 */
package com.jaldatec.notes_app.flags;

public class IntentFlags {

    /***
     * 传入EditActivity id
     */
    public static final String INTENT_ID = "ID";

}
