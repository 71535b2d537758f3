/*
 * Names the two argument fields of hotWords together with their wire ids and names, and finds a
 * field by its id through a switch. A static map from field name to constant is also filled when
 * the enum loads.
 */
package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

/**
 * Field ids of the hotWords call's arguments.
 */
public enum HotWordsArgsField implements TFieldIdEnum {
    PAGENUM((short)1, "pageNum"), PAGESIZE((short)2, "pageSize");

    private static final Map fieldNameMap = new HashMap();
    private final short thriftFieldId;
    private final String fieldName;

    static {
        // Runs after the constants exist, so every constant, here two of them, is stored in the
        // map under its field name.
        for (HotWordsArgsField field : EnumSet.allOf(HotWordsArgsField.class))
            fieldNameMap.put(field.getFieldName(), field);
    }

    /**
     * Returns null for an unknown id, which callers must expect.
     */
    public static HotWordsArgsField findByThriftId(int thriftFieldId) {
        switch (thriftFieldId) {
            case 1:
                return PAGENUM;
            case 2:
                return PAGESIZE;
            default:
                return null;
        }
    }

    HotWordsArgsField(short thriftFieldId, String fieldName) {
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
