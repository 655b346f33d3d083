/*
 * Holds fixed int arrays of resource attribute ids, which are all sorted in ascending order, and a
 * block of index constants that are all 0. Each constant points at the first entry of the array it
 * is named after. The arrays are public, final and mutable. Several arrays share ids with each
 * other, so each array has its own copy of any shared id.
 */
package app.ui;

// Styleable attribute id arrays, named by their first and last attribute id in hex.
public final class AttrIds {

    /**
     * Example of the naming: 2130969123 is 0x7F040223 and 2130969124 is 0x7F040224, the first and
     * last entries.
     */
    public static final int[] ATTRS_7F040223_7F040224 = {
            2130969123,
            2130969124
    };

    // Same ids as ATTRS_7F04007E_7F0403C6.
    public static final int[] ATTRS_7F04007E_7F0403C6_COPY = {
            2130968702,
            2130969542
    };

    /**
     * The name follows the same rule: 16843840 is 0x01010440. The array ends with the same two ids
     * that make up ATTRS_7F040309_7F04030C.
     */
    public static final int[] ATTRS_01010440_7F04030C = {
            16843840,
            2130968653,
            2130968664,
            2130968665,
            2130968666,
            2130968667,
            2130968668,
            2130968670,
            2130968671,
            2130968672,
            2130968974,
            2130969353,
            2130969356
    };

    /**
     * The same pair, 2130969353 followed by 2130969356, also appears inside
     * ATTRS_01010034_7F040386, ATTRS_0101000E_7F0403C4, ATTRS_010100D4_7F040339 and
     * ATTRS_0101000E_7F040344. Editing one array leaves the others unchanged.
     */
    public static final int[] ATTRS_7F040309_7F04030C = {
            2130969353,
            2130969356
    };

    /**
     * Because the array is sorted, the smaller ids come first and the 0x7F04 ids follow. The array
     * ends at 2130969478, which is 0x7F040386.
     */
    public static final int[] ATTRS_01010034_7F040386 = {
            16842804,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968718,
            2130968719,
            2130968720,
            2130968721,
            2130968723,
            2130968724,
            2130968725,
            2130968727,
            2130968728,
            2130968729,
            2130968730,
            2130968731,
            2130968732,
            2130968733,
            2130968738,
            2130968739,
            2130968740,
            2130968742,
            2130968750,
            2130968751,
            2130968752,
            2130968753,
            2130968754,
            2130968755,
            2130968756,
            2130968904,
            2130968987,
            2130969000,
            2130969004,
            2130969314,
            2130969353,
            2130969356,
            2130969363,
            2130969474,
            2130969478
    };

    public static final int[] ATTRS_0101057F_7F04022A = {
            16844159,
            2130969130
    };

    public static final int[] ATTRS_7F04008D_7F04031A = {
            2130968717,
            2130968734,
            2130968735,
            2130968736,
            2130969350,
            2130969369,
            2130969370
    };

    /**
     * This array equals ATTRS_0101057F_7F04022A with one smaller id, 16842804, placed in front.
     * That keeps the ascending order, but each shared id sits one position further along here.
     */
    public static final int[] ATTRS_01010034_7F04022A = {
            16842804,
            16844159,
            2130969130
    };

    public static final int[] ATTRS_7F040056_7F040057 = {
            2130968662,
            2130968663
    };

    public static final int[] ATTRS_7F04005D = {
            2130968669
    };

    /**
     * The first entry, 16842766, is also the first entry of ATTRS_0101000E_7F040344. The two
     * arrays differ after that entry.
     */
    public static final int[] ATTRS_0101000E_7F0403C4 = {
            16842766,
            2130968653,
            2130968654,
            2130968673,
            2130968893,
            2130968904,
            2130968929,
            2130968930,
            2130968987,
            2130968998,
            2130969195,
            2130969279,
            2130969314,
            2130969353,
            2130969356,
            2130969363,
            2130969540
    };

    /**
     * The ids are not contiguous, because 2130968819 is absent. As a result 2130968820 sits at
     * index 5, not at its offset of 6 from the first id.
     */
    public static final int[] ATTRS_7F0400EE_7F0400F8 = {
            2130968814,
            2130968815,
            2130968816,
            2130968817,
            2130968818,
            2130968820,
            2130968821,
            2130968822,
            2130968823,
            2130968824
    };

    /**
     * This holds only the first id of ATTRS_7F040056_7F040057, as a separate single-entry array.
     */
    public static final int[] ATTRS_7F040056 = {
            2130968662
    };

    public static final int[] ATTRS_0101011F_7F040267 = {
            16843039,
            2130968609,
            2130968625,
            2130968649,
            2130968653,
            2130968654,
            2130968893,
            2130969191
    };

    public static final int[] ATTRS_7F0401CE_7F04022B = {
            2130969038,
            2130969131
    };

    /**
     * The ids skip 2130969440, so positions stop matching offsets after that point. For example,
     * 2130969441 is at index 22, while its offset from 2130969418 is 23.
     */
    public static final int[] ATTRS_7F04034A_7F040363 = {
            2130969418,
            2130969419,
            2130969420,
            2130969421,
            2130969422,
            2130969423,
            2130969424,
            2130969425,
            2130969426,
            2130969427,
            2130969428,
            2130969429,
            2130969430,
            2130969431,
            2130969432,
            2130969433,
            2130969434,
            2130969435,
            2130969436,
            2130969437,
            2130969438,
            2130969439,
            2130969441,
            2130969442,
            2130969443
    };

    public static final int[] ATTRS_01010109_7F04018B = {
            16843017,
            16843264,
            2130968971
    };

