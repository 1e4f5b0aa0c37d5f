/*
 * These tests check PrivacyPolicyActivity against the connectivity state set by Connectivity.set.
 * Online, it loads its bundled privacy page into the WebView; offline, it loads nothing and
 * collapses the view to zero height.
 */
package stylish.collage.maker.pic.grid.mixer.shapecollage.minebex.editor.piccollage.pip.camera.blur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void onlineLoadsTheAssetPage() {
        Connectivity.set(true);
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        WebView webView = activity.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/privacymaker.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void offlineCollapsesTheWebView() {
        Connectivity.set(false);
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        WebView webView = activity.findViewById(R.id.webView1);
        assertNull(shadowOf(webView).getLastLoadedUrl());
        // The view is collapsed by setting its height to zero; its visibility is not asserted
        // here.
        assertEquals(0, webView.getLayoutParams().height);
    }
}
