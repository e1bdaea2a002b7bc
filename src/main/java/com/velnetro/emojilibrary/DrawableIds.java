/*
 * Holds drawable ids as public static final int literals, with no methods, no state and no lookup
 * logic, so it is read only by naming a field. The emoji_ constants form one dense run whose
 * values rise by exactly one in the order their names sort as text, from 0x7f0200f1 up to
 * 0x7f02043c. After that run come twenty ic_emoji_ icon ids packed into their own block, then ten
 * keyboard, page, chat and delete images with scattered values. Every field is a compile-time
 * constant, so javac copies the number into each class that uses it, and an edited value reaches
 * those classes only when they are recompiled too. No two fields share a value, so they can serve
 * together as case labels in one switch.
 */
package com.velnetro.emojilibrary;

/**
 * Drawable resource ids used by the emoji library.
 */
public final class DrawableIds {

    /**
     * Lowest emoji id and start of the run. In decimal 0x7f0200f1 is 2130837504 + 241 =
     * 2130837745, the form a log line or debugger shows. Each later emoji_ field equals this value
     * plus its zero-based position in the run, so emoji_0030 is one more and emoji_3299, the last,
     * is 843 more, since 0x43c − 0xf1 = 1084 − 241. The upper half 0x7f02 is shared by every field
     * in the class, so only the low 16 bits ever differ.
     */
    public static final int emoji_0023 = 0x7f0200f1;

    /**
     * Blank lines split the declarations into blocks of three, but the blocks carry no meaning:
     * the ids step from 0x7f0200f1 to 0x7f0200f2 straight across the gap, and the same holds at
     * every later gap. Moving lines around changes nothing for the compiler. It does break the
     * check a reader relies on, which is that a value can be confirmed by counting one step at a
     * time from its neighbour.
     */
    public static final int emoji_0030 = 0x7f0200f2;
    public static final int emoji_0031 = 0x7f0200f3;
    public static final int emoji_0032 = 0x7f0200f4;

    public static final int emoji_0033 = 0x7f0200f5;
    public static final int emoji_0034 = 0x7f0200f6;
    public static final int emoji_0035 = 0x7f0200f7;

    public static final int emoji_0036 = 0x7f0200f8;
    public static final int emoji_0037 = 0x7f0200f9;
    public static final int emoji_0038 = 0x7f0200fa;

    public static final int emoji_0039 = 0x7f0200fb;
    /**
     * Names sort character by character, not by numeric value: emoji_00a9 follows emoji_0039
     * because at the third character '3' sorts before 'a'. The id follows that same order,
     * 0x7f0200fb then 0x7f0200fc. Treat the text order of the names as the rule, since the final
     * examples in the run show it differs from numeric order.
     */
    public static final int emoji_00a9 = 0x7f0200fc;
    public static final int emoji_00ae = 0x7f0200fd;

    /**
     * First name with five characters after emoji_. It comes after emoji_00ae because its leading
     * '1' sorts after '0', not because it is longer. Its value 0x7f0200fe continues the run with
     * no gap, so name length plays no part in choosing the id.
     */
    public static final int emoji_1f004 = 0x7f0200fe;
    public static final int emoji_1f0cf = 0x7f0200ff;
    public static final int emoji_1f170 = 0x7f020100;

    public static final int emoji_1f171 = 0x7f020101;
    public static final int emoji_1f17e = 0x7f020102;
    public static final int emoji_1f17f = 0x7f020103;

    public static final int emoji_1f18e = 0x7f020104;
    public static final int emoji_1f191 = 0x7f020105;
    public static final int emoji_1f192 = 0x7f020106;

    public static final int emoji_1f193 = 0x7f020107;
    public static final int emoji_1f194 = 0x7f020108;
    public static final int emoji_1f195 = 0x7f020109;

    public static final int emoji_1f196 = 0x7f02010a;
    public static final int emoji_1f197 = 0x7f02010b;
    public static final int emoji_1f198 = 0x7f02010c;

    public static final int emoji_1f199 = 0x7f02010d;
    public static final int emoji_1f19a = 0x7f02010e;
    /**
     * First name made of two underscore-separated groups. It still fits the text order:
     * emoji_1f19a precedes it because at the fourth character '9' sorts before 'e'. The id goes up
     * by the usual one to 0x7f02010f; two-group names take a single slot like any other.
     */
    public static final int emoji_1f1e8_1f1f3 = 0x7f02010f;

    public static final int emoji_1f1e9_1f1ea = 0x7f020110;
    public static final int emoji_1f1ea_1f1f8 = 0x7f020111;
    public static final int emoji_1f1eb_1f1f7 = 0x7f020112;

    public static final int emoji_1f1ec_1f1e7 = 0x7f020113;
    public static final int emoji_1f1ee_1f1f9 = 0x7f020114;
    public static final int emoji_1f1ef_1f1f5 = 0x7f020115;

    public static final int emoji_1f1f0_1f1f7 = 0x7f020116;
    public static final int emoji_1f1f7_1f1fa = 0x7f020117;
    /**
     * Last of the ten two-group names, at 0x7f020118. emoji_1f201 follows it because at the third
     * character '1' sorts before '2', so the run returns to one-group names with no break in the
     * ids.
     */
    public static final int emoji_1f1fa_1f1f8 = 0x7f020118;

    /**
     * Position can be checked anywhere by subtracting the first low half: 0x119 − 0xf1 = 281 − 241
     * = 40, so this is the 41st emoji field. That agrees with the layout above it, one field on
     * its own and then thirteen full blocks of three, giving 1 + 39 = 40 fields before this one.
     */
    public static final int emoji_1f201 = 0x7f020119;
    public static final int emoji_1f202 = 0x7f02011a;
    public static final int emoji_1f21a = 0x7f02011b;

    public static final int emoji_1f22f = 0x7f02011c;
    public static final int emoji_1f232 = 0x7f02011d;
    public static final int emoji_1f233 = 0x7f02011e;

    public static final int emoji_1f234 = 0x7f02011f;
    public static final int emoji_1f235 = 0x7f020120;
    public static final int emoji_1f236 = 0x7f020121;

    public static final int emoji_1f237 = 0x7f020122;
    public static final int emoji_1f238 = 0x7f020123;
    public static final int emoji_1f239 = 0x7f020124;

    public static final int emoji_1f23a = 0x7f020125;
    public static final int emoji_1f250 = 0x7f020126;
    public static final int emoji_1f251 = 0x7f020127;

    /**
     * Decimal check for the middle of the table: 0x7f020128 = 2130837504 + 296 = 2130837800.
     * Counting from the first emoji id gives 296 − 241 = 55, so this is the 56th emoji field, and
     * the one-step rule still holds this far down.
     */
    public static final int emoji_1f300 = 0x7f020128;
    public static final int emoji_1f301 = 0x7f020129;
    public static final int emoji_1f302 = 0x7f02012a;

    public static final int emoji_1f303 = 0x7f02012b;
    public static final int emoji_1f304 = 0x7f02012c;
    public static final int emoji_1f305 = 0x7f02012d;

    public static final int emoji_1f306 = 0x7f02012e;
    public static final int emoji_1f307 = 0x7f02012f;
    public static final int emoji_1f308 = 0x7f020130;

    public static final int emoji_1f309 = 0x7f020131;
    public static final int emoji_1f30a = 0x7f020132;
    public static final int emoji_1f30b = 0x7f020133;

    public static final int emoji_1f30c = 0x7f020134;
    public static final int emoji_1f30d = 0x7f020135;
    public static final int emoji_1f30e = 0x7f020136;

    public static final int emoji_1f30f = 0x7f020137;
    public static final int emoji_1f310 = 0x7f020138;
    public static final int emoji_1f311 = 0x7f020139;

    public static final int emoji_1f312 = 0x7f02013a;
    public static final int emoji_1f313 = 0x7f02013b;
    public static final int emoji_1f314 = 0x7f02013c;

    public static final int emoji_1f315 = 0x7f02013d;
    public static final int emoji_1f316 = 0x7f02013e;
    public static final int emoji_1f317 = 0x7f02013f;

