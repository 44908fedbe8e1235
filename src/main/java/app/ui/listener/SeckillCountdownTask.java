/*
 * Runnable that switches the goods detail page to the running flash sale state. It sets the state
 * text and the popup price, then restarts the countdown view with this sale's times and counts.
 */
package app.ui.listener;

import com.cyvovik.shop_qpmj.bean.GoodsSeckillBean;
import com.cyvovik.shop_qpmj.fragment.GoodsDetailFragment;

public class SeckillCountdownTask implements Runnable {

    public final GoodsDetailFragment fragment;
    public final GoodsSeckillBean seckillBean;

    public SeckillCountdownTask(GoodsDetailFragment fragment,
                                GoodsSeckillBean seckillBean) {
        this.fragment = fragment;
        this.seckillBean = seckillBean;
    }

    @Override
    public void run() {
        // 开始秒杀
        String STATE = "\u79d2\u6740\u4e2d";
        fragment.state.setText(STATE);
        // The price is shown with a currency sign in front.
        fragment.popupPrice.setText("\u00a5" + seckillBean.getPrice());
        // 先停止之前的，再重新开始
        fragment.countdownView.stop();
        // The start and end times and the bought and total counts are passed as they come from the
        // bean.
        GoodsSeckillBean.initCountdownView(seckillBean.getStarttimeLong(),
                seckillBean.getEndttimeLong(), seckillBean.getNum_seckill_buy(),
                seckillBean.getNum_seckill_all(), fragment.countdownView);
    }
}
