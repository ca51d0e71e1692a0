/*
 * Shows a grid of shooting-tip images. initUIData first shows an advert, then builds the
 * RecyclerView with a two-column GridLayoutManager and a ShootTipsCameraAdapter. Finally, it hands
 * the adapter a fixed list of image resource ids.
 */
package com.lanrevo.antipeep.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.helper.CommonAdvertHelper;
import com.lanrevo.antipeep.adapter.ShootTipsCameraAdapter;
import com.selnovel.common.base.MBaseFragment;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class ShootTipsCameraFragment extends MBaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ShootTipsCameraAdapter adapter;

    public static Fragment getInstance() {
        return new ShootTipsCameraFragment();
    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {
        // getContext is cast to AppCompatActivity, so the host must be one or this line throws
        // ClassCastException.
        CommonAdvertHelper.showMainNewPageAdvert((AppCompatActivity) getContext(), null);
        // This must run before replaceData below, since it is where adapter is created.
        initRecyclerView();
        // Eighteen image ids follow. List order is display order, filled row by row across two
        // columns, so the first two share the top row.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.img_shiyi);
        list.add(R.mipmap.img_ershi);
        list.add(R.mipmap.img_shiliu);
        list.add(R.mipmap.img_eight);
        list.add(R.mipmap.img_shier);
        list.add(R.mipmap.img_nine);
        list.add(R.mipmap.img_three);
        list.add(R.mipmap.img_five);
        list.add(R.mipmap.img_six);
        list.add(R.mipmap.img_shisan);
        list.add(R.mipmap.img_shiwu);
        list.add(R.mipmap.img_seven);
        list.add(R.mipmap.img_shiqi);
        list.add(R.mipmap.img_one);
        list.add(R.mipmap.img_shijiu);
        list.add(R.mipmap.img_two);
        list.add(R.mipmap.img_shiba);
        list.add(R.mipmap.img_four);
        adapter.replaceData(list);
    }

    private void initRecyclerView() {
        // Two spans per row; each cell is inflated from item_shoot_tip_camera and handed the
        // activity.
        GridLayoutManager manager = new GridLayoutManager(activity, 2);
        recyclerView.setLayoutManager(manager);
        adapter = new ShootTipsCameraAdapter(R.layout.item_shoot_tip_camera, activity);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initWidgets(View view) {

    }

    @Override
    protected void initListener(View view) {

    }

    @Override
    public View initView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shoot_tips_camera, container, false);
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }
}
