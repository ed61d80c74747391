/*
 * Inflates the homework tab and wires its single row to open TasbilhActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.tasbilh.activity.TasbilhActivity;

/**
 * 功课 tab: opens the prayer-bead counter.
 */
public class HomeworkFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "HomeworkFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homework, container, false);
        view.findViewById(R.id.ll_tasbilh).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // No id check is made: any view with this fragment as its click listener opens the
        // counter, and only the one row is registered.
        startActivity(new Intent(getContext(), TasbilhActivity.class));
    }
}
