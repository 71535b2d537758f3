/*
 * Maps the args struct's field ids and names to enum constants, which PushArticleArgs switches on
 * in isSet, getFieldValue and setFieldValue.
 */
package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

public enum PushArticleArgsField implements org.apache.thrift.TFieldIdEnum {
    ARTICLE((short)1, "article"),
    QUEUE((short)2, "queue");

    /**
     * Filled from every constant's name in the static block below, which runs after the constants
     * are built, so getFieldName already has a value.
     */
    private static final Map fieldNameMap = new HashMap();
    private final short thriftFieldId;
    private final String fieldName;

    static {
        for (PushArticleArgsField field : EnumSet.allOf(PushArticleArgsField.class))
            fieldNameMap.put(field.getFieldName(), field);
    }

    /**
     * Any id other than 1 or 2 gives null, e.g. 3 returns null; isSet on that null then throws
     * IllegalArgumentException.
     */
    public static PushArticleArgsField findByThriftId(int thriftFieldId) {
        PushArticleArgsField field;
        switch (thriftFieldId) {
            case 1:
                field = ARTICLE;
                break;
            case 2:
                field = QUEUE;
                break;
            default:
                field = null;
        }
        return field;
    }

    PushArticleArgsField(short thriftFieldId, String fieldName) {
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
