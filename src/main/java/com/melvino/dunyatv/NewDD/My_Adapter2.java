/*
 * Binds a list of ModelClass items to rows of one fixed layout for a list view. getView reuses a
 * recycled row when given one and fills in the title, aligning it by the global
 * Constants.isEnglish flag. It hides the slug, date and video icon, then picks which of two image
 * views shows the item's picture. getModelClasslist hands back the list the rows are drawn from.
 */
package com.melvino.dunyatv.NewDD;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvino.dunyatv.R;
import com.melvino.model.ModelClass;
import com.melvino.utils.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class My_Adapter2 extends ArrayAdapter<ModelClass> {

    Context context;
    List<ModelClass> ModelClasslist;

    private int type_;


    /**
     * The list is stored by reference, not copied, so later changes the caller makes to it show up
     * in getView once the adapter is told to redraw.
     */
    public My_Adapter2(Context context, int resource, List<ModelClass> objects) {
        super(context, resource, objects);
        this.context = context;
        ModelClasslist = objects;
        type_ = resource;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The context must be an Activity because it is cast to reach the inflater; any other
            // Context type throws ClassCastException on the first inflated row.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

           convertView = inflater.inflate(R.layout.myitem_watch2, parent, false);

        }

        // position indexes the stored list directly and must lie in 0..size-1.
        ModelClass obj = ModelClasslist.get(position);


        // No holder is cached, so every bind looks up each child view by id again.
        ImageView newsImage = convertView.findViewById(R.id.ivnews);

        ImageView profile_image=convertView.findViewById(R.id.profile_image);


        RelativeLayout mycliklayout = convertView.findViewById(R.id.mycliklayout);
        ImageView videoIcon = convertView.findViewById(R.id.videoIcon);
        TextView tv_date = convertView.findViewById(R.id.tv_date);
        TextView tv_sluge = convertView.findViewById(R.id.tv_sluge);
        tv_sluge.setVisibility(View.GONE);
        TextView tvMainNewsTitle = convertView.findViewById(R.id.tvMainNewsTitle);
        tvMainNewsTitle.setText(obj.get_news_tittle());
        if (Constants.isEnglish) {
            tvMainNewsTitle.setGravity(Gravity.LEFT);
        } else {
            tvMainNewsTitle.setGravity(Gravity.RIGHT);
        }
        tv_date.setText("" + obj.get_pubdate());
        tv_date.setVisibility(View.GONE);
        videoIcon.setVisibility(View.GONE);
        profile_image.setVisibility(View.GONE);

        newsImage.setVisibility(View.VISIBLE);
        // Rows whose category name matches this fixed label, ignoring case, show profile_image
        // instead. newsImage turns INVISIBLE rather than GONE, so it still takes its space, and
        // the title is centred over the language gravity set above. A null category name throws
        // here.
        if(obj.get_category_name().equalsIgnoreCase("آج کے کالمز"))
        {
            newsImage.setVisibility(View.INVISIBLE);
            profile_image.setVisibility(View.VISIBLE);
            tvMainNewsTitle.setGravity(Gravity.CENTER);
        }


        // Only URLs containing "http" are loaded. Otherwise both image views keep only the
        // placeholder, with the previous item's picture and any pending load for it dropped.
        Picasso.get().cancelRequest(newsImage);
        Picasso.get().cancelRequest(profile_image);
        newsImage.setImageResource(R.drawable.loadingunya);
        profile_image.setImageResource(R.drawable.loadingunya);
        if (obj.get_newsImage() != null ) {
            if (obj.get_newsImage().length() > 0 && obj.get_newsImage().contains("http")) {
                Picasso.get().load("" + obj.get_newsImage()).error(R.drawable.loadingunya).config(Bitmap.Config.ARGB_4444).fit().placeholder(R.drawable.loadingunya).into(newsImage);
                Picasso.get().load("" + obj.get_newsImage()).error(R.drawable.loadingunya).config(Bitmap.Config.ARGB_4444).fit().placeholder(R.drawable.loadingunya).into(profile_image);
            }
        }

        newsImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        profile_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return convertView;
    }

    /**
     * Returns the same list reference the adapter reads from.
     */
    public List<ModelClass> getModelClasslist() {
        return ModelClasslist;
    }
}
