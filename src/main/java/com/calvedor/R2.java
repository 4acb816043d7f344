/*
 * Maps resource names to int identifiers, grouped by kind into nested classes for strings, view
 * ids and drawables, so other code can name a resource instead of writing its number. Every field
 * is a public static final int set from a literal, which makes it a compile-time constant. Javac
 * copies the value into each class that reads it, and the value may appear in switch case labels
 * and annotation arguments. The support-library annotations on the fields only feed lint and IDE
 * checks of which resource kind an int may be passed as. There are no methods, no mutable state
 * and no required call order: a caller reads a field and hands the number to an Android resource
 * or view API.
 */
package com.calvedor;

import android.support.annotation.StringRes;
import android.support.annotation.IdRes;
import android.support.annotation.DrawableRes;

/**
 * Fields are read through the nested class, as in R2.string.add or R2.id.webview. Because the
 * numbers are inlined at compile time, a class compiled against an older value keeps that old
 * number until it is recompiled itself. After editing a value here, every class that uses it has
 * to be rebuilt, or the two will disagree about which resource is meant.
 */
public final class R2 {
    /**
     * String ids form one ascending run with a step of 1, from accinfo4 at 0x7f080145 to
     * app_translate244 at 0x7f0802a2, and the step follows the field names in plain character
     * order, not the numeric order of any suffix. A new name sorted into the middle moves all
     * later values up by one. A hand-edited value has to keep matching the id the packaged
     * resource table holds for that name; otherwise a lookup such as Resources.getString returns a
     * different string or throws Resources.NotFoundException.
     */
    public static final class string {
        /**
         * StringRes is checked only by lint and the IDE; to javac this is a plain int, so passing
         * it where a drawable or view id is expected still compiles, and only a lint run reports
         * the mismatch.
         */
        @StringRes
        public static final int accinfo4 = 0x7f080145;

        @StringRes
        public static final int accinfo5 = 0x7f080146;

        @StringRes
        public static final int accinfo6 = 0x7f080147;

        @StringRes
        public static final int accinfo7 = 0x7f080148;

        @StringRes
        public static final int accinfo8 = 0x7f080149;

        @StringRes
        public static final int accinfo9 = 0x7f08014a;

        /**
         * The three action_ names take 0x7f08014b to 0x7f08014d, ahead of the actioninfo names,
         * because the underscore (code 95) sorts before the letter i (code 105).
         */
        @StringRes
        public static final int action_cancel = 0x7f08014b;

        @StringRes
        public static final int action_settings = 0x7f08014c;

        @StringRes
        public static final int action_upload = 0x7f08014d;

        /**
         * Character-order sorting shows up here: actioninfo1 is 0x7f08014e, then actioninfo10
         * through actioninfo19 take 0x7f08014f to 0x7f080158. Actioninfo2 only comes at
         * 0x7f080159, eleven past actioninfo1, because the ten two-digit names beginning with 1
         * sort between them.
         */
        @StringRes
        public static final int actioninfo1 = 0x7f08014e;

        @StringRes
        public static final int actioninfo10 = 0x7f08014f;

        @StringRes
        public static final int actioninfo11 = 0x7f080150;

        @StringRes
        public static final int actioninfo12 = 0x7f080151;

        @StringRes
        public static final int actioninfo13 = 0x7f080152;

        @StringRes
        public static final int actioninfo14 = 0x7f080153;

        @StringRes
        public static final int actioninfo15 = 0x7f080154;

        @StringRes
        public static final int actioninfo16 = 0x7f080155;

        @StringRes
        public static final int actioninfo17 = 0x7f080156;

        @StringRes
        public static final int actioninfo18 = 0x7f080157;

        @StringRes
        public static final int actioninfo19 = 0x7f080158;

        /**
         * Actioninfo2 at 0x7f080159 lies eleven above actioninfo1 and one below actioninfo20, so a
         * value computed as actioninfo1 plus a suffix difference lands on another string:
         * actioninfo1 plus 1 is actioninfo10, not actioninfo2.
         */
        @StringRes
        public static final int actioninfo2 = 0x7f080159;

        @StringRes
        public static final int actioninfo20 = 0x7f08015a;

        @StringRes
        public static final int actioninfo21 = 0x7f08015b;

        @StringRes
        public static final int actioninfo22 = 0x7f08015c;

        @StringRes
        public static final int actioninfo23 = 0x7f08015d;

        @StringRes
        public static final int actioninfo24 = 0x7f08015e;

        @StringRes
        public static final int actioninfo25 = 0x7f08015f;

        @StringRes
        public static final int actioninfo26 = 0x7f080160;

        @StringRes
        public static final int actioninfo27 = 0x7f080161;

        @StringRes
        public static final int actioninfo28 = 0x7f080162;

        @StringRes
        public static final int actioninfo29 = 0x7f080163;

        /**
         * Actioninfo3 comes straight after actioninfo29 (0x7f080163); after it, actioninfo30 to
         * actioninfo39 take 0x7f080165 to 0x7f08016e before actioninfo4 arrives at 0x7f08016f.
         */
        @StringRes
        public static final int actioninfo3 = 0x7f080164;

        @StringRes
        public static final int actioninfo30 = 0x7f080165;

        @StringRes
        public static final int actioninfo31 = 0x7f080166;

        @StringRes
        public static final int actioninfo32 = 0x7f080167;

        @StringRes
        public static final int actioninfo33 = 0x7f080168;

        @StringRes
        public static final int actioninfo34 = 0x7f080169;

        @StringRes
        public static final int actioninfo35 = 0x7f08016a;

        @StringRes
        public static final int actioninfo36 = 0x7f08016b;

        @StringRes
        public static final int actioninfo37 = 0x7f08016c;

        @StringRes
        public static final int actioninfo38 = 0x7f08016d;

        @StringRes
        public static final int actioninfo39 = 0x7f08016e;

        @StringRes
        public static final int actioninfo4 = 0x7f08016f;

        /**
         * Actioninfo40 to actioninfo43 sit at 0x7f080170 to 0x7f080173, between actioninfo4 and
         * actioninfo5 (0x7f080174), because each starts with 4 and is longer than the single-digit
         * name.
         */
        @StringRes
        public static final int actioninfo40 = 0x7f080170;

        @StringRes
        public static final int actioninfo41 = 0x7f080171;

        @StringRes
        public static final int actioninfo42 = 0x7f080172;

        @StringRes
        public static final int actioninfo43 = 0x7f080173;

        @StringRes
        public static final int actioninfo5 = 0x7f080174;

        @StringRes
        public static final int actioninfo6 = 0x7f080175;

        @StringRes
        public static final int actioninfo7 = 0x7f080176;

        @StringRes
        public static final int actioninfo8 = 0x7f080177;

        /**
         * Actioninfo9 at 0x7f080178 closes the actioninfo names; the next value, 0x7f080179, goes
         * to add.
         */
        @StringRes
        public static final int actioninfo9 = 0x7f080178;

        /**
         * Add precedes addHW_RF_ID_INFO1 because a name that is a prefix of another sorts first.
         */
        @StringRes
        public static final int add = 0x7f080179;

        /**
         * AddHW_RF_ID_INFO1 (0x7f08017a) sorts ahead of addacc1 (0x7f08017b) because uppercase H
         * is code 72 and lowercase a is code 97; capital letters inside a name move it ahead of
         * lowercase neighbours.
         */
        @StringRes
        public static final int addHW_RF_ID_INFO1 = 0x7f08017a;

        @StringRes
        public static final int addacc1 = 0x7f08017b;

        @StringRes
        public static final int addacc2 = 0x7f08017c;

        @StringRes
        public static final int addacc3 = 0x7f08017d;

        @StringRes
        public static final int addacc4 = 0x7f08017e;

        @StringRes
        public static final int addacc5 = 0x7f08017f;

        /**
         * Addaccerror (0x7f080180) comes after addacc5 (0x7f08017f) since the digit 5 (code 53) is
         * below the letter e (code 101).
         */
        @StringRes
        public static final int addaccerror = 0x7f080180;

        @StringRes
        public static final int addcontinue = 0x7f080181;

        /**
         * Adddev (0x7f080182) is followed by adddevinfo1 through adddevinfo7 at 0x7f080183 to
         * 0x7f080189. The seven suffixes are single digits, so suffix and offset agree here:
         * adddevinfo7 is 0x7f080182 plus 7.
         */
        @StringRes
        public static final int adddev = 0x7f080182;

        @StringRes
        public static final int adddevinfo1 = 0x7f080183;

        @StringRes
        public static final int adddevinfo2 = 0x7f080184;

        @StringRes
        public static final int adddevinfo3 = 0x7f080185;

        @StringRes
        public static final int adddevinfo4 = 0x7f080186;

        @StringRes
        public static final int adddevinfo5 = 0x7f080187;

        @StringRes
        public static final int adddevinfo6 = 0x7f080188;

        @StringRes
        public static final int adddevinfo7 = 0x7f080189;

        /**
         * Addinfo1 at 0x7f08018a is followed by addinfo10 to addinfo19 (0x7f08018b to 0x7f080194),
         * then addinfo2, addinfo20 and addinfo21 (0x7f080195 to 0x7f080197), and only then
         * addinfo3 at 0x7f080198.
         */
        @StringRes
        public static final int addinfo1 = 0x7f08018a;

        @StringRes
        public static final int addinfo10 = 0x7f08018b;

        @StringRes
        public static final int addinfo11 = 0x7f08018c;

        @StringRes
        public static final int addinfo12 = 0x7f08018d;

        @StringRes
        public static final int addinfo13 = 0x7f08018e;

        @StringRes
        public static final int addinfo14 = 0x7f08018f;

        @StringRes
        public static final int addinfo15 = 0x7f080190;

        @StringRes
        public static final int addinfo16 = 0x7f080191;

        @StringRes
        public static final int addinfo17 = 0x7f080192;

        @StringRes
        public static final int addinfo18 = 0x7f080193;

        @StringRes
        public static final int addinfo19 = 0x7f080194;

        @StringRes
        public static final int addinfo2 = 0x7f080195;

        @StringRes
        public static final int addinfo20 = 0x7f080196;

        @StringRes
        public static final int addinfo21 = 0x7f080197;

        /**
         * From addinfo3 to addinfo9 the suffixes are single digits, so the values climb by one per
         * suffix step, ending at addinfo9 = 0x7f08019e.
         */
        @StringRes
        public static final int addinfo3 = 0x7f080198;

        @StringRes
        public static final int addinfo4 = 0x7f080199;

        @StringRes
        public static final int addinfo5 = 0x7f08019a;

        @StringRes
        public static final int addinfo6 = 0x7f08019b;

        @StringRes
        public static final int addinfo7 = 0x7f08019c;

        @StringRes
        public static final int addinfo8 = 0x7f08019d;

        @StringRes
        public static final int addinfo9 = 0x7f08019e;

        /**
         * Addnewalarm (0x7f08019f) sorts before addnewchildaccount1 because a precedes c after the
         * shared prefix addnew.
         */
        @StringRes
        public static final int addnewalarm = 0x7f08019f;

        /**
         * Addnewchildaccount1 is 0x7f0801a0; addnewchildaccount10 to addnewchildaccount19 fill
         * 0x7f0801a1 to 0x7f0801aa, and addnewchildaccount2 follows at 0x7f0801ab.
         */
        @StringRes
        public static final int addnewchildaccount1 = 0x7f0801a0;

        @StringRes
        public static final int addnewchildaccount10 = 0x7f0801a1;

        @StringRes
        public static final int addnewchildaccount11 = 0x7f0801a2;

        @StringRes
        public static final int addnewchildaccount12 = 0x7f0801a3;

        @StringRes
        public static final int addnewchildaccount13 = 0x7f0801a4;

        @StringRes
        public static final int addnewchildaccount14 = 0x7f0801a5;

        @StringRes
        public static final int addnewchildaccount15 = 0x7f0801a6;

        @StringRes
        public static final int addnewchildaccount16 = 0x7f0801a7;

        @StringRes
        public static final int addnewchildaccount17 = 0x7f0801a8;

        @StringRes
        public static final int addnewchildaccount18 = 0x7f0801a9;

        @StringRes
        public static final int addnewchildaccount19 = 0x7f0801aa;

        /**
         * Addnewchildaccount2 to addnewchildaccount9 run from 0x7f0801ab to 0x7f0801b2, one per
         * single-digit suffix.
         */
        @StringRes
        public static final int addnewchildaccount2 = 0x7f0801ab;

        @StringRes
        public static final int addnewchildaccount3 = 0x7f0801ac;

        @StringRes
        public static final int addnewchildaccount4 = 0x7f0801ad;

        @StringRes
        public static final int addnewchildaccount5 = 0x7f0801ae;

        @StringRes
        public static final int addnewchildaccount6 = 0x7f0801af;

        @StringRes
        public static final int addnewchildaccount7 = 0x7f0801b0;

        @StringRes
        public static final int addnewchildaccount8 = 0x7f0801b1;

        @StringRes
        public static final int addnewchildaccount9 = 0x7f0801b2;

        /**
         * Addnewdevinfo (0x7f0801b3) sorts after all the addnewchildaccount names because d
         * follows c.
         */
        @StringRes
        public static final int addnewdevinfo = 0x7f0801b3;

        /**
         * The four addsmarthomeinfo names take 0x7f0801b4 to 0x7f0801b7 in suffix order, since
         * their suffixes are single digits.
         */
        @StringRes
        public static final int addsmarthomeinfo1 = 0x7f0801b4;

        @StringRes
        public static final int addsmarthomeinfo2 = 0x7f0801b5;

        @StringRes
        public static final int addsmarthomeinfo3 = 0x7f0801b6;

        @StringRes
        public static final int addsmarthomeinfo4 = 0x7f0801b7;

        /**
         * Addwifiinfo with no suffix takes 0x7f0801b8, ahead of addwifiinfo1 (0x7f0801b9).
         * Addwifiinfo10 and addwifiinfo11 follow, and addwifiinfo2 comes only at 0x7f0801bc.
         */
        @StringRes
        public static final int addwifiinfo = 0x7f0801b8;

        @StringRes
        public static final int addwifiinfo1 = 0x7f0801b9;

        @StringRes
        public static final int addwifiinfo10 = 0x7f0801ba;

        @StringRes
        public static final int addwifiinfo11 = 0x7f0801bb;

        @StringRes
        public static final int addwifiinfo2 = 0x7f0801bc;

        @StringRes
        public static final int addwifiinfo3 = 0x7f0801bd;

        @StringRes
        public static final int addwifiinfo4 = 0x7f0801be;

        @StringRes
        public static final int addwifiinfo5 = 0x7f0801bf;

        @StringRes
        public static final int addwifiinfo6 = 0x7f0801c0;

        @StringRes
        public static final int addwifiinfo7 = 0x7f0801c1;

        @StringRes
        public static final int addwifiinfo8 = 0x7f0801c2;

        @StringRes
        public static final int addwifiinfo9 = 0x7f0801c3;

        /**
         * Advanced_set (0x7f0801c4) precedes advancedsetup (0x7f0801c5) because the underscore
         * (95) is below s (115); the two names differ only by that underscore yet refer to
         * different strings.
         */
        @StringRes
        public static final int advanced_set = 0x7f0801c4;

        @StringRes
        public static final int advancedsetup = 0x7f0801c5;

        /**
         * AlarmAction and alarmNotify take 0x7f0801c6 and 0x7f0801c7, before
         * alarm_captured_delaytime at 0x7f0801c8, and the all-lowercase alarmaccount waits until
         * 0x7f0801ce. Uppercase letters (65 to 90) sort before the underscore (95), which sorts
         * before lowercase letters (97 to 122).
         */
        @StringRes
        public static final int alarmAction = 0x7f0801c6;

        @StringRes
        public static final int alarmNotify = 0x7f0801c7;

        /**
         * The alarm_ names, alarm_captured_delaytime through alarm_picture, occupy 0x7f0801c8 to
         * 0x7f0801cd in character order of the text after the underscore.
         */
        @StringRes
        public static final int alarm_captured_delaytime = 0x7f0801c8;

