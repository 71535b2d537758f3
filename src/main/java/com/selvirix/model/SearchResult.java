/*
 * Holds one page of search output as a Thrift struct named Result: an optional message, a record
 * count, a page number, a list of Article results and a map of facet counts. Reference fields
 * count as set when they are non-null, while the two int fields record presence in the
 * setFieldsBits byte. compareTo and clear work through the isSetXxx and setXxxIsSet methods, and
 * the copy constructor copies the byte directly. read and write hand serialization to a scheme
 * chosen by the protocol's scheme class.
 */
package com.selvirix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class SearchResult implements Serializable, Cloneable, Comparable, TBase {
  /**
   * Struct name written on the wire; toString prints the same name.
   */
  static final TStruct STRUCT_DESC = new TStruct("Result");
  /**
   * Ids 1 to 5 are the tags written ahead of each field's value, and the TType here is the wire
   * type each field uses.
   */
  static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRUCT, (short) 1);
  static final TField RECORD_COUNT_FIELD_DESC = new TField("recordcount", TType.I32, (short) 2);
  static final TField PAGE_NUMBER_FIELD_DESC = new TField("pagenumber", TType.I32, (short) 3);
  static final TField RESULTS_FIELD_DESC = new TField("results", TType.LIST, (short) 4);
  static final TField FACETS_FIELD_DESC = new TField("facets", TType.MAP, (short) 5);

  /**
   * Maps a scheme class to the factory that builds its codec. Only StandardScheme and TupleScheme
   * are registered here.
   */
  private static final Map schemes = new HashMap();
  public static final Map META_DATA_MAP;
  /**
   * Bit 0 records that recordCount was set and bit 1 that pageNumber was; the reference fields
   * need no bit because null already means unset.
   */
  private byte setFieldsBits = 0;

  static {
    schemes.put(StandardScheme.class, new SearchResultStandardSchemeFactory());
    schemes.put(TupleScheme.class, new SearchResultTupleSchemeFactory());

    // Wrapped as unmodifiable and registered with FieldMetaData, so generic Thrift code can look
    // up each field's name, requirement and type for SearchResult.
    Map tmp = new EnumMap(SearchResultField.class);
    tmp.put(SearchResultField.MESSAGE,
        new FieldMetaData("message", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, Message.class)));
    tmp.put(SearchResultField.RECORDCOUNT,
        new FieldMetaData("recordcount", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
    tmp.put(SearchResultField.PAGENUMBER,
        new FieldMetaData("pagenumber", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
    tmp.put(SearchResultField.RESULTS,
        new FieldMetaData("results", TFieldRequirementType.DEFAULT,
            new ListMetaData(TType.LIST, new StructMetaData(TType.STRUCT, Article.class))));
    tmp.put(SearchResultField.FACETS,
        new FieldMetaData("facets", TFieldRequirementType.DEFAULT, new MapMetaData(TType.MAP, new FieldValueMetaData(
            TType.STRING), new FieldValueMetaData(TType.I32))));

    META_DATA_MAP = Collections.unmodifiableMap(tmp);
    FieldMetaData.addStructMetaDataMap(SearchResult.class,
        META_DATA_MAP);
  }

  public Message message;
  public int recordCount;
  public int pageNumber;
  public List results;
  public Map facets;

  // No-op: whether message is set follows from it being non-null.
  public static void ensureMessage() {
  }

  // No-op: whether results is set follows from it being non-null.
  public static void ensureResults() {
  }

  // No-op: whether facets is set follows from it being non-null.
  public static void ensureFacets() {
  }

  /**
   * When the classes differ, orders by class name. Otherwise compares field by field in id order:
   * an unset field sorts before a set one, and values are compared only when both are set. For
   * example, if this has a message and other does not, Boolean true compared with false gives 1,
   * which is returned without looking further.
   */
  @Override
  public int compareTo(Object obj) {
    SearchResult other = (SearchResult) obj;
    int result;

    if (!getClass().equals(other.getClass())) {
      result = getClass().getName().compareTo(other.getClass().getName());
    } else {
      result = Boolean.valueOf(isSetMessage()).compareTo(
          Boolean.valueOf(other.isSetMessage()));
      if (result == 0) {
        if (isSetMessage()) {
          result = TBaseHelper.compareTo(
              message, other.message);
          if (result != 0) {
            return result;
          }
        }
        // Reached only when message presence and value both tie.
        result = Boolean.valueOf(isSetRecordCount()).compareTo(
            Boolean.valueOf(other.isSetRecordCount()));
        if (result == 0) {
          if (isSetRecordCount()) {
            result = TBaseHelper.compareTo(
                recordCount, other.recordCount);
            if (result != 0) {
              return result;
            }
          }
          result = Boolean.valueOf(isSetPageNumber()).compareTo(
              Boolean.valueOf(other.isSetPageNumber()));
          if (result == 0) {
            if (isSetPageNumber()) {
              result = TBaseHelper.compareTo(
                  pageNumber, other.pageNumber);
              if (result != 0) {
                return result;
              }
            }
            result = Boolean.valueOf(isSetResults()).compareTo(
                Boolean.valueOf(other.isSetResults()));
            if (result == 0) {
              if (isSetResults()) {
                result = TBaseHelper.compareTo(
                    results, other.results);
                if (result != 0) {
                  return result;
                }
              }
              result = Boolean.valueOf(isSetFacets()).compareTo(
                  Boolean.valueOf(other.isSetFacets()));
              if (result == 0) {
                if (isSetFacets()) {
                  result = TBaseHelper.compareTo(
                      facets, other.facets);
                  if (result != 0) {
                    return result;
                  }
                }
                // All five fields tied, so the two objects rank equal.
                return 0;
              }
            }
          }
        }
      }
    }
    return result;
  }

  @Override
  public TBase deepCopy() {
    return new SearchResult(this);
  }

  @Override
  public TFieldIdEnum fieldForId(int fieldId) {
    return SearchResultField.findByThriftId(fieldId);
  }

  @Override
  public Object getFieldValue(TFieldIdEnum fieldId) {
    // The int fields come back boxed as Integer whether or not their set bit is on.
    SearchResultField field = (SearchResultField) fieldId;

    switch (field) {
    case MESSAGE:
      return message;
    case RECORDCOUNT:
      return recordCount;
    case PAGENUMBER:
      return pageNumber;
    case RESULTS:
      return results;
    case FACETS:
      return facets;
    default:
      throw new IllegalStateException();
    }
  }

  @Override
  public boolean isSet(TFieldIdEnum fieldId) {
    SearchResultField field = (SearchResultField) fieldId;

    // The check comes first because a switch on a null enum would throw NullPointerException.
    if (field == null) {
      throw new IllegalArgumentException();
    }
    switch (field) {
    case MESSAGE:
      return isSetMessage();
    case RECORDCOUNT:
      return isSetRecordCount();
    case PAGENUMBER:
      return isSetPageNumber();
    case RESULTS:
      return isSetResults();
    case FACETS:
      return isSetFacets();
    default:
      throw new IllegalStateException();
    }
  }

  @Override
  public void setFieldValue(TFieldIdEnum fieldId, Object value) {
    SearchResultField field = (SearchResultField) fieldId;
    // A wrong value type throws ClassCastException, for example a Long for RECORDCOUNT. Setting an
    // int field to null only clears its bit and leaves the old number in place.
    switch (field) {
    case MESSAGE:
      if (value == null) {
        this.message = null;
      } else {
        this.message = (Message) value;
      }
      break;
    case RECORDCOUNT:
      if (value == null) {
        setFieldsBits = EncodingUtils.clearBit(setFieldsBits, 0);
      } else {
        this.recordCount = (Integer) value;
        setRecordCountIsSet(true);
      }
      break;
    case PAGENUMBER:
      if (value == null) {
        setFieldsBits = EncodingUtils.clearBit(setFieldsBits, 1);
      } else {
        this.pageNumber = (Integer) value;
        setPageNumberIsSet(true);
      }
      break;
    case RESULTS:
      if (value == null) {
        this.results = null;
      } else {
        this.results = (List) value;
      }
      break;
    case FACETS:
      if (value == null) {
        this.facets = null;
      } else {
        this.facets = (Map) value;
      }
      break;
    }
  }

  public SearchResult() {
  }

  /**
   * Copies the presence bits, then builds a new Message and a new Article for each element of
   * results, while facets gets a new HashMap with the same entries. The ints are copied by value
   * even when unset.
   */
  public SearchResult(SearchResult other) {
    setFieldsBits = other.setFieldsBits;
    if (other.isSetMessage()) {
      this.message = new Message(other.message);
    }
    this.recordCount = other.recordCount;
    this.pageNumber = other.pageNumber;
    if (other.isSetResults()) {
      List results = new ArrayList(other.results.size());
       for (Article article: (List<Article>) other.results)
       {
           results.add(new Article(article));
       }
      this.results = results;
    }
    if (other.isSetFacets()) {
      this.facets = new HashMap(other.facets);
    }
  }

  @Override
  public void clear() {
    // Returns every field to its unset state, with references null and ints 0 with their bits
    // cleared, so a cleared result equals a freshly constructed one.
    this.message = null;
    setRecordCountIsSet(false);
    this.recordCount = 0;
    setPageNumberIsSet(false);
    this.pageNumber = 0;
    this.results = null;
    this.facets = null;
  }

  public final boolean isSetMessage() {
    return this.message != null;
  }

  public final boolean isSetRecordCount() {
    return EncodingUtils.testBit(setFieldsBits, 0);
  }

  public final void setRecordCountIsSet(boolean value) {
    setFieldsBits = EncodingUtils.setBit(setFieldsBits, 0, value);
  }

  public final boolean isSetPageNumber() {
    return EncodingUtils.testBit(setFieldsBits, 1);
  }

  public final void setPageNumberIsSet(boolean value) {
    setFieldsBits = EncodingUtils.setBit(setFieldsBits, 1, value);
  }

  public final boolean isSetResults() {
    return this.results != null;
  }

  public final boolean isSetFacets() {
    return this.facets != null;
  }

  @Override
  public boolean equals(Object obj) {
    if ((obj != null) && (obj instanceof SearchResult)) {
      return equalsResult((SearchResult) obj);
    } else
      return false;
  }

  /**
   * A reference field matches when both sides lack it or both hold equal values. The two ints are
   * compared by value alone and set bits play no part, so recordCount 0 unset equals recordCount 0
   * set.
   */
  public final boolean equalsResult(SearchResult obj) {
    boolean success = false;

    if (obj != null) {
      boolean this_present_message = isSetMessage();
      boolean that_present_message = obj.isSetMessage();
      if (((this_present_message || that_present_message) == false)
          || ((this_present_message && that_present_message) && (message
              .isEqualTo(obj.message)))) {
        if ((recordCount == obj.recordCount) && (pageNumber == obj.pageNumber)) {
          boolean this_present_results = isSetResults();
          boolean that_present_results = obj.isSetResults();
          if (((this_present_results || that_present_results) == false)
              || ((this_present_results && that_present_results) && (results
                  .equals(obj.results)))) {
            boolean this_present_facets = isSetFacets();
            boolean that_present_facets = obj.isSetFacets();
            if (((this_present_facets || that_present_facets) == false)
                || ((this_present_facets && that_present_facets) && (facets
                    .equals(obj.facets)))) {
              success = true;
            }
          }
        }
      }
    }
    return success;
  }

  @Override
  public int hashCode() {
      // A constant hash keeps hashCode consistent with equalsResult, since equal objects always
      // share it.
      return 0;
  }

  /**
   * Looks up the factory for the protocol's scheme class, asks it for a scheme and lets that
   * scheme fill this object. A scheme class missing from schemes gives null, and the call then
   * throws NullPointerException.
   */
  @Override
  public void read(TProtocol protocol) throws TException {
    ((SchemeFactory) schemes.get(protocol.getScheme())).getScheme().read(protocol, this);
  }

  /**
   * Uses the same dispatch as read, but writes this object out.
   */
  @Override
  public void write(TProtocol protocol) throws TException {
    ((SchemeFactory) schemes.get(protocol.getScheme())).getScheme().write(protocol, this);
  }

  /**
   * Prints all five fields, showing the ints' stored values even when they are unset.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("Result(");
    sb.append("message:");
    if (this.message == null) {
      sb.append("null");
    } else {
      sb.append(this.message);
    }
    sb.append(", ");
    sb.append("recordcount:");
    sb.append(this.recordCount);
    sb.append(", ");
    sb.append("pagenumber:");
    sb.append(this.pageNumber);
    sb.append(", ");
    sb.append("results:");
    if (this.results == null) {
      sb.append("null");
    } else {
      sb.append(this.results);
    }
    sb.append(", ");
    sb.append("facets:");
    if (this.facets == null) {
      sb.append("null");
    } else {
      sb.append(this.facets);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Only a present message is checked here; the other fields have no checks.
   */
  public final void validate() {
    if (message != null) {
      Message.validate();
    }
  }

}
