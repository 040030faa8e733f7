/*
 * A full-screen dialog that offers sharing an order to two platforms and reports how the share
 * went. onCreate inflates the layout and adds one ShareItem per platform, with the dialog as the
 * click listener. A click builds share content around the order id and starts a ShareAction from
 * the stored activity. The result comes back through the UMShareListener callbacks, and only a
 * successful share dismisses the dialog.
 */
package com.zalnomex.yjx.weekend_promo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zalnomex.payment.Logger2;
import com.zalnomex.payment.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zalnomex.yjx.util.ShareItem;

public class ShareDialog extends Dialog implements UMShareListener,ShareItem.OnItemClickListener{

    private Context appContext;
    private LayoutInflater inflater;
    private View contentView;
    private String orderId;
    private Activity activity;

    public ShareDialog(Context context,Activity activity,String orderId) {
        // The constructor only sets the style. The window size is set after inflation, in
        // initContent.
        super(context, R.style.Dialog_Buttom_Fullscreen_Black_Translucent);
        this.appContext = context;
        this.orderId = orderId;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent();
    }

    public void initContent(){
        this.inflater = LayoutInflater.from(appContext);
        // The layout is inflated with no parent, and the dialog window is then stretched by the
        // code below.
        this.contentView = this.inflater.inflate(R.layout.dialog_weekend_share,null);
        this.setContentView(this.contentView);

        //init view
        LinearLayout wechatLayout = (LinearLayout)this.contentView.findViewById(R.id.layout_wechat);
        LinearLayout friendLayout = (LinearLayout)this.contentView.findViewById(R.id.layout_friend);
        wechatLayout.addView(new ShareItem(getContext(),R.mipmap.wechat,R.string.share_wx,SHARE_MEDIA.WEIXIN,this));
        friendLayout.addView(new ShareItem(getContext(),R.mipmap.wechat_friend,R.string.share_friend,SHARE_MEDIA.WEIXIN_CIRCLE,this));

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        // Uses the full display size in pixels so the dialog covers the whole screen.
        lp.width = dm.widthPixels;
        lp.height = dm.heightPixels;
        window.setAttributes(lp);

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Logger2.info("platform:" + platform);
        // Only success dismisses the dialog. The error and cancel callbacks below just show a
        // toast and leave it open, so the user can try again.
        this.dismiss();
        Toast.makeText(getContext(),"分享成功",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        Toast.makeText(getContext(),"分享失败",Toast.LENGTH_SHORT).show();
        // The throwable is logged only when one is provided.
        if(t != null){
            Logger2.error(t);
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        Toast.makeText(getContext(),"分享取消",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(SHARE_MEDIA platform) {
        // The order id is appended to the link, so a null id becomes the text "null".
        String url = "https://mobile.shop.example/finance/h5-finance/templet/sbd/#/receive/" + orderId;
        UMWeb web = new UMWeb(url);
        web.setDescription("开车不玩手机、保持车距、警惕盲区。细节关乎生命，安全文明出行。");
        web.setTitle("恭喜您获得5元优惠券！示例车服周六品牌日9折购油，点击立享！！！");
        Bitmap icon = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.share_icon);
        web.setThumb(new UMImage(getContext(),icon));
        // The share runs on the activity passed into the constructor and reports back to this
        // dialog's callbacks.
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(this).share();
    }
}