        @StringRes
        public static final int alarm_control = 0x7f0801c9;

        @StringRes
        public static final int alarm_equipment_management = 0x7f0801ca;

        @StringRes
        public static final int alarm_info = 0x7f0801cb;

        @StringRes
        public static final int alarm_name = 0x7f0801cc;

        @StringRes
        public static final int alarm_picture = 0x7f0801cd;

        @StringRes
        public static final int alarmaccount = 0x7f0801ce;

        @StringRes
        public static final int alarmactioninfo1 = 0x7f0801cf;

        @StringRes
        public static final int alarmcontrol = 0x7f0801d0;

        /**
         * Alarmcontrol (0x7f0801d0) precedes alarmcontrolinfo1 to alarmcontrolinfo3 (0x7f0801d1 to
         * 0x7f0801d3), the shorter name first.
         */
        @StringRes
        public static final int alarmcontrolinfo1 = 0x7f0801d1;

        @StringRes
        public static final int alarmcontrolinfo2 = 0x7f0801d2;

        @StringRes
        public static final int alarmcontrolinfo3 = 0x7f0801d3;

        @StringRes
        public static final int alarmnews = 0x7f0801d4;

        @StringRes
        public static final int alarmpassword = 0x7f0801d5;

        @StringRes
        public static final int alarmpush = 0x7f0801d6;

        @StringRes
        public static final int alarmusernameeeror = 0x7f0801d7;

        /**
         * All (0x7f0801d8) precedes the allsmartinfo names. Those again follow character order:
         * allsmartinfo1, then 10 to 19, then 2, then 20 to 23, then 3 to 9.
         */
        @StringRes
        public static final int all = 0x7f0801d8;

        @StringRes
        public static final int allsmartinfo1 = 0x7f0801d9;

        /**
         * Allsmartinfo10 is 0x7f0801da, one above allsmartinfo1; allsmartinfo19 ends that group at
         * 0x7f0801e3, and allsmartinfo2 is 0x7f0801e4.
         */
        @StringRes
        public static final int allsmartinfo10 = 0x7f0801da;

        @StringRes
        public static final int allsmartinfo11 = 0x7f0801db;

        @StringRes
        public static final int allsmartinfo12 = 0x7f0801dc;

        @StringRes
        public static final int allsmartinfo13 = 0x7f0801dd;

        @StringRes
        public static final int allsmartinfo14 = 0x7f0801de;

        @StringRes
        public static final int allsmartinfo15 = 0x7f0801df;

        @StringRes
        public static final int allsmartinfo16 = 0x7f0801e0;

        @StringRes
        public static final int allsmartinfo17 = 0x7f0801e1;

        @StringRes
        public static final int allsmartinfo18 = 0x7f0801e2;

        @StringRes
        public static final int allsmartinfo19 = 0x7f0801e3;

        @StringRes
        public static final int allsmartinfo2 = 0x7f0801e4;

        @StringRes
        public static final int allsmartinfo20 = 0x7f0801e5;

        @StringRes
        public static final int allsmartinfo21 = 0x7f0801e6;

        @StringRes
        public static final int allsmartinfo22 = 0x7f0801e7;

        @StringRes
        public static final int allsmartinfo23 = 0x7f0801e8;

        /**
         * Allsmartinfo3 at 0x7f0801e9 comes right after allsmartinfo23 at 0x7f0801e8.
         */
        @StringRes
        public static final int allsmartinfo3 = 0x7f0801e9;

        @StringRes
        public static final int allsmartinfo4 = 0x7f0801ea;

        @StringRes
        public static final int allsmartinfo5 = 0x7f0801eb;

        @StringRes
        public static final int allsmartinfo6 = 0x7f0801ec;

        @StringRes
        public static final int allsmartinfo7 = 0x7f0801ed;

        @StringRes
        public static final int allsmartinfo8 = 0x7f0801ee;

        /**
         * Allsmartinfo9 (0x7f0801ef) is the last allsmartinfo value; anotheraddacc takes the next
         * one, 0x7f0801f0.
         */
        @StringRes
        public static final int allsmartinfo9 = 0x7f0801ef;

        @StringRes
        public static final int anotheraddacc = 0x7f0801f0;

        /**
         * App_add_server_address and app_add_server_address_notice are adjacent, 0x7f0801f1 and
         * 0x7f0801f2, since the shorter name sorts first.
         */
        @StringRes
        public static final int app_add_server_address = 0x7f0801f1;

        @StringRes
        public static final int app_add_server_address_notice = 0x7f0801f2;

        @StringRes
        public static final int app_bindingtelephoneinfo10 = 0x7f0801f3;

        @StringRes
        public static final int app_cancle = 0x7f0801f4;

        @StringRes
        public static final int app_change_user = 0x7f0801f5;

        @StringRes
        public static final int app_choose_other = 0x7f0801f6;

        @StringRes
        public static final int app_choose_other_over = 0x7f0801f7;

        @StringRes
        public static final int app_exit_user = 0x7f0801f8;

        @StringRes
        public static final int app_faq = 0x7f0801f9;

        @StringRes
        public static final int app_info1 = 0x7f0801fa;

        @StringRes
        public static final int app_info2 = 0x7f0801fb;

        @StringRes
        public static final int app_invite_urfamliy = 0x7f0801fc;

        /**
         * App_name sits at 0x7f0801fd, between app_invite_urfamliy and app_save_path, purely by
         * name order.
         */
        @StringRes
        public static final int app_name = 0x7f0801fd;

        @StringRes
        public static final int app_save_path = 0x7f0801fe;

        @StringRes
        public static final int app_server_address = 0x7f0801ff;

        @StringRes
        public static final int app_share = 0x7f080200;

        /**
         * App_translate1 is 0x7f080201 and app_translate10 is 0x7f080202, but the next value,
         * 0x7f080203, belongs to app_translate100, because three-digit names starting with 10 sort
         * before app_translate11.
         */
        @StringRes
        public static final int app_translate1 = 0x7f080201;

        @StringRes
        public static final int app_translate10 = 0x7f080202;

        @StringRes
        public static final int app_translate100 = 0x7f080203;

        @StringRes
        public static final int app_translate101 = 0x7f080204;

        @StringRes
        public static final int app_translate102 = 0x7f080205;

        @StringRes
        public static final int app_translate103 = 0x7f080206;

        @StringRes
        public static final int app_translate104 = 0x7f080207;

        @StringRes
        public static final int app_translate105 = 0x7f080208;

        @StringRes
        public static final int app_translate106 = 0x7f080209;

        @StringRes
        public static final int app_translate107 = 0x7f08020a;

        @StringRes
        public static final int app_translate108 = 0x7f08020b;

        @StringRes
        public static final int app_translate109 = 0x7f08020c;

        /**
         * App_translate11 lands at 0x7f08020d only after app_translate100 to app_translate109 have
         * taken 0x7f080203 to 0x7f08020c. App_translate110 to app_translate119 follow at
         * 0x7f08020e to 0x7f080217.
         */
        @StringRes
        public static final int app_translate11 = 0x7f08020d;

        @StringRes
        public static final int app_translate110 = 0x7f08020e;

        @StringRes
        public static final int app_translate111 = 0x7f08020f;

        @StringRes
        public static final int app_translate112 = 0x7f080210;

        @StringRes
        public static final int app_translate113 = 0x7f080211;

        @StringRes
        public static final int app_translate114 = 0x7f080212;

        @StringRes
        public static final int app_translate115 = 0x7f080213;

        @StringRes
        public static final int app_translate116 = 0x7f080214;

        @StringRes
        public static final int app_translate117 = 0x7f080215;

        @StringRes
        public static final int app_translate118 = 0x7f080216;

        @StringRes
        public static final int app_translate119 = 0x7f080217;

        /**
         * App_translate12 (0x7f080218) follows app_translate119 (0x7f080217): each two-digit name
         * 1N sits directly before the ten three-digit names 1N0 to 1N9.
         */
        @StringRes
        public static final int app_translate12 = 0x7f080218;

        @StringRes
        public static final int app_translate120 = 0x7f080219;

        @StringRes
        public static final int app_translate121 = 0x7f08021a;

        @StringRes
        public static final int app_translate122 = 0x7f08021b;

        @StringRes
        public static final int app_translate123 = 0x7f08021c;

        @StringRes
        public static final int app_translate124 = 0x7f08021d;

        @StringRes
        public static final int app_translate125 = 0x7f08021e;

        @StringRes
        public static final int app_translate126 = 0x7f08021f;

        @StringRes
        public static final int app_translate127 = 0x7f080220;

        @StringRes
        public static final int app_translate128 = 0x7f080221;

        @StringRes
        public static final int app_translate129 = 0x7f080222;

        @StringRes
        public static final int app_translate13 = 0x7f080223;

        @StringRes
        public static final int app_translate130 = 0x7f080224;

        @StringRes
        public static final int app_translate131 = 0x7f080225;

        @StringRes
        public static final int app_translate132 = 0x7f080226;

        @StringRes
        public static final int app_translate133 = 0x7f080227;

        @StringRes
        public static final int app_translate134 = 0x7f080228;

        @StringRes
        public static final int app_translate135 = 0x7f080229;

        @StringRes
        public static final int app_translate136 = 0x7f08022a;

        @StringRes
        public static final int app_translate137 = 0x7f08022b;

        @StringRes
        public static final int app_translate138 = 0x7f08022c;

        @StringRes
        public static final int app_translate139 = 0x7f08022d;

        @StringRes
        public static final int app_translate14 = 0x7f08022e;

        @StringRes
        public static final int app_translate140 = 0x7f08022f;

        @StringRes
        public static final int app_translate141 = 0x7f080230;

        @StringRes
        public static final int app_translate142 = 0x7f080231;

        @StringRes
        public static final int app_translate143 = 0x7f080232;

        @StringRes
        public static final int app_translate144 = 0x7f080233;

        @StringRes
        public static final int app_translate145 = 0x7f080234;

        @StringRes
        public static final int app_translate146 = 0x7f080235;

        @StringRes
        public static final int app_translate147 = 0x7f080236;

        @StringRes
        public static final int app_translate148 = 0x7f080237;

        @StringRes
        public static final int app_translate149 = 0x7f080238;

        @StringRes
        public static final int app_translate15 = 0x7f080239;

        @StringRes
        public static final int app_translate150 = 0x7f08023a;

        @StringRes
        public static final int app_translate151 = 0x7f08023b;

        @StringRes
        public static final int app_translate152 = 0x7f08023c;

        @StringRes
        public static final int app_translate153 = 0x7f08023d;

        @StringRes
        public static final int app_translate154 = 0x7f08023e;

        @StringRes
        public static final int app_translate155 = 0x7f08023f;

        @StringRes
        public static final int app_translate156 = 0x7f080240;

        @StringRes
        public static final int app_translate157 = 0x7f080241;

        @StringRes
        public static final int app_translate158 = 0x7f080242;

        @StringRes
        public static final int app_translate159 = 0x7f080243;

        @StringRes
        public static final int app_translate16 = 0x7f080244;

        @StringRes
        public static final int app_translate160 = 0x7f080245;

        @StringRes
        public static final int app_translate161 = 0x7f080246;

        @StringRes
        public static final int app_translate162 = 0x7f080247;

        @StringRes
        public static final int app_translate163 = 0x7f080248;

        @StringRes
        public static final int app_translate164 = 0x7f080249;

        @StringRes
        public static final int app_translate165 = 0x7f08024a;

        @StringRes
        public static final int app_translate166 = 0x7f08024b;

        @StringRes
        public static final int app_translate167 = 0x7f08024c;

        @StringRes
        public static final int app_translate168 = 0x7f08024d;

        @StringRes
        public static final int app_translate169 = 0x7f08024e;

        @StringRes
        public static final int app_translate17 = 0x7f08024f;

        @StringRes
        public static final int app_translate170 = 0x7f080250;

        @StringRes
        public static final int app_translate171 = 0x7f080251;

        @StringRes
        public static final int app_translate172 = 0x7f080252;

        @StringRes
        public static final int app_translate173 = 0x7f080253;

        @StringRes
        public static final int app_translate174 = 0x7f080254;

        @StringRes
        public static final int app_translate175 = 0x7f080255;

        @StringRes
        public static final int app_translate176 = 0x7f080256;

        @StringRes
        public static final int app_translate177 = 0x7f080257;

        @StringRes
        public static final int app_translate178 = 0x7f080258;

        @StringRes
        public static final int app_translate179 = 0x7f080259;

        @StringRes
        public static final int app_translate18 = 0x7f08025a;

        @StringRes
        public static final int app_translate180 = 0x7f08025b;

        @StringRes
        public static final int app_translate181 = 0x7f08025c;

        @StringRes
        public static final int app_translate182 = 0x7f08025d;

        @StringRes
        public static final int app_translate183 = 0x7f08025e;

        @StringRes
        public static final int app_translate184 = 0x7f08025f;

        @StringRes
        public static final int app_translate185 = 0x7f080260;

        @StringRes
        public static final int app_translate186 = 0x7f080261;

        @StringRes
        public static final int app_translate187 = 0x7f080262;

        @StringRes
        public static final int app_translate188 = 0x7f080263;

        @StringRes
        public static final int app_translate189 = 0x7f080264;

        @StringRes
        public static final int app_translate19 = 0x7f080265;

        @StringRes
        public static final int app_translate190 = 0x7f080266;

        @StringRes
        public static final int app_translate191 = 0x7f080267;

        @StringRes
        public static final int app_translate192 = 0x7f080268;

        @StringRes
        public static final int app_translate193 = 0x7f080269;

        @StringRes
        public static final int app_translate194 = 0x7f08026a;

        @StringRes
        public static final int app_translate195 = 0x7f08026b;

        @StringRes
        public static final int app_translate196 = 0x7f08026c;

        @StringRes
        public static final int app_translate197 = 0x7f08026d;

        @StringRes
        public static final int app_translate198 = 0x7f08026e;

        @StringRes
        public static final int app_translate199 = 0x7f08026f;

        /**
         * App_translate2 (0x7f080270) comes right after app_translate199 (0x7f08026f), and
         * app_translate20 follows it at 0x7f080271.
         */
        @StringRes
        public static final int app_translate2 = 0x7f080270;

        @StringRes
        public static final int app_translate20 = 0x7f080271;

        /**
         * App_translate200 to app_translate209 occupy 0x7f080272 to 0x7f08027b, and
         * app_translate21 comes next at 0x7f08027c.
         */
        @StringRes
        public static final int app_translate200 = 0x7f080272;

        @StringRes
        public static final int app_translate201 = 0x7f080273;

        @StringRes
        public static final int app_translate202 = 0x7f080274;

        @StringRes
        public static final int app_translate203 = 0x7f080275;

        @StringRes
        public static final int app_translate204 = 0x7f080276;

        @StringRes
        public static final int app_translate205 = 0x7f080277;

        @StringRes
        public static final int app_translate206 = 0x7f080278;

        @StringRes
        public static final int app_translate207 = 0x7f080279;

        @StringRes
        public static final int app_translate208 = 0x7f08027a;

        @StringRes
        public static final int app_translate209 = 0x7f08027b;

        @StringRes
        public static final int app_translate21 = 0x7f08027c;

        @StringRes
        public static final int app_translate210 = 0x7f08027d;

        @StringRes
        public static final int app_translate211 = 0x7f08027e;

        @StringRes
        public static final int app_translate212 = 0x7f08027f;

        @StringRes
        public static final int app_translate213 = 0x7f080280;

        @StringRes
        public static final int app_translate214 = 0x7f080281;

        @StringRes
        public static final int app_translate215 = 0x7f080282;

        @StringRes
        public static final int app_translate216 = 0x7f080283;

        @StringRes
        public static final int app_translate217 = 0x7f080284;

        @StringRes
        public static final int app_translate218 = 0x7f080285;

        @StringRes
        public static final int app_translate219 = 0x7f080286;

        @StringRes
        public static final int app_translate22 = 0x7f080287;

