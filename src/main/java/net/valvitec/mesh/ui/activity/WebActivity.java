/*
 * In-app browser that shows one of two fixed pages chosen by the intent's type extra and sets a
 * matching title. Every link is loaded back into the WebView, so navigation stays inside it. The
 * back key steps through the WebView history before leaving the activity. If the layout has an
 * iv_back view, it becomes a close button that finishes the activity.
 */
package net.valvitec.mesh.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import net.valvitec.mesh.R;
import net.valvitec.mesh.ui.BaseActivity;

public class WebActivity extends BaseActivity {
  @BindView(R.id.wv_web_web)
  public WebView wvWeb;

  @Override
  public int getLayoutId() {
    return R.layout.activity_web;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Guards against a layout without iv_back; when it exists, its icon is swapped and a tap
    // finishes the activity at once instead of going back in page history.
    if (null != findViewById(R.id.iv_back)) {
      ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
      ivBack.setImageDrawable(getDrawable(R.drawable.ti_close));
      ivBack.setOnClickListener((view) -> {
        finish();
      });
    }

    //设置webview支持l运行JavaScript
    WebSettings webSettings = wvWeb.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSupportZoom(true);	//设置支持页面缩放
    webSettings.setBuiltInZoomControls(true);//启动内置缩放装置
    webSettings.setDisplayZoomControls(false);//去掉缩放控件
    // LOAD_CACHE_ELSE_NETWORK serves cached resources whenever they exist, even expired ones, and
    // fetches from the network only otherwise.
    webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//设置缓存
    webSettings.setAllowFileAccess(true); // 允许访问文件

    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
    webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

    wvWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    // Returning true after loadUrl keeps each clicked link in this WebView instead of handing it
    // to another app.
    wvWeb.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
      }
    });
    wvWeb.setWebChromeClient(new WebChromeClient());


    // type defaults to 1 and only 2 selects the privacy page, so any other value, including a
    // missing extra, shows the help page.
    int type = getIntent().getIntExtra("type", 1);
    if (type != 2) {
      setTitleResId(R.string.use_help);
      wvWeb.loadUrl("https://iot.vendor.example/docs");
    } else {
      setTitleResId(R.string.user_agreement_privacy_policy);
      wvWeb.loadUrl("https://iot.vendor.example/privacy/launcher_app.html");
    }
  }


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // With no history left, the key falls through to the default back handling, which closes the
    // activity.
    if (keyCode == KeyEvent.KEYCODE_BACK && wvWeb.canGoBack()) {  //表示按返回键
      // 时的操作
      wvWeb.goBack();   //后退
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
