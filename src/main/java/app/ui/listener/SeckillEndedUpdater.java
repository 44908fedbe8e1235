/*
 * Switches a goods fragment to its ended-seckill state. It sets the state label to 秒杀已结束, writes
 * the regular spec price into the main price view, and then restarts the countdown view from the
 * seckill bean's start time, end time and buy counts.
 */
package app.ui.listener;

import com.cyvovik.shop_qpmj.bean.GoodsSeckillBean;
import com.cyvovik.shop_qpmj.bean.GoodsSpecPriceBean;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

import app.helper.GoodsPriceUtil;

public class SeckillEndedUpdater implements Runnable {
    public final GoodsDetailFragment goodsFragment;
    public final GoodsSpecPriceBean specPrice;
    public final GoodsSeckillBean seckillBean;

    public SeckillEndedUpdater(GoodsDetailFragment goodsFragment, GoodsSpecPriceBean specPrice,
                               GoodsSeckillBean seckillBean) {
        this.goodsFragment = goodsFragment;
        this.specPrice = specPrice;
        this.seckillBean = seckillBean;
    }

    @Override
    public void run() {
        goodsFragment.state.setText("秒杀已结束");
        // The price comes from GoodsPriceUtil for the fragment's goods and the given spec; the
        // alternative updater writes the same text to popupPrice instead.
        goodsFragment.price.setText(GoodsPriceUtil.getSpecPriceText(GoodsDetailFragment.getGoods(goodsFragment), specPrice));
        // The countdown is stopped before initCountdownView, so it is rebuilt from a halted state.
        goodsFragment.countdownView.stop();
        GoodsSeckillBean.initCountdownView(seckillBean.getStarttimeLong(), seckillBean.getEndttimeLong(),
                seckillBean.getNum_seckill_buy(), seckillBean.getNum_seckill_all(), goodsFragment.countdownView);
    }
}