        @StringRes
        public static final int app_translate220 = 0x7f080288;

        @StringRes
        public static final int app_translate221 = 0x7f080289;

        @StringRes
        public static final int app_translate222 = 0x7f08028a;

        @StringRes
        public static final int app_translate223 = 0x7f08028b;

        @StringRes
        public static final int app_translate224 = 0x7f08028c;

        @StringRes
        public static final int app_translate225 = 0x7f08028d;

        @StringRes
        public static final int app_translate226 = 0x7f08028e;

        @StringRes
        public static final int app_translate227 = 0x7f08028f;

        @StringRes
        public static final int app_translate228 = 0x7f080290;

        @StringRes
        public static final int app_translate229 = 0x7f080291;

        @StringRes
        public static final int app_translate23 = 0x7f080292;

        @StringRes
        public static final int app_translate230 = 0x7f080293;

        @StringRes
        public static final int app_translate231 = 0x7f080294;

        @StringRes
        public static final int app_translate232 = 0x7f080295;

        @StringRes
        public static final int app_translate233 = 0x7f080296;

        @StringRes
        public static final int app_translate234 = 0x7f080297;

        @StringRes
        public static final int app_translate235 = 0x7f080298;

        @StringRes
        public static final int app_translate236 = 0x7f080299;

        @StringRes
        public static final int app_translate237 = 0x7f08029a;

        @StringRes
        public static final int app_translate238 = 0x7f08029b;

        @StringRes
        public static final int app_translate239 = 0x7f08029c;

        /**
         * App_translate24 (0x7f08029d) precedes app_translate240 to app_translate244 (0x7f08029e
         * to 0x7f0802a2), the shorter name first.
         */
        @StringRes
        public static final int app_translate24 = 0x7f08029d;

        @StringRes
        public static final int app_translate240 = 0x7f08029e;

        @StringRes
        public static final int app_translate241 = 0x7f08029f;

        @StringRes
        public static final int app_translate242 = 0x7f0802a0;

        @StringRes
        public static final int app_translate243 = 0x7f0802a1;

        /**
         * App_translate244 holds 0x7f0802a2, the highest string value in this class.
         */
        @StringRes
        public static final int app_translate244 = 0x7f0802a2;
    }

