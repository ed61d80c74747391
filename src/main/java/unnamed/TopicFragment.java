/*
 * Rows are built once in onCreateView from the names list, and all share the fragment as their
 * click listener. The tapped row's own text is the file name passed on, so the shown names must
 * match the PDF file names.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.office.OfficeActivity;

/**
 * 专题 tab: one row per sutra of MainUtil.getSutraNames(); a row opens the sutra's PDF in
 * OfficeActivity, which adds ".pdf" to the "fileName" extra.
 */
public class TopicFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "TopicFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_topic, container, false);
        LinearLayout list = view.findViewById(R.id.ll_sutras);
        for (String name : MainUtil.getSutraNames()) {
            // Inflated with the list as parent but not attached, so the row gets the list's layout
            // params before addView.
            TextView row = (TextView) inflater.inflate(R.layout.fragment_topic_item, list, false);
            row.setText(name);
            row.setOnClickListener(this);
            list.addView(row);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getContext(), OfficeActivity.class);
        // The cast to TextView holds because only the rows built above register this listener.
        intent.putExtra("fileName", ((TextView) view).getText().toString());
        startActivity(intent);
    }
}
