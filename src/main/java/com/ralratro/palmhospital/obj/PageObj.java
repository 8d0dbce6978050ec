/*
 * Holds one string, checked_at, whose accessors keep the underscore, so bean introspection names
 * the property checked_at.
 */
package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class PageObj implements Serializable {

    protected String checked_at;

    public String getChecked_at() {
        return checked_at;
    }

    public void setChecked_at(final String checked_at) {
        this.checked_at = checked_at;
    }

}