    /**
     * View ids are not one contiguous run and do not follow name order. RL_g_2 is 0x7f0c01aa while
     * the next name, RL_getaccout, is 0x7f0c0575, and about_version_code holds 0x7f0c0000 though
     * it is listed late. A field's value therefore cannot be inferred from its neighbours, and
     * each one must match the id the layouts define.
     */
    public static final class id {
        /**
         * IdRes marks the value as a view id for lint; the number is what a lookup such as
         * findViewById receives, and that call returns null when no view in the searched hierarchy
         * carries the id.
         */
        @IdRes
        public static final int RL_g_2=0x7f0c01aa;
        /**
         * RL_getaccout holds 0x7f0c0575 although RL_g_2, listed just above, holds 0x7f0c01aa, so
         * where a new name falls in this list says nothing about its value.
         */
        @IdRes
        public static final int RL_getaccout=0x7f0c0575;
        @IdRes
        public static final int RL_getaddress=0x7f0c0212;
        @IdRes
        public static final int RL_getmoreinfo=0x7f0c05d5;
        /**
         * RL_goto_current_time (0x7f0c06d7) and RL_goto_current_time_land (0x7f0c06ec) are
         * separate ids, as are the other _land pairs in this class, so a lookup with one of them
         * does not find a view that carries the other.
         */
        @IdRes
        public static final int RL_goto_current_time=0x7f0c06d7;
        @IdRes
        public static final int RL_goto_current_time_land=0x7f0c06ec;
        /**
         * RL_group_do (0x7f0c0074) has a higher value than RL_group_if (0x7f0c0070) even though it
         * is listed first; values here carry no ordering meaning.
         */
        @IdRes
        public static final int RL_group_do=0x7f0c0074;
        @IdRes
        public static final int RL_group_if=0x7f0c0070;
        @IdRes
        public static final int RL_hadbinding_dev=0x7f0c0646;
        @IdRes
        public static final int RL_holdtospk=0x7f0c0112;
        @IdRes
        public static final int RL_holdtospk_land=0x7f0c06de;
        @IdRes
        public static final int RL_humidity=0x7f0c0290;
        @IdRes
        public static final int RL_identifying=0x7f0c062a;
        @IdRes
        public static final int RL_if=0x7f0c005d;
        @IdRes
        public static final int RL_imag_show=0x7f0c0059;
        @IdRes
        public static final int RL_imageshow=0x7f0c065c;
        @IdRes
        public static final int RL_img=0x7f0c03ba;
        @IdRes
        public static final int RL_info=0x7f0c004b;
        @IdRes
        public static final int RL_info2=0x7f0c057e;
        @IdRes
        public static final int RL_input=0x7f0c014b;
        @IdRes
        public static final int RL_input_identifying_code=0x7f0c0629;
        @IdRes
        public static final int RL_item=0x7f0c04f2;
        @IdRes
        public static final int RL_iv_TimeZone=0x7f0c05b8;
        @IdRes
        public static final int RL_lastopentime=0x7f0c0585;
        @IdRes
        public static final int RL_list=0x7f0c05fa;
        /**
         * RL_lock_record is 0x7f0c0566, while RL_lock_record1 to RL_lock_record4 are 0x7f0c0551,
         * 0x7f0c0553, 0x7f0c0554 and 0x7f0c0555, so adding a suffix to a base value does not reach
         * a numbered id.
         */
        @IdRes
        public static final int RL_lock_record=0x7f0c0566;
        @IdRes
        public static final int RL_lock_record1=0x7f0c0551;
        @IdRes
        public static final int RL_lock_record2=0x7f0c0553;
        @IdRes
        public static final int RL_lock_record3=0x7f0c0554;
        @IdRes
        public static final int RL_lock_record4=0x7f0c0555;
        @IdRes
        public static final int RL_look_pic=0x7f0c05d9;
        @IdRes
        public static final int RL_look_real_video=0x7f0c05db;
        @IdRes
        public static final int RL_look_record=0x7f0c05d7;
        @IdRes
        public static final int RL_m_door_lock=0x7f0c022e;
        @IdRes
        public static final int RL_main_stream_set=0x7f0c058d;
        @IdRes
        public static final int RL_moreinfo=0x7f0c01e3;
        @IdRes
        public static final int RL_moreset=0x7f0c0650;
        @IdRes
        public static final int RL_msg_share=0x7f0c0663;
        @IdRes
        public static final int RL_name=0x7f0c005b;
        @IdRes
        public static final int RL_name2=0x7f0c050b;
        @IdRes
        public static final int RL_nosound=0x7f0c050d;
        @IdRes
        public static final int RL_nothing=0x7f0c0370;
        @IdRes
        public static final int RL_one_user=0x7f0c02d6;
        @IdRes
        public static final int RL_online=0x7f0c055d;
        @IdRes
        public static final int RL_open=0x7f0c068c;
        @IdRes
        public static final int RL_openpush=0x7f0c0557;
        @IdRes
        public static final int RL_operation_log=0x7f0c05c4;
        @IdRes
        public static final int RL_othertemperature=0x7f0c028f;
        /**
         * RL_outlet is 0x7f0c02be; RL_outlet1 to RL_outlet3 are 0x7f0c0170, 0x7f0c0175 and
         * 0x7f0c017a, RL_outlet4 is far off at 0x7f0c0690, and RL_outlet2_1 to RL_outlet2_3 take
         * 0x7f0c0180, 0x7f0c0185 and 0x7f0c018a.
         */
        @IdRes
        public static final int RL_outlet=0x7f0c02be;
        @IdRes
        public static final int RL_outlet1=0x7f0c0170;
        @IdRes
        public static final int RL_outlet2=0x7f0c0175;
        @IdRes
        public static final int RL_outlet2_1=0x7f0c0180;
        @IdRes
        public static final int RL_outlet2_2=0x7f0c0185;
        @IdRes
        public static final int RL_outlet2_3=0x7f0c018a;
        @IdRes
        public static final int RL_outlet3=0x7f0c017a;
        @IdRes
        public static final int RL_outlet4=0x7f0c0690;
        @IdRes
        public static final int RL_oxymethylene=0x7f0c028c;
        @IdRes
        public static final int RL_progressbar=0x7f0c052c;
        @IdRes
        public static final int RL_qrcodeshow=0x7f0c00c7;
        @IdRes
        public static final int RL_quit=0x7f0c0462;
        @IdRes
        public static final int RL_real_remote=0x7f0c0242;
        @IdRes
        public static final int RL_record=0x7f0c06d1;
        @IdRes
        public static final int RL_record_land=0x7f0c06e1;
        @IdRes
        public static final int RL_record_timeINFO=0x7f0c059b;
        @IdRes
        public static final int RL_relevance_action=0x7f0c02a0;
        @IdRes
        public static final int RL_relieve_bind=0x7f0c0649;
        @IdRes
        public static final int RL_remote=0x7f0c03c4;
        @IdRes
        public static final int RL_restart_dev=0x7f0c05ce;
        @IdRes
        public static final int RL_result=0x7f0c02c1;
        @IdRes
        public static final int RL_save_account=0x7f0c0454;
        @IdRes
        public static final int RL_save_data=0x7f0c0318;
        @IdRes
        public static final int RL_see_more_record=0x7f0c056d;
        @IdRes
        public static final int RL_seekbar=0x7f0c0698;
        @IdRes
        public static final int RL_seesaveinfo=0x7f0c064b;
        @IdRes
        public static final int RL_seevideo=0x7f0c031b;
        /**
         * RL_select_all (0x7f0c0376) and RL_selectall (0x7f0c0608) differ only by an underscore
         * but name different views; picking the wrong one still compiles and finds another view or
         * none.
         */
        @IdRes
        public static final int RL_select_all=0x7f0c0376;
        @IdRes
        public static final int RL_selectall=0x7f0c0608;
        @IdRes
        public static final int RL_sendsound=0x7f0c01c6;
        @IdRes
        public static final int RL_set_Close_Networking_alarm=0x7f0c05c8;
        @IdRes
        public static final int RL_set_alarmcontrol=0x7f0c05ad;
        @IdRes
        public static final int RL_set_autoalarm_time=0x7f0c05a2;
        @IdRes
        public static final int RL_set_record_time=0x7f0c05a6;
        @IdRes
        public static final int RL_setmydev2=0x7f0c01d0;
        @IdRes
        public static final int RL_share=0x7f0c03c7;
        @IdRes
        public static final int RL_share_Delete=0x7f0c03cd;
        @IdRes
        public static final int RL_shareinfo=0x7f0c0665;
        @IdRes
        public static final int RL_sharetime=0x7f0c00fb;
        @IdRes
        public static final int RL_show_animation=0x7f0c01c0;
        @IdRes
        public static final int RL_show_inPlayback=0x7f0c06c5;
        /**
         * RL_showcompany and RL_showcompany2 are 0x7f0c0051 and 0x7f0c0054, three apart, not one.
         */
        @IdRes
        public static final int RL_showcompany=0x7f0c0051;
        @IdRes
        public static final int RL_showcompany2=0x7f0c0054;
        @IdRes
        public static final int RL_showinfo=0x7f0c0094;
        @IdRes
        public static final int RL_showinfo5=0x7f0c036f;
        @IdRes
        public static final int RL_showinfotiming=0x7f0c036d;
        @IdRes
        public static final int RL_showing=0x7f0c0708;
        @IdRes
        public static final int RL_showinputeqcode=0x7f0c01ff;
        @IdRes
        public static final int RL_showmsg=0x7f0c036a;
        @IdRes
        public static final int RL_shownoting=0x7f0c0066;
        @IdRes
        public static final int RL_showzonename=0x7f0c0504;
        @IdRes
        public static final int RL_smartcontrl=0x7f0c010c;
        @IdRes
        public static final int RL_smartcontrol1=0x7f0c0527;
        @IdRes
        public static final int RL_smoke=0x7f0c0252;
        @IdRes
        public static final int RL_tab_lay=0x7f0c06d0;
        @IdRes
        public static final int RL_takepic=0x7f0c06d3;
        @IdRes
        public static final int RL_takepic_land=0x7f0c06e3;
        @IdRes
        public static final int RL_telephone=0x7f0c0205;
        @IdRes
        public static final int RL_temperature=0x7f0c01e4;
        @IdRes
        public static final int RL_text_head=0x7f0c05e0;
        @IdRes
        public static final int RL_time=0x7f0c0133;
        @IdRes
        public static final int RL_time_sort=0x7f0c05ff;
        @IdRes
        public static final int RL_timing=0x7f0c036e;
        @IdRes
        public static final int RL_title=0x7f0c0048;
        @IdRes
        public static final int RL_title_bar=0x7f0c00c5;
        @IdRes
        public static final int RL_title_bar_land=0x7f0c06e5;
        @IdRes
        public static final int RL_touch=0x7f0c058a;
        @IdRes
        public static final int RL_tv_nothing=0x7f0c0373;
        @IdRes
        public static final int RL_tv_time=0x7f0c06d6;
        @IdRes
        public static final int RL_type_sort=0x7f0c0602;
        @IdRes
        public static final int RL_update=0x7f0c045a;
        @IdRes
        public static final int RL_user=0x7f0c0441;
        @IdRes
        public static final int RL_user_feedback=0x7f0c045e;
        @IdRes
        public static final int RL_userinfo=0x7f0c00f7;
        @IdRes
        public static final int RL_username=0x7f0c00f8;
        @IdRes
        public static final int RL_videoplay=0x7f0c0092;
        @IdRes
        public static final int RL_voiceLightalarm=0x7f0c024e;
        @IdRes
        public static final int RL_weixinshare=0x7f0c0661;
        @IdRes
        public static final int RL_whole=0x7f0c01d7;
        @IdRes
        public static final int RL_whole_ui=0x7f0c0614;
        @IdRes
        public static final int RL_wifiinfo=0x7f0c014c;
        @IdRes
        public static final int RL_wifiset=0x7f0c05c0;
        @IdRes
        public static final int RL_x=0x7f0c01a4;
        @IdRes
        public static final int RL_x_2=0x7f0c01a5;
        /**
         * RLshareinfo (0x7f0c0106) is a separate id from RL_shareinfo (0x7f0c0665); it sorts after
         * all RL_ names because the underscore (95) is below s (115).
         */
        @IdRes
        public static final int RLshareinfo=0x7f0c0106;
        /**
         * Rl_smartcontrol, with lowercase l, is 0x7f0c06d9 and differs from both RL_smartcontrl
         * (0x7f0c010c) and RL_smartcontrol1 (0x7f0c0527). It sorts after every RL name because l
         * (108) is above L (76).
         */
        @IdRes
        public static final int Rl_smartcontrol=0x7f0c06d9;
        @IdRes
        public static final int SL_power=0x7f0c00d3;
        /**
         * STROKE precedes SemiCircleSpin and SquareSpin because uppercase T (84) is below
         * lowercase e (101) and q (113); SL_power comes first of the S names since L is below T.
         */
        @IdRes
        public static final int STROKE=0x7f0c003c;
        @IdRes
        public static final int SemiCircleSpin=0x7f0c002c;
        @IdRes
        public static final int SquareSpin=0x7f0c002d;
        /**
         * The seven TBtn_ ids are listed alphabetically, but their values rise in weekday order,
         * one apart each, from TBtn_Monday at 0x7f0c0639 through Tuesday, Wednesday, Thursday,
         * Friday and Saturday to TBtn_Sunday at 0x7f0c063f.
         */
        @IdRes
        public static final int TBtn_Friday=0x7f0c063d;
        @IdRes
        public static final int TBtn_Monday=0x7f0c0639;
        @IdRes
        public static final int TBtn_Saturday=0x7f0c063e;
        @IdRes
        public static final int TBtn_Sunday=0x7f0c063f;
        @IdRes
        public static final int TBtn_Thursday=0x7f0c063c;
        @IdRes
        public static final int TBtn_Tuesday=0x7f0c063a;
        @IdRes
        public static final int TBtn_Wednesday=0x7f0c063b;
        @IdRes
        public static final int TV_2=0x7f0c0154;
        @IdRes
        public static final int TV_3=0x7f0c0156;
        /**
         * In each _YG and _BG pair the _YG id is one below its _BG id, for example TV_AC_YG
         * 0x7f0c030b and TV_AC_BG 0x7f0c030c. The eight pairs TV_L, TV_T, TV_AI, TV_AC, TV_BI,
         * TV_BC, TV_CI and TV_CC fill 0x7f0c0305 to 0x7f0c0314 in that order.
         */
        @IdRes
        public static final int TV_AC_BG=0x7f0c030c;
        @IdRes
        public static final int TV_AC_YG=0x7f0c030b;
        @IdRes
        public static final int TV_AI_BG=0x7f0c030a;
        @IdRes
        public static final int TV_AI_YG=0x7f0c0309;
        /**
         * Each _NAME id is one below its _VALUE id: TV_A_I is 0x7f0c02f6 and 0x7f0c02f7, TV_A_C is
         * 0x7f0c02f8 and 0x7f0c02f9, and so on to TV_C_C at 0x7f0c0300 and 0x7f0c0301. They are
         * preceded by TV_leftCurrent at 0x7f0c02f2 and 0x7f0c02f3 and TV_temperature at 0x7f0c02f4
         * and 0x7f0c02f5.
         */
        @IdRes
        public static final int TV_A_C_NAME=0x7f0c02f8;
        @IdRes
        public static final int TV_A_C_VALUE=0x7f0c02f9;
        @IdRes
        public static final int TV_A_I_NAME=0x7f0c02f6;
        @IdRes
        public static final int TV_A_I_VALUE=0x7f0c02f7;
        @IdRes
        public static final int TV_ArmingDate1name=0x7f0c0638;
        @IdRes
        public static final int TV_ArmingType=0x7f0c01f2;
        @IdRes
        public static final int TV_Arming_cycle=0x7f0c01f3;
        @IdRes
        public static final int TV_Armingaction=0x7f0c0636;
        /**
         * TV_Armingendtime (0x7f0c0643) is two above TV_Armingstarttime (0x7f0c0641), though it is
         * listed first.
         */
        @IdRes
        public static final int TV_Armingendtime=0x7f0c0643;
        @IdRes
        public static final int TV_Armingstarttime=0x7f0c0641;
        @IdRes
        public static final int TV_BC_BG=0x7f0c0310;
        @IdRes
        public static final int TV_BC_YG=0x7f0c030f;
        @IdRes
        public static final int TV_BI_BG=0x7f0c030e;
        @IdRes
        public static final int TV_BI_YG=0x7f0c030d;
        @IdRes
        public static final int TV_B_C_NAME=0x7f0c02fc;
        @IdRes
        public static final int TV_B_C_VALUE=0x7f0c02fd;
        @IdRes
        public static final int TV_B_I_NAME=0x7f0c02fa;
        @IdRes
        public static final int TV_B_I_VALUE=0x7f0c02fb;
        @IdRes
        public static final int TV_CC_BG=0x7f0c0314;
        @IdRes
        public static final int TV_CC_YG=0x7f0c0313;
        @IdRes
        public static final int TV_CI_BG=0x7f0c0312;
        @IdRes
        public static final int TV_CI_YG=0x7f0c0311;
        @IdRes
        public static final int TV_C_C_NAME=0x7f0c0300;
        @IdRes
        public static final int TV_C_C_VALUE=0x7f0c0301;
        @IdRes
        public static final int TV_C_I_NAME=0x7f0c02fe;
        @IdRes
        public static final int TV_C_I_VALUE=0x7f0c02ff;
        @IdRes
        public static final int TV_ChooseCount=0x7f0c0573;
        @IdRes
        public static final int TV_ChooseType=0x7f0c0572;
        @IdRes
        public static final int TV_DChannel=0x7f0c0224;
        @IdRes
        public static final int TV_DEV_AreaName=0x7f0c05d3;
        @IdRes
        public static final int TV_DEV_ID=0x7f0c067c;
        @IdRes
        public static final int TV_DEV_IP=0x7f0c0689;
        @IdRes
        public static final int TV_DEV_MAC=0x7f0c0688;
        /**
         * TV_DEV_NAME (0x7f0c067a) and TV_DEV_Name (0x7f0c02f0) differ only in letter case. Java
         * treats them as two fields with unrelated values, so a case slip points at another view
         * without any compile error.
         */
        @IdRes
        public static final int TV_DEV_NAME=0x7f0c067a;
        @IdRes
        public static final int TV_DEV_Name=0x7f0c02f0;
        @IdRes
        public static final int TV_DEV_TYPE=0x7f0c067b;
        @IdRes
        public static final int TV_DEV_WIFI=0x7f0c067e;
        @IdRes
        public static final int TV_DEV_WIFI_strength=0x7f0c0681;
        @IdRes
        public static final int TV_DEV_version=0x7f0c0683;
        @IdRes
        public static final int TV_DevName=0x7f0c05d2;
        /**
         * Each _INFO id sits two above its base id: TV_ELECTRIC 0x7f0c00e9 and TV_ELECTRIC_INFO
         * 0x7f0c00eb, TV_PLAY_VIDEO 0x7f0c00d6 and TV_PLAY_VIDEO_INFO 0x7f0c00d8. TV_PTZ,
         * TV_REMOTE, TV_SEND_PUSH and TV_SMART_SAFE follow the same pattern.
         */
        @IdRes
        public static final int TV_ELECTRIC=0x7f0c00e9;
        @IdRes
        public static final int TV_ELECTRIC_INFO=0x7f0c00eb;
        @IdRes
        public static final int TV_HW_version=0x7f0c0685;
        @IdRes
        public static final int TV_L_BG=0x7f0c0306;
        @IdRes
        public static final int TV_L_YG=0x7f0c0305;
        @IdRes
        public static final int TV_Lockrecord_ID=0x7f0c056f;
        @IdRes
        public static final int TV_Lockrecord_name=0x7f0c056e;
        @IdRes
        public static final int TV_NetChannel=0x7f0c021e;
        @IdRes
        public static final int TV_PLAY_VIDEO=0x7f0c00d6;
        @IdRes
        public static final int TV_PLAY_VIDEO_INFO=0x7f0c00d8;
        @IdRes
        public static final int TV_PTZ=0x7f0c00f1;
        @IdRes
        public static final int TV_PTZ_INFO=0x7f0c00f3;
        @IdRes
        public static final int TV_REC_TIME=0x7f0c0316;
        @IdRes
        public static final int TV_REMOTE=0x7f0c00e1;
        @IdRes
        public static final int TV_REMOTE_INFO=0x7f0c00e3;
        @IdRes
        public static final int TV_RF_dev_IDname=0x7f0c013a;
        @IdRes
        public static final int TV_RF_dev_system=0x7f0c0503;
        @IdRes
        public static final int TV_RF_dev_takepicdelaytime2=0x7f0c0517;
        @IdRes
        public static final int TV_RF_dev_takepicdelaytimename=0x7f0c0516;
        @IdRes
        public static final int TV_SAMRT_CONTROL=0x7f0c00ed;
        @IdRes
        public static final int TV_SEND_PUSH=0x7f0c00d9;
        @IdRes
        public static final int TV_SEND_PUSH_INFO=0x7f0c00db;
        @IdRes
        public static final int TV_SMART_CONTROL_INFO=0x7f0c00ef;
        @IdRes
        public static final int TV_SMART_SAFE=0x7f0c00e5;
        @IdRes
        public static final int TV_SMART_SAFE_INFO=0x7f0c00e7;
        @IdRes
        public static final int TV_STATE=0x7f0c0325;
        @IdRes
        public static final int TV_T_BG=0x7f0c0308;
        @IdRes
        public static final int TV_T_YG=0x7f0c0307;
        @IdRes
        public static final int TV_WHICHTYPE=0x7f0c02e5;
        @IdRes
        public static final int TV_ZoneAlarmType=0x7f0c0515;
        @IdRes
        public static final int TV_ZoneDelaytime=0x7f0c0510;
        @IdRes
        public static final int TV_ZoneName=0x7f0c0505;
        @IdRes
        public static final int TV_ZoneType=0x7f0c0136;
        @IdRes
        public static final int TV_Zone_ID=0x7f0c013b;
        @IdRes
        public static final int TV_Zone_ID_comefrom=0x7f0c0509;
        @IdRes
        public static final int TV_Zone_ID_comefromname=0x7f0c0508;
        @IdRes
        public static final int TV_Zone_TYPE=0x7f0c0506;
        @IdRes
        public static final int TV_Zone_TYPE_INFO=0x7f0c0507;
        @IdRes
        public static final int TV_accountname=0x7f0c02df;
        @IdRes
        public static final int TV_alarm_ID=0x7f0c05d4;
        @IdRes
        public static final int TV_alarm_time=0x7f0c02ef;
        @IdRes
        public static final int TV_batterystate=0x7f0c0296;
        @IdRes
        public static final int TV_brightness_count=0x7f0c06a8;
        @IdRes
        public static final int TV_cameraName=0x7f0c03bf;
        @IdRes
        public static final int TV_cameraNameinfo=0x7f0c03be;
        @IdRes
        public static final int TV_childaccount=0x7f0c0167;
        @IdRes
        public static final int TV_choose_dev=0x7f0c013c;
        @IdRes
        public static final int TV_choose_wifi=0x7f0c012e;
        @IdRes
        public static final int TV_contrast_count=0x7f0c06ab;
        @IdRes
        public static final int TV_correntstateinfo=0x7f0c01de;
        @IdRes
        public static final int TV_country=0x7f0c069a;
        @IdRes
        public static final int TV_dev_name=0x7f0c0616;
        @IdRes
        public static final int TV_dev_state=0x7f0c0617;
        /**
         * The if and do ids pair up. TV_if_flag and TV_if_info are 0x7f0c005e and 0x7f0c005f, and
         * TV_do_flag and TV_do_info are 0x7f0c0060 and 0x7f0c0061. TV_if_value and TV_do_value are
         * 0x7f0c006d and 0x7f0c006e.
         */
        @IdRes
        public static final int TV_do_flag=0x7f0c0060;
        @IdRes
        public static final int TV_do_info=0x7f0c0061;
        @IdRes
        public static final int TV_do_value=0x7f0c006e;
        @IdRes
        public static final int TV_elc_ID=0x7f0c02f1;
        @IdRes
        public static final int TV_endtime=0x7f0c01f1;
        @IdRes
        public static final int TV_group=0x7f0c006f;
        @IdRes
        public static final int TV_group_do_value=0x7f0c0076;
        @IdRes
        public static final int TV_group_first=0x7f0c0071;
        @IdRes
        public static final int TV_group_if_value=0x7f0c0072;
        @IdRes
        public static final int TV_group_info=0x7f0c0057;
        @IdRes
        public static final int TV_group_second=0x7f0c0075;
        /**
         * TV_hold_to_spk (0x7f0c0114) and TV_hold_to_spk_land (0x7f0c06e0) are unrelated values,
         * like the other _land pairs.
         */
        @IdRes
        public static final int TV_hold_to_spk=0x7f0c0114;
        @IdRes
        public static final int TV_hold_to_spk_land=0x7f0c06e0;
        @IdRes
        public static final int TV_hw_info=0x7f0c028d;
        @IdRes
        public static final int TV_if_flag=0x7f0c005e;
        @IdRes
        public static final int TV_if_info=0x7f0c005f;
        @IdRes
        public static final int TV_if_value=0x7f0c006d;
        @IdRes
        public static final int TV_lastopentime=0x7f0c0571;
        @IdRes
        public static final int TV_lastopentime_1=0x7f0c0570;
        @IdRes
        public static final int TV_leftCurrent_NAME=0x7f0c02f2;
        @IdRes
        public static final int TV_leftCurrent_VALUE=0x7f0c02f3;
        @IdRes
        public static final int TV_mainaccount=0x7f0c0166;
        @IdRes
        public static final int TV_name1=0x7f0c01f0;
        @IdRes
        public static final int TV_niName=0x7f0c02e1;
        @IdRes
        public static final int TV_nothing=0x7f0c055a;
        @IdRes
        public static final int TV_nowstate=0x7f0c01dd;
        @IdRes
        public static final int TV_nowstateinfo=0x7f0c01e2;
        @IdRes
        public static final int TV_num_count=0x7f0c0101;
        @IdRes
        public static final int TV_openlockusername=0x7f0c056b;
        @IdRes
        public static final int TV_path=0x7f0c0532;
        @IdRes
        public static final int TV_phoneloginlocation=0x7f0c0633;
        @IdRes
        public static final int TV_phonelogintime=0x7f0c0631;
        @IdRes
        public static final int TV_phonename=0x7f0c0630;
        @IdRes
        public static final int TV_progress=0x7f0c0697;
        @IdRes
        public static final int TV_rate_of_progress=0x7f0c0087;
        @IdRes
        public static final int TV_result=0x7f0c02c3;
        @IdRes
        public static final int TV_saturation_count=0x7f0c06ae;
        @IdRes
        public static final int TV_set_action=0x7f0c02da;
        @IdRes
        public static final int TV_setdown=0x7f0c0706;
        @IdRes
        public static final int TV_settime=0x7f0c02dc;
        @IdRes
        public static final int TV_setup=0x7f0c0704;
        @IdRes
        public static final int TV_shareDEVID=0x7f0c0677;
        @IdRes
        public static final int TV_share_devname=0x7f0c0676;
        @IdRes
        public static final int TV_share_username=0x7f0c0667;
        @IdRes
        public static final int TV_sharetime=0x7f0c0668;
        @IdRes
        public static final int TV_sharetype=0x7f0c0678;
        /**
         * TV_show_image1 to TV_show_image3 are consecutive, 0x7f0c01c3 to 0x7f0c01c5. TV_showinfo1
         * to TV_showinfo3 step by four (0x7f0c051b, 0x7f0c051f, 0x7f0c0523), and plain TV_showinfo
         * is 0x7f0c0149.
         */
        @IdRes
        public static final int TV_show_image1=0x7f0c01c3;
        @IdRes
        public static final int TV_show_image2=0x7f0c01c4;
        @IdRes
        public static final int TV_show_image3=0x7f0c01c5;
        @IdRes
        public static final int TV_showinfo=0x7f0c0149;
        @IdRes
        public static final int TV_showinfo1=0x7f0c051b;
        @IdRes
        public static final int TV_showinfo2=0x7f0c051f;
        @IdRes
        public static final int TV_showinfo3=0x7f0c0523;
        @IdRes
        public static final int TV_starttime=0x7f0c01ef;
        @IdRes
        public static final int TV_state=0x7f0c0157;
        @IdRes
        public static final int TV_switch_state=0x7f0c02c0;
        @IdRes
        public static final int TV_taketime=0x7f0c05e5;
        @IdRes
        public static final int TV_telephone=0x7f0c0207;
        @IdRes
        public static final int TV_telephonename=0x7f0c0206;
        @IdRes
        public static final int TV_temperature_NAME=0x7f0c02f4;
        @IdRes
        public static final int TV_temperature_VALUE=0x7f0c02f5;
        @IdRes
        public static final int TV_text_show=0x7f0c061e;
        @IdRes
        public static final int TV_text_show2=0x7f0c013d;
        @IdRes
        public static final int TV_time=0x7f0c0155;
        @IdRes
        public static final int TV_tonal_count=0x7f0c06b1;
        @IdRes
        public static final int TV_username=0x7f0c02d9;
        @IdRes
        public static final int TV_version=0x7f0c045c;
        @IdRes
        public static final int TV_zonenumber=0x7f0c01ed;
        @IdRes
        public static final int TV_zonetypename=0x7f0c01ec;
        @IdRes
        public static final int Text_dev_mode=0x7f0c03bd;
        @IdRes
        public static final int Text_dev_type=0x7f0c03bc;
        @IdRes
        public static final int Text_network_speed_land=0x7f0c06eb;
        @IdRes
        public static final int TimeZoneListView=0x7f0c0216;
        @IdRes
        public static final int ToggleButton_open_Push=0x7f0c0558;
        @IdRes
        public static final int Togglebtn_save_account=0x7f0c062e;
        @IdRes
        public static final int Toglebtn_Close_Networking_alarm=0x7f0c05cb;
        @IdRes
        public static final int TriangleSkewSpin=0x7f0c002e;
        /**
         * Tv_count sorts after TriangleSkewSpin and before Tx_value because v (118) lies between r
         * (114) and x (120).
         */
        @IdRes
        public static final int Tv_count=0x7f0c01b3;
        @IdRes
        public static final int Tx_value=0x7f0c035f;
        @IdRes
        public static final int VIEW=0x7f0c036c;
        @IdRes
        public static final int View_1=0x7f0c020b;
        @IdRes
        public static final int View_line=0x7f0c01d9;
        /**
         * The __leak_canary_ names come after every uppercase-initial name and before
         * about_version_code because the underscore (95) sits between uppercase and lowercase
         * letters. Their values, 0x7f0c0042 to 0x7f0c0047, are not in name order: _action is
         * 0x7f0c0043 and _display_leak_list is 0x7f0c0042.
         */
        @IdRes
        public static final int __leak_canary_action=0x7f0c0043;
        @IdRes
        public static final int __leak_canary_display_leak_list=0x7f0c0042;
        @IdRes
        public static final int __leak_canary_row_connector=0x7f0c0046;
        @IdRes
        public static final int __leak_canary_row_more=0x7f0c0047;
        @IdRes
        public static final int __leak_canary_row_text=0x7f0c0044;
        @IdRes
        public static final int __leak_canary_row_time=0x7f0c0045;
        /**
         * About_version_code holds 0x7f0c0000, the lowest value this 0x7f0c prefix allows, yet it
         * is listed after the leak_canary ids, showing again that list position and value are
         * independent.
         */
        @IdRes
        public static final int about_version_code=0x7f0c0000;
        @IdRes
        public static final int account_list=0x7f0c02de;
        /**
         * From here each annotation shares a line with its field, which javac reads the same as
         * the two-line form. The lowercase tv_ names are separate fields from the uppercase TV_
         * ones; for instance, tv_username is 0x7f0c00fa and TV_username is 0x7f0c02d9.
         */
        @IdRes public static final int tv_timezone = 0x7f0c069b;
        @IdRes public static final int tv_title = 0x7f0c008c;
        @IdRes public static final int tv_toast = 0x7f0c0707;
        @IdRes public static final int tv_tonal = 0x7f0c06af;
        @IdRes public static final int tv_type_sort = 0x7f0c0603;
        @IdRes public static final int tv_url_view = 0x7f0c02b2;
        @IdRes public static final int tv_use_language = 0x7f0c0453;
        @IdRes public static final int tv_userinfo = 0x7f0c00f9;
        @IdRes public static final int tv_username = 0x7f0c00fa;
        @IdRes public static final int tv_usernameinfo = 0x7f0c0107;
        @IdRes public static final int tv_videoplay_how = 0x7f0c008e;
        @IdRes public static final int tv_videoplay_total = 0x7f0c008f;
        @IdRes public static final int tv_virtual_remote_name = 0x7f0c0142;
        @IdRes public static final int tv_wheel_time_land = 0x7f0c06e7;
        @IdRes public static final int tv_wifiinfo = 0x7f0c0680;
        @IdRes public static final int tv_x_2 = 0x7f0c01a7;
        @IdRes public static final int tv_zone_name = 0x7f0c0365;
        @IdRes public static final int tv_zonename = 0x7f0c01e9;
        /**
         * Two (0x7f0c0282) precedes two_complete_time (0x7f0c021c) in the listing but has the
         * higher value.
         */
        @IdRes public static final int two = 0x7f0c0282;
        @IdRes public static final int two_complete_time = 0x7f0c021c;
        @IdRes public static final int tx_openstate = 0x7f0c052a;
        @IdRes public static final int tx_smartname = 0x7f0c0529;
        @IdRes public static final int tx_time_zone = 0x7f0c05b9;
        /**
         * Txet_title (0x7f0c0669) is a separate field from txt_title (0x7f0c06f4); it is listed
         * first because e precedes x.
         */
        @IdRes public static final int txet_title = 0x7f0c0669;
        @IdRes public static final int txt_alarmnews = 0x7f0c00a2;
        @IdRes public static final int txt_cancel = 0x7f0c06f8;
        @IdRes public static final int txt_device = 0x7f0c009c;
        /**
         * Txt_msg and txt_msg2 are adjacent (0x7f0c06fa, 0x7f0c06fb), but txt_msg3 is two further
         * on at 0x7f0c06fd.
         */
        @IdRes public static final int txt_msg = 0x7f0c06fa;
        @IdRes public static final int txt_msg2 = 0x7f0c06fb;
        @IdRes public static final int txt_msg3 = 0x7f0c06fd;
        @IdRes public static final int txt_myphoto = 0x7f0c00a7;
        @IdRes public static final int txt_smarthome = 0x7f0c009f;
        @IdRes public static final int txt_title = 0x7f0c06f4;
        @IdRes public static final int txt_yes = 0x7f0c06f7;
        @IdRes public static final int user_devicename = 0x7f0c069c;
        @IdRes public static final int user_devicenumber = 0x7f0c069d;
        @IdRes public static final int user_devicenumber2 = 0x7f0c069e;
        @IdRes public static final int user_phonenumber = 0x7f0c0443;
        @IdRes public static final int vPager = 0x7f0c040b;
        /**
         * VideoView (0x7f0c011b) and videoview (0x7f0c05f4) differ only by letter case and name
         * different views.
         */
        @IdRes public static final int videoView = 0x7f0c011b;
        @IdRes public static final int video_flag = 0x7f0c05e3;
        @IdRes public static final int videoguideing = 0x7f0c06bd;
        @IdRes public static final int videoview = 0x7f0c05f4;
        /**
         * View1 (0x7f0c0102), view_1 (0x7f0c0073) and the uppercase View_1 (0x7f0c020b) are three
         * distinct ids.
         */
        @IdRes public static final int view1 = 0x7f0c0102;
        @IdRes public static final int view_1 = 0x7f0c0073;
        /**
         * View_10 (0x7f0c00d1) is listed between view_1 and view_2 by name, but its value is
         * unrelated to either (0x7f0c0073 and 0x7f0c0077).
         */
        @IdRes public static final int view_10 = 0x7f0c00d1;
        @IdRes public static final int view_2 = 0x7f0c0077;
        @IdRes public static final int view_21 = 0x7f0c0202;
        @IdRes public static final int view_22 = 0x7f0c0611;
        @IdRes public static final int view_3 = 0x7f0c00d4;
        @IdRes public static final int view_4 = 0x7f0c00dc;
        @IdRes public static final int view_5 = 0x7f0c00dd;
        @IdRes public static final int view_6 = 0x7f0c00de;
        @IdRes public static final int view_7 = 0x7f0c00f4;
        @IdRes public static final int view_RL_MIRROR = 0x7f0c05bf;
        @IdRes public static final int view_RL_TimeZone = 0x7f0c05bb;
        @IdRes public static final int view_RL_ZoneDelaytime = 0x7f0c0514;
        @IdRes public static final int view_RL_relevance_action = 0x7f0c0511;
        @IdRes public static final int view_RL_set_alarmcontrol = 0x7f0c05b0;
        @IdRes public static final int view_choose = 0x7f0c013e;
        @IdRes public static final int view_delete = 0x7f0c056a;
        @IdRes public static final int view_devname = 0x7f0c05a1;
        @IdRes public static final int view_getmoreinfo = 0x7f0c05d6;
        @IdRes public static final int view_led = 0x7f0c05ac;
        /**
         * View_line (0x7f0c00b9), View_line (0x7f0c01d9) and viewline (0x7f0c00f6) are three ids
         * separated only by case or an underscore.
         */
        @IdRes public static final int view_line = 0x7f0c00b9;
        @IdRes public static final int view_line_1 = 0x7f0c0215;
        @IdRes public static final int view_net = 0x7f0c05cc;
        @IdRes public static final int view_relevance_actioncall = 0x7f0c0569;
        @IdRes public static final int view_secret = 0x7f0c05b5;
        @IdRes public static final int view_set_autoalarm_time = 0x7f0c05a5;
        @IdRes public static final int view_set_record_time = 0x7f0c05a8;
        @IdRes public static final int view_share_to_other = 0x7f0c05c7;
        @IdRes public static final int view_short = 0x7f0c050a;
        @IdRes public static final int view_show = 0x7f0c06a4;
        @IdRes public static final int view_time = 0x7f0c05c3;
        @IdRes public static final int view_username = 0x7f0c01fb;
        @IdRes public static final int view_wifi = 0x7f0c05c2;
        @IdRes public static final int viewfinder_view = 0x7f0c007a;
        @IdRes public static final int viewfirst = 0x7f0c0137;
        @IdRes public static final int viewline = 0x7f0c00f6;
        /**
         * Viewpage (0x7f0c038c), viewpager (0x7f0c0011) and vPager (0x7f0c040b) are three
         * different ids.
         */
        @IdRes public static final int viewpage = 0x7f0c038c;
        @IdRes public static final int viewpager = 0x7f0c0011;
        @IdRes public static final int vt_set = 0x7f0c03cc;
        /**
         * WebView (0x7f0c0533) and webview (0x7f0c0012) differ only in case and refer to different
         * views.
         */
        @IdRes public static final int webView = 0x7f0c0533;
        @IdRes public static final int webview = 0x7f0c0012;
        @IdRes public static final int wifi_qiangdu = 0x7f0c067f;
        @IdRes public static final int xiangce = 0x7f0c045b;
        @IdRes public static final int xiangce2 = 0x7f0c045f;
        /**
         * The xlistview footer ids run from 0x7f0c0710 to 0x7f0c0712 in the order content,
         * progressbar, hint_textview, which differs from the alphabetical listing.
         */
        @IdRes public static final int xlistview_footer_content = 0x7f0c0710;
        @IdRes public static final int xlistview_footer_hint_textview = 0x7f0c0712;
        @IdRes public static final int xlistview_footer_progressbar = 0x7f0c0711;
        /**
         * The xlistview header ids run from 0x7f0c0713 to 0x7f0c0718 in the order content, text,
         * hint_textview, time, arrow, progressbar.
         */
        @IdRes public static final int xlistview_header_arrow = 0x7f0c0717;
        @IdRes public static final int xlistview_header_content = 0x7f0c0713;
        @IdRes public static final int xlistview_header_hint_textview = 0x7f0c0715;
        @IdRes public static final int xlistview_header_progressbar = 0x7f0c0718;
        @IdRes public static final int xlistview_header_text = 0x7f0c0714;
        @IdRes public static final int xlistview_header_time = 0x7f0c0716;
    }

