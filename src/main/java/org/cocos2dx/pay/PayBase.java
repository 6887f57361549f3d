/*
 * Base payment channel whose hooks do nothing until a subclass overrides them; it keeps the
 * activity the caller supplies, and isJniMusic defaults to true.
 */
package org.cocos2dx.pay;

import android.app.Activity;

public class PayBase
{	
	private Activity mActivity = null;
	
	public PayBase(){}
	//初始化
	public void init() {}
	//需要付费的道具，在这里统一调用
	public void pay(int _id) {}	
	//更多游戏
	public void gamemore() {}
	//退出游戏
	public void gameexit() {}
	
	public boolean isJniMusic() {return true;}
	//set
	public void setActivity(Activity _activity) {
		mActivity = _activity;
	}
	
	public Activity getActivity() {
		return mActivity;
	}
}
