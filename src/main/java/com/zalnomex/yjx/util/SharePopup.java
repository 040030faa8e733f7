/*
 * A full-width popup window listing five share platforms in a grid. The adapter builds each cell
 * from three parallel arrays of platforms, names and icons. A tap passes the matching SHARE_MEDIA
 * to the supplied ShareBoardlistener. The view is built once, in the constructor.
 */
package com.zalnomex.yjx.util;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.umeng.socialize.utils.ShareBoardlistener;
import com.zalnomex.payment.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class SharePopup extends PopupWindow {
    private Activity activity;
    private View popupView;
    private GridView shareGrid;
    private ShareBoardlistener listener;

    /**
     * These three arrays are indexed by the same grid position and must keep the same length and
     * order. The count comes from platforms.
     */
    private final SHARE_MEDIA[] platforms = {SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
    private final String[] platformNames = {"新浪", "QQ", "QQ空间", "微信", "朋友圈"};
    private final int[] platformIcons = {R.drawable.umeng_socialize_sina, R.drawable.umeng_socialize_qq, R.drawable.umeng_socialize_qzone, R.drawable.umeng_socialize_wechat, R.drawable.umeng_socialize_wxcircle};

    public SharePopup(Activity activity, ShareBoardlistener listener) {
        this.activity = activity;
        this.listener = listener;
        initView();
    }

    private void initView() {
        popupView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_share, null);
        shareGrid = (GridView) popupView.findViewById(R.id.shareGridView);

        setContentView(popupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting focus, a background drawable and outside touch together lets a tap outside the
        // popup dismiss it.
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.popupWindowAnimation);
        setOutsideTouchable(true);

        shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null) {
                    // Only the platform is passed; the first argument is always null. Taps are
                    // ignored when no listener was given.
                    listener.onclick(null, platforms[position]);
                }
            }
        });

        shareGrid.setAdapter(new ShareAdapter());
    }

    class ShareAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return platforms.length;
        }

        @Override
        public Object getItem(int position) {
            return platforms[position];
        }

        @Override
        public long getItemId(int position) {
            // The item id is the grid position itself.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on each call; convertView is not reused.
            View view = activity.getLayoutInflater().inflate(R.layout.umeng_socialize_shareboard_item, parent, false);
            ImageView image = (ImageView) view.findViewById(R.id.umeng_socialize_shareboard_image);
            TextView name = (TextView) view.findViewById(R.id.umeng_socialize_shareboard_pltform_name);
            image.setImageResource(platformIcons[position]);
            name.setText(platformNames[position]);
            return view;
        }
    }

}