    /**
     * Unlike the view ids, drawable ids largely climb by one in name order, starting at
     * __leak_canary_icon = 0x7f020000. A neighbour's value is often a guide, but each field must
     * still agree with the packaged resource table.
     */
    public static final class drawable {
        /**
         * __leak_canary_icon and __leak_canary_notification take 0x7f020000 and 0x7f020001, ahead
         * of action_icon, because the underscore (95) is below every lowercase letter.
         */
        @DrawableRes public static final int __leak_canary_icon = 0x7f020000;
        @DrawableRes public static final int __leak_canary_notification = 0x7f020001;
        @DrawableRes public static final int action_icon = 0x7f020002;
        @DrawableRes public static final int action_icon1 = 0x7f020003;
        /**
         * Each actionsheet position has three consecutive ids in the order normal, pressed,
         * selector. They are bottom at 0x7f020004 to 0x7f020006, middle at 0x7f020007 to
         * 0x7f020009, single at 0x7f02000a to 0x7f02000c and top at 0x7f02000d to 0x7f02000f.
         */
        @DrawableRes public static final int actionsheet_bottom_normal = 0x7f020004;
        @DrawableRes public static final int actionsheet_bottom_pressed = 0x7f020005;
        @DrawableRes public static final int actionsheet_bottom_selector = 0x7f020006;
        @DrawableRes public static final int actionsheet_middle_normal = 0x7f020007;
        @DrawableRes public static final int actionsheet_middle_pressed = 0x7f020008;
        @DrawableRes public static final int actionsheet_middle_selector = 0x7f020009;
        @DrawableRes public static final int actionsheet_single_normal = 0x7f02000a;
        @DrawableRes public static final int actionsheet_single_pressed = 0x7f02000b;
        @DrawableRes public static final int actionsheet_single_selector = 0x7f02000c;
        @DrawableRes public static final int actionsheet_top_normal = 0x7f02000d;
        @DrawableRes public static final int actionsheet_top_pressed = 0x7f02000e;
        @DrawableRes public static final int actionsheet_top_selector = 0x7f02000f;
        /**
         * Addaction_nor (0x7f020010) comes before addaction_nor_2 (0x7f020011) and addaction_pres
         * (0x7f020012): the shorter name sorts first, and n comes before p.
         */
        @DrawableRes public static final int addaction_nor = 0x7f020010;
        @DrawableRes public static final int addaction_nor_2 = 0x7f020011;
        @DrawableRes public static final int addaction_pres = 0x7f020012;
        @DrawableRes public static final int air_condition1 = 0x7f020013;
        @DrawableRes public static final int air_condition2 = 0x7f020014;
        @DrawableRes public static final int alarm_warn = 0x7f020015;
        @DrawableRes public static final int alert_bg = 0x7f020016;
        @DrawableRes public static final int aurtain_levelers_close = 0x7f020017;
        @DrawableRes public static final int aurtain_levelers_close_2 = 0x7f020018;
        @DrawableRes public static final int aurtain_levelers_mid = 0x7f020019;
        @DrawableRes public static final int autowindy = 0x7f02001a;
        @DrawableRes public static final int autowindy_en = 0x7f02001b;
        /**
         * Ax403_1 (0x7f02001c) sorts before ax_203_1 (0x7f02001e) because the digit 4 (52) is
         * below the underscore (95).
         */
        @DrawableRes public static final int ax403_1 = 0x7f02001c;
        @DrawableRes public static final int ax403_connect_1 = 0x7f02001d;
        @DrawableRes public static final int ax_203_1 = 0x7f02001e;
        @DrawableRes public static final int ax_203_connect_1 = 0x7f02001f;
        @DrawableRes public static final int ax_203a_1 = 0x7f020020;
        @DrawableRes public static final int ax_203a_connect_1 = 0x7f020021;
        @DrawableRes public static final int ax_360 = 0x7f020022;
        @DrawableRes public static final int ax_603_1 = 0x7f020023;
        @DrawableRes public static final int ax_603_connect_1 = 0x7f020024;
        @DrawableRes public static final int background = 0x7f020025;
        @DrawableRes public static final int banner = 0x7f020026;
        @DrawableRes public static final int banner_bg = 0x7f020027;
        @DrawableRes public static final int banner_bg_1 = 0x7f020028;
        @DrawableRes public static final int base_search_edittext_bg = 0x7f020029;
        @DrawableRes public static final int base_search_edittext_bg_focused = 0x7f02002a;
        /**
         * Bg (0x7f02002b) precedes bg_0, bg_1 and bg_2, which take 0x7f02002c to 0x7f02002e.
         */
        @DrawableRes public static final int bg = 0x7f02002b;
        @DrawableRes public static final int bg_0 = 0x7f02002c;
        @DrawableRes public static final int bg_1 = 0x7f02002d;
        @DrawableRes public static final int bg_2 = 0x7f02002e;
        @DrawableRes public static final int bg_add = 0x7f02002f;
        @DrawableRes public static final int bg_add_btn_dis = 0x7f020030;
        @DrawableRes public static final int bg_add_btn_nor = 0x7f020031;
        @DrawableRes public static final int bg_add_btn_pre = 0x7f020032;
        @DrawableRes public static final int bg_add_btn_w_nor = 0x7f020033;
        @DrawableRes public static final int bg_add_minus = 0x7f020034;
        @DrawableRes public static final int bg_add_minus_enable = 0x7f020035;
        @DrawableRes public static final int bg_addaction = 0x7f020036;
        @DrawableRes public static final int bg_addnewdev = 0x7f020037;
        @DrawableRes public static final int bg_back = 0x7f020038;
        @DrawableRes public static final int bg_back2 = 0x7f020039;
        @DrawableRes public static final int bg_black = 0x7f02003a;
        @DrawableRes public static final int bg_bottom_custom_dialog = 0x7f02003b;
        @DrawableRes public static final int bg_btn01 = 0x7f02003c;
        @DrawableRes public static final int bg_btn01_pre = 0x7f02003d;
        @DrawableRes public static final int bg_btn02 = 0x7f02003e;
        @DrawableRes public static final int bg_btn03 = 0x7f02003f;
        @DrawableRes public static final int bg_btn04 = 0x7f020040;
        @DrawableRes public static final int bg_btn05 = 0x7f020041;
        @DrawableRes public static final int bg_btn06 = 0x7f020042;
        @DrawableRes public static final int bg_btn06_pre = 0x7f020043;
        @DrawableRes public static final int bg_btn07_nor = 0x7f020044;
        @DrawableRes public static final int bg_btn07_pre = 0x7f020045;
        @DrawableRes public static final int bg_btn10_nor = 0x7f020046;
        @DrawableRes public static final int bg_btn10_pre = 0x7f020047;
        @DrawableRes public static final int bg_btn11_nor = 0x7f020048;
        @DrawableRes public static final int bg_btn11_pre = 0x7f020049;
        @DrawableRes public static final int bg_btn_continue = 0x7f02004a;
        @DrawableRes public static final int bg_btn_delete = 0x7f02004b;
        @DrawableRes public static final int bg_btn_pause = 0x7f02004c;
        @DrawableRes public static final int bg_calendar = 0x7f02004d;
        /**
         * In the bg_cool, bg_swing and bg_temp groups each _ch_en id is one above its _ch id, for
         * example bg_cool_ch 0x7f02004e and bg_cool_ch_en 0x7f02004f.
         */
        @DrawableRes public static final int bg_cool_ch = 0x7f02004e;
        @DrawableRes public static final int bg_cool_ch_en = 0x7f02004f;
        @DrawableRes public static final int bg_cool_down_ch = 0x7f020050;
        @DrawableRes public static final int bg_cool_down_ch_en = 0x7f020051;
        @DrawableRes public static final int bg_cool_enable_ch = 0x7f020052;
        @DrawableRes public static final int bg_cool_enable_ch_en = 0x7f020053;
        @DrawableRes public static final int bg_cool_up_ch = 0x7f020054;
        @DrawableRes public static final int bg_cool_up_ch_en = 0x7f020055;
        /**
         * The bg_definition01 ids go disable, nor, pre at 0x7f020056 to 0x7f020058.
         */
        @DrawableRes public static final int bg_definition01_disable = 0x7f020056;
        @DrawableRes public static final int bg_definition01_nor = 0x7f020057;
        @DrawableRes public static final int bg_definition01_pre = 0x7f020058;
        @DrawableRes public static final int bg_direction = 0x7f020059;
        @DrawableRes public static final int bg_direction_down = 0x7f02005a;
        @DrawableRes public static final int bg_direction_enable = 0x7f02005b;
        @DrawableRes public static final int bg_direction_left = 0x7f02005c;
        @DrawableRes public static final int bg_direction_ok = 0x7f02005d;
        @DrawableRes public static final int bg_direction_right = 0x7f02005e;
        @DrawableRes public static final int bg_direction_up = 0x7f02005f;
        @DrawableRes public static final int bg_double = 0x7f020060;
        @DrawableRes public static final int bg_down = 0x7f020061;
        @DrawableRes public static final int bg_edit = 0x7f020062;
        @DrawableRes public static final int bg_elcvideo = 0x7f020063;
        @DrawableRes public static final int bg_gary = 0x7f020064;
        @DrawableRes public static final int bg_gv = 0x7f020065;
        @DrawableRes public static final int bg_help = 0x7f020066;
        @DrawableRes public static final int bg_img_back = 0x7f020067;
        @DrawableRes public static final int bg_img_back2 = 0x7f020068;
        @DrawableRes public static final int bg_invitation = 0x7f020069;
        @DrawableRes public static final int bg_invitation1 = 0x7f02006a;
        @DrawableRes public static final int bg_loading = 0x7f02006b;
        @DrawableRes public static final int bg_middle_custom_dialog = 0x7f02006c;
        @DrawableRes public static final int bg_minus = 0x7f02006d;
        @DrawableRes public static final int bg_nav = 0x7f02006e;
        @DrawableRes public static final int bg_nav2 = 0x7f02006f;
        @DrawableRes public static final int bg_number = 0x7f020070;
        @DrawableRes public static final int bg_qr_share = 0x7f020071;
        @DrawableRes public static final int bg_remote = 0x7f020072;
        @DrawableRes public static final int bg_rename_device = 0x7f020073;
        @DrawableRes public static final int bg_set = 0x7f020074;
        @DrawableRes public static final int bg_sharebtn = 0x7f020075;
        @DrawableRes public static final int bg_silder01_yes = 0x7f020076;
        @DrawableRes public static final int bg_silder02_yes = 0x7f020077;
        @DrawableRes public static final int bg_swing_ch = 0x7f020078;
        @DrawableRes public static final int bg_swing_ch_en = 0x7f020079;
        @DrawableRes public static final int bg_swing_down_ch = 0x7f02007a;
        @DrawableRes public static final int bg_swing_down_ch_en = 0x7f02007b;
        @DrawableRes public static final int bg_swing_enable_ch = 0x7f02007c;
        @DrawableRes public static final int bg_swing_enable_ch_en = 0x7f02007d;
        @DrawableRes public static final int bg_swing_up_ch = 0x7f02007e;
        @DrawableRes public static final int bg_swing_up_ch_en = 0x7f02007f;
        @DrawableRes public static final int bg_switch_alone = 0x7f020080;
        @DrawableRes public static final int bg_switch_off = 0x7f020081;
        @DrawableRes public static final int bg_tab_line = 0x7f020082;
        @DrawableRes public static final int bg_temp_add_ch = 0x7f020083;
        @DrawableRes public static final int bg_temp_add_ch_en = 0x7f020084;
        @DrawableRes public static final int bg_temp_ch = 0x7f020085;
        @DrawableRes public static final int bg_temp_ch_en = 0x7f020086;
        @DrawableRes public static final int bg_temp_enable_ch = 0x7f020087;
        @DrawableRes public static final int bg_temp_enable_ch_en = 0x7f020088;
        @DrawableRes public static final int bg_temp_minus_ch = 0x7f020089;
        @DrawableRes public static final int bg_temp_minus_ch_en = 0x7f02008a;
        @DrawableRes public static final int bg_time = 0x7f02008b;
        @DrawableRes public static final int bg_title_custom_dialog = 0x7f02008c;
        @DrawableRes public static final int bg_title_nor_l = 0x7f02008d;
        @DrawableRes public static final int bg_title_nor_r = 0x7f02008e;
        @DrawableRes public static final int bg_title_pre_l = 0x7f02008f;
        @DrawableRes public static final int bg_title_pre_r = 0x7f020090;
        @DrawableRes public static final int bg_title_video01 = 0x7f020091;
        @DrawableRes public static final int bg_up = 0x7f020092;
        @DrawableRes public static final int bg_up_down = 0x7f020093;
        @DrawableRes public static final int bg_up_down_enable = 0x7f020094;
        @DrawableRes public static final int bg_video_call = 0x7f020095;
        @DrawableRes public static final int bg_video_call_land = 0x7f020096;
        @DrawableRes public static final int bg_video_no_full_screen = 0x7f020097;
        @DrawableRes public static final int bg_video_record = 0x7f020098;
        @DrawableRes public static final int bg_video_record_land = 0x7f020099;
        @DrawableRes public static final int bg_video_takepic = 0x7f02009a;
        @DrawableRes public static final int bg_video_takepic_land = 0x7f02009b;
        @DrawableRes public static final int bg_wheel = 0x7f02009c;
        @DrawableRes public static final int bg_wx_bind = 0x7f02009d;
        @DrawableRes public static final int bg_wx_bind_btn = 0x7f02009e;
        @DrawableRes public static final int bg_zoomin = 0x7f02009f;
        @DrawableRes public static final int bg_zoomout = 0x7f0200a0;
        @DrawableRes public static final int binding_elc = 0x7f0200a1;
        @DrawableRes public static final int bindmob = 0x7f0200a2;
        @DrawableRes public static final int blend_holo_progressbar_circle = 0x7f0200a3;
        @DrawableRes public static final int blend_spinner_76_inner_holo = 0x7f0200a4;
        @DrawableRes public static final int blend_spinner_76_outer_holo = 0x7f0200a5;
        @DrawableRes public static final int blue_bg = 0x7f0200a6;
        @DrawableRes public static final int btn7_normal = 0x7f0200a7;
        @DrawableRes public static final int btn7_pressed = 0x7f0200a8;
        @DrawableRes public static final int btn_add_dev = 0x7f0200a9;
        /**
         * The four btn_autofan ids go nor_ch, nor_ch_en, pre_ch, pre_ch_en from 0x7f0200aa to
         * 0x7f0200ad. Btn_fan (0x7f0200c6 to 0x7f0200c9) and btn_tv_av_ch (0x7f020135 to
         * 0x7f020138) follow the same four-step pattern.
         */
        @DrawableRes public static final int btn_autofan_nor_ch = 0x7f0200aa;
        @DrawableRes public static final int btn_autofan_nor_ch_en = 0x7f0200ab;
        @DrawableRes public static final int btn_autofan_pre_ch = 0x7f0200ac;
        @DrawableRes public static final int btn_autofan_pre_ch_en = 0x7f0200ad;
        @DrawableRes public static final int btn_await_nor = 0x7f0200ae;
        @DrawableRes public static final int btn_await_nor_2 = 0x7f0200af;
        @DrawableRes public static final int btn_await_pre = 0x7f0200b0;
        @DrawableRes public static final int btn_back01_nor = 0x7f0200b1;
        @DrawableRes public static final int btn_back01_pre = 0x7f0200b2;
        @DrawableRes public static final int btn_back_black = 0x7f0200b3;
        @DrawableRes public static final int btn_back_light = 0x7f0200b4;
        @DrawableRes public static final int btn_camera_normal = 0x7f0200b5;
        @DrawableRes public static final int btn_cancel01_nor = 0x7f0200b6;
        @DrawableRes public static final int btn_cancel01_pre = 0x7f0200b7;
        @DrawableRes public static final int btn_cannel_rounded = 0x7f0200b8;
        @DrawableRes public static final int btn_cannel_white = 0x7f0200b9;
        @DrawableRes public static final int btn_check_off = 0x7f0200ba;
        @DrawableRes public static final int btn_check_on = 0x7f0200bb;
        @DrawableRes public static final int btn_check_on_selected = 0x7f0200bc;
        @DrawableRes public static final int btn_choose_all = 0x7f0200bd;
        @DrawableRes public static final int btn_choose_dis = 0x7f0200be;
        @DrawableRes public static final int btn_choose_nor = 0x7f0200bf;
        @DrawableRes public static final int btn_choose_sel = 0x7f0200c0;
        @DrawableRes public static final int btn_chosetime = 0x7f0200c1;
        @DrawableRes public static final int btn_controller_fan_mute_pressed = 0x7f0200c2;
        @DrawableRes public static final int btn_delete = 0x7f0200c3;
        @DrawableRes public static final int btn_down = 0x7f0200c4;
        @DrawableRes public static final int btn_down_2 = 0x7f0200c5;
        @DrawableRes public static final int btn_fan_nor_ch = 0x7f0200c6;
        @DrawableRes public static final int btn_fan_nor_ch_en = 0x7f0200c7;
        @DrawableRes public static final int btn_fan_pre_ch = 0x7f0200c8;
        @DrawableRes public static final int btn_fan_pre_ch_en = 0x7f0200c9;
        @DrawableRes public static final int btn_hadread = 0x7f0200ca;
        @DrawableRes public static final int btn_handstand = 0x7f0200cb;
        @DrawableRes public static final int btn_handstand_nor = 0x7f0200cc;
        @DrawableRes public static final int btn_handstand_pre = 0x7f0200cd;
        @DrawableRes public static final int btn_help = 0x7f0200ce;
        @DrawableRes public static final int btn_help2 = 0x7f0200cf;
        @DrawableRes public static final int btn_hl1 = 0x7f0200d0;
        @DrawableRes public static final int btn_hl2 = 0x7f0200d1;
        @DrawableRes public static final int btn_hold_find = 0x7f0200d2;
        @DrawableRes public static final int btn_info_rounded = 0x7f0200d3;
        /**
         * For the digit keys the values follow a formula: btn_keyN_nor is 0x7f0200d4 + 2N and
         * btn_keyN_pre is one more. So btn_key6_nor is 0x7f0200d4 + 12 = 0x7f0200e0, and
         * btn_key9_pre is 0x7f0200e7.
         */
        @DrawableRes public static final int btn_key0_nor = 0x7f0200d4;
        @DrawableRes public static final int btn_key0_pre = 0x7f0200d5;
        @DrawableRes public static final int btn_key1_nor = 0x7f0200d6;
        @DrawableRes public static final int btn_key1_pre = 0x7f0200d7;
        @DrawableRes public static final int btn_key2_nor = 0x7f0200d8;
        @DrawableRes public static final int btn_key2_pre = 0x7f0200d9;
        @DrawableRes public static final int btn_key3_nor = 0x7f0200da;
        @DrawableRes public static final int btn_key3_pre = 0x7f0200db;
        @DrawableRes public static final int btn_key4_nor = 0x7f0200dc;
        @DrawableRes public static final int btn_key4_pre = 0x7f0200dd;
        @DrawableRes public static final int btn_key5_nor = 0x7f0200de;
        @DrawableRes public static final int btn_key5_pre = 0x7f0200df;
        @DrawableRes public static final int btn_key6_nor = 0x7f0200e0;
		/**
		 * Btn_key6_pre, 0x7f0200e1, completes the key6 pair. From here the drawable fields use tab
		 * indentation and the two-line annotation form, which javac reads the same way.
		 */
		@DrawableRes
		public static final int btn_key6_pre = 0x7f0200e1;
		/** 键 */
		@DrawableRes
		public static final int btn_key7_nor = 0x7f0200e2;
		/** 键 */
		@DrawableRes
		public static final int btn_key7_pre = 0x7f0200e3;
		/** 键 */
		@DrawableRes
		public static final int btn_key8_nor = 0x7f0200e4;
		/** 键 */
		@DrawableRes
		public static final int btn_key8_pre = 0x7f0200e5;
		/** 键 */
		@DrawableRes
		public static final int btn_key9_nor = 0x7f0200e6;
		/** 键 */
		@DrawableRes
		public static final int btn_key9_pre = 0x7f0200e7;
		/** 登陆的设置按钮 */
		@DrawableRes
		public static final int btn_login_set = 0x7f0200e8;
		/** 主界面的商城按钮 */
		@DrawableRes
		public static final int btn_mall = 0x7f0200e9;
		/** 获取焦点和按下时的菜单背景 */
		@DrawableRes
		public static final int btn_menu_enable = 0x7f0200ea;
		/**
		 * Btn_menu_nor (0x7f0200eb) and btn_menu_pre (0x7f0200ec) directly follow btn_menu_enable
		 * at 0x7f0200ea; the btn_model_ ids repeat the same enable, nor, pre pattern at 0x7f0200ee
		 * to 0x7f0200f0.
		 */
		@DrawableRes
		public static final int btn_menu_nor = 0x7f0200eb;
		@DrawableRes
		public static final int btn_menu_pre = 0x7f0200ec;
		@DrawableRes
		public static final int btn_mmmnormal1 = 0x7f0200ed;
		/** 获取焦点和按下时的模式背景 */
		@DrawableRes
		public static final int btn_model_enable = 0x7f0200ee;
		@DrawableRes
		public static final int btn_model_nor = 0x7f0200ef;
		@DrawableRes
		public static final int btn_model_pre = 0x7f0200f0;
		/**菜单--更多*/
		@DrawableRes
		public static final int btn_more = 0x7f0200f1;
		@DrawableRes
		public static final int btn_nofull_nor = 0x7f0200f2;
		@DrawableRes
		public static final int btn_nofull_pre = 0x7f0200f3;

