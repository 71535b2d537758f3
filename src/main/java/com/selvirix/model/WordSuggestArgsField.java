/*
 * Maps the wordSuggest argument fields to their Thrift ids and names, so structs and codecs can
 * find a field by its wire id through findByThriftId, and the static block indexes every constant
 * by name.
 */
package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

/**
 * Field ids of the wordSuggest call's arguments.
 */
public enum WordSuggestArgsField implements TFieldIdEnum {
    INPUT((short)1, "input"), NUM((short)2, "num");

    /**
     * Keyed by field name; the static block fills it once from every constant.
     */
    private static final Map fieldNameMap = new HashMap();
    private final short thriftFieldId;
    private final String fieldName;

    static {
        for (WordSuggestArgsField field : EnumSet.allOf(WordSuggestArgsField.class))
            fieldNameMap.put(field.getFieldName(), field);
    }

    /**
     * Returns null for an unknown id, which callers must expect.
     */
    public static WordSuggestArgsField findByThriftId(int thriftFieldId) {
        // Ids 1 and 2 match the ids in INPUT_FIELD_DESC and NUM_FIELD_DESC.
        switch (thriftFieldId) {
            case 1:
                return INPUT;
            case 2:
                return NUM;
            default:
                return null;
        }
    }

    WordSuggestArgsField(short thriftFieldId, String fieldName) {
        this.thriftFieldId = thriftFieldId;
        this.fieldName = fieldName;
    }

    public final short getThriftFieldId() {
        return thriftFieldId;
    }

    public final String getFieldName() {
        return fieldName;
    }
}
