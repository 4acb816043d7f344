package com.sellavio.myinterface;

/** Tells the saved-media fragment about a tab change (onPhotoChange) or the back key (onPhotoBack). */
public interface PhotoListener {
	void onPhotoChange(String info, int i);

	void onPhotoBack(String info, int i);
}