    public static final int emoji_1f318 = 0x7f020140;
    public static final int emoji_1f319 = 0x7f020141;
    public static final int emoji_1f31a = 0x7f020142;

    public static final int emoji_1f31b = 0x7f020143;
    public static final int emoji_1f31c = 0x7f020144;
    public static final int emoji_1f31d = 0x7f020145;

    public static final int emoji_1f31e = 0x7f020146;
    public static final int emoji_1f31f = 0x7f020147;
    public static final int emoji_1f330 = 0x7f020148;

    public static final int emoji_1f331 = 0x7f020149;
    public static final int emoji_1f332 = 0x7f02014a;
    public static final int emoji_1f333 = 0x7f02014b;

    public static final int emoji_1f334 = 0x7f02014c;
    public static final int emoji_1f335 = 0x7f02014d;
    /**
     * The name suffix jumps from 1f335 to 1f337 while the id only steps from 0x7f02014d to
     * 0x7f02014e. Ids count declared fields, not suffix values, so no arithmetic on a suffix can
     * produce an id. Any code that goes from a suffix to a drawable has to name the matching
     * field.
     */
    public static final int emoji_1f337 = 0x7f02014e;

    public static final int emoji_1f338 = 0x7f02014f;
    public static final int emoji_1f339 = 0x7f020150;
    public static final int emoji_1f33a = 0x7f020151;

    public static final int emoji_1f33b = 0x7f020152;
    public static final int emoji_1f33c = 0x7f020153;
    public static final int emoji_1f33d = 0x7f020154;

    public static final int emoji_1f33e = 0x7f020155;
    public static final int emoji_1f33f = 0x7f020156;
    public static final int emoji_1f340 = 0x7f020157;

    public static final int emoji_1f341 = 0x7f020158;
    public static final int emoji_1f342 = 0x7f020159;
    public static final int emoji_1f343 = 0x7f02015a;

    public static final int emoji_1f344 = 0x7f02015b;
    public static final int emoji_1f345 = 0x7f02015c;
    public static final int emoji_1f346 = 0x7f02015d;

    public static final int emoji_1f347 = 0x7f02015e;
    public static final int emoji_1f348 = 0x7f02015f;
    public static final int emoji_1f349 = 0x7f020160;

    public static final int emoji_1f34a = 0x7f020161;
    public static final int emoji_1f34b = 0x7f020162;
    public static final int emoji_1f34c = 0x7f020163;

    public static final int emoji_1f34d = 0x7f020164;
    public static final int emoji_1f34e = 0x7f020165;
    public static final int emoji_1f34f = 0x7f020166;

    public static final int emoji_1f350 = 0x7f020167;
    public static final int emoji_1f351 = 0x7f020168;
    public static final int emoji_1f352 = 0x7f020169;

    public static final int emoji_1f353 = 0x7f02016a;
    public static final int emoji_1f354 = 0x7f02016b;
    public static final int emoji_1f355 = 0x7f02016c;

    public static final int emoji_1f356 = 0x7f02016d;
    public static final int emoji_1f357 = 0x7f02016e;
    public static final int emoji_1f358 = 0x7f02016f;

    public static final int emoji_1f359 = 0x7f020170;
    public static final int emoji_1f35a = 0x7f020171;
    public static final int emoji_1f35b = 0x7f020172;

    public static final int emoji_1f35c = 0x7f020173;
    public static final int emoji_1f35d = 0x7f020174;
    public static final int emoji_1f35e = 0x7f020175;

    public static final int emoji_1f35f = 0x7f020176;
    public static final int emoji_1f360 = 0x7f020177;
    public static final int emoji_1f361 = 0x7f020178;

    public static final int emoji_1f362 = 0x7f020179;
    public static final int emoji_1f363 = 0x7f02017a;
    public static final int emoji_1f364 = 0x7f02017b;

    public static final int emoji_1f365 = 0x7f02017c;
    public static final int emoji_1f366 = 0x7f02017d;
    public static final int emoji_1f367 = 0x7f02017e;

    public static final int emoji_1f368 = 0x7f02017f;
    public static final int emoji_1f369 = 0x7f020180;
    public static final int emoji_1f36a = 0x7f020181;

    public static final int emoji_1f36b = 0x7f020182;
    public static final int emoji_1f36c = 0x7f020183;
    public static final int emoji_1f36d = 0x7f020184;

    public static final int emoji_1f36e = 0x7f020185;
    public static final int emoji_1f36f = 0x7f020186;
    public static final int emoji_1f370 = 0x7f020187;

    public static final int emoji_1f371 = 0x7f020188;
    public static final int emoji_1f372 = 0x7f020189;
    public static final int emoji_1f373 = 0x7f02018a;

    public static final int emoji_1f374 = 0x7f02018b;
    public static final int emoji_1f375 = 0x7f02018c;
    public static final int emoji_1f376 = 0x7f02018d;

    public static final int emoji_1f377 = 0x7f02018e;
    public static final int emoji_1f378 = 0x7f02018f;
    public static final int emoji_1f379 = 0x7f020190;

    public static final int emoji_1f37a = 0x7f020191;
    public static final int emoji_1f37b = 0x7f020192;
    public static final int emoji_1f37c = 0x7f020193;

    /**
     * The suffix jumps from 1f37c to 1f380 while the ids stay one apart, 0x7f020193 then
     * 0x7f020194. Because the run is dense, a new field placed here in name order would find no
     * free value: it would have to break the one-step pattern or shift every later emoji id,
     * 0x7f020194 through 0x7f02043c, by one.
     */
    public static final int emoji_1f380 = 0x7f020194;
    public static final int emoji_1f381 = 0x7f020195;
    public static final int emoji_1f382 = 0x7f020196;

    public static final int emoji_1f383 = 0x7f020197;
    public static final int emoji_1f384 = 0x7f020198;
    public static final int emoji_1f385 = 0x7f020199;

    public static final int emoji_1f386 = 0x7f02019a;
    public static final int emoji_1f387 = 0x7f02019b;
    public static final int emoji_1f388 = 0x7f02019c;

    public static final int emoji_1f389 = 0x7f02019d;
    public static final int emoji_1f38a = 0x7f02019e;
    public static final int emoji_1f38b = 0x7f02019f;

    public static final int emoji_1f38c = 0x7f0201a0;
    public static final int emoji_1f38d = 0x7f0201a1;
    public static final int emoji_1f38e = 0x7f0201a2;

    public static final int emoji_1f38f = 0x7f0201a3;
    public static final int emoji_1f390 = 0x7f0201a4;
    public static final int emoji_1f391 = 0x7f0201a5;

    public static final int emoji_1f392 = 0x7f0201a6;
    public static final int emoji_1f393 = 0x7f0201a7;
    /**
     * Another jump, 1f393 to 1f3a0, at 0x7f0201a8, which is 2130837504 + 424 = 2130837928 in
     * decimal. Its position is 424 − 241 = 183 from the start, so 183 fields come before it,
     * counting every field between whatever the gaps in the names.
     */
    public static final int emoji_1f3a0 = 0x7f0201a8;

    public static final int emoji_1f3a1 = 0x7f0201a9;
    public static final int emoji_1f3a2 = 0x7f0201aa;
    public static final int emoji_1f3a3 = 0x7f0201ab;

    public static final int emoji_1f3a4 = 0x7f0201ac;
    public static final int emoji_1f3a5 = 0x7f0201ad;
    public static final int emoji_1f3a6 = 0x7f0201ae;

    public static final int emoji_1f3a7 = 0x7f0201af;
    public static final int emoji_1f3a8 = 0x7f0201b0;
    public static final int emoji_1f3a9 = 0x7f0201b1;

    public static final int emoji_1f3aa = 0x7f0201b2;
    public static final int emoji_1f3ab = 0x7f0201b3;
    public static final int emoji_1f3ac = 0x7f0201b4;

    public static final int emoji_1f3ad = 0x7f0201b5;
    public static final int emoji_1f3ae = 0x7f0201b6;
    public static final int emoji_1f3af = 0x7f0201b7;

    public static final int emoji_1f3b0 = 0x7f0201b8;
    public static final int emoji_1f3b1 = 0x7f0201b9;
    public static final int emoji_1f3b2 = 0x7f0201ba;

