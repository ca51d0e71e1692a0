/*
 * Shows VIP plans with the BaseQuickAdapter library and tracks a single selected plan. Item type 1
 * uses item_vip_forever and type 0 uses item_vip_normal. convert() fills each row from its Goods.
 * A tap stores the row's adapter position, rebinds all rows and passes the Goods to the
 * IPayClickedListener.
 */
package com.peltenia.basicdemo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltenia.basicdemo.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavo.commonapi.bean.response.Goods;

public class VipPayAdapter1 extends BaseMultiItemQuickAdapter<Goods, BaseViewHolder> {


    Context context;
    private IPayClickedListener payClickedListener;


    public VipPayAdapter1(Context context, IPayClickedListener payClickedListener) {
        // Starts with no data; the items are supplied later through the base adapter.
        super(null);
        this.context = context;
        this.payClickedListener = payClickedListener;
        addItemType(1, R.layout.item_vip_forever);
        addItemType(0, R.layout.item_vip_normal);
    }

    /**
     * Defaults to 0, so the first row appears selected until a tap.
     */
    private int selectedPosition;



    @Override
    protected void convert(final BaseViewHolder helper, final Goods item) {
        // The position is read from the holder at bind time and compared with selectedPosition, so
        // both are adapter positions.
        final int position = helper.getAdapterPosition();

        helper.setText(R.id.textView_sub_title, item.getTitle());
        helper.setText(R.id.tv_sub_title, item.getSubTitle());
        helper.setText(R.id.textView_price, item.getDisPrice() + "");

        TextView tvRecommend = helper.getView(R.id.tv_recommend);
        TextView oldPriceTextView = helper.getView(R.id.textView_old_price);
        oldPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        oldPriceTextView.setText("¥" + item.getOrgPrice());

        RelativeLayout rlPrice = helper.getView(R.id.rl_price);
        if (item.getRecommend() == 1) {
            tvRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setText("热门");
        } else if (item.getRecommend() == 2) {
            tvRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setText("推荐");
        } else {
            tvRecommend.setVisibility(View.INVISIBLE);
        }

        rlPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                notifyDataSetChanged();
                payClickedListener.onClicked(item);
            }
        });
        if (selectedPosition != position) {
            rlPrice.setSelected(false);
        }
        // The selected state is set again on every bind, since a recycled holder may keep another
        // row's state.
        if (selectedPosition == position) {
            rlPrice.setSelected(true);
        } else {
            rlPrice.setSelected(false);
        }


    }


    public interface IPayClickedListener {
        void onClicked(Goods goodsListInfo);
    }
}
