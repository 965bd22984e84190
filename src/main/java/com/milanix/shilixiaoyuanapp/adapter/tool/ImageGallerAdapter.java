/*
 * Pages through a list of image URLs, one page each, in a ViewPager. instantiateItem inflates a
 * page, loads its image with Glide using a grey placeholder and error color, and adds the page to
 * the container. It returns the page view itself as the page key. isViewFromObject therefore
 * compares identity, and destroyItem removes that same view.
 */
package com.milanix.shilixiaoyuanapp.adapter.tool;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.milanix.shilixiaoyuanapp.R;

import java.util.List;

public class ImageGallerAdapter extends PagerAdapter {
    private Context context;
    private List<String> list;

    public ImageGallerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null, because the page count is read straight from it.
        return list.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The page is inflated with no parent and added to the container by hand, so it is added
        // exactly once.
        View mView = LayoutInflater.from(context).inflate(R.layout.item_image_galler, null);
        RoundedImageView imageView = mView.findViewById(R.id.img);
        Glide.with(context).load(list.get(position))
                .apply(new RequestOptions().placeholder(R.color.colorEEE).error(R.color.colorEEE))
                .into(imageView);
        container.addView(mView);
        return mView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the page view itself, so identity is enough to
        // match them.
        return view == object;
    }
}
