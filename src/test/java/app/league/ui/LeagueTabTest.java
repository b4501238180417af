/*
 * Robolectric tests of the league tab and the WebActivity it opens. The list test feeds five
 * league entries through TestData and checks which appear, their order, a flag image and the card
 * tap. The other tests build WebActivity straight from a url extra and call its WebViewClient by
 * hand for page finished, commit visible, an SSL error and link loading, then press back.
 */
package app.league.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlenor.HomeActivity;
import com.renlenor.R;
import com.renlenor.TestData;
import com.renlenor.league.WebActivity;
import com.renlenor.utils.webview.WebVieWidget;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LeagueTabTest {
    /** HomeActivity as the splash starts it, on the league tab. */
    private static HomeActivity home(String leagues) throws Exception {
        HomeActivity home = TestData.home(1, "false", "'league': {" + leagues + "}");
        TestData.idle(500);
        return home;
    }

    @Test
    public void listsShownLeaguesInRankOrderWithFlagsAndOpensTheTappedOne() throws Exception {
        File flag = File.createTempFile("flag", ".png");
        flag.deleteOnExit();
        ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", flag);
        String img = "'img': '" + flag.toURI() + "'";
        // Entry keys are out of rank order; h has show false and n has no show, so only a, b and c
        // appear, sorted by rank 1, 2, 3 as Cup, Serie, Liga.
        HomeActivity home = home("'b': {'name': 'Serie', 'rank': 2, 'show': true, 'link': 'https://localhost/b/', " + img + "},"
                + "'h': {'name': 'Hidden', 'rank': 0, 'show': false, 'link': 'https://localhost/h/'},"
                + "'n': {'name': 'Unflagged', 'rank': 0, 'link': 'https://localhost/n/'},"
                + "'c': {'name': 'Liga', 'rank': 3, 'show': true, 'link': 'https://localhost/c/', " + img + "},"
                + "'a': {'name': 'Cup', 'rank': 1, 'show': true, 'link': 'https://localhost/a/', " + img + "}");

        LeagueFragment fragment = (LeagueFragment) home.getSecondFragment();
        View tab = fragment.S;
        ViewGroup rows = tab.findViewById(R.id.recy);
        assertEquals(View.GONE, tab.findViewById(R.id.progressWheel).getVisibility());
        assertEquals(3, rows.getChildCount());
        String[] names = {"Cup", "Serie", "Liga"};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) rows.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        // Row 1 is Serie, and its flag file is 4 by 3, so a width of 4 proves the image reached
        // that row.
        ImageView flagView = rows.getChildAt(1).findViewById(R.id.img);
        // Polls up to 300 rounds of a 20 ms sleep plus idling until a BitmapDrawable appears.
        for (int i = 0; i < 300 && !(flagView.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            TestData.idle(10);
        }
        assertEquals(4, ((BitmapDrawable) flagView.getDrawable()).getBitmap().getWidth());

        // Tapping card1 of row 1 must start WebActivity loading Serie's link.
        rows.getChildAt(1).findViewById(R.id.card1).performClick();
        WebActivity web = TestData.startNext(WebActivity.class);
        WebVieWidget page = web.findViewById(R.id.webview);
        assertEquals("https://localhost/b/", shadowOf(page.webView).getLastLoadedUrl());

        c.f.c.v.p first = fragment.registration;
        // After e0 is called again, the registration held before it must report isRemoved.
        fragment.e0();
        assertTrue("a resume replaces the listener", first.isRemoved());
    }

    private static WebActivity web(String url) {
        Intent intent = new Intent().putExtra("url", url);
        // setup() takes the activity through resume with only the url extra set.
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    private static WebViewClient client(WebActivity web) {
        return shadowOf(((WebVieWidget) web.findViewById(R.id.webview)).webView).getWebViewClient();
    }

    @Test
    public void pageShowsWhenFinishedAndIsRestyledWhenVisible() {
        WebActivity web = web("https://localhost/a/");
        WebVieWidget page = web.findViewById(R.id.webview);
        assertEquals(View.VISIBLE, web.findViewById(R.id.progressbar).getVisibility());
        // Until a page finishes, the progress bar shows and the widget stays INVISIBLE.
        assertEquals(View.INVISIBLE, page.getVisibility());

        client(web).onPageFinished(page.webView, "https://localhost/a/x");
        assertEquals(View.GONE, web.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, page.getVisibility());
        // The finished URL is stored in web.url, and it may differ from the one requested.
        assertEquals("https://localhost/a/x", web.url);

        client(web).onPageCommitVisible(page.webView, "https://localhost/a/x");
        String script = shadowOf(page.webView).getLastLoadedUrl();
        // onPageCommitVisible loads a javascript: URL, which the shadow records as the last loaded
        // one.
        assertTrue(script, script.startsWith("javascript:") && script.contains("TopBar"));
    }

    @Test
    public void sslErrorOffersADialogWhoseCancelCancelsTheLoad() {
        WebActivity web = web("https://localhost/a/");
        boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // The handler only records whether cancel ran, and the SslError passed is null; the
        // dialog's negative button must reach that cancel.
        client(web).onReceivedSslError(((WebVieWidget) web.findViewById(R.id.webview)).webView, handler, null);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Invalid SSl ceritificate", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestData.idle(10);
        assertTrue(cancelled[0]);
    }

    @Test
    public void backStepsBackThroughThePagesThenCloses() {
        WebActivity web = web("https://localhost/a/");
        WebView view = ((WebVieWidget) web.findViewById(R.id.webview)).webView;
        // Returning true means the app loads the URL into the same WebView itself, which the last
        // loaded URL confirms.
        assertTrue("loaded once, by the app", client(web).shouldOverrideUrlLoading(view, "https://localhost/a/next"));
        assertEquals("https://localhost/a/next", shadowOf(view).getLastLoadedUrl());
        // the engine records both pages in the history
        shadowOf(view).pushEntryToHistory("https://localhost/a/");
        shadowOf(view).pushEntryToHistory("https://localhost/a/next");

        // With two history entries, the first back press calls goBack once and keeps the screen;
        // with nothing left behind, the second finishes it.
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