    public static final int emoji_1f3b3 = 0x7f0201bb;
    public static final int emoji_1f3b4 = 0x7f0201bc;
    public static final int emoji_1f3b5 = 0x7f0201bd;

    public static final int emoji_1f3b6 = 0x7f0201be;
    public static final int emoji_1f3b7 = 0x7f0201bf;
    public static final int emoji_1f3b8 = 0x7f0201c0;

    public static final int emoji_1f3b9 = 0x7f0201c1;
    public static final int emoji_1f3ba = 0x7f0201c2;
    public static final int emoji_1f3bb = 0x7f0201c3;

    public static final int emoji_1f3bc = 0x7f0201c4;
    public static final int emoji_1f3bd = 0x7f0201c5;
    public static final int emoji_1f3be = 0x7f0201c6;

    public static final int emoji_1f3bf = 0x7f0201c7;
    public static final int emoji_1f3c0 = 0x7f0201c8;
    public static final int emoji_1f3c1 = 0x7f0201c9;

    public static final int emoji_1f3c2 = 0x7f0201ca;
    public static final int emoji_1f3c3 = 0x7f0201cb;
    public static final int emoji_1f3c4 = 0x7f0201cc;

    /**
     * The suffix 1f3c5 does not appear; emoji_1f3c4 at 0x7f0201cc is followed directly by this one
     * at 0x7f0201cd. A reader who searches by suffix finds no field for the missing value, and no
     * id is held back for it.
     */
    public static final int emoji_1f3c6 = 0x7f0201cd;
    public static final int emoji_1f3c7 = 0x7f0201ce;
    public static final int emoji_1f3c8 = 0x7f0201cf;

    public static final int emoji_1f3c9 = 0x7f0201d0;
    public static final int emoji_1f3ca = 0x7f0201d1;
    /**
     * The names jump from the 1f3c block to 1f3e0, yet 0x7f0201d1 and 0x7f0201d2 are still
     * adjacent. That makes this field's low half 0x1d2 = 466, position 466 − 241 = 225 in the run.
     */
    public static final int emoji_1f3e0 = 0x7f0201d2;

    public static final int emoji_1f3e1 = 0x7f0201d3;
    public static final int emoji_1f3e2 = 0x7f0201d4;
    public static final int emoji_1f3e3 = 0x7f0201d5;

    public static final int emoji_1f3e4 = 0x7f0201d6;
    public static final int emoji_1f3e5 = 0x7f0201d7;
    public static final int emoji_1f3e6 = 0x7f0201d8;

    public static final int emoji_1f3e7 = 0x7f0201d9;
    public static final int emoji_1f3e8 = 0x7f0201da;
    public static final int emoji_1f3e9 = 0x7f0201db;

    public static final int emoji_1f3ea = 0x7f0201dc;
    public static final int emoji_1f3eb = 0x7f0201dd;
    public static final int emoji_1f3ec = 0x7f0201de;

    public static final int emoji_1f3ed = 0x7f0201df;
    public static final int emoji_1f3ee = 0x7f0201e0;
    public static final int emoji_1f3ef = 0x7f0201e1;

    public static final int emoji_1f3f0 = 0x7f0201e2;
    /**
     * emoji_1f3f0 at 0x7f0201e2 and emoji_1f400 at 0x7f0201e3 sit in one block even though the
     * names move from the 1f3 prefix to the 1f4 prefix. Position check: 0x1e3 − 0xf1 = 483 − 241 =
     * 242, so this is the 243rd emoji field.
     */
    public static final int emoji_1f400 = 0x7f0201e3;
    public static final int emoji_1f401 = 0x7f0201e4;

    public static final int emoji_1f402 = 0x7f0201e5;
    public static final int emoji_1f403 = 0x7f0201e6;
    public static final int emoji_1f404 = 0x7f0201e7;

    public static final int emoji_1f405 = 0x7f0201e8;
    public static final int emoji_1f406 = 0x7f0201e9;
    public static final int emoji_1f407 = 0x7f0201ea;

    public static final int emoji_1f408 = 0x7f0201eb;
    public static final int emoji_1f409 = 0x7f0201ec;
    public static final int emoji_1f40a = 0x7f0201ed;

    public static final int emoji_1f40b = 0x7f0201ee;
    public static final int emoji_1f40c = 0x7f0201ef;
    public static final int emoji_1f40d = 0x7f0201f0;

    public static final int emoji_1f40e = 0x7f0201f1;
    public static final int emoji_1f40f = 0x7f0201f2;
    public static final int emoji_1f410 = 0x7f0201f3;

    public static final int emoji_1f411 = 0x7f0201f4;
    public static final int emoji_1f412 = 0x7f0201f5;
    public static final int emoji_1f413 = 0x7f0201f6;

    public static final int emoji_1f414 = 0x7f0201f7;
    public static final int emoji_1f415 = 0x7f0201f8;
    public static final int emoji_1f416 = 0x7f0201f9;

    public static final int emoji_1f417 = 0x7f0201fa;
    public static final int emoji_1f418 = 0x7f0201fb;
    public static final int emoji_1f419 = 0x7f0201fc;

    public static final int emoji_1f41a = 0x7f0201fd;
    public static final int emoji_1f41b = 0x7f0201fe;
    public static final int emoji_1f41c = 0x7f0201ff;

    /**
     * The low half moves past 0x1ff to 0x200 here, from emoji_1f41c to emoji_1f41d. It is plain
     * integer counting with no boundary effect; the value stays far below Integer.MAX_VALUE, as
     * every field in the class does.
     */
    public static final int emoji_1f41d = 0x7f020200;
    public static final int emoji_1f41e = 0x7f020201;
    public static final int emoji_1f41f = 0x7f020202;

    public static final int emoji_1f420 = 0x7f020203;
    public static final int emoji_1f421 = 0x7f020204;
    public static final int emoji_1f422 = 0x7f020205;

    public static final int emoji_1f423 = 0x7f020206;
    public static final int emoji_1f424 = 0x7f020207;
    public static final int emoji_1f425 = 0x7f020208;

    public static final int emoji_1f426 = 0x7f020209;
    public static final int emoji_1f427 = 0x7f02020a;
    public static final int emoji_1f428 = 0x7f02020b;

    public static final int emoji_1f429 = 0x7f02020c;
    public static final int emoji_1f42a = 0x7f02020d;
    public static final int emoji_1f42b = 0x7f02020e;

    public static final int emoji_1f42c = 0x7f02020f;
    public static final int emoji_1f42d = 0x7f020210;
    public static final int emoji_1f42e = 0x7f020211;

    public static final int emoji_1f42f = 0x7f020212;
    public static final int emoji_1f430 = 0x7f020213;
    public static final int emoji_1f431 = 0x7f020214;

    public static final int emoji_1f432 = 0x7f020215;
    public static final int emoji_1f433 = 0x7f020216;
    public static final int emoji_1f434 = 0x7f020217;

    public static final int emoji_1f435 = 0x7f020218;
    public static final int emoji_1f436 = 0x7f020219;
    public static final int emoji_1f437 = 0x7f02021a;

    public static final int emoji_1f438 = 0x7f02021b;
    public static final int emoji_1f439 = 0x7f02021c;
    public static final int emoji_1f43a = 0x7f02021d;

    public static final int emoji_1f43b = 0x7f02021e;
    public static final int emoji_1f43c = 0x7f02021f;
    public static final int emoji_1f43d = 0x7f020220;

    public static final int emoji_1f43e = 0x7f020221;
    /**
     * Two suffix gaps in a row, 1f43e to 1f440 and then 1f440 to 1f442, still use one id each:
     * 0x7f020221, 0x7f020222, 0x7f020223. The number of suffixes skipped never changes the step.
     */
    public static final int emoji_1f440 = 0x7f020222;
    public static final int emoji_1f442 = 0x7f020223;

    public static final int emoji_1f443 = 0x7f020224;
    public static final int emoji_1f444 = 0x7f020225;
    public static final int emoji_1f445 = 0x7f020226;

