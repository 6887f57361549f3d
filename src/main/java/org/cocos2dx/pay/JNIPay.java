/*
 * Bridges native game code and the Java payment layer. A single instance, registered by its
 * constructor, holds the free flag and the chosen channel's PayBase. The static entry points check
 * that flag, then either act at once or forward the request to PayActivity. The constructor and
 * init must run before pay, moreGame, exitGame or isJniMusic, because each of these reads fields
 * of sInstance.
 */
package org.cocos2dx.pay;

import android.util.Log;

import baidu.tengxun.qq.PayActivity;

// JNIPay: Interface object of PayActivity and C++
public class JNIPay {
	
	/**
	 * Set by the constructor. The static methods use the most recently constructed JNIPay.
	 */
	private static JNIPay sInstance = null;

	public final int Channel_ID_FREE = -1;
	public final int Channel_ID_None = 0;
	public final int Channel_ID_CM = 1;
	public final int Channel_ID_MM = 2;
	public final int Channel_ID_EGame = 3;
	public final int Channel_ID_Unipay = 4;
	
	private int mChannel = Channel_ID_None;
	
	private PayBase mPay = null;
	private boolean mBFree = false;
	
	public JNIPay() {
		sInstance = this;
	}
	
	public void init(int _channel, boolean _free) {
		setFree(_free);
		// Free mode skips channel setup and leaves mPay null, so isJniMusic checks mBFree before
		// it touches mPay.
		if (false == _free) {
			// init channel
			setChannel(_channel);
			switch (mChannel) {
			case Channel_ID_None:
				Log.i("ChannelSet", "Channel ID is Invilide!!!");
				break;
			// Only the MM channel (2) gets a concrete PayBase. For example, init(2, false) builds
			// a PayCmcc, hands it PayActivity's instance, then initialises it.
			case Channel_ID_MM:
				mPay = new PayCmcc();
				break;
			default:
				break;
			}		

			// setActivity must come before init, because PayCmcc.init reads the activity through
			// getActivity.
			mPay.setActivity(PayActivity.getInstance());
			mPay.init();
		}
	}
	
	public void setFree(boolean _free) {
		mBFree = _free;
	}
	
	public boolean getFree() {
		return mBFree;
	}
	
	public void setChannel(int _channel) {
		mChannel = _channel;
	}
	
	public int getChannel(){
		return mChannel;
	}
	
	public PayBase getPay() {
		return mPay;
	}
	
	public static void pay(int _id) {
		PayActivity.setPayID(_id);
		// Free mode reports success at once with no charge; otherwise PayActivity carries out the
		// purchase.
		if (sInstance.mBFree) {
			PayActivity.sendPaySuccess();
		} else {
			PayActivity.sendPay();
		}
	}
	
	public static void gameAbout() {
		PayActivity.sendGameAbout();
	}
	
	public static void moreGame() {
		if (false == sInstance.mBFree) {
			PayActivity.sendMoreGame();
		}
	}
	
	public static void exitGame() {
		// Free mode ends the process directly; otherwise the exit request goes through
		// PayActivity.
		if (sInstance.mBFree == true) {
			System.exit(0);
			return;
		}
		PayActivity.sendExitGame();
	}

	// JNI method
	public static native void payFailure(int _id);	

	public static native void paySuccess(int _id);
	
	public static native void exitCancel();
	
	public static boolean isJniMusic() {
		// control game music by JNI
		if (sInstance.mBFree) {
			return true;
		}
		// Delegates to the channel, and both PayBase and PayCmcc return true.
		return sInstance.mPay.isJniMusic();
	}
}
