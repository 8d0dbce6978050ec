/* Stand-in for the joanzapata PDF viewer (com.joanzapata.pdfview): hears the page shown and the page count. */
package com.joanzapata.pdfview.listener;

public interface OnPageChangeListener {
    /** page counts from 1. */
    void onPageChanged(int page, int pageCount);
}
