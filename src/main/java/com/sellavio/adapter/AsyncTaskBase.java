package com.sellavio.adapter;

import android.os.AsyncTask;
import android.view.View;

import com.sellavio.view.LoadingView;

/**
 * Background load that shows a loading view while it runs. doInBackground returns 1 when data
 * was loaded; the loading view is hidden when the task ends.
 */
public abstract class AsyncTaskBase extends AsyncTask<Integer, Integer, Integer> {

	private LoadingView mLoadingView;

	public AsyncTaskBase(LoadingView loadingView) {
		this.mLoadingView = loadingView;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}
	}
}
