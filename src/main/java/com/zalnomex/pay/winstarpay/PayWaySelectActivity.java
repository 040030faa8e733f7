/*
 * Lets the user pick a pay channel and starts it. onCreate builds the rows, shows and preselects
 * them from the configured pay codes, registers two receivers, and starts a background request
 * whose JSON reply is parsed into channels and handed through channelHandler to fill row
 * descriptions on the UI thread. The pay button dispatches on selectedType to a client that
 * receives orderCallback for order failures. Outcomes come back as local broadcasts to
 * PayResultReceiver, which opens PayResultActivity, or through onActivityResult, which reports
 * through PayManager.sendPayResult; onDestroy unregisters both receivers.
 */
package com.zalnomex.pay.winstarpay;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnomex.pay.R;
import com.zalnomex.pay.wxapi.AppRegister;
import com.zalnomex.pay.wxapi.WxPayClient;
import com.zalnomex.payment.AliPayClient;
import com.zalnomex.payment.BestPayClient;
import com.zalnomex.payment.LoadingDialogManager;
import com.zalnomex.payment.LongPayClient;
import com.zalnomex.payment.ResponseCallback;
import com.zalnomex.payment.SandPayClient;
import com.zalnomex.payment.UnionPayClient;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 支付方式选择页
 */

public class PayWaySelectActivity extends Activity implements View.OnClickListener {
    private ImageView backImage;
    private TextView titleText;
    private Button payButton;
    /**
     * Holds this activity so the inner callbacks and clients receive the activity itself as their
     * Context.
     */
    private Context context = this;
    /**
     * Static, so one receiver instance is shared by every instance of this activity;
     * registerWxReceiver creates it at most once until onDestroy sets it back to null.
     */
    private static AppRegister wxRegister;
    private RadioGroup channelGroup;
    /**
     * Holds one of the six constants below; it stays 0 until a row is selected, and with 0 no tick
     * is shown and the pay button starts nothing.
     */
    private int selectedType;
    private RelativeLayout wxLayout;
    private RelativeLayout aliLayout;
    private RelativeLayout unionPayLayout;
    private RelativeLayout bestPayLayout;
    private RelativeLayout sendPayLayout;
    private RelativeLayout ccbLayout;
    private View wxLine;
    private View aliLine;
    private View unionPayLine;
    private View bestPayLine;
    private View sendPayLine;
    private View ccbLine;
    private ImageView wxSelected;
    private ImageView aliSelected;
    private ImageView unionPaySelected;
    private ImageView bestPaySelected;
    private ImageView sendPaySelected;
    private ImageView ccbSelected;
    private PayResultReceiver payResultReceiver;
    private TextView wxDescText;
    private TextView aliDescText;
    private TextView unionPayDescText;
    private TextView bestPayDescText;
    private TextView sendPayDescText;
    private TextView ccbDescText;
    private static final int WECHAT_PAY = 1;
    private static final int ALIPAY = 2;
    private static final int UNIONPAY = 3;
    private static final int BESTPAY = 4;
    private static final int SENDPAY = 5;
    private static final int CCB = 6;
    /**
     * Written by parseChannels on the request thread and read by channelHandler on the UI thread;
     * it stays null until the first reply is parsed.
     */
    private List<OrderDetail> channels;
    /**
     * Shared by the NFC permission request and onActivityResult, so both callbacks filter on the
     * same code.
     */
    private final static int REQUEST_CODE = 1000;

    /**
     * Passed to every pay client; on an order failure it closes the loading dialog and reports the
     * result code 99999 through PayManager.
     */
    OrderCallback orderCallback = new OrderCallback() {
        @Override
        public void onFailure() {
            Log.i("winstarpay","下单失败");
            LoadingDialogManager.getInstance().dismiss();
            PayManager.sendPayResult(PayWaySelectActivity.this,"99999");
        }
    };

