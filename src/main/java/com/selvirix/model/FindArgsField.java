/*
 * Maps the single FindArgs field between its Thrift id 1, its name "query" and the QUERY constant.
 */
package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

public enum FindArgsField implements TFieldIdEnum
{
  QUERY("query");

  /**
   * Name-to-constant index, filled from every constant by the static block below.
   */
  private static final  Map byName = new HashMap();

  static { Iterator it = EnumSet.allOf(FindArgsField.class).iterator();
    while (it.hasNext())
    {
      FindArgsField field = (FindArgsField)it.next();
      byName.put(field.getFieldName(), field);
    }
  }

  /**
   * Returns QUERY for id 1 and null for any other id, so callers must handle unknown fields.
   */
  public static FindArgsField findByThriftId(int fieldId) { FindArgsField fields;
    switch (fieldId) {
    case 1:
      fields = QUERY;
      break;
    default:
      fields = null;
    }

    return fields;
  }

  

  private final short thriftId = 1;
  private final String fieldName;

  private FindArgsField( String fieldName)
  {
    this.fieldName = fieldName;
  }

  public final short getThriftFieldId() {
    return this.thriftId;
  }

  public final String getFieldName() {
    return this.fieldName;
  }
}
