/*
 * Binds a list of ModelClass items to item_tap_listprogram rows that show a title, a date and an
 * image, with a banner ad on the first row and a view-all link on the last. A tap on the title or
 * image goes through funClickEvent, which picks the screen by the item's type. VOD items then pass
 * funVodClickLisner's country and screen-size checks, PROGRAMS items open All_programs_Lists, and
 * all other types open NewsDetail. The three-dot icon shares the item's link as plain text.
 * Screens that take a "postion" extra read the whole list from the static Constants.NewsDetails,
 * which is set just before each start.
 */
package com.melvino.dunyatv.NewDD;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.melvino.ExpoPlayPkg.ExopLyerlIve;
import com.melvino.ExpoPlayPkg.ExopLyerpvOd;
import com.melvino.dunyatv.All_programs_Lists;
import com.melvino.dunyatv.NewsDetail;
import com.melvino.dunyatv.R;
import com.melvino.model.ModelClass;
import com.melvino.utils.Constants;
import com.melvino.utils.CountryRestrictionDialouge;
import com.melvino.utils.GetCountryCodeClass;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdopterHomeTab extends BaseAdapter
{
    String toShare = "https://news-site.example/";

    private List<ModelClass> listStorage;
    Activity context;
    int type, ids;

    /**
     * The list is kept by reference, so getCount and every bind read whatever the list holds at
     * the time of the call.
     */
    public AdopterHomeTab(Activity context, List<ModelClass> listStorage, int type, int id)
    {
        this.context = context;
        this.type = type;
        this.ids = id;
        this.listStorage = listStorage;
    }
    @Override
    public int getCount()
    {
        return listStorage.size();
    }

    @Override
    public Object getItem(int i)
    {
        return i;
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup)
    {
        final ViewHolder holder;
        View view;

        // A new row is inflated and its child views looked up once, then stored in the tag, so a
        // recycled row reuses the same holder without searching again.
        if (convertView == null)
        {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_tap_listprogram, viewGroup, false);

            holder.tv_date1 = view.findViewById(R.id.tv_date1);
            holder.tv_title1 = view.findViewById(R.id.tv_title1);
            holder.tv_viewAll = view.findViewById(R.id.tv_viewAll);
            holder.tv_threeDot1 = view.findViewById(R.id.tv_threeDot1);
            holder.ivnews1 = view.findViewById(R.id.ivnews1);
            holder.playicon = view.findViewById(R.id.playicon);
            holder.adView = view.findViewById(R.id.adView);
            view.setTag(holder);
        } else
        {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Gravity is set on every bind because a recycled row may still carry the other language's
        // alignment.
        if(Constants.isEnglish){
            holder.tv_title1.setGravity(Gravity.LEFT);
        }
        else{
            holder.tv_title1.setGravity(Gravity.RIGHT);
        }

        // Hiding first keeps a recycled row that once sat at position 0 from showing an ad
        // elsewhere, and the row at position 0 requests a fresh ad each time it is bound.
        holder.adView.setVisibility(View.GONE);
        if(position == 0)
        {
            holder.adView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            holder.adView.loadAd(adRequest);
        }

        // Concatenating with "" turns a null title or date into the text "null" instead of passing
        // null to setText.
        holder.tv_title1.setText("" + listStorage.get(position).get_news_tittle());
        holder.tv_date1.setText("" + listStorage.get(position).get_pubdate());

        // Only a non-empty URL starts a load. A recycled view first drops the previous row's
        // picture and any load still pending for it. ARGB_4444 uses half the memory per pixel of
        // ARGB_8888, and fit() waits until the view has been measured before decoding.
        Picasso.get().cancelRequest(holder.ivnews1);
        holder.ivnews1.setImageResource(R.drawable.loadingunya);
        if (!(listStorage.get(position).get_newsImage() == null))
        {
            if(listStorage.get(position).get_newsImage().length()>0)
            {
                Picasso.get()
                        .load("" + listStorage.get(position).get_newsImage())
                        .error(R.drawable.loadingunya)
                        .config(Bitmap.Config.ARGB_4444)
                        .fit()
                        .placeholder(R.drawable.loadingunya)
                        .into(holder.ivnews1);
            }

        }

        // The play icon stays hidden for every row, whatever the item's type.
        holder.playicon.setVisibility(View.GONE);
        // Each bind replaces the listener with one that captures this bind's position, so a
        // recycled row always acts on the item it currently shows.
        holder.tv_title1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                funClickEvent(position, listStorage);
            }
        });

        holder.ivnews1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                funClickEvent(position, listStorage);
            }
        });
        holder.tv_threeDot1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The tapped item's share URL replaces the field, and a null or empty one falls
                // back to the site root.
                toShare = listStorage.get(position).get_share_url();
                if (toShare != null && toShare.length() > 0)
                {
                    funSahre(toShare);
                }
                else
                {
                    funSahre("https://news-site.example/");

                }
            }
        });
        holder.tv_viewAll.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // A missing or empty more-URL falls back to the main site, and any PROGRAMS item
                // is sent to the programs page regardless. get_Type must be non-null here. The
                // system chooses the app that handles ACTION_VIEW.
                String url = listStorage.get(position).get_moreURL();
                if (url == null || url.length() <= 0)
                {
                    url = "https://main-site.example/";
                }
                if(listStorage.get(position).get_Type().equalsIgnoreCase("PROGRAMS")){
                    url = "https://video.main-site.example/index.php/en/programs";
                }
                Intent viewIntent =
                        new Intent("android.intent.action.VIEW",
                                Uri.parse(url));
                context.startActivity(viewIntent);
            }
        });

        // Only the last row shows view-all. For example, with 5 items only position 4 shows it.
        if(position==listStorage.size()-1)
        {
            holder.tv_viewAll.setVisibility(View.VISIBLE);
        }else
            {
            holder.tv_viewAll.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * Type matching ignores case and needs a non-null type. The NewsDetail branch passes only the
     * position and relies on Constants.NewsDetails holding the same list the position indexes
     * into.
     */
    void funClickEvent(int pos, final List<ModelClass> listStorage){
        if(listStorage.get(pos).get_Type().equalsIgnoreCase("VOD")){
            funVodClickLisner(pos,listStorage);
        }
        else if(listStorage.get(pos).get_Type().equalsIgnoreCase("PROGRAMS")){
            String urlPrograms = listStorage.get(pos).get_category_url();
            String title = listStorage.get(pos).get_news_tittle();
            Intent intent1 = new Intent(context, All_programs_Lists.class);
            intent1.putExtra("url",urlPrograms);
            intent1.putExtra("title",title);
            intent1.putExtra("moreurl",listStorage.get(pos).get_moreURL());
            context.startActivity(intent1);
        }
        else
        {
            Intent intent = new Intent(context, NewsDetail.class);
            Constants.NewsDetails = listStorage;
            intent.putExtra("postion", pos);
            context.startActivity(intent);
        }
    }
    /**
     * Sends the text through ACTION_SEND with type text/plain, so the system offers the apps that
     * accept shared text.
     */
    void funSahre(String text)
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }
    // Restricted country: playback is only allowed on tablets whose configured country differs
    void funVodClickLisner(int pos, List<ModelClass> listStorage){
        try
        {
            // With a null or empty device country nothing happens. With no banner entries, the
            // live player opens with no position. The first banner's country code is the one
            // compared, and a device from any other country opens the VOD player at pos. A
            // matching device plays only when it counts as a tablet and Constants.mCountryCode
            // differs from that code; otherwise the restriction dialog is shown. Any exception in
            // these steps is caught and the tap has no effect.
            GetCountryCodeClass getCountryCodeClass = new GetCountryCodeClass(context);
            String countryDevice = getCountryCodeClass.getDeviceCountryCode();

            if(countryDevice!=null && countryDevice.length()>0){
                if(Constants._ListCustomeBaner.size()>0)
                {
                    if(countryDevice.equalsIgnoreCase(Constants._ListCustomeBaner.get(0).get_CountryCode1()))
                    {
                        if(funCheckTab()){
                            if(!Constants.mCountryCode.equalsIgnoreCase(Constants._ListCustomeBaner.get(0).get_CountryCode1())){
                                Intent intent2 = new Intent(context, ExopLyerpvOd.class);
                                intent2.putExtra("postion", pos);
                                Constants.NewsDetails = listStorage;
                                context.startActivity(intent2);
                            }
                            else{
                                new CountryRestrictionDialouge(context,countryDevice+"").show();
                            }
                        }
                        else{
                            new CountryRestrictionDialouge(context,countryDevice+"").show();
                        }
                    }
                    else
                    {
                        Intent intent1 = new Intent(context, ExopLyerpvOd.class);
                        intent1.putExtra("postion", pos);
                        Constants.NewsDetails = listStorage;
                        context.startActivity(intent1);
                    }
                }
                else{
                    Intent intent = new Intent(context, ExopLyerlIve.class);
                    context.startActivity(intent);
                }
            }

        }
        catch (Exception e)
        {
        }
    }
    // Screen diagonal of 6.5 inches or more counts as a tablet
    boolean funCheckTab(){
        // Each axis is turned into inches as pixels over dots per inch. For example, 1080x2400 px
        // at 400 dpi on both axes gives 2.7 and 6.0 inches and a diagonal of about 6.58, so
        // funCheckTab returns true.
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;
        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);
        if (diagonalInches >= 6.5) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Caches one row's child views in the row's tag so that binding a recycled row skips the view
     * lookups.
     */
    class ViewHolder
    {
        TextView tv_date1,
        tv_title1,
                tv_viewAll;

        ImageView tv_threeDot1,
        ivnews1,
                playicon;

        AdView adView;
    }
}