    /**
     * Built with the no-argument constructor while the activity is created on the UI thread, so
     * messages posted from the request thread are handled there and may touch views; msg.what is
     * not checked.
     */
    Handler channelHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each entry is matched on messageKey to a description view; keys other than the five
            // listed are ignored, and a later entry with the same key overwrites an earlier one's
            // text.
            for(int i=0;i<channels.size();i++){
                if(channels.get(i).getMessageKey().equals("weixin")){
                    wxDescText.setText(channels.get(i).getContent());
                }

                if(channels.get(i).getMessageKey().equals("zhifubao")){
                    aliDescText.setText(channels.get(i).getContent());
                }

                if(channels.get(i).getMessageKey().equals("yunshanfu")){
                    unionPayDescText.setText(channels.get(i).getContent());
                }

                if(channels.get(i).getMessageKey().equals("yizhifu")){
                    bestPayDescText.setText(channels.get(i).getContent());
                }

                if(channels.get(i).getMessageKey().equals("longzhifu")){
                    ccbDescText.setText(channels.get(i).getContent());
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step reads PayManager.getConfig(), so without a config the activity closes
        // before inflating its layout.
        if (PayManager.getConfig() == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_paywayselect);

        // Views must exist before loadChannels, because its reply is written into the description
        // views.
        initViews();
        registerWxReceiver(this);
        registerPayReceiver();
        loadChannels();
    }

    private void loadChannels() {
        // Runs on its own thread; the success callback parses the reply, while the failure
        // callback does nothing, so the descriptions keep the text from the layout.
        OrderRequestThread thread = new OrderRequestThread(new ResponseCallback() {
            @Override
            public void onOrderResponse(String content) {
                parseChannels(content);
            }
        }, new OrderCallback() {
            @Override
            public void onFailure() {

            }
        });
        thread.start();
    }

    private PayOrder getPayOrder(){
        // Returns null when the starting intent carries no order under
        // PayConstants.EXTRA_ORDER_INFO; it is read again for each pay attempt.
        return (PayOrder)getIntent().getSerializableExtra(PayConstants.EXTRA_ORDER_INFO);
    }

    private void initViews(){
        backImage = (ImageView) findViewById(R.id.iv_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        payButton = (Button)findViewById(R.id.btn_pay);
        wxLayout = (RelativeLayout)findViewById(R.id.layout_wxpay);
        aliLayout = (RelativeLayout)findViewById(R.id.layout_alipay);
        unionPayLayout = (RelativeLayout)findViewById(R.id.layout_uppay);
        bestPayLayout = (RelativeLayout)findViewById(R.id.layout_bestpay);
        sendPayLayout = (RelativeLayout)findViewById(R.id.layout_sendpay);
        ccbLayout = (RelativeLayout)findViewById(R.id.layout_ccb);

        wxLine = findViewById(R.id.line_wx);
        aliLine = findViewById(R.id.line_ali);
        unionPayLine = findViewById(R.id.line_uppay);
        bestPayLine = findViewById(R.id.line_bestpay);
        sendPayLine = findViewById(R.id.line_sendpay);
        ccbLine = findViewById(R.id.line_ccbpay);

        wxSelected = (ImageView)findViewById(R.id.selected_wx);
        aliSelected = (ImageView)findViewById(R.id.selected_ali);
        unionPaySelected = (ImageView)findViewById(R.id.selected_uppay);
        bestPaySelected = (ImageView)findViewById(R.id.selected_best);
        sendPaySelected = (ImageView)findViewById(R.id.selected_send);
        ccbSelected = (ImageView)findViewById(R.id.selected_ccb);

        wxDescText = (TextView)findViewById(R.id.desc_wx);
        aliDescText = (TextView)findViewById(R.id.desc_ali);
        unionPayDescText = (TextView)findViewById(R.id.desc_uppay);
        bestPayDescText = (TextView)findViewById(R.id.desc_best);
        sendPayDescText = (TextView)findViewById(R.id.desc_send);
        ccbDescText = (TextView)findViewById(R.id.desc_ccb);

        wxLayout.setOnClickListener(this);
        aliLayout.setOnClickListener(this);
        unionPayLayout.setOnClickListener(this);
        bestPayLayout.setOnClickListener(this);
        sendPayLayout.setOnClickListener(this);
        ccbLayout.setOnClickListener(this);

        titleText.setText(getString(R.string.tip_do_pay));
        backImage.setOnClickListener(this);
        payButton.setOnClickListener(this);
        // Runs last so the rows are already bound when the default channel is selected and hidden
        // rows are removed.
        updateChannelViews();
    }

    private List<String> getEnabledChannels(){
        // Falls back to five default codes when the config gives none or an empty list; the
        // default omits 994, so the sendPay row is hidden unless configured.
        List<String> channels = PayManager.getConfig().getPayCodes();
        if(channels == null || channels.size()==0){
            channels = new ArrayList<String>();
            channels.add("991");
            channels.add("992");
            channels.add("999");
            channels.add("993");
            channels.add("995");
        }
        return channels;
    }

    private void updateChannelViews(){
        // Selection and visibility each read the code list on their own; the first code decides
        // the selection, the whole list decides which rows show.
        selectDefaultChannel(getEnabledChannels());

        setChannelVisibility(getEnabledChannels());
    }

    private void selectDefaultChannel(List<String> channels){
        // Relies on a non-empty list, which getEnabledChannels ensures. Only the first code
        // counts: for 992 then 991 the ali row is selected although the wx row is also shown, and
        // an unknown first code leaves selectedType at 0.
        String firstCode = channels.get(0);
        if(firstCode.equals("991")){
            onChannelSelected(wxLayout);
        }else if (firstCode.equals("992")){
            onChannelSelected(aliLayout);
        }else if (firstCode.equals("999")){
            onChannelSelected(unionPayLayout);
        }else if (firstCode.equals("993")){
            onChannelSelected(bestPayLayout);
        }else if (firstCode.equals("994")){
            onChannelSelected(sendPayLayout);
        }else if (firstCode.equals("995")){
            onChannelSelected(ccbLayout);
        }
    }

    private void setChannelVisibility(List<String> channels){
        // Each row and its divider line are shown together only when their code is in the list;
        // list order plays no part here.
        wxLayout.setVisibility(channels.contains("991")? View.VISIBLE : View.GONE);
        wxLine.setVisibility(channels.contains("991")? View.VISIBLE : View.GONE);

        aliLayout.setVisibility(channels.contains("992")? View.VISIBLE : View.GONE);
        aliLine.setVisibility(channels.contains("992")? View.VISIBLE : View.GONE);

        unionPayLayout.setVisibility(channels.contains("999")? View.VISIBLE : View.GONE);
        unionPayLine.setVisibility(channels.contains("999")? View.VISIBLE : View.GONE);

        bestPayLayout.setVisibility(channels.contains("993")? View.VISIBLE : View.GONE);
        bestPayLine.setVisibility(channels.contains("993")? View.VISIBLE : View.GONE);

        sendPayLayout.setVisibility(channels.contains("994")? View.VISIBLE : View.GONE);
        sendPayLine.setVisibility(channels.contains("994")? View.VISIBLE : View.GONE);

        ccbLayout.setVisibility(channels.contains("995")? View.VISIBLE : View.GONE);
        ccbLine.setVisibility(channels.contains("995")? View.VISIBLE : View.GONE);
    }

    private void registerPayReceiver(){
        payResultReceiver = new PayResultReceiver();
        IntentFilter filter = new IntentFilter();
        // Registered with LocalBroadcastManager, so a result reaches PayResultReceiver only when
        // sent through LocalBroadcastManager inside this app.
        filter.addAction("com.zalnomex.yjx.winstarpay.payresult");
        LocalBroadcastManager.getInstance(this).registerReceiver(payResultReceiver, filter);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.btn_pay){
            // With selectedType 0 no case matches and the click does nothing. Each client gets the
            // order from getPayOrder and orderCallback; the union pay case first goes through the
            // NFC permission check.
            switch (selectedType){
                case WECHAT_PAY:
                    WxPayClient wxPayClient = new WxPayClient(context);
                    wxPayClient.pay(getPayOrder(),orderCallback);
                    break;
                case ALIPAY:
                    AliPayClient aliPayClient = new AliPayClient();
                    aliPayClient.pay(this,getPayOrder(), orderCallback);
                    break;
                case UNIONPAY:
                    startUnionPay();
                    break;
                case BESTPAY:
                    BestPayClient bestPayClient = new BestPayClient();
                    bestPayClient.pay(this,getPayOrder(),orderCallback);
                    break;
                case SENDPAY:
                    SandPayClient sandPayClient = new SandPayClient();
                    sandPayClient.start(this,getPayOrder(),orderCallback);
                    break;
                case CCB:
                    LongPayClient longPayClient = new LongPayClient(PayWaySelectActivity.this,
                            getPayOrder(),
                            orderCallback);
                    longPayClient.startPay();

            }
        }else if(v.getId() == R.id.iv_back){
            finish();
        }else {
            // Any other clicked view is treated as a channel row; an id that matches no row leaves
            // selectedType unchanged and only redraws the ticks.
            onChannelSelected(v);
        }
    }

    /**
     * Maps a row id to its constant; the checks are independent, so only the matching one writes
     * selectedType.
     */
    private void onChannelSelected(View view){
        if(view.getId() == R.id.layout_wxpay){
            selectedType = WECHAT_PAY;
        }
        if(view.getId() == R.id.layout_alipay){
            selectedType = ALIPAY;
        }
        if(view.getId() == R.id.layout_uppay){
            selectedType = UNIONPAY;
        }
        if(view.getId() == R.id.layout_bestpay){
            selectedType = BESTPAY;
        }
        if(view.getId() == R.id.layout_sendpay){
            selectedType = SENDPAY;
        }
        if(view.getId() == R.id.layout_ccb){
            selectedType = CCB;
        }
        updateSelectedState();
    }

    private void updateSelectedState(){
        // At most one tick is selected, since selectedType holds one value; with 0 none is.
        wxSelected.setSelected(selectedType == WECHAT_PAY);
        aliSelected.setSelected(selectedType == ALIPAY);
        unionPaySelected.setSelected(selectedType == UNIONPAY);
        bestPaySelected.setSelected(selectedType == BESTPAY);
        sendPaySelected.setSelected(selectedType == SENDPAY);
        ccbSelected.setSelected(selectedType == CCB);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is mapped only for requests made with REQUEST_CODE, while the pay_result
        // extra below is checked for any request, so one return can report through both paths.
        if(requestCode == REQUEST_CODE){
            handleResultCode(resultCode);
        }
        if(data != null) {
            Bundle bundle = data.getExtras();
            // Case-insensitive match; any value besides success, fail or cancel, or a missing
            // extra, reports nothing here.
            String payResult = bundle != null ? bundle.getString("pay_result") : null;
            if(payResult!=null && payResult.equalsIgnoreCase("success")){
                PayManager.sendPayResult(context,"success");
            }else if(payResult!=null && payResult.equalsIgnoreCase("fail")){
                PayManager.sendPayResult(context,"fail");
            }else if(payResult!=null && payResult.equalsIgnoreCase("cancel")){
                PayManager.sendPayResult(context,"cancel");
            }
        }

        // Runs on every return, whatever the request code or data, so the loading dialog is always
        // closed.
        LoadingDialogManager.getInstance().dismiss();
    }

    private void handleResultCode(int resultCode){
        // RESULT_OK is -1 and RESULT_CANCELED is 0, so -1 maps to success, 1 to fail, 0 to cancel,
        // and any other value such as 5 falls through to fail.
        if(resultCode == Activity.RESULT_OK){
            PayManager.sendPayResult(context,"success");
        }else if(resultCode == 1){
            PayManager.sendPayResult(context,"fail");
        }else if(resultCode == 0){
            PayManager.sendPayResult(context,"cancel");
        }else{
            PayManager.sendPayResult(context,"fail");
        }
    }

    /**
     * Receives pay outcomes broadcast on the local action registered in registerPayReceiver.
     */
    class PayResultReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            String resultStatus = intent.getStringExtra("pay_result");
            // resultStatus 为“9000”或“success”表示支付成功
            if (resultStatus.equals("9000") || resultStatus.equals("success")) {
                // On success this screen is closed, so going back from the result page skips it.
                Intent result = new Intent(PayWaySelectActivity.this,PayResultActivity.class);
                result.putExtra("pay_result","success");
                startActivity(result);
                finish();
            }else if(resultStatus.equals("6001") || resultStatus.equals("cancel")){
                Log.i("PayResultActivity","------------取消支付------------");
            }else {
                // On failure this activity stays underneath, so closing the result page returns
                // here for a retry.
                Intent result = new Intent(PayWaySelectActivity.this,PayResultActivity.class);
                result.putExtra("pay_result","fail");
                startActivity(result);
            }
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both receivers were registered in onCreate and are dropped here; wxRegister is nulled so
        // the next instance registers a fresh one.
        try {
            if (wxRegister != null) {
                unregisterReceiver(wxRegister);
                wxRegister = null;
            }

            if(payResultReceiver != null){
                LocalBroadcastManager.getInstance(this).unregisterReceiver(payResultReceiver);
                payResultReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startUnionPay(){
        // From API 23 the NFC permission is checked at runtime; if it is missing, the pay start
        // waits for onRequestPermissionsResult with REQUEST_CODE.
        if (Build.VERSION.SDK_INT >= 23) {
            int checkPermissionResult = context.checkSelfPermission(Manifest.permission.NFC);
            if (checkPermissionResult != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.NFC}, REQUEST_CODE);
            } else {
                UnionPayClient unionPayClient = new UnionPayClient();
                unionPayClient.start(context,getPayOrder(), orderCallback);
            }
        }else{
            UnionPayClient unionPayClient = new UnionPayClient();
            unionPayClient.start(context,getPayOrder(), orderCallback);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQUEST_CODE){
            // An empty grant array, as when the request is interrupted, starts nothing and shows
            // no message.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UnionPayClient unionPayClient = new UnionPayClient();
                    unionPayClient.start(context,getPayOrder(), orderCallback);
                }else{
                    Toast.makeText(context,"完成支付需要NFC权限",Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * Static so it can be called with any Context; the receiver object is created only once, but
     * each call registers it again with the given context.
     */
    public static void registerWxReceiver(Context context){
        try {
            if (wxRegister == null && context != null) {
                wxRegister = new AppRegister();
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
            // A null context skips creation and then throws here; the catch only prints the trace.
            context.registerReceiver(wxRegister, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private List<OrderDetail> parseChannels(String response){
        // Replaces the previous list with a new one before parsing.
        channels = new ArrayList<>();
        try{

            JSONArray jsonArray = new JSONArray(response);
            // Every field is required: a missing key or wrong type throws, parsing stops, and
            // channels keeps the entries read so far. For a three-entry reply whose second entry
            // lacks content, one entry remains.
            for (int i=0;i<jsonArray.length();i++){
                JSONObject jsonObj = (JSONObject) jsonArray.get(i);
                OrderDetail orderDetail = new OrderDetail();
                orderDetail.setId(jsonObj.getString("id"));
                orderDetail.setName(jsonObj.getString("name"));
                orderDetail.setType(jsonObj.getString("type"));
                orderDetail.setContent(jsonObj.getString("content"));
                orderDetail.setIsUse(jsonObj.getInt("isUse"));
                orderDetail.setRemark(jsonObj.getString("remark"));
                orderDetail.setCreateDate(jsonObj.getLong("createDate"));
                orderDetail.setMessageKey(jsonObj.getString("messageKey"));
                channels.add(orderDetail);
            }
        }catch (Exception e){
            Log.e("WeChatPayClient","--------"+e+"--------");
        }

        // Posted even when parsing failed, so the handler always runs, possibly over an empty or
        // partial list.
        Message message = new Message();
        message.what = 1;
        channelHandler.sendMessage(message);
        return channels;
    }
}
