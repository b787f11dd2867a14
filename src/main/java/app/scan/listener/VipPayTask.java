/*
 * Runnable that performs the payment call for an order string and hands the result map to
 * VipActivity's payHandler as a Message whose what is 1.
 */
package app.scan.listener;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.lornevan.scanner.activity.VipActivity;

import java.util.Map;

public class VipPayTask implements Runnable {
    public final VipActivity activity;
    public final String orderInfo;

    public VipPayTask(VipActivity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity
        );
        // payV2 blocks until the payment flow returns, so running this task on a background thread
        // keeps the UI responsive while the handler carries the result back.
        Map<String, String> result = alipay.payV2(orderInfo, true);

        result.toString();
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        activity.payHandler.sendMessage(msg);
    }
}
