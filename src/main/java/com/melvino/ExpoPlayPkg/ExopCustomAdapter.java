/*
 * Builds the rows of a playlist list, one card per PlaylistItem, each showing a Picasso-loaded
 * image, a title and a now-playing marker. A click on a row's top area calls funStartPlay(i) and
 * then funUpdateNowPlayingButton(i) on the hosting activity. activityType picks which activity
 * class that is and how the title is labelled. funUpdateNowPlying moves the marker by storing the
 * new index and invalidating the list.
 */
package com.melvino.ExpoPlayPkg;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvino.dunyatv.R;
import com.melvino.model.PlaylistItem;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ExopCustomAdapter extends BaseAdapter {

    LayoutInflater inflter;
    TextView mdate,nowplaying;
    Context context;
    private ArrayList<PlaylistItem> dataSet;
    int activityType;
    /**
     * Index of the row whose now-playing marker is visible. It starts at 0, so the first row is
     * marked before any selection is made.
     */
    int plyingindex=0;
    public ExopCustomAdapter(Context context, ArrayList<PlaylistItem> playlist,int type) {
        this.context = context;
        this.dataSet = playlist;
        this.activityType=type;
        inflter = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        view = inflter.inflate(R.layout.card_view, null); // inflate the layout
        TextView textView = view.findViewById(R.id.txtView);
         nowplaying = view.findViewById(R.id.nowplaying);
         mdate = view.findViewById(R.id.mdate);
        ImageView imageView = view.findViewById(R.id.image);
        LinearLayout addlyout = view.findViewById(R.id.addlyout);
        RelativeLayout topdiw = view.findViewById(R.id.topdiw);

        // Concatenating with "" turns the image value into a String before Picasso loads it. The
        // progress animation shows while loading and loadingunya shows on error.
        Picasso.get().load("" + dataSet.get(i).get_Image()).error(R.drawable.loadingunya).config(Bitmap.Config.ARGB_4444).fit().placeholder(R.drawable.progress_animation).into(imageView);

        // Type 0 rows show the title and the date. Any other type prefixes the title with "Part.
        // " and leaves the date view as inflated.
        if(activityType==0) {
            textView.setText("" + dataSet.get(i).get_title());
            mdate.setText("" + dataSet.get(i).get_mDate());
        }
        else
            textView.setText("Part.  " + dataSet.get(i).get_title());

        if(i==plyingindex)
            nowplaying.setVisibility(View.VISIBLE);
        else
            nowplaying.setVisibility(View.GONE);

        topdiw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The context given to the constructor must be an instance of the matching activity
               // class, otherwise these casts throw ClassCastException when a row is clicked.
               if(activityType==0) {
                   ((ExopLyerpvOd) context).funStartPlay(i);
                   ((ExopLyerpvOd) context).funUpdateNowPlayingButton(i);

               } else {
                   ((ExopLyerpvProgram) context).funStartPlay(i);
                   ((ExopLyerpvProgram) context).funUpdateNowPlayingButton(i);
               }
            }
        });
        return view;
    }

    void funUpdateNowPlying(int i)
    {
        plyingindex=i;
        // Invalidating makes the list rebuild every row, so getView checks i == plyingindex again
        // and the marker moves to row i.
        notifyDataSetInvalidated();
    }
}