    public static final int emoji_1f446 = 0x7f020227;
    public static final int emoji_1f447 = 0x7f020228;
    public static final int emoji_1f448 = 0x7f020229;

    public static final int emoji_1f449 = 0x7f02022a;
    public static final int emoji_1f44a = 0x7f02022b;
    public static final int emoji_1f44b = 0x7f02022c;

    public static final int emoji_1f44c = 0x7f02022d;
    public static final int emoji_1f44d = 0x7f02022e;
    public static final int emoji_1f44e = 0x7f02022f;

    public static final int emoji_1f44f = 0x7f020230;
    public static final int emoji_1f450 = 0x7f020231;
    public static final int emoji_1f451 = 0x7f020232;

    public static final int emoji_1f452 = 0x7f020233;
    public static final int emoji_1f453 = 0x7f020234;
    public static final int emoji_1f454 = 0x7f020235;

    public static final int emoji_1f455 = 0x7f020236;
    public static final int emoji_1f456 = 0x7f020237;
    public static final int emoji_1f457 = 0x7f020238;

    public static final int emoji_1f458 = 0x7f020239;
    public static final int emoji_1f459 = 0x7f02023a;
    public static final int emoji_1f45a = 0x7f02023b;

    public static final int emoji_1f45b = 0x7f02023c;
    public static final int emoji_1f45c = 0x7f02023d;
    public static final int emoji_1f45d = 0x7f02023e;

    public static final int emoji_1f45e = 0x7f02023f;
    public static final int emoji_1f45f = 0x7f020240;
    public static final int emoji_1f460 = 0x7f020241;

    public static final int emoji_1f461 = 0x7f020242;
    public static final int emoji_1f462 = 0x7f020243;
    public static final int emoji_1f463 = 0x7f020244;

    public static final int emoji_1f464 = 0x7f020245;
    public static final int emoji_1f465 = 0x7f020246;
    public static final int emoji_1f466 = 0x7f020247;

    public static final int emoji_1f467 = 0x7f020248;
    public static final int emoji_1f468 = 0x7f020249;
    public static final int emoji_1f469 = 0x7f02024a;

    public static final int emoji_1f46a = 0x7f02024b;
    public static final int emoji_1f46b = 0x7f02024c;
    public static final int emoji_1f46c = 0x7f02024d;

    public static final int emoji_1f46d = 0x7f02024e;
    public static final int emoji_1f46e = 0x7f02024f;
    public static final int emoji_1f46f = 0x7f020250;

    public static final int emoji_1f470 = 0x7f020251;
    public static final int emoji_1f471 = 0x7f020252;
    public static final int emoji_1f472 = 0x7f020253;

    public static final int emoji_1f473 = 0x7f020254;
    public static final int emoji_1f474 = 0x7f020255;
    public static final int emoji_1f475 = 0x7f020256;

    public static final int emoji_1f476 = 0x7f020257;
    public static final int emoji_1f477 = 0x7f020258;
    public static final int emoji_1f478 = 0x7f020259;

    public static final int emoji_1f479 = 0x7f02025a;
    public static final int emoji_1f47a = 0x7f02025b;
    public static final int emoji_1f47b = 0x7f02025c;

    public static final int emoji_1f47c = 0x7f02025d;
    public static final int emoji_1f47d = 0x7f02025e;
    public static final int emoji_1f47e = 0x7f02025f;

    public static final int emoji_1f47f = 0x7f020260;
    public static final int emoji_1f480 = 0x7f020261;
    public static final int emoji_1f481 = 0x7f020262;

    public static final int emoji_1f482 = 0x7f020263;
    public static final int emoji_1f483 = 0x7f020264;
    public static final int emoji_1f484 = 0x7f020265;

    public static final int emoji_1f485 = 0x7f020266;
    public static final int emoji_1f486 = 0x7f020267;
    public static final int emoji_1f487 = 0x7f020268;

    public static final int emoji_1f488 = 0x7f020269;
    public static final int emoji_1f489 = 0x7f02026a;
    public static final int emoji_1f48a = 0x7f02026b;

    public static final int emoji_1f48b = 0x7f02026c;
    public static final int emoji_1f48c = 0x7f02026d;
    public static final int emoji_1f48d = 0x7f02026e;

    public static final int emoji_1f48e = 0x7f02026f;
    public static final int emoji_1f48f = 0x7f020270;
    public static final int emoji_1f490 = 0x7f020271;

    public static final int emoji_1f491 = 0x7f020272;
    public static final int emoji_1f492 = 0x7f020273;
    public static final int emoji_1f493 = 0x7f020274;

    public static final int emoji_1f494 = 0x7f020275;
    public static final int emoji_1f495 = 0x7f020276;
    public static final int emoji_1f496 = 0x7f020277;

    public static final int emoji_1f497 = 0x7f020278;
    public static final int emoji_1f498 = 0x7f020279;
    public static final int emoji_1f499 = 0x7f02027a;

    public static final int emoji_1f49a = 0x7f02027b;
    public static final int emoji_1f49b = 0x7f02027c;
    public static final int emoji_1f49c = 0x7f02027d;

    public static final int emoji_1f49d = 0x7f02027e;
    public static final int emoji_1f49e = 0x7f02027f;
    public static final int emoji_1f49f = 0x7f020280;

    public static final int emoji_1f4a0 = 0x7f020281;
    public static final int emoji_1f4a1 = 0x7f020282;
    public static final int emoji_1f4a2 = 0x7f020283;

    public static final int emoji_1f4a3 = 0x7f020284;
    public static final int emoji_1f4a4 = 0x7f020285;
    public static final int emoji_1f4a5 = 0x7f020286;

    public static final int emoji_1f4a6 = 0x7f020287;
    public static final int emoji_1f4a7 = 0x7f020288;
    public static final int emoji_1f4a8 = 0x7f020289;

    /**
     * 0x7f02028a = 2130837504 + 650 = 2130838154 in decimal, position 650 − 241 = 409. Checks like
     * this can be spot-checked against the block layout, since each block of three adds exactly
     * three to the low half.
     */
    public static final int emoji_1f4a9 = 0x7f02028a;
    public static final int emoji_1f4aa = 0x7f02028b;
    public static final int emoji_1f4ab = 0x7f02028c;

    public static final int emoji_1f4ac = 0x7f02028d;
    public static final int emoji_1f4ad = 0x7f02028e;
    public static final int emoji_1f4ae = 0x7f02028f;

    public static final int emoji_1f4af = 0x7f020290;
    public static final int emoji_1f4b0 = 0x7f020291;
    public static final int emoji_1f4b1 = 0x7f020292;

    public static final int emoji_1f4b2 = 0x7f020293;
    public static final int emoji_1f4b3 = 0x7f020294;
    public static final int emoji_1f4b4 = 0x7f020295;

    public static final int emoji_1f4b5 = 0x7f020296;
    public static final int emoji_1f4b6 = 0x7f020297;
    public static final int emoji_1f4b7 = 0x7f020298;

    public static final int emoji_1f4b8 = 0x7f020299;
    public static final int emoji_1f4b9 = 0x7f02029a;
    public static final int emoji_1f4ba = 0x7f02029b;

    public static final int emoji_1f4bb = 0x7f02029c;
    public static final int emoji_1f4bc = 0x7f02029d;
    public static final int emoji_1f4bd = 0x7f02029e;

    public static final int emoji_1f4be = 0x7f02029f;
    public static final int emoji_1f4bf = 0x7f0202a0;
    public static final int emoji_1f4c0 = 0x7f0202a1;

    public static final int emoji_1f4c1 = 0x7f0202a2;
    public static final int emoji_1f4c2 = 0x7f0202a3;
    public static final int emoji_1f4c3 = 0x7f0202a4;

    public static final int emoji_1f4c4 = 0x7f0202a5;
    public static final int emoji_1f4c5 = 0x7f0202a6;
    public static final int emoji_1f4c6 = 0x7f0202a7;

    public static final int emoji_1f4c7 = 0x7f0202a8;
    public static final int emoji_1f4c8 = 0x7f0202a9;
    public static final int emoji_1f4c9 = 0x7f0202aa;

