/*
 * Switches a goods fragment to its running-seckill state: it labels the state 秒杀中, shows the
 * seckill price and restarts the countdown view.
 */
package app.ui.listener;

import com.cyvovik.shop_qpmj.bean.GoodsSeckillBean;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class SeckillRunningUpdater implements Runnable {
    public final GoodsDetailFragment goodsFragment;
    public final GoodsSeckillBean seckillBean;

    public SeckillRunningUpdater(GoodsDetailFragment goodsFragment, GoodsSeckillBean seckillBean) {
        this.goodsFragment = goodsFragment;
        this.seckillBean = seckillBean;
    }

    @Override
    public void run() {
        goodsFragment.state.setText("秒杀中");
        // The price is the seckill bean's own price prefixed with ¥, for example 19.9 becomes
        // "¥19.9".
        goodsFragment.price.setText("¥" + seckillBean.getPrice());
        // Stopped before initCountdownView so the countdown is rebuilt from the bean's start time,
        // end time and counts.
        goodsFragment.countdownView.stop();
        GoodsSeckillBean.initCountdownView(seckillBean.getStarttimeLong(), seckillBean.getEndttimeLong(),
                seckillBean.getNum_seckill_buy(), seckillBean.getNum_seckill_all(), goodsFragment.countdownView);
    }
}
