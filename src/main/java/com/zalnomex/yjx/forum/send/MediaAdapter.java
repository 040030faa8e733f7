package com.zalnomex.yjx.forum.send;

import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welrevo.mvpbase.presentation.BaseListAdapter;
import com.welrevo.mvpbase.presentation.ItemViewHolder;
import com.zalnomex.yjx.R;

import java.io.File;

import me.iwf.photopicker.entity.Media;

/**
 * The picked photos or video, then an "add" cell while fewer than nine are picked. Taps report the
 * id of the view tapped: image, play or add_image.
 */
public class MediaAdapter extends BaseListAdapter<Media> {

    private static final int MAX_COUNT = 9;
    private static final int TYPE_MEDIA = 0;
    private static final int TYPE_ADD = 1;

    private int mediaCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mediaCount() < MAX_COUNT ? mediaCount() + 1 : mediaCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mediaCount() ? TYPE_MEDIA : TYPE_ADD;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_ADD ? R.layout.item_media_add : R.layout.item_media;
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(getItem(pos), pos, v.getId(), v);
                }
            }
        };
        if (holder.getViewType() == TYPE_ADD) {
            holder.findView(R.id.add_image).setOnClickListener(listener);
            return;
        }
        Media media = getItem(position);
        ImageView image = holder.findView(R.id.image);
        String thumb = media.getThumbnail() != null ? media.getThumbnail() : media.getPath();
        Glide.with(image.getContext()).load(new File(thumb)).centerCrop().into(image);
        holder.findView(R.id.play).setVisibility(media.getType() == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? View.VISIBLE : View.GONE);
        image.setOnClickListener(listener);
        holder.findView(R.id.play).setOnClickListener(listener);
    }
}
