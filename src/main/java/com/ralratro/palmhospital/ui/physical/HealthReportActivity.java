/*
 * Downloads a health-check report PDF on a DownloadThread worker, shows its progress, then
 * displays the file with PDFView. findView calls getHealthReport, which starts the worker, waits
 * for its handler and sends it message 100 with the URL and reportId. The worker reports back
 * through mainHandler: 500 gives the size, 600 gives progress, 200 means done and opens the file,
 * and 700 and 800 show error toasts. readReport reads reportPath + reportId + ".pdf", so the
 * report must be at that path.
 */
package com.ralratro.palmhospital.ui.physical;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.daimajia.numberprogressbar.OnProgressBarListener;
import com.joanzapata.pdfview.PDFView;
import com.joanzapata.pdfview.listener.OnPageChangeListener;
import com.ralratro.palmhospital.BaseActivity;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.util.DownloadThread;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

/**
 * 
 * @ClassName: HealthReportActivity
 * @Description: 体检报告阅读
 * 
 */

public class HealthReportActivity extends BaseActivity implements OnPageChangeListener, OnProgressBarListener {

    private String PDFUrl;
    private String reportId;
    private String pdfName;
    private PDFView pdfView;
    private NumberProgressBar progressBar;
    private int fileSize = 0;
    private int nowProgressValue = 0;
    private Integer pageNumber = 1;
    private Handler downHandler;
    private DownloadThread downThread;
    /**
     * Directory on external storage where readReport looks for the report named by reportId.
     */
    final String reportPath = Environment.getExternalStorageDirectory().getPath() + "/baiwei_report/";

    public HealthReportActivity() {
        super(R.layout.dpf_view);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Created with the activity, so it is bound to the thread that constructs it; the worker posts
     * status codes here.
     */
    private Handler mainHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 200:
                    Toast.makeText(HealthReportActivity.this, "加载完毕", 500).show();
                    // Drops the worker handler, hides the bar and opens the PDF.
                    downHandler = null;
                    progressBar.setVisibility(View.GONE);
                    readReport();
                    break;
                case 500:
                    // Sets the bar maximum from arg1 only while progress has not passed the
                    // previous size; the first message passes because both values are still 0.
                    if (nowProgressValue <= fileSize) {
                        fileSize = msg.arg1;
                        progressBar.setMax(fileSize);
                    }
                    // 返回文件大小，设置进度条大小
                    break;
                case 600:
                    nowProgressValue = msg.arg1;

                    // Progress beyond the known size is ignored; the printout shows the ratio to
                    // two decimals, e.g. 512 of 2048 gives 0.25.
                    if (nowProgressValue <= fileSize) {
                        progressBar.setProgress(nowProgressValue);
                        System.out.println("<<<<<<" + fileSize + "<<<" + nowProgressValue);
                        double aa = nowProgressValue * 1.0 / fileSize;
                        System.out.println("<<<<<<<<<" + Math.round(aa * 100.0) / 100.0);
                    }
                    break;
                case 700:
                    Toast toast1 = Toast.makeText(HealthReportActivity.this, "文件不存在", 500);
                    toast1.setGravity(Gravity.CENTER, 0, 0);
                    toast1.show();
                    break;
                case 800:
                    Toast toast2 = Toast.makeText(HealthReportActivity.this, "URL地址有误", 500);
                    toast2.setGravity(Gravity.CENTER, 0, 0);
                    toast2.show();
                    break;
                default:
                    break;
            }

            super.handleMessage(msg);
        }
    };

    @Override
    protected void getData() {
        Serializable data = getIntent().getSerializableExtra("data");
        // Without the extra, PDFUrl and reportId stay null and are sent to the worker as null.
        if (data != null) {
            HashMap<String, String> map = (HashMap<String, String>) data;
            PDFUrl = map.get("reportPath");
            reportId = map.get("reportId");
        }
    }

    @Override
    protected void findView() {
        progressBar = (NumberProgressBar) findViewById(R.id.progressBar1);
        progressBar.setOnProgressBarListener(this);
        pdfView = (PDFView) findViewById(R.id.pdfview);
        getHealthReport();
    }

    @Override
    protected void refreshView() {

    }

    private void getHealthReport() {
        downThread = new DownloadThread(mainHandler);
        downThread.start();
        // 获取线程对应的handler
        while (true) {
            downHandler = downThread.getDownHandler();
            if (downHandler != null) {
                break;
            }
        }
        Toast toast = Toast.makeText(this, "报告加载中", 500);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        // 将需要下载的url发送给handler
        Message msg = new Message();
        // Code 100 asks the worker to download; the URL goes in obj and reportId in the bundle.
        msg.what = 100;
        msg.obj = PDFUrl; // URL地址
        msg.getData().putString("reportId", reportId);
        downHandler.sendMessage(msg);

    }

    private void readReport() {
        pdfName = reportPath + reportId + ".pdf";
        pdfView = (PDFView) findViewById(R.id.pdfview);
        // Opens at pageNumber, which starts at 1 and is updated by onPageChanged.
        pdfView.fromFile(new File(pdfName)).defaultPage(pageNumber).onPageChange(this).load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // The title shows the path and position, e.g. page 2 of 5 gives "<path> 2 / 5".
        setTitle(String.format("%s %s / %s", pdfName, page, pageCount));
    }

    @Override
    // 进度条事件
    public void onProgressChange(int current, int max) {

    }
}