    public static final int[] ATTRS_01010095_7F040385 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130968960,
            2130968968,
            2130969449,
            2130969477
    };

    public static final int[] ATTRS_01010220 = {
            16843296
    };

    public static final int[] ATTRS_7F040383 = {
            2130969475
    };

    /**
     * Entries 1 to 4, 16843191 through 16843194, are the same four ids that open
     * ATTRS_010101B7_7F0401D4.
     */
    public static final int[] ATTRS_010100D4_7F040339 = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968653,
            2130968654,
            2130968819,
            2130968893,
            2130968999,
            2130969001,
            2130969002,
            2130969003,
            2130969005,
            2130969006,
            2130969314,
            2130969353,
            2130969356,
            2130969400,
            2130969401
    };

    /**
     * This is the longest array. Its last entry, 2130969412, is 0x7F040344, which the name
     * records.
     */
    public static final int[] ATTRS_0101000E_7F040344 = {
            16842766,
            16842906,
            16843088,
            2130968679,
            2130968680,
            2130968681,
            2130968682,
            2130968683,
            2130968684,
            2130968685,
            2130968686,
            2130968687,
            2130968688,
            2130968689,
            2130968825,
            2130968826,
            2130968827,
            2130968828,
            2130968829,
            2130968830,
            2130968896,
            2130968897,
            2130968898,
            2130968899,
            2130968900,
            2130968901,
            2130968906,
            2130968907,
            2130968908,
            2130968909,
            2130968910,
            2130968911,
            2130968912,
            2130968982,
            2130968983,
            2130968984,
            2130968985,
            2130968990,
            2130968992,
            2130968993,
            2130968994,
            2130969253,
            2130969254,
            2130969255,
            2130969256,
            2130969257,
            2130969266,
            2130969267,
            2130969268,
            2130969275,
            2130969276,
            2130969277,
            2130969353,
            2130969356,
            2130969385,
            2130969386,
            2130969387,
            2130969388,
            2130969389,
            2130969410,
            2130969411,
            2130969412
    };

    public static final int[] ATTRS_0101020D_7F0403E4 = {
            16843277,
            2130968844,
            2130968845,
            2130968846,
            2130968847,
            2130969304,
            2130969570,
            2130969571,
            2130969572
    };

    /**
     * The array opens with four consecutive ids that are also found inside
     * ATTRS_010100D4_7F040339. After them come six ids from the 0x7F04 range.
     */
    public static final int[] ATTRS_010101B7_7F0401D4 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969022,
            2130969031,
            2130969032,
            2130969039,
            2130969040,
            2130969044
    };

    public static final int[] ATTRS_01010034_7F040147 = {
            16842804,
            2130968902,
            2130968903
    };

    /**
     * This array holds the same two values as ATTRS_7F04007E_7F0403C6_COPY, but it is a distinct
     * array object. Changing an element of one does not change the other.
     */
    public static final int[] ATTRS_7F04007E_7F0403C6 = {
            2130968702,
            2130969542
    };

    // Index constants
    public static final int ATTRS_7F04007E_7F0403C6_INDEX = 0;
    /**
     * Each constant from here down is 0, which selects the first entry of its array. For example,
     * ATTRS_7F04007E_7F0403C6_COPY[ATTRS_7F04007E_7F0403C6_COPY_INDEX] is 2130968702.
     */
    public static final int ATTRS_7F04007E_7F0403C6_COPY_INDEX = 0;
    public static final int ATTRS_7F040309_7F04030C_INDEX = 0;
    public static final int ATTRS_0101057F_7F04022A_INDEX = 0;
    public static final int ATTRS_01010034_7F04022A_INDEX = 0;
    public static final int ATTRS_7F04005D_INDEX = 0;
    public static final int ATTRS_7F0400EE_7F0400F8_INDEX = 0;
    public static final int ATTRS_0101011F_7F040267_INDEX = 0;
    public static final int ATTRS_7F04034A_7F040363_INDEX = 0;
    public static final int ATTRS_01010095_7F040385_INDEX = 0;
    public static final int ATTRS_7F040383_INDEX = 0;
    public static final int ATTRS_0101000E_7F040344_INDEX = 0;
    public static final int ATTRS_01010034_7F040147_INDEX = 0;
    public static final int ATTRS_7F040223_7F040224_INDEX = 0;
    public static final int ATTRS_01010440_7F04030C_INDEX = 0;
    public static final int ATTRS_01010034_7F040386_INDEX = 0;
    public static final int ATTRS_7F04008D_7F04031A_INDEX = 0;
    public static final int ATTRS_7F040056_7F040057_INDEX = 0;
    public static final int ATTRS_0101000E_7F0403C4_INDEX = 0;
    public static final int ATTRS_7F040056_INDEX = 0;
    public static final int ATTRS_7F0401CE_7F04022B_INDEX = 0;
    public static final int ATTRS_01010109_7F04018B_INDEX = 0;
    /**
     * For single-entry arrays such as ATTRS_01010220, 0 is the only valid index, and any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_01010220_INDEX = 0;
    public static final int ATTRS_010100D4_7F040339_INDEX = 0;
    public static final int ATTRS_010101B7_7F0401D4_INDEX = 0;

    static {
        // Single-attribute arrays that are built and discarded.
        (new int[1])[0] = 16842931;
        (new int[1])[0] = 16843071;
        (new int[1])[0] = 2130968619;
        (new int[1])[0] = 2130969391;
        (new int[1])[0] = 2130969544;
        (new int[1])[0] = 2130969018;
        (new int[1])[0] = 16843161;
        (new int[1])[0] = 2130969542;
        (new int[1])[0] = 16842948;
    }
}
