/*
 * Maps the result struct's one field, id 0 named success, to an enum constant that
 * PushArticleResult uses in fieldForId, isSet, getFieldValue and setFieldValue.
 */
package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

public enum PushArticleResultField implements org.apache.thrift.TFieldIdEnum {
    SUCCESS((short)0, "success");

    /**
     * Keyed by field name and filled once from every constant in the static block below.
     */
    private static final Map fieldNameMap = new HashMap();
    private final short thriftFieldId;
    private final String fieldName;

    static {
        for (PushArticleResultField field : EnumSet.allOf(PushArticleResultField.class))
            fieldNameMap.put(field.getFieldName(), field);
    }

    /**
     * Only id 0 maps to SUCCESS; any other id, e.g. 1, gives null.
     */
    public static PushArticleResultField findByThriftId(int thriftFieldId) {
        PushArticleResultField field;
        switch (thriftFieldId) {
            case 0:
                field = SUCCESS;
                break;
            default:
                field = null;
        }
        return field;
    }

    PushArticleResultField(short thriftFieldId, String fieldName) {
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
