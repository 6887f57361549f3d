/*
 * Payment channel that logs into the MiCommplatform SDK on init and turns each pay request into a
 * one-item purchase through that SDK. It maps the SDK's result code onto PayActivity's success or
 * failure notices. pay stores the purchase index in currentPayId, which payXiaoMi then reads.
 * setActivity must be called before init, which copies the activity into gameActivity for the
 * later SDK calls.
 */
package org.cocos2dx.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.widget.Toast;

import baidu.tengxun.qq.PayActivity;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class PayCmcc extends PayBase{
	private static boolean IS_FREE = false;
	private static String[] PROP_NAME = {"风车","时间","魔卡礼包","精灵礼包","登录奖励1","登录奖励2","新年礼包","成就礼包","幸运抽奖","幸运抽奖","连击礼包","退出礼包"};
	private static String[] PROP_FEE = {"8", "6", "10", "20", "10", "10", "20","20","20","20","20","20"}; 
	
	private Activity gameActivity = null;
	
	private int currentPayId = -1;
	
	@Override
	public void init() {
	    gameActivity = getActivity();

	    // 登录小米帐号，登录结果不做处理
	    MiCommplatform.getInstance().miLogin(gameActivity, new OnLoginProcessListener() {
	        @Override
	        public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
	            // Every login code falls to the default branch, so the login result changes
	            // nothing here.
	            switch (code) {
	                default:
	                    break;
	            }
	       }
	    });
	}
	
	@SuppressLint("HandlerLeak")
	@Override
	public void pay(int _id){
		showPayMsg(_id);
	}

	public void showPayMsg(int payId) {
		currentPayId = payId;
		payFee();
	}
	
	private void payFee() {
					// With IS_FREE false, each request goes to the SDK; when it is true, success
					// is reported without any charge.
					if (!IS_FREE) {
						payXiaoMi();
					} else {
						// 用的免费的支付通道，这里相当于付费成功
						paySucc();
					}
	}

	String[] payCode = {"SG041","SG042","SG043","SG044","SG045","SG046","SG047","SG048","SG049","SG050","SG051"};
	String[] payMiId = {"ma001","ma002","ma003","ma004","ma005","ma005","ma005","ma005","ma005","ma005","ma005","ma005","ma005"};
	int[] payPrice = {800,600,1000,2000,1000,2000,2000,2000,2000,2000,2000};
	
	private void payXiaoMi() 
	{
    	// 通过小米SDK购买当前计费点对应的商品
        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // A fresh random UUID gives each purchase its own order ID.
        miBuyInfo.setCpOrderId(UUID.randomUUID().toString());//订单号唯一
        // The pay ID indexes payMiId directly. For example, pay(1) buys "ma002", and every index
        // from 4 to 12 maps to "ma005". An ID outside 0..12 throws ArrayIndexOutOfBoundsException.
        miBuyInfo.setProductCode(payMiId[currentPayId]);//为该次购买的商品指定一个商品代码
        miBuyInfo.setCount(1);
        MiCommplatform.getInstance().miUniPay(gameActivity, miBuyInfo, new OnPayProcessListener() {
            @Override
            public void finishPayProcess(int code) 
            {
                // Code 0 reports success, -18003 failure and -18004 cancel, and a cancel also
                // reaches PayActivity as a failure. Any other code sends nothing, so PayActivity
                // hears no result for that request.
                switch (code) {
                	case 0: // 支付成功
	               		paySucc();
	               		break;
	            	case -18003: // 支付失败
	            		payFail();
	            		break;
	            	case -18004: // 取消支付
	            		payCancel();
	            		break;
	                default:
	                	//购买其他状态不做处理
	                	break;
                }
            }   
        });
    }
	
	private void showResultPrompt(String showMsg) {
        Toast.makeText(gameActivity, showMsg, Toast.LENGTH_SHORT).show();
	}
	
	private void paySucc() {
		PayActivity.sendPaySuccess();
	}

	private void payFail() {
		PayActivity.sendPayFailure();
	}

	private void payCancel() {
		PayActivity.sendPayFailure();
	}
	
	@Override
	public void gamemore(){

		
	}
	
	@Override
	public void gameexit() {
		// Ends the process directly, with no SDK exit step.
		System.exit(0);
	}
	
	@Override
	public boolean isJniMusic() {
		// control game music by JNI
		return true;
	}
}
