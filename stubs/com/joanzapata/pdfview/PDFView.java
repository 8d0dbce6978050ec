/* Small working replacement for the joanzapata PDF viewer (com.joanzapata.pdfview.PDFView), on the platform's
 * android.graphics.pdf.PdfRenderer: shows one page of a PDF file (defaultPage, counting from 1) fitted to the view's
 * width, and tells the OnPageChangeListener that page and the page count (0 pages when the file can't be read). */
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.View;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;

public class PDFView extends View {
    private File file;
    private int page = 1;
    private int pageCount;
    private Bitmap pageBitmap;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            this.onPageChangeListener = listener;
            return this;
        }

        public void load() {
            PDFView.this.file = file;
            page = defaultPage;
            pageBitmap = null;
            pageCount = countPages(file);
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(page, pageCount);
            }
            invalidate();
        }
    }

    private static int countPages(File file) {
        ParcelFileDescriptor fd = null;
        PdfRenderer renderer = null;
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            return renderer.getPageCount();
        } catch (Exception | LinkageError e) {
            return 0;
        } finally {
            close(renderer, fd);
        }
    }

    /** Renders the current page at the view's width (once per size). */
    private Bitmap renderPage(int width) {
        if (file == null || page < 1 || page > pageCount || width <= 0) {
            return null;
        }
        ParcelFileDescriptor fd = null;
        PdfRenderer renderer = null;
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            PdfRenderer.Page p = renderer.openPage(page - 1);
            int height = Math.max(1, width * p.getHeight() / Math.max(1, p.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            p.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            p.close();
            return bitmap;
        } catch (Exception | LinkageError e) {
            return null;
        } finally {
            close(renderer, fd);
        }
    }

    private static void close(PdfRenderer renderer, ParcelFileDescriptor fd) {
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (fd != null) {
                fd.close();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap == null || pageBitmap.getWidth() != getWidth()) {
            pageBitmap = renderPage(getWidth());
        }
        if (pageBitmap != null) {
            canvas.drawBitmap(pageBitmap, 0, 0, null);
        }
    }
}
