/*
 * Maps each of the sixteen Article fields to its Thrift field id and wire name, with ids 1 to 16
 * in declaration order. Lookup by numeric id goes through findByThriftId, while a name-keyed map
 * is filled once when the enum class is initialised.
 */
package com.selvirix.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TFieldIdEnum;

public enum ArticleField implements TFieldIdEnum {
  ID((short)1, "id"),
  POS((short)2, "pos"),
  TITLE((short)3, "title"),
  CONTENT((short)4, "content"),
  STAGE((short)5, "stage"),
  GRADE((short)6, "grade"),
  CATEGORY((short)7, "category"),
  GENRE((short)8, "genre"),
  THEME((short)9, "theme"),
  WORDCOUNT((short)10, "wordcount"),
  TAG((short)11, "tag"),
  STAR((short)12, "star"),
  KEYWORDS((short)13, "keywords"),
  HITS((short)14, "hits"),
  COUNTER((short)15, "counter"),
  SCORE((short)16, "score");

  /**
   * Keyed by getFieldName, so "hits" maps to HITS; the static block below fills it before any
   * caller can reach the enum.
   */
  private static final Map<String, ArticleField> BY_NAME = new HashMap<String, ArticleField>();

  static {
    for (ArticleField field : EnumSet.allOf(ArticleField.class)) {
      BY_NAME.put(field.getFieldName(), field);
    }
  }

  /**
   * Uses an explicit switch rather than an array index; any id outside 1 to 16, such as 0 or 17,
   * returns null, so a caller decoding an unknown field must check for null.
   */
  public static ArticleField findByThriftId(int fieldId) {
    switch(fieldId) {
      case 1:
        return ID;
      case 2:
        return POS;
      case 3:
        return TITLE;
      case 4:
        return CONTENT;
      case 5:
        return STAGE;
      case 6:
        return GRADE;
      case 7:
        return CATEGORY;
      case 8:
        return GENRE;
      case 9:
        return THEME;
      case 10:
        return WORDCOUNT;
      case 11:
        return TAG;
      case 12:
        return STAR;
      case 13:
        return KEYWORDS;
      case 14:
        return HITS;
      case 15:
        return COUNTER;
      case 16:
        return SCORE;
      default:
        return null;
    }
  }

  private final short thriftId;
  private final String fieldName;

  ArticleField(short thriftId, String fieldName) {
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
