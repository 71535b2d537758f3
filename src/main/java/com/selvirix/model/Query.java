/*
 * Query is a Thrift struct that holds a search request made of eight nullable reference fields
 * (seven strings plus a StorageType) and five primitive fields (three ints and two booleans). A
 * reference field counts as set when it is non-null. A primitive field has no null, so its
 * presence is one bit in a shared byte that the setXxxIsSet methods flip. Callers reach fields by
 * name or through QueryField via getFieldValue, setFieldValue and isSet. read and write pick a
 * scheme from the static schemes map by the protocol's scheme class and hand the field-by-field
 * encoding to it.
 */
package com.selvirix.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class Query implements Serializable, Cloneable, Comparable<Query>, TBase<Query, QueryField>
{
    /**
     * These descriptors give the name, wire type and numeric id of each field. Peers match fields
     * by id and type, so renumbering or retyping one stops either side from reading data the other
     * writes.
     */
    static final TStruct STRUCT_DESC = new TStruct("Query");
    static final TField KEYWORDS_FIELD_DESC = new TField("keywords", TType.STRING, (short) 1);
    /**
     * pos goes on the wire as I32 even though META_DATA describes it as an enum of StorageType,
     * because Thrift encodes enum values as 32-bit integers.
     */
    static final TField POS_FIELD_DESC = new TField("pos", TType.I32, (short) 2);
    static final TField STAGE_FIELD_DESC = new TField("stage", TType.STRING, (short) 3);
    static final TField GRADE_FIELD_DESC = new TField("grade", TType.STRING, (short) 4);
    static final TField CATEGORY_FIELD_DESC = new TField("category", TType.STRING, (short) 5);
    static final TField GENRE_FIELD_DESC = new TField("genre", TType.STRING, (short) 6);
    static final TField THEME_FIELD_DESC = new TField("theme", TType.STRING, (short) 7);
    static final TField COUNTER_FIELD_DESC = new TField("counter", TType.STRING, (short) 8);
    static final TField WORDCOUNT_FIELD_DESC = new TField("wordcount", TType.I32, (short) 9);
    static final TField PAGESIZE_FIELD_DESC = new TField("pagesize", TType.I32, (short) 10);
    static final TField PAGENUMBER_FIELD_DESC = new TField("pagenumber", TType.I32, (short) 11);
    static final TField FACET_FIELD_DESC = new TField("facet", TType.BOOL, (short) 12);
    static final TField DRILLSIDEWAYS_FIELD_DESC = new TField("drillsideways", TType.BOOL, (short) 13);
    /**
     * This map is filled once in the static block below and is then only read. read and write look
     * it up with the protocol's getScheme() result, so a protocol whose scheme class has no entry
     * here gets null back and fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<QueryField, FieldMetaData> META_DATA;
    /**
     * Bits 0 to 4 of this byte record whether wordCount, pageSize, pageNumber, facet and
     * drillSideways are set, at the positions given by the ISSET_ID constants. A byte has room for
     * three more primitive fields before the type has to widen.
     */
    private byte __isset_bitfield = 0;

    static {
        // Two encodings are registered: StandardScheme, which ordinary Thrift protocols report,
        // and TupleScheme, which TTupleProtocol reports.
        schemes.put(StandardScheme.class, new QueryStandardSchemeFactory());
        schemes.put(TupleScheme.class, new QueryTupleSchemeFactory());
        final Map<QueryField, FieldMetaData> tmpMap = new EnumMap<QueryField, FieldMetaData>(QueryField.class);
        // The EnumMap iterates in QueryField declaration order.
        tmpMap.put(QueryField.KEYWORDS, new FieldMetaData("keywords", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        // pos is the one field described with EnumMetaData, which ties its wire integer to
        // StorageType for tools that read this metadata.
        tmpMap.put(QueryField.POS, new FieldMetaData("pos", TFieldRequirementType.DEFAULT, new EnumMetaData(TType.ENUM, StorageType.class)));
        tmpMap.put(QueryField.STAGE, new FieldMetaData("stage", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(QueryField.GRADE, new FieldMetaData("grade", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(QueryField.CATEGORY, new FieldMetaData("category", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(QueryField.GENRE, new FieldMetaData("genre", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(QueryField.THEME, new FieldMetaData("theme", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(QueryField.COUNTER, new FieldMetaData("counter", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(QueryField.WORDCOUNT, new FieldMetaData("wordcount", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(QueryField.PAGESIZE, new FieldMetaData("pagesize", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(QueryField.PAGENUMBER, new FieldMetaData("pagenumber", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(QueryField.FACET, new FieldMetaData("facet", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(QueryField.DRILLSIDEWAYS, new FieldMetaData("drillsideways", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.BOOL)));
        // The map is wrapped read-only before it is published. addStructMetaDataMap then records
        // it in Thrift's global registry under Query.class, where
        // FieldMetaData.getStructMetaDataMap can find it by class.
        META_DATA = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(Query.class, META_DATA);
    }

    // isset id assignments
    private static final int __WORDCOUNT_ISSET_ID = 0;
    /**
     * Each id is a bit index into __isset_bitfield. The ids must stay distinct and below 8, or two
     * fields would share one bit, or the bit would be lost when setBit's int result is cast back
     * to byte.
     */
    private static final int __PAGESIZE_ISSET_ID = 1;
    private static final int __PAGENUMBER_ISSET_ID = 2;
    private static final int __FACET_ISSET_ID = 3;
    private static final int __DRILLSIDEWAYS_ISSET_ID = 4;
    /**
     * The fields are public. Assigning a reference field directly changes whether it counts as
     * set, because set means non-null. Assigning a primitive directly leaves its isset bit
     * untouched.
     */
    public String keywords;
    public StorageType pos;
    public String stage;
    public String grade;
    public String category;
    public String genre;
    public String theme;
    public String counter;
    /**
     * The Java name is camel-cased, but the Thrift name in WORDCOUNT_FIELD_DESC, META_DATA and
     * toString is "wordcount". The same pattern holds for pageSize, pageNumber and drillSideways.
     */
    public int wordCount;
    public int pageSize;
    public int pageNumber;
    public boolean facet;
    public boolean drillSideways;

    /**
     * A new instance has every reference null, every primitive at 0 or false and the bitfield at
     * 0, so no field reports as set.
     */
    public Query() {
    }

    /**
     * The bitfield is copied first, so each primitive in the copy has the same set or unset state
     * as in the source. The String references are shared rather than duplicated, which works
     * because Java strings are immutable.
     */
    public Query(final Query other) {
        __isset_bitfield = other.__isset_bitfield;
        // Copying a reference only when it is set gives the same result as copying it outright,
        // since unset means null and the copy's field already starts as null.
        if (other.isKeywordsSet()) {
            keywords = other.keywords;
        }
        if (other.isPosSet()) {
            pos = other.pos;
        }
        if (other.isStageSet()) {
            stage = other.stage;
        }
        if (other.isGradeSet()) {
            grade = other.grade;
        }
        if (other.isCategorySet()) {
            category = other.category;
        }
        if (other.isGenreSet()) {
            genre = other.genre;
        }
        if (other.isThemeSet()) {
            theme = other.theme;
        }
        if (other.isCounterSet()) {
            counter = other.counter;
        }
        // Primitives are copied whether or not they are set. The bitfield copied above already
        // tells whether each value counts.
        wordCount = other.wordCount;
        pageSize = other.pageSize;
        pageNumber = other.pageNumber;
        facet = other.facet;
        drillSideways = other.drillSideways;
    }

    public static void validate() {
    }

    public static void validateCounter() {
    }

    public static void validateGenre() {
    }

    public static void validateStage() {
    }

    public static void validateKeywords() {
    }

    public static void validateGrade() {
    }

    public static void validatePos() {
    }

    public static void validateCategory() {
    }

    public static void validateTheme() {
    }

    /**
     * Two queries are ordered field by field in id order, from keywords to drillSideways, and the
     * first field that differs decides the result. Within a field, unset sorts before set, and
     * only when both are set are the values compared. For example, if a has keywords "x" and b has
     * keywords null, then a sorts after b, whatever their other fields hold. A null argument
     * throws a NullPointerException at other.getClass().
     */
    @Override
    public int compareTo(final Query other) {
        int lastComparison;

        // Objects of different runtime classes, such as a subclass and a Query, are ordered by
        // class name, and no fields are compared.
        if (!getClass().equals(other.getClass())) {
            lastComparison = getClass().getName().compareTo(other.getClass().getName());
        } else {
            // Boolean.compareTo orders false before true. The unset side therefore yields -1
            // against a set side, and two sides with the same presence yield 0 and fall through to
            // the value comparison.
            lastComparison = Boolean.valueOf(isKeywordsSet()).compareTo(other.isKeywordsSet());
            if (lastComparison == 0) {
                if (isKeywordsSet()) {
                    lastComparison = TBaseHelper.compareTo(keywords, other.keywords);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = Boolean.valueOf(isPosSet()).compareTo(other.isPosSet());
                if (lastComparison == 0) {
                    if (isPosSet()) {
                        lastComparison = TBaseHelper.compareTo(pos, other.pos);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }
                    lastComparison = Boolean.valueOf(isStageSet()).compareTo(other.isStageSet());
                    if (lastComparison == 0) {
                        if (isStageSet()) {
                            lastComparison = TBaseHelper.compareTo(stage, other.stage);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }
                        lastComparison = Boolean.valueOf(isGradeSet()).compareTo(other.isGradeSet());
                        if (lastComparison == 0) {
                            if (isGradeSet()) {
                                lastComparison = TBaseHelper.compareTo(grade, other.grade);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }
                            lastComparison = Boolean.valueOf(isCategorySet()).compareTo(other.isCategorySet());
                            if (lastComparison == 0) {
                                if (isCategorySet()) {
                                    lastComparison = TBaseHelper.compareTo(category, other.category);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }
                                lastComparison = Boolean.valueOf(isGenreSet()).compareTo(other.isGenreSet());
                                if (lastComparison == 0) {
                                    if (isGenreSet()) {
                                        lastComparison = TBaseHelper.compareTo(genre, other.genre);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }
                                    lastComparison = Boolean.valueOf(isThemeSet()).compareTo(other.isThemeSet());
                                    if (lastComparison == 0) {
                                        if (isThemeSet()) {
                                            lastComparison = TBaseHelper.compareTo(theme, other.theme);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }
                                        lastComparison = Boolean.valueOf(isCounterSet()).compareTo(other.isCounterSet());
                                        if (lastComparison == 0) {
                                            if (isCounterSet()) {
                                                lastComparison = TBaseHelper.compareTo(counter, other.counter);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }
                                            lastComparison = Boolean.valueOf(isWordCountSet()).compareTo(other.isWordCountSet());
                                            if (lastComparison == 0) {
                                                if (isWordCountSet()) {
                                                    // Values of unset primitives are skipped even when
                                                    // they differ. For example, pageSize 10 against
                                                    // pageSize 50 with both bits clear does not decide
                                                    // the order.
                                                    lastComparison = TBaseHelper.compareTo(wordCount, other.wordCount);
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }
                                                lastComparison = Boolean.valueOf(isPageSizeSet()).compareTo(other.isPageSizeSet());
                                                if (lastComparison == 0) {
                                                    if (isPageSizeSet()) {
                                                        lastComparison = TBaseHelper.compareTo(pageSize, other.pageSize);
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        }
                                                    }
                                                    lastComparison = Boolean.valueOf(isPageNumberSet()).compareTo(other.isPageNumberSet());
                                                    if (lastComparison == 0) {
                                                        if (isPageNumberSet()) {
                                                            lastComparison = TBaseHelper.compareTo(pageNumber, other.pageNumber);
                                                            if (lastComparison != 0) {
                                                                return lastComparison;
                                                            }
                                                        }
                                                        lastComparison = Boolean.valueOf(isFacetSet()).compareTo(other.isFacetSet());
                                                        if (lastComparison == 0) {
                                                            if (isFacetSet()) {
                                                                lastComparison = TBaseHelper.compareTo(facet, other.facet);
                                                                if (lastComparison != 0) {
                                                                    return lastComparison;
                                                                }
                                                            }
                                                            lastComparison = Boolean.valueOf(isDrillSidewaysSet()).compareTo(other.isDrillSidewaysSet());
                                                            if (lastComparison == 0) {
                                                                if (isDrillSidewaysSet()) {
                                                                    lastComparison = TBaseHelper.compareTo(drillSideways, other.drillSideways);
                                                                    if (lastComparison != 0) {
                                                                        return lastComparison;
                                                                    }
                                                                }
                                                                // All thirteen fields matched in both presence and
                                                                // value, so the two queries compare as equal.
                                                                lastComparison = 0;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return lastComparison;
    }

    @Override
    public Query deepCopy() {
        // The copy constructor does the work, so the copy shares String references and every isset
        // bit with the source.
        return new Query(this);
    }

    @Override
    public QueryField fieldForId(final int fieldId) {
        // This maps a Thrift field id, such as 9 for WORDCOUNT, to its QueryField constant. What
        // happens for an id with no field is decided by QueryField.findByThriftId.
        return QueryField.findByThriftId(fieldId);
    }

    @Override
    public Object getFieldValue(final QueryField field) {
        // Primitive values are returned boxed as Integer or Boolean, and they are returned even
        // when unset: a fresh query yields 0 for WORDCOUNT, not null. A null field throws a
        // NullPointerException at the switch, unlike isSet, which checks for null first.
        switch (field) {
            case KEYWORDS:
                return keywords;

            case POS:
                return pos;

            case STAGE:
                return stage;

            case GRADE:
                return grade;

            case CATEGORY:
                return category;

            case GENRE:
                return genre;

            case THEME:
                return theme;

            case COUNTER:
                return counter;

            case WORDCOUNT:
                return wordCount;

            case PAGESIZE:
                return pageSize;

            case PAGENUMBER:
                return pageNumber;

            case FACET:
                return facet;

            case DRILLSIDEWAYS:
                return drillSideways;

            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(final QueryField field) {
        // A null field is rejected up front with IllegalArgumentException instead of the
        // NullPointerException that switching on a null enum would raise.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case KEYWORDS:
                return isKeywordsSet();

            case POS:
                return isPosSet();

            case STAGE:
                return isStageSet();

            case GRADE:
                return isGradeSet();

            case CATEGORY:
                return isCategorySet();

            case GENRE:
                return isGenreSet();

            case THEME:
                return isThemeSet();

            case COUNTER:
                return isCounterSet();

            case WORDCOUNT:
                return isWordCountSet();

            case PAGESIZE:
                return isPageSizeSet();

            case PAGENUMBER:
                return isPageNumberSet();

            case FACET:
                return isFacetSet();

            case DRILLSIDEWAYS:
                return isDrillSidewaysSet();

            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void setFieldValue(final QueryField field, final Object value) {
        // Each value is cast to the field's Java type, so a value of the wrong type, such as a
        // Long for WORDCOUNT, throws a ClassCastException. null unsets a field. For a reference
        // field the field becomes null.
        switch (field) {
            case KEYWORDS:
                if (value == null) {
                    keywords = null;
                } else {
                    keywords = (String) (value);
                }
                break;

            case POS:
                if (value == null) {
                    pos = null;
                } else {
                    pos = (StorageType) (value);
                }
                break;

            case STAGE:
                if (value == null) {
                    stage = null;
                } else {
                    stage = (String) (value);
                }
                break;

            case GRADE:
                if (value == null) {
                    grade = null;
                } else {
                    grade = (String) (value);
                }
                break;

            case CATEGORY:
                if (value == null) {
                    category = null;
                } else {
                    category = (String) (value);
                }
                break;

            case GENRE:
                if (value == null) {
                    genre = null;
                } else {
                    genre = (String) (value);
                }
                break;

            case THEME:
                if (value == null) {
                    theme = null;
                } else {
                    theme = (String) (value);
                }
                break;

            case COUNTER:
                if (value == null) {
                    counter = null;
                } else {
                    counter = (String) (value);
                }
                break;

            case WORDCOUNT:
                // For a primitive, null only clears the isset bit and keeps the old value. For
                // example, after pageSize 20 is set, setFieldValue(PAGESIZE, null) leaves pageSize
                // at 20 with bit 1 clear.
                if (value == null) {
                    __isset_bitfield = (byte) EncodingUtils.clearBit(__isset_bitfield, __WORDCOUNT_ISSET_ID);
                } else {
                    // Unboxing the Integer and then calling setWordCountIsSet(true) keeps the
                    // value and its bit in step. Assigning the public field directly would skip
                    // the second step.
                    wordCount = (Integer) (value);
                    setWordCountIsSet(true);
                }
                break;

            case PAGESIZE:
                if (value == null) {
                    __isset_bitfield = (byte) EncodingUtils.clearBit(__isset_bitfield, __PAGESIZE_ISSET_ID);
                } else {
                    pageSize = (Integer) (value);
                    setPageSizeIsSet(true);
                }
                break;

            case PAGENUMBER:
                if (value == null) {
                    __isset_bitfield = (byte) EncodingUtils.clearBit(__isset_bitfield, __PAGENUMBER_ISSET_ID);
                } else {
                    pageNumber = (Integer) (value);
                    setPageNumberIsSet(true);
                }
                break;

            case FACET:
                if (value == null) {
                    __isset_bitfield = (byte) EncodingUtils.clearBit(__isset_bitfield, __FACET_ISSET_ID);
                } else {
                    facet = (Boolean) (value);
                    setFacetIsSet(true);
                }
                break;

            case DRILLSIDEWAYS:
                if (value == null) {
                    __isset_bitfield = (byte) EncodingUtils.clearBit(__isset_bitfield, __DRILLSIDEWAYS_ISSET_ID);
                } else {
                    drillSideways = (Boolean) (value);
                    setDrillSidewaysIsSet(true);
                }
                break;
        }
    }

    @Override
    public void clear() {
        keywords = null;
        pos = null;
        stage = null;
        grade = null;
        category = null;
        genre = null;
        theme = null;
        counter = null;
        setWordCountIsSet(false);
        wordCount = 0;
        setPageSizeIsSet(false);
        pageSize = 0;
        setPageNumberIsSet(false);
        pageNumber = 0;
        setFacetIsSet(false);
        facet = false;
        setDrillSidewaysIsSet(false);
        drillSideways = false;
    }

    /**
     * Set means non-null only, so an empty string still counts as a set keyword.
     */
    public final boolean isKeywordsSet() {
        return keywords != null;
    }

    public final boolean isCounterSet() {
        return counter != null;
    }

    public final boolean isGenreSet() {
        return genre != null;
    }

    public final boolean isStageSet() {
        return stage != null;
    }

    public final boolean isGradeSet() {
        return grade != null;
    }

    public final boolean isPosSet() {
        return pos != null;
    }

    public final boolean isCategorySet() {
        return category != null;
    }

    public final boolean isThemeSet() {
        return theme != null;
    }

    /**
     * This reads bit 0 of __isset_bitfield. A value of 0 with the bit clear reads as unset, and a
     * value of 0 with the bit set reads as set.
     */
    public final boolean isWordCountSet() {
        return EncodingUtils.testBit(__isset_bitfield, __WORDCOUNT_ISSET_ID);
    }

    public final void setWordCountIsSet(final boolean value) {
        // EncodingUtils.setBit returns an int with the chosen bit set or cleared. The cast back to
        // byte keeps the result because the ids used are all below 8.
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __WORDCOUNT_ISSET_ID, value);
    }

    public final boolean isPageSizeSet() {
        return EncodingUtils.testBit(__isset_bitfield, __PAGESIZE_ISSET_ID);
    }

    public final void setPageSizeIsSet(final boolean value) {
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __PAGESIZE_ISSET_ID, value);
    }

    public final boolean isPageNumberSet() {
        return EncodingUtils.testBit(__isset_bitfield, __PAGENUMBER_ISSET_ID);
    }

    public final void setPageNumberIsSet(final boolean value) {
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __PAGENUMBER_ISSET_ID, value);
    }

    public final boolean isFacetSet() {
        return EncodingUtils.testBit(__isset_bitfield, __FACET_ISSET_ID);
    }

    public final void setFacetIsSet(final boolean value) {
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __FACET_ISSET_ID, value);
    }

    public final boolean isDrillSidewaysSet() {
        return EncodingUtils.testBit(__isset_bitfield, __DRILLSIDEWAYS_ISSET_ID);
    }

    public final void setDrillSidewaysIsSet(final boolean value) {
        __isset_bitfield = (byte) EncodingUtils.setBit(__isset_bitfield, __DRILLSIDEWAYS_ISSET_ID, value);
    }


    @Override
    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof Query) {
            return equalsQuery((Query) that);
        }
        return false;
    }

    /**
     * Each reference field must have the same presence on both sides, and when both are present
     * the values must match with equals.
     */
    public final boolean equalsQuery(final Query that) {
        if (that == null) {
            return false;
        }

        final boolean this_present_keywords = isKeywordsSet();
        final boolean that_present_keywords = that.isKeywordsSet();
        if (this_present_keywords || that_present_keywords) {
            if (!this_present_keywords || !that_present_keywords) {
                return false;
            }
            if (!keywords.equals(that.keywords)) {
                return false;
            }
        }

        final boolean this_present_pos = isPosSet();
        final boolean that_present_pos = that.isPosSet();
        if (this_present_pos || that_present_pos) {
            if (!this_present_pos || !that_present_pos) {
                return false;
            }
            if (!pos.equals(that.pos)) {
                return false;
            }
        }

        final boolean this_present_stage = isStageSet();
        final boolean that_present_stage = that.isStageSet();
        if (this_present_stage || that_present_stage) {
            if (!this_present_stage || !that_present_stage) {
                return false;
            }
            if (!stage.equals(that.stage)) {
                return false;
            }
        }

        final boolean this_present_grade = isGradeSet();
        final boolean that_present_grade = that.isGradeSet();
        if (this_present_grade || that_present_grade) {
            if (!this_present_grade || !that_present_grade) {
                return false;
            }
            if (!grade.equals(that.grade)) {
                return false;
            }
        }

        final boolean this_present_category = isCategorySet();
        final boolean that_present_category = that.isCategorySet();
        if (this_present_category || that_present_category) {
            if (!this_present_category || !that_present_category) {
                return false;
            }
            if (!category.equals(that.category)) {
                return false;
            }
        }

        final boolean this_present_genre = isGenreSet();
        final boolean that_present_genre = that.isGenreSet();
        if (this_present_genre || that_present_genre) {
            if (!this_present_genre || !that_present_genre) {
                return false;
            }
            if (!genre.equals(that.genre)) {
                return false;
            }
        }

        final boolean this_present_theme = isThemeSet();
        final boolean that_present_theme = that.isThemeSet();
        if (this_present_theme || that_present_theme) {
            if (!this_present_theme || !that_present_theme) {
                return false;
            }
            if (!theme.equals(that.theme)) {
                return false;
            }
        }

        final boolean this_present_counter = isCounterSet();
        final boolean that_present_counter = that.isCounterSet();
        if (this_present_counter || that_present_counter) {
            if (!this_present_counter || !that_present_counter) {
                return false;
            }
            if (!counter.equals(that.counter)) {
                return false;
            }
        }

        // Primitives are compared by value alone, without their isset bits. As a result, a fresh
        // query and one that only called setWordCountIsSet(true) are equal here, yet compareTo
        // puts the fresh one first with -1.
        if (wordCount != that.wordCount) {
            return false;
        }

        if (pageSize != that.pageSize) {
            return false;
        }

        if (pageNumber != that.pageNumber) {
            return false;
        }

        if (facet != that.facet) {
            return false;
        }

        if (drillSideways != that.drillSideways) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public void read(final TProtocol iprot) throws TException {
        // The scheme fills this object in place, so any field the incoming data omits keeps
        // whatever value it held before the call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(final TProtocol oprot) throws TException {
        // Which fields the scheme emits, and in what layout, is up to the scheme chosen by the
        // protocol's scheme class, not this class.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Every field is printed under its Thrift name, whether or not it is set. Null references
        // print as "null", and unset primitives print their current value, so a fresh query prints
        // "Query(keywords:null, pos:null, ..., wordcount:0, pagesize:0, pagenumber:0, facet:false,
        // drillsideways:false)".
        final StringBuilder sb = new StringBuilder("Query(");

        sb.append("keywords:");
        if (keywords == null) {
            sb.append("null");
        } else {
            sb.append(keywords);
        }
        sb.append(", ");
        sb.append("pos:");
        if (pos == null) {
            sb.append("null");
        } else {
            // The pos entry prints StorageType's own toString output.
            sb.append(pos);
        }
        sb.append(", ");
        sb.append("stage:");
        if (stage == null) {
            sb.append("null");
        } else {
            sb.append(stage);
        }
        sb.append(", ");
        sb.append("grade:");
        if (grade == null) {
            sb.append("null");
        } else {
            sb.append(grade);
        }
        sb.append(", ");
        sb.append("category:");
        if (category == null) {
            sb.append("null");
        } else {
            sb.append(category);
        }
        sb.append(", ");
        sb.append("genre:");
        if (genre == null) {
            sb.append("null");
        } else {
            sb.append(genre);
        }
        sb.append(", ");
        sb.append("theme:");
        if (theme == null) {
            sb.append("null");
        } else {
            sb.append(theme);
        }
        sb.append(", ");
        sb.append("counter:");
        if (counter == null) {
            sb.append("null");
        } else {
            sb.append(counter);
        }
        sb.append(", ");
        sb.append("wordcount:");
        sb.append(wordCount);
        sb.append(", ");
        sb.append("pagesize:");
        sb.append(pageSize);
        sb.append(", ");
        sb.append("pagenumber:");
        sb.append(pageNumber);
        sb.append(", ");
        sb.append("facet:");
        sb.append(facet);
        sb.append(", ");
        sb.append("drillsideways:");
        sb.append(drillSideways);
        sb.append(")");
        return sb.toString();
    }
}