		/** 正常 */
		@DrawableRes
		public static final int btn_normal = 0x7f0200f4;
		/**
		 * Btn_normal2 to btn_normal8 run from 0x7f0200f5 to 0x7f0200fb, so for these single-digit
		 * suffixes btn_normalN is btn_normal (0x7f0200f4) plus N minus 1.
		 */
		@DrawableRes
		public static final int btn_normal2 = 0x7f0200f5;
		@DrawableRes
		public static final int btn_normal3 = 0x7f0200f6;
		@DrawableRes
		public static final int btn_normal4 = 0x7f0200f7;
		@DrawableRes
		public static final int btn_normal5 = 0x7f0200f8;
		@DrawableRes
		public static final int btn_normal6 = 0x7f0200f9;
		@DrawableRes
		public static final int btn_normal7 = 0x7f0200fa;
		@DrawableRes
		public static final int btn_normal8 = 0x7f0200fb;
		/**
		 * Btn_normal_xy1 (0x7f0200fc) follows btn_normal8 because the digit 8 (56) is below the
		 * underscore (95).
		 */
		@DrawableRes
		public static final int btn_normal_xy1= 0x7f0200fc;
		/**
		 * Btn_off_nor and btn_off_pre (0x7f0200fd, 0x7f0200fe) are adjacent, as are btn_on_nor and
		 * btn_on_pre (0x7f020101, 0x7f020102). Btn_onoff follows at 0x7f020103 because the shorter
		 * on_ names sort first.
		 */
		@DrawableRes
		public static final int btn_off_nor = 0x7f0200fd;
		@DrawableRes
		public static final int btn_off_pre = 0x7f0200fe;
		/** 弹框的ok正常和按下 */
		@DrawableRes
		public static final int btn_ok_nor = 0x7f0200ff;
		@DrawableRes
		public static final int btn_ok_pre = 0x7f020100;
		@DrawableRes
		public static final int btn_on_nor = 0x7f020101;
		@DrawableRes
		public static final int btn_on_pre = 0x7f020102;
		@DrawableRes
		public static final int btn_onoff = 0x7f020103;
		/**相册选择的全部按钮**/
		@DrawableRes
		public static final int btn_photo_all = 0x7f020104;
		/**相册选择的照片按钮**/
		@DrawableRes
		public static final int btn_photo_pic = 0x7f020105;
		/**相册选择的视频按钮**/
		@DrawableRes
		public static final int btn_photo_video = 0x7f020106;
		/**视频播放按钮**/
		@DrawableRes
		public static final int btn_playvideo = 0x7f020107;
		@DrawableRes
		public static final int btn_press2 = 0x7f020108;
		/**
		 * The btn_record02_ ids (0x7f020109, 0x7f02010a) precede the btn_record_ ones (0x7f02010b,
		 * 0x7f02010c) because 0 (48) is below the underscore (95).
		 */
		@DrawableRes
		public static final int btn_record02_nor = 0x7f020109;
		@DrawableRes
		public static final int btn_record02_pre = 0x7f02010a;
		@DrawableRes
		public static final int btn_record_nor = 0x7f02010b;
		@DrawableRes
		public static final int btn_record_pre = 0x7f02010c;
		/** 注册获取验证码 */
		@DrawableRes
		public static final int btn_regist_vercode = 0x7f02010d;
		@DrawableRes
		public static final int btn_registbg = 0x7f02010e;
		@DrawableRes
		public static final int btn_relativelayout = 0x7f02010f;
		/**摄像头-遥控器*/
		@DrawableRes
		public static final int btn_remote_mute = 0x7f020110;
		/**摄像头-遥控器*/
		@DrawableRes
		public static final int btn_remote_off = 0x7f020111;
		/**摄像头-遥控器*/
		@DrawableRes
		public static final int btn_remote_on = 0x7f020112;
		/**摄像头-遥控器*/
		@DrawableRes
		public static final int btn_remote_sos = 0x7f020113;
		/**录像重复**/
		@DrawableRes
		public static final int btn_repeat_nor = 0x7f020114;
		/**录像重复**/
		@DrawableRes
		public static final int btn_repeat_pre = 0x7f020115;
		@DrawableRes
		public static final int btn_saveshare = 0x7f020116;
		
