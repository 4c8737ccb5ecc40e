/*
 * Static int arrays of resource identifiers, grouped into 29 numbered sets with no methods. Twelve
 * sets are empty, and every non-empty set lists its values in ascending order.
 */
package unnamed;

public abstract class StyleableAttributes {
    /**
     * An empty set holds no identifiers, so code using it reads no values.
     */
    public static final int[] ATTR_SET_1 = {};
    /**
     * A single-entry set holds one identifier at index 0.
     */
    public static final int[] ATTR_SET_2 = {16842931};
    public static final int[] ATTR_SET_3 = {16843071};
    /**
     * Values rise through the array, and this order holds in every other non-empty set too.
     */
    public static final int[] ATTR_SET_4 = {2130903143, 2130903150, 2130903324, 2130903754, 2130904466, 2130904635};
    public static final int[] ATTR_SET_5 = {};
    public static final int[] ATTR_SET_6 = {16843033, 2130904430, 2130904618, 2130904619};
    public static final int[] ATTR_SET_7 = {16843074, 2130904610, 2130904611, 2130904612};
    public static final int[] ATTR_SET_8 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTR_SET_9 = {};
    public static final int[] ATTR_SET_10 = {};
    public static final int[] ATTR_SET_11 = {2130903111};
    public static final int[] ATTR_SET_12 = {16843016, 2130903267, 2130903268, 2130903269};
    public static final int[] ATTR_SET_13 = {16843015, 2130903228, 2130903239, 2130903240};
    public static final int[] ATTR_SET_14 = {};
    public static final int[] ATTR_SET_15 = {};
    public static final int[] ATTR_SET_16 = {16843436, 16843437};
    public static final int[] ATTR_SET_17 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    public static final int[] ATTR_SET_18 = {};
    public static final int[] ATTR_SET_19 = {};
    /**
     * A value can appear in more than one set: 16843126 is in sets 20 and 23, and 16842960 is in
     * sets 17 and 29.
     */
    public static final int[] ATTR_SET_20 = {16843126, 16843465, 2130904159};
    public static final int[] ATTR_SET_21 = {2130904164, 2130904171};
    public static final int[] ATTR_SET_22 = {};
    public static final int[] ATTR_SET_23 = {16842930, 16843126, 16843131, 16843362, 2130904262};
    public static final int[] ATTR_SET_24 = {};
    public static final int[] ATTR_SET_25 = {};
    public static final int[] ATTR_SET_26 = {};
    public static final int[] ATTR_SET_27 = {16842752, 16842970, 2130904166, 2130904169, 2130904588};
    public static final int[] ATTR_SET_28 = {16842964, 2130903152, 2130903153};
    public static final int[] ATTR_SET_29 = {16842960, 16842994, 16842995};
}
