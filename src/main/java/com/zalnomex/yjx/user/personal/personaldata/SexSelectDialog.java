/*
 * Shows a full-screen dialog where tapping the man or woman option recolours the pair and records
 * a selection string, and a finish button confirms the choice. Finish passes the recorded string
 * to SexSelectListener and dismisses, or shows a toast when nothing is chosen. Cancel clears the
 * choice and dismisses. The views are inflated and wired in onCreate through setupViews.
 */
package com.zalnomex.yjx.user.personal.personaldata;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnomex.payment.R;

public class SexSelectDialog extends android.app.Dialog {
	private Context context;
	private LayoutInflater inflater;

	private SexSelectListener listener;
	private TextView manTextView;
	private TextView womanTextView;

	/**
	 * Empty means no choice has been made yet; finish refuses to proceed while it stays empty, and
	 * cancel resets it to empty.
	 */
	private String selectedSex = "";

	/**
	 * This constructor leaves listener null, so confirming a choice would throw
	 * NullPointerException.
	 */
	public SexSelectDialog(Context context) {
		super(context);
		this.context = context;
	}

	public SexSelectDialog(Context context, SexSelectListener listener) {
		super(context, R.style.Dialog_Buttom_Fullscreen_Black_Translucent);
		this.context = context;
		this.listener = listener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
	}

	public void setupViews() {
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.dialog_sex_select, null);
		this.setContentView(contentView);

		TextView btnFinish = (TextView) contentView.findViewById(R.id.btn_finish);
		TextView btnCancel = (TextView) contentView.findViewById(R.id.btn_cancel);
		manTextView = (TextView) contentView.findViewById(R.id.tv_man);
		womanTextView = (TextView) contentView.findViewById(R.id.tv_woman);

		btnFinish.setOnClickListener(new SexClickListener());
		btnCancel.setOnClickListener(new SexClickListener());
		manTextView.setOnClickListener(new SexClickListener());
		womanTextView.setOnClickListener(new SexClickListener());

		//设置window属性
		Window window = this.getWindow(); // 得到对话框的窗口
		WindowManager.LayoutParams lpWindow = window.getAttributes();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		lpWindow.width = dm.widthPixels;
		lpWindow.height = dm.heightPixels;
		window.setAttributes(lpWindow);
	}

	/**
	 * The first argument gets the primary colour as the chosen option and the second gets the
	 * border colour, so the argument order decides which option looks selected.
	 */
	private void updateSelection(TextView tv1, TextView tv2){
		tv1.setTextColor(context.getResources().getColor(R.color.colorPrimary));
		tv2.setTextColor(context.getResources().getColor(R.color.province_line_border));
	}

	public class SexClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
				case R.id.btn_finish:
					// Finish with nothing picked only shows a toast, and the dialog stays open.
					if(!TextUtils.isEmpty(selectedSex)){
						listener.onSexSelected(selectedSex);
						dismiss();
					}else {
						Toast.makeText(context, context.getString(R.string.tip_sex_select_null), Toast.LENGTH_SHORT).show();
					}
					break;
				case R.id.btn_cancel:
					selectedSex = "";
					dismiss();
					break;
				case R.id.tv_man:
					// The listener receives this string literal, while AccountContract.updateSex
					// takes an int.
					selectedSex = "男";
					updateSelection(manTextView, womanTextView);
					break;
				case R.id.tv_woman:
					selectedSex = "女";
					updateSelection(womanTextView, manTextView);
					break;

			}
		}

	}

	/**
	 * Assigned in setupViews and used only there.
	 */
	private View contentView;

	public interface SexSelectListener {
		void onSexSelected(String sex);
	}
}
