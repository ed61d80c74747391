/*
 * Embeds an X5 TbsReaderView that fills a FrameLayout, to render a document in place. The reader
 * is created lazily by initView. displayFile needs that reader: it takes the extension from the
 * file name, lets the reader check it with preOpen, and then opens the file with a Bundle of the
 * file path and the cache folder. release() stops the reader without removing it.
 */
package com.quasalin.jucent.foxue.base.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * Shows a document inside the screen with the X5 reader view. initView() adds the reader and
 * asks the OnGetFilePathListener for the file, which answers with displayFile(file).
 */
public class SuperFileView extends FrameLayout implements TbsReaderView.ReaderCallback {

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView superFileView);
    }

    public TbsReaderView readerView;
    public OnGetFilePathListener onGetFilePathListener;

    public SuperFileView(Context context) {
        super(context);
    }

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        onGetFilePathListener = listener;
    }

    public void initView() {
        if (readerView == null) {
            // Created only once, so calling initView again only asks the listener for a file
            // again.
            readerView = new TbsReaderView(getContext(), this);
            addView(readerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (onGetFilePathListener != null) {
            onGetFilePathListener.onGetFilePath(this);
        }
    }

    /**
     * Opens the file in the reader; false when there is no file or the reader cannot open it.
     */
    public boolean displayFile(File file) {
        // Also false when initView has not run yet, because readerView is still null.
        if (file == null || !file.exists() || readerView == null) {
            return false;
        }
        String name = file.getName();
        // Text after the last dot, case kept: "a.b.docx" gives "docx", and a name without a dot
        // gives an empty extension.
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        // When preOpen rejects the extension, nothing is opened and the caller gets false.
        if (!readerView.preOpen(ext, false)) {
            return false;
        }
        Bundle params = new Bundle();
        params.putString("filePath", file.getAbsolutePath());
        // The reader gets the app's cache folder as its temporary path.
        params.putString("tempPath", getContext().getCacheDir().getAbsolutePath());
        readerView.openFile(params);
        return true;
    }

    public void release() {
        if (readerView != null) {
            readerView.onStop();
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }
}
