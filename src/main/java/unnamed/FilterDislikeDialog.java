/*
 * Builds a plain vertical list of TextViews, one per FilterWord, as the dialog's whole content.
 * Each row gets its own WordClick holding the dialog and its word. A tap reports that word through
 * the dialog's listener field and then dismisses the dialog. The listener is read at tap time, so
 * setOnDislikeListener may be called after construction.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * Dislike dialog listing an ad's filter words; a tap on one reports it and closes the dialog.
 */
public class FilterDislikeDialog extends Dialog {

    public interface OnDislikeListener {
        void onItemClick(FilterWord word);
    }

    public OnDislikeListener listener;

    public FilterDislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // An empty words list gives a dialog with no rows.
        for (FilterWord word : words) {
            TextView item = new TextView(context);
            item.setText(word.getName());
            // setPadding takes pixels, not dp.
            item.setPadding(32, 24, 32, 24);
            item.setOnClickListener(new WordClick(this, word));
            list.addView(item);
        }
        setContentView(list);
    }

    public void setOnDislikeListener(OnDislikeListener listener) {
        this.listener = listener;
    }

    /**
     * Tap on one filter word.
     */
    public static final class WordClick implements View.OnClickListener {
        public final FilterDislikeDialog dialog;
        public final FilterWord word;

        public WordClick(FilterDislikeDialog dialog, FilterWord word) {
            this.dialog = dialog;
            this.word = word;
        }

        @Override
        public void onClick(View v) {
            // With no listener set, the tap still closes the dialog.
            if (dialog.listener != null) {
                dialog.listener.onItemClick(word);
            }
            dialog.dismiss();
        }
    }
}