		/**
		 * The btn_screemshot ids go 01_nor, 01_pre, 02_nor, 02_pre from 0x7f020117 to 0x7f02011a.
		 */
		@DrawableRes
		public static final int btn_screemshot01_nor = 0x7f020117;
		@DrawableRes
		public static final int btn_screemshot01_pre = 0x7f020118;
		@DrawableRes
		public static final int btn_screemshot02_nor = 0x7f020119;
		@DrawableRes
		public static final int btn_screemshot02_pre = 0x7f02011a;
		/**相册-查看照片**/
		@DrawableRes
		public static final int btn_seepic = 0x7f02011b;
		/**相册-查看视频**/
		@DrawableRes
		public static final int btn_seevideo = 0x7f02011c;
		/**相册-选择**/
		@DrawableRes
		public static final int btn_selectmore = 0x7f02011d;
		/**
		 * Btn_set_disable, btn_set_nor and btn_set_pre are consecutive at 0x7f02011e to
		 * 0x7f020120.
		 */
		@DrawableRes
		public static final int btn_set_disable = 0x7f02011e;
		@DrawableRes
		public static final int btn_set_nor = 0x7f02011f;
		@DrawableRes
		public static final int btn_set_pre = 0x7f020120;
		@DrawableRes
		public static final int btn_shut_v5_pressed = 0x7f020121;
		/**签到按钮**/
		@DrawableRes
		public static final int btn_sign_nor = 0x7f020122;
		/**签到按钮**/
		@DrawableRes
		public static final int btn_sign_pre = 0x7f020123;
		/**滑动塔块*/
		@DrawableRes
		public static final int btn_slider1 = 0x7f020124;
		/**
		 * Btn_slider2 (0x7f020125) is one above btn_slider1 (0x7f020124).
		 */
		@DrawableRes
		public static final int btn_slider2 = 0x7f020125;
		/**SOS-正常*/
		@DrawableRes
		public static final int btn_sos_nor = 0x7f020126;
		/**SOS-按下*/
		@DrawableRes
		public static final int btn_sos_pre = 0x7f020127;
		/**
		 * Btn_speak01_disable, nor and pre (0x7f020128 to 0x7f02012a) precede btn_speak_disable at
		 * 0x7f02012b because 0 sorts before the underscore.
		 */
		@DrawableRes
		public static final int btn_speak01_disable = 0x7f020128;
		@DrawableRes
		public static final int btn_speak01_nor = 0x7f020129;
		@DrawableRes
		public static final int btn_speak01_pre = 0x7f02012a;
		/**主界面，聊天*/
		@DrawableRes
		public static final int btn_speak_disable = 0x7f02012b;
		/**主界面，聊天*/
		@DrawableRes
		public static final int btn_speak_nor = 0x7f02012c;
		/**主界面，聊天*/
		@DrawableRes
		public static final int btn_speak_pre = 0x7f02012d;
		/**摄像机-站立**/
		@DrawableRes
		public static final int btn_stand = 0x7f02012e;
		/**摄像机-站立**/
		@DrawableRes
		public static final int btn_stand_nor = 0x7f02012f;
		/**摄像机-站立**/
		@DrawableRes
		public static final int btn_stand_pre = 0x7f020130;
		/**切换摄像头-返回**/
		@DrawableRes
		public static final int btn_switch_back = 0x7f020131;
		/**切换摄像头-更多**/
		@DrawableRes
		public static final int btn_switch_more = 0x7f020132;
		/**
		 * Btn_switchoff and btn_switchon are 0x7f020133 and 0x7f020134, after btn_switch_back and
		 * btn_switch_more (0x7f020131, 0x7f020132), because the underscore (95) is below o (111).
		 */
		@DrawableRes
		public static final int btn_switchoff = 0x7f020133;
		@DrawableRes
		public static final int btn_switchon = 0x7f020134;
		@DrawableRes
		public static final int btn_tv_av_ch_nor = 0x7f020135;
		@DrawableRes
		public static final int btn_tv_av_ch_nor_en = 0x7f020136;
		@DrawableRes
		public static final int btn_tv_av_ch_pre = 0x7f020137;
		@DrawableRes
		public static final int btn_tv_av_ch_pre_en = 0x7f020138;
		/** 向上——小图标**/
		@DrawableRes
		public static final int btn_up_2 = 0x7f020139;
		/** 视频回放-返回**/
		@DrawableRes
		public static final int btn_video_back_normal = 0x7f02013a;
		/** 视频回放-返回**/
		@DrawableRes
		public static final int btn_video_back_press = 0x7f02013b;
		/** 视频播放禁用**/
		@DrawableRes
		public static final int btn_videoplay_dis = 0x7f02013c;
		/** 视频播放正常**/
		@DrawableRes
		public static final int btn_videoplay_nor = 0x7f02013d;
		/** 视频播放按下**/
		@DrawableRes
		public static final int btn_videoplay_pre = 0x7f02013e;
		/** 视频清晰度**/
		@DrawableRes
		public static final int btn_videosdhd = 0x7f02013f;
		/** 设备详情语音控制**/
		@DrawableRes
		public static final int btn_voice1 = 0x7f020140;
		/** 设备详情语音控制**/
		@DrawableRes
		public static final int btn_voice2 = 0x7f020141;
		/**设备详情-语音控制，正常*/
		@DrawableRes
		public static final int btn_voice_nor = 0x7f020142;
		/**设备详情-语音控制，按下*/
		@DrawableRes
		public static final int btn_voice_pre = 0x7f020143;
		@DrawableRes
		public static final int btn_welcome = 0x7f020144;
		@DrawableRes
		public static final int btn_welcome_2 = 0x7f020145;
		/**
		 * Btn_xy2 to btn_xy5 run from 0x7f020146 to 0x7f020149, one per suffix step.
		 */
		@DrawableRes
		public static final int btn_xy2 = 0x7f020146;
		@DrawableRes
		public static final int btn_xy3 = 0x7f020147;
		@DrawableRes
		public static final int btn_xy4 = 0x7f020148;
		@DrawableRes
		public static final int btn_xy5 = 0x7f020149;
		@DrawableRes
		public static final int btn_xy_back_green = 0x7f02014a;
		@DrawableRes
		public static final int btn_xy_nor1 = 0x7f02014b;
		
		/**
		 * Burglarmesh1 (0x7f02014c) precedes burglarmesh1_2 (0x7f02014d), the shorter name first.
		 */
		@DrawableRes
		public static final int burglarmesh1 = 0x7f02014c;
		@DrawableRes
		public static final int burglarmesh1_2 = 0x7f02014d;
		
