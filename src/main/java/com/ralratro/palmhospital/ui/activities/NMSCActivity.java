/*
 * A BaseH5Activity whose setUrl hook assigns the ActivityUrlFinals.NMSC address to the inherited
 * urlString field.
 */
package com.ralratro.palmhospital.ui.activities;

import com.ralratro.palmhospital.ui.h5activity.BaseH5Activity;

public class NMSCActivity extends BaseH5Activity {
    @Override
    protected void setUrl() {
        urlString=ActivityUrlFinals.NMSC;
    }
}