    public static final int emoji_1f4ca = 0x7f0202ab;
    public static final int emoji_1f4cb = 0x7f0202ac;
    public static final int emoji_1f4cc = 0x7f0202ad;

    public static final int emoji_1f4cd = 0x7f0202ae;
    public static final int emoji_1f4ce = 0x7f0202af;
    public static final int emoji_1f4cf = 0x7f0202b0;

    public static final int emoji_1f4d0 = 0x7f0202b1;
    public static final int emoji_1f4d1 = 0x7f0202b2;
    public static final int emoji_1f4d2 = 0x7f0202b3;

    public static final int emoji_1f4d3 = 0x7f0202b4;
    public static final int emoji_1f4d4 = 0x7f0202b5;
    public static final int emoji_1f4d5 = 0x7f0202b6;

    public static final int emoji_1f4d6 = 0x7f0202b7;
    public static final int emoji_1f4d7 = 0x7f0202b8;
    public static final int emoji_1f4d8 = 0x7f0202b9;

    public static final int emoji_1f4d9 = 0x7f0202ba;
    public static final int emoji_1f4da = 0x7f0202bb;
    public static final int emoji_1f4db = 0x7f0202bc;

    public static final int emoji_1f4dc = 0x7f0202bd;
    public static final int emoji_1f4dd = 0x7f0202be;
    public static final int emoji_1f4de = 0x7f0202bf;

    public static final int emoji_1f4df = 0x7f0202c0;
    public static final int emoji_1f4e0 = 0x7f0202c1;
    public static final int emoji_1f4e1 = 0x7f0202c2;

    public static final int emoji_1f4e2 = 0x7f0202c3;
    public static final int emoji_1f4e3 = 0x7f0202c4;
    public static final int emoji_1f4e4 = 0x7f0202c5;

    public static final int emoji_1f4e5 = 0x7f0202c6;
    public static final int emoji_1f4e6 = 0x7f0202c7;
    public static final int emoji_1f4e7 = 0x7f0202c8;

    public static final int emoji_1f4e8 = 0x7f0202c9;
    public static final int emoji_1f4e9 = 0x7f0202ca;
    public static final int emoji_1f4ea = 0x7f0202cb;

    public static final int emoji_1f4eb = 0x7f0202cc;
    public static final int emoji_1f4ec = 0x7f0202cd;
    public static final int emoji_1f4ed = 0x7f0202ce;

    public static final int emoji_1f4ee = 0x7f0202cf;
    public static final int emoji_1f4ef = 0x7f0202d0;
    public static final int emoji_1f4f0 = 0x7f0202d1;

    public static final int emoji_1f4f1 = 0x7f0202d2;
    public static final int emoji_1f4f2 = 0x7f0202d3;
    public static final int emoji_1f4f3 = 0x7f0202d4;

    public static final int emoji_1f4f4 = 0x7f0202d5;
    public static final int emoji_1f4f5 = 0x7f0202d6;
    public static final int emoji_1f4f6 = 0x7f0202d7;

    public static final int emoji_1f4f7 = 0x7f0202d8;
    /**
     * The suffix 1f4f8 is absent; emoji_1f4f7 at 0x7f0202d8 is followed by this field at
     * 0x7f0202d9. As elsewhere, a skipped suffix leaves no hole in the ids.
     */
    public static final int emoji_1f4f9 = 0x7f0202d9;
    public static final int emoji_1f4fa = 0x7f0202da;

    public static final int emoji_1f4fb = 0x7f0202db;
    public static final int emoji_1f4fc = 0x7f0202dc;
    /**
     * The names cross from the 1f4 prefix to the 1f5 prefix while the ids stay adjacent,
     * 0x7f0202dc then 0x7f0202dd, so a change of prefix does not start a new numbered block.
     */
    public static final int emoji_1f500 = 0x7f0202dd;

    public static final int emoji_1f501 = 0x7f0202de;
    public static final int emoji_1f502 = 0x7f0202df;
    public static final int emoji_1f503 = 0x7f0202e0;

    public static final int emoji_1f504 = 0x7f0202e1;
    public static final int emoji_1f505 = 0x7f0202e2;
    public static final int emoji_1f506 = 0x7f0202e3;

    public static final int emoji_1f507 = 0x7f0202e4;
    public static final int emoji_1f508 = 0x7f0202e5;
    public static final int emoji_1f509 = 0x7f0202e6;

    public static final int emoji_1f50a = 0x7f0202e7;
    public static final int emoji_1f50b = 0x7f0202e8;
    public static final int emoji_1f50c = 0x7f0202e9;

    public static final int emoji_1f50d = 0x7f0202ea;
    public static final int emoji_1f50e = 0x7f0202eb;
    public static final int emoji_1f50f = 0x7f0202ec;

    public static final int emoji_1f510 = 0x7f0202ed;
    public static final int emoji_1f511 = 0x7f0202ee;
    public static final int emoji_1f512 = 0x7f0202ef;

    public static final int emoji_1f513 = 0x7f0202f0;
    public static final int emoji_1f514 = 0x7f0202f1;
    public static final int emoji_1f515 = 0x7f0202f2;

    public static final int emoji_1f516 = 0x7f0202f3;
    public static final int emoji_1f517 = 0x7f0202f4;
    public static final int emoji_1f518 = 0x7f0202f5;

    public static final int emoji_1f519 = 0x7f0202f6;
    public static final int emoji_1f51a = 0x7f0202f7;
    public static final int emoji_1f51b = 0x7f0202f8;

    public static final int emoji_1f51c = 0x7f0202f9;
    public static final int emoji_1f51d = 0x7f0202fa;
    public static final int emoji_1f51e = 0x7f0202fb;

    public static final int emoji_1f51f = 0x7f0202fc;
    public static final int emoji_1f520 = 0x7f0202fd;
    public static final int emoji_1f521 = 0x7f0202fe;

    /**
     * Low half 0x2ff, decimal 2130837504 + 767 = 2130838271, position 767 − 241 = 526. The next
     * field, emoji_1f523, moves the low half to 0x300 with the usual one-step increase.
     */
    public static final int emoji_1f522 = 0x7f0202ff;
    public static final int emoji_1f523 = 0x7f020300;
    public static final int emoji_1f524 = 0x7f020301;

    public static final int emoji_1f525 = 0x7f020302;
    public static final int emoji_1f526 = 0x7f020303;
    public static final int emoji_1f527 = 0x7f020304;

    public static final int emoji_1f528 = 0x7f020305;
    public static final int emoji_1f529 = 0x7f020306;
    public static final int emoji_1f52a = 0x7f020307;

    public static final int emoji_1f52b = 0x7f020308;
    public static final int emoji_1f52c = 0x7f020309;
    public static final int emoji_1f52d = 0x7f02030a;

    public static final int emoji_1f52e = 0x7f02030b;
    public static final int emoji_1f52f = 0x7f02030c;
    public static final int emoji_1f530 = 0x7f02030d;

    public static final int emoji_1f531 = 0x7f02030e;
    public static final int emoji_1f532 = 0x7f02030f;
    public static final int emoji_1f533 = 0x7f020310;

    public static final int emoji_1f534 = 0x7f020311;
    public static final int emoji_1f535 = 0x7f020312;
    public static final int emoji_1f536 = 0x7f020313;

    public static final int emoji_1f537 = 0x7f020314;
    public static final int emoji_1f538 = 0x7f020315;
    public static final int emoji_1f539 = 0x7f020316;

    public static final int emoji_1f53a = 0x7f020317;
    public static final int emoji_1f53b = 0x7f020318;
    public static final int emoji_1f53c = 0x7f020319;

    public static final int emoji_1f53d = 0x7f02031a;
    /**
     * The suffix leaps from 1f53d to 1f550, a distance of 0x13 in the name, but the id only goes
     * from 0x7f02031a to 0x7f02031b. Distance between names says nothing about distance between
     * ids.
     */
    public static final int emoji_1f550 = 0x7f02031b;
    public static final int emoji_1f551 = 0x7f02031c;

    public static final int emoji_1f552 = 0x7f02031d;
    public static final int emoji_1f553 = 0x7f02031e;
    public static final int emoji_1f554 = 0x7f02031f;

