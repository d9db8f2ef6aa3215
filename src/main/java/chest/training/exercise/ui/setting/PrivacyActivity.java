/*
 * Shows the privacy policy page in a WebView under a toolbar. initView enables JavaScript, zoom
 * without on-screen controls, and a wide viewport, then loads the URL from a string resource. The
 * client keeps every clicked link in the same WebView. The back key walks the WebView history
 * before it leaves the screen, and a posted finish event closes it.
 */
package chest.training.exercise.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import chest.training.exercise.R;
import chest.training.exercise.base.BaseActivity;
import chest.training.exercise.data.bus.model.FinishEvent;

import com.squareup.otto.Subscribe;

public class PrivacyActivity extends BaseActivity {

    @BindView(R.id.common_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.browser_web)
    WebView mWebView;
    /***********************************************************************
     * Fields
     **********************************************************************/
    WebViewClient webClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        // Returning true tells the WebView that this method handles the load; the URL is loaded
        // into the same view, so links do not open elsewhere. Once mWebView is null, the click is
        // dropped.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }

            return true;
        }
    };

    public static void start(Context context) {
        Intent starter = new Intent(context, PrivacyActivity.class);
        context.startActivity(starter);
    }

    /***********************************************************************
     * Override methods
     **********************************************************************/

    @Override
    protected int getLayoutId() {
        return R.layout.activity_licence;
    }

    @Override
    protected void initView() {
        setupToolbar(mToolbar, R.string.common_privacy_policy);
        mWebView.setWebViewClient(webClient);
        WebSettings set = mWebView.getSettings();
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        set.setJavaScriptEnabled(true);
        set.setSupportZoom(true);
        set.setBuiltInZoomControls(true);
        set.setDisplayZoomControls(false);
        // A wide viewport together with overview mode starts the page zoomed out to fit the screen
        // width.
        set.setUseWideViewPort(true);
        set.setLoadWithOverviewMode(true);
        mWebView.loadUrl(getString(R.string.privacy_url));
        setStatusBarStyle(true);
    }

    /**
     * Neither data nor a presenter is used; these hooks are left empty.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back in the WebView history. Only when no page is left does the key
        // fall to the default handling and leave the activity.
        if ((mWebView.canGoBack()) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe
    public void onFinishReceive(FinishEvent event) {
        finish();
    }


}
