/*
 * Fills the sidebar list with Main_Points entries, each row showing the entry's name and an icon.
 * Rows are recycled through a ViewHolder kept in the view's tag. Two fixed names get bundled
 * drawables. Every other entry loads its icon URL through Picasso, with no_image as the
 * placeholder and error image and as the fallback when there is no URL.
 */
package com.melvino.dunyatv.NewDD;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvino.dunyatv.R;
import com.melvino.model.Main_Points;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdopterSidebar extends BaseAdapter
{
    String toShare = "https://news-site.example/";

    private List<Main_Points> listStorage;
    Activity context;

    /**
     * The list is kept by reference, so the row count and each bind reflect its current contents.
     */
    public AdopterSidebar(Activity context, List<Main_Points> listStorage) {
        this.context = context;
        this.listStorage = listStorage;
    }

    @Override
    public int getCount() {
        return listStorage.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        final ViewHolder holder;
        View view;

        // A new row is inflated once and its two views are looked up and stored, and a recycled
        // row takes them back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_sidebar, viewGroup, false);


            holder.iconimage = view.findViewById(R.id.iconimage);
             holder.tv_title1 = view.findViewById(R.id.tv_title1);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Concatenating with "" shows a null name as the text "null", but the name comparisons
        // below still need it non-null.
        holder.tv_title1.setText("" + listStorage.get(position).get_name());



        // Entries named "Join Us" or "Settings", in any case, get bundled icons and ignore their
        // icon URL. The name must be non-null for these comparisons. A load still pending for the
        // recycled view's previous entry is cancelled first.
        Picasso.get().cancelRequest(holder.iconimage);
        if(listStorage.get(position).get_name().equalsIgnoreCase("Join Us"))
        {
            holder.iconimage.setImageDrawable( context.getDrawable(R.drawable.joinuss));

        }
        else if(listStorage.get(position).get_name().equalsIgnoreCase("Settings"))
        {
            holder.iconimage.setImageDrawable( context.getDrawable(R.drawable.settingssidebar));

        }
        else if(listStorage.get(position).get_icon_url()!=null){
            if(listStorage.get(position).get_icon_url().length()>0)
            {
                Picasso.get()
                        .load("" + listStorage.get(position).get_icon_url())
                        .error(R.drawable.no_image)
                        .config(Bitmap.Config.ARGB_4444)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.no_image)
                        .into(holder.iconimage);
            }else
            holder.iconimage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
        }
        else
        {
            holder.iconimage.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
        }
       

        return view;
    }
    
    
    /**
     * Holds the title and icon views of one sidebar row so that rebinding skips findViewById.
     */
    class ViewHolder {
        TextView tv_title1;
        ImageView iconimage;
    }
}
