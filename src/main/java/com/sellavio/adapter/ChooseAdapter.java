package com.sellavio.adapter;

import android.content.Context;

import com.sellavio.bean.NewsItem;

import java.util.List;

/**
 * The alarm message list in edit mode: the same rows as PushNewsAdapter with a check box that
 * shows whether the item is selected (NewsItem.isflag).
 */
public class ChooseAdapter extends PushNewsAdapter {

	public ChooseAdapter(Context context, List<NewsItem> news) {
		super(context, news);
	}

	@Override
	protected boolean isChooseMode() {
		return true;
	}
}
