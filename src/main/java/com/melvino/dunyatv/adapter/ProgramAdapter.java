/*
 * List adapter that shows each program as an image and a title, using the layout id given to the
 * constructor. On every bind it hides the row's play icon and date view. Rows are recycled, but
 * child views are looked up again on each bind. The context must be an Activity, because inflation
 * goes through its layout inflater.
 */
package com.melvino.dunyatv.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvino.dunyatv.R;
import com.melvino.model.Program;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ProgramAdapter extends ArrayAdapter<Program> {

    Context context;
    List<Program> programlist;
    private int layoutResourceId;

    public ProgramAdapter(Context context, int layoutResourceId, List<Program> programlist) {
        super(context, layoutResourceId, programlist);
        this.context = context;
        this.programlist = programlist;
        this.layoutResourceId = layoutResourceId;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a missing row is inflated, with parent given for
        // layout params but not attached.
        View row = convertView;
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
        }
        Program details = programlist.get(position);

        ImageView newsImage = row.findViewById(R.id.ivnews);
        ImageView play_ic = row.findViewById(R.id.imageView1);
        // Hidden on every bind, so recycled rows never show the play icon or date either.
        play_ic.setVisibility(View.GONE);
        TextView tv_date = row.findViewById(R.id.tv_date);
        tv_date.setVisibility(View.GONE);
        // Appending "" passes the text "null" rather than a null reference when there is no image
        // URL. fit() resizes the image to the view's measured size.
        Picasso.get().load(details.getimage_url() + "").
                error(R.drawable.loadingunya).
                config(Bitmap.Config.ARGB_4444).
                fit().
                centerCrop().
                placeholder(R.drawable.progress_animation).
                into(newsImage);
        newsImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Clears any scroll offset the view may carry from earlier use as a recycled row.
        newsImage.scrollTo(0, 0);
        TextView titleTxtView = row.findViewById(R.id.tvMainNewsTitle);

        titleTxtView.setText(details.getTitle());

        return row;
    }
}
