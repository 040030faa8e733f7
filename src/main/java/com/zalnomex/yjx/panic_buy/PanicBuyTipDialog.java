/*
 * Activity shown as a dialog that asks the user to accept an agreement before buying. Pay returns
 * RESULT_OK to the caller. Close finishes without setting a result, so the caller gets the default
 * cancel code. Tapping the agreement text opens OilAgreementActivity; an OK result from it ticks
 * the checkbox, and the checkbox listener then enables pay. The window is resized after the
 * content view is set.
 */
package com.zalnomex.yjx.panic_buy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnomex.payment.R;
import com.zalnomex.yjx.oil_card.product.OilAgreementActivity;
import com.zalnomex.yjx.user.personal.Callback;

public class PanicBuyTipDialog extends Activity{
    private TextView agreementText;
    private ImageView closeButton;
    private Button payButton;
    private AppCompatCheckBox agreementCheckBox;
    private Callback loginListener;
    /**
     * Matched in onActivityResult to recognise the result of the agreement screen.
     */
    private final int REQUEST_CODE_AGREEMENT = 0x1001; // 同意协议请求码

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_oilcard_panicbuy_tip);
        initViews();
        adjustWindowSize();
    }

    protected void initViews(){
        agreementCheckBox = (AppCompatCheckBox) findViewById(R.id.oil_card_agreement);
        closeButton = (ImageView) findViewById(R.id.iv_close);
        payButton = (Button) findViewById(R.id.pay);
        agreementText = (TextView) findViewById(R.id.agreement_tv);
        closeButton.setOnClickListener(clickListener);
        payButton.setOnClickListener(clickListener);
        payButton.setClickable(agreementCheckBox.isChecked());
        agreementText.setOnClickListener(clickListener);
        agreementCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Pay is clickable only while the agreement is ticked; the selected flag always
                // holds the opposite value.
                payButton.setClickable(isChecked);
                payButton.setSelected(!isChecked);
            }
        });
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.iv_close:
                    finish();
                    break;
                case R.id.pay:
                    // This RESULT_OK is the -1 that PanicBuyListFragment.RESULT_CODE_OK checks
                    // for.
                    setResult(RESULT_OK);
                    finish();
                    break;
                case R.id.agreement_tv:
                    startActivityForResult(OilAgreementActivity.createIntent(v.getContext()), REQUEST_CODE_AGREEMENT);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the agreement screen ticks the box; setChecked then fires the
        // listener above and makes pay clickable.
        if (requestCode == REQUEST_CODE_AGREEMENT && resultCode == RESULT_OK
                && agreementCheckBox != null) {
            agreementCheckBox.setChecked(true);
        }
    }

    public void adjustWindowSize() {
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Example: on a 1920×1080 display the window becomes 1440 high and 972 wide, and the int
        // cast drops any fraction.
        lp.height = (int) (display.getHeight() * 0.75); // 高度设置为屏幕的0.75
        lp.width = (int) (display.getWidth() * 0.9); // 宽度设置为屏幕的0.9
        getWindow().setAttributes(lp);
    }
}
