/*
 * Names the two Message fields for Thrift, pairing each with its numeric id and wire name; lookup
 * by id uses a switch, and lookup by name uses a map filled at class load.
 */
package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

/**
 * Field ids for Message. They must match SUCCESS_FIELD_DESC and MESSAGE_FIELD_DESC, ids 1 and 2.
 */
public enum MessageField implements TFieldIdEnum {
  SUCCESS((short)1, "success"),
  MESSAGE((short)2, "message");

  /**
   * Filled once by the static block; a name such as "message" maps to MESSAGE.
   */
  private static final Map<String, MessageField> BY_NAME = new HashMap<String, MessageField>();

  static {
    for (MessageField field : EnumSet.allOf(MessageField.class)) {
      BY_NAME.put(field.getFieldName(), field);
    }
  }

  /**
   * Any id other than 1 or 2 returns null.
   */
  public static MessageField findByThriftId(int fieldId) {
    switch(fieldId) {
      case 1:
        return SUCCESS;
      case 2:
        return MESSAGE;
      default:
        return null;
    }
  }

  private final short thriftId;
  private final String fieldName;

  MessageField(short thriftId, String fieldName) {
    this.thriftId = thriftId;
    this.fieldName = fieldName;
  }

  @Override
  public final short getThriftFieldId() {
    return thriftId;
  }

  @Override
  public final String getFieldName() {
    return fieldName;
  }
}
