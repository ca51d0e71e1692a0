/*
 * Lists VIP purchase plans read straight from the shared GlobalInfo.goods list and tracks which
 * plan is picked. The adapter keeps no copy of the data: getItemCount and onBindViewHolder both
 * index the global list, so whoever changes that list must notify the adapter. A tap on a row
 * updates selectedPosition, rebinds every row so only that row shows as selected, and passes its
 * Goods to the IPayClickedListener.
 */
package com.peltenia.basicdemo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltenia.basicdemo.R;
import com.peltenia.basicdemo.util.ArithUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.evlavo.commonapi.bean.response.Goods;
import com.evlavo.commonapi.constant.GlobalInfo;

public class VipPayAdapter extends RecyclerView.Adapter<VipPayAdapter.ViewHolder> {

    private final IPayClickedListener payClickedListener;
     /**
      * Starts at 0, so the first plan shows as selected before any tap; setSelectedPosition lets a
      * caller move the selection.
      */
     int selectedPosition ;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public VipPayAdapter(Context context, IPayClickedListener payClickedListener) {
        this.payClickedListener = payClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_vip_pay, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Goods goods = GlobalInfo.goods.get(position);
        double disPrice = goods.getDisPrice();
        double orgPrice = goods.getOrgPrice();
        // The double is joined to a string, so a price of 18 shows as 18.0.
        holder.priceTextView.setText(disPrice + "");
        holder.oldPriceTextView.setText("¥" + orgPrice);
        holder.subTitleTextView.setText(goods.getTitle());

        if (ObjectUtils.isNotEmpty(orgPrice) && ObjectUtils.isNotEmpty(disPrice)) {
            String subTitleStr = "立省" + ArithUtil.sub(orgPrice, disPrice) + "元";
            holder.saveMoneyTv.setText(subTitleStr);
        }



        // A recommend value of 1 or 2 gets its own badge text. Any other value hides the badge
        // with INVISIBLE, which still keeps its space in the layout.
        if (goods.getRecommend() == 1) {
            holder.recommendTv.setVisibility(View.VISIBLE);
            holder.recommendTv.setText("热门套餐");
        } else if (goods.getRecommend() == 2) {
            holder.recommendTv.setVisibility(View.VISIBLE);
            holder.recommendTv.setText("强烈推荐");
        } else {
            holder.recommendTv.setVisibility(View.INVISIBLE);
        }

        // The position captured here comes from this bind. notifyDataSetChanged after each
        // selection rebinds every row, so the listeners are attached again with the current
        // positions.
        holder.rlPrice.setOnClickListener(
                view -> {
                    selectedPosition = position;
                    notifyDataSetChanged();
                    payClickedListener.onClicked(goods);
                }
        );

        if (selectedPosition != position){
            holder.rlPrice.setSelected(false);
        }
        // The selected state is set on every bind because holders are recycled and may still carry
        // another row's state.
        holder.rlPrice.setSelected(selectedPosition == position);

    }

    @Override
    public int getItemCount() {
        return GlobalInfo.goods.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView oldPriceTextView;
        TextView priceTextView;
        TextView subTitleTextView;
        TextView recommendTv;
        RelativeLayout rlPrice;
        TextView saveMoneyTv;

        private ViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        /**
         * The strike-through is set once per holder, since a recycled holder keeps the same views.
         */
        private void initView(View itemView) {
            //初始化price控件
            oldPriceTextView = itemView.findViewById(R.id.textView_old_price);
            oldPriceTextView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            recommendTv = itemView.findViewById(R.id.tv_recommend);
            rlPrice = itemView.findViewById(R.id.rl_price);
            priceTextView = itemView.findViewById(R.id.textView_price);
            subTitleTextView = itemView.findViewById(R.id.textView_sub_title);
            saveMoneyTv =  itemView.findViewById(R.id.tv_save_money);
        }
    }

    public interface IPayClickedListener {
        void onClicked(Goods goods);
    }
}
