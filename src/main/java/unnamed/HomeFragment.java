/*
 * Inflates the home tab layout and makes the fragment itself the click listener of four rows.
 * onClick maps the clicked row's id to a list activity and a title string resource. It then starts
 * that activity with the resolved title text under the "title" extra.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quasalin.jucent.foxue.R;
import com.quasalin.jucent.foxue.pagelist.activity.FoXueFaMenListActivity;
import com.quasalin.jucent.foxue.pagelist.activity.FoXueYuLuActivity;
import com.quasalin.jucent.foxue.pagelist.activity.FoXueZsListActivity;
import com.quasalin.jucent.foxue.pagelist.activity.MingCiChanYuListActivity;

/**
 * 首页 tab: one row per study list; each row opens its list with the row's text as "title".
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "HomeFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.ll_zs).setOnClickListener(this);
        view.findViewById(R.id.ll_famen).setOnClickListener(this);
        view.findViewById(R.id.ll_mingci).setOnClickListener(this);
        view.findViewById(R.id.ll_yulu).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        // target and title are set in every matched case. The default branch returns before they
        // are used, so a click from any other view starts nothing.
        Class<?> target;
        int title;
        switch (view.getId()) {
            case R.id.ll_zs:
                target = FoXueZsListActivity.class;
                title = R.string.title_zs;
                break;
            case R.id.ll_famen:
                target = FoXueFaMenListActivity.class;
                title = R.string.title_famen;
                break;
            case R.id.ll_mingci:
                target = MingCiChanYuListActivity.class;
                title = R.string.title_mingci;
                break;
            case R.id.ll_yulu:
                target = FoXueYuLuActivity.class;
                title = R.string.title_yulu;
                break;
            default:
                return;
        }
        // getContext() supplies the Intent's package, so the fragment must be attached when the
        // click arrives.
        Intent intent = new Intent(getContext(), target);
        // getString resolves the resource here, so the started screen receives text rather than a
        // resource id.
        intent.putExtra("title", getString(title));
        startActivity(intent);
    }
}
