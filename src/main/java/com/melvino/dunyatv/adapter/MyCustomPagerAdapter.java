/*
 * Pager adapter for a banner carousel in which each page is an image that opens its link in a
 * browser when tapped. The page count and the link come from the list given to the constructor,
 * but the image URL comes from the static Constants._ListCustomeBanerArry at the same position, so
 * both lists must line up. Each page view is its own key object: instantiateItem adds it to the
 * container and returns it, and destroyItem removes it.
 */
package com.melvino.dunyatv.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.melvino.dunyatv.R;
import com.melvino.model.ModelCustomeBaner;
import com.melvino.utils.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyCustomPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater layoutInflater;

    public MyCustomPagerAdapter(Context context,List<ModelCustomeBaner> mList) {
        this.context = context;
        _ListCustomeBanerArry=mList;
         layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    public List<ModelCustomeBaner> _ListCustomeBanerArry;
                 

    @Override
    public int getCount() {
        return _ListCustomeBanerArry.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page itself as the key, so comparing by identity is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = layoutInflater.inflate(R.layout.pageritem, container, false);

        ImageView imageView = itemView.findViewById(R.id.img_custome);
        Picasso.get().load(Constants._ListCustomeBanerArry.get(position).get_imgUrl() + "").
                error(R.drawable.loadingunya).
                config(Bitmap.Config.ARGB_4444).
                fit().
                centerCrop().
                placeholder(R.drawable.progress_animation).
                into(imageView);
        container.addView(itemView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "" turns a null link into the text "null" before it is parsed as a
                // URI.
                String _strurl = _ListCustomeBanerArry.get(position).get_linkUrl()+"";
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(_strurl));
                context.startActivity(browserIntent);
            }
        });
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This cast assumes the root of pageritem is a RelativeLayout; any other root type would
        // throw ClassCastException here.
        container.removeView((RelativeLayout) object);
    }
}
