/*
 * List adapter for a program's entries. Each row shows an image, a date and a decoded title. Only
 * the first row carries a banner ad and only the last row shows a "view all" link. Rows are
 * recycled through a ViewHolder kept in the view's tag. Tapping a title or image calls
 * funClickEvent, which reads its extras from the static Constants.PROGRAMMESLIST_details at the
 * same position, so that list must match programslist in order and length.
 */
package com.melvino.dunyatv.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melvino.ExpoPlayPkg.ExopLyerpvProgram;
import com.melvino.dunyatv.R;
import com.melvino.model.Program;
import com.melvino.utils.Constants;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Custom_adopter_PROGRAMs_details extends ArrayAdapter<Program> {
    Context context;
    LayoutInflater inflater;
    /**
     * The same list handed to super; getView and the view-all listener index into it by position.
     */
    List<Program> programslist;
    String title;

    private class ViewHolder {
        TextView tv_date1, tv_title1, tv_viewAll;
        ImageView ivnews1, tv_threeDot1, playicon;
        AdView adView;
    }

    public Custom_adopter_PROGRAMs_details(Context context, int layoutResourceId, List<Program> programslist, String title) {
        super(context, layoutResourceId, programslist);
        this.context = context;
        this.title = title;
        this.programslist = programslist;
        this.layoutResourceId = layoutResourceId;

    }

    private int layoutResourceId;

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;


        Program program_details = programslist.get(position);
        // A new row inflates the fixed item_tap_listprogram layout and looks up its child views
        // once into the holder. A recycled row takes the holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.item_tap_listprogram, parent, false);

            holder.tv_date1 = view.findViewById(R.id.tv_date1);
            holder.tv_title1 = view.findViewById(R.id.tv_title1);
            holder.tv_viewAll = view.findViewById(R.id.tv_viewAll);
            holder.tv_threeDot1 = view.findViewById(R.id.tv_threeDot1);
            holder.ivnews1 = view.findViewById(R.id.ivnews1);
            holder.playicon = view.findViewById(R.id.playicon);
            holder.adView = view.findViewById(R.id.adView);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Hidden first because a recycled row may have been row 0 and still show the ad. Only
        // position 0 shows it again, and it loads a fresh AdRequest on every bind of that row.
        holder.adView.setVisibility(View.GONE);
        if (position == 0) {
            holder.adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            holder.adView.loadAd(adRequest);
        }
        holder.tv_date1.setText(program_details.getProgram_date());
        // The title is decoded twice. An entity escaped twice needs both passes, for example
        // "&amp;amp;" becomes "&amp;" and then "&".
        holder.tv_title1.setText(Html.fromHtml(Html.fromHtml(program_details.getTitle()).toString()));

        holder.ivnews1.setScaleType(ImageView.ScaleType.FIT_XY);

        // Appending "" passes the text "null" instead of a null reference when there is no image
        // URL. ARGB_4444 stores 2 bytes per pixel instead of the 4 of ARGB_8888, which halves the
        // bitmap memory.
        Picasso.get().load(program_details.getProgram_big_img() + "").
                error(R.drawable.loadingunya).
                config(Bitmap.Config.ARGB_4444).placeholder(R.drawable.progress_animation).into(holder.ivnews1);
        // The listeners are replaced on every bind so they capture this row's position. A recycled
        // row would otherwise keep the position of its earlier item.
        holder.tv_title1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funClickEvent(position);
            }
        });

        holder.ivnews1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                funClickEvent(position);
            }
        });
        holder.tv_viewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty moreURL falls back to the fixed site address, so the browser
                // intent always has a URI.
                String _strurl = programslist.get(position).get_moreURL();
                if (_strurl == null || _strurl.length() <= 0) {
                    _strurl = "https://news.example/";
                }
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(_strurl));
                context.startActivity(browserIntent);
            }
        });
        // Only the last row shows the link. With 5 items, only position 4 shows it. With a single
        // item, row 0 shows both the ad and the link.
        if (position == programslist.size() - 1) {
            holder.tv_viewAll.setVisibility(View.VISIBLE);
        } else {
            holder.tv_viewAll.setVisibility(View.GONE);
        }
        return view;

    }

    /**
     * Passes the list position and the adapter's title, then copies the date, share text,
     * image-path and title-path strings, video URL and title from the static list at that
     * position. The date goes in twice, under "date" and under "pubDaate".
     */
    void funClickEvent(int position) {
        Intent intent = new Intent(context, ExopLyerpvProgram.class);
        intent.putExtra("program_pointer", position);
        intent.putExtra("programname", title);
        intent.putExtra("date", Constants.PROGRAMMESLIST_details.get(position).getProgram_date());
        intent.putExtra("_strShare", Constants.PROGRAMMESLIST_details.get(position).getProgram_strShare());
        String imgepathArray = Constants.PROGRAMMESLIST_details.get(position).getImgepathArray();
        String TitlepathArray = Constants.PROGRAMMESLIST_details.get(position).getTitlepathArray();
        String UrlPaths = Constants.PROGRAMMESLIST_details.get(position).getProgram_videourl();
        intent.putExtra("ImgepathArray", imgepathArray);
        intent.putExtra("TitlepathArray", TitlepathArray);
        intent.putExtra("UrlPaths", UrlPaths);
        intent.putExtra("gettittle", Constants.PROGRAMMESLIST_details.get(position).getTitle());
        intent.putExtra("pubDaate", Constants.PROGRAMMESLIST_details.get(position).getProgram_date());
        context.startActivity(intent);
    }
}
