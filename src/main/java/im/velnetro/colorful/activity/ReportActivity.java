/*
 * Offers five report reasons for either an article or a note. Each tapped reason row maps to a
 * numeric report code. The "type" extra (0 for article, 1 for note) chooses the article report
 * call or the feed report call; both carry the id from the "aid" extra and the current role's
 * interest id.
 */
package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.view.View;

import com.velnetro.api.request.ArticlesReportCall;
import com.velnetro.api.request.ArticlesReportRequest;
import com.velnetro.api.request.FeedsReportCall;
import com.velnetro.api.request.FeedsReportRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

public class ReportActivity extends NavigationBarActivity {

    /**
     * Used as the article id, or parsed as a long feed id when reporting a note.
     */
    private String articleId = "";
    private int reportType = 0;//0文章1分享

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        setNavigationTitle("举报");
        articleId = getIntent().getStringExtra("aid");
        reportType = getIntent().getIntExtra("type", 0);
        findViewById(R.id.lieTv).setOnClickListener(this);
        findViewById(R.id.sexTv).setOnClickListener(this);
        findViewById(R.id.politicalTv).setOnClickListener(this);
        findViewById(R.id.tortTv).setOnClickListener(this);
        findViewById(R.id.otherTv).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Reason codes: lie 2, sexual 1, political 3, infringement and other both 0.
        switch (v.getId()) {
            case R.id.lieTv:
                submitReport(2);
                break;
            case R.id.sexTv:
                submitReport(1);
                break;
            case R.id.politicalTv:
                submitReport(3);
                break;
            case R.id.tortTv:
            case R.id.otherTv:
                submitReport(0);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void submitReport(int type) {
        // Any reportType other than 0 or 1 sends nothing.
        switch (reportType) {
            case 0:
                reportArticle(type);
                break;
            case 1:
                reportNote(type);
                break;
        }
    }

    private void reportArticle(int type) {

        ArticlesReportRequest request = new ArticlesReportRequest(ColorfulApplication.getLoginToken());
        request.setAid(articleId);
        request.setType(type);
        request.setInterestId(ColorfulApplication.getCurrentRole().getInterestId());

        ArticlesReportCall apiCall = new ArticlesReportCall(request, new ReportArticleSuccessCallback(this, this), new ReportArticleErrorHandler(this, this));
        executeRequest(apiCall);
    }

    private void reportNote(int type) {
        FeedsReportRequest feedsRequest = new FeedsReportRequest(ColorfulApplication.getLoginToken());
        // For notes the id must be numeric text. Long.parseLong throws NumberFormatException on
        // anything else, including null.
        feedsRequest.setFid(Long.parseLong(articleId));
        feedsRequest.setType(type);
        feedsRequest.setInterestId(ColorfulApplication.getCurrentRole().getInterestId());

        FeedsReportCall apiCall = new FeedsReportCall(feedsRequest, new ReportFeedSuccessCallback(this, this), new ReportErrorCallback(this, this));

        executeRequest(apiCall);
    }
}
