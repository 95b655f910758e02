/*
 * Adapter for search results. Each row has two layouts, and the stored language preference decides
 * which one is visible. A tap is routed by the item's type. getFilter narrows items by text. The
 * first filter run stores the full list in orig, and every later run rebuilds items from orig.
 * publishResults tells the hosting SearchActivity whether anything matched. VOD taps go through
 * funVodClickLisner, which checks the device country and screen size. Tapped news items are handed
 * on through the static Constants.NewsDetails with a position.
 */
package com.melvino.dunyatv.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvino.ExpoPlayPkg.ExopLyerlIve;
import com.melvino.ExpoPlayPkg.ExopLyerpvOd;
import com.melvino.dunyatv.All_programs_Lists;
import com.melvino.dunyatv.NewsDetail;
import com.melvino.dunyatv.R;
import com.melvino.dunyatv.SearchActivity;
import com.melvino.model.ModelClass;
import com.melvino.utils.Constants;
import com.melvino.utils.CountryRestrictionDialouge;
import com.melvino.utils.GetCountryCodeClass;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Myadapter extends ArrayAdapter {
    Context context;
    LayoutInflater mInflater;
    private List<ModelClass> items;
Intent intent;
    /**
     * The full, unfiltered list. It is captured on the first filter run and never reset, so every
     * later search runs against that first data set.
     */
    public List<ModelClass> orig;

    /**
     * super gets no list, so the base adapter's own storage stays empty. That is why getCount and
     * getItem are overridden to read items.
     */
    public Myadapter(Context context, List<ModelClass> items) {

        super(context, 0);
        this.context = context;
        this.items = items;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null list, for example after a filter that set no values, counts as zero rows.
        if (items != null && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_search, null);
            holder = new ViewHolder();
            holder.t1 = convertView.findViewById(R.id.tv_title1);
            holder.tv_catgory = convertView.findViewById(R.id.tv_catgory);
            holder.ivnews1 = convertView.findViewById(R.id.ivnews1);
            holder.t2 = convertView.findViewById(R.id.tv_title2);
            holder.tv_catgory2 = convertView.findViewById(R.id.tv_catgory2);
            holder.ivnews2 = convertView.findViewById(R.id.ivnews2);

            holder.layoutNews2 = convertView.findViewById(R.id.layoutNews2);
            holder.layoutNews = convertView.findViewById(R.id.layoutNews);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both title views always get the text; the visibility step further down decides which
        // pair is shown.
        holder.t1.setText(items.get(position).get_news_tittle());
        holder.t2.setText(items.get(position).get_news_tittle());
        // A missing or empty URL sets no_image directly. Without this, a recycled row would keep
        // showing the previous item's picture.
        if (items.get(position).get_newsImage() != null) {
            if (items.get(position).get_newsImage().length() > 0) {
                Picasso.get().load(items.get(position).get_newsImage() + "").
                        error(R.drawable.no_image).
                        config(Bitmap.Config.ARGB_4444).
                        fit().
                        centerCrop().
                        placeholder(R.drawable.no_image).
                        into(holder.ivnews1);
            } else {
                holder.ivnews1.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
            }
        } else {
            holder.ivnews1.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
        }
        if (items.get(position).get_Type().equalsIgnoreCase("PROGRAMS")) {
            holder.tv_catgory.setText(items.get(position).get_category_name());
            holder.tv_catgory2.setText(items.get(position).get_category_name());
        } else {
            holder.tv_catgory.setText(items.get(position).get_category_name());
            holder.tv_catgory2.setText(items.get(position).get_category_name());
        }
        if (items.get(position).get_newsImage() != null) {
            if (items.get(position).get_newsImage().length() > 0) {
                Picasso.get().load(items.get(position).get_newsImage() + "").
                        error(R.drawable.no_image).
                        config(Bitmap.Config.ARGB_4444).
                        fit().
                        centerCrop().
                        placeholder(R.drawable.no_image).
                        into(holder.ivnews2);
            } else {
                holder.ivnews2.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
            }
        } else {
            holder.ivnews2.setImageDrawable(context.getResources().getDrawable(R.drawable.no_image));
        }

        // The preference is read again on every bind into the static Constants.isEnglish. It
        // defaults to true, so layoutNews2 shows when the key was never saved.
        Get_prefances();
        if (Constants.isEnglish) {
            holder.layoutNews2.setVisibility(View.VISIBLE);
            holder.layoutNews.setVisibility(View.GONE);
        } else {
            holder.layoutNews2.setVisibility(View.GONE);
            holder.layoutNews.setVisibility(View.VISIBLE);
        }
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final List<ModelClass> newsSection = items;
                // Types are compared ignoring case. Any type that is neither VOD nor PROGRAMS
                // opens the news detail screen.
                if (newsSection.get(position).get_Type().equalsIgnoreCase("VOD")) {
                    funVodClickLisner(position, newsSection);
                } else if (newsSection.get(position).get_Type().equalsIgnoreCase("PROGRAMS")) {
                    String category_url = newsSection.get(position).get_category_url();
                    String category_name = newsSection.get(position).get_news_tittle();
                    Intent intent = new Intent(context, All_programs_Lists.class);
                    intent.putExtra("url", category_url);
                    intent.putExtra("title", category_name);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, NewsDetail.class);
                    // The detail intent carries only a position under "postion", so the shared
                    // list must be set before the activity starts.
                    Constants.NewsDetails = newsSection;
                    intent.putExtra("postion", position);



                    context.startActivity(intent);
                }
            }
        });


        return convertView;
    }

    class ViewHolder {
        TextView t1, t2,tv_catgory,tv_catgory2;
        RelativeLayout layoutNews2, layoutNews;
        ImageView ivnews1,ivnews2;
    }
    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                // When the constraint is null, results.values is never set. Then items becomes
                // null, getCount returns 0 and funShowData receives false.
                items = (ArrayList<ModelClass>) results.values; // has the filtered values.
                // This runs on the main thread, so the activity's views are updated here and not
                // in performFiltering. The context must be a SearchActivity, or this cast throws.
                if (items != null && items.size() > 0) {

                    ((SearchActivity) context).funShowData(true);
                } else {
                    ((SearchActivity) context).funShowData(false);
                }
                notifyDataSetChanged();  // notifies the data with new filtered values.
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                List<ModelClass> FilteredArrList = new ArrayList<ModelClass>();

                // Captured only when orig is still null, so the full list is saved before the
                // first filtered result replaces items.
                if (orig == null) {
                    orig = items;// saves the original data
                }
                // An empty constraint matches every item, because any string contains "". For
                // example, typing "cric" keeps an item titled "Cricket Update".
                if (constraint != null) {
                    if (orig != null && orig.size() > 0) {
                        // Item fields and the constraint are both lowercased, so case does not
                        // matter. Title, category and details must be non-null.
                        String word = constraint.toString().toLowerCase();
                        for (final ModelClass product :orig) {
                            if (product.get_news_tittle().toLowerCase()
                                    .contains(word) || product.get_category_name().toLowerCase()
                                    .contains(word) || product.get_news_details().toLowerCase()
                                    .contains(word)) {
                                FilteredArrList.add(product);
                            }
                        }
                    }

                    results.values = FilteredArrList;
                }
                return results;

            }

        };
        return filter;
    }
    /**
     * Writes the saved language flag into static state that getView reads right after this call.
     */
    public void Get_prefances() {
        SharedPreferences pref = context.getSharedPreferences("MyPrefsIsEnglish", Context.MODE_PRIVATE);
        Constants.isEnglish = pref.getBoolean("isEnglish", true);
    }

    /**
     * Nothing happens if no country code is found. If the banner list is empty, the live player
     * opens. If the device code differs from the first banner's CountryCode1, the VOD player
     * opens. If the codes match, devices under 6.5 inches get the restriction dialog. Larger
     * devices get the dialog only if Constants.mCountryCode also matches, and otherwise open the
     * VOD player. Any exception ends the tap with no action.
     */
    void funVodClickLisner(int position, List<ModelClass> newsSection) {
        try {
            GetCountryCodeClass getCountryCodeClass = new GetCountryCodeClass(context);
            String deviceCountryCode = getCountryCodeClass.getDeviceCountryCode();
            if (deviceCountryCode != null && deviceCountryCode.length() > 0) {


                if (Constants._ListCustomeBaner.size() > 0) {
                    if (deviceCountryCode.equalsIgnoreCase(Constants._ListCustomeBaner.get(0).get_CountryCode1())){
                        Boolean isTabVal = funCheckTab();
                        if (isTabVal) {


                            if (Constants.mCountryCode.equalsIgnoreCase(Constants._ListCustomeBaner.get(0).get_CountryCode1())){
                                new CountryRestrictionDialouge((Activity) context, deviceCountryCode+"").show();
                            }else {
                                Intent intent = new Intent(context, ExopLyerpvOd.class);
                                intent.putExtra("postion", position);
                                Constants.NewsDetails = newsSection;
                                context.startActivity(intent);
                            }

                        } else {
                            new CountryRestrictionDialouge((Activity) context, deviceCountryCode + "").show();
                        }
                    }else {

                        Intent intent = new Intent(context, ExopLyerpvOd.class);
                        intent.putExtra("postion", position);
                        Constants.NewsDetails = newsSection;
                        context.startActivity(intent);
                    }

                } else {
                    Intent intent = new Intent(context, ExopLyerlIve.class);
                    context.startActivity(intent);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Diagonal in inches from pixels divided by dpi on each axis. For example, 1080×1920 at 420
     * dpi gives about 2.57 and 4.57, a diagonal of about 5.24, so this returns false. 1600×2560 at
     * 320 dpi gives 5 and 8, a diagonal of about 9.43, so it returns true. The context must be an
     * Activity for the cast.
     */
    boolean funCheckTab() {

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);

        float widthInches = dm.widthPixels / dm.xdpi;
        float heightInches = dm.heightPixels / dm.ydpi;
        double size = Math.sqrt(widthInches * widthInches + heightInches * heightInches);
        if (size >= 6.5) {
            return true;
        }
        return false;
    }
}
