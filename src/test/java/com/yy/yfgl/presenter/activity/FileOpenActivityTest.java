/*
 * Drives FileOpenActivity directly with hand-built intents and checks what it puts in its single
 * container view. Scanned URLs and images get a WebView, documents get a TbsReaderView, and video
 * gets a toast with the cached path before the activity finishes. Documents are downloaded from
 * the backend base URL into eduFile under the app cache directory, named by the title extra, and a
 * second open reuses that copy. The helpers build the intent, wait for the container's one child
 * and resolve the expected cache path, so each test only varies the URL, title and flags. A
 * hand-rolled socket server covers a download that breaks before its declared length.
 */
package com.yy.yfgl.presenter.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.tencent.smtt.sdk.TbsReaderView;
import com.yy.yfgl.AppTest;
import com.yy.yfgl.R;
import com.yy.yfgl.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;

import stub.backend.BackendServer;

public class FileOpenActivityTest extends AppTest {

    private static FileOpenActivity open(Intent intent) {
        return Robolectric.buildActivity(FileOpenActivity.class, intent).setup().get();
    }

    /**
     * Builds the intent the education list sends: a URL relative to AppConfig.BASE_URL,
     * ISLoadResource set, and the title that becomes the cached file name.
     */
    private static Intent file(String path, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), FileOpenActivity.class)
                .putExtra("FileDownloadUrl", AppConfig.BASE_URL + path)
                .putExtra("ISLoadResource", true)
                .putExtra("title", title);
    }

    /**
     * Polls until the activity has added exactly one view to its container and returns it. Callers
     * cast it to the viewer they expect, so a wrong viewer fails with a ClassCastException.
     */
    private static View shown(FileOpenActivity activity) {
        ViewGroup container = activity.findViewById(R.id.container);
        waitFor(() -> container.getChildCount() == 1);
        return container.getChildAt(0);
    }

    /**
     * Path the activity is expected to cache a download under; for example "sample.pdf" gives
     * cacheDir/eduFile/sample.pdf.
     */
    private static File cached(String name) {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "eduFile/" + name);
    }

    @Test
    public void scannedUrlOpensInWebView() {
        String url = "http://www.docs.example/doc/1.html";
        // No login is needed here: with isOPenByWebView set, the URL is loaded as given rather
        // than downloaded.
        FileOpenActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), FileOpenActivity.class)
                .putExtra("FileDownloadUrl", url).putExtra("isOPenByWebView", true));
        assertEquals(url, shadowOf((WebView) shown(activity)).getLastLoadedUrl());
    }

    @Test
    public void documentIsDownloadedOnceThenOpenedFromCache() throws Exception {
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        TbsReaderView reader = (TbsReaderView) shown(open(file("file/edu/sample.pdf", "sample.pdf")));
        assertEquals(cached("sample.pdf").getAbsolutePath(), reader.getText().toString());
        // The cached copy must match the backend's file byte for byte, not just be non-empty.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/files/sample.pdf")),
                Files.readAllBytes(cached("sample.pdf").toPath()));

        backend.stop();
        backend = BackendServer.start(8866);   // no session now: only the cached copy can open
        // After the restart the backend no longer knows the session, so showing the cached path
        // proves the second open skipped the download.
        reader = (TbsReaderView) shown(open(file("file/edu/sample.pdf", "sample.pdf")));
        assertEquals(cached("sample.pdf").getAbsolutePath(), reader.getText().toString());
    }

    @Test
    public void videoGoesToPlayerAndImageToWebView() {
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        FileOpenActivity video = open(file("video/edu/sample.mp4", "sample.mp4"));
        // Video is not shown in the container. The activity finishes, and the latest toast carries
        // the cached path.
        waitFor(video::isFinishing);
        assertEquals(cached("sample.mp4").getAbsolutePath(), ShadowToast.getTextOfLatestToast());

        WebView image = (WebView) shown(open(file("image/edu/sample.png", "sample.png")));
        // Images are loaded into a WebView from the cache through a file URL, so the download must
        // have finished first.
        assertEquals("file://" + cached("sample.png").getAbsolutePath(), shadowOf(image).getLastLoadedUrl());
        assertTrue(cached("sample.png").length() > 0);
    }

    @Test
    public void documentTypeIsTakenAfterTheLastDot() {
        waitForStarted(LoginActivityTest.login("qiye01", "Qiye@2024"));
        // With title "a.b.pdf" the type is read after the last dot, so the document viewer is
        // chosen and the file is cached under the full title.
        TbsReaderView reader = (TbsReaderView) shown(open(file("file/edu/sample.pdf", "a.b.pdf")));
        assertEquals(cached("a.b.pdf").getAbsolutePath(), reader.getText().toString());
    }

    @Test
    public void downloadCutOffPartwayIsNeitherOpenedNorCached() throws Exception {
        FileOpenActivity activity;
        // An ephemeral port on the loopback address with a backlog of 1, so the fake server takes
        // this one connection.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {   // a file server whose connection drops a few kilobytes into the file
                try (Socket s = server.accept()) {
                    s.setSoTimeout(10_000);
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    // Reads the request headers up to the blank line that ends them.
                    while (!in.readLine().isEmpty()) { }
                    // Declares 100000 bytes but sends only 4000 before closing its output, so the
                    // client sees a truncated body.
                    s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n" + "%PDF".repeat(1000)).getBytes());
                    s.shutdownOutput();
                    // Keeps the socket open until the client sends, closes or the ten-second
                    // timeout passes, so the cut shows as an early end of stream.
                    in.read();
                } catch (IOException ignored) { }
            }).start();
            activity = open(new Intent(RuntimeEnvironment.getApplication(), FileOpenActivity.class)
                    .putExtra("FileDownloadUrl", "http://127.0.0.1:" + server.getLocalPort() + "/file/edu/broken.pdf")
                    .putExtra("ISLoadResource", true).putExtra("title", "broken.pdf"));
            // A progress dialog that was shown and then dismissed marks the end of the download
            // attempt. The server socket closes when the try block exits.
            waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        }
        // Nothing is shown and no partial file is left in the cache.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
        assertFalse(cached("broken.pdf").exists());
    }
}
