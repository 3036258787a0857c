// Stand-in for the Tencent X5 (TBS) SDK (see QbSdk): its document reader. There is no
// document renderer here, so the view shows the path of the file it was given to open.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

public class TbsReaderView extends TextView {

    private static final List<String> DOCUMENT_TYPES =
            Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt", "epub");

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    /**
     * The stand-in has no reader actions to report, so callback is not called.
     */
    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /**
     * True when fileType (the extension, without the dot) is a document type the reader opens.
     */
    public boolean preOpen(String fileType, boolean isOnlineMode) {
        return fileType != null && DOCUMENT_TYPES.contains(fileType.toLowerCase());
    }

    /**
     * Shows the "filePath" entry of the bundle.
     */
    public void openFile(Bundle bundle) {
        setText(bundle.getString("filePath"));
    }

    public void onStop() {
    }
}
