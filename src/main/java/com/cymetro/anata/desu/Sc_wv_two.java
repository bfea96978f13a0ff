/*
 * Shows a guide page in a WebView, with an optional bottom banner ad and an interstitial ad on
 * exit. onCreate builds the layout and adds the banner only when NewActivity reports the banner
 * flag as 1. It then sets up zoom, JavaScript and caching, and loads the start page.
 * GuideWebViewClient keeps http, https and file links in the same WebView, sends links ending in
 * "blank" to an outside app, and shows one progress dialog per page load through the shared
 * prDialog field. onKeyDown makes Back walk the WebView history before it closes the activity.
 */
package com.cymetro.anata.desu;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class Sc_wv_two extends AppCompatActivity {

    private WebView webView;
    /**
     * Shared by onPageStarted and onPageFinished; it holds at most the dialog of the latest load.
     */
    ProgressDialog prDialog;

    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wv_two);
 // The flag is set in NewActivity by SsActivity from resources; any value other than 1 leaves the
 // layout without a banner.
 if (NewActivity.getStartApp_Ban() == 1 ){
     RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.frame_2);
     Banner startAppBanner = new Banner(this);
     RelativeLayout.LayoutParams bannerParameters =
             new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
     bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
     bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
     mainLayout.addView(startAppBanner, bannerParameters);

 }

        webView = (WebView) findViewById(R.id.webView2);
        webView.setWebViewClient(new GuideWebViewClient());
        webView.setClickable(false);
        webView.setHorizontalScrollBarEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // A cached copy is used whenever one exists, even if it is stale, so the network is hit
        // only on a cache miss.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.loadUrl("http://webguide.example/guidefordreamleaguesoccer/soccer_2/index.html");




    }

    private class GuideWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Stays false for null or other schemes, such as mailto, so the WebView applies its
            // default handling to them.
            boolean handled = false;

            if (url != null && (url.startsWith("http://")
                    || url.startsWith("https://")
                    || url.startsWith("file:///"))) {

                // Takes the text after the last slash; for a URL ending in "/" this is the empty
                // string and the else branch loads it normally.
                String lastSegment = url.substring(url.lastIndexOf("/") + 1);

                if (lastSegment.equals("blank")) {
                    try {
                        // rimuovo l'ultimo slash /blank
                        String siteUrl = url.replace("/"+lastSegment, "");
                        // apro il website con il browser android
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(siteUrl));
                        // If no app can open the link, the exception is swallowed and nothing
                        // visible happens.
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {

                    }

                } else {

                    // distinguo il web da file locale
                    if(url.startsWith("file:///")) {
                    webView.loadUrl(url);
                    }else{
                        // se il web e' esterno carico la pagina
                        webView.loadUrl(url);

                    }

                }
                // Reports every http, https or file URL as handled, because each branch has
                // already acted on it.
                handled = true;
            }

            return handled;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Dismissing first keeps a redirect or a quick new load from stacking a second dialog
            // over one that is still open.
            if(prDialog != null)
                prDialog.dismiss();
            prDialog=new ProgressDialog(Sc_wv_two.this);
            prDialog.setMessage("Loading ...");
            prDialog.show();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if(prDialog != null)
                prDialog.dismiss();
        }

    }

    // Funzione bottone indietro tablet android
    //
    // leggo il pulsante premuto
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN events for Back are consumed; all other keys and actions reach the
        // superclass unchanged.
        switch (event.getAction()) {
            case KeyEvent.ACTION_DOWN:
                switch (keyCode) {

                    // tasto indietro
                    case KeyEvent.KEYCODE_BACK:

                        // se c'e una pagina precedente torna indietro
                        if (webView.canGoBack()) {
                            webView.goBack();
                            // se non c'e una pagina precedente chiudo l'activity
                        } else {

                            // The interstitial is shown after finish() and does not check the
                            // interstitial flag in NewActivity.
                            finish();
                            startAppAd.showAd();
                        }
                        return true;


                    // tutto il resto lo lascio uguale
                    default:
                        break;
                }
                break;

              // utilizzo cosi mantiene gli altri shortcut
            default:
                        return super.onKeyDown(keyCode, event);


        }
        return super.onKeyDown(keyCode, event);
    }

}
