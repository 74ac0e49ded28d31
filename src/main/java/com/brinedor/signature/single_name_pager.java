/*
 * Gives a ViewPager one page per path. instantiateItem decodes the file at that position into a
 * new ImageView, adds it to the container and returns that view as the page key. isViewFromObject
 * compares that key by identity, and destroyItem removes the same view.
 */
package com.brinedor.signature;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One page a file path, each an ImageView of the decoded file.
 */
class single_name_pager extends PagerAdapter {
    Context context;
    ArrayList<String> paths;

    single_name_pager(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // decodeFile returns null for a missing or undecodable file, which leaves the page blank.
        imageView.setImageBitmap(BitmapFactory.decodeFile(paths.get(position)));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
