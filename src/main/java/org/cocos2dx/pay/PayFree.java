/*
 * Channel whose hooks all do nothing and whose isJniMusic returns true, the same as PayBase's
 * defaults.
 */
package org.cocos2dx.pay;

public class PayFree extends PayBase {
	@Override
	public void init() {
		
	}
	
	//需要付费的道具，在这里统一调用
	public void pay(int _id) {
		
	}	
	//更多游戏
	public void gamemore() {
				
	}
	//退出游戏
	public void gameexit() {}
	
	public boolean isJniMusic() {return true;}
}
