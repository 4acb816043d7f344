package com.sellavio.addhardware;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Base of the smart-home fragments. A fragment that reports to its host keeps the host in
 * onEventListener (set in its onAttach); the host activity implements OnEventListener.
 */
public class FragmentEvent extends Fragment {

	/**
	 * Implemented by the host activity. eventId names the event, args and results carry its data.
	 */
	public interface OnEventListener {
		void onEvent(int eventId, Bundle args, Object results);
	}

	protected OnEventListener onEventListener;
}
