/*
 * Shows a privacy page packaged as an HTML asset in a WebView, but only when AppBase reports
 * network access; otherwise the WebView is collapsed to zero height and nothing loads.
 */
package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import app.handlers.AppBase;

public class PrivacyPolicyActivity extends Activity {

    /**
     * Assigned in onCreate.
     */
    public WebView webView;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558498);

        // Any exception here is swallowed, leaving the screen as the layout defined it.
        try {
            webView = (WebView) findViewById(R.id.webView1);
            // The page is a local asset, yet it loads only when a network is reported.
            if (AppBase.isNetworkAvailable(getApplicationContext())) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.loadUrl("file:///android_asset/"
                        + "privacymaker.html");
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setVisibility(View.VISIBLE);
            } else {
                // Zero height hides the view without changing its visibility flag.
                webView.getLayoutParams().height = 0;
            }
        } catch (Exception e) {
        }
    }

}
