/*
 * Base type whose page field subclasses can reach directly through protected access.
 */
package com.ralratro.palmhospital.obj;

import java.io.Serializable;

public class InfoObj implements Serializable {

    protected PageObj page;

    public PageObj getPage() {
        return page;
    }

    public void setPage(PageObj page) {
        this.page = page;
    }

}
