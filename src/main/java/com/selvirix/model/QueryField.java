/*
 * Lists the thirteen query fields, pairing each wire id with its field name so that Thrift code
 * can turn a numeric id back into a constant through findByThriftId.
 */
package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum QueryField implements org.apache.thrift.TFieldIdEnum {
  KEYWORDS((short)1, "keywords"),
  POS((short)2, "pos"),
  STAGE((short)3, "stage"),
  GRADE((short)4, "grade"),
  CATEGORY((short)5, "category"),
  GENRE((short)6, "genre"),
  THEME((short)7, "theme"),
  COUNTER((short)8, "counter"),
  WORDCOUNT((short)9, "wordcount"),
  PAGESIZE((short)10, "pagesize"),
  PAGENUMBER((short)11, "pagenumber"),
  FACET((short)12, "facet"),
  DRILLSIDEWAYS((short)13, "drillsideways");

  /**
   * Keyed by each constant's field name and filled once by the static block below.
   */
  private static final Map byName = new HashMap();

  static {
    for (QueryField field : EnumSet.allOf(QueryField.class)) {
      byName.put(field.getFieldName(), field);
    }
  }

  /**
   * Returns the constant whose id equals fieldId, or null for any id outside 1 to 13; each case
   * must agree with the id passed to that constant's constructor.
   */
  public static QueryField findByThriftId(int fieldId) {
    switch(fieldId) {
      case 1:
        return KEYWORDS;
      case 2:
        return POS;
      case 3:
        return STAGE;
      case 4:
        return GRADE;
      case 5:
        return CATEGORY;
      case 6:
        return GENRE;
      case 7:
        return THEME;
      case 8:
        return COUNTER;
      case 9:
        return WORDCOUNT;
      case 10:
        return PAGESIZE;
      case 11:
        return PAGENUMBER;
      case 12:
        return FACET;
      case 13:
        return DRILLSIDEWAYS;
      default:
        return null;
    }
  }

  /**
   * Wire id written into field headers; it must stay unique across constants.
   */
  private final short thriftId;
  private final String fieldName;

  QueryField(short thriftId, String fieldName) {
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
