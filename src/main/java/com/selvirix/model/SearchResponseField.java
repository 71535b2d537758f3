package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

/**
 * Wire ids of SearchResult's fields; ids 1–5 are part of the encoded format and must not be
 * renumbered.
 */
public enum SearchResponseField implements TFieldIdEnum
{
  MESSAGE((short) 1,"message"),
  RECORDCOUNT((short) 2,"recordcount"),
  PAGENUMBER((short) 3,"pagenumber"),
  RESULTS((short) 4,"results"),
  FACETS((short) 5,"facets");
  private static final  Map byName= new HashMap();
  static {
    Iterator it = EnumSet.allOf(SearchResponseField.class).iterator();
    for (; it.hasNext();)
    {
      SearchResponseField field = (SearchResponseField)it.next();
      byName.put(field.getFieldName(), field);
    }
  }
  /**
   * Returns null for any id other than 1–5; callers must check for it.
   */
  public static SearchResponseField findByThriftId(int fieldId) {
    SearchResponseField fields;
    switch (fieldId) {
    case 1:
      fields = SearchResponseField.MESSAGE;
      break;
    case 2:
      fields = SearchResponseField.RECORDCOUNT;
      break;
    case 3:
      fields = SearchResponseField.PAGENUMBER;
      break;
    case 4:
      fields = SearchResponseField.RESULTS;
      break;
    case 5:
      fields = SearchResponseField.FACETS;
      break;
    default:
      fields = null;
      break;
    }
    return fields;
  }

  
  private final short thriftId;
  private final String fieldName;

  private SearchResponseField(short thriftId, String fieldName) {
    this.thriftId = thriftId;
    this.fieldName = fieldName;
  }

  public final short getThriftFieldId() {
    return thriftId;
  }

  public final String getFieldName() {
    return fieldName;
  }
}