    public static final int emoji_1f555 = 0x7f020320;
    public static final int emoji_1f556 = 0x7f020321;
    public static final int emoji_1f557 = 0x7f020322;

    public static final int emoji_1f558 = 0x7f020323;
    public static final int emoji_1f559 = 0x7f020324;
    public static final int emoji_1f55a = 0x7f020325;

    public static final int emoji_1f55b = 0x7f020326;
    public static final int emoji_1f55c = 0x7f020327;
    public static final int emoji_1f55d = 0x7f020328;

    public static final int emoji_1f55e = 0x7f020329;
    public static final int emoji_1f55f = 0x7f02032a;
    public static final int emoji_1f560 = 0x7f02032b;

    public static final int emoji_1f561 = 0x7f02032c;
    public static final int emoji_1f562 = 0x7f02032d;
    public static final int emoji_1f563 = 0x7f02032e;

    public static final int emoji_1f564 = 0x7f02032f;
    public static final int emoji_1f565 = 0x7f020330;
    public static final int emoji_1f566 = 0x7f020331;

    public static final int emoji_1f567 = 0x7f020332;
    /**
     * The widest suffix jump so far, from 1f567 to 1f5fb, still costs one id: 0x7f020332 then
     * 0x7f020333. Code that walks these ids as a range would pass from one field to the next with
     * no empty values between them.
     */
    public static final int emoji_1f5fb = 0x7f020333;
    public static final int emoji_1f5fc = 0x7f020334;

    public static final int emoji_1f5fd = 0x7f020335;
    public static final int emoji_1f5fe = 0x7f020336;
    public static final int emoji_1f5ff = 0x7f020337;

    /**
     * 0x7f020338 = 2130837504 + 824 = 2130838328 in decimal, and 824 − 241 = 583, so this is the
     * 584th emoji field. The names move from the 1f5 prefix to the 1f6 prefix here with no gap in
     * the ids.
     */
    public static final int emoji_1f600 = 0x7f020338;
    public static final int emoji_1f601 = 0x7f020339;
    public static final int emoji_1f602 = 0x7f02033a;

    public static final int emoji_1f603 = 0x7f02033b;
    public static final int emoji_1f604 = 0x7f02033c;
    public static final int emoji_1f605 = 0x7f02033d;

    public static final int emoji_1f606 = 0x7f02033e;
    public static final int emoji_1f607 = 0x7f02033f;
    public static final int emoji_1f608 = 0x7f020340;

    public static final int emoji_1f609 = 0x7f020341;
    public static final int emoji_1f60a = 0x7f020342;
    public static final int emoji_1f60b = 0x7f020343;

    public static final int emoji_1f60c = 0x7f020344;
    public static final int emoji_1f60d = 0x7f020345;
    public static final int emoji_1f60e = 0x7f020346;

    public static final int emoji_1f60f = 0x7f020347;
    public static final int emoji_1f610 = 0x7f020348;
    public static final int emoji_1f611 = 0x7f020349;

    public static final int emoji_1f612 = 0x7f02034a;
    public static final int emoji_1f613 = 0x7f02034b;
    public static final int emoji_1f614 = 0x7f02034c;

    public static final int emoji_1f615 = 0x7f02034d;
    public static final int emoji_1f616 = 0x7f02034e;
    public static final int emoji_1f617 = 0x7f02034f;

    public static final int emoji_1f618 = 0x7f020350;
    public static final int emoji_1f619 = 0x7f020351;
    public static final int emoji_1f61a = 0x7f020352;

    public static final int emoji_1f61b = 0x7f020353;
    public static final int emoji_1f61c = 0x7f020354;
    public static final int emoji_1f61d = 0x7f020355;

    public static final int emoji_1f61e = 0x7f020356;
    public static final int emoji_1f61f = 0x7f020357;
    public static final int emoji_1f620 = 0x7f020358;

    public static final int emoji_1f621 = 0x7f020359;
    public static final int emoji_1f622 = 0x7f02035a;
    public static final int emoji_1f623 = 0x7f02035b;

    public static final int emoji_1f624 = 0x7f02035c;
    public static final int emoji_1f625 = 0x7f02035d;
    public static final int emoji_1f626 = 0x7f02035e;

    public static final int emoji_1f627 = 0x7f02035f;
    public static final int emoji_1f628 = 0x7f020360;
    public static final int emoji_1f629 = 0x7f020361;

    public static final int emoji_1f62a = 0x7f020362;
    public static final int emoji_1f62b = 0x7f020363;
    public static final int emoji_1f62c = 0x7f020364;

    public static final int emoji_1f62d = 0x7f020365;
    public static final int emoji_1f62e = 0x7f020366;
    public static final int emoji_1f62f = 0x7f020367;

    public static final int emoji_1f630 = 0x7f020368;
    public static final int emoji_1f631 = 0x7f020369;
    public static final int emoji_1f632 = 0x7f02036a;

    public static final int emoji_1f633 = 0x7f02036b;
    public static final int emoji_1f634 = 0x7f02036c;
    public static final int emoji_1f635 = 0x7f02036d;

    public static final int emoji_1f636 = 0x7f02036e;
    public static final int emoji_1f637 = 0x7f02036f;
    public static final int emoji_1f638 = 0x7f020370;

    public static final int emoji_1f639 = 0x7f020371;
    public static final int emoji_1f63a = 0x7f020372;
    public static final int emoji_1f63b = 0x7f020373;

    public static final int emoji_1f63c = 0x7f020374;
    public static final int emoji_1f63d = 0x7f020375;
    public static final int emoji_1f63e = 0x7f020376;

    public static final int emoji_1f63f = 0x7f020377;
    public static final int emoji_1f640 = 0x7f020378;
    /**
     * The suffixes 1f641 to 1f644 are absent; emoji_1f640 at 0x7f020378 is followed directly by
     * this field at 0x7f020379.
     */
    public static final int emoji_1f645 = 0x7f020379;

    public static final int emoji_1f646 = 0x7f02037a;
    public static final int emoji_1f647 = 0x7f02037b;
    public static final int emoji_1f648 = 0x7f02037c;

    public static final int emoji_1f649 = 0x7f02037d;
    public static final int emoji_1f64a = 0x7f02037e;
    public static final int emoji_1f64b = 0x7f02037f;

    public static final int emoji_1f64c = 0x7f020380;
    public static final int emoji_1f64d = 0x7f020381;
    public static final int emoji_1f64e = 0x7f020382;

    public static final int emoji_1f64f = 0x7f020383;
    /**
     * The names jump from 1f64f to 1f680, while the ids go from 0x7f020383 to 0x7f020384. From
     * here to emoji_1f6c5 the suffixes rise without skipping, so name and id move together for a
     * stretch.
     */
    public static final int emoji_1f680 = 0x7f020384;
    public static final int emoji_1f681 = 0x7f020385;

    public static final int emoji_1f682 = 0x7f020386;
    public static final int emoji_1f683 = 0x7f020387;
    public static final int emoji_1f684 = 0x7f020388;

    public static final int emoji_1f685 = 0x7f020389;
    public static final int emoji_1f686 = 0x7f02038a;
    public static final int emoji_1f687 = 0x7f02038b;

    public static final int emoji_1f688 = 0x7f02038c;
    public static final int emoji_1f689 = 0x7f02038d;
    public static final int emoji_1f68a = 0x7f02038e;

    public static final int emoji_1f68b = 0x7f02038f;
    public static final int emoji_1f68c = 0x7f020390;
    public static final int emoji_1f68d = 0x7f020391;

    public static final int emoji_1f68e = 0x7f020392;
    public static final int emoji_1f68f = 0x7f020393;
    public static final int emoji_1f690 = 0x7f020394;

    public static final int emoji_1f691 = 0x7f020395;
    public static final int emoji_1f692 = 0x7f020396;
    public static final int emoji_1f693 = 0x7f020397;

    public static final int emoji_1f694 = 0x7f020398;
    public static final int emoji_1f695 = 0x7f020399;
    public static final int emoji_1f696 = 0x7f02039a;

    public static final int emoji_1f697 = 0x7f02039b;
    public static final int emoji_1f698 = 0x7f02039c;
    public static final int emoji_1f699 = 0x7f02039d;

