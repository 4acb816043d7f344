package com.sellavio.lib360.push;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared by the push and alarm-file code: the current user's folder name and the push
 * switches of lock cards as last reported by the server.
 */
public class ConstantVar {
    /**
     * Name of the current user's folder under the alarm picture path.
     */
    public static String Username = "";

    private static final List<CardPushInfo> cardPushInfoList = new ArrayList<CardPushInfo>();

    /**
     * Push switch of one card of one lock zone.
     */
    public static class CardPushInfo {
        private String smartID;
        private String IDcard;
        private boolean devPushState;

        public CardPushInfo(String smartID, String IDcard, boolean devPushState) {
            this.smartID = smartID;
            this.IDcard = IDcard;
            this.devPushState = devPushState;
        }

        public String getSmartID() {
            return smartID;
        }

        public String getIDcard() {
            return IDcard;
        }

        public boolean getDevPushState() {
            return devPushState;
        }
    }

    public static int getCardPushInfoListLength() {
        synchronized (cardPushInfoList) {
            return cardPushInfoList.size();
        }
    }

    /**
     * @return the entry at index, or null past the end
     */
    public static CardPushInfo getCardPushInfoListNode(int index) {
        synchronized (cardPushInfoList) {
            return index < cardPushInfoList.size() ? cardPushInfoList.get(index) : null;
        }
    }

    public static void setCardPushInfoList(CardPushInfo node) {
        synchronized (cardPushInfoList) {
            if (node != null) {
                cardPushInfoList.add(node);
            }
        }
    }

    public static void cleanCardPushInfoList() {
        synchronized (cardPushInfoList) {
            cardPushInfoList.clear();
        }
    }
}
