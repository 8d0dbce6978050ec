/*
 * Holds a fixed address string that NMSCActivity assigns as its page URL.
 */
package com.ralratro.palmhospital.ui.activities;

public class ActivityUrlFinals {
    public static final String NMSC = "http://www.h5-portal.example";
}
