package com.lanrevo.antipeep.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.peltenia.basicdemo.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Cells of the shooting-tips grid: one tip picture (a drawable resource id) each.
 */
public class ShootTipsCameraAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    Context context;

    public ShootTipsCameraAdapter(int layoutResId, Context context) {
        super(layoutResId, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        ImageView image = helper.getView(R.id.img_shoot_tip_camera);
        image.setImageResource(item);
    }
}
