package baidu.tengxun.qq;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.pay.JNIPay;

public class PayActivity extends Cocos2dxActivity {
	private static PayActivity      sInstance = null;                   //Activity实例

	private static final int        ID_PAY            = 0;              //支付信息
    private static final int        ID_PAY_SUCCESS    = 1;              //支付成功        
    private static final int        ID_PAY_FAILURE    = 2;              //支付失败   
    private static final int        ID_GAME_ABOUT     = 3;              //游戏简介
    private static final int        ID_MORE_GAME      = 4;              //更多游戏
    private static final int        ID_EXIT_GAME      = 5;              //退出游戏
    private static final int        ID_EXIT_CANCEL    = 6;              //退出游戏取消 

    private static int              sPayID            = 0;              //支付信息ID
    private static final String     BANNER_POS_ID     = "YOUR_BANNER_POS_ID";

    private Handler                 mHandler          = null;           //Handler
    private JNIPay                  mJniPay           = null;           //工具类
    IAdWorker mBannerAd;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sInstance = this;
        /***6.0或以上需要动态申请权限*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }
        mJniPay = new JNIPay();
        mJniPay.init(mJniPay.Channel_ID_MM, false);
        initHandle();
        initBanner();
    }
	public void initBanner() {
		try {
			mBannerAd = AdWorkerFactory.getAdWorker(this, framelayout, new MimoAdListener() {
				@Override
				public void onAdPresent() {
				}

				@Override
				public void onAdClick() {
				}

				@Override
				public void onAdDismissed() {
				}

				@Override
				public void onAdFailed(String s) {
				}

				@Override
				public void onAdLoaded() {
				}
			}, AdType.AD_BANNER);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mBannerAd.loadAndShow(BANNER_POS_ID);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    /**
     *  Function: Init Handler
     * */
	@SuppressLint("HandlerLeak") 
    private void initHandle() {
		mHandler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.arg1) {
              
                case ID_PAY:
                    mJniPay.getPay().pay(sPayID);
        			break;
              
                case ID_PAY_SUCCESS:
                    paySuccess();
        			break;
        		
                case ID_PAY_FAILURE:
                    payFailure();
        			break;
        			
                case ID_GAME_ABOUT:
                    gameAbout();
        			break;
        			
                case ID_MORE_GAME:
                    gamemore();
        			break;
        			
                case ID_EXIT_GAME:
                    gameexit();
        			break;
        			 
                case ID_EXIT_CANCEL:
                    exitCancel();
        			break;
        			
        		default:
        		    break;
                }
            } 
        };
    }
	
	 private void paySuccess() {
        this.runOnGLThread(new Runnable() {
        	public void run() {
        	   JNIPay.paySuccess(sPayID);
        	}
        });
    }
	 
	 private void payFailure() {
        this.runOnGLThread(new Runnable() {
            public void run() {
                JNIPay.payFailure(sPayID);
            }
        });
    }
	 
    /**
     *  Function: 游戏简介
     * */
	private void gameAbout() {
        String _info = "游戏名称：保卫萝卜3新年版";
       	AlertDialog.Builder builder = new AlertDialog.Builder(sInstance);      	    
       	builder.setMessage(_info);
       	builder.setTitle("关于");
       	builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
       	    public void onClick(DialogInterface dialog, int which) {
       	    	dialog.dismiss();
       	    }
       	});
       	builder.create().show();
	}
	/**
     *  Function: 更多游戏
     * */
	private void gamemore() {
		mJniPay.getPay().gamemore();
	}
	/**
     *  Function: 游戏退出
     * */
	private void gameexit() {
		mJniPay.getPay().gameexit();
	}
	/**
     *  Function: 游戏退出取消
     * */ 
	private void exitCancel() {
        this.runOnGLThread(new Runnable() {
            public void run() {
                JNIPay.exitCancel();
            }
        });
    }

	
	public static void sendMessage(Message msg) {
		sInstance.mHandler.sendMessage(msg);
	}
	/**
     *  Function: 支付信息
     * */
	public static void sendPay() {
        Message msg = new Message();
        msg.arg1 = ID_PAY;
        sendMessage(msg);
    }
	
	 public static void sendPaySuccess() {
	        Message msg = new Message();
	        msg.arg1 = ID_PAY_SUCCESS;
	        sendMessage(msg);
	  }
	 
	 public static void sendPayFailure() {
		 Message msg = new Message();
	     msg.arg1 = ID_PAY_FAILURE;
	     sendMessage(msg);
	  }
	 
	 public static void sendGameAbout() {
		 Message msg = new Message();
	     msg.arg1 = ID_GAME_ABOUT;
	     sendMessage(msg);
	  }
	 
	 public static void sendMoreGame() {
		 Message msg = new Message();
	     msg.arg1 = ID_MORE_GAME;
	     sendMessage(msg);
	  }
	 public static void sendExitGame() {
		 Message msg = new Message();
	     msg.arg1 = ID_EXIT_GAME;
	     sendMessage(msg);
	  }
	 public static void sendExitCancel() {
		 Message msg = new Message();
	     msg.arg1 = ID_EXIT_CANCEL;
	     sendMessage(msg);
	  }
	 
	 
	
    public static PayActivity getInstance() {
        return sInstance;
    }

	/**
     *  Function: 设置ID
     * */
	public static void setPayID(int _id) {
		sPayID = _id;
	}
}