		/**
		 * The button_1_ ids go cec, def, hov at 0x7f02014e to 0x7f020150 in plain letter order.
		 */
		@DrawableRes
		public static final int button_1_cec = 0x7f02014e;
		@DrawableRes
		public static final int button_1_def = 0x7f02014f;
		@DrawableRes
		public static final int button_1_hov = 0x7f020150;
		@DrawableRes
		public static final int button_bg_img2 = 0x7f020151;
		/**灰色的删除**/
		@DrawableRes
		public static final int button_del_style = 0x7f020152;
		@DrawableRes
		public static final int button_icon1 = 0x7f020153;
		@DrawableRes
		public static final int button_icon2 = 0x7f020154;
		@DrawableRes
		public static final int button_nor = 0x7f020155;
		@DrawableRes
		public static final int button_search_1 = 0x7f020156;
		@DrawableRes
		public static final int button_search_2 = 0x7f020157;
		@DrawableRes
		public static final int button_search_dis = 0x7f020158;
		@DrawableRes
		public static final int button_sel = 0x7f020159;
		@DrawableRes
		public static final int button_share_dis = 0x7f02015a;
		@DrawableRes
		public static final int button_share_nor = 0x7f02015b;
		@DrawableRes
		public static final int button_style = 0x7f02015c;
		@DrawableRes
		public static final int button_test_style = 0x7f02015d;
		@DrawableRes
		public static final int checbox_select = 0x7f02015e;
		@DrawableRes
		public static final int checkbox_power_choose = 0x7f02015f;
		/**显示注册和忘记密码输入框里面是否是可见的文字按钮**/
		@DrawableRes
		public static final int checkbox_seepassword = 0x7f020160;
		/**显示注册和忘记密码输入框里面是否是可见的文字按钮**/
		@DrawableRes
		public static final int checkbox_seepassword2 = 0x7f020161;
		@DrawableRes
		public static final int checkbox_selector = 0x7f020162;
		@DrawableRes
		public static final int chooseed = 0x7f020163;
		@DrawableRes
		public static final int chuanglian_close = 0x7f020164;
		@DrawableRes
		public static final int chuanglian_open = 0x7f020165;
		@DrawableRes
		public static final int chuanglian_updown_close = 0x7f020166;
		@DrawableRes
		public static final int chuanglian_updown_open = 0x7f020167;
		@DrawableRes
		public static final int ci_li_close_3 = 0x7f020168;
		@DrawableRes
		public static final int ci_li_close_w = 0x7f020169;
		@DrawableRes
		public static final int ci_li_open = 0x7f02016a;
		@DrawableRes
		public static final int ci_li_open_2 = 0x7f02016b;
		@DrawableRes
		public static final int ci_li_open_w = 0x7f02016c;
		/**
		 * Cl1 is 0x7f02016d, cl10 is 0x7f02016e and cl11 is 0x7f02016f, and only then does cl2
		 * come at 0x7f020170, running on to cl9 at 0x7f020177: the same character-order effect as
		 * in the string names.
		 */
		@DrawableRes
		public static final int cl1 = 0x7f02016d;
		@DrawableRes
		public static final int cl10 = 0x7f02016e;
		@DrawableRes
		public static final int cl11 = 0x7f02016f;
		@DrawableRes
		public static final int cl2 = 0x7f020170;
		@DrawableRes
		public static final int cl3 = 0x7f020171;
		@DrawableRes
		public static final int cl4 = 0x7f020172;
		@DrawableRes
		public static final int cl5 = 0x7f020173;
		@DrawableRes
		public static final int cl6 = 0x7f020174;
		@DrawableRes
		public static final int cl7 = 0x7f020175;
		@DrawableRes
		public static final int cl8 = 0x7f020176;
		@DrawableRes
		public static final int cl9 = 0x7f020177;
		/**清除数据**/
		@DrawableRes
		public static final int clear_button = 0x7f020178;
		/**加载中的线条**/
		@DrawableRes
		public static final int clip_loading = 0x7f020179;
		/**闹钟开**/
		@DrawableRes
		public static final int clockopen1 = 0x7f02017a;
		/** 关闭音量**/
		@DrawableRes
		public static final int close_sound_1 = 0x7f02017b;
		/**
		 * Co, coa and coa_2 take 0x7f02017c to 0x7f02017e, shortest first.
		 */
		@DrawableRes
		public static final int co = 0x7f02017c;
		@DrawableRes
		public static final int coa = 0x7f02017d;
		@DrawableRes
		public static final int coa_2 = 0x7f02017e;
		/**警告图标**/
		@DrawableRes
		public static final int common_dialog_tip_alert = 0x7f02017f;
		@DrawableRes
		public static final int constact_all = 0x7f020180;
		/**联系人**/
		@DrawableRes
		public static final int constact_font = 0x7f020181;
		/**联系人-群组**/
		@DrawableRes
		public static final int constact_group = 0x7f020182;
		@DrawableRes
		public static final int container_dropshadow = 0x7f020183;
		@DrawableRes
		public static final int continue_default = 0x7f020184;
		@DrawableRes
		public static final int continue_press = 0x7f020185;
		/**遥控**/
		@DrawableRes
		public static final int control_nor = 0x7f020186;
		/**遥控**/
		@DrawableRes
		public static final int control_nor_2 = 0x7f020187;
		/**--------------遥控器布局按钮--------------------*/
		/**电源**/
		@DrawableRes
		public static final int controller_jd_btn_power = 0x7f020188;
		/**电源 H**/
		@DrawableRes
		public static final int controller_jd_btn_power_h = 0x7f020189;
		/**选择国家区号**/
		@DrawableRes
		public static final int countries = 0x7f02018a;
		/**布帘关闭**/
		@DrawableRes
		public static final int curtainclose1 = 0x7f02018b;
		@DrawableRes
		public static final int default_ptr_flip = 0x7f02018c;
		/**删除**/
		@DrawableRes
		public static final int del_nor = 0x7f02018d;
		/**删除**/
		@DrawableRes
		public static final int del_pre = 0x7f02018e;
		/**删除**/
		@DrawableRes
		public static final int delete_elc = 0x7f02018f;
		/**删除**/
		@DrawableRes
		public static final int delete_nor = 0x7f020190;
		/**删除**/
		@DrawableRes
		public static final int delete_pre = 0x7f020191;
		/**删除**/
		@DrawableRes
		public static final int delete_selector = 0x7f020192;
		/**门磁一**/
		@DrawableRes
		public static final int doorcontact1 = 0x7f020193;
		/**门磁**/
		@DrawableRes
		public static final int doorcontact1_2 = 0x7f020194;
		/**
		 * Doorlock1, doorlock1_2 and doorlock2 are consecutive (0x7f020195 to 0x7f020197) because
		 * 1_2 sorts between 1 and 2.
		 */
		@DrawableRes
		public static final int doorlock1 = 0x7f020195;
		/**门锁**/
		@DrawableRes
		public static final int doorlock1_2 = 0x7f020196;
		@DrawableRes
		public static final int doorlock2 = 0x7f020197;
		/**
		 * Down01 and down02 are 0x7f020198 and 0x7f020199.
		 */
		@DrawableRes
		public static final int down01 = 0x7f020198;
		@DrawableRes
		public static final int down02 = 0x7f020199;
		@DrawableRes
		public static final int drag_scale_draw_dot = 0x7f02019a;
		@DrawableRes
		public static final int dtb = 0x7f02019b;
		/**设备编号**/
		@DrawableRes
		public static final int elc_id = 0x7f02019c;
		/**设备名称**/
		@DrawableRes
		public static final int elc_name = 0x7f02019d;
		@DrawableRes
		public static final int elcgsm = 0x7f02019e;
		@DrawableRes
		public static final int elcgsm_2 = 0x7f02019f;
		/**
		 * Ellipse3 and ellipse5 are consecutive (0x7f0201a0, 0x7f0201a1) despite suffixes 3 and 5,
		 * since the values follow the list of names, not the suffix numbers.
		 */
		@DrawableRes
		public static final int ellipse3 = 0x7f0201a0;
		@DrawableRes
		public static final int ellipse5 = 0x7f0201a1;
		/** 用户注册**/
		@DrawableRes
		public static final int email_reg = 0x7f0201a2;
		/**
		 * Family_care_1 and family_care_2 are 0x7f0201a3 and 0x7f0201a4.
		 */
		@DrawableRes
		public static final int family_care_1 = 0x7f0201a3;
		@DrawableRes
		public static final int family_care_2 = 0x7f0201a4;
		/**风扇**/
		@DrawableRes
		public static final int fan1 = 0x7f0201a5;
		/**风扇**/
		@DrawableRes
		public static final int fan2 = 0x7f0201a6;
		/**甲醛**/
		@DrawableRes
		public static final int formaldehyde1 = 0x7f0201a7;
		/**甲醛**/
		@DrawableRes
		public static final int formaldehyde1_2 = 0x7f0201a8;
		/**可燃气体**/
		@DrawableRes
		public static final int gas1 = 0x7f0201a9;
		/**可燃气体**/
		@DrawableRes
		public static final int gas1_2 = 0x7f0201aa;
		/**分享成功**/
		@DrawableRes
		public static final int get_share_ok_bg = 0x7f0201ab;
		@DrawableRes
		public static final int get_share_ok_title = 0x7f0201ac;
		@DrawableRes
		public static final int gprs_cion = 0x7f0201ad;
		@DrawableRes
		public static final int gprs_real_b = 0x7f0201ae;
		@DrawableRes
		public static final int gprs_real_s2 = 0x7f0201af;
		@DrawableRes
		public static final int grid_item_border = 0x7f0201b0;
		@DrawableRes
		public static final int grid_item_border_2 = 0x7f0201b1;
		/**网关**/
		@DrawableRes
		public static final int gw = 0x7f0201b2;
		/**
		 * Gw2 (0x7f0201b3) is one above gw.
		 */
		@DrawableRes
		public static final int gw2 = 0x7f0201b3;
		@DrawableRes
		public static final int gxsbtn_normal8 = 0x7f0201b4;
		@DrawableRes
		public static final int hcho = 0x7f0201b5;
		@DrawableRes
		public static final int hcho_2 = 0x7f0201b6;
		/**搜索框的背景**/
		@DrawableRes
		public static final int home_search_warn_bg = 0x7f0201b7;
		/**搜索框的背景**/
		@DrawableRes
		public static final int home_search_warn_bg2 = 0x7f0201b8;
		/**温湿度**/
		@DrawableRes
		public static final int humidity = 0x7f0201b9;
		/**
		 * The hw names follow letter order after the hw prefix: hwadd1 and hwadd2 are 0x7f0201ba
		 * and 0x7f0201bb, and hwclose1, hwinfo1, hwmore1 and hwrecord1 take 0x7f0201bc to
		 * 0x7f0201bf.
		 */
		@DrawableRes
		public static final int hwadd1 = 0x7f0201ba;
		@DrawableRes
		public static final int hwadd2 = 0x7f0201bb;
		@DrawableRes
		public static final int hwclose1 = 0x7f0201bc;
		@DrawableRes
		public static final int hwinfo1 = 0x7f0201bd;
		@DrawableRes
		public static final int hwmore1 = 0x7f0201be;
		@DrawableRes
		public static final int hwrecord1 = 0x7f0201bf;
		@DrawableRes
		public static final int ic_air_rate_2 = 0x7f0201c0;
		@DrawableRes
		public static final int ic_automodel = 0x7f0201c1;
		@DrawableRes
		public static final int ic_bg = 0x7f0201c2;
		@DrawableRes
		public static final int ic_button_cast_down_bg = 0x7f0201c3;
		@DrawableRes
		public static final int ic_button_cast_selector = 0x7f0201c4;
		@DrawableRes
		public static final int ic_button_cast_selector2 = 0x7f0201c5;
		@DrawableRes
		public static final int ic_button_cast_selector3 = 0x7f0201c6;
		@DrawableRes
		public static final int ic_button_cast_selector_main = 0x7f0201c7;
		@DrawableRes
		public static final int ic_button_cast_up_bg = 0x7f0201c8;
		@DrawableRes
		public static final int ic_button_ellipse_nor = 0x7f0201c9;
		@DrawableRes
		public static final int ic_button_ellipse_pre = 0x7f0201ca;
		@DrawableRes
		public static final int ic_button_ellipsewhite_nor = 0x7f0201cb;
		@DrawableRes
		public static final int ic_button_ellipsewhite_pre = 0x7f0201cc;
		@DrawableRes
		public static final int ic_button_home_down = 0x7f0201cd;
		@DrawableRes
		public static final int ic_button_home_up = 0x7f0201ce;
		@DrawableRes
		public static final int ic_button_longellipse_nor = 0x7f0201cf;
		@DrawableRes
		public static final int ic_button_longellipse_pre = 0x7f0201d0;
		@DrawableRes
		public static final int ic_button_longellipsewhite_nor = 0x7f0201d1;
		@DrawableRes
		public static final int ic_button_longellipsewhite_pre = 0x7f0201d2;
		@DrawableRes
		public static final int ic_button_round_down_bg = 0x7f0201d3;
		@DrawableRes
		public static final int ic_button_round_selector = 0x7f0201d4;
		@DrawableRes
		public static final int ic_button_round_up_bg = 0x7f0201d5;
		/**
		 * Ic_coldmodel_nor and ic_coldmodel_pre are 0x7f0201d6 and 0x7f0201d7; the hotmodel,
		 * natualwind and wetmodel pairs also have nor one below pre.
		 */
		@DrawableRes
		public static final int ic_coldmodel_nor = 0x7f0201d6;
		@DrawableRes
		public static final int ic_coldmodel_pre = 0x7f0201d7;
		@DrawableRes
		public static final int ic_degree = 0x7f0201d8;
		@DrawableRes
		public static final int ic_desktop = 0x7f0201d9;
		/**每个网格的背景**/
		@DrawableRes
		public static final int ic_grid_bg_selector = 0x7f0201da;
		/**宫格按下之后的背景**/
		@DrawableRes
		public static final int ic_grid_down_bg = 0x7f0201db;
		@DrawableRes
		public static final int ic_grid_item_selector = 0x7f0201dc;
		/**每个网格的背景**/
		@DrawableRes
		public static final int ic_grid_up_bg = 0x7f0201dd;
		@DrawableRes
		public static final int ic_home = 0x7f0201de;
		@DrawableRes
		public static final int ic_home_selector = 0x7f0201df;
		@DrawableRes
		public static final int ic_hotmodel_nor = 0x7f0201e0;
		@DrawableRes
		public static final int ic_hotmodel_pre = 0x7f0201e1;
		@DrawableRes
		public static final int ic_item_down = 0x7f020391;
		@DrawableRes
		public static final int ic_item_up = 0x7f020392;
		@DrawableRes
		public static final int ic_launcher = 0x7f0201e2;
		/**列表的选择器**/
		@DrawableRes
		public static final int ic_list_item_selector = 0x7f0201e3;
		@DrawableRes
		public static final int ic_natualwind_nor = 0x7f0201e4;
		@DrawableRes
		public static final int ic_natualwind_pre = 0x7f0201e5;
		@DrawableRes
		public static final int ic_power_selector = 0x7f0201e6;
		@DrawableRes
		public static final int ic_poweroff = 0x7f0201e7;
		/**偏好设置默认背景**/
		@DrawableRes
		public static final int ic_preference_normal = 0x7f0201e8;
		/**偏好设置，按下背景**/
		@DrawableRes
		public static final int ic_preference_pressed = 0x7f0201e9;
		/**遥控器图标**/
		@DrawableRes
		public static final int ic_remotecontrol = 0x7f0201ea;
		@DrawableRes
		public static final int ic_study_info = 0x7f0201eb;
		@DrawableRes
		public static final int ic_tv = 0x7f0201ec;
		@DrawableRes
		public static final int ic_video_record = 0x7f0201ed;
		@DrawableRes
		public static final int ic_wetmodel_nor = 0x7f0201ee;
		@DrawableRes
		public static final int ic_wetmodel_pre = 0x7f0201ef;
		@DrawableRes
		public static final int ic_winddown = 0x7f0201f0;
		@DrawableRes
		public static final int ic_windleftright = 0x7f0201f1;
		@DrawableRes
		public static final int ic_windspeed_high = 0x7f0201f2;
		@DrawableRes
		public static final int ic_windspeed_low = 0x7f0201f3;
		@DrawableRes
		public static final int ic_windspeed_mid = 0x7f0201f4;
		@DrawableRes
		public static final int ic_windup = 0x7f0201f5;
		/**用户引导的向导界面**/
		@DrawableRes
		public static final int ic_wizards_one = 0x7f0201f6;
		@DrawableRes
		public static final int icn_play_big = 0x7f0201f7;
		/**
		 * Icon_24h and icon_24h_read (0x7f0201fb, 0x7f0201fc) fall between icon_2 (0x7f0201fa) and
		 * icon_3 (0x7f0201fd) because after the shared icon_2 the name continues with 4.
		 */
		@DrawableRes
		public static final int icon = 0x7f0201f8;
		@DrawableRes
		public static final int icon_1 = 0x7f0201f9;
		@DrawableRes
		public static final int icon_2 = 0x7f0201fa;
		@DrawableRes
		public static final int icon_24h = 0x7f0201fb;
		@DrawableRes
		public static final int icon_24h_read = 0x7f0201fc;
		@DrawableRes
		public static final int icon_3 = 0x7f0201fd;
		/**
		 * In the icon_4, icon_5 and icon_6 pairs the _def id is one below _hov: 0x7f0201fe and
		 * 0x7f0201ff, 0x7f020200 and 0x7f020201, 0x7f020202 and 0x7f020203.
		 */
		@DrawableRes
		public static final int icon_4_def = 0x7f0201fe;
		@DrawableRes
		public static final int icon_4_hov = 0x7f0201ff;
		@DrawableRes
		public static final int icon_5_def = 0x7f020200;
		@DrawableRes
		public static final int icon_5_hov = 0x7f020201;
		@DrawableRes
		public static final int icon_6_def = 0x7f020202;
		@DrawableRes
		public static final int icon_6_hov = 0x7f020203;
		/**关于我们**/
		@DrawableRes
		public static final int icon_about = 0x7f020204;
		@DrawableRes
		public static final int icon_acc = 0x7f020205;
		@DrawableRes
		public static final int icon_account = 0x7f020206;
		@DrawableRes
		public static final int icon_binding = 0x7f020207;
		@DrawableRes
		public static final int icon_bindingshow = 0x7f020208;
		@DrawableRes
		public static final int icon_cancle_nor = 0x7f020209;
		@DrawableRes
		public static final int icon_cancle_pre = 0x7f02020a;
		/**
		 * The icon_chose ids go 01_nor, 01_pre, 02_nor, 02_pre from 0x7f02020b to 0x7f02020e.
		 */
		@DrawableRes
		public static final int icon_chose01_nor = 0x7f02020b;
		@DrawableRes
		public static final int icon_chose01_pre = 0x7f02020c;
		@DrawableRes
		public static final int icon_chose02_nor = 0x7f02020d;
		@DrawableRes
		public static final int icon_chose02_pre = 0x7f02020e;
		/**验证码按钮**/
		@DrawableRes
		public static final int icon_code01 = 0x7f02020f;
		/**验证码按钮**/
		@DrawableRes
		public static final int icon_code02 = 0x7f020210;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect01 = 0x7f020211;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect02 = 0x7f020212;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect03 = 0x7f020213;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect04 = 0x7f020214;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect05 = 0x7f020215;
		/**连接状态**/
		@DrawableRes
		public static final int icon_connect06 = 0x7f020216;
		
		/**
		 * Icon_control, icon_control1 and icon_control_disable are consecutive (0x7f020217 to
		 * 0x7f020219) because the digit 1 (49) is below the underscore (95).
		 */
		@DrawableRes
		public static final int icon_control = 0x7f020217;
		@DrawableRes
		public static final int icon_control1 = 0x7f020218;
		@DrawableRes
		public static final int icon_control_disable = 0x7f020219;
		@DrawableRes
		public static final int icon_del_nor = 0x7f02021a;
		/**刷新控件——下拉**/
		@DrawableRes
		public static final int icon_down = 0x7f02021b;
		/**
		 * Icon_down_blue (0x7f02021c) follows icon_down (0x7f02021b); icon_feedback and icon_head
		 * take the next two values, up to 0x7f02021e.
		 */
		@DrawableRes
		public static final int icon_down_blue = 0x7f02021c;
		/** 意见反馈**/
		@DrawableRes
		public static final int icon_feedback = 0x7f02021d;
		/** 个人中心**/
		@DrawableRes
		public static final int icon_head = 0x7f02021e;
    }

}
