package com.calvedor;

import android.support.annotation.StringRes;

/**
 * Holds Android string resource ids as public static final int fields. Because each is a
 * compile-time constant, javac copies the value into every class that reads it. Code compiled
 * against one set of values keeps those numbers until it is rebuilt, even if this file changes.
 * The values are usable wherever Java requires a constant expression, such as annotation arguments
 * and switch case labels. The class is final, so nothing can subclass it.
 */
public final class R2 {
    /**
     * The nested class is named after the resource type, so callers write R2.string.name. All 350
     * fields here are strings, with ids that run without a gap from 0x7f080145 to 0x7f0802a2. A
     * different resource type would need its own nested class, because the middle byte of the id
     * encodes the type.
     */
    public static final class string {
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
         * Entry indexes go up by exactly one per field, in the order the fields are listed.
         * accinfo9 is 0x14a and action_cancel is 0x14b. Adding, removing or renaming a string that
         * sorts before an existing one moves every later value by one. Hand-editing one value can
         * make it equal to its neighbour's, and two names would then refer to the same string.
         */
        @StringRes
        public static final int action_cancel = 0x7f08014b;

        @StringRes
        public static final int action_settings = 0x7f08014c;

        @StringRes
        public static final int action_upload = 0x7f08014d;

        @StringRes
        public static final int actioninfo1 = 0x7f08014e;

        /**
         * Names are ordered by plain character comparison, not by their numeric suffix.
         * actioninfo10 (0x14f) comes right after actioninfo1 (0x14e) and before actioninfo2
         * (0x159), because '1' sorts before '2'. Anything that steps from one of these strings to
         * the next by adding 1 to the id would therefore visit 1, 10, 11 … 19, 2, 20 rather than
         * 1, 2, 3.
         */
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

        @StringRes
        public static final int actioninfo9 = 0x7f080178;

        @StringRes
        public static final int add = 0x7f080179;

        /**
         * Upper-case letters sort before lower-case ones, so addHW_RF_ID_INFO1 (0x17a) comes after
         * add (0x179) and before addacc1 (0x17b), since 'H' is 0x48 and 'a' is 0x61. Changing only
         * the letter case of a name can therefore move its id and shift the ids of the names
         * around it.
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

        @StringRes
        public static final int addaccerror = 0x7f080180;

        @StringRes
        public static final int addcontinue = 0x7f080181;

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

        @StringRes
        public static final int addnewalarm = 0x7f08019f;

        /**
         * The addnewchildaccount group shows the same ordering: 1 is 0x1a0, then 10 through 19
         * take 0x1a1 to 0x1aa, and 2 follows at 0x1ab. The id of a given suffix cannot be worked
         * out from the first id of the group plus the suffix.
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

        @StringRes
        public static final int addnewdevinfo = 0x7f0801b3;

        @StringRes
        public static final int addsmarthomeinfo1 = 0x7f0801b4;

        @StringRes
        public static final int addsmarthomeinfo2 = 0x7f0801b5;

        @StringRes
        public static final int addsmarthomeinfo3 = 0x7f0801b6;

        @StringRes
        public static final int addsmarthomeinfo4 = 0x7f0801b7;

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

        @StringRes
        public static final int advanced_set = 0x7f0801c4;

        @StringRes
        public static final int advancedsetup = 0x7f0801c5;

        @StringRes
        public static final int alarmAction = 0x7f0801c6;

        @StringRes
        public static final int alarmNotify = 0x7f0801c7;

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

        @StringRes
        public static final int all = 0x7f0801d8;

        @StringRes
        public static final int allsmartinfo1 = 0x7f0801d9;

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

        @StringRes
        public static final int allsmartinfo9 = 0x7f0801ef;

        @StringRes
        public static final int anotheraddacc = 0x7f0801f0;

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

        @StringRes
        public static final int app_name = 0x7f0801fd;

        @StringRes
        public static final int app_save_path = 0x7f0801fe;

        @StringRes
        public static final int app_server_address = 0x7f0801ff;

        @StringRes
        public static final int app_share = 0x7f080200;

        @StringRes
        public static final int app_translate1 = 0x7f080201;

        @StringRes
        public static final int app_translate10 = 0x7f080202;

        /**
         * Three-digit suffixes are placed among the shorter ones in the same way. app_translate1
         * is 0x201, app_translate10 is 0x202, and app_translate100 to 109 fill 0x203 to 0x20c
         * before app_translate11 at 0x20d. The number in the name is not an offset from
         * 0x7f080201.
         */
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
         * app_translate2 only appears after the whole app_translate1xx run and app_translate199
         * (0x26f), at 0x270. The same nesting of 2, 20, 200 to 209, 21 and so on continues through
         * the rest of the group.
         */
        @StringRes
        public static final int app_translate2 = 0x7f080270;

        @StringRes
        public static final int app_translate20 = 0x7f080271;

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
         * This is the last entry here, at index 0x2a2 (674). The count of string ids is 674 − 325
         * + 1 = 350. A new string named after app_translate244 would take 0x7f0802a3 and leave all
         * the values above unchanged. Any name sorting earlier would shift every value after its
         * slot.
         */
        @StringRes
        public static final int app_translate244 = 0x7f0802a2;
    }
}