    public static final int emoji_1f69a = 0x7f02039e;
    public static final int emoji_1f69b = 0x7f02039f;
    public static final int emoji_1f69c = 0x7f0203a0;

    public static final int emoji_1f69d = 0x7f0203a1;
    public static final int emoji_1f69e = 0x7f0203a2;
    public static final int emoji_1f69f = 0x7f0203a3;

    public static final int emoji_1f6a0 = 0x7f0203a4;
    public static final int emoji_1f6a1 = 0x7f0203a5;
    public static final int emoji_1f6a2 = 0x7f0203a6;

    public static final int emoji_1f6a3 = 0x7f0203a7;
    public static final int emoji_1f6a4 = 0x7f0203a8;
    public static final int emoji_1f6a5 = 0x7f0203a9;

    public static final int emoji_1f6a6 = 0x7f0203aa;
    public static final int emoji_1f6a7 = 0x7f0203ab;
    public static final int emoji_1f6a8 = 0x7f0203ac;

    public static final int emoji_1f6a9 = 0x7f0203ad;
    public static final int emoji_1f6aa = 0x7f0203ae;
    public static final int emoji_1f6ab = 0x7f0203af;

    public static final int emoji_1f6ac = 0x7f0203b0;
    public static final int emoji_1f6ad = 0x7f0203b1;
    public static final int emoji_1f6ae = 0x7f0203b2;

    public static final int emoji_1f6af = 0x7f0203b3;
    public static final int emoji_1f6b0 = 0x7f0203b4;
    public static final int emoji_1f6b1 = 0x7f0203b5;

    public static final int emoji_1f6b2 = 0x7f0203b6;
    public static final int emoji_1f6b3 = 0x7f0203b7;
    public static final int emoji_1f6b4 = 0x7f0203b8;

    public static final int emoji_1f6b5 = 0x7f0203b9;
    public static final int emoji_1f6b6 = 0x7f0203ba;
    public static final int emoji_1f6b7 = 0x7f0203bb;

    public static final int emoji_1f6b8 = 0x7f0203bc;
    public static final int emoji_1f6b9 = 0x7f0203bd;
    public static final int emoji_1f6ba = 0x7f0203be;

    public static final int emoji_1f6bb = 0x7f0203bf;
    public static final int emoji_1f6bc = 0x7f0203c0;
    public static final int emoji_1f6bd = 0x7f0203c1;

    public static final int emoji_1f6be = 0x7f0203c2;
    public static final int emoji_1f6bf = 0x7f0203c3;
    public static final int emoji_1f6c0 = 0x7f0203c4;

    public static final int emoji_1f6c1 = 0x7f0203c5;
    public static final int emoji_1f6c2 = 0x7f0203c6;
    public static final int emoji_1f6c3 = 0x7f0203c7;

    public static final int emoji_1f6c4 = 0x7f0203c8;
    public static final int emoji_1f6c5 = 0x7f0203c9;
    /**
     * This is where text order and numeric order part ways. Read as hexadecimal numbers, 203c is
     * far smaller than 1f6c5, yet emoji_203c comes after emoji_1f6c5 because '2' sorts after '1'
     * at the first character. Its id, 0x7f0203ca, is one more than 0x7f0203c9, so text order is
     * what sets the ids.
     */
    public static final int emoji_203c = 0x7f0203ca;

    public static final int emoji_2049 = 0x7f0203cb;
    public static final int emoji_2122 = 0x7f0203cc;
    public static final int emoji_2139 = 0x7f0203cd;

    public static final int emoji_2194 = 0x7f0203ce;
    public static final int emoji_2195 = 0x7f0203cf;
    public static final int emoji_2196 = 0x7f0203d0;

    public static final int emoji_2197 = 0x7f0203d1;
    public static final int emoji_2198 = 0x7f0203d2;
    public static final int emoji_2199 = 0x7f0203d3;

    public static final int emoji_21a9 = 0x7f0203d4;
    public static final int emoji_21aa = 0x7f0203d5;
    public static final int emoji_231a = 0x7f0203d6;

    public static final int emoji_231b = 0x7f0203d7;
    public static final int emoji_23e9 = 0x7f0203d8;
    public static final int emoji_23ea = 0x7f0203d9;

    public static final int emoji_23eb = 0x7f0203da;
    public static final int emoji_23ec = 0x7f0203db;
    public static final int emoji_23f0 = 0x7f0203dc;

    public static final int emoji_23f3 = 0x7f0203dd;
    /**
     * Position check near the end: 0x3de − 0xf1 = 990 − 241 = 749, so this is the 750th emoji
     * field. The four-character names from here on keep to the same text order.
     */
    public static final int emoji_24c2 = 0x7f0203de;
    public static final int emoji_25aa = 0x7f0203df;

    public static final int emoji_25ab = 0x7f0203e0;
    public static final int emoji_25b6 = 0x7f0203e1;
    public static final int emoji_25c0 = 0x7f0203e2;

    public static final int emoji_25fb = 0x7f0203e3;
    public static final int emoji_25fc = 0x7f0203e4;
    public static final int emoji_25fd = 0x7f0203e5;

    public static final int emoji_25fe = 0x7f0203e6;
    public static final int emoji_2600 = 0x7f0203e7;
    public static final int emoji_2601 = 0x7f0203e8;

    public static final int emoji_260e = 0x7f0203e9;
    public static final int emoji_2611 = 0x7f0203ea;
    public static final int emoji_2614 = 0x7f0203eb;

    public static final int emoji_2615 = 0x7f0203ec;
    public static final int emoji_261d = 0x7f0203ed;
    public static final int emoji_263a = 0x7f0203ee;

    public static final int emoji_2648 = 0x7f0203ef;
    public static final int emoji_2649 = 0x7f0203f0;
    public static final int emoji_264a = 0x7f0203f1;

    public static final int emoji_264b = 0x7f0203f2;
    public static final int emoji_264c = 0x7f0203f3;
    public static final int emoji_264d = 0x7f0203f4;

    public static final int emoji_264e = 0x7f0203f5;
    public static final int emoji_264f = 0x7f0203f6;
    public static final int emoji_2650 = 0x7f0203f7;

    public static final int emoji_2651 = 0x7f0203f8;
    public static final int emoji_2652 = 0x7f0203f9;
    public static final int emoji_2653 = 0x7f0203fa;

    public static final int emoji_2660 = 0x7f0203fb;
    public static final int emoji_2663 = 0x7f0203fc;
    public static final int emoji_2665 = 0x7f0203fd;

    public static final int emoji_2666 = 0x7f0203fe;
    public static final int emoji_2668 = 0x7f0203ff;
    /**
     * 0x7f020400 = 2130837504 + 1024 = 2130838528. The low half moves past 0x3ff to 0x400 here as
     * an ordinary step up from emoji_2668 at 0x7f0203ff.
     */
    public static final int emoji_267b = 0x7f020400;

    public static final int emoji_267f = 0x7f020401;
    public static final int emoji_2693 = 0x7f020402;
    public static final int emoji_26a0 = 0x7f020403;

    public static final int emoji_26a1 = 0x7f020404;
    public static final int emoji_26aa = 0x7f020405;
    public static final int emoji_26ab = 0x7f020406;

    public static final int emoji_26bd = 0x7f020407;
    public static final int emoji_26be = 0x7f020408;
    public static final int emoji_26c4 = 0x7f020409;

    public static final int emoji_26c5 = 0x7f02040a;
    public static final int emoji_26ce = 0x7f02040b;
    public static final int emoji_26d4 = 0x7f02040c;

    public static final int emoji_26ea = 0x7f02040d;
    public static final int emoji_26f2 = 0x7f02040e;
    public static final int emoji_26f3 = 0x7f02040f;

    public static final int emoji_26f5 = 0x7f020410;
    public static final int emoji_26fa = 0x7f020411;
    public static final int emoji_26fd = 0x7f020412;

    public static final int emoji_2702 = 0x7f020413;
    public static final int emoji_2705 = 0x7f020414;
    public static final int emoji_2708 = 0x7f020415;

