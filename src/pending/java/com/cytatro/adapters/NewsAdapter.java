/*
 * Lays out a news list as a feed. The first row shows one item with its cover, and every later row
 * shows up to two items with their thumbnails. getCount, getItemViewType and getView share one
 * mapping from row to list index: row 0 holds index 0, and row n holds indices 2n-1 and 2n. Each
 * item shown opens NewsDetailActivity with the News in the "news" extra after an analytics call,
 * so the Context must be a BaseActivity.
 */
package com.cytatro.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytatro.AnalyticsManager;
import com.cytatro.R;
import com.cytatro.activities_refactor.NewsDetailActivity;
import com.cytatro.bases_refactor.BaseActivity;
import com.cytatro.beans.News;
import com.cytatro.util.GlideUtils;

import java.util.List;

public class NewsAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	private Context mContext;
	private List<News> newsList;

	private static final int TYPE_ONE_NEWS = 0;
	private static final int TYPE_TWO_NEWS = 1;

	public NewsAdapter(Context context, List<News> news) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		newsList = news;
	}

	@Override
	public int getCount() {
		// Adding one for the single first item makes the pairs even. For example, 5 items give
		// ceil(6 / 2) = 3 rows (0 | 1,2 | 3,4), and 4 items give ceil(5 / 2) = 3 rows (0 | 1,2 |
		// 3).
		int totalRows = (int) Math.ceil((newsList.size() + 1) / 2f);
		return totalRows;
	}

	@Override
	public Object getItem(int position) {
		return newsList.get(position);
	}

	@Override
	public int getItemViewType(int position) {
		// Two view types keep the ListView from handing a one-item layout to a two-item row, or
		// the reverse. This matters because getView inflates only when convertView is null.
		return position == 0 ? TYPE_ONE_NEWS : TYPE_TWO_NEWS;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		// When convertView is not null we can reuse it directly, there is no
		// need
		// to reinflate it. We only inflate a new View when the view supplied
		// by ListView is null.
		if (convertView == null) {
			holder = new ViewHolder();
			// Each layout fills a different subset of the holder. The TYPE_ONE_NEWS holder leaves
			// the second item's fields null, and row 0 never reads them.
			switch (getItemViewType(position)){
			case TYPE_ONE_NEWS:
				convertView = mInflater.inflate(R.layout.one_row_news, null);
				// Store references to the child views
				// we want to bind data to.
				holder.imgPromo1 = (ImageView) convertView
						.findViewById(R.id.img_news_1);
				holder.titlePromo = (TextView) convertView
						.findViewById(R.id.title_news_1);
				holder.datePromo = (TextView) convertView
						.findViewById(R.id.date_news_1);
				
				break;
			case TYPE_TWO_NEWS:
				convertView = mInflater.inflate(R.layout.two_rows_news, null);
				// Store references to the child views
				// we want to bind data to.
				holder.imgPromo1 = (ImageView) convertView
						.findViewById(R.id.img_news_1);
				holder.imgPromo2 = (ImageView) convertView
						.findViewById(R.id.img_news_2);
				holder.titlePromo = (TextView) convertView
						.findViewById(R.id.title_news_1);
				holder.titlePromo2 = (TextView) convertView
						.findViewById(R.id.title_news_2);
				holder.datePromo = (TextView) convertView
						.findViewById(R.id.date_news_1);
				holder.datePromo2 = (TextView) convertView
						.findViewById(R.id.date_news_2);
				holder.contentMovie2 = (RelativeLayout) convertView.findViewById(R.id.content_news_2);
				break;
				
				default:
					break;
			}
			convertView.setTag(holder);
		} else {
			// Get the ViewHolder back to get fast access to the TextViews.
			holder = (ViewHolder) convertView.getTag();
		}

		// The first row shows one news item; every following row shows two.
		if(position == 0){
			final News news1 = newsList.get(position);
			holder.titlePromo.setText(news1.getTitle());
			holder.datePromo.setText(news1.getDateFormat());
	        // Row 0 loads the full cover, while later rows load thumbnails.
	        new GlideUtils(mContext).loadImage(news1.getCover(), holder.imgPromo1);
			// The listener goes on the whole row, since this layout holds a single item.
			convertView.setOnClickListener(new View.OnClickListener() {
				

				@Override
				public void onClick(View arg0) {
					AnalyticsManager.getIntance(mContext).newsTracker();
					Intent i = new Intent(mContext, NewsDetailActivity.class);
					i.putExtra("news", news1);
					((BaseActivity) mContext).openActivity(i, BaseActivity.AnimType.LEFT_RIGH);
				}
			});
		}
		else{
			// The left item of row n is index 2n - 1. For example, row 2 shows index 3 on the left
			// and index 4 on the right.
			if(position*2 -1 < newsList.size()){
				final News news1 = newsList.get(position*2 -1);
				holder.titlePromo.setText(news1.getTitle());
				holder.datePromo.setText(news1.getDateFormat());
		        new GlideUtils(mContext).loadImage(news1.getThumb(), holder.imgPromo1);
				// The left item's click is bound to the whole row. The right item has its own
				// listener on its container, which takes taps inside that area first.
				convertView.setOnClickListener(new View.OnClickListener() {
					
	
					@Override
					public void onClick(View arg0) {
						AnalyticsManager.getIntance(mContext).newsTracker();
						Intent i = new Intent(mContext, NewsDetailActivity.class);
						i.putExtra("news", news1);
						((BaseActivity) mContext).openActivity(i, BaseActivity.AnimType.LEFT_RIGH);
					}
				});
			}
			
			// When the list ends on a left item, the right container is hidden. Setting it visible
			// here restores it on a recycled row that had it hidden.
			if(position*2 < newsList.size()){
				holder.contentMovie2.setVisibility(View.VISIBLE);
				final News news2 = newsList.get(position*2);
				holder.titlePromo2.setText(news2.getTitle());
				holder.datePromo2.setText(news2.getDateFormat());
		        new GlideUtils(mContext).loadImage(news2.getThumb(), holder.imgPromo2);
				holder.contentMovie2.setOnClickListener(new View.OnClickListener() {
					
	
					@Override
					public void onClick(View arg0) {
						AnalyticsManager.getIntance(mContext).newsTracker();
						Intent i = new Intent(mContext, NewsDetailActivity.class);
						i.putExtra("news", news2);
						((BaseActivity) mContext).openActivity(i, BaseActivity.AnimType.LEFT_RIGH);
					}
				});
			}
			else{
				holder.contentMovie2.setVisibility(View.GONE);
			}		
			
		}

		return convertView;
	}

	private static class ViewHolder {

		ImageView imgPromo1;
		ImageView imgPromo2;
		TextView titlePromo;
		TextView titlePromo2;
		TextView datePromo;
		TextView datePromo2;
		RelativeLayout contentMovie2;
	}
	
}
