/*
 * Maps SearchResult's five wire ids to enum constants and exposes each constant's id and name, as
 * TFieldIdEnum requires for generic Thrift access. findByThriftId turns an id into a constant with
 * an explicit switch, so a new constant also needs a new case there. byName is filled once at
 * class load with every constant, keyed by its name.
 */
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
public enum SearchResultField implements TFieldIdEnum
{
  MESSAGE((short) 1,"message"),
  RECORDCOUNT((short) 2,"recordcount"),
  PAGENUMBER((short) 3,"pagenumber"),
  RESULTS((short) 4,"results"),
  FACETS((short) 5,"facets");
  /**
   * Keyed by the name strings above; HashMap.put overwrites, so two constants sharing a name would
   * leave only the later one reachable.
   */
  private static final  Map byName= new HashMap();
  static {
    Iterator it = EnumSet.allOf(SearchResultField.class).iterator();
    for (; it.hasNext();)
    {
      SearchResultField field = (SearchResultField)it.next();
      byName.put(field.getFieldName(), field);
    }
  }
  /**
   * Returns null for any id other than 1–5; callers must check for it.
   */
  public static SearchResultField findByThriftId(int fieldId) {
    SearchResultField fields;
    switch (fieldId) {
    case 1:
      fields = SearchResultField.MESSAGE;
      break;
    case 2:
      fields = SearchResultField.RECORDCOUNT;
      break;
    case 3:
      fields = SearchResultField.PAGENUMBER;
      break;
    case 4:
      fields = SearchResultField.RESULTS;
      break;
    case 5:
      fields = SearchResultField.FACETS;
      break;
    default:
      fields = null;
      break;
    }
    return fields;
  }

  
  /**
   * Stored as short because Thrift field ids are 16-bit.
   */
  private final short thriftId;
  private final String fieldName;

  private SearchResultField(short thriftId, String fieldName) {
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