    public static final int emoji_2709 = 0x7f020416;
    public static final int emoji_270a = 0x7f020417;
    public static final int emoji_270b = 0x7f020418;

    public static final int emoji_270c = 0x7f020419;
    public static final int emoji_270f = 0x7f02041a;
    public static final int emoji_2712 = 0x7f02041b;

    public static final int emoji_2714 = 0x7f02041c;
    public static final int emoji_2716 = 0x7f02041d;
    public static final int emoji_2728 = 0x7f02041e;

    public static final int emoji_2733 = 0x7f02041f;
    public static final int emoji_2734 = 0x7f020420;
    public static final int emoji_2744 = 0x7f020421;

    public static final int emoji_2747 = 0x7f020422;
    public static final int emoji_274c = 0x7f020423;
    public static final int emoji_274e = 0x7f020424;

    public static final int emoji_2753 = 0x7f020425;
    public static final int emoji_2754 = 0x7f020426;
    public static final int emoji_2755 = 0x7f020427;

    public static final int emoji_2757 = 0x7f020428;
    public static final int emoji_2764 = 0x7f020429;
    public static final int emoji_2795 = 0x7f02042a;

    public static final int emoji_2796 = 0x7f02042b;
    public static final int emoji_2797 = 0x7f02042c;
    public static final int emoji_27a1 = 0x7f02042d;

    public static final int emoji_27b0 = 0x7f02042e;
    public static final int emoji_27bf = 0x7f02042f;
    public static final int emoji_2934 = 0x7f020430;

    public static final int emoji_2935 = 0x7f020431;
    public static final int emoji_2b05 = 0x7f020432;
    public static final int emoji_2b06 = 0x7f020433;

    public static final int emoji_2b07 = 0x7f020434;
    public static final int emoji_2b1b = 0x7f020435;
    public static final int emoji_2b1c = 0x7f020436;

    public static final int emoji_2b50 = 0x7f020437;
    public static final int emoji_2b55 = 0x7f020438;
    public static final int emoji_3030 = 0x7f020439;

    public static final int emoji_303d = 0x7f02043a;
    public static final int emoji_3297 = 0x7f02043b;
    /**
     * Last and highest emoji id. 0x7f02043c = 2130837504 + 1084 = 2130838588, position 1084 − 241
     * = 843, making 844 emoji fields in all, which matches one lone field plus 281 blocks of
     * three. No field in the class uses the 88 values from 0x7f02043d to 0x7f020494 that lie
     * between here and the icon block.
     */
    public static final int emoji_3299 = 0x7f02043c;

    /**
     * Start of the ic_emoji_ block, twenty fields that fill 0x7f020495 through 0x7f0204a8 with no
     * gaps. Declaration order does not match id order here: this field has the lowest value, while
     * the next two, 0x7f0204a3 and 0x7f02049c, fall later in the range. Ordered by id, the names
     * run in text order: del, nature, objects, page, people, places, recent, symbols.
     */
    public static final int ic_emoji_del_light = 0x7f020495;
    /**
     * Declared ahead of its own variants, yet its value 0x7f0204a3 sits directly below
     * ic_emoji_recent_light_activated at 0x7f0204a4 and ic_emoji_recent_light_normal at
     * 0x7f0204a5, which appear near the end of the block.
     */
    public static final int ic_emoji_recent_light = 0x7f0204a3;
    /**
     * Fills the slot 0x7f02049c between ic_emoji_objects_light_normal at 0x7f02049b and
     * ic_emoji_people_light at 0x7f02049d. Along with ic_emoji_del_light, it is one of the two
     * icons in the block with no _activated or _normal field beside it.
     */
    public static final int ic_emoji_page_light = 0x7f02049c;
    /**
     * For each of the six groups nature, objects, people, places, recent and symbols, the plain
     * field holds the base value, _activated holds base + 1 and _normal holds base + 2; here that
     * is 0x7f020496, 0x7f020497 and 0x7f020498. The pattern is a property of these literals only;
     * naming the field keeps a caller correct if any one value is changed.
     */
    public static final int ic_emoji_nature_light = 0x7f020496;
    public static final int ic_emoji_nature_light_activated = 0x7f020497;
    public static final int ic_emoji_nature_light_normal = 0x7f020498;
    public static final int ic_emoji_objects_light = 0x7f020499;
    public static final int ic_emoji_objects_light_activated = 0x7f02049a;
    public static final int ic_emoji_objects_light_normal = 0x7f02049b;
    /**
     * People group: base 0x7f02049d, then 0x7f02049e and 0x7f02049f. It starts one past the page
     * icon, so the page slot is what keeps the objects and people groups from being adjacent.
     */
    public static final int ic_emoji_people_light = 0x7f02049d;
    public static final int ic_emoji_people_light_activated = 0x7f02049e;
    public static final int ic_emoji_people_light_normal = 0x7f02049f;
    /**
     * Places group at 0x7f0204a0 to 0x7f0204a2, followed immediately by the recent group starting
     * at 0x7f0204a3.
     */
    public static final int ic_emoji_places_light = 0x7f0204a0;
    public static final int ic_emoji_places_light_activated = 0x7f0204a1;
    public static final int ic_emoji_places_light_normal = 0x7f0204a2;
    /**
     * The recent group's two variants, declared here though their base field appears at the top of
     * the block; the three still occupy 0x7f0204a3 to 0x7f0204a5 in order.
     */
    public static final int ic_emoji_recent_light_activated = 0x7f0204a4;
    public static final int ic_emoji_recent_light_normal = 0x7f0204a5;
    /**
     * Symbols group, the last three ids of the block, 0x7f0204a6 to 0x7f0204a8. In decimal the top
     * of the block is 2130837504 + 1192 = 2130838696.
     */
    public static final int ic_emoji_symbols_light = 0x7f0204a6;
    public static final int ic_emoji_symbols_light_activated = 0x7f0204a7;
    public static final int ic_emoji_symbols_light_normal = 0x7f0204a8;
    /**
     * From here on the values are scattered rather than packed. 0x7f020539 is 2130837504 + 1337 =
     * 2130838841, well above the icon block, with no field of this class in the 144 values
     * 0x7f0204a9 to 0x7f020538 between them.
     */
    public static final int keyboard_background_holo = 0x7f020539;
    /**
     * page_focused at 0x7f0205aa and page_unfocused at 0x7f0205b4 are 0xa = 10 apart, unlike the
     * adjacent pairs further down, so one cannot be derived from the other by adding one.
     */
    public static final int page_focused = 0x7f0205aa;
    public static final int page_unfocused = 0x7f0205b4;
    /**
     * 0x7f020698 = 2130837504 + 1688 = 2130839192. It shares the 0x7f02 upper half with everything
     * else here, so it compares and switches like the emoji ids despite its different naming.
     */
    public static final int sym_keyboard_delete_holo_dark = 0x7f020698;
    /**
     * The lowest value in the class: 0x7f020025 = 2130837504 + 37 = 2130837541. It lies below the
     * whole emoji run even though it is declared near the end, so declaration order gives no guide
     * to size among these last fields.
     */
    public static final int bg_emoji_del_light = 0x7f020025;
    /**
     * chat_btn_delete_nomal and chat_btn_delete_pressed are adjacent at 0x7f02008c and 0x7f02008d.
     * The names are spelled as they stand, and any code that uses them must spell them the same
     * way.
     */
    public static final int chat_btn_delete_nomal = 0x7f02008c;
    public static final int chat_btn_delete_pressed = 0x7f02008d;
    /**
     * 0x7f020083 is lower than the chat_btn pair declared just above it, nine below
     * chat_btn_delete_nomal, so these last fields are in no numeric order.
     */
    public static final int bubble_andriod = 0x7f020083;
    /**
     * del_nomal and del_pressed form the highest pair in the class, 0x7f02073c and 0x7f02073d;
     * del_pressed is 2130837504 + 1853 = 2130839357 in decimal. Like every field here it is a
     * compile-time constant, so classes that read it carry a copy of this number until they are
     * recompiled.
     */
    public static final int del_nomal = 0x7f02073c;
    public static final int del_pressed = 0x7f02073d;
}
