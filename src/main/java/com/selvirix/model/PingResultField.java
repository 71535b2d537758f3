/*
 * Maps the ping result's single wire id to an enum constant and back to its name, as TFieldIdEnum
 * requires so that generic Thrift code can address the field.
 */
package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

/**
 * Field ids for the ping result struct. Only id 0, the success slot, exists, as in Thrift's
 * convention for call results.
 */
public enum PingResultField implements org.apache.thrift.TFieldIdEnum {
    /**
     * Id 0 must stay equal to the case the standard scheme reads, or the field would be skipped as
     * unknown.
     */
    SUCCESS((short)0, "success");

    /**
     * Filled in the static initializer, which runs after the constants exist, so every constant is
     * present by the end of class loading.
     */
    private static final Map fieldNameMap = new HashMap();
    private final short thriftFieldId;
    private final String fieldName;

    static {
        for (PingResultField field : EnumSet.allOf(PingResultField.class))
            fieldNameMap.put(field.getFieldName(), field);
    }

    /**
     * Returns null for any id other than 0, which callers must handle.
     */
    public static PingResultField findByThriftId(int thriftFieldId) {
        PingResultField field;
        switch (thriftFieldId) {
            case 0:
                field = SUCCESS;
                break;
            default:
                field = null;
        }
        return field;
    }

    PingResultField(short thriftFieldId, String fieldName) {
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
