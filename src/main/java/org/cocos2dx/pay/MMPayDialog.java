/*
 * Shows a modal confirm/cancel dialog with a title and an item description, sized to 80% of the
 * screen width, and reports the user's choice to a ClickListenerInterface. Constructing the dialog
 * shows it immediately and raises the static _isClick flag. A click on either button calls the
 * listener, dismisses the dialog and clears the flag. setClicklistener must be given a listener
 * before a button is pressed, because onClick calls it directly.
 */
package org.cocos2dx.pay;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nuanshi.mkjl.mi.R;

public class MMPayDialog extends Dialog {
	private Context context;
	private String title;
	private String propDesc;
	/**
	 * Static, so all dialogs share it. It is true from construction until a button is pressed.
	 */
	public static boolean _isClick = false;
	private MMPayDialog mDialog = null;
	
	private ClickListenerInterface clickListenerInterface;

	public interface ClickListenerInterface {
		public void doConfirm();

		public void doCancel();
	}

	public MMPayDialog(Context context, String title, String propDesc) {
		super(context, R.style.xmld_mmpay_dialog);
		this.context = context;
		this.title = title;
		this.propDesc = propDesc;
		// Lets the inner click listener dismiss this dialog.
		this.mDialog = this;
		_isClick = true;
		// show() runs onCreate, which builds the view from title and propDesc, so those fields
		// must be assigned before this call.
		mDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With outside touches ignored and cancelable turned off, neither back nor an outside tap
		// closes the dialog; only a button press does.
		this.setCanceledOnTouchOutside(false);  
		init();
		this.setCancelable(false);
	}

	public void init() {
		View view = LayoutInflater.from(context).inflate(R.layout.xmld_mmpay_dialog, null);
		setContentView(view);

		TextView tvTitle = view.findViewById(R.id.xmld_mmpay_title); // 標題
		TextView tvPropDesc = view.findViewById(R.id.xmld_mmpay_prop); // 描述
		TextView tvConfirm = view.findViewById(R.id.xmld_mmpay_confirm); // 確定
		TextView tvCancel = view.findViewById(R.id.xmld_mmpay_cancel); // 取消

		tvTitle.setText(title); // 設置標題
		tvPropDesc.setText(propDesc);// 設置描述
		tvConfirm.setOnClickListener(new clickListener()); // 確定按鈕
		tvCancel.setOnClickListener(new clickListener());// 取消按鈕

		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		DisplayMetrics d = context.getResources().getDisplayMetrics(); 

		// For example, a screen 1080 pixels wide gives an 864-pixel dialog; the cast drops any
		// fraction.
		lp.width = (int) (d.widthPixels * 0.8);
		dialogWindow.setAttributes(lp);

	}

	public void setClicklistener(ClickListenerInterface clickListenerInterface) { 
		this.clickListenerInterface = clickListenerInterface; 
	} 
	
	private class clickListener implements android.view.View.OnClickListener {// 添加監聽事件

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Both buttons share this listener and are told apart by view ID. Any other ID skips
			// the listener but still dismisses the dialog.
			switch (id) {
			case R.id.xmld_mmpay_confirm:
				clickListenerInterface.doConfirm();
				break;
			case R.id.xmld_mmpay_cancel:
				clickListenerInterface.doCancel();
				break;
			}
			
			mDialog.dismiss();
			MMPayDialog._isClick = false;
		}
	};
}
